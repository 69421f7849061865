/*
 * Holds one offline store row of the old CRM: its identity and number, place codes and
 * coordinates, contacts, licence and legal person, payee account details, images, owning merchant
 * and employee, and sale state. Each field sits behind a plain getter and setter, and nothing
 * validates, converts or derives a value, so any of them may be null. Many of the same facts also
 * appear as copies in QContract, where the place fields are text rather than the Integer codes
 * used here.
 */
package com.lordanix.crm.migration.domain;

import java.util.Date;

/**
 * <dl>
 * <dd>Description: 老CRM线下门店</dd>
 * </dl>
 */
public class QStore {

	private Integer pkid;	//主键

	private String storeName;	//门店名称

	/**
	 * Area, city and province are Integer codes here, unlike the String place fields of QContract
	 * and QMerchant, so copying between these classes needs a conversion.
	 */
	private Integer areaId;	//区

	private Integer city;	//市

	private Integer provinces;	//省

	/**
	 * This is the only java.util.Date field among these legacy classes. The getter returns the
	 * same mutable Date object the setter received, so changing that object changes this store.
	 */
	private Date gmtModified;	//修改时间

	/**
	 * The opening hours are free text, and no opening or closing time is parsed from them here.
	 */
	private String officeTime;	//营业时间

	private String image;	//门头照

	private String remark;	//门店描述

	private String storeOwner;	//门店负责人

	private String linktel;	//负责人电话

	private String storeTel;	//门店电话

	private String storeMobile;	//门店手机

	private Integer storeorigin;	//门店来源

	/**
	 * Y or N is stored as text, as in QMerchandise.isDelete, and nothing stops other strings.
	 */
	private String isDelete;	//Y/N

	/**
	 * Both coordinates are kept as text, so they are not checked as numbers here and must be
	 * parsed before any distance calculation.
	 */
	private String storeLat;	//经度

	private String storeLng;	//纬度

	private String storeAdd;	//门店地址

	private String license;	//营业执照

	private String storeNo;	//门店编号

	private String corporation;	//法人

	private Integer certificatetype;	//证件类型

	private String certificateno;	//证件号码

	private String payee;	//收款人

	/**
	 * This is an Integer code, and which of the payee fields below are filled is not tied to it in
	 * this class.
	 */
	private Integer accounttype;	//收款方式

	private String accountNo;	//收款账号

	private String opBank;	//开户银行

	private String branchbank;	//开户支行

	private String payeeprovince;	//开户省

	private String payeecity;	//开户市

	private String alipayAccount;	//支付宝账号

	/**
	 * One string holds several image paths, so by the noted separator a value like a.jpg;b.jpg
	 * stands for two images.
	 */
	private String imgUrl;	//门店图片,分号分隔

	/**
	 * This is a numeric link to the owning merchant, and the class holds no object reference and
	 * checks nothing.
	 */
	private Integer merchantid;	//商户ID

	private Integer status;	//状态

	/**
	 * Because it is a boxed Boolean, it has three states: true, false, and null when unset. The
	 * getter keeps the getIs prefix instead of the usual is form.
	 */
	private Boolean isMarketable;	//是否可售

	/**
	 * The owning employee is stored as a plain Integer id, and resolving it is up to callers.
	 */
	private Integer owner;	//所属员工ID

	public Integer getPkid() {
		return pkid;
	}

	public void setPkid(Integer pkid) {
		this.pkid = pkid;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public Integer getCity() {
		return city;
	}

	public void setCity(Integer city) {
		this.city = city;
	}

	public Integer getProvinces() {
		return provinces;
	}

	public void setProvinces(Integer provinces) {
		this.provinces = provinces;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getOfficeTime() {
		return officeTime;
	}

	public void setOfficeTime(String officeTime) {
		this.officeTime = officeTime;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStoreOwner() {
		return storeOwner;
	}

	public void setStoreOwner(String storeOwner) {
		this.storeOwner = storeOwner;
	}

	public String getLinktel() {
		return linktel;
	}

	public void setLinktel(String linktel) {
		this.linktel = linktel;
	}

	public String getStoreTel() {
		return storeTel;
	}

	public void setStoreTel(String storeTel) {
		this.storeTel = storeTel;
	}

	public String getStoreMobile() {
		return storeMobile;
	}

	public void setStoreMobile(String storeMobile) {
		this.storeMobile = storeMobile;
	}

	public Integer getStoreorigin() {
		return storeorigin;
	}

	public void setStoreorigin(Integer storeorigin) {
		this.storeorigin = storeorigin;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getStoreLat() {
		return storeLat;
	}

	public void setStoreLat(String storeLat) {
		this.storeLat = storeLat;
	}

	public String getStoreLng() {
		return storeLng;
	}

	public void setStoreLng(String storeLng) {
		this.storeLng = storeLng;
	}

	public String getStoreAdd() {
		return storeAdd;
	}

	public void setStoreAdd(String storeAdd) {
		this.storeAdd = storeAdd;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getStoreNo() {
		return storeNo;
	}

	public void setStoreNo(String storeNo) {
		this.storeNo = storeNo;
	}

	public String getCorporation() {
		return corporation;
	}

	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}

	public Integer getCertificatetype() {
		return certificatetype;
	}

	public void setCertificatetype(Integer certificatetype) {
		this.certificatetype = certificatetype;
	}

	public String getCertificateno() {
		return certificateno;
	}

	public void setCertificateno(String certificateno) {
		this.certificateno = certificateno;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	public Integer getAccounttype() {
		return accounttype;
	}

	public void setAccounttype(Integer accounttype) {
		this.accounttype = accounttype;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getOpBank() {
		return opBank;
	}

	public void setOpBank(String opBank) {
		this.opBank = opBank;
	}

	public String getBranchbank() {
		return branchbank;
	}

	public void setBranchbank(String branchbank) {
		this.branchbank = branchbank;
	}

	public String getPayeeprovince() {
		return payeeprovince;
	}

	public void setPayeeprovince(String payeeprovince) {
		this.payeeprovince = payeeprovince;
	}

	public String getPayeecity() {
		return payeecity;
	}

	public void setPayeecity(String payeecity) {
		this.payeecity = payeecity;
	}

	public String getAlipayAccount() {
		return alipayAccount;
	}

	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Integer getMerchantid() {
		return merchantid;
	}

	public void setMerchantid(Integer merchantid) {
		this.merchantid = merchantid;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Boolean getIsMarketable() {
		return isMarketable;
	}

	public void setIsMarketable(Boolean isMarketable) {
		this.isMarketable = isMarketable;
	}

	public Integer getOwner() {
		return owner;
	}

	/**
	 * As with every setter here, the value is stored as passed, with no checks.
	 */
	public void setOwner(Integer owner) {
		this.owner = owner;
	}
}
