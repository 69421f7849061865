/*
 * One department row for JSON output, holding the fields of TDeptVo without its audit columns. A
 * row points to its parent twice, by code in superid and by key in parentid. Both are plain fields
 * that may be left null, and nothing here keeps the two consistent.
 */
package com.lordanix.crm.biz.domain.permit;

/**
 * Title  :部门列表JSON行
 */
public class TDeptJsonVo {

	/** 主键 */
	private Integer pkid;

	/** 部门编码 */
	private String code;

	/** 部门名称 */
	private String name;

	/** 上级部门编码 */
	private String superid;

	/** 上级部门pkid */
	private Integer parentid;

	/** 级别 */
	private Integer level;

	/** 树节点状态 */
	private String state;

	/** 备注 */
	private String remark;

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

	/**
	 * state is free text, and no accessor checks it against any set of tree node states.
	 */
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
