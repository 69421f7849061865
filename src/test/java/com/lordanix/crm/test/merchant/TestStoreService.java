/*
 * Exercises StoreService by cloning a store under a new sequence id, listing stores for a
 * merchant, and handing stores over to another user, printing the results.
 */
package com.lordanix.crm.test.merchant;

import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.test.BaseTest;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 网点操作
 */
public class TestStoreService extends BaseTest {

	@Autowired
	private StoreService storeService;
	
	@Autowired
	private SequenceService sequenceService;
	
	public void testModifyStore() {
		StoreVo vo = storeService.getStore("1614");
		vo.setStoreName("翠苑一区店2");
	}

	@Test
	public void testAddStore() {
		// Store 1301 serves as a template: its store id, row id and safety list are cleared, and a
		// fresh id from storeSequenceID is set, so the copy is saved as a new store.
		StoreVo vo = storeService.getStore("1301");
		vo.setStoreId(null);
		vo.setId(null);
		vo.setStoreSafetyVoList(null);
		String storeId = sequenceService.getSequenceAndIncrement("storeSequenceID") + "";
		vo.setStoreId(storeId);
		vo.setStoreName("哇哈哈哈哈哈哈哈");
		vo.setDetailPhotoPath("http://www.baidu.com");
		storeService.addStore(vo);
		System.out.println(vo.getStoreCode());
	}
	
	@Test
	public void testGetByMerchantId() {
		StoreVo storeVo = new StoreVo();
		storeVo.setMerchantId("602");
		List<StoreVo> storeVos = storeService.getByMerchantId(storeVo);
		for(StoreVo vo : storeVos) {
			System.out.println(vo.getStoreName());
		}
	}	
	@Test
	public void testhandoverStore() {
		String[] storeIds= {"126","1301","1302"};
		String newBelongUser = "1410";
		// All three store ids are passed together with the new owner 1410; the returned count is
		// printed only when positive.
		int i = storeService.handoverStore(storeIds, newBelongUser);
		if(i>0) {
			System.out.println(i);
		}
	}
}
