/*
 * Holds one row linking a user to a role by string ids, with the creator and creation time and no
 * update fields. TUserRoleExample.andIdIn filters on the numeric id, while andUserIdEqualTo
 * matches the string userId.
 */
package com.lordanix.crm.dal.entity.permit;

import java.util.Date;

/**
 * Title  :用户角色表 t_user_role
 */
public class TUserRoleDo {

	/** 主键 */
	private Integer id;

	/** 用户id */
	private String userId;

	/** 角色id */
	private String roleId;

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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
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
