/*
 * Minimal department entry of key, code, name and the parent's code, without the level, tree state
 * or audit fields of the fuller department classes. superid refers to a code, not a pkid.
 */
package com.lordanix.crm.biz.domain.permit;

/**
 * Title  :部门字典项
 */
public class TDeptDictVo {

	/** 主键 */
	private Integer pkid;

	/** 部门编码 */
	private String code;

	/** 部门名称 */
	private String name;

	/** 上级部门编码 */
	private String superid;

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
}
