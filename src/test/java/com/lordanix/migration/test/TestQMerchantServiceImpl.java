/*
 * Holds JUnit setup, teardown and four merchant test methods, all with empty bodies; without
 * BaseTest no Spring context is started, so every test passes.
 */
package com.lordanix.migration.test;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 商户单元测试类
 *
 */
public class TestQMerchantServiceImpl {

	@Before
	public void before() throws Exception {

	}

	@After
	public void after() throws Exception {

	}

	@Test
	public void testAddMerchant() throws Exception {

	}

	@Test
	public void testRemoveMerchantById() throws Exception {
		
	}

	@Test
	public void testModifyMerchant() throws Exception {
		
	}

	@Test
	public void testGetMerchantById() throws Exception {
		
	}

}
