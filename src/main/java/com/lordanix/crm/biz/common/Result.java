/*
 * Single-object counterpart of the list result. newResult(data) sets success, code 0 and the
 * payload. The failure factories set a caller code, description and error, or code -1 with no
 * description.
 */
package com.lordanix.crm.biz.common;

import java.io.Serializable;

/**
 * Title  :返回数据格式
 */
public class Result<T> extends BaseResult implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible while the class shape stays the
	 * same.
	 */
	private static final long serialVersionUID = -4095990708200819916L;

	private T data;

	public static <T> Result<T> newResult(T data) {
		Result<T> result = new Result<T>();
		result.setIsSuccess(true);
		result.setCode(0);
		result.setCodedesc("成功");
		result.setData(data);
		return result;
	}

	public static <T> Result<T> newResult(int code, String codedesc, String error) {
		Result<T> notOkResult = new Result<T>();
		notOkResult.setIsSuccess(false);
		notOkResult.setCode(code);
		notOkResult.setCodedesc(codedesc);
		notOkResult.setError(error);
		return notOkResult;
	}

	public static <T> Result<T> newResult(String error) {
		return Result.newResult(-1, null, error);
	}

	public T getData() {
		return this.data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
