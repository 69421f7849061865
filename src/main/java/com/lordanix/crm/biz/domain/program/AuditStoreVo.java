/*
 * One row of the store audit list, combining a store, its merchant and store names and the
 * workflow task that reviews it with who proposed it and when. The kind of change appears twice,
 * as a display label in bizType and as a code in biz, and nothing here keeps the two consistent.
 */
package com.lordanix.crm.biz.domain.program;

import java.util.Date;

/**
 * Title  :门店审核列表项
 */
public class AuditStoreVo {

    private String storeId;//门店Id

    private String taskId;//任务id

    /**
     * No values are documented for this status; it is stored as given.
     */
    private String storeStatus;

    private String merchantName;//商户名称

    private String storeName;//门店名称

    private Date proposeDate;//提交日期

    private String proposer;//申请人

    private String bizType;//新增门店/修改门店

    private String biz;//2:新增 4:修改

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the same Date object held by this row, so changing it changes the row.
     */
    public Date getProposeDate() {
        return proposeDate;
    }

    public void setProposeDate(Date proposeDate) {
        this.proposeDate = proposeDate;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * The code is text, so compare it with "2" or "4" using equals; other codes are not rejected.
     */
    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }
}
