package com.lordanix.crm.migration.mapper;

import com.lordanix.crm.migration.domain.QContract;

/**
 * <dl>
 * <dd>Description: 合同Mapper</dd>
 * </dl>
 *
 */
public interface QContractMapper {

	/**
	 * 删除合同
	 * 
	 * @param id
	 * @return
	 */
    int deleteByPrimaryKey(Integer id);

    /**
     * 新增合同
     * 
     * @param record
     * @return
     */
    int insert(QContract record);

    /**
     * 新增合同
     * 
     * @param record
     * @return
     */
    int insertSelective(QContract record);

    /**
     * 根据Id查询合同
     * 
     * @param id
     * @return
     */
    QContract selectByPrimaryKey(Integer id);

    /**
     * 根据Id更新合同
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(QContract record);

    /**
     * 根据Id更新合同
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(QContract record);
}
