/*
 * Base class that gives controllers one string holding all field validation errors of a binding
 * result.
 */
package com.lordanix.crm.biz.controller;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * Title  :Controller 基类
 */
public class BaseController {

	/**
	 * 校验错误信息,多个以分号分隔
	 */
	protected String getErrorMessage(BindingResult result) {
		// Errors "A" and "B" give "A;B", and no errors give an empty string; global errors are
		// left out.
		StringBuilder message = new StringBuilder();
		for (FieldError error : result.getFieldErrors()) {
			if (message.length() > 0) {
				message.append(";");
			}
			message.append(error.getDefaultMessage());
		}
		return message.toString();
	}
}
