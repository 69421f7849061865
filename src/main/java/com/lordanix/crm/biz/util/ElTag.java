/*
 * Static lookup helpers for EL expressions that resolve users through the UserService bean taken
 * from the running web application context.
 */
package com.lordanix.crm.biz.util;

import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.UserService;

import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * EL表达式自定义方法
 */
public class ElTag {
	static WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
	static UserService userService = wac.getBean(UserService.class);

	public static UserInfoVo getUserByUserId(String userId) {
		return userService.getByUserId(userId);
	}

	public static UserInfoVo getByAccountId(String accountId) {
		return userService.getByAccountId(accountId);
	}
}
