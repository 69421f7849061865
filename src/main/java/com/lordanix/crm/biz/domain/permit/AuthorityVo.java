/*
 * One permission or menu entry, with its name, code, resource path and a reference to its parent.
 */
package com.lordanix.crm.biz.domain.permit;

/**
 * Title  :用户权限(菜单)VO
 */
public class AuthorityVo {

	/** 权限id */
	private Integer permitId;

	/** 权限名称 */
	private String permitName;

	/** 权限编码 */
	private String permitCode;

	/** 上级权限id */
	private String parentId;

	/** 资源路径 */
	private String path;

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
	 * permitId is an Integer but parentId is a String, so matching a child to its parent needs a
	 * conversion: id 5 equals parentId "5" only after one of them is converted.
	 */
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
