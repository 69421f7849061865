/*
 * Calls StoreService.modifySafe with a StoreSafetyVo holding only an id and a bank branch and
 * prints the returned value; no assertion is made, so only an exception fails it.
 */
package com.lordanix.crm.test.workflow;

import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.test.BaseTest;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商户安全配置测试类
 *
 */
public class TestStoreSafety extends BaseTest{
	
	@Autowired
	StoreService storeService;
	
	@Test
	public void testmodifySafe() throws Exception{
		StoreSafetyVo storeSafety = new StoreSafetyVo();
		storeSafety.setStoreSafetyId("6590");
		storeSafety.setBankBranch("ccccccccc");
	System.out.println(storeService.modifySafe(storeSafety));
	}

}
