/*
 * Holds one product row of the old CRM with three prices, a deletion marker, a status, the owning
 * store and two category levels. Each value sits behind a plain getter and setter, with no logic.
 */
package com.lordanix.crm.migration.domain;

/**
 * <dl>
 * <dd>Description: 老CRM商品</dd>
 * </dl>
 */
public class QMerchandise {

	private Integer pkid;	//主键

	private String name;	//商品名称

	/**
	 * All three prices are Float in yuan, so a figure such as 19.9 is kept as the nearest binary
	 * float rather than an exact decimal, and code that sums or compares prices has to allow for
	 * that.
	 */
	private Float offPrice;	//售价(元)

	private Float sprice;	//结算价(元)

	private Float origPrice;	//市场价(元)

	private String description;	//商品描述

	/**
	 * This is a String flag, unlike QContract's Integer delflag, and the class does not check that
	 * it holds only Y or N.
	 */
	private String isDelete;	//Y/N

	private Integer status;	//状态

	private Integer storeId;	//门店ID

	private String storename;	//门店名称

	/**
	 * Both category levels are Integers, and nothing here enforces that twofenlei lies under
	 * onefenlei.
	 */
	private Integer onefenlei;	//一级分类

	private Integer twofenlei;	//二级分类

	/**
	 * This is an Integer rather than a Boolean, so it and isseckill below can hold null or any
	 * number.
	 */
	private Integer isrefund;	//是否可退款

	private Integer isseckill;	//是否秒杀

	public Integer getPkid() {
		return pkid;
	}

	public void setPkid(Integer pkid) {
		this.pkid = pkid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Float getOffPrice() {
		return offPrice;
	}

	public void setOffPrice(Float offPrice) {
		this.offPrice = offPrice;
	}

	public Float getSprice() {
		return sprice;
	}

	public void setSprice(Float sprice) {
		this.sprice = sprice;
	}

	public Float getOrigPrice() {
		return origPrice;
	}

	public void setOrigPrice(Float origPrice) {
		this.origPrice = origPrice;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getStoreId() {
		return storeId;
	}

	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}

	public String getStorename() {
		return storename;
	}

	public void setStorename(String storename) {
		this.storename = storename;
	}

	public Integer getOnefenlei() {
		return onefenlei;
	}

	public void setOnefenlei(Integer onefenlei) {
		this.onefenlei = onefenlei;
	}

	public Integer getTwofenlei() {
		return twofenlei;
	}

	public void setTwofenlei(Integer twofenlei) {
		this.twofenlei = twofenlei;
	}

	public Integer getIsrefund() {
		return isrefund;
	}

	public void setIsrefund(Integer isrefund) {
		this.isrefund = isrefund;
	}

	public Integer getIsseckill() {
		return isseckill;
	}

	public void setIsseckill(Integer isseckill) {
		this.isseckill = isseckill;
	}
}
