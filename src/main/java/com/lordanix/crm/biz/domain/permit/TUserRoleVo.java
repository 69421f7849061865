/*
 * Mutable holder for one link between a user and a role, both as String ids, with the creating
 * user and a numeric key.
 */
package com.lordanix.crm.biz.domain.permit;

/**
 * Title  :用户角色VO
 */
public class TUserRoleVo {

	/** 主键 */
	private Integer id;

	/** 用户id */
	private String userId;

	/** 角色id */
	private String roleId;

	/** 创建人 */
	private String createUser;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The user id is text; a user with several roles appears as several of these links, one per
	 * role.
	 */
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
}
