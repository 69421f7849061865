/*
 * Mutable holder for one resource row, tying a resource name and path to a permit id, with create
 * and update audit fields. Each field is reached only through its plain getter and setter, with no
 * checks or defaults, so each field starts null until it is set.
 */
package com.lordanix.crm.dal.entity.permit;

import java.util.Date;

/**
 * Title  :资源表 t_resource
 */
public class TResourceDo {

	/** 主键 */
	private Integer id;

	/** 资源名称 */
	private String resourceName;

	/** 资源路径 */
	private String path;

	/** 权限id */
	private String permitId;

	/** 状态 */
	private String resourceStatus;

	/** 创建人 */
	private String createUser;

	/** 创建时间 */
	private Date createTime;

	/** 修改人 */
	private String updateUser;

	/** 修改时间 */
	private Date updateTime;

	/**
	 * The type is Integer, not int, so an unsaved row reports null here rather than zero.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPermitId() {
		return permitId;
	}

	public void setPermitId(String permitId) {
		this.permitId = permitId;
	}

	public String getResourceStatus() {
		return resourceStatus;
	}

	public void setResourceStatus(String resourceStatus) {
		this.resourceStatus = resourceStatus;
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

	/**
	 * The setter keeps the caller's Date object, so later changes to that Date also show up here.
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
