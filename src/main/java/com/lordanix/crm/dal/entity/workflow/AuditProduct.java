/*
 * Mutable bean grouping a business type and a first and second category, each as a name plus a
 * code, with a product id, a quantity, a description, and who submitted it and when. Every field
 * has a plain getter and setter with no checks, so any field stays null until set.
 */
package com.lordanix.crm.dal.entity.workflow;

import java.util.Date;

public class AuditProduct {

	/**
	 * Name half of a name/code pair with bizTypeCode; nothing here keeps the two consistent, so
	 * callers set both.
	 */
	private String  bizType;  
	private String  bizTypeCode;  
	private String  productId;
	/**
	 * Same name/code pairing as the business type, repeated for both category levels.
	 */
	private String  firstCategory;
	private String  firstCategoryCode;
	private String  secondCategory;
	private String  secondCategoryCode;
	/**
	 * Boxed Integer, so it is null until set and unboxing it into an int then throws
	 * NullPointerException.
	 */
	private Integer clearAmt;  //消化数量
    private String description;  //  描述
    /**
     * The setter stores the caller's Date object itself, so later changes to that Date show
     * through getProposeDate.
     */
    private Date proposeDate;//提交时间
    private String proposer;//发起人
    private String proposerId;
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

	public Integer getClearAmt() {
		return clearAmt;
	}

	public void setClearAmt(Integer clearAmt) {
		this.clearAmt = clearAmt;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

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

	public String getProposerId() {
		return proposerId;
	}

	public void setProposerId(String proposerId) {
		this.proposerId = proposerId;
	}

}
