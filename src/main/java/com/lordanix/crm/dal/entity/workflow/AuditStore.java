/*
 * Mutable bean for one store submission: store and task ids, a status, merchant and store names,
 * and the proposer and submission date, each reachable through a plain getter and setter with no
 * checks.
 */
package com.lordanix.crm.dal.entity.workflow;

import java.util.Date;

/**
 * 门店相关信息bean
 */
public class AuditStore {
	
	private String storeId; //门店Id
    private String taskId;  //  任务id
    /**
     * Free-form String; the bean does not restrict which status values it takes.
     */
    private String storeStatus;
    private String merchantName;//商户名称
    private String storeName;   //门店名称
    private Date  proposeDate; //提交日期
    private String proposer;    //申请人 
    public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * Keeps the passed Date object itself rather than a copy, so later changes to it show through
	 * getProposeDate.
	 */
	public void setProposeDate(Date proposeDate) {
		this.proposeDate = proposeDate;
	}   

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getProposeDate() {
        return proposeDate;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    
}
