/*
 * Holds one department row of the old CRM, which links to its parent both by code and by numeric
 * id and also stores a level. The class only stores these values through getters and setters and
 * does not keep any of them in step.
 */
package com.lordanix.crm.migration.domain;

/**
 * <dl>
 * <dd>Description: 老CRM部门</dd>
 * </dl>
 */
public class QDepartment {

	private Integer pkid;	//主键

	private String code;	//部门编码

	private String name;	//部门名称

	/**
	 * This is a String code, unlike parentid below, which is an Integer, and nothing here checks
	 * that the two name the same parent.
	 */
	private String superid;	//上级部门编码

	private Integer parentid;	//上级部门ID

	private Integer level;	//层级

	private String remark;	//备注

	/**
	 * The time is text rather than a Date, so callers parse it with the noted pattern.
	 */
	private String modifydate;	//修改时间 yyyy-MM-dd HH:mm:ss

	public Integer getPkid() {
		return pkid;
	}

	public void setPkid(Integer pkid) {
		this.pkid = pkid;
	}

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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getModifydate() {
		return modifydate;
	}

	public void setModifydate(String modifydate) {
		this.modifydate = modifydate;
	}
}
