/*
 * Pairs a store identifier with the identifier of a related contract, as two plain string
 * properties with no trimming or validation.
 */
package com.lordanix.crm.biz.domain.merchant;

public class RelatedContractVo {
	private String storeId;
	
	private String relatedContractId; //关联合同id
	
	

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getRelatedContractId() {
		return relatedContractId;
	}

	public void setRelatedContractId(String relatedContractId) {
		this.relatedContractId = relatedContractId;
	}
	
	
}
