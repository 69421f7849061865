/*
 * Holds one row linking a role to a permit, both as string ids, with who created the row and when.
 * It has no update fields, so this holder keeps no modified-by record for a changed link, and
 * every field starts null until its setter runs.
 */
package com.lordanix.crm.dal.entity.permit;

import java.util.Date;

/**
 * Title  :角色权限表 t_role_permit
 */
public class TRolePermitDo {

	/** 主键 */
	private Integer id;

	/** 角色id */
	private String roleId;

	/** 权限id */
	private String permitId;

	/** 创建人 */
	private String createUser;

	/** 创建时间 */
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getPermitId() {
		return permitId;
	}

	public void setPermitId(String permitId) {
		this.permitId = permitId;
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
}
