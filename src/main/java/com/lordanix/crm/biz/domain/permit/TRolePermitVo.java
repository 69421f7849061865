/*
 * Mutable holder for one link between a role and a permission, both kept as String ids, with the
 * creating user and a numeric key.
 */
package com.lordanix.crm.biz.domain.permit;

/**
 * Title  :角色权限VO
 */
public class TRolePermitVo {

	/** 主键 */
	private Integer id;

	/** 角色id */
	private String roleId;

	/** 权限id */
	private String permitId;

	/** 创建人 */
	private String createUser;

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

	/**
	 * The permission id is a String here but an Integer in TPermitVo, so matching the two needs a
	 * conversion.
	 */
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
}
