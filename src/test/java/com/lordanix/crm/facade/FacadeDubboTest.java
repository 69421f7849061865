/*
 * Calls the store and product facades through Dubbo references built in the test, as another
 * system would, and checks both the returned Result objects and the rows they change. Before the
 * first test it inserts two stores, 9601 with a safety row and 9602 without one, into the main
 * database and matching legacy rows into the Q database. It then caches the references in static
 * fields so later tests reuse them. Failures are checked as codes inside Result objects: -1002 for
 * a missing or refused record, and -1003 once a one-time update has already been used.
 */
package com.lordanix.crm.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.facade.base.BaseResult;
import com.lordanix.crm.facade.base.BatchResult;
import com.lordanix.crm.facade.base.RemoteProjectEnum;
import com.lordanix.crm.facade.base.Result;
import com.lordanix.crm.facade.product.entity.ProductCategoryRo;
import com.lordanix.crm.facade.product.service.ProductFacade;
import com.lordanix.crm.facade.store.entity.CodeDescRo;
import com.lordanix.crm.facade.store.entity.StoreRo;
import com.lordanix.crm.facade.store.entity.StoreSafetyRo;
import com.lordanix.crm.facade.store.service.StoreFacade;

import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Title  :对外接口(门店、商品)，经真实的 Dubbo 引用调用，如其他系统一样。
 * 只读调用用种子门店 1；会改数据的规则用本类自建的门店 9601(已审核)和 9602(新单)。
 */
public class FacadeDubboTest extends ContextTestBase {

	private static final RemoteProjectEnum OMS = RemoteProjectEnum.OMS;

	/**
	 * These fields are static so the references survive across test instances, since JUnit creates
	 * a new instance for each test and referOnce uses the null check on this field to run its
	 * setup once per run.
	 */
	private static StoreFacade storeFacade;

	private static ProductFacade productFacade;

	@Autowired
	private DataSource dataSource;

	/**
	 * This is the legacy Q database bean, used only to add q_store rows for the two test stores.
	 */
	@Resource(name = "qDataSource")
	private DataSource qDataSource;

	@Before
	public void referOnce() {
		// The inserts and lookups run only once per run, because otherwise the fixed ids 9601 and
		// 9602 would be inserted again before every test.
		if (storeFacade == null) {
			new JdbcTemplate(dataSource).batchUpdate(
					"INSERT INTO t_store (STORE_ID, STORE_NAME, STORE_CODE, PROVINCE_CODE, CITY_CODE, AREA, IS_ONLINE, STORE_STATUS,"
							+ " BELONG_USER, TEL) VALUES ('9601', '接口测试店', 'T9601', '110000', '110100', '110108', '1', '4', '1', '139'),"
							+ " ('9602', '接口新单店', 'T9602', '110000', '110100', '110108', '0', '2', '1', '139')",
					"INSERT INTO t_store_safety (STORE_SAFETY_ID, STORE_ID, PAY_WAY, BANK_CODE, PAY_ACCOUNT)"
							+ " VALUES ('9601', '9601', '1', '40', '6214000000009601')");
			// as every store of the program, they have their legacy Q rows
			new JdbcTemplate(qDataSource).update("INSERT INTO q_store (pkid, storename) VALUES (9601, '接口测试店'), (9602, '接口新单店')");
			storeFacade = refer(StoreFacade.class);
			productFacade = refer(ProductFacade.class);
		}
	}

	/**
	 * Builds a direct point-to-point reference to the local provider on the port given by the
	 * dubbo.port system property, under application name oms, with a 10000 ms timeout, and get()
	 * creates the proxy.
	 */
	private static <T> T refer(Class<T> type) {
		ReferenceConfig<T> reference = new ReferenceConfig<>();
		reference.setApplication(new ApplicationConfig("oms"));
		reference.setInterface(type);
		reference.setUrl("dubbo://127.0.0.1:" + System.getProperty("dubbo.port"));
		reference.setTimeout(10000);
		return reference.get();
	}

	/**
	 * Checks both the fail flag and the exact code, so a failure with a different code, such as
	 * -1003 where -1002 is expected, still fails the test.
	 */
	private static void assertFail(int code, BaseResult result) {
		assertTrue(result.isFail());
		assertEquals(code, result.getCode());
	}

	/**
	 * Reads a store back and fails with the Result's error text when the lookup does not succeed.
	 */
	private static StoreRo store(String storeId) {
		Result<StoreRo> result = storeFacade.getStoreByStoreId(storeId, OMS);
		assertTrue(result.getError(), result.isSuccess());
		return result.getData();
	}

	@Test
	public void getStoreByStoreIdJoinsSafetyAndOwner() {
		StoreRo store = store("1");
		assertEquals("0100000W", store.getStoreCode());
		assertEquals("建设银行北京建国路支行", store.getBankBranch());
		assertEquals("管理员", store.getBelongUserName());
		// a store without a safety row, and an unknown one
		assertFail(-1002, storeFacade.getStoreByStoreId("9602", OMS));
		assertFail(-1002, storeFacade.getStoreByStoreId("0", OMS));
	}

	@Test
	public void getStoreSafetyByStoreIdNamesTheBank() {
		assertEquals("6217000010000000001", storeFacade.getStoreSafetyByStoreId("1", OMS).getData().getPayAccount());
		// no bank name stored: taken from the BANK_CODE dictionary
		assertEquals("招商银行", storeFacade.getStoreSafetyByStoreId("9601", OMS).getData().getBankName());
	}

	@Test
	public void getStoreByStoreCodeAndByArea() {
		assertEquals("1", storeFacade.getStoreByStoreCode("0100000W", OMS).getData().getStoreId());
		assertFail(-1002, storeFacade.getStoreByStoreCode("NONE", OMS));
		// An area alone or a category alone finds a store, but the pair 110105 with category 2
		// matches none and fails.
		assertEquals("1", storeFacade.getStoreByAreaOrCategory("110105", null, OMS).getData().getStoreId());
		assertEquals("2", storeFacade.getStoreByAreaOrCategory(null, "2", OMS).getData().getStoreId());
		assertFail(-1002, storeFacade.getStoreByAreaOrCategory("110105", "2", OMS));
	}

	@Test
	public void getStoreProductCategoryOrAllCategory() {
		BatchResult<ProductCategoryRo> ofStore = storeFacade.getStoreProductCategoryOrAllCategory("1", OMS);
		assertEquals(2, ofStore.getData().size());
		for (ProductCategoryRo group : ofStore.getData()) {
			String second = group.getSecondProductCategory().get(0).getCategoryDesc();
			// Store 1 has two first categories, and the group with id 1 must list 普通洗车-5座 first,
			// while the other group must list 更换机油、机滤 first.
			assertEquals("1".equals(group.getFirstProductCategory().getCategoryId()) ? "普通洗车-5座" : "更换机油、机滤", second);
		}
		assertFail(-1002, storeFacade.getStoreProductCategoryOrAllCategory("9602", OMS));
		// null: the whole dictionary tree, five first categories
		assertEquals(5, storeFacade.getStoreProductCategoryOrAllCategory(null, OMS).getData().size());
	}

	@Test
	public void updateStoreStatusOnlyForAnAuditedStore() {
		// Store 9601 was inserted with status 4 and online flag 1, so taking it offline succeeds.
		// Store 9602, with status 2, cannot go online, and the value 2 is refused.
		assertTrue(storeFacade.updateStoreStatus("9601", "0", OMS).isSuccess());
		assertEquals("0", store("9601").getIsOnline());
		assertEquals("审批不通过的门店不能上线", storeFacade.updateStoreStatus("9602", "1", OMS).getError());
		assertTrue(storeFacade.updateStoreStatus("9601", "2", OMS).isFail());
		// an unknown store, or no caller, is a failure Result, not an exception
		assertTrue(storeFacade.updateStoreStatus("0", "1", OMS).isFail());
		assertTrue(storeFacade.updateStoreStatus("9601", "1", null).isFail());
	}

	@Test
	public void updatePositionRefusesBadCoordinates() {
		// The coordinates are stored as the exact strings sent, and a non-numeric value, an empty
		// value or an unknown store is refused.
		assertTrue(storeFacade.updatePosition("9601", "116.3", "39.98", OMS).isSuccess());
		StoreRo store = store("9601");
		assertEquals("116.3", store.getStoreLat());
		assertEquals("39.98", store.getStoreLng());
		assertEquals("纬度应为数字", storeFacade.updatePosition("9601", "东经", "39.98", OMS).getError());
		assertTrue(storeFacade.updatePosition("9601", "116.3", "", OMS).isFail());
		assertTrue(storeFacade.updatePosition("0", "116.3", "39.98", OMS).isFail());
	}

	@Test
	public void updateStoreWithoutSafetyInfo() {
		StoreRo ro = new StoreRo();
		ro.setStoreId("9601");
		// Full-width colons in the input come back as 08:30. Tel is not sent, so it reads back as
		// an empty string even though the row was inserted with 139. A blank telephone is then
		// refused with -1002.
		ro.setBizStartTime("08：30");
		ro.setBizEndTime("21：00");
		ro.setTelephone("010-62000001");
		assertEquals(Integer.valueOf(1), storeFacade.updateStoreWithoutSafetyInfo(ro, OMS).getData());
		StoreRo store = store("9601");
		assertEquals("08:30", store.getBizStartTime());
		assertEquals("010-62000001", store.getTelephone());
		assertEquals("", store.getTel());
		ro.setTelephone(" ");
		assertFail(-1002, storeFacade.updateStoreWithoutSafetyInfo(ro, OMS));
	}

	@Test
	public void updateStoreAddressOnlyOnce() {
		StoreRo ro = new StoreRo();
		ro.setStoreId("9601");
		ro.setProvinceCode("110000");
		ro.setCityCode("110100");
		ro.setArea("110108");
		ro.setAddress("中关村大街1号");
		ro.setStoreLat("116.31");
		// A latitude without a longitude is refused before anything is written, so the address is
		// still updatable afterwards and the check returns 1.
		assertFail(-1002, storeFacade.updateStoreAddress(ro, OMS));
		ro.setStoreLng("39.98");
		assertEquals(Integer.valueOf(1), storeFacade.couldUpdateStoreAddressInfo("9601").getData());
		assertEquals(Integer.valueOf(1), storeFacade.updateStoreAddress(ro, OMS).getData());
		assertEquals("中关村大街1号", store("9601").getAddress());
		// After one successful change, both the check and a repeated update fail with -1003.
		assertFail(-1003, storeFacade.couldUpdateStoreAddressInfo("9601"));
		assertFail(-1003, storeFacade.updateStoreAddress(ro, OMS));
	}

	@Test
	public void updateStoreSafetyInfoOnlyOnce() {
		StoreSafetyRo ro = new StoreSafetyRo();
		ro.setStoreId("9601");
		ro.setBankCode("44");
		ro.setProvinceCode("110000");
		ro.setCityCode("110100");
		ro.setBankBranch("北京银行中关村支行");
		ro.setPayAccount("6229000000009601");
		// bank code 44 (其他银行) needs the bank's name
		assertFail(-1002, storeFacade.updateStoreSafetyInfo(ro, OMS));
		ro.setBankName("北京银行");
		assertEquals(Integer.valueOf(1), storeFacade.couldUpdateStoreSafetyInfo("9601", OMS).getData());
		assertEquals(Integer.valueOf(1), storeFacade.updateStoreSafetyInfo(ro, OMS).getData());
		assertEquals("北京银行", storeFacade.getStoreSafetyByStoreId("9601", OMS).getData().getBankName());
		assertFail(-1003, storeFacade.couldUpdateStoreSafetyInfo("9601", OMS));
		assertFail(-1003, storeFacade.updateStoreSafetyInfo(ro, OMS));
		// Store 9602 has no safety row, so it fails with -1002, not -1003.
		assertFail(-1002, storeFacade.couldUpdateStoreSafetyInfo("9602", OMS));
	}

	@Test
	public void banksAndPlaces() {
		// The test depends on list order, because it expects the first bank listed and the first
		// province for code 0 to be the ones shown.
		assertEquals("建设银行", storeFacade.getBankList().getData().get(0).getDesc());
		CodeDescRo province = storeFacade.getProvinceOrCityList("0").getData().get(0);
		assertEquals("110000 北京市", province.getCode() + " " + province.getDesc());
		assertEquals("110100", storeFacade.getProvinceOrCityList("110000").getData().get(0).getCode());
		assertFail(-1002, storeFacade.getProvinceOrCityList("999999"));
		assertEquals("朝阳区", storeFacade.getDescByCode("110105").getData().getDesc());
		assertFail(-1002, storeFacade.getDescByCode("999999"));
	}

	@Test
	public void updateProductStatus() {
		// The caller SHOP is written into UPDATE_USER, so the enum name records who changed the
		// row, while an unknown product or a non-numeric status fails.
		assertTrue(productFacade.updateProductStatus("903", "0", RemoteProjectEnum.SHOP).isSuccess());
		Map<String, Object> row = new JdbcTemplate(dataSource)
				.queryForMap("SELECT IS_ONLINE, UPDATE_USER FROM t_product WHERE PRODUCT_ID = '903'");
		assertEquals("0", row.get("IS_ONLINE"));
		assertEquals("SHOP", row.get("UPDATE_USER"));
		assertTrue(productFacade.updateProductStatus("0", "1", OMS).isFail());
		assertTrue(productFacade.updateProductStatus("903", "on", OMS).isFail());
	}

	@Test
	public void getProductClearAmtByStoreCodeAndCategory() {
		// Store 0100000W with category 4 yields 2000, while category 16 has no amount and fails
		// with -1002.
		assertEquals(Double.valueOf(2000), productFacade.getProductClearAmt("0100000W", "4", OMS).getData());
		assertFail(-1002, productFacade.getProductClearAmt("0100000W", "16", OMS));
	}
}
