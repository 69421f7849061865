/*
 * Drives the department pages through MockMvc with the admin session from UserTestBase, checking
 * the JSON, views and tables that come back. Codes form the tree: each child's code is its
 * parent's code with a four-digit suffix appended, and the level grows with depth. Add, rename and
 * remove go through the ajax variants, whose JSON carries success, data and error, and removal is
 * refused while children or users sit below. The last tests cover the non-ajax paths, the picker
 * filtered by position, and the SQL filter getDataAuthStr builds for a manager.
 */
package com.lordanix.crm.permit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.dal.entity.user.UserEnum;
import com.lordanix.crm.user.UserTestBase;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Departments (/permit/...Dept...): list, tree, add with a generated code, rename, remove, the
 * position picker and the dict.
 */
public class DeptTest extends UserTestBase {

	@Autowired
	private TDeptService tDeptService;

	/**
	 * The isAjax parameter makes the controller answer JSON; nonAjaxPathsShowTheDepartment covers
	 * the other path.
	 */
	private JSONObject addDept(String superid, String name) throws Exception {
		return json(post("/permit/addDept").session(admin).param("isAjax", "isAjax").param("superid", superid)
				.param("name", name));
	}

	@Test
	public void listTreeAndDict() throws Exception {
		mvc().perform(get("/permit/getDeptList").session(admin)).andExpect(view().name("dept/getDeptList"));
		JSONObject rows = json(get("/permit/getDeptListJson").session(admin));
		// The list JSON must report at least five departments in total.
		assertTrue(rows.getIntValue("total") >= 5);
		// The tree comes back as a JSON array whose first node is the top department; its children
		// are matched by code.
		JSONObject root = JSON.parseArray(body(get("/permit/getDeptTreeJson").session(admin))).getJSONObject(0);
		assertEquals("0001", root.getString("id"));
		assertEquals("总公司", root.getString("text"));
		assertTrue(root.getJSONArray("children").stream()
				.anyMatch(child -> "00010001".equals(((JSONObject) child).getString("id"))));
		// The dict must list the PROVINCE department by its code.
		assertTrue(body(get("/permit/getDeptDict").session(admin)).contains("\"code\":\"" + PROVINCE + "\""));
	}

	/** Codes are the parent's code plus the next 4-digit suffix; a name repeats under no parent. */
	@Test
	public void addRenameAndRemove() throws Exception {
		JSONObject added = addDept("0001", "测试部");
		assertTrue(added.getBooleanValue("success"));
		String code = added.getJSONObject("data").getString("code");
		// "0001" plus a four-digit suffix gives eight characters.
		assertEquals(8, code.length());
		JSONObject first = addDept(code, "测试大区一").getJSONObject("data");
		JSONObject second = addDept(code, "测试大区二").getJSONObject("data");
		// Children of the new department get suffixes in the order they were added: 0001, then
		// 0002.
		assertEquals(code + "0001", first.getString("code"));
		assertEquals(code + "0002", second.getString("code"));
		// A grandchild of 0001 is stored at level 3.
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select LEVEL from t_dept where CODE = ?", Integer.class,
				first.getString("code")));
		// A second 测试大区一 under the same parent is refused.
		assertEquals("名称已经存在", addDept(code, "测试大区一").getString("error"));

		String secondPkid = second.getString("pkid");
		assertTrue(json(post("/permit/modifyDept").session(admin).param("isAjax", "isAjax").param("pkid", secondPkid)
				.param("name", "测试大区贰")).getBooleanValue("success"));
		assertEquals("测试大区贰", jdbc.queryForObject("select NAME from t_dept where PKID = ?", String.class, secondPkid));

		String parentPkid = added.getJSONObject("data").getString("pkid");
		// The parent still has two children, so its removal is refused first.
		assertEquals("存在下级组织架构,无法删除", removeDept(parentPkid).getString("error"));
		// A user placed in the first child's department blocks that department's removal; the
		// error names the user, followed by spaces.
		addUser("deptuser", "30", first.getString("code"), first.getString("code"), "0001");
		assertEquals("无法删除,由于该组织架构下已存在用户：用户deptuser   ", removeDept(first.getString("pkid")).getString("error"));
		// The second child has neither children nor users, so it is the one that can be removed.
		assertTrue(removeDept(secondPkid).getBooleanValue("success"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from t_dept where PKID = ?",
				Integer.class, secondPkid));
	}

	/**
	 * Same ajax form as addDept, keyed by pkid.
	 */
	private JSONObject removeDept(String pkid) throws Exception {
		return json(post("/permit/removeDept").session(admin).param("isAjax", "isAjax").param("pkid", pkid));
	}

	/** Without isAjax the department is shown; an unknown one answers the error as JSON. */
	@Test
	public void nonAjaxPathsShowTheDepartment() throws Exception {
		// Without isAjax, GET modifyDept puts the department with pkid 4 in the model as tDeptVo;
		// its code is PROVINCE.
		TDeptVo dept = (TDeptVo) mvc().perform(get("/permit/modifyDept").param("pkid", "4").session(admin))
				.andExpect(view().name("dept/getRoleList")).andReturn().getModelAndView().getModel().get("tDeptVo");
		assertEquals(PROVINCE, dept.getCode());
		// Even on the non-ajax GET, an unknown pkid gets a JSON error answer.
		assertEquals("查询组织架构失败", json(get("/permit/removeDept").param("pkid", "99999").session(admin))
				.getString("error"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pickerListsTheLevelOfThePosition() throws Exception {
		// Position code 31 is passed as contextCode, and the offered departments are read back
		// from the model as tDeptVoList.
		List<TDeptVo> depts = (List<TDeptVo>) mvc().perform(get("/permit/getDeptListWithPosition")
				.param("contextCode", "31").param("id", "dominationDepts").session(admin))
				.andExpect(view().name("dept/position_dept_list")).andReturn().getModelAndView().getModel()
				.get("tDeptVoList");
		// For position 31 only level-4 departments are offered, with PROVINCE among them.
		assertTrue(depts.stream().allMatch(d -> d.getLevel() == 4));
		assertTrue(depts.stream().anyMatch(d -> PROVINCE.equals(d.getCode())));
	}

	/** A manager without managed departments sees none, instead of an SQL error. */
	@Test
	public void managerWithoutDepartmentsGetsEmptyFilter() throws Exception {
		// A position-31 user whose DOMINATION_DEPTS is then blanked directly in the table.
		addUser("nodepts", "31", PROVINCE, PROVINCE, "0001");
		jdbc.update("update t_user_info set DOMINATION_DEPTS = '' where ACCOUNT_ID = 'nodepts'");
		// actAs makes nodepts the current user for the service call below.
		actAs("nodepts");
		// The empty list becomes "in (null)", which matches no row, instead of "in ()", which is
		// not valid SQL.
		assertEquals(" t_user_info.DOMINATION_DEPTS in (null) ",
				tDeptService.getDataAuthStr("t_user_info.DOMINATION_DEPTS", "t_sys_log.create_user", UserEnum.AccountId));
	}
}
