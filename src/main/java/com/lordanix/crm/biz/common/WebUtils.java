/*
 * Static helpers for web requests: the logged-in name from the Spring Security context, the user
 * kept in the session, the client IP taken from a proxy header, and one process-wide key/value map
 * shared by every thread.
 */
package com.lordanix.crm.biz.common;

import com.lordanix.crm.biz.domain.user.UserInfoVo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Title  :Web 工具类:当前登录用户、客户端 IP、全局参数
 */
public class WebUtils {

	private static final Map<String, Object> PARAMS = new ConcurrentHashMap<String, Object>();

	/**
	 * 当前登录账户(accountId);未登录时为 null
	 */
	public static String getCurrentUserName() {
		// A principal that is not a UserDetails, such as a plain string, also yields null.
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication != null && authentication.getPrincipal() instanceof UserDetails) {
			return ((UserDetails) authentication.getPrincipal()).getUsername();
		}
		return null;
	}

	/**
	 * 登录时放入 session 的用户
	 */
	public static UserInfoVo getCurrentUser(HttpServletRequest request) {
		// getSession() creates a session when none exists, and an absent attribute returns null.
		return (UserInfoVo) request.getSession().getAttribute("user");
	}

	public static String getClientIpAddr(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (ip == null || ip.isEmpty() || "unknown".equalsIgnoreCase(ip)) {
			return request.getRemoteAddr();
		}
		// With several proxies the header reads "client, proxy1, proxy2", and only the first
		// entry, trimmed, is returned.
		return ip.split(",")[0].trim();
	}

	public static void put(String key, Object value) {
		// ConcurrentHashMap rejects null keys and null values with a NullPointerException.
		PARAMS.put(key, value);
	}

	public static Object get(String key) {
		return PARAMS.get(key);
	}
}
