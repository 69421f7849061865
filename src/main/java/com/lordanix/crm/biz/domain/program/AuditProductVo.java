/*
 * Plain data holder for a product audit request. It carries the business type, the product id,
 * first- and second-level category names with their codes, clearance amounts, average daily sales,
 * a description, and the proposer, proposal date and task id. Every getter and setter passes its
 * value through with no check or conversion, so any field except saleAmt may be null. All amounts
 * are whole numbers, and the class sets no unit or range for them.
 */
package com.lordanix.crm.biz.domain.program;

import java.util.Date;

public class AuditProductVo {

    /**
     * Business type is held as a name plus a separate code, paired the same way as the category
     * name and code fields below.
     */
    private String bizType;

    private String bizTypeCode;

    //商品id
    private String productId;

    //一级分类名称
    private String firstCategory;

    //一级分类code
    private String firstCategoryCode;

    //二级分类名称
    private String secondCategory;

    //二级分类code
    private String secondCategoryCode;

    /** 清场金额 */
    private Integer clearAmt;

    /** 审核通过清场金额 **/
    private Integer auditClearAmt;

    /** 日均销量 **/
    private int saleAmt;
    /** 审核申请描述 **/
    private String description;

    /**
     * Who proposed the audit and when, plus a task id. Nothing in this class fills these in;
     * callers must set them.
     */
    private Date proposeDate;
    private String proposer;
    private String proposerId;
    private String taskId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    public String getFirstCategoryCode() {
        return firstCategoryCode;
    }

    public void setFirstCategoryCode(String firstCategoryCode) {
        this.firstCategoryCode = firstCategoryCode;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getSecondCategoryCode() {
        return secondCategoryCode;
    }

    public void setSecondCategoryCode(String secondCategoryCode) {
        this.secondCategoryCode = secondCategoryCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getBizTypeCode() {
        return bizTypeCode;
    }

    public void setBizTypeCode(String bizTypeCode) {
        this.bizTypeCode = bizTypeCode;
    }

    public Integer getClearAmt() {
        return clearAmt;
    }

    public void setClearAmt(Integer clearAmt) {
        this.clearAmt = clearAmt;
    }

    public Date getProposeDate() {
        return proposeDate;
    }

    public void setProposeDate(Date proposeDate) {
        this.proposeDate = proposeDate;
    }

    public String getProposerId() {
        return proposerId;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * clearAmt and auditClearAmt are Integer, so null means "not set" and is different from zero.
     */
    public Integer getAuditClearAmt() {
        return auditClearAmt;
    }

    public void setAuditClearAmt(Integer auditClearAmt) {
        this.auditClearAmt = auditClearAmt;
    }

    /**
     * saleAmt is a primitive int, so it reads 0 until set, and an unset value cannot be told apart
     * from a real zero.
     */
    public int getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(int saleAmt) {
        this.saleAmt = saleAmt;
    }

}
