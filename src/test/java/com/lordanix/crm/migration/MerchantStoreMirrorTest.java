/*
 * Calls MerchantService and StoreService directly, without controllers, and checks both databases
 * through the crm and q templates of MigrationTestBase. Each test takes an id five above the
 * current sequence with nextId and sets it on the VO as the controllers would. It then checks the
 * Q row under that pkid, the CRM row under the same id, and that the sequence was moved up to the
 * id. Failure cases plant a clashing row in one database first, then check that the other database
 * stayed unchanged or that the failure reached the caller.
 */
package com.lordanix.crm.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.biz.service.merchant.StoreService;

/**
 * MerchantAspect and StoreAspect: each merchant and store write lands in q_merchant / q_store
 * first, with the CRM id equal to the Q pkid.
 */
public class MerchantStoreMirrorTest extends MigrationTestBase {

	@Autowired
	private MerchantService merchantService;

	@Autowired
	private StoreService storeService;

	/**
	 * The id is bound as a string, since the CRM id columns are compared with String.valueOf(id).
	 */
	private String crmValue(String sql, Object id) {
		return crm.queryForObject(sql, String.class, String.valueOf(id));
	}

	/** As MerchantController: the id is taken from merchantSequenceID before the call. */
	private int addMerchant(int id, String name) {
		// Fills only the fields a merchant add needs: type, Beijing location and a legal person.
		MerchantVo vo = new MerchantVo();
		vo.setMerchantId(String.valueOf(id));
		vo.setMerchantName(name);
		vo.setMerchantType("2");
		vo.setProvinceCode("110000");
		vo.setCityCode("110100");
		vo.setArea("110105");
		vo.setLawPerson("王法人");
		return merchantService.addMerchant(vo);
	}

	@Test
	public void addMerchantWritesTheQRowWithTheSameIdAndMovesTheSequence() {
		int id = nextId("merchantSequenceID");
		assertEquals(1, addMerchant(id, "迁移商户"));
		assertEquals("迁移商户", qValue("name", "q_merchant", id, String.class));
		// createby 1 is admin's user id, set by actAs("admin") in the base class.
		assertEquals(Integer.valueOf(1), qValue("createby", "q_merchant", id, Integer.class));
		assertEquals("迁移商户", crmValue("select MERCHANT_NAME from t_merchant_info where MERCHANT_ID = ?", id));
		// After the add the sequence stands exactly at the chosen id.
		assertEquals(id, seq("merchantSequenceID"));
	}

	@Test
	public void modifyAndRemoveMerchant() {
		int id = nextId("merchantSequenceID");
		addMerchant(id, "迁移商户二");
		MerchantVo vo = new MerchantVo();
		vo.setMerchantId(String.valueOf(id));
		vo.setMerchantName("迁移商户贰");
		assertEquals(1, merchantService.modifyMerchant(vo));
		assertEquals("迁移商户贰", qValue("name", "q_merchant", id, String.class));
		assertEquals("迁移商户贰", crmValue("select MERCHANT_NAME from t_merchant_info where MERCHANT_ID = ?", id));

		// Removal deletes the Q row outright, while the CRM row stays with status "00".
		assertEquals(1, merchantService.removeMerchant(String.valueOf(id)));
		assertEquals(0, qCount("q_merchant", id));
		assertEquals("00", crmValue("select STORE_STATUES from t_merchant_info where MERCHANT_ID = ?", id));
	}

	@Test
	public void modifyMerchantMissingInQLeavesTheCrmUntouched() {
		int id = nextId("merchantSequenceID");
		addMerchant(id, "迁移商户三");
		// The Q row is removed behind the service's back; the modify then returns 0 and the CRM
		// name is unchanged.
		q.update("delete from q_merchant where pkid = ?", id);
		MerchantVo vo = new MerchantVo();
		vo.setMerchantId(String.valueOf(id));
		vo.setMerchantName("不会改");
		assertEquals(0, merchantService.modifyMerchant(vo));
		assertEquals("迁移商户三", crmValue("select MERCHANT_NAME from t_merchant_info where MERCHANT_ID = ?", id));
	}

	/** As StoreController.addStore: the id is taken from storeSequenceID; 110100 is 北京市 (area 010). */
	private StoreVo store(int id, String name) {
		StoreVo vo = new StoreVo();
		vo.setStoreId(String.valueOf(id));
		vo.setStoreName(name);
		vo.setMerchantId("1");
		vo.setProvinceCode("110000");
		vo.setCityCode("110100");
		vo.setArea("110105");
		vo.setAddress("朝阳路9号");
		vo.setHeader("迁移店长");
		vo.setTelephone("13900000888");
		return vo;
	}

	private String crmStore(String column, int id) {
		// The column is joined into the SQL; callers pass fixed column names only.
		return crmValue("select " + column + " from t_store where STORE_ID = ?", id);
	}

	@Test
	public void addStoreWritesTheQRowWithTheSameIdAndMovesTheSequence() {
		int id = nextId("storeSequenceID");
		assertEquals(1, storeService.addStore(store(id, "迁移门店")));
		assertEquals("迁移门店", qValue("storename", "q_store", id, String.class));
		// The Q store number starts with "010", the area code of the city; the owner is admin, id
		// 1, and Q status starts at 0.
		assertEquals("010", qValue("storeno", "q_store", id, String.class).substring(0, 3));
		assertEquals(Integer.valueOf(1), qValue("owner", "q_store", id, Integer.class));
		assertEquals(Integer.valueOf(0), qValue("status", "q_store", id, Integer.class));
		assertEquals("迁移门店", crmStore("STORE_NAME", id));
		// The ID column holds the same value as STORE_ID.
		assertEquals(String.valueOf(id), crmStore("ID", id));
		assertEquals(id, seq("storeSequenceID"));
	}

	@Test
	public void addStoreWhoseQInsertFailsLeavesTheCrmUntouched() {
		// Adding 500 keeps this id clear of the ids other tests take; the planted q_store row with
		// that pkid makes the Q insert fail.
		int id = nextId("storeSequenceID") + 500;
		q.update("insert into q_store (pkid, storename) values (?, 'taken')", id);
		assertEquals(0, storeService.addStore(store(id, "迁移门店被拒")));
		assertEquals(Integer.valueOf(0), crm.queryForObject("select count(*) from t_store where STORE_ID = ?",
				Integer.class, String.valueOf(id)));
	}

	/** The store's own write fails after its Q row: the caller is told, and the sequence stays. */
	@Test
	public void addStoreWhoseSafetyRowFailsIsNotReportedAsDone() {
		int id = nextId("storeSequenceID");
		// Plants a safety row at the id the safety sequence hands out next (current value + 1), so
		// the store's bank row clashes after the Q and store rows are written.
		crm.update("insert into t_store_safety (STORE_SAFETY_ID, STORE_ID) values (?, '0')",
				String.valueOf(seq("storeSafetySequenceID") + 1));
		StoreVo vo = store(id, "迁移门店结算失败");
		vo.setStoreSafetyVoList(Collections.singletonList(new StoreSafetyVo()));
		try {
			storeService.addStore(vo);
			// Reached only if addStore returns instead of throwing IllegalStateException.
			fail();
		} catch (IllegalStateException expected) {
		}
		// nextId added 5, so id - 5 is the sequence value from before the test: the failed add did
		// not move it.
		assertEquals(id - 5, seq("storeSequenceID"));
	}

	/** A linked contract gets the store's head as its store owner. */
	@Test
	public void addStoreWithAContractFillsItsStoreOwner() {
		int id = nextId("storeSequenceID");
		// A Q contract with the store's id as pkid, linked through contractIds, receives the
		// store's head as storeowner.
		q.update("insert into q_contract (pkid) values (?)", id);
		StoreVo vo = store(id, "迁移门店合同");
		vo.setContractIds(String.valueOf(id));
		assertEquals(1, storeService.addStore(vo));
		assertEquals("迁移店长", qValue("storeowner", "q_contract", id, String.class));
	}

	@Test
	public void modifyAndRemoveStore() {
		int id = nextId("storeSequenceID");
		storeService.addStore(store(id, "迁移门店二"));
		assertEquals(1, storeService.modifyStore(store(id, "迁移门店贰")));
		assertEquals("迁移门店贰", qValue("storename", "q_store", id, String.class));
		assertEquals("迁移门店贰", crmStore("STORE_NAME", id));

		assertEquals(1, storeService.remove(String.valueOf(id)));
		assertEquals(0, qCount("q_store", id));
		// The CRM keeps the removed store with STATUS "00" while its Q row is deleted.
		assertEquals("00", crmStore("STATUS", id));
	}

	/** Handover sets the Q owner; the CRM audit states 1,2 -> Q 0, 4 -> 2. */
	@Test
	public void handoverAndStatus() {
		int id = nextId("storeSequenceID");
		storeService.addStore(store(id, "迁移门店三"));
		assertEquals(1, storeService.handoverStore(new String[] { String.valueOf(id) }, "101"));
		assertEquals(Integer.valueOf(101), qValue("owner", "q_store", id, Integer.class));
		assertEquals("101", crmStore("BELONG_USER", id));
		// a store without its Q row: the Q batch is undone and reports 0, so the CRM stays too
		int qless = id + 1;
		storeService.addStore(store(qless, "迁移门店四"));
		q.update("delete from q_store where pkid = ?", qless);
		// Store id would succeed alone, but the whole batch reports 0 and its owner stays 101 in
		// both databases.
		assertEquals(0, storeService.handoverStore(new String[] { String.valueOf(id), String.valueOf(qless) }, "102"));
		assertEquals(Integer.valueOf(101), qValue("owner", "q_store", id, Integer.class));
		assertEquals("101", crmStore("BELONG_USER", id));

		StoreVo status = new StoreVo();
		status.setStoreId(String.valueOf(id));
		status.setStoreStatus("4");
		// The CRM keeps status "4" while Q gets 2, so the two status columns use different codes.
		assertEquals(1, storeService.updateStoreStatus(status));
		assertEquals(Integer.valueOf(2), qValue("status", "q_store", id, Integer.class));
		assertEquals("4", crmStore("STORE_STATUS", id));
	}
}
