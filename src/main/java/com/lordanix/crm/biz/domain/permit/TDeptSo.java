/*
 * Tree node for the department hierarchy, holding a code, a name, a state and a list of child
 * nodes of the same type. children may be null or empty, so code that walks the tree must handle
 * both, and the depth is bounded only by the data.
 */
package com.lordanix.crm.biz.domain.permit;

import java.util.List;

/**
 * Title  :部门树节点
 */
public class TDeptSo {

	/** 部门编码 */
	private String code;

	/** 部门名称 */
	private String name;

	/** 节点状态 */
	private String state;

	/** 子部门 */
	private List<TDeptSo> children;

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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public List<TDeptSo> getChildren() {
		return children;
	}

	public void setChildren(List<TDeptSo> children) {
		this.children = children;
	}
}
