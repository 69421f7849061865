package com.lordanix.crm.migration.service;

import com.lordanix.crm.migration.domain.QStore;

import java.util.List;

/**
 * <dl>
 * <dd>Description: 线下门店Service</dd>
 * </dl>
 *
 */
public interface QStoreService {

	/**
	 * 添加线下门店
	 * 
	 * @param store
	 * @return
	 */
	public int addStore(QStore store);
	
	/**
	 * 删除线下门店
	 * 
	 * @param pkid
	 * @return
	 */
	public int removeStore(Integer pkid);
	
	/**
	 * 修改线下门店信息
	 * 
	 * @param store
	 * @return
	 */
	public int modifyStore(QStore store);
	
	/**
	 * 批量修改线下门店信息
	 * 
	 * @param storeList
	 * @return
	 */
	public int batchModifyStore(List<QStore> storeList);
	
	/**
	 * 根据pkid查询线下门店信息
	 * 
	 * @param pkid
	 * @return
	 */
	public QStore getStoreById(Integer pkid);
}
