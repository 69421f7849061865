/*
 * Checks sign-in, the home page, sign-out and the permission check every request passes. The
 * signed-in cases use the admin session built by UserTestBase. The home page model must hold the
 * menu, the resources and at most five recent log entries, and signing out clears the user from
 * that same session. The last test makes a role with only permits 1 and 11, signs in a user
 * holding it, and shows which paths that user reaches.
 */
package com.lordanix.crm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.lordanix.crm.biz.domain.permit.AuthorityVo;
import com.lordanix.crm.biz.domain.permit.TResourceVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Sign-in, the home page, sign-out and the permission check of every request (AuthInterceptor).
 */
public class SignInTest extends UserTestBase {

	/** The start works: the login page opens without a session. */
	@Test
	public void loginPageOpens() throws Exception {
		mvc().perform(get("/user/login")).andExpect(status().isOk()).andExpect(view().name("global/login"));
	}

	@Test
	public void signInPutsUserInSessionAndWrongPasswordIsRefused() throws Exception {
		// The admin session holds the signed-in UserInfoVo under the attribute "user".
		UserInfoVo user = (UserInfoVo) admin.getAttribute("user");
		assertEquals("1", user.getUserId());
		assertEquals("管理员", user.getName());
		// A wrong password redirects back to the login page with error=1 instead of signing in.
		mvc().perform(post("/login").param("username", "admin").param("password", "admin12"))
				.andExpect(redirectedUrl("/user/login?error=1"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void homeShowsMenuAndNewestLogsUntilSignOut() throws Exception {
		Map<String, Object> model = mvc().perform(get("/sys/home").session(admin)).andExpect(view().name("index"))
				.andReturn().getModelAndView().getModel();
		assertEquals("管理员", model.get("name"));
		List<AuthorityVo> menu = (List<AuthorityVo>) model.get("authorityVoList");
		// Top-level menu entries have parentId "0", and 系统管理 must be one of them.
		assertTrue(menu.stream().anyMatch(a -> "0".equals(a.getParentId()) && "系统管理".equals(a.getPermitName())));
		assertTrue(menu.stream().anyMatch(a -> "/user/list".equals(a.getPath())));
		List<TResourceVo> resources = (List<TResourceVo>) model.get("tResourceVoList");
		assertTrue(resources.stream().anyMatch(r -> "/permit/getDeptList".equals(r.getPath())));
		// The home page shows no more than five log entries.
		assertTrue(((List<?>) model.get("logs")).size() <= 5);

		mvc().perform(get("/sys/logout").session(admin)).andExpect(status().isOk());
		// Sign-out removes the user from this same session object, so the next request made with
		// it is treated as signed out.
		assertNull(admin.getAttribute("user"));
		mvc().perform(get("/sys/home").session(admin)).andExpect(forwardedUrl("/user/login"));
	}

	@Test
	public void timeoutPageOpensToAll() throws Exception {
		mvc().perform(get("/sys/timeout")).andExpect(view().name("global/timeout"));
	}

	/** No sign-in: login page; registered path not held: /sys/noAuth; unregistered path: open. */
	@Test
	public void interceptorLetsPathsThroughByAuthority() throws Exception {
		// Without any session the request is redirected to the absolute login URL.
		mvc().perform(get("/user/list")).andExpect(redirectedUrl("http://localhost/user/login"));

		// This role gets only permits 1 and 11, which do not cover the role list page.
		assertTrue(json(post("/permit/addRole").session(admin).param("ajax", "isAjax").param("roleName", "只看用户")
				.param("roleStatus", "01").param("permit_1", "1").param("permit_11", "11")).getBooleanValue("success"));
		String roleId = jdbc.queryForObject("select ROLE_ID from t_role_info where ROLE_NAME = '只看用户'", String.class);
		assertTrue(addUser("viewer", roleId).getBooleanValue("success"));

		MockHttpSession viewer = login("viewer", "pass1");
		// A path the role does not grant forwards to /sys/noAuth rather than failing outright.
		mvc().perform(get("/permit/getRoleList").session(viewer)).andExpect(forwardedUrl("/sys/noAuth"));
		// The user list is reachable through the granted permits.
		mvc().perform(get("/user/list").session(viewer)).andExpect(view().name("user/list_user"));
		mvc().perform(get("/user/info").param("userId", "1").session(viewer))
				.andExpect(view().name("user/personal_center"));
		// The noAuth page itself renders for the signed-in viewer.
		mvc().perform(get("/sys/noAuth").session(viewer)).andExpect(view().name("global/noAuth"));
	}
}
