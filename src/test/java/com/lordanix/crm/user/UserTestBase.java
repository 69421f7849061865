package com.lordanix.crm.user;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.ContextTestBase;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * Shared steps of the user and permit tests: admin signed in, users added through /user/add,
 * JSON answers read, rows checked in the CRM database.
 */
public abstract class UserTestBase extends ContextTestBase {

	/** t_dept rows of crm.sql: 浙江省 (pkid 4, level 4) and 杭州市 (pkid 5, level 5) */
	protected static final String PROVINCE = "0001000100010001";
	protected static final String CITY = "00010001000100010001";

	@Autowired
	private DataSource dataSource;

	protected JdbcTemplate jdbc;

	protected MockHttpSession admin;

	@Before
	public void signInAdmin() throws Exception {
		jdbc = new JdbcTemplate(dataSource);
		admin = login("admin", "admin123");
	}


	protected Map<String, Object> model(RequestBuilder request) throws Exception {
		return mvc().perform(request).andReturn().getModelAndView().getModel();
	}

	protected String body(RequestBuilder request) throws Exception {
		return mvc().perform(request).andReturn().getResponse().getContentAsString();
	}

	protected JSONObject json(RequestBuilder request) throws Exception {
		return JSON.parseObject(body(request));
	}

	/** A 销售助理 (33) of 浙江省 with password pass1 and the given roles, added by admin. */
	protected JSONObject addUser(String account, String roleIds) throws Exception {
		return addUser(account, "33", PROVINCE, PROVINCE, roleIds);
	}

	protected JSONObject addUser(String account, String position, String dept, String domination, String roleIds)
			throws Exception {
		return json(post("/user/add").session(admin).param("accountId", account).param("accountPwd", "pass1")
				.param("name", "用户" + account).param("phone", "13900000000").param("position", position)
				.param("depts", dept).param("dominationDepts", domination).param("roleIds", roleIds));
	}

	protected String userId(String account) {
		return jdbc.queryForObject("select USER_ID from t_user_info where ACCOUNT_ID = ?", String.class, account);
	}
}
