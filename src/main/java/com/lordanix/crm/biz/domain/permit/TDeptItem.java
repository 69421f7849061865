/*
 * Wraps one page of department rows together with a total count, which is a String rather than a
 * number.
 */
package com.lordanix.crm.biz.domain.permit;

import java.util.List;

/**
 * Title  :部门列表JSON
 */
public class TDeptItem {

	/** 行 */
	private List<TDeptJsonVo> rows;

	/** 总数 */
	private String total;

	public List<TDeptJsonVo> getRows() {
		return rows;
	}

	public void setRows(List<TDeptJsonVo> rows) {
		this.rows = rows;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
