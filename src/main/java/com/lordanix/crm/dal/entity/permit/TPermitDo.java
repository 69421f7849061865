/*
 * Holds one permission row with both a row key and a separate permission id, a string parent id, a
 * string status code and a Byte type code. Every accessor reads or writes its field directly with
 * no validation.
 */
package com.lordanix.crm.dal.entity.permit;

import java.util.Date;

/**
 * Title  :权限表 t_permit
 */
public class TPermitDo {

	/** 主键 */
	private Integer id;

	/** 权限id */
	private Integer permitId;

	/** 权限名称 */
	private String permitName;

	/** 权限编码 */
	private String permitCode;

	/** 上级权限id,门户为0 */
	private String parentId;

	/** 状态,01有效 */
	private String permitStatus;

	/** 类型,0展示 */
	private Byte permitType;

	/** 创建人 */
	private String createUser;

	/** 创建时间 */
	private Date createTime;

	/** 修改人 */
	private String updateUser;

	/** 修改时间 */
	private Date updateTime;

	/**
	 * This row key is distinct from the permitId below.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getPermitId() {
		return permitId;
	}

	public void setPermitId(Integer permitId) {
		this.permitId = permitId;
	}

	public String getPermitName() {
		return permitName;
	}

	public void setPermitName(String permitName) {
		this.permitName = permitName;
	}

	public String getPermitCode() {
		return permitCode;
	}

	public void setPermitCode(String permitCode) {
		this.permitCode = permitCode;
	}

	/**
	 * Portal entries use the string "0", so test them with "0".equals(parentId) rather than
	 * comparing to the number 0.
	 */
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * A valid status is the two-character string "01", so a comparison with "1" does not match.
	 */
	public String getPermitStatus() {
		return permitStatus;
	}

	public void setPermitStatus(String permitStatus) {
		this.permitStatus = permitStatus;
	}

	/**
	 * This is a boxed Byte with a range of -128 to 127, and a null value throws
	 * NullPointerException when it is unboxed.
	 */
	public Byte getPermitType() {
		return permitType;
	}

	public void setPermitType(Byte permitType) {
		this.permitType = permitType;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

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
