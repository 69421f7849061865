package com.lordanix.crm.migration.mapper;

import com.lordanix.crm.migration.domain.QStore;

/**
 * <dl>
 * <dd>Description: 线下门店Mapper</dd>
 * </dl>
 *
 */
public interface QStoreMapper {

	/**
	 * 删除线下门店
	 * 
	 * @param pkid
	 * @return
	 */
	int deleteByPrimaryKey(Integer pkid);
	
    /**
     * 新增线下门店
     * 
     * @param record
     * @return
     */
    int insert(QStore record);

    /**
     * 新增线下门店
     * 
     * @param record
     * @return
     */
    int insertSelective(QStore record);

    /**
     * 根据pkid查询线下门店
     * 
     * @param pkid
     * @return
     */
    QStore selectByPrimaryKey(Integer pkid);

    /**
     * 根据pkid更新线下门店
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(QStore record);

    /**
     * 根据pkid更新线下门店
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(QStore record);
}
