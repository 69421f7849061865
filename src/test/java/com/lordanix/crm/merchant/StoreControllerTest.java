/*
 * Drives the store pages through MockMvc and checks results through StoreService, both its
 * database reads and its in-memory store cache, and through ContractDao. Most tests create their
 * own store with addStore, which posts storeForm with one bank row and then finds the new id by
 * the store's unique name. Handover tests change the owner of contract 2, which the test data
 * shares, so pickUpAndHandover gives it back in a finally block. The data-authority test logs in
 * as a sales user and as admin and compares what each list returns.
 */
package com.lordanix.crm.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.util.CodeGenarator;
import com.lordanix.crm.dal.dao.merchant.ContractDao;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 门店:新增、列表与查询、编辑、详情各页、关联合同、提单列表与交接、删除,以及名称查重、门店编号、数据权限
 */
public class StoreControllerTest extends ContextTestBase {

	/**
	 * Used both for database reads such as getStore and for the cache getters, so tests can check
	 * that the two agree.
	 */
	@Autowired
	private StoreService storeService;
	/**
	 * Reads the owner of contract 2, which handover changes along with its stores.
	 */
	@Autowired
	private ContractDao contractDao;

	private Map<String, Object> model(RequestBuilder request, String viewName) throws Exception {
		return mvc().perform(request).andExpect(view().name(viewName)).andReturn().getModelAndView().getModel();
	}

	private JSONObject json(RequestBuilder request) throws Exception {
		return JSON.parseObject(mvc().perform(request).andReturn().getResponse().getContentAsString());
	}

	/**
	 * Only the name varies, since store names must be unique; mainBiz sent twice is stored joined
	 * as "1,3".
	 */
	private static MockHttpServletRequestBuilder storeForm(MockHttpServletRequestBuilder request, String name) {
		return request.param("storeName", name).param("merchantId", "1").param("address", "朝阳路1号")
				.param("provinceCode", "110000").param("cityCode", "110100").param("area", "110105")
				.param("storeLicense", "110105000000999").param("bizStartTime", "08:00").param("bizEndTime", "20:00")
				.param("mainBiz", "1", "3").param("header", "刘店长").param("telephone", "13900000999").param("tel", "010-1");
	}

	/**
	 * One bank row bound by index into storeSafetyVoList; payWay is not sent, yet the added
	 * store's row has payWay "1".
	 */
	private static MockHttpServletRequestBuilder bankRow(MockHttpServletRequestBuilder request) {
		return request.param("storeSafetyVoList[0].receiver", "刘店长").param("storeSafetyVoList[0].bankCode", "36")
				.param("storeSafetyVoList[0].payAccount", "6217000000000999")
				.param("storeSafetyVoList[0].provinceCode", "110000").param("storeSafetyVoList[0].cityCode", "110100");
	}

	/** 新增门店,返回门店 id */
	private String addStore(MockHttpSession session, String name) throws Exception {
		// The lookup takes the first store with that name, relying on names being unique for the
		// new store to be the one found.
		assertEquals(1, json(bankRow(storeForm(post("/merchant/store/add").session(session), name))).getIntValue("data"));
		return storeService.getStoreByName(name).get(0).getStoreId();
	}

	/** 新单、所属人、门店编号 = 区号 + 补零 + 编码、收款行、缓存;名称重复与校验失败不入库 */
	@Test
	public void addStore() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// The add form's model must offer the bank codes for the bank row.
		assertNotNull(model(get("/merchant/store/forward").session(admin), "merchant/store/store_add").get("bankCodes"));
		// A post with only a name fails validation and answers code -1.
		assertEquals(-1, json(post("/merchant/store/add").session(admin).param("storeName", "缺字段店")).getIntValue("code"));

		String id = addStore(admin, "新增测试店");
		StoreVo store = storeService.getStore(id);
		// A new store starts with storeStatus "2", status "01" and admin's user id "1" as owner.
		assertEquals("2", store.getStoreStatus());
		assertEquals("01", store.getStatus());
		assertEquals("1", store.getBelongUser());
		assertEquals("1,3", store.getMainBiz());
		// The store code is the area code "010" of city 110100, then zeros padding the generated
		// code to five characters, then that code: a two-character code gets "000".
		String code = CodeGenarator.generateCode(Long.parseLong(id));
		assertEquals("010" + "00000".substring(code.length()) + code, store.getStoreCode());
		// The single bank row sent, with payWay "1".
		StoreSafetyVo bank = store.getStoreSafetyVoList().get(0);
		assertEquals("1", bank.getPayWay());
		assertEquals("6217000000000999", bank.getPayAccount());
		// The add also puts the store into the cache.
		assertEquals("新增测试店", storeService.getStoreCacheById(id).getStoreName());

		// The duplicate is posted without a bank row; it is refused by name and the store count
		// stays at one.
		JSONObject duplicate = json(storeForm(post("/merchant/store/add").session(admin), "新增测试店"));
		assertEquals("已存在门店名称为：[新增测试店]的门店", duplicate.getString("error"));
		assertEquals(1, storeService.getStoreByName("新增测试店").size());
	}

	/** 列表、查询("-1" 为未选)、名称提示、商户的门店 */
	@Test
	public void listQueryTipsStores() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		String id = addStore(admin, "列表测试店");
		List<?> page = (List<?>) model(get("/merchant/store/list").session(admin).param("storeName", "列表测试"),
				"merchant/store/store_list").get("page");
		assertEquals(1, page.size());
		assertEquals(id, ((StoreVo) page.get(0)).getStoreId());
		// The owner's name is resolved from belongUser for the list row.
		assertEquals("管理员", ((StoreVo) page.get(0)).getName());
		// The owner filter takes the picker's "name[phone]" form and a bare phone alike, each
		// giving the one store.
		for (String owner : new String[] { "管理员[13800000000]", "13800000000" }) {
			assertEquals(1, ((List<?>) model(get("/merchant/store/list").session(admin).param("storeName", "列表测试")
					.param("belongUserAndUserId", owner), "merchant/store/store_list").get("page")).size());
		}

		// "-1" stands for no choice in province, city and area, leaving name and the status list
		// "2,4", which holds the new store's status 2.
		page = (List<?>) model(post("/merchant/store/query").session(admin).param("storeName", "列表测试")
				.param("provinceCode", "-1").param("cityCode", "-1").param("area", "-1").param("storeStatus", "2,4"),
				"merchant/store/store_view").get("page");
		assertEquals(1, page.size());

		// The tips come back as a raw JSON array compared as an exact string, so only one store
		// name may match the key.
		String tips = mvc().perform(post("/merchant/store/getStoreSearchTips").session(admin).param("key", "列表测试"))
				.andReturn().getResponse().getContentAsString();
		assertEquals("[\"列表测试店\"]", tips);

		// Merchant 1 has at least its test-data store and the ones added here; an unknown merchant
		// answers with an "error" text.
		JSONObject stores = json(get("/merchant/stores").session(admin).param("merchantId", "1"));
		assertTrue(stores.getJSONArray("data").size() >= 2);
		assertEquals("未查找到数据", json(get("/merchant/stores").session(admin).param("merchantId", "999999")).getString("error"));
	}

	/** 编辑表单、详情与各页签(商户、商品、合同、变更记录);空 storeId 进错误页 */
	@Test
	public void editFormDetailAndTabs() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// The edit form for store 1 carries one bank row, the resolved merchant name and a city
		// list under the key "citie2s".
		Map<String, Object> edit = model(get("/merchant/store/update").session(admin).param("storeId", "1"),
				"merchant/store/store_edit");
		StoreVo store = (StoreVo) edit.get("store");
		assertEquals(1, store.getStoreSafetyVoList().size());
		assertEquals("京安汽车服务有限公司", store.getMerchantName());
		assertNotNull(edit.get("citie2s"));
		assertNotNull(model(get("/merchant/store/info").session(admin).param("storeId", "1"), "merchant/store/store_detail")
				.get("store"));

		MerchantVo merchant = (MerchantVo) model(post("/merchant/getMerchantByStoreId").session(admin).param("objId", "1"),
				"merchant/store/merchant_view").get("merchant");
		assertEquals("1", merchant.getMerchantId());
		assertFalse(((List<?>) model(post("/merchant/getProductsByStoreId").session(admin).param("objId", "1"),
				"merchant/store/product_view").get("productPage")).isEmpty());
		// The contract tab takes the store's contractIds as its objId.
		ContractVo contract = (ContractVo) model(post("/merchant/getContractByStoreId").session(admin)
				.param("objId", store.getContractIds()), "merchant/store/contract_view").get("contractVo");
		assertEquals("HT-2024-0001", contract.getContractNo());
		assertNotNull(model(post("/merchant/getRecordsByStoreId").session(admin).param("objId", "1"),
				"merchant/common/record_view").get("logPage"));

		// Without a storeId both the edit form and the detail page fall to the error view.
		mvc().perform(get("/merchant/store/update").session(admin)).andExpect(view().name("503.html"));
		mvc().perform(get("/merchant/store/info").session(admin)).andExpect(view().name("503.html"));
	}

	/** 编辑只写提交的列;不带收款行也可编辑;新单的收款行随之修改;改成已有的名称被拒 */
	@Test
	public void editStore() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		String id = addStore(admin, "编辑测试店");
		// Kept to compare the store code and to reuse the bank row's id below.
		StoreVo before = storeService.getStore(id);
		// This edit sends no bank rows and still returns 1; code and status stay as they were and
		// the cache gets the new name.
		assertEquals(1, json(storeForm(post("/merchant/store/edit").session(admin), "编辑测试店2").param("storeId", id))
				.getIntValue("data"));
		StoreVo after = storeService.getStore(id);
		assertEquals("编辑测试店2", after.getStoreName());
		assertEquals(before.getStoreCode(), after.getStoreCode());
		assertEquals("2", after.getStoreStatus());
		assertEquals("编辑测试店2", storeService.getStoreCacheById(id).getStoreName());

		String bankId = before.getStoreSafetyVoList().get(0).getStoreSafetyId();
		// Sending the existing storeSafetyId updates that bank row in place, so the store still
		// has one row, not two.
		assertEquals(1, json(storeForm(post("/merchant/store/edit").session(admin), "编辑测试店2").param("storeId", id)
				.param("storeSafetyVoList[0].storeSafetyId", bankId).param("storeSafetyVoList[0].payWay", "1")
				.param("storeSafetyVoList[0].receiver", "新收款人")).getIntValue("data"));
		assertEquals("新收款人", storeService.getStoreSafeByStoreId(id).getReceiver());
		assertEquals(1, storeService.getStore(id).getStoreSafetyVoList().size());

		// Renaming onto the test data's store name is refused like a duplicate add.
		JSONObject taken = json(storeForm(post("/merchant/store/edit").session(admin), "京安养车建国路店").param("storeId", id));
		assertEquals("已存在门店名称为：[京安养车建国路店]的门店", taken.getString("error"));
	}

	/** 关联合同写入门店并更新缓存 */
	@Test
	public void relatedContract() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		String id = addStore(admin, "关联合同店");
		// Success is code "0000" with data 1, and both the database row and the cache map get
		// contractIds "2".
		JSONObject reply = json(post("/merchant/related/contract").session(admin).param("storeId", id)
				.param("relatedContractId", "2"));
		assertEquals("0000", reply.getString("code"));
		assertEquals(1, reply.getIntValue("data"));
		assertEquals("2", storeService.getStore(id).getContractIds());
		assertEquals("2", storeService.getStoreCache().get(id).getContractIds());
	}

	/** 提单列表按所属人排列;交接改门店与其合同的所属人(无合同的门店也可交接),并记变更 */
	@Test
	public void pickUpAndHandover() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		String withContract = addStore(admin, "交接测试店A");
		String without = addStore(admin, "交接测试店B");
		// Only store A is linked to contract 2, so store B covers handover without a contract.
		json(post("/merchant/related/contract").session(admin).param("storeId", withContract).param("relatedContractId", "2"));

		// A page size of 1000 fetches the rows in one page; owners compare as strings, so "1",
		// "101", "2" is a valid order.
		List<?> page = (List<?>) model(get("/merchant/pickUp").session(admin).param("pageSize", "1000"),
				"merchant/store/pickUp/store_pickUp").get("page");
		for (int i = 1; i < page.size(); i++) {
			String previous = ((StoreVo) page.get(i - 1)).getBelongUser(), owner = ((StoreVo) page.get(i)).getBelongUser();
			assertTrue(previous == null || previous.compareTo(owner) <= 0);
		}
		// The query answers with the list's partial view rather than the full page.
		assertEquals(1, ((List<?>) model(post("/merchant/pickUp/query").session(admin).param("storeName", "交接测试店A"),
				"merchant/store/pickUp/_store_pickUp").get("page")).size());

		// Store ids are passed comma-separated; a successful handover redirects back to the
		// pick-up list.
		mvc().perform(get("/merchant/handover").session(admin).param("userId", "101")
				.param("storeIds", withContract + "," + without)).andExpect(redirectedUrl("/merchant/pickUp"));
		// The finally block hands store A back to user 1, which also returns contract 2 to its
		// owner even if an assertion fails, since other tests read that contract.
		try {
			assertEquals("101", storeService.getStore(withContract).getBelongUser());
			assertEquals("101", storeService.getStore(without).getBelongUser());
			assertEquals("101", contractDao.getContract("2").getBelongUser());
			// Store B's change records must hold a "handover" entry.
			List<?> logs = (List<?>) model(post("/merchant/getRecordsByStoreId").session(admin).param("objId", without),
					"merchant/common/record_view").get("logPage");
			boolean handover = false;
			for (Object log : logs) {
				handover |= "handover".equals(((SysLogVo) log).getFunCode());
			}
			assertTrue(handover);
		} finally {
			mvc().perform(get("/merchant/handover").session(admin).param("userId", "1").param("storeIds", withContract));
		}
		assertEquals("1", contractDao.getContract("2").getBelongUser());
	}

	/** 一批里有一家不能交接(已删除),整批回滚 */
	@Test
	public void handoverRolledBackAsWhole() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		String live = addStore(admin, "回滚测试店");
		String removed = addStore(admin, "回滚已删店");
		// Deleting one store makes the batch below fail on it.
		mvc().perform(get("/merchant/store/del").session(admin).param("storeId", removed));
		mvc().perform(get("/merchant/handover").session(admin).param("userId", "101").param("storeIds", live + "," + removed));
		// The live store keeps owner "1", so no part of the failed batch was kept.
		assertEquals("1", storeService.getStore(live).getBelongUser());
	}

	/** 删除为软删除:行仍可读,列表、缓存与查重里没有了;空 storeId 进错误页 */
	@Test
	public void deleteStore() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		String id = addStore(admin, "删除测试店");
		// Delete redirects to the proposal store list.
		mvc().perform(get("/merchant/store/del").session(admin).param("storeId", id))
				.andExpect(redirectedUrl("/propose/store/list"));
		// Status "00" marks the deletion while getStore still reads the row; the cache entry and
		// the list hit are gone.
		assertEquals("00", storeService.getStore(id).getStatus());
		assertNull(storeService.getStoreCacheById(id));
		assertTrue(((List<?>) model(get("/merchant/store/list").session(admin).param("storeName", "删除测试店"),
				"merchant/store/store_list").get("page")).isEmpty());
		// Reusing the name succeeds, since addStore asserts data 1, so the name check skips
		// deleted stores.
		addStore(admin, "删除测试店");
		mvc().perform(get("/merchant/store/del").session(admin)).andExpect(view().name("503.html"));
	}

	/** 数据权限:销售只看到自己的门店,总监看到全部 */
	@Test
	public void listsScopedByDataAuthority() throws Exception {
		// The sales user's id "101" becomes the owner of the store it adds.
		MockHttpSession sales = login("sales", "123456");
		String own = addStore(sales, "销售自己的店");
		assertEquals("101", storeService.getStore(own).getBelongUser());

		List<?> seen = (List<?>) model(get("/merchant/store/list").session(sales).param("pageSize", "0"),
				"merchant/store/store_list").get("page");
		assertFalse(seen.isEmpty());
		// Every store the sales user sees is its own, in the page list and in the merchant's store
		// JSON alike.
		for (Object store : seen) {
			assertEquals("101", ((StoreVo) store).getBelongUser());
		}
		JSONObject ofMerchant = json(get("/merchant/stores").session(sales).param("merchantId", "1"));
		for (Object store : ofMerchant.getJSONArray("data")) {
			assertEquals("101", ((JSONObject) store).getString("belongUser"));
		}

		MockHttpSession admin = login("admin", "admin123");
		List<?> all = (List<?>) model(get("/merchant/store/list").session(admin).param("pageSize", "0"),
				"merchant/store/store_list").get("page");
		// Admin sees strictly more stores than the sales user, so some stores belong to other
		// owners.
		assertTrue(all.size() > seen.size());
	}
}
