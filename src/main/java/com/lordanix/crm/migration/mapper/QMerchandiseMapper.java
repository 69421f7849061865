package com.lordanix.crm.migration.mapper;

import com.lordanix.crm.migration.domain.QMerchandise;

import org.apache.ibatis.annotations.Param;

/**
 * <dl>
 * <dd>Description: 商品Mapper</dd>
 * </dl>
 *
 */
public interface QMerchandiseMapper {

	/**
	 * 根据pkid删除商品
	 * 
	 * @param pkid
	 * @return
	 */
    int deleteByPrimaryKey(Integer pkid);

    /**
     * 新增商品
     * 
     * @param record
     * @return
     */
    int insert(QMerchandise record);

    /**
     * 新增商品
     * 
     * @param record
     * @return
     */
    int insertSelective(QMerchandise record);

    /**
     * 根据pkid查询商品
     * 
     * @param pkid
     * @return
     */
    QMerchandise selectByPrimaryKey(Integer pkid);

    /**
     * 根据pkid更新商品
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(QMerchandise record);

    /**
     * 根据pkid更新商品
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(QMerchandise record);
    
    /**
     * 根据pkids批量删除
     * 
     * @param pkids
     * @return
     */
    int deleteByPrimaryKeys(@Param("pkids")String pkids);
}
