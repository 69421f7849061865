/*
 * Mutable holder for one resource row that links a path and a name to a permission id and carries
 * a status, exposed through getters and setters that store values unchanged.
 */
package com.lordanix.crm.biz.domain.permit;

/**
 * Title  :资源VO
 */
public class TResourceVo {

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

	/**
	 * The permission id is a String here but an Integer in TPermitVo, so joining resources to
	 * permissions needs a conversion.
	 */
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
}
