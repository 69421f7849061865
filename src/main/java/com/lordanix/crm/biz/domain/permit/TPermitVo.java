/*
 * Mutable holder for one permission row: a numeric key, a separate permission id, name, code,
 * parent id, status and a byte-sized type, each reached through a matching getter and setter that
 * stores or returns the value as given.
 */
package com.lordanix.crm.biz.domain.permit;

/**
 * Title  :权限VO
 */
public class TPermitVo {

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

	/** 状态 */
	private String permitStatus;

	/** 类型 */
	private Byte permitType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The permission id is an Integer here while parentId below is a String, so matching a
	 * permission to its parent needs a conversion by the caller.
	 */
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

	public String getParentId() {
		return parentId;
	}

	/**
	 * Stored exactly as passed; nothing here checks the value or fills in a default.
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPermitStatus() {
		return permitStatus;
	}

	public void setPermitStatus(String permitStatus) {
		this.permitStatus = permitStatus;
	}

	public Byte getPermitType() {
		return permitType;
	}

	/**
	 * A boxed Byte, so a type that was never set reads as null rather than 0.
	 */
	public void setPermitType(Byte permitType) {
		this.permitType = permitType;
	}
}
