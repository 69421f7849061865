/*
 * Drives the contract controller through MockMvc with an admin session and checks both the
 * response and the database through ContractDao. Responses are either JSON with data or error
 * keys, or a view name plus model. Tests add contracts with unique HT-T- numbers, fetch them back
 * with added, and then exercise search, edit, store linking, type changes, duplicate-number
 * rejection and the change log. Seeded data is assumed: contract 1 numbered HT-2024-0001 with a
 * supplementary child, and stores 1 and 2.
 */
package com.lordanix.crm.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.dal.dao.merchant.ContractDao;
import com.lordanix.crm.dal.entity.merchant.Contract;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 合同:新增、列表与查询、按编号/id 查找、编辑、详情、关联门店、更改类型、变更记录
 */
public class ContractControllerTest extends ContextTestBase {

	@Autowired
	private ContractDao contractDao;

	/**
	 * Asserts the view name before returning the model, so a wrong view fails at once rather than
	 * as a null lookup.
	 */
	private Map<String, Object> model(RequestBuilder request, String viewName) throws Exception {
		return mvc().perform(request).andExpect(view().name(viewName)).andReturn().getModelAndView().getModel();
	}

	/**
	 * No status check: failures are read from the body's error key and successes from data.
	 */
	private JSONObject json(RequestBuilder request) throws Exception {
		return JSON.parseObject(mvc().perform(request).andReturn().getResponse().getContentAsString());
	}

	/**
	 * Fills every field that add and edit need. Each contract built this way points at part id 1
	 * and part number HT-2024-0001; those fields matter only for type 2, which the tests treat as
	 * supplementary.
	 */
	private static MockHttpServletRequestBuilder contractForm(MockHttpServletRequestBuilder request, String name, String no,
			String type) {
		return request.param("contractName", name).param("contractNo", no).param("contractType", type)
				.param("contractTime", "2024-06-01").param("contractPartId", "1").param("contractPartNo", "HT-2024-0001");
	}

	/** 新增后按编号找到的那一份 */
	private Contract added(String no) {
		// Requiring exactly one match also proves the add did not save the number twice.
		List<Contract> found = contractDao.getContractsByNo(no);
		assertEquals(1, found.size());
		return found.get(0);
	}

	/** 新增表单、新增、查找(JSON、列表、查询、异步列表、按 id)、编辑表单、编辑、关联门店、详情(含补充合同)、变更记录 */
	@Test
	public void addFindEditOpen() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		model(get("/contract/forward").session(admin), "merchant/contract/contract_add");
		// data is 1 on success.
		assertEquals(1, json(contractForm(post("/contract/add").session(admin), "合同", "HT-T-0100", "1")).getIntValue("data"));
		Contract contract = added("HT-T-0100");
		String id = contract.getContractId();
		// Neither belongUser nor contractStatus is in the form, so both values are set on the
		// server.
		assertEquals("1", contract.getBelongUser());
		assertEquals("01", contract.getContractStatus());

		// /contract/contracts matches part of a number, so T-0100 finds HT-T-0100, and filters by
		// type; the same number with type 2 finds nothing and returns the error text instead.
		JSONObject found = json(get("/contract/contracts").session(admin).param("contractNo", "T-0100").param("contractType", "1"));
		assertEquals(id, found.getJSONArray("data").getJSONObject(0).getString("contractId"));
		assertEquals("未查找到数据", json(get("/contract/contracts").session(admin).param("contractNo", "T-0100")
				.param("contractType", "2")).getString("error"));
		// The list view fills in the owner's display name, which the stored row lacks.
		List<?> page = (List<?>) model(get("/contract/list").session(admin).param("contractNo", "HT-T-0100"),
				"merchant/contract/contract_list").get("page");
		assertEquals("管理员", ((ContractVo) page.get(0)).getBelongUserName());
		assertEquals(1, ((List<?>) model(post("/contract/query").session(admin).param("contractNo", "HT-T-0100"),
				"merchant/contract/contract_view").get("page")).size());
		assertEquals(1, ((List<?>) model(get("/contract/async/list").session(admin).param("contractNo", "HT-T-0100"),
				"merchant/common/store_view").get("page")).size());

		ContractVo form = (ContractVo) model(get("/contract/info").session(admin).param("contractId", id),
				"merchant/contract/contract_edit").get("contract");
		assertEquals("HT-T-0100", form.getContractNo());
		// Editing while keeping the same number must not count as a duplicate of the contract
		// itself.
		assertEquals(1, json(contractForm(post("/contract/edit").session(admin), "改名合同", "HT-T-0100", "1")
				.param("contractId", id)).getIntValue("data"));
		assertEquals("改名合同", json(get("/contract/getContractByContractId").session(admin).param("contractId", id))
				.getJSONObject("data").getString("contractName"));

		// Linking store 2 twice and then store 1 leaves "2,1": the repeat is not appended again,
		// and new ids are appended in call order, yet every call still reports 1.
		assertEquals(1, json(get("/contract/update").session(admin).param("contractId", id).param("storeId", "2")).getIntValue("data"));
		assertEquals(1, json(get("/contract/update").session(admin).param("contractId", id).param("storeId", "2")).getIntValue("data"));
		assertEquals(1, json(get("/contract/update").session(admin).param("contractId", id).param("storeId", "1")).getIntValue("data"));
		assertEquals("2,1", contractDao.getContract(id).getStoreId());

		// The seeded contract 1 shows its store name and lists its supplementary contract as the
		// first child.
		ContractVo main = (ContractVo) model(get("/contract/detail").session(admin).param("contractId", "1"),
				"merchant/contract/contract_detail").get("contract");
		assertEquals("京安养车建国路店", main.getStoreName());
		assertEquals("HT-2024-0001-B1", main.getChildren().get(0).getContractNo());
		// Relating store 2 to contracts 2 and the new contract is what makes the new contract's
		// detail page show that store's name.
		json(post("/merchant/related/contract").session(admin).param("storeId", "2").param("relatedContractId", "2," + id));
		assertEquals("申城车业世纪大道店", ((ContractVo) model(get("/contract/detail").session(admin).param("contractId", id),
				"merchant/contract/contract_detail").get("contract")).getStoreName());

		List<?> logs = (List<?>) model(post("/contract/getRecordsByContractId").session(admin).param("objId", id),
				"merchant/common/record_view").get("logPage");
		// Collects funCodes, because only the presence of add and modify is required, not a row
		// count.
		Set<String> actions = new HashSet<String>();
		for (Object log : logs) {
			actions.add(((SysLogVo) log).getFunCode());
		}
		assertTrue(actions.contains("add") && actions.contains("modify"));
		// Without contractId, both info and detail render the 503.html error view.
		mvc().perform(get("/contract/info").session(admin)).andExpect(view().name("503.html"));
		mvc().perform(get("/contract/detail").session(admin)).andExpect(view().name("503.html"));
	}

	/** 合同号不能重复(新增与改号);必填项缺失时返回校验信息 */
	@Test
	public void duplicateContractNo() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// A number already taken is refused with a message naming it, and the count for that
		// number stays at one.
		assertEquals("已存在合同号为：HT-2024-0001的合同",
				json(contractForm(post("/contract/add").session(admin), "合同", "HT-2024-0001", "1")).getString("error"));
		assertEquals(1, contractDao.getContractsByNo("HT-2024-0001").size());

		json(contractForm(post("/contract/add").session(admin), "合同", "HT-T-0200", "1"));
		String id = added("HT-T-0200").getContractId();
		// Changing an existing contract's number to a taken one is also refused, and the stored
		// number is left as it was.
		assertEquals("已存在合同号为：HT-2024-0001的合同", json(contractForm(post("/contract/edit").session(admin),
				"合同", "HT-2024-0001", "1").param("contractId", id)).getString("error"));
		assertEquals("HT-T-0200", contractDao.getContract(id).getContractNo());

		// Only a number is sent; the reply carries an error and nothing is saved under it.
		assertNotNull(json(post("/contract/add").session(admin).param("contractNo", "HT-T-0201")).getString("error"));
		assertTrue(contractDao.getContractsByNo("HT-T-0201").isEmpty());
	}

	/** 补充合同改为主合同时清空主合同 id/编号;/related 更改合同类型 */
	@Test
	public void mainContractClearsPartFields() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		json(contractForm(post("/contract/add").session(admin), "合同", "HT-T-0300", "2"));
		// As type 2, the part id from the form is stored.
		Contract child = added("HT-T-0300");
		assertEquals("1", child.getContractPartId());

		// The edit switches to type 1 while the form still sends part id and number; the server
		// blanks both to empty strings, not null.
		json(contractForm(post("/contract/edit").session(admin), "合同", "HT-T-0300", "1").param("contractId", child.getContractId()));
		Contract main = contractDao.getContract(child.getContractId());
		assertEquals("1", main.getContractType());
		assertEquals("", main.getContractPartId());
		assertEquals("", main.getContractPartNo());

		// /contract/related changes the type alone, without a full form.
		JSONObject related = json(post("/contract/related").session(admin).param("contractId", child.getContractId())
				.param("contractType", "2"));
		assertEquals(1, related.getIntValue("data"));
		assertEquals("2", contractDao.getContract(child.getContractId()).getContractType());
	}
}
