package com.lordanix.crm.migration.service;

import com.lordanix.crm.migration.domain.QMerchant;

/**
 * <dl>
 * <dd>Description: 商户Service</dd>
 * </dl>
 *
 */
public interface QMerchantService {

	/**
	 * 添加商户
	 * 
	 * @param merchant
	 * @return
	 */
	public int addMerchant(QMerchant merchant);
	
	/**
	 * 根据pkid删除商户
	 * 
	 * @param pkid
	 * @return
	 */
	public int removeMerchantById(Integer pkid);
	
	/**
	 * 修改商户信息
	 * 
	 * @param merchant
	 * @return
	 */
	public int modifyMerchant(QMerchant merchant);
	
	/**
	 * 根据pkid查询商户信息
	 * 
	 * @param pkid
	 * @return
	 */
	public QMerchant getMerchantById(Integer pkid);
}
