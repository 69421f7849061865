/*
 * Mutable holder for one role: a numeric key, a separate role id, name, remark, a two-character
 * status code and creation and update audit fields, exposed through plain getters and setters.
 */
package com.lordanix.crm.biz.domain.permit;

import java.util.Date;

/**
 * Title  :角色VO
 */
public class TRoleInfoVo {

	/** 主键 */
	private Integer id;

	/** 角色id */
	private String roleId;

	/** 角色名称 */
	private String roleName;

	/** 角色描述 */
	private String roleRemark;

	/** 状态,01启用 00停用 */
	private String roleStatus;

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

	/**
	 * roleId is the String business id and is independent of the numeric key id; callers that link
	 * roles elsewhere use this String form.
	 */
	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleRemark() {
		return roleRemark;
	}

	public void setRoleRemark(String roleRemark) {
		this.roleRemark = roleRemark;
	}

	/**
	 * The status is text, so compare it with equals against "01" or "00"; a numeric comparison
	 * would fail, and other values are not rejected.
	 */
	public String getRoleStatus() {
		return roleStatus;
	}

	public void setRoleStatus(String roleStatus) {
		this.roleStatus = roleStatus;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * Returns the same Date object the setter received, so changing it changes this role's stored
	 * time.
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
