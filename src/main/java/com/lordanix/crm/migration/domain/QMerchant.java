/*
 * Holds one merchant row of the old CRM: names, level, licence number, a three-part address, the
 * linked salesperson and their phone, the legal person with a certificate, and the creator. All of
 * these are plain fields behind getters and setters. No method validates or converts a value, so
 * any field may be null.
 */
package com.lordanix.crm.migration.domain;

/**
 * <dl>
 * <dd>Description: 老CRM商户</dd>
 * </dl>
 */
public class QMerchant {

	private Integer pkid;	//主键

	private String name;	//商户名称

	private String brandname;	//品牌名称

	private Integer merlevel;	//商户级别

	private String businessno;	//营业执照号

	private Integer customer;	//客户来源

	private String address;	//地址

	/**
	 * Area, city and province are text here and keep their names from the source, while QStore
	 * holds the same three as Integer codes.
	 */
	private String areas;	//区

	private String citys;	//市

	private String provinces;	//省

	/**
	 * This holds an id, not an object, and linkmobile next to it copies that person's phone, so
	 * this class does not keep the two in step.
	 */
	private Integer link;	//关联业务员ID

	private String linkmobile;	//关联业务员电话

	private String tel;	//商户电话

	private String corporation;	//法人

	/**
	 * It forms the same Integer code and number pair as in QContract and QStore, and its values
	 * are not defined here.
	 */
	private Integer certificatetype;	//证件类型

	private String certificateno;	//证件号码

	/**
	 * Only the numeric id of the creator is kept, and resolving it to a user is left to callers.
	 */
	private Integer createby;	//创建人ID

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

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public Integer getMerlevel() {
		return merlevel;
	}

	public void setMerlevel(Integer merlevel) {
		this.merlevel = merlevel;
	}

	public String getBusinessno() {
		return businessno;
	}

	public void setBusinessno(String businessno) {
		this.businessno = businessno;
	}

	public Integer getCustomer() {
		return customer;
	}

	public void setCustomer(Integer customer) {
		this.customer = customer;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreas() {
		return areas;
	}

	public void setAreas(String areas) {
		this.areas = areas;
	}

	public String getCitys() {
		return citys;
	}

	public void setCitys(String citys) {
		this.citys = citys;
	}

	public String getProvinces() {
		return provinces;
	}

	public void setProvinces(String provinces) {
		this.provinces = provinces;
	}

	public Integer getLink() {
		return link;
	}

	public void setLink(Integer link) {
		this.link = link;
	}

	public String getLinkmobile() {
		return linkmobile;
	}

	public void setLinkmobile(String linkmobile) {
		this.linkmobile = linkmobile;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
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

	public Integer getCreateby() {
		return createby;
	}

	/**
	 * The given id is stored unchanged, null included.
	 */
	public void setCreateby(Integer createby) {
		this.createby = createby;
	}
}
