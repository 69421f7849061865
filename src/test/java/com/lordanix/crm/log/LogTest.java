/*
 * Tests operation logging at three levels. Merchant service calls must leave add, modify and
 * remove rows that the merchant records query returns. Rows inserted through LogService must come
 * back from /log/list newest first and from /log/query filtered by object. LogService.getLogs must
 * narrow rows by the acting account's data authority. Service-level calls switch identity with
 * actAs, while controller requests carry a session from login.
 */
package com.lordanix.crm.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.biz.service.user.SequenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * 操作日志: LogAspect 记下的修改, /log/list 与 /log/query, 各详情页的变更记录
 */
public class LogTest extends ContextTestBase {

	@Autowired
	private LogService logService;
	@Autowired
	private MerchantService merchantService;
	@Autowired
	private SequenceService sequenceService;

	/**
	 * Both log endpoints render the same view and put rows under "logs". The view-name assertion
	 * runs first, so a wrong page fails there instead of yielding a null list; the cast is
	 * unchecked, so elements are not type-checked here.
	 */
	@SuppressWarnings("unchecked")
	private List<SysLogVo> logs(RequestBuilder request) throws Exception {
		return (List<SysLogVo>) mvc().perform(request).andExpect(view().name("log/list_logs")).andReturn()
				.getModelAndView().getModel().get("logs");
	}

	/** 商户的添加、修改、删除各写一行; 修改行记下变更字段 "名称:旧->新;..." */
	@Test
	public void merchantChangesAreLogged() {
		actAs("admin");
		MerchantVo merchant = new MerchantVo();
		// Takes the next value of the merchant sequence so repeated runs do not reuse an id.
		merchant.setMerchantId(String.valueOf(sequenceService.getSequenceAndIncrement("merchantSequenceID")));
		merchant.setMerchantName("日志测试商户");
		merchant.setMerchantBrandName("日志测试");
		merchant.setMerchantType("1");
		merchant.setProvinceCode("510000");
		merchant.setCityCode("510100");
		assertEquals(1, merchantService.addMerchant(merchant));
		// Reloads the stored merchant before editing, so the modify call is compared against
		// persisted values. Only name and brand name change, which is why the logged diff lists
		// exactly those two fields.
		MerchantVo edited = merchantService.getMerchantById(merchant.getMerchantId());
		edited.setMerchantName("日志测试商户二店");
		edited.setMerchantBrandName("日志测试Plus");
		assertEquals(1, merchantService.modifyMerchant(edited));
		assertEquals(1, merchantService.removeMerchant(merchant.getMerchantId()));

		Map<String, SysLogVo> rows = new HashMap<>();
		// Rows are keyed by funCode; a map size of three means three distinct codes, since
		// duplicate codes would collapse into one entry.
		for (SysLogVo row : merchantService.getRecordsByMerchant(merchant)) {
			rows.put(row.getFunCode(), row);
		}
		assertEquals(3, rows.size());
		// The add row names the merchant as created, while the modify row carries the new name, so
		// logObj reflects the state after each call.
		assertEquals("商户[日志测试商户]", rows.get("add").getLogObj());
		SysLogVo modify = rows.get("modify");
		assertEquals("商户[日志测试商户二店]", modify.getLogObj());
		assertEquals(merchant.getMerchantId(), modify.getLogObjId());
		// Each changed field is written as label:old->new, with entries joined by semicolons in
		// the order shown.
		assertEquals("商户名称:日志测试商户->日志测试商户二店;品牌名称:日志测试->日志测试Plus", modify.getLogField());
		assertEquals("admin", modify.getCreateUser());
		assertEquals("操作成功", modify.getResResult());
		assertEquals("删除", rows.get("remove").getFunName());
	}

	/** 列表为转换后的 VO, 按修改时间倒序; 未给时间的行(如门店交接)由插入补上时间; 对象名按前缀匹配 */
	@Test
	public void listNewestFirstAndQueryByObject() throws Exception {
		actAs("admin");
		logService.addLog(row("门店[测试店]", "T-LOG-1", "admin"));
		// The 5 ms pause gives the second row a later timestamp, so it must come first in the
		// list.
		Thread.sleep(5);
		logService.addLog(row("商品[测试商品]", "T-LOG-2", "admin"));
		MockHttpSession session = login("admin", "admin123");

		List<SysLogVo> all = logs(get("/log/list").session(session).param("pageSize", "50"));
		// Because the cast in logs is unchecked, this instanceof is the real check on the element
		// type.
		assertTrue(all.get(0) instanceof SysLogVo);
		assertEquals("T-LOG-2", all.get(0).getLogObjId());
		// Each row's update time may equal but not exceed the previous row's.
		for (int i = 1; i < all.size(); i++) {
			assertFalse(all.get(i).getUpdateTime().after(all.get(i - 1).getUpdateTime()));
		}

		// An empty pageSize must be tolerated. The prefix "门店" matches "门店[测试店]" from its start,
		// while the later query with the bracketed name alone finds nothing.
		List<SysLogVo> stores = logs(
				post("/log/query").session(session).param("logObj", "门店").param("logObjId", "T-LOG-1").param("pageSize", ""));
		assertEquals(1, stores.size());
		assertEquals("门店[测试店]", stores.get(0).getLogObj());
		// row() sets no times, so this value must come from the insert.
		assertNotNull(stores.get(0).getCreateTime());
		assertEquals(0, logs(post("/log/query").session(session).param("logObj", "测试店")).size());
	}

	/** 数据权限: 总监见全部, 销售只见自己写的, 区域经理见其管辖部门内的人写的 */
	@Test
	public void rowsAreScopedByDataAuthority() {
		actAs("admin");
		// Two rows share one object id, one per creator, so each account's visible set can be
		// compared by creator name.
		logService.addLog(row("门店[权限测试]", "T-AUTH", "sales"));
		logService.addLog(row("门店[权限测试]", "T-AUTH", "admin"));
		assertEquals(Arrays.asList("admin", "sales"), creatorsSeenBy("admin"));
		assertEquals(Arrays.asList("sales"), creatorsSeenBy("sales"));
		// The seeded leader account sees the sales row but not admin's.
		assertEquals(Arrays.asList("sales"), creatorsSeenBy("leader"));
	}

	private List<String> creatorsSeenBy(String account) {
		actAs(account);
		SysLogVo filter = new SysLogVo();
		filter.setLogObjId("T-AUTH");
		List<String> creators = new ArrayList<>();
		for (SysLogVo row : logService.getLogs(filter)) {
			creators.add(row.getCreateUser());
		}
		// Sorted so the assertion does not depend on query order; the acting account is left
		// switched after the call.
		Collections.sort(creators);
		return creators;
	}

	/**
	 * Builds a row with no times set, tagged as a store handover, for direct insertion through
	 * LogService.
	 */
	private static SysLogVo row(String logObj, String logObjId, String account) {
		SysLogVo vo = new SysLogVo();
		vo.setLogName("DML日志");
		vo.setFunCode("handover");
		vo.setFunName("交接门店");
		vo.setLogObj(logObj);
		vo.setLogObjId(logObjId);
		vo.setCreateUser(account);
		vo.setUpdateUser(account);
		return vo;
	}
}
