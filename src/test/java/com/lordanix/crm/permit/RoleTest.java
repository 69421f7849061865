/*
 * Covers role management: the list and its filters, adding a role with permits, editing, switching
 * status and removing, plus two service-level cases. Requests go through MockMvc as admin, and
 * each permit is sent as a parameter named permit_ plus its id. The tests then read t_role_info
 * and t_role_permit directly. A role has two keys: the numeric ID the pages take as id, and the
 * string ROLE_ID that t_role_permit and t_user_role refer to. A role cannot be switched off or
 * removed while a user holds it.
 */
package com.lordanix.crm.permit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.domain.permit.TPermitItemSo;
import com.lordanix.crm.biz.domain.permit.TPermitVo;
import com.lordanix.crm.biz.domain.permit.TRoleInfoVo;
import com.lordanix.crm.biz.domain.permit.TRolePermitVo;
import com.lordanix.crm.biz.domain.permit.TUserRoleVo;
import com.lordanix.crm.biz.service.permit.TRoleInfoAndRolePermitService;
import com.lordanix.crm.biz.service.permit.TUserRoleService;
import com.lordanix.crm.user.UserTestBase;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Roles and their permits (/permit/...Role...): list, permit names, add, edit, switch off and on,
 * remove, active roles.
 */
public class RoleTest extends UserTestBase {

	@Autowired
	private TRoleInfoAndRolePermitService service;

	@Autowired
	private TUserRoleService userRoleService;

	/**
	 * Roles made here are active ("01"), and the "ajax" parameter asks for a JSON answer.
	 */
	private JSONObject addRole(String name, String... permitIds) throws Exception {
		MockHttpServletRequestBuilder request = post("/permit/addRole").session(admin).param("ajax", "isAjax")
				.param("roleName", name).param("roleRemark", "备注").param("roleStatus", "01");
		for (String permitId : permitIds) {
			// One parameter per permit; ids 1, 11 and 111 give permit_1=1, permit_11=11 and
			// permit_111=111.
			request.param("permit_" + permitId, permitId);
		}
		return json(request);
	}

	/**
	 * Returns the numeric primary key the pages take as id, not the string ROLE_ID.
	 */
	private Integer id(String roleName) {
		return jdbc.queryForObject("select ID from t_role_info where ROLE_NAME = ?", Integer.class, roleName);
	}

	/**
	 * Permits link through ROLE_ID, so the join goes from role name to ROLE_ID to permit rows,
	 * sorted so a list can be compared as a whole.
	 */
	private List<String> permits(String roleName) {
		return jdbc.queryForList("select rp.PERMIT_ID from t_role_permit rp join t_role_info ri on ri.ROLE_ID = rp.ROLE_ID"
				+ " where ri.ROLE_NAME = ? order by rp.PERMIT_ID", String.class, roleName);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listCountsAndFiltersAndShowsPermitNames() throws Exception {
		Map<String, Object> model = model(get("/permit/getRoleList").session(admin));
		int count = jdbc.queryForObject("select count(*) from t_role_info", Integer.class);
		// Without filters a single page must hold every role, in both totalCount and the data
		// list.
		assertEquals(count, model.get("totalCount"));
		assertEquals(count, ((BatchResult<TRoleInfoVo>) model.get("result")).getData().size());
		// A partial name plus active status finds the system role, ROLE_ID 0001, first.
		model = model(get("/permit/getRoleList").param("roleName", "系统管").param("roleStatus", "01").session(admin));
		assertEquals("0001", ((BatchResult<TRoleInfoVo>) model.get("result")).getData().get(0).getRoleId());
		// Role 1's permit names are joined with a full-width semicolon.
		String names = (String) model(get("/permit/getRole").param("id", "1").session(admin)).get("permitNames");
		assertTrue(names.startsWith("系统管理；用户管理；"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void addRoleWithPermits() throws Exception {
		Map<String, Object> model = model(get("/permit/addRole").session(admin));
		// The form gets first- and second-level permits as a tree and third-level ones as a flat
		// list, which must include 111.
		List<TPermitItemSo> tree = (List<TPermitItemSo>) model.get("oneAndTwoPermitItemSo");
		assertEquals("系统管理", tree.get(0).getParentPermitVo().getPermitName());
		assertEquals("用户管理", tree.get(0).getChildrenPermitVoList().get(0).getPermitName());
		assertTrue(((List<TPermitVo>) model.get("thirdPermitVo")).stream().anyMatch(p -> p.getPermitId() == 111));

		assertTrue(addRole("录入员", "1", "11", "111").getBooleanValue("success"));
		// New roles get a ROLE_ID above 1000, read as a string and parsed.
		assertTrue(Integer.parseInt(jdbc.queryForObject("select ROLE_ID from t_role_info where ROLE_NAME = '录入员'",
				String.class)) > 1000);
		assertEquals(3, permits("录入员").size());
		// Reusing a name is refused, with the taken name at the start of the message.
		assertTrue(addRole("录入员", "1").getString("error").startsWith("角色名：录入员已经被使用"));
		// A role without any permit_ parameter is refused.
		assertEquals("没有赋予任何权限", addRole("无权限角色").getString("error"));
	}

	@Test
	public void editRoleReplacesPermits() throws Exception {
		addRole("编辑前", "1", "11");
		// This role only occupies a name for the clash below.
		addRole("占用名", "2");
		Integer id = id("编辑前");
		Map<String, Object> model = model(get("/permit/modifyRole").param("id", id.toString()).session(admin));
		assertEquals("编辑前", ((TRoleInfoVo) model.get("tRoleInfoVo")).getRoleName());
		// The edit form carries the current permits as a JSON string, so a substring check finds
		// permit 11.
		assertTrue(((String) model.get("hadTRolePermitVoList")).contains("\"permitId\":\"11\""));

		String roleId = ((TRoleInfoVo) model.get("tRoleInfoVo")).getRoleId();
		// saveRole sends only permit_12, so the save replaces the old permits 1 and 11 with 12.
		assertTrue(saveRole(id, roleId, "编辑后").getBooleanValue("success"));
		assertEquals("[12]", permits("编辑后").toString());
		// Renaming to another role's name is refused, and the next line shows the permits are left
		// as they were.
		assertEquals("角色名：占用名已经被使用", saveRole(id, roleId, "占用名").getString("error"));
		assertEquals("12", service.getRolePermitByRolePrimaryKey(id).getData().get(0).getPermitId());
		TRolePermitVo filter = new TRolePermitVo();
		// The filter on role 0001 and permit 11 must match exactly one link row.
		filter.setRoleId("0001");
		filter.setPermitId("11");
		assertEquals(1, service.getRolePermitByExample(filter).getData().size());
	}

	/** Roles seeded with a short role id keep it zero-padded: their permits go with them. */
	@Test
	public void removeRoleTakesItsPaddedPermits() throws Exception {
		// A role inserted by hand with the four-character role id 0009.
		jdbc.update("insert into t_role_info (ROLE_ID, ROLE_NAME, ROLE_STATUS) values ('0009', '旧角色', '01')");
		jdbc.update("insert into t_role_permit (ROLE_ID, PERMIT_ID) values ('0009', '1'), ('0009', '11')");
		// The numeric role id 9 is given, so the service must pad it to four digits, 9 to 0009, to
		// find the permit rows.
		assertTrue(service.removeRole(id("旧角色"), 9).isSuccess());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from t_role_permit where ROLE_ID = '0009'",
				Integer.class));
	}

	/** A failed re-grant keeps the user's old roles. */
	@Test
	public void failedUserRoleGrantKeepsOldRoles() throws Exception {
		addUser("grantuser", "0001");
		TUserRoleVo user = new TUserRoleVo();
		// The vo carries only the user id and no roles.
		user.setUserId(userId("grantuser"));
		// Granting no roles fails, and the role 0001 given by addUser is kept instead of cleared.
		assertTrue(userRoleService.add(user, null).isFail());
		assertEquals("0001", jdbc.queryForObject("select ROLE_ID from t_user_role where USER_ID = ?", String.class,
				user.getUserId()));
	}

	/**
	 * Always sends permit 12 and active status, so each accepted save sets the role's permits to
	 * exactly [12].
	 */
	private JSONObject saveRole(Integer id, String roleId, String name) throws Exception {
		return json(post("/permit/modifyRole").session(admin).param("ajax", "isAjax").param("id", id.toString())
				.param("roleId", roleId).param("roleName", name).param("roleStatus", "01").param("permit_12", "12"));
	}

	/** Switching off and removing are refused while a valid user holds the role. */
	@Test
	public void toggleAndRemoveOnlyWhenUnused() throws Exception {
		addRole("临时角色", "2", "21");
		Integer id = id("临时角色");
		String roleId = jdbc.queryForObject("select ROLE_ID from t_role_info where ID = ?", String.class, id);
		// changeRoleStatus flips the status; 01 becomes 00 here, and the second call below turns
		// it back.
		assertTrue(json(post("/permit/changeRoleStatus").param("id", id.toString()).session(admin)).getBooleanValue("success"));
		assertEquals("00", jdbc.queryForObject("select ROLE_STATUS from t_role_info where ID = ?", String.class, id));
		// A switched-off role is left out of the list from getRoloInfoJson.
		assertTrue(json(get("/permit/getRoloInfoJson").session(admin)).getJSONArray("data").stream()
				.noneMatch(r -> "临时角色".equals(((JSONObject) r).getString("roleName"))));
		json(post("/permit/changeRoleStatus").param("id", id.toString()).session(admin));
		assertEquals("01", jdbc.queryForObject("select ROLE_STATUS from t_role_info where ID = ?", String.class, id));

		// A user now holds the role, so both the switch-off and the removal below are refused,
		// naming that user.
		addUser("roleuser", roleId);
		assertEquals("使用此角色的用户有：用户roleuser   ", json(post("/permit/changeRoleStatus").param("id", id.toString())
				.session(admin)).getString("error"));
		assertEquals("使用此角色的用户有：用户roleuser   ", json(post("/permit/removeRole").param("id", id.toString())
				.session(admin)).getString("error"));
		// Removing the user releases the role, so the removal can then succeed.
		json(post("/user/removeOne").param("userId", userId("roleuser")).session(admin));
		assertTrue(json(post("/permit/removeRole").param("id", id.toString()).session(admin)).getBooleanValue("success"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from t_role_info where ID = ?",
				Integer.class, id));
	}
}
