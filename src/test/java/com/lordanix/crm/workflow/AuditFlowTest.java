/*
 * Drives the store and product audits through the web endpoints the way the signed-in users would,
 * then reads the results back from the database and the Activiti task service. Each flow adds a
 * store or products as the sales user and waits for the audit process, which starts on a pool
 * thread, to reach the assistant. Each auditor in LEVELS then finds the item in his list, opens
 * its detail and answers with the detail's data, and the status/online pair is checked after every
 * answer. Finally the auditors' history pages and the proposer's own list are searched by store or
 * product id.
 */
package com.lordanix.crm.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.domain.merchant.BusinessVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.program.AuditContractVo;
import com.lordanix.crm.biz.domain.program.AuditProductVo;
import com.lordanix.crm.biz.domain.program.AuditStoreVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 审核流程,如页面所做: 销售新增门店/商品即发起审核, 销售助理 -> 区域经理 -> 大区经理 逐级审核,
 * 门店/商品状态随之变化; 审核人的历史记录与申请人的列表
 */
public class AuditFlowTest extends ContextTestBase {

	/**
	 * Auditor accounts in the order the process asks them, each with the display name expected in
	 * history rows; the loops index statuses by this order, so it must match the process levels.
	 */
	private static final String[][] LEVELS = { { "assistant", "李助理" }, { "leader", "张经理" }, { "manager", "陈总" } };
	/**
	 * Detail-model entries that are copied into the store answer, so that the answer sends back
	 * the bank data the detail page showed.
	 */
	private static final String[] BANK = { "storeSafetyId", "payWay", "receiver", "bankCode", "bankName", "provinceCode",
			"cityCode", "bankBranch", "payAccount" };

	/**
	 * Used only to poll for audit tasks by business key and candidate user.
	 */
	@Autowired
	private TaskService taskService;
	/**
	 * Shows whether an audit instance still runs after a rejection.
	 */
	@Autowired
	private RuntimeService runtimeService;
	/**
	 * Read through a new JdbcTemplate in each column call.
	 */
	@Autowired
	private DataSource dataSource;

	/**
	 * Returns the one column of the one row the query yields for the bound id; queryForObject
	 * throws on no row or several rows, so every store or product name used for a lookup must be
	 * unique in its table.
	 */
	private String column(String sql, String id) {
		return new JdbcTemplate(dataSource).queryForObject(sql, String.class, id);
	}

	/**
	 * Joins status and online flag as "status/online", with a null flag turned to empty text: a
	 * new store reads "2/", an approved one "4/1", a rejected one "5/-1".
	 */
	private String storeStatus(String storeId) {
		return column("select concat(STORE_STATUS, '/', coalesce(IS_ONLINE, '')) from t_store where STORE_ID = ?", storeId);
	}

	/**
	 * The same pair for a product, for example "3/" while it waits at a later level.
	 */
	private String productStatus(String productId) {
		return column("select concat(PRODUCT_STATUS, '/', coalesce(IS_ONLINE, '')) from t_product where PRODUCT_ID = ?", productId);
	}

	/** The audits start on a pool thread: waits until the first auditor (the assistant, user 102) has the task. */
	private void awaitAssistant(String businessKey) throws InterruptedException {
		awaitCandidate(businessKey, "102");
	}

	/**
	 * Polls up to 100 times with 100 ms pauses, about ten seconds, until the user is a candidate
	 * on a task of the instance with this business key. It then asserts exactly one such task, so
	 * a timeout or a duplicate task fails with the business key as its message.
	 */
	private void awaitCandidate(String businessKey, String userId) throws InterruptedException {
		for (int i = 0; i < 100 && taskService.createTaskQuery().processInstanceBusinessKey(businessKey).taskCandidateUser(userId).count() == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(businessKey, 1, taskService.createTaskQuery().processInstanceBusinessKey(businessKey).taskCandidateUser(userId).count());
	}

	/**
	 * Asserts the view name before returning the model, so a redirect or error page fails here
	 * instead of giving a null or empty model.
	 */
	private Map<String, Object> model(MockHttpServletRequestBuilder request, MockHttpSession session, String viewName) throws Exception {
		return mvc().perform(request.session(session)).andExpect(view().name(viewName)).andReturn().getModelAndView().getModel();
	}

	/**
	 * Form shared by store add and edit; only bank entry 0 is sent, and its receiver is a
	 * parameter so that an edit can change it.
	 */
	private MockHttpServletRequestBuilder storeForm(String url, String name, String receiver) {
		return post(url).param("storeName", name).param("address", "文三路1号").param("area", "330106").param("cityCode", "330100")
				.param("provinceCode", "330000").param("storeLicense", "330106000000009").param("bizStartTime", "08:00")
				.param("bizEndTime", "20:00").param("mainBiz", "1").param("tel", "0571-88000009").param("merchantId", "1")
				.param("header", "周强").param("telephone", "13900000009").param("storeSafetyVoList[0].payWay", "1")
				.param("storeSafetyVoList[0].receiver", receiver).param("storeSafetyVoList[0].bankCode", "36")
				.param("storeSafetyVoList[0].payAccount", "6217000010000000009");
	}

	/** The sales user adds a store from the store page; the audit starts by itself. */
	private String addStore(String name) throws Exception {
		// The status check only shows the controller answered; the new row is then found by its
		// unique name.
		mvc().perform(storeForm("/merchant/store/add", name, "周强").session(login("sales", "123456"))).andExpect(status().isOk());
		String storeId = column("select STORE_ID from t_store where STORE_NAME = ?", name);
		// A new-store audit has the business key "addstore." plus the store id; without this wait
		// the first auditStore could query before the task exists.
		awaitAssistant("addstore." + storeId);
		return storeId;
	}

	/** One auditor: finds the store in his list, opens the detail and answers with the detail's form. */
	private void auditStore(String account, String storeId, String bizType, String option, String reason) throws Exception {
		// Every seeded auditor signs in with the same test password.
		MockHttpSession session = login(account, "123456");
		// The list is filtered by proposer in the form name[phone]; if the store is not in the
		// page, get() throws NoSuchElementException and the test fails.
		@SuppressWarnings("unchecked")
		List<AuditStoreVo> page = (List<AuditStoreVo>) model(post("/audit/store/query").param("belongUserAndUserId", "王销售[13800000101]"),
				session, "audit/_audit_store_list").get("page");
		AuditStoreVo row = page.stream().filter(s -> storeId.equals(s.getStoreId())).findFirst().get();
		// The biz type text tells a new-store audit ("新增门店") from a change ("修改门店").
		assertEquals(bizType, row.getBizType());
		assertEquals("王销售", row.getProposer());
		// The row's biz value is passed on so the detail loads the matching audit; its model
		// supplies the task id and the bank fields for the answer.
		Map<String, Object> detail = model(get("/audit/detail").param("storeId", storeId).param("biz", row.getBiz()), session, "audit/audit_detail");
		MockHttpServletRequestBuilder form = post("/audit/storeAudit").param("storeId", storeId)
				.param("taskId", ((StoreVo) detail.get("store")).getTaskId()).param("option", option).param("reason", reason).param("remark", "证照不清");
		// Only entries present in the detail are sent, so absent ones are left out of the form
		// rather than sent as text.
		for (String name : BANK) {
			if (detail.get(name) != null) {
				form.param(name, detail.get(name).toString());
			}
		}
		// Only an accepted answer redirects to the store list; anything else fails here.
		mvc().perform(form.session(session)).andExpect(redirectedUrl("/audit/store/list"));
	}

	/** The rows of one history page that belong to the given business object. */
	private List<BusinessVo<?>> history(String account, String url, String viewName, String id) throws Exception {
		// Keeps every matching row, as a history page may hold several rows for one store or
		// product.
		List<BusinessVo<?>> rows = new ArrayList<>();
		for (Object row : (List<?>) model(get(url), login(account, "123456"), viewName).get("listBusiness")) {
			Object vo = ((BusinessVo<?>) row).getVo();
			// A row whose vo is not a StoreVo is cast to ProductVo, so these pages must hold only
			// store or product rows.
			if (id.equals(vo instanceof StoreVo ? ((StoreVo) vo).getStoreId() : ((ProductVo) vo).getProductId())) {
				rows.add((BusinessVo<?>) row);
			}
		}
		return rows;
	}

	/** The proposer's own row, from /propose/store|product/list. */
	private BusinessVo<?> proposed(String url, String viewName, String id) throws Exception {
		// Uses a fresh sales session for each lookup.
		return proposed(login("sales", "123456"), url, viewName, id);
	}

	/**
	 * Returns the first matching row of businessList; when none matches the test fails naming the
	 * id and url.
	 */
	private BusinessVo<?> proposed(MockHttpSession proposer, String url, String viewName, String id) throws Exception {
		for (Object row : (List<?>) model(get(url), proposer, viewName).get("businessList")) {
			Object vo = ((BusinessVo<?>) row).getVo();
			if (id.equals(vo instanceof StoreVo ? ((StoreVo) vo).getStoreId() : ((ProductVo) vo).getProductId())) {
				return (BusinessVo<?>) row;
			}
		}
		throw new AssertionError(id + " not in " + url);
	}

	/**
	 * Trace: the add gives "2/" and the proposer's row already names 李助理 as auditor; the
	 * assistant's and the leader's yes each leave "3/", the manager's yes gives "4/1". Each
	 * auditor's history must then show his own name with comment 通过, and a row assigned to 王销售.
	 */
	@Test
	public void aNewStoreGoesUpEachLevelToStatus4AndOnline() throws Exception {
		String storeId = addStore("审核流程-通过店");
		assertEquals("2/", storeStatus(storeId));
		assertTrue(proposed("/propose/store/list", "audit/propose_store_list", storeId).getAuditor().contains("李助理"));
		String[] statusAfter = { "3/", "3/", "4/1" };
		for (int level = 0; level < 3; level++) {
			auditStore(LEVELS[level][0], storeId, "新增门店", "Y", "");
			assertEquals(statusAfter[level], storeStatus(storeId));
		}
		for (String[] auditor : LEVELS) {
			List<BusinessVo<?>> rows = history(auditor[0], "/audit/getHistoryStoreLog", "audit/history/history_store_log", storeId);
			assertTrue(auditor[1], rows.stream().anyMatch(b -> auditor[1].equals(b.getAuditor()) && "通过".equals(b.getComment())));
			assertTrue(rows.stream().anyMatch(b -> b.getAssignee() != null && "王销售".equals(b.getAssignee().getName())));
		}
		assertEquals("4", ((StoreVo) proposed("/propose/store/list", "audit/propose_store_list", storeId).getVo()).getStoreStatus());
	}

	/**
	 * A no from the leader with reason 06 ends the store at "5/-1" and removes the running
	 * instance; the leader's history shows "合同错误,证照不清" while the proposer's row carries remark and
	 * reason as "证照不清#06".
	 */
	@Test
	public void aStoreRejectedAtTheSecondLevelEndsAtStatus5AndMayBeResubmitted() throws Exception {
		String storeId = addStore("审核流程-驳回店");
		auditStore("assistant", storeId, "新增门店", "Y", "");
		auditStore("leader", storeId, "新增门店", "N", "06");
		assertEquals("5/-1", storeStatus(storeId));
		assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceBusinessKey("addstore." + storeId).count());
		assertTrue(history("leader", "/audit/getHistoryStoreLog", "audit/history/history_store_log", storeId).stream()
				.anyMatch(b -> "张经理".equals(b.getAuditor()) && "合同错误,证照不清".equals(b.getComment())));
		BusinessVo<?> mine = proposed("/propose/store/list", "audit/propose_store_list", storeId);
		assertEquals("证照不清#06", mine.getComment());

		// Resubmitting with auditType 10 sets the status to "2/-1" and starts a new addstore
		// audit, which must again reach the assistant.
		mvc().perform(post("/audit/store/proposeAudit").session(login("sales", "123456")).param("auditType", "10").param("storeId", storeId))
				.andExpect(redirectedUrl("/propose/store/list"));
		assertEquals("2/-1", storeStatus(storeId));
		awaitAssistant("addstore." + storeId);
	}

	/**
	 * After full approval the sales user changes the receiver, which starts an "editstore." audit.
	 */
	@Test
	public void aReceiverChangeOfAnActiveStoreAppliesTheNewBankDataOnYes() throws Exception {
		String storeId = addStore("审核流程-改收款店");
		for (String[] auditor : LEVELS) {
			auditStore(auditor[0], storeId, "新增门店", "Y", "");
		}
		// The edit carries the existing bank row id so that it targets the row created with the
		// store.
		String safetyId = column("select STORE_SAFETY_ID from t_store_safety where STORE_ID = ?", storeId);
		mvc().perform(storeForm("/merchant/store/edit", "审核流程-改收款店", "周新").param("storeId", storeId).param("storeStatus", "4")
				.param("dataFlag", "modifyReceiver").param("storeSafetyVoList[0].storeSafetyId", safetyId).session(login("sales", "123456"))).andExpect(status().isOk());
		awaitAssistant("editstore." + storeId);
		// The stored receiver keeps the old value while the change is only pending.
		assertEquals("周强", column("select RECEIVER from t_store_safety where STORE_ID = ?", storeId));
		// The status stays "6/1" before each level's answer; only after the manager's yes does it
		// return to "4/1" with the new receiver 周新 stored.
		for (String[] auditor : LEVELS) {
			assertEquals("6/1", storeStatus(storeId));
			auditStore(auditor[0], storeId, "修改门店", "Y", "");
		}
		assertEquals("4/1", storeStatus(storeId));
		assertEquals("周新", column("select RECEIVER from t_store_safety where STORE_ID = ?", storeId));
	}

	/**
	 * At each level product 0 is answered alone from its detail and products 1 and 2 in one batch;
	 * after both, all three must show that level's status.
	 */
	@Test
	public void productsGoUpEachLevelOneSinglyAndTwoInABatch() throws Exception {
		String storeId = addStore("审核流程-商品店");
		MockHttpSession sales = login("sales", "123456");
		// A main contract, then a supplement whose part id and part number point at the main one;
		// both are bound to the store.
		for (String[] contract : new String[][] { { "HT-W-0001", "1", "" }, { "HT-W-0001-B1", "2", "HT-W-0001" } }) {
			// For the main contract the part number is empty, so the part id stays empty too.
			String partId = contract[2].isEmpty() ? "" : column("select CONTRACT_ID from t_contract where CONTRACT_NO = ?", contract[2]);
			mvc().perform(post("/contract/add").session(sales).param("contractName", "审核流程合同").param("contractNo", contract[0])
					.param("contractType", contract[1]).param("contractTime", "2024-06-01").param("contractPartId", partId)
					.param("contractPartNo", contract[2])).andExpect(status().isOk());
			// No status check here; only the binding of the contract to the store is needed.
			mvc().perform(get("/contract/update").session(sales).param("storeId", storeId)
					.param("contractId", column("select CONTRACT_ID from t_contract where CONTRACT_NO = ?", contract[0])));
		}
		String[] productIds = new String[3];
		for (int i = 0; i < 3; i++) {
			mvc().perform(post("/product/add").session(sales).param("productName", "审核流程商品" + i).param("storeId", storeId)
					.param("firstCategory", "1").param("secondCategory", "4" + i).param("clearAmt", "3000").param("saleAmt", "3500")
					.param("marketAmt", "4000").param("canRefund", "1").param("productStatus", "2")).andExpect(status().isOk());
			productIds[i] = column("select PRODUCT_ID from t_product where PRODUCT_NAME = ?", "审核流程商品" + i);
			// Each product gets its own "addproduct." audit, awaited before the next product is
			// added.
			awaitAssistant("addproduct." + productIds[i]);
		}
		String[] statusAfter = { "3/", "3/", "4/1" };
		for (int level = 0; level < 3; level++) {
			MockHttpSession session = login(LEVELS[level][0], "123456");
			@SuppressWarnings("unchecked")
			List<AuditStoreVo> stores = (List<AuditStoreVo>) model(get("/audit/product/list"), session, "audit/audit_product_list").get("page");
			assertEquals("王销售", stores.stream().filter(s -> storeId.equals(s.getStoreId())).findFirst().get().getProposer());
			Map<String, Object> contract = model(post("/audit/product/getContractAndProductByStoreId").param("storeId", storeId), session,
					"audit/__audit_product_list_contract");
			AuditContractVo contracts = (AuditContractVo) contract.get("auditContractVo");
			assertEquals("HT-W-0001", contracts.getContractNo());
			assertEquals("HT-W-0001-B1", contracts.getChildren().get(0).getContractNo());
			// Product id to current task id, rebuilt at every level because each level's task is a
			// new one; a size of 3 shows that all three products wait at this auditor.
			Map<String, String> taskIds = new HashMap<>();
			for (Object product : (List<?>) contract.get("page")) {
				assertEquals("2", ((AuditProductVo) product).getBizTypeCode());
				taskIds.put(((AuditProductVo) product).getProductId(), ((AuditProductVo) product).getTaskId());
			}
			assertEquals(3, taskIds.size());
			// Product 0 is answered with the task id the detail model returns, not the one from
			// the list.
			Map<String, Object> detail = model(get("/audit/product/detail").param("productId", productIds[0])
					.param("taskId", taskIds.get(productIds[0])), session, "audit/audit_product_detail");
			assertEquals(productIds[0], ((ProductVo) detail.get("product")).getProductId());
			mvc().perform(post("/audit/auditProduct").session(session).param("productId", productIds[0]).param("taskId", (String) detail.get("taskId"))
					.param("option", "Y")).andExpect(redirectedUrl("/audit/product/list"));
			// The batch is a JSON array of productId/taskId/option objects sent as one parameter;
			// the endpoint answers with the plain text "success".
			List<JSONObject> batch = new ArrayList<>();
			for (int i = 1; i < 3; i++) {
				JSONObject item = new JSONObject();
				item.put("productId", productIds[i]);
				item.put("taskId", taskIds.get(productIds[i]));
				item.put("option", "Y");
				batch.add(item);
			}
			mvc().perform(post("/audit/auditProductBatch").session(session).param("products", JSON.toJSONString(batch)))
					.andExpect(content().string("success"));
			for (String productId : productIds) {
				assertEquals(statusAfter[level], productStatus(productId));
			}
		}
		// After the manager's level each product shows 陈总 in the manager's history and status 4 in
		// the proposer's list.
		for (String productId : productIds) {
			assertTrue(history("manager", "/audit/getHistoryProductLog", "audit/history/history_product_log", productId).stream()
					.anyMatch(b -> "陈总".equals(b.getAuditor())));
			assertEquals("4", ((ProductVo) proposed("/propose/product/list", "audit/propose_product_list", productId).getVo()).getProductStatus());
		}
	}

	/** admin (position 29) has no auditor: the first audit task's only candidate is "", and his lists name none. */
	@Test
	public void aProposerWithoutAuditorStillSeesHisStoreAndProduct() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		mvc().perform(storeForm("/merchant/store/add", "审核流程-无审核人店", "周强").session(admin)).andExpect(status().isOk());
		String storeId = column("select STORE_ID from t_store where STORE_NAME = ?", "审核流程-无审核人店");
		// The first task's candidate here is empty text, so the wait looks for candidate "".
		awaitCandidate("addstore." + storeId, "");
		mvc().perform(post("/product/add").session(admin).param("productName", "审核流程-无审核人商品").param("storeId", storeId)
				.param("firstCategory", "1").param("secondCategory", "4").param("clearAmt", "3000").param("saleAmt", "3500")
				.param("marketAmt", "4000").param("canRefund", "1").param("productStatus", "2")).andExpect(status().isOk());
		String productId = column("select PRODUCT_ID from t_product where PRODUCT_NAME = ?", "审核流程-无审核人商品");
		awaitCandidate("addproduct." + productId, "");
		// Both items still appear in the proposer's lists, with a null auditor rather than empty
		// text.
		assertNull(proposed(admin, "/propose/store/list", "audit/propose_store_list", storeId).getAuditor());
		assertNull(proposed(admin, "/propose/product/list", "audit/propose_product_list", productId).getAuditor());
	}
}
