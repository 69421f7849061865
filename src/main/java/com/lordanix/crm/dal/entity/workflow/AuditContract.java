/*
 * Holds one store contract used in auditing: its id, number, type code and photo URLs, all as
 * strings set and read through plain accessors.
 */
package com.lordanix.crm.dal.entity.workflow;

/**
 * 门店所配置的合同(审核用)
 */
public class AuditContract {

	private String contractId;//合同id

	private String contractNo;//合同编号

	private String contractType;//1:主合同 2:补充合同

	private String contractPhotoUrls;//合同图片,逗号分隔

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	/**
	 * Returns the single comma-joined string as stored; splitting it into URLs is left to the
	 * caller, and an unset value is null.
	 */
	public String getContractPhotoUrls() {
		return contractPhotoUrls;
	}

	public void setContractPhotoUrls(String contractPhotoUrls) {
		this.contractPhotoUrls = contractPhotoUrls;
	}
}
