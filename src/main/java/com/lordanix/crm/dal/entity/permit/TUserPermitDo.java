/*
 * Holds one row linking a user directly to a permit, both as string ids, with the creator and
 * creation time. The permitId type matches the role-permit and resource holders, the userId type
 * matches the user-info and user-role holders, and every field starts null.
 */
package com.lordanix.crm.dal.entity.permit;

import java.util.Date;

/**
 * Title  :用户权限表 t_user_permit
 */
public class TUserPermitDo {

	/** 主键 */
	private Integer id;

	/** 用户id */
	private String userId;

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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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
