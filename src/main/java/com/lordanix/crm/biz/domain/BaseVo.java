/*
 * Serializable base for query objects, supplying paging parameters that start at page 1 with 10
 * rows.
 */
package com.lordanix.crm.biz.domain;

import java.io.Serializable;

/**
 * Title  :VO 基类,分页参数
 */
public class BaseVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer pageNum = 1;

	private Integer pageSize = 10;

	public Integer getPageNum() {
		return pageNum;
	}

	public void setPageNum(Integer pageNum) {
		// Null resets the value to its default, so the getters never return null; zero or negative
		// values are kept as given.
		this.pageNum = pageNum == null ? 1 : pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize == null ? 10 : pageSize;
	}
}
