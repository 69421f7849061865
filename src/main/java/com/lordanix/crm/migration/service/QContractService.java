package com.lordanix.crm.migration.service;

import com.lordanix.crm.migration.domain.QContract;

/**
 * <dl>
 * <dd>Description: 合同Service</dd>
 * </dl>
 *
 */
public interface QContractService {

	/**
	 * 根据主键pkid查询对应数据的合同信息
	 * 
	 * @param pkid
	 * @return
	 */
	public QContract getContractById(Integer pkid);
	
	/**
	 * 添加合同
	 * 
	 * @param contract
	 * @return
	 */
	public int addContract(QContract contract);
	
	/**
	 * 删除合同
	 * 
	 * @param pkid
	 * @return
	 */
	public int removeContractById(Integer pkid);
	
	/**
	 * 修改合同信息
	 * 
	 * @param contract
	 * @return
	 */
	public int modifyContract(QContract contract);
}
