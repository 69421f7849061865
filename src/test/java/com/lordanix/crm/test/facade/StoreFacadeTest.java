/*
 * Calls StoreFacade for store 116410 on the CARMAN remote project, once to set its status to "0"
 * and once to update its position with two codes. Each test prints either the error details or a
 * success message.
 */
package com.lordanix.crm.test.facade;

import com.lordanix.crm.facade.base.RemoteProjectEnum;
import com.lordanix.crm.facade.base.Result;
import com.lordanix.crm.facade.store.service.StoreFacade;
import com.lordanix.crm.test.BaseTest;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StoreFacadeTest extends BaseTest{
	
	@Autowired
	private StoreFacade storeFacade;
	
	@Test
	public void testUpdateStoreStatus() {
		Result<?> result = storeFacade.updateStoreStatus("116410", "0", RemoteProjectEnum.CARMAN);
		// Failure is read through isFail(); on failure getError and getCodedesc are printed joined
		// by "||".
		if(result.isFail()) {
			System.out.println(result.getError() + "||" + result.getCodedesc());
		} else {
			System.out.println("修改成功");
		}
	}
	
	@Test
	public void testUpdatePosition() {
		Result<?> result = storeFacade.updatePosition("116410", "10001", "10002", RemoteProjectEnum.CARMAN);
		if(result.isFail()) {
			System.out.println(result.getError() + "||" + result.getCodedesc());
		} else {
			System.out.println("修改成功");
		}
	}
	
}
