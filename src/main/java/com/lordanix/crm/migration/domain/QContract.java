/*
 * Carries one contract row of the old CRM as plain fields, each with a getter and setter pair, and
 * has no logic, validation or defaults of its own. Besides the contract's name, code and deletion
 * flag, it copies the signing store's identity, contacts, legal details and payee account, so a
 * reader gets store and payment data without a second lookup. Every field is a boxed type or a
 * String, so any of them can be null when the source value is empty or unset.
 */
package com.lordanix.crm.migration.domain;

/**
 * <dl>
 * <dd>Description: 老CRM合同</dd>
 * </dl>
 */
public class QContract {

	/**
	 * This is a boxed Integer, so an absent key reads as null rather than 0, and nothing here
	 * checks that it is unique.
	 */
	private Integer pkid;	//主键

	private String contractname;	//合同名称

	private String contractcode;	//合同编号

	/**
	 * Only 0 is documented, and the class never tests the flag, so callers decide what other
	 * values and null mean.
	 */
	private Integer delflag;	//删除标志,0有效

	/**
	 * This field and acculate below are kept exactly as read, and this class sets no meaning or
	 * range for either value.
	 */
	private Integer singlemodule;

	private Integer acculate;

	/**
	 * It refers to the store by number, while storename below repeats that store's name, so the
	 * two can disagree if only one of them is set.
	 */
	private Integer storeId;	//门店ID

	/**
	 * The date is held as text, not as a Date, so its format is whatever the source supplies and
	 * callers must parse it.
	 */
	private String sdate;	//签约时间

	private String storename;	//门店名称

	/**
	 * Province and city are text here, whereas QStore keeps its place fields as Integer codes, so
	 * moving values between the two needs a conversion.
	 */
	private String provinces;	//省

	private String city;	//市

	private String storeAdd;	//门店地址

	private String storeTel;	//门店电话

	private String storeMobile;	//门店手机

	private String storeOwner;	//门店负责人

	private String linktel;	//负责人电话

	private String license;	//营业执照

	private String corporation;	//法人

	/**
	 * It is an Integer code whose values are not defined in this class, and certificateno below is
	 * read together with it.
	 */
	private Integer certificatetype;	//证件类型

	private String certificateno;	//证件号码

	private String payee;	//收款人

	private String payeeprovince;	//开户省

	private String payeecity;	//开户市

	/**
	 * It is stored as an Integer code, but each bank field and alipayAccount below holds its own
	 * value, and nothing in this class ties which of them are filled to this code.
	 */
	private Integer accounttype;	//收款方式

	private String opBank;	//开户银行

	private String branchbank;	//开户支行

	private String accountNo;	//收款账号

	private String alipayAccount;	//支付宝账号

	public Integer getPkid() {
		return pkid;
	}

	public void setPkid(Integer pkid) {
		this.pkid = pkid;
	}

	public String getContractname() {
		return contractname;
	}

	public void setContractname(String contractname) {
		this.contractname = contractname;
	}

	public String getContractcode() {
		return contractcode;
	}

	public void setContractcode(String contractcode) {
		this.contractcode = contractcode;
	}

	public Integer getDelflag() {
		return delflag;
	}

	public void setDelflag(Integer delflag) {
		this.delflag = delflag;
	}

	public Integer getSinglemodule() {
		return singlemodule;
	}

	public void setSinglemodule(Integer singlemodule) {
		this.singlemodule = singlemodule;
	}

	public Integer getAcculate() {
		return acculate;
	}

	public void setAcculate(Integer acculate) {
		this.acculate = acculate;
	}

	public Integer getStoreId() {
		return storeId;
	}

	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}

	public String getSdate() {
		return sdate;
	}

	public void setSdate(String sdate) {
		this.sdate = sdate;
	}

	public String getStorename() {
		return storename;
	}

	public void setStorename(String storename) {
		this.storename = storename;
	}

	public String getProvinces() {
		return provinces;
	}

	public void setProvinces(String provinces) {
		this.provinces = provinces;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStoreAdd() {
		return storeAdd;
	}

	public void setStoreAdd(String storeAdd) {
		this.storeAdd = storeAdd;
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

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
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

	public Integer getAccounttype() {
		return accounttype;
	}

	public void setAccounttype(Integer accounttype) {
		this.accounttype = accounttype;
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

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAlipayAccount() {
		return alipayAccount;
	}

	/**
	 * Like every setter here, it stores the argument as given, null included, with no trimming or
	 * checks.
	 */
	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}
}
