/*
 * Tests QMerchandiseService add, modify, read and remove on a single merchandise row with pkid
 * 9999999, printing names or affected counts. Because JUnit 4 does not fix method order, each
 * result depends on which of these tests ran earlier.
 */
package com.lordanix.migration.test;

import com.lordanix.crm.migration.domain.QMerchandise;
import com.lordanix.crm.migration.service.QMerchandiseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商品单元测试类
 *
 */
public class TestQMerchandiseService extends BaseTest {
	
	@Autowired
	private QMerchandiseService service;

	@Before
	public void before() throws Exception {

	}

	@After
	public void after() throws Exception {

	}

	/**
	 * 测试 addMerchandise 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testAddMerchandise() throws Exception {

		QMerchandise qMerchandise = new QMerchandise();
		// The fixed pkid ties this row to the remove, modify and get tests.
		qMerchandise.setPkid( 9999999 );
		qMerchandise.setIsseckill( 1 );
		qMerchandise.setName("鲜橙汁");
		int i = service.addMerchandise( qMerchandise );
		System.out.println( "操作记录数：" + i );
	
	}

	/**
	 * 测试 removeById 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testRemoveById() throws Exception {
		
		// The returned count is ignored, so removing a missing row does not fail.
		service.removeById( 9999999 );
		
	}

	/**
	 * 测试 modifyMerchandise 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testModifyMerchandise() throws Exception {
		
		QMerchandise qMerchandise = new QMerchandise();
		qMerchandise.setPkid( 9999999 );
		qMerchandise.setName("哈哈哈哈");
		int i = service.modifyMerchandise( qMerchandise );
		System.out.println( "操作记录数：" + i );
	}

	/**
	 * 测试 getById 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testGetById() throws Exception {

		QMerchandise qMerchandise = service.getById( 9999999 );
	
		// Throws a NullPointerException and fails when no row has pkid 9999999.
		System.out.println( qMerchandise.getName() );
	}

}
