/*
 * Runs an empty test, so it passes or fails only on whether the inherited setup can inject the
 * StoreFacade and TRoleInfoDao fields.
 */
package com.lordanix.crm.test.permit;

import com.lordanix.crm.dal.dao.permit.TRoleInfoDao;
import com.lordanix.crm.facade.store.service.StoreFacade;
import com.lordanix.crm.test.BaseTest;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 权限接口测试类
 *
 */
public class TestPermitService extends BaseTest{
	
	@Autowired
	StoreFacade storeFacade;
	@Autowired
	TRoleInfoDao tRoleInfoDao;

	@Test
	public void test(){
	}

}
