/*
 * Holds one user row of the old CRM: the login account, the stored password text, personal and
 * contact details, links to a superior and a department, status, place and position. Each field
 * has a getter and setter, and there is no logic.
 */
package com.lordanix.crm.migration.domain;

/**
 * <dl>
 * <dd>Description: 老CRM用户</dd>
 * </dl>
 */
public class QUser {

	private Integer pkid;	//主键

	private String code;	//登录账号

	/**
	 * The password is stored as the text received, and the class neither hashes nor compares it,
	 * so any digest must be produced before setPassword is called.
	 */
	private String password;	//MD5密码

	private String name;	//姓名

	private String usercode;	//工号

	private Integer sex;	//性别

	/**
	 * Both dates are text in the noted pattern, not Date objects, and nothing here parses or
	 * checks them, so a malformed string is stored unchanged.
	 */
	private String intime;	//入职日期 yyyy-MM-dd

	private String birthday;	//生日 yyyy-MM-dd

	private String mobile;	//手机

	private String phone;	//电话

	private String email;	//邮箱

	private String qq;	//QQ

	private String wechat;	//微信

	private String address;	//地址

	/**
	 * This is the numeric id of the superior, the class does not resolve it, and it can be null.
	 */
	private Integer leaderid;	//上级ID

	/**
	 * Only 1 is documented as valid, and the class makes no check, so callers have to handle other
	 * values and null themselves.
	 */
	private Integer status;	//状态,1有效

	private String provinces;	//省

	private String city;	//市

	/**
	 * This is a String, not a Boolean, so the form its true value takes depends on what the source
	 * stores.
	 */
	private String issuper;	//是否超级用户

	/**
	 * The department is kept as an Integer id, and the link is not checked here.
	 */
	private Integer deptid;	//部门ID

	private String emplevel;	//职位

	public Integer getPkid() {
		return pkid;
	}

	public void setPkid(Integer pkid) {
		this.pkid = pkid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getIntime() {
		return intime;
	}

	public void setIntime(String intime) {
		this.intime = intime;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getLeaderid() {
		return leaderid;
	}

	public void setLeaderid(Integer leaderid) {
		this.leaderid = leaderid;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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

	public String getIssuper() {
		return issuper;
	}

	public void setIssuper(String issuper) {
		this.issuper = issuper;
	}

	public Integer getDeptid() {
		return deptid;
	}

	public void setDeptid(Integer deptid) {
		this.deptid = deptid;
	}

	public String getEmplevel() {
		return emplevel;
	}

	public void setEmplevel(String emplevel) {
		this.emplevel = emplevel;
	}
}
