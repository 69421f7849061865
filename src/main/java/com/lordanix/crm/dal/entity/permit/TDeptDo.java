/*
 * Holds one department row, which points to its parent twice: by code string in superid and by
 * primary key in parentid. Each accessor reads or writes its field directly, so nothing keeps
 * those two references, the level and the code length consistent.
 */
package com.lordanix.crm.dal.entity.permit;

import java.util.Date;

/**
 * Title  :部门表 t_dept
 */
public class TDeptDo {

	/** 主键 */
	private Integer pkid;

	/** 部门编码,每级4位 */
	private String code;

	/** 部门名称 */
	private String name;

	/** 上级部门编码 */
	private String superid;

	/** 上级部门pkid */
	private Integer parentid;

	/** 级别 */
	private Integer level;

	/** 状态,1有效 */
	private Integer status;

	/** 备注 */
	private String remark;

	/** 创建人 */
	private String createUser;

	/** 创建时间 */
	private Date createTime;

	/** 修改人 */
	private String updateUser;

	/** 修改时间 */
	private Date updateTime;

	public Integer getPkid() {
		return pkid;
	}

	public void setPkid(Integer pkid) {
		this.pkid = pkid;
	}

	/**
	 * With four characters per level, as the field note states, an 8-character code spans two
	 * levels and a 12-character code spans three. Nothing here checks the length.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSuperid() {
		return superid;
	}

	public void setSuperid(String superid) {
		this.superid = superid;
	}

	/**
	 * This refers to the parent by pkid and is kept apart from the code-based superid.
	 */
	public Integer getParentid() {
		return parentid;
	}

	public void setParentid(Integer parentid) {
		this.parentid = parentid;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	/**
	 * This is a boxed Integer, so compare it with equals or intValue. A null status throws
	 * NullPointerException when it is unboxed.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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
