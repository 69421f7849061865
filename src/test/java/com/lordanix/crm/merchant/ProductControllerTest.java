/*
 * Drives the product pages through MockMvc with a logged-in admin session, then checks the stored
 * rows directly through ProductDao. Requests go through two helpers: model asserts the view name
 * and returns that view's model, and json parses the response body with fastjson. productForm
 * fills the form fields shared by add and edit for store 1, and product finds the one product a
 * store has in a second category. Tests add their own products and read the new ids back from the
 * database, so the later edit, detail and change-record steps depend on the add having succeeded.
 */
package com.lordanix.crm.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.dal.dao.merchant.ProductDao;
import com.lordanix.crm.dal.entity.merchant.Product;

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
 * 商品:新增向导与新增、列表与查询、门店商品、编辑与改价、详情与变更记录、批量新增、待提交商品
 */
public class ProductControllerTest extends ContextTestBase {

	/**
	 * Reads rows without going through the controllers, so assertions see what was actually
	 * persisted.
	 */
	@Autowired
	private ProductDao productDao;

	/**
	 * Fails the test at once if the controller picked another view; the map returned is the model
	 * handed to that view, holding keys such as "page" or "product".
	 */
	private Map<String, Object> model(RequestBuilder request, String viewName) throws Exception {
		return mvc().perform(request).andExpect(view().name(viewName)).andReturn().getModelAndView().getModel();
	}

	/**
	 * Neither status nor view is checked here, so the assertions on "data", "code" or "error"
	 * carry the whole check.
	 */
	private JSONObject json(RequestBuilder request) throws Exception {
		return JSON.parseObject(mvc().perform(request).andReturn().getResponse().getContentAsString());
	}

	/**
	 * Only store and second category are set on the query object; every match is returned, so
	 * callers can also assert an empty result, as batchAdd does for category 18.
	 */
	private List<Product> products(String storeId, String secondCategory) {
		Product query = new Product();
		query.setStoreId(storeId);
		query.setSecondCategory(secondCategory);
		return productDao.selectByProduct(query);
	}

	/** 门店里某二级分类的商品(店内唯一) */
	private Product product(String storeId, String secondCategory) {
		List<Product> products = products(storeId, secondCategory);
		// Both a missing row and a duplicated row fail here, which lets a test prove that a
		// rejected add wrote nothing.
		assertEquals(1, products.size());
		return products.get(0);
	}

	/**
	 * Works for GET and POST builders alike, since both carry the fields as request parameters;
	 * the name, second category, status and both prices vary by test.
	 */
	private static MockHttpServletRequestBuilder productForm(MockHttpServletRequestBuilder request, String name,
			String secondCategory, String status, String clearAmt, String saleAmt) {
		return request.param("storeId", "1").param("firstCategory", "1").param("secondCategory", secondCategory)
				.param("productName", name).param("clearAmt", clearAmt).param("saleAmt", saleAmt)
				.param("marketAmt", "4000").param("canRefund", "1").param("productStatus", status);
	}

	/** 向导、新增、待提交商品、列表、查询、门店商品、编辑表单、编辑、详情、变更记录 */
	@Test
	public void addListEditDetail() throws Exception {
		// The returned session carries the logged-in user, and every request below reuses it.
		MockHttpSession admin = login("admin", "admin123");
		model(get("/product/start").session(admin), "merchant/product/product_add_step01");
		assertEquals("1", model(get("/product/step2").session(admin).param("storeId", "1").param("contractId", "1"),
				"merchant/product/product_add_step02").get("storeId"));
		// A "data" of 1 reports one row added; product("1", "6") then proves it is the only
		// product of category 6 in store 1.
		assertEquals(1, json(productForm(post("/product/add").session(admin), "测试商品6", "6", "1", "3000", "3500")).getIntValue("data"));
		Product added = product("1", "6");
		// The form sends neither owner nor creator, so both values come from the session's user.
		assertEquals("1", added.getBelongUser());
		assertEquals("admin", added.getCreateUser());

		JSONObject shown = json(get("/product/show").session(admin));
		// The test expects the product just added to be the first row of /product/show.
		assertEquals(added.getProductId(), shown.getJSONArray("data").getJSONObject(0).getString("productId"));
		assertEquals("精细洗车-5座", shown.getJSONArray("data").getJSONObject(0).getString("secondCategoryName"));

		List<?> page = (List<?>) model(get("/product/list").session(admin).param("productName", "测试商品6"),
				"merchant/product/product_list").get("page");
		assertEquals(1, page.size());
		assertEquals("京安养车建国路店", ((ProductVo) page.get(0)).getStoreName());
		// the owner typed as a plain phone number, without the picker's brackets
		assertEquals(1, ((List<?>) model(get("/product/list").session(admin).param("productName", "测试商品6")
				.param("belongUserAndUserId", "13800000000"), "merchant/product/product_list").get("page")).size());
		// productStatus is a comma list; the product has status 1, so the "1,2" filter keeps it.
		assertEquals(1, ((List<?>) model(post("/product/query").session(admin).param("productName", "测试商品6")
				.param("storeId", "1").param("productStatus", "1,2"), "merchant/product/product_view").get("page")).size());
		// The same path answers a POST with storeId as JSON, while the GET with productId below
		// renders the edit page.
		JSONObject ofStore = json(post("/product/info").session(admin).param("storeId", "1"));
		assertEquals("0000", ofStore.getString("code"));
		assertTrue(ofStore.getJSONArray("data").size() >= 3);

		String id = added.getProductId();
		ProductVo form = (ProductVo) model(get("/product/info").session(admin).param("productId", id),
				"merchant/product/product_edit").get("product");
		assertEquals("HT-2024-0001", form.getStoreVo().getContractNos());
		// Edit is sent as a GET and redirects to the list on success; of the fields, only the name
		// and the clear amount (3000 to 3200) change.
		mvc().perform(productForm(get("/product/edit").session(admin), "精洗五座", "6", "1", "3200", "3500").param("productId", id))
				.andExpect(redirectedUrl("/product/list"));
		Product edited = productDao.selectById(id);
		assertEquals("精洗五座", edited.getProductName());
		assertEquals(Integer.valueOf(3200), edited.getClearAmt());

		// a session that lost its user still adds, as admin
		admin.removeAttribute("user");
		assertEquals(1, json(productForm(post("/product/add").session(admin), "测试商品5", "5", "1", "3000", "3500")).getIntValue("data"));
		// Category 5 is used so this add does not collide with the category 6 product under the
		// one-per-store rule.
		assertEquals("admin", product("1", "5").getCreateUser());

		assertEquals("精洗五座", ((ProductVo) model(get("/product/detail").session(admin).param("productId", id),
				"merchant/product/product_detail").get("product")).getProductName());
		// Function codes go into a set, so the order and any repeats of the log rows do not
		// matter.
		List<?> logs = (List<?>) model(post("/product/getRecordsByProductId").session(admin).param("objId", id),
				"merchant/common/record_view").get("logPage");
		Set<String> actions = new HashSet<String>();
		for (Object log : logs) {
			actions.add(((SysLogVo) log).getFunCode());
		}
		assertTrue(actions.contains("add") && actions.contains("modify"));
		// Without a productId, detail falls to the error view.
		mvc().perform(get("/product/detail").session(admin)).andExpect(view().name("503.html"));
	}

	/** 审核通过的商品改价:价格不变,状态改为 6(修改申请),等待审批 */
	@Test
	public void priceChangeWaitsForAudit() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// The add's reply is not checked here; product() below fails if the row is missing.
		json(productForm(post("/product/add").session(admin), "测试商品7", "7", "4", "3000", "3500"));
		String id = product("1", "7").getProductId();
		mvc().perform(productForm(get("/product/edit").session(admin), "测试商品7", "7", "4", "5000", "5500").param("productId", id)
				.param("dataFlag", "modifyAmt")).andExpect(redirectedUrl("/product/list"));
		// Reading the row directly shows the new prices 5000 and 5500 were not written, only the
		// status.
		Product changed = productDao.selectById(id);
		assertEquals("6", changed.getProductStatus());
		assertEquals(Integer.valueOf(3000), changed.getClearAmt());
		assertEquals(Integer.valueOf(3500), changed.getSaleAmt());
	}

	/** 同一门店同一二级分类只能有一个商品:新增被拒,编辑回到编辑页并提示 */
	@Test
	public void duplicateProductInStore() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// Store 1 already holds a category 4 product, so the add answers with an "error" text and
		// no data.
		assertEquals("当前门店已存在此商品，请勿重复添加",
				json(productForm(post("/product/add").session(admin), "测试商品4", "4", "1", "3000", "3500")).getString("error"));
		product("1", "4");

		json(productForm(post("/product/add").session(admin), "测试商品9", "9", "1", "3000", "3500"));
		String id = product("1", "9").getProductId();
		// Moving product 9 into category 4 collides; instead of the list, the edit redirects back
		// to its own form with a flash message.
		String message = (String) mvc().perform(productForm(get("/product/edit").session(admin), "测试商品9", "4", "1", "3000", "3500")
				.param("productId", id))
				.andExpect(redirectedUrl("/product/showEdit?productId=" + id)).andExpect(flash().attributeExists("message"))
				.andReturn().getFlashMap().get("message");
		assertTrue(message.contains("普通洗车-5座"));
		// The failed edit kept the product in its old category.
		assertEquals("9", productDao.selectById(id).getSecondCategory());
		// The reloaded form still offers a non-empty list of second categories to choose from.
		Map<String, Object> edit = model(get("/product/showEdit").session(admin).param("productId", id),
				"merchant/product/product_edit");
		assertFalse(((List<?>) edit.get("secondCategory")).isEmpty());
	}

	/** 批量新增:按分类列出表单;结算价元转分,销售价同结算价,市场价为 1.2 倍;已有的二级分类被拒 */
	@Test
	public void batchAdd() throws Exception {
		MockHttpSession admin = login("admin", "admin123");
		// The trailing comma in "2," is part of the request; the form gets one row per second
		// category of first category 2, six here.
		List<?> rows = (List<?>) model(get("/product/batchAdd").session(admin).param("categorys", "2,").param("storeId", "2")
				.param("contractId", "1"), "merchant/product/product_batch_add").get("voList");
		assertEquals(6, rows.size());
		assertEquals("充氮气", ((ProductVo) rows.get(0)).getSecondCategoryName());
		mvc().perform(get("/product/batchAdd").session(admin).param("storeId", "2")).andExpect(view().name("503.html"));

		// Parameters with two values act as parallel columns: row one is category 13 at 35.5, row
		// two category 14 at 120.
		JSONObject saved = json(post("/product/batchAdd").session(admin).param("storeId", "2")
				.param("firstCategory", "2", "2").param("secondCategory", "13", "14")
				.param("secondCategoryDesc", "轮胎安装(普通)", "轮胎安装(18寸以上)").param("clearAmt", "35.5", "120")
				.param("productDesc", "含工时费", "含工时费"));
		assertEquals(1, saved.getIntValue("data"));
		Product tyre = product("2", "13");
		// Yuan become fen: 35.5 gives 3550; the sale amount copies it, and the market amount is
		// 3550 × 1.2 = 4260.
		assertEquals(Integer.valueOf(3550), tyre.getClearAmt());
		assertEquals(Integer.valueOf(3550), tyre.getSaleAmt());
		assertEquals(Integer.valueOf(4260), tyre.getMarketAmt());
		// Neither status "2" nor online flag "-1" is sent; the batch add sets them.
		assertEquals("2", tyre.getProductStatus());
		assertEquals("-1", tyre.getIsOnline());
		// 120 yuan is 12000 fen, so the market amount is 12000 × 1.2 = 14400.
		assertEquals(Integer.valueOf(14400), product("2", "14").getMarketAmt());

		// Category 16 already exists in store 2, so the whole batch is refused.
		JSONObject again = json(post("/product/batchAdd").session(admin).param("storeId", "2")
				.param("firstCategory", "2", "2").param("secondCategory", "18", "16")
				.param("secondCategoryDesc", "轮胎换位", "四轮定位").param("clearAmt", "20", "90"));
		assertEquals("二级分类：四轮定位  已经存在", again.getString("error"));
		// Category 18, from the other row of the refused batch, was not saved either.
		assertTrue(products("2", "18").isEmpty());
	}
}
