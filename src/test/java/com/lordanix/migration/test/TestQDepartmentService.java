/*
 * Declares JUnit setup, teardown and four department test methods with empty bodies; it does not
 * extend BaseTest, so no Spring context is loaded and each test passes.
 */
package com.lordanix.migration.test;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 部门单元测试类
 *
 */
public class TestQDepartmentService {

	@Before
	public void before() throws Exception {

	}

	@After
	public void after() throws Exception {

	}

	@Test
	public void testAddDepartment() throws Exception {

	}

	@Test
	public void testRemoveDepartment() throws Exception {
		
	}

	@Test
	public void testModifyDepartment() throws Exception {
		
	}

	@Test
	public void testGetDepartmentById() throws Exception {
		
	}

}
