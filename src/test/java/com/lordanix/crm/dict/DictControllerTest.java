/*
 * Exercises the /dict endpoints over HTTP as the signed-in admin. Each test calls a URL through
 * call, which requires status 200 and parses the JSON body, and codes turns a successful result's
 * data array into its list of contextCode values. The place chain is checked from province to city
 * to district, and empty lookups must come back as success false with a message rather than as an
 * HTTP error. The last test also calls the service and DAO beans directly.
 */
package com.lordanix.crm.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.dal.dao.dict.DictDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * 数据字典查询 /dict/*: 省 -> 市 -> 区, 其余字典类型, 无数据时的失败结果
 */
public class DictControllerTest extends ContextTestBase {

	@Autowired
	private DictService dictService;
	@Autowired
	private DictDao dictDao;

	private MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		// This runs before each test, so every test gets a fresh session from the real login form.
		session = login("admin", "admin123");
	}

	private JSONObject call(String url) throws Exception {
		// The body is read explicitly as UTF-8 so that the Chinese error messages compare
		// correctly.
		return JSON.parseObject(mvc().perform(get(url).session(session)).andExpect(status().isOk()).andReturn()
				.getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	private static List<String> codes(JSONObject result) {
		// It fails, with the whole JSON as the message, when success is false, so codes cannot be
		// used on the failure results checked below.
		assertTrue(result.toJSONString(), result.getBooleanValue("success"));
		List<String> codes = new ArrayList<>();
		for (Object dict : result.getJSONArray("data")) {
			codes.add(((JSONObject) dict).getString("contextCode"));
		}
		return codes;
	}

	@Test
	public void provincesThenCitiesThenAreas() throws Exception {
		assertTrue(codes(call("/dict/parents?dataType=LOCATION")).containsAll(Arrays.asList("110000", "510000")));
		// The test expects exactly one city, 510100, under 510000, and exactly four districts
		// under that city in the listed order.
		assertEquals(Arrays.asList("510100"), codes(call("/dict/cities?provinceCode=510000")));
		assertEquals(Arrays.asList("510104", "510105", "510106", "510107"),
				codes(call("/dict/children?dataType=LOCATION&parentCode=510100")));
	}

	@Test
	public void nothingMatchedIsAFailure() throws Exception {
		JSONObject cities = call("/dict/cities?provinceCode=999999");
		assertFalse(cities.getBooleanValue("success"));
		assertEquals("未找到市信息，请确认省code是否正确", cities.getString("error"));
		JSONObject dicts = call("/dict/dicts?dataType=NO_SUCH_TYPE");
		assertFalse(dicts.getBooleanValue("success"));
		assertEquals("未查到数据字典，请确认数据类型", dicts.getString("error"));
	}

	/** 职位按 PositionEnum 顺序; 商品二级分类带备注; 按编码取单条(商品分类 / 地区) */
	@Test
	public void otherTypesAndSingleLookups() throws Exception {
		assertEquals(Arrays.asList("29", "30", "31", "32", "33"), codes(call("/dict/dicts?dataType=POSITION")));
		JSONObject children = call("/dict/children?dataType=PRODUCT_CATEGORY&parentCode=0400");
		assertEquals("0401", codes(children).get(0));
		assertFalse(children.getJSONArray("data").getJSONObject(0).getString("remarks").isEmpty());
		assertEquals("换轮毂", dictService.getDictByContextCode("0401").getContextDesc());
		assertEquals("锦江区", dictDao.getDictByCode("510104").getContextDesc());
	}
}
