/*
 * Tests QStoreService insert, update and lookup for stores, plus a plain String check; the update
 * and lookup both target pkid 110 and only print values.
 */
package com.lordanix.migration.test;

import com.lordanix.crm.migration.domain.QStore;
import com.lordanix.crm.migration.service.QStoreService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 门店单元测试类
 *
 */
public class TestQStoreService extends BaseTest {
	
	@Autowired
	private QStoreService service;

	@Before
	public void before() throws Exception {

	}

	@After
	public void after() throws Exception {

	}
	
	@Test
	public void testAddStore() throws Exception{
		
		QStore qStore = new QStore();
		qStore.setStoreName( "哈哈哈哈" );
		qStore.setStoreLat( "40.999999" );
		// No pkid is set, so the id printed next is whatever addStore leaves in qStore after the
		// insert.
		int count = service.addStore( qStore );
		
		System.out.println( "id = " + qStore.getPkid() );
		System.out.println( "插入记录数:" + count );
	}

	@Test
	public void testRemoveStore() throws Exception {

	}
	
	@Test
	public void testModifyStore() throws Exception{
		QStore qStore = new QStore();
		qStore.setPkid( 110 );
		qStore.setStoreLat( "40.999999" );
		service.modifyStore( qStore );
	}

	/**
	 * 测试 getStoreById 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testGetStoreById() throws Exception {

		QStore qStore = service.getStoreById( 110 );
		
		// Fails with a NullPointerException if store 110 does not exist.
		System.out.println(qStore.getStoreLat());
	}

	@Test
	public void testReplace(){
		String str = "1,2,3,4";
		// String.replace swaps every literal comma, not a regex match: "1,2,3,4" becomes
		// "1;2;3;4".
		str = str.replace( ",", ";" );
		System.out.println( str );
	}
}
