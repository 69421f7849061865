/*
 * Checks that the user and department services mirror adds, edits and removals into q_user and
 * q_department and keep the CRM tables in step. Users take their id from userInfoSequenceID before
 * the call, while a department gets its pkid back in the service Result. Each test drives a
 * service and then reads both databases directly. Failure cases first plant or delete a Q row so
 * the Q side refuses, then show the CRM row was never written or changed. Removal differs between
 * the two: a user's Q row stays with status 0, while a department's Q row is deleted.
 */
package com.lordanix.crm.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.MD5;

/**
 * UserAspect and DepartmentAspect: each user and department write lands in q_user /
 * q_department first, with the CRM id equal to the Q pkid.
 */
public class UserDeptMirrorTest extends MigrationTestBase {

	@Autowired
	private UserService userService;

	@Autowired
	private TDeptService tDeptService;

	/** As UserController.addUser: the id is taken from userInfoSequenceID before the call. */
	private int addUser(int userId, String account) {
		// Department "5" and position "32" are fixed, so every user made here sits in the same
		// department; the password is given in plain text and compared later as an MD5 hash.
		UserInfoVo vo = new UserInfoVo();
		vo.setUserId(String.valueOf(userId));
		vo.setAccountId(account);
		vo.setAccountPwd("pass1");
		vo.setName("迁移" + account);
		vo.setDeptid("5");
		vo.setPosition("32");
		return userService.addUser(vo);
	}

	/**
	 * The column name is pasted into the SQL, so callers pass only fixed column names such as NAME
	 * or ACCOUNT_PWD.
	 */
	private String crmUser(String column, int userId) {
		return crm.queryForObject("select " + column + " from t_user_info where USER_ID = ?", String.class,
				String.valueOf(userId));
	}

	@Test
	public void addUserWritesTheQRowWithTheSameIdAndMovesTheSequence() {
		int id = nextId("userInfoSequenceID");
		assertEquals(1, addUser(id, "mig_add"));
		assertEquals("mig_add", qValue("code", "q_user", id, String.class));
		// Q keeps the MD5 hash of "pass1", not the plain password.
		assertEquals(MD5.getMD5Code("pass1"), qValue("password", "q_user", id, String.class));
		assertEquals("mig_add", crmUser("ACCOUNT_ID", id));
		// The add moves userInfoSequenceID to the id used, as product and contract adds do.
		assertEquals(id, seq("userInfoSequenceID"));
	}

	@Test
	public void addUserWhoseQInsertFailsLeavesTheCrmUntouched() {
		// An id 500 past the next value is free in the CRM, and the row inserted below takes it in
		// Q, so the add's Q insert collides.
		int id = nextId("userInfoSequenceID") + 500;
		q.update("insert into q_user (pkid, code) values (?, 'taken')", id);
		assertEquals(0, addUser(id, "mig_refused"));
		// Counted by account, since no CRM row with this id should exist to look up.
		assertEquals(Integer.valueOf(0), crm.queryForObject(
				"select count(*) from t_user_info where ACCOUNT_ID = 'mig_refused'", Integer.class));
	}

	/** The edit matches the Q row by code; the password change sends only the user id. */
	@Test
	public void modifyUserAndChangePassword() {
		int id = nextId("userInfoSequenceID");
		addUser(id, "mig_mod");
		UserInfoVo edit = new UserInfoVo();
		edit.setUserId(String.valueOf(id));
		edit.setAccountId("mig_mod");
		edit.setName("改名");
		assertEquals(Integer.valueOf(1), userService.modifyUser(edit));
		assertEquals("改名", qValue("name", "q_user", id, String.class));
		assertEquals("改名", crmUser("NAME", id));

		// Only the id and the new password are set, so the service must hash it and find the Q row
		// without an account code.
		UserInfoVo password = new UserInfoVo();
		password.setUserId(String.valueOf(id));
		password.setAccountPwd("pass2");
		assertEquals(Integer.valueOf(1), userService.modifyUser(password));
		assertEquals(MD5.getMD5Code("pass2"), qValue("password", "q_user", id, String.class));
		// The CRM column holds the same hash as Q.
		assertEquals(MD5.getMD5Code("pass2"), crmUser("ACCOUNT_PWD", id));
	}

	/** Removing marks the Q row status 0 and deletes the CRM row, one id or a list of them. */
	@Test
	public void removeOneUserAndAList() {
		int one = nextId("userInfoSequenceID");
		addUser(one, "mig_rm1");
		// Ids one, one+1 and one+2 are used without drawing them from the sequence, and the add
		// results are not checked here.
		int two = one + 1;
		addUser(two, "mig_rm2");
		int three = two + 1;
		addUser(three, "mig_rm3");
		assertEquals(1, userService.removeByUserId(String.valueOf(one)));
		// removeUsers returns how many of the listed ids it removed, 2 here.
		assertEquals(2, userService.removeUsers(Arrays.asList(String.valueOf(two), String.valueOf(three))));
		for (int id : new int[] { one, two, three }) {
			// The Q row remains and is only marked status 0, while the CRM row must be gone.
			assertEquals(Integer.valueOf(0), qValue("status", "q_user", id, Integer.class));
			assertEquals(Integer.valueOf(0), crm.queryForObject("select count(*) from t_user_info where USER_ID = ?",
					Integer.class, String.valueOf(id)));
		}
	}

	/** As TDeptController.addDept under 总公司 (code, parent and level set before the call). */
	private TDeptVo addDept(String code, String name) {
		// Superid "0001" with parent pkid 1 and level 2 places the new department directly under
		// the top one.
		TDeptVo vo = new TDeptVo();
		vo.setCode(code);
		vo.setName(name);
		vo.setSuperid("0001");
		vo.setParentid(1);
		vo.setLevel(2);
		vo.setCreateUser("admin");
		Result<TDeptVo> result = tDeptService.addTDept(vo);
		// The service's error text becomes the failure message, so a refused add shows why it
		// failed.
		assertTrue(result.getError(), result.isSuccess());
		return result.getData();
	}

	private String crmDeptName(int pkid) {
		return crm.queryForObject("select NAME from t_dept where PKID = ?", String.class, pkid);
	}

	@Test
	public void addDepartmentTakesTheQPkid() {
		TDeptVo added = addDept("00019001", "迁移部");
		// The pkid returned by the service is used for both lookups, which shows Q and CRM share
		// it.
		assertEquals("00019001", qValue("code", "q_department", added.getPkid(), String.class));
		assertEquals("迁移部", crmDeptName(added.getPkid()));
	}

	@Test
	public void modifyAndRemoveDepartment() {
		int pkid = addDept("00019002", "迁移部二").getPkid();
		TDeptVo rename = new TDeptVo();
		rename.setPkid(pkid);
		rename.setName("迁移部贰");
		rename.setUpdateUser("admin");
		assertTrue(tDeptService.modifyTDept(rename).isSuccess());
		assertEquals("迁移部贰", qValue("name", "q_department", pkid, String.class));
		assertEquals("迁移部贰", crmDeptName(pkid));

		assertTrue(tDeptService.removeTDept(pkid, "admin").isSuccess());
		// Unlike a removed user, the department's Q row is deleted, not marked.
		assertEquals(0, qCount("q_department", pkid));
		assertEquals(Integer.valueOf(0),
				crm.queryForObject("select count(*) from t_dept where PKID = ?", Integer.class, pkid));
	}

	/** Without its Q row the change is refused with a Result (not Integer 0) and the CRM row stays. */
	@Test
	public void modifyDepartmentMissingInQIsRefused() {
		int pkid = addDept("00019003", "迁移部三").getPkid();
		// Only the Q row is deleted; the CRM row stays for the check below.
		q.update("delete from q_department where pkid = ?", pkid);
		TDeptVo rename = new TDeptVo();
		rename.setPkid(pkid);
		rename.setName("不会改");
		rename.setUpdateUser("admin");
		Result<Integer> result = tDeptService.modifyTDept(rename);
		assertFalse(result.isSuccess());
		// The refusal is reported with this fixed error text rather than a bare count.
		assertEquals("同步老库失败", result.getError());
		assertEquals("迁移部三", crmDeptName(pkid));
	}
}
