/*
 * Generic reply envelope holding a string code, a message and a typed payload. The code starts at
 * "0000", and only the two-argument constructor or setCode replaces it.
 */
package com.lordanix.crm.biz.common;

import java.io.Serializable;

/**
 * Title  :接口返回数据格式,code "0000" 为成功
 */
public class Response<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code = "0000";

	private String msg;

	private T data;

	public Response() {
	}

	@SuppressWarnings("unchecked")
	public Response(Object data) {
		this.data = (T) data;
	}

	public Response(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
