/*
 * Carries an outcome flag, a numeric code with its description and an error text, and is
 * Serializable with a fixed version id. A new instance reads as failed: isSuccess starts false,
 * code is 0 and the strings are null.
 */
package com.lordanix.crm.biz.common;

import java.io.Serializable;

/**
 * Title  :返回结果基类
 */
public class BaseResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean isSuccess;

	private int code;

	private String codedesc;

	private String error;

	public boolean isSuccess() {
		return isSuccess;
	}

	public boolean isFail() {
		return !isSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getCodedesc() {
		return codedesc;
	}

	public void setCodedesc(String codedesc) {
		this.codedesc = codedesc;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
