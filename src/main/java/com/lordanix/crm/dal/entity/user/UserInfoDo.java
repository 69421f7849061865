/*
 * Mutable holder for one user row: login account and password value, personal and contact details,
 * leader, region codes, department, position, managed areas, a super-user flag, status and audit
 * fields. Every member is a plain getter or setter with no checks, conversion or copying, so each
 * field is null until set. Two fields carry managed areas in different shapes, dominationDepts as
 * one string and depts as an array, and no code here keeps them in step.
 */
package com.lordanix.crm.dal.entity.user;

import java.util.Date;

/**
 * Title  :用户信息表 t_user_info
 */
public class UserInfoDo {

	/** 主键 */
	private Integer id;

	/** 用户id */
	private String userId;

	/** 账号 */
	private String accountId;

	/** 密码(MD5) */
	private String accountPwd;

	/** 姓名 */
	private String name;

	/** 性别 */
	private String sex;

	/** 工号 */
	private String empid;

	/** 入职日期 */
	private Date hireTime;

	/** 出生日期 */
	private Date bornTime;

	/** 电话 */
	private String phone;

	/** 邮箱 */
	private String mail;

	/** QQ */
	private String qq;

	/** 微信号 */
	private String wechatNo;

	/** 上级userId */
	private String leader;

	/** 省 */
	private String provinceCode;

	/** 市 */
	private String cityCode;

	/** 区 */
	private String areaCode;

	/** 所属部门pkid */
	private String deptid;

	/** 职位代码 */
	private String position;

	/** 管辖区域 */
	private String dominationDepts;

	/** 管辖区域(多选) */
	private String[] depts;

	/** 是否超级用户 */
	private Boolean isSuper;

	/** 状态 */
	private String status;

	/** 创建人 */
	private String createUser;

	/** 创建时间 */
	private Date createTime;

	/** 修改人 */
	private String updateUser;

	/** 修改时间 */
	private Date updateTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * Returns the value exactly as stored; this class does no hashing, so whatever form the caller
	 * set is what comes back.
	 */
	public String getAccountPwd() {
		return accountPwd;
	}

	public void setAccountPwd(String accountPwd) {
		this.accountPwd = accountPwd;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEmpid() {
		return empid;
	}

	public void setEmpid(String empid) {
		this.empid = empid;
	}

	public Date getHireTime() {
		return hireTime;
	}

	public void setHireTime(Date hireTime) {
		this.hireTime = hireTime;
	}

	public Date getBornTime() {
		return bornTime;
	}

	public void setBornTime(Date bornTime) {
		this.bornTime = bornTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWechatNo() {
		return wechatNo;
	}

	public void setWechatNo(String wechatNo) {
		this.wechatNo = wechatNo;
	}

	/**
	 * A String like userId, so it can hold another user's userId directly with no conversion.
	 */
	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * Setting this does not fill depts, and setting depts does not fill this, so the two can
	 * disagree unless a caller sets both.
	 */
	public String getDominationDepts() {
		return dominationDepts;
	}

	public void setDominationDepts(String dominationDepts) {
		this.dominationDepts = dominationDepts;
	}

	/**
	 * Returns the array itself, not a copy, so writing into it changes this user's depts.
	 */
	public String[] getDepts() {
		return depts;
	}

	/**
	 * Keeps the caller's array reference, so later edits to that array also change this object.
	 */
	public void setDepts(String[] depts) {
		this.depts = depts;
	}

	/**
	 * A Boolean that starts null, so unboxing it in a plain if test throws NullPointerException
	 * unless it was set first.
	 */
	public Boolean getIsSuper() {
		return isSuper;
	}

	public void setIsSuper(Boolean isSuper) {
		this.isSuper = isSuper;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * Date is mutable and is kept by reference here, as with the other Date fields in this class.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
