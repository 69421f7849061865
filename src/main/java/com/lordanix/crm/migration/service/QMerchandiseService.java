package com.lordanix.crm.migration.service;

import com.lordanix.crm.migration.domain.QMerchandise;

/**
 * <dl>
 * <dd>Description: 商品Service</dd>
 * </dl>
 *
 */
public interface QMerchandiseService {

	/**
	 * 添加商品
	 * 
	 * @param merchandise
	 * @return
	 */
	public int addMerchandise(QMerchandise merchandise);
	
	/**
	 * 根据pkid删除商品
	 * 
	 * @param pkid
	 * @return
	 */
	public int removeById(Integer pkid);
	
	/**
	 * 修改商品
	 * 
	 * @param merchandise
	 * @return
	 */
	public int modifyMerchandise(QMerchandise merchandise);
	
	/**
	 * 根据pkid查询商品信息
	 * 
	 * @param pkid
	 * @return
	 */
	public QMerchandise getById(Integer pkid);
}
