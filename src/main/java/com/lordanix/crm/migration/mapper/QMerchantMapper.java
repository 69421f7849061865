package com.lordanix.crm.migration.mapper;

import com.lordanix.crm.migration.domain.QMerchant;

/**
 * <dl>
 * <dd>Description: 商户Mapper</dd>
 * </dl>
 *
 */
public interface QMerchantMapper {

	/**
	 * 删除商户
	 * 
	 * @param pkid
	 * @return
	 */
    int deleteByPrimaryKey(Integer pkid);

    /**
     * 新增商户
     * 
     * @param record
     * @return
     */
    int insert(QMerchant record);

    /**
     * 新增商户
     * 
     * @param record
     * @return
     */
    int insertSelective(QMerchant record);

    /**
     * 根据pkid查询商户
     * 
     * @param pkid
     * @return
     */
    QMerchant selectByPrimaryKey(Integer pkid);

    /**
     * 根据pkid更新商户
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(QMerchant record);

    /**
     * 根据pkid更新商户
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(QMerchant record);
}
