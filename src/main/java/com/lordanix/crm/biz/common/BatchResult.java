/*
 * Wraps a list of rows in the BaseResult envelope: the list factory marks success with code 0, and
 * the error factories mark failure with the given code and error text. The error-only factory uses
 * code -1 and a null description.
 */
package com.lordanix.crm.biz.common;

import java.io.Serializable;
import java.util.List;

/**
 * Title  :批量查询返回数据
 */
public class BatchResult<T> extends BaseResult implements Serializable {

	private List<T> data;

	public static <T> BatchResult<T> newResult(List<T> data) {
		BatchResult<T> result = new BatchResult<T>();
		result.setIsSuccess(true);
		result.setCode(0);
		result.setCodedesc("成功");
		result.setData(data);
		return result;
	}

	/**
	 * The data list stays null on failure.
	 */
	public static <T> BatchResult<T> newResult(int code, String codedesc, String error) {
		BatchResult<T> notOkResult = new BatchResult<T>();
		notOkResult.setIsSuccess(false);
		notOkResult.setCode(code);
		notOkResult.setCodedesc(codedesc);
		notOkResult.setError(error);
		return notOkResult;
	}

	public static <T> BatchResult<T> newResult(String error) {
		return BatchResult.newResult(-1, null, error);
	}

	public List<T> getData() {
		return this.data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

}
