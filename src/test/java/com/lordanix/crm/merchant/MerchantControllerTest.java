/*
 * Exercises the merchant controller end to end with an admin session. It checks JSON replies and
 * rendered models, then confirms the effects through MerchantService, its merchant cache and
 * MerchantDao. One test covers validation, adding, listing, querying, editing and name lookup,
 * another covers the soft delete and its three change-log rows, and a third covers the stores
 * listed for seeded merchant 1. merchantForm is a package-visible static builder for a complete
 * add or edit form.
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
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.dal.dao.merchant.MerchantDao;

import java.util.Arrays;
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
 * 商户:列表与查询、新增、编辑、删除、商户的门店、变更记录、名称联想
 */
public class MerchantControllerTest extends ContextTestBase {

	@Autowired
	private MerchantService merchantService;
	@Autowired
	private MerchantDao merchantDao;

	/**
	 * Asserts the view name first, so a wrong page fails before the model is read.
	 */
	private Map<String, Object> model(RequestBuilder request, String viewName) throws Exception {
		return mvc().perform(request).andExpect(view().name(viewName)).andReturn().getModelAndView().getModel();
	}

	/**
	 * No status check: results are read from the code, data or error keys of the body.
	 */
	private JSONObject json(RequestBuilder request) throws Exception {
		return JSON.parseObject(mvc().perform(request).andReturn().getResponse().getContentAsString());
	}

	/**
	 * Supplies every field the add validation needs; edit requests reuse it and append merchantId.
	 */
	static MockHttpServletRequestBuilder merchantForm(MockHttpServletRequestBuilder request, String name) {
		return request.param("merchantName", name).param("bizLicense", "330106000009999").param("address", "文三路1号")
				.param("provinceCode", "330000").param("cityCode", "330100").param("area", "330106")
				.param("merchantType", "1").param("lawPersonType", "1531");
	}

	/** 新增(含校验)、列表、查询("-1" 为未选)、编辑表单、编辑、名称联想、新增表单 */
	@Test
	public void addFindEdit() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// A form with only a name fails validation with code -1 and an error text, not an
		// exception.
		JSONObject invalid = json(post("/merchant/addMerchant").session(admin).param("merchantName", "缺字段商户"));
		assertEquals(-1, invalid.getIntValue("code"));
		assertNotNull(invalid.getString("error"));

		// data is 1 on a successful add.
		assertEquals(1, json(merchantForm(post("/merchant/addMerchant").session(admin), "西湖车行")).getIntValue("data"));
		List<?> page = (List<?>) model(get("/merchant/list").session(admin).param("merchantName", "西湖车行"),
				"merchant/merchant/merchant_list").get("page");
		assertEquals(1, page.size());
		MerchantVo found = (MerchantVo) page.get(0);
		// The creator comes from the logged-in account, and belongUser "1" is set on the server
		// because the form does not send it.
		assertEquals("admin", merchantDao.selectById(found.getMerchantId()).getCreateUser());
		assertEquals("1", merchantDao.selectById(found.getMerchantId()).getBelongUser());

		Map<String, Object> query = model(post("/merchant/query").session(admin).param("merchantName", "西湖车行")
				.param("provinceCode", "-1").param("cityCode", "-1").param("area", "-1"), "merchant/merchant/merchant_view");
		assertEquals(1, ((List<?>) query.get("page")).size());
		// The query view also needs level in its model, besides the page.
		assertNotNull(query.get("level"));

		Map<String, Object> edit = model(get("/merchant/info").session(admin).param("merchantId", found.getMerchantId()),
				"merchant/merchant/merchant_edit");
		assertEquals("西湖车行", ((MerchantVo) edit.get("merchantVo")).getMerchantName());
		assertNotNull(edit.get("provinces"));

		MockHttpServletRequestBuilder change = merchantForm(post("/merchant/edit").session(admin), "西湖车行总店")
				.param("merchantId", found.getMerchantId());
		assertEquals(1, json(change).getIntValue("data"));
		// Checks both the service read and the cache, so the edit must refresh the cached entry as
		// well as the row.
		assertEquals("西湖车行总店", merchantService.getMerchantById(found.getMerchantId()).getMerchantName());
		assertEquals("西湖车行总店", merchantService.getMerchantCache().get(found.getMerchantId()).getMerchantName());

		// The lookup matches part of the name, so the old name still finds the renamed merchant.
		JSONObject names = json(get("/merchant/merchants").session(admin).param("merchantName", "西湖车行"));
		assertEquals("西湖车行总店", names.getJSONArray("data").getJSONObject(0).getString("merchantName"));
		assertEquals("未查找到数据", json(get("/merchant/merchants").session(admin).param("merchantName", "无此商户")).getString("error"));

		// The add form needs channel in its model.
		assertNotNull(model(get("/merchant/forward").session(admin), "merchant/merchant/merchant_add").get("channel"));
	}

	/** 删除为软删除:行仍可读,列表与缓存里没有了;变更记录有新增、修改、删除三行;空 id 进错误页 */
	@Test
	public void removeAndRecords() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		json(merchantForm(post("/merchant/addMerchant").session(admin), "待删车行"));
		// Looks up the new id by name, since the add reply carries only 1.
		String id = merchantService.getByMerchantName("待删车行").get(0).getMerchantId();
		json(merchantForm(post("/merchant/edit").session(admin), "待删车行").param("merchantId", id).param("address", "新地址"));

		// Delete answers with a redirect to the list, not JSON.
		mvc().perform(get("/merchant/del").session(admin).param("merchantId", id)).andExpect(redirectedUrl("/merchant/list"));
		// The row can still be read, with its status field set to "00".
		assertEquals("00", merchantDao.selectById(id).getStoreStatues());
		assertTrue(merchantService.getByMerchantName("待删车行").isEmpty());
		// The deleted merchant is also gone from the cache.
		assertNull(merchantService.getMerchantCache().get(id));

		List<?> logs = (List<?>) model(post("/merchant/getRecordsByMerchantId").session(admin).param("objId", id),
				"merchant/common/record_view").get("logPage");
		// Exactly three rows, one each for add, edit and delete, all under the unchanged name
		// because the edit keeps it.
		assertEquals(3, logs.size());
		Set<String> actions = new HashSet<String>();
		for (Object log : logs) {
			actions.add(((SysLogVo) log).getFunCode());
			assertEquals("商户[待删车行]", ((SysLogVo) log).getLogObj());
		}
		assertEquals(new HashSet<String>(Arrays.asList("add", "modify", "remove")), actions);

		// Without merchantId, both del and info render the 503.html error view.
		mvc().perform(get("/merchant/del").session(admin)).andExpect(view().name("503.html"));
		mvc().perform(get("/merchant/info").session(admin)).andExpect(view().name("503.html"));
	}

	/** 商户的门店:带所属人姓名 */
	@Test
	public void storesOfMerchant() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// Seeded merchant 1 must have stores; every listed store belongs to it and carries a
		// non-null name.
		List<?> stores = (List<?>) model(post("/merchant/getStoresByMerchantId").session(admin).param("objId", "1"),
				"merchant/merchant/store_view").get("storePage");
		assertFalse(stores.isEmpty());
		for (Object store : stores) {
			assertEquals("1", ((StoreVo) store).getMerchantId());
			assertNotNull(((StoreVo) store).getName());
		}
	}
}
