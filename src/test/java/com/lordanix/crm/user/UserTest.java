/*
 * Exercises the user pages through MockMvc and checks the t_user_info and t_user_role rows they
 * write. Most tests create a user with addUser from UserTestBase, look up its id with userId, then
 * act as admin or as that user via login. Forms send department codes such as PROVINCE and CITY,
 * while the table stores pkids, so PROVINCE comes back as "4" and CITY as "5". Passwords are
 * compared as MD5 hashes, and a blank password on an edit keeps the old hash. The final test
 * checks that SequenceService steps by its increment and gives unique values under concurrent
 * calls.
 */
package com.lordanix.crm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.domain.permit.TUserRoleVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.util.MD5;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The user jobs: personal centre, own password and contact data, the user list, add, edit,
 * remove, and the pickers.
 */
public class UserTest extends UserTestBase {

	/**
	 * Called directly by the sequence test at the end.
	 */
	@Autowired
	private SequenceService sequenceService;

	@Test
	public void personalCentreShowsDepartmentAndRoles() throws Exception {
		// User 1 is the admin, in 总公司 with the role 系统管理员.
		Map<String, Object> model = model(get("/user/info").param("userId", "1").session(admin));
		assertEquals("总公司", ((UserInfoVo) model.get("user")).getDepartmentName());
		assertEquals("系统管理员", model.get("roleName"));
		mvc().perform(get("/user/changePwd").session(admin)).andExpect(view().name("user/change_password"));
	}

	@Test
	public void changePasswordChecksCurrentAndRepeat() throws Exception {
		addUser("pwduser", "0001");
		MockHttpSession session = login("pwduser", "pass1");
		// The current password is checked first, so a wrong one is refused even with a matching
		// repeat.
		assertEquals("当前密码错误", json(post("/user/changePwd").session(session).param("accountPwd", "bad")
				.param("newAccountPwd", "pass2").param("repeatAccountPwd", "pass2")).getString("error"));
		// The new password and its repeat must match.
		assertEquals("新密码不同，请重新输入", json(post("/user/changePwd").session(session).param("accountPwd", "pass1")
				.param("newAccountPwd", "pass2").param("repeatAccountPwd", "pass3")).getString("error"));
		assertTrue(json(post("/user/changePwd").session(session).param("accountPwd", "pass1")
				.param("newAccountPwd", "pass2").param("repeatAccountPwd", "pass2")).getBooleanValue("success"));
		// Signing in again with the new password shows the change was stored.
		login("pwduser", "pass2");
	}

	@Test
	public void changeOwnInfoKeepsPassword() throws Exception {
		addUser("infouser", "0001");
		String userId = userId("infouser");
		// Sent with the admin session for another user's id, the change is refused.
		assertEquals("修改失败", json(post("/user/changeInfo").session(admin).param("userId", userId)
				.param("accountPwd", "x").param("mail", "admin@example.com")).getString("error"));
		MockHttpSession session = login("infouser", "pass1");
		// The user's own session with an empty password field changes only the mail.
		assertTrue(json(post("/user/changeInfo").session(session).param("userId", userId).param("accountPwd", "")
				.param("mail", "info@example.com")).getBooleanValue("success"));
		// userChangeInfo sets the contact fields for the signed-in user and redirects to that
		// user's personal centre.
		mvc().perform(post("/user/userChangeInfo").session(session).param("phone", "13700000001").param("qq", "10001")
				.param("wechatNo", "wx1")).andExpect(redirectedUrl("/user/info?userId=" + userId));
		Map<String, Object> row = jdbc.queryForMap("select * from t_user_info where USER_ID = ?", userId);
		assertEquals("info@example.com", row.get("MAIL"));
		assertEquals("13700000001", row.get("PHONE"));
		assertEquals("wx1", row.get("WECHAT_NO"));
		// The department, PROVINCE from addUser stored as pkid "4", is left alone by both changes,
		// as is the password hash.
		assertEquals("4", row.get("DEPTID"));
		assertEquals(MD5.getMD5Code("pass1"), row.get("ACCOUNT_PWD"));
	}

	@Test
	public void listFiltersAndSearchTips() throws Exception {
		addUser("listuser", "0001");
		// An empty pageSize is accepted.
		List<?> users = (List<?>) model(get("/user/list").param("accountId", "listuser").param("pageSize", "")
				.session(admin)).get("users");
		assertEquals(1, users.size());
		// Filtering by CITY hides the user, whose department is PROVINCE.
		users = (List<?>) model(get("/user/list").param("depts", CITY).param("accountId", "listuser").session(admin))
				.get("users");
		assertEquals(0, users.size());
		// "户listus" is a substring of the name 用户listuser; each tip is the name followed by the
		// phone in brackets, in a JSON array of strings.
		assertEquals("[\"用户listuser[13900000000]\"]",
				body(post("/user/getUserSearchTips").param("key", "户listus").session(admin)));
	}

	@Test
	public void addUserStoresDepartmentIdsHashAndRoles() throws Exception {
		mvc().perform(get("/user/add").session(admin)).andExpect(view().name("user/edit_user"));
		assertTrue(addUser("adduser", "0001").getBooleanValue("success"));
		String userId = userId("adduser");
		// New user ids are above 1000.
		assertTrue(Integer.parseInt(userId) > 1000);
		Map<String, Object> row = jdbc.queryForMap("select * from t_user_info where USER_ID = ?", userId);
		assertEquals("4", row.get("DEPTID"));
		// PROVINCE is stored as pkid "4" both as the department and as the managed departments.
		assertEquals("4", row.get("DOMINATION_DEPTS"));
		assertEquals(MD5.getMD5Code("pass1"), row.get("ACCOUNT_PWD"));
		// New users are stored with status 01.
		assertEquals("01", row.get("STATUS"));
		assertEquals("0001", jdbc.queryForObject("select ROLE_ID from t_user_role where USER_ID = ?", String.class, userId));
	}

	@Test
	public void addUserRefusesTakenReservedAndLevelMismatch() throws Exception {
		addUser("dupuser", "0001");
		// A second dupuser is refused, with the account named in the message.
		assertEquals("账号：dupuser已存在", addUser("dupuser", "0001").getString("error"));
		// admin and TWL are refused with the shorter message, which does not name the account.
		assertEquals("账号已存在", addUser("admin", "0001").getString("error"));
		assertEquals("账号已存在", addUser("TWL", "0001").getString("error"));
		// Position 32 combined with PROVINCE is refused as needing a city-level department; the
		// next line refuses position 31 with CITY as needing province level.
		assertEquals("该职位必须选择城市级别的组织架构", addUser("lvluser", "32", CITY, PROVINCE, "0001").getString("error"));
		assertEquals("该职位必须选择省份级别的组织架构", addUser("lvluser", "31", PROVINCE, CITY, "0001").getString("error"));
		// A blank account, then a blank department and a blank role list, are each refused with
		// their own message.
		assertEquals("账号不能为空", addUser("", "0001").getString("error"));
		assertEquals("所属部门不能为空", addUser("blankdept", "33", "", PROVINCE, "0001").getString("error"));
		assertEquals("角色不能为空", addUser("blankrole", "33", PROVINCE, PROVINCE, "").getString("error"));
		// Leaving out depts entirely gives the same message as sending it blank.
		assertEquals("所属部门不能为空", json(post("/user/add").session(admin).param("accountId", "nodept")
				.param("name", "x").param("position", "33").param("roleIds", "0001")).getString("error"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void editUserShowsCodesAndSavesChanges() throws Exception {
		addUser("edituser", "0001");
		String userId = userId("edituser");
		Map<String, Object> model = model(get("/user/edit").param("userId", userId).session(admin));
		UserInfoVo vo = (UserInfoVo) model.get("vo");
		// The edit form shows the department as its code, not the stored pkid.
		assertEquals(PROVINCE, vo.getDepts()[0]);
		// No leader is set until the save below.
		assertNull(vo.getLeaderName());
		assertEquals(PROVINCE, ((List<TDeptVo>) model.get("deptsList")).get(0).getCode());
		assertEquals("0001", ((List<TUserRoleVo>) model.get("userRoles")).get(0).getRoleId());

		// Moves the user to CITY under leader 1, with a blank password.
		assertTrue(json(post("/user/edit").session(admin).param("userId", userId).param("accountId", "edituser")
				.param("accountPwd", "").param("name", "改名").param("position", "32").param("depts", CITY)
				.param("dominationDepts", CITY).param("leader", "1").param("roleIds", "0001")).getBooleanValue("success"));
		// This save is refused, so the row checked below still holds the first save.
		assertEquals("所属部门不能为空", json(post("/user/edit").session(admin).param("userId", userId)
				.param("accountId", "edituser").param("name", "改名").param("position", "32").param("depts", "")
				.param("roleIds", "0001")).getString("error"));
		Map<String, Object> row = jdbc.queryForMap("select * from t_user_info where USER_ID = ?", userId);
		assertEquals("改名", row.get("NAME"));
		// CITY is stored as pkid "5".
		assertEquals("5", row.get("DEPTID"));
		assertEquals("5", row.get("DOMINATION_DEPTS"));
		// The blank password left the hash of pass1 in place.
		assertEquals(MD5.getMD5Code("pass1"), row.get("ACCOUNT_PWD"));
		vo = (UserInfoVo) model(get("/user/edit").param("userId", userId).session(admin)).get("vo");
		// The leader's name, 管理员 for user 1, is filled in when the form opens.
		assertEquals("管理员", vo.getLeaderName());
	}

	@Test
	public void removeOneAndSeveral() throws Exception {
		addUser("rmuser1", "0001");
		addUser("rmuser2", "0001");
		addUser("rmuser3", "0001");
		assertTrue(json(post("/user/removeOne").param("userId", userId("rmuser1")).session(admin))
				.getBooleanValue("success"));
		// Several ids are sent as repeated userIds[] values.
		assertTrue(json(post("/user/remove").param("userIds[]", userId("rmuser2"), userId("rmuser3")).session(admin))
				.getBooleanValue("success"));
		// All three rows are gone from t_user_info.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject(
				"select count(*) from t_user_info where ACCOUNT_ID like 'rmuser%'", Integer.class));
	}

	/** 销售助理's leader: a 区域经理 of the same department; other positions look one department up. */
	@Test
	public void pickersFindLeadersAndUsersByDepartment() throws Exception {
		// A position-31 user in PROVINCE is the leader the first lookups must offer.
		addUser("pickleader", "31", PROVINCE, PROVINCE, "0001");
		String leader = "\"userId\":\"" + userId("pickleader") + "\"";
		// Position 33 in PROVINCE looks for the leader in the same department.
		assertTrue(body(get("/user/getLeaderOption").param("dept", PROVINCE).param("position", "33").session(admin))
				.contains(leader));
		// Position 32 in CITY looks one department up, to PROVINCE.
		assertTrue(body(get("/user/getLeaderOption").param("dept", CITY).param("position", "32").session(admin))
				.contains(leader));
		// Only users of PROVINCE holding position 31 are listed.
		JSONArray users = JSONArray.parseArray(body(get("/user/getUserOptionByDeptAndPosition").param("dept", PROVINCE)
				.param("position", "31").session(admin)));
		assertTrue(users.stream().allMatch(u -> "31".equals(((JSONObject) u).getString("position"))));
		assertTrue(users.toString().contains(leader));
		// no 总监 in 销售部 for a 大区经理 of 华东大区: the administrator is offered
		assertTrue(body(get("/user/getLeaderOption").param("dept", "000100010001").param("position", "31")
				.session(admin)).contains("\"userId\":\"1\""));
		// an unknown department looks in none, and every 总监 is offered
		assertTrue(body(get("/user/getLeaderOption").param("dept", "9999").param("position", "31").session(admin))
				.contains("\"userId\":\"104\""));
	}

	@Test
	public void sequenceStepsByItsIncrementAndNeverRepeats() throws Exception {
		// Two sequences are inserted; stepSequence's first call must return 15, that is 10 + 5,
		// the stepped value rather than the stored one.
		jdbc.update("insert into t_sequence values ('stepSequence', 10, 5), ('sharedSequence', 0, 1)");
		assertEquals(15, sequenceService.getSequenceAndIncrement("stepSequence"));
		// A concurrent set, so adds from several threads are not lost and any repeated value
		// collapses into one entry.
		Set<Integer> values = ConcurrentHashMap.newKeySet();
		ExecutorService pool = Executors.newFixedThreadPool(8);
		for (int i = 0; i < 80; i++) {
			// 80 calls spread over 8 threads.
			pool.execute(() -> values.add(sequenceService.getSequenceAndIncrement("sharedSequence")));
		}
		pool.shutdown();
		// Waits up to one minute for all calls to finish.
		assertTrue(pool.awaitTermination(1, TimeUnit.MINUTES));
		// 80 distinct values means no two calls got the same number.
		assertEquals(80, values.size());
	}
}
