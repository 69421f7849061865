/*
 * Runs add, read, modify and remove against QContractService through the shared Spring context,
 * printing counts or the store name instead of asserting. The add, modify and remove tests all use
 * pkid 99999, and JUnit 4 does not fix method order, so each count depends on which test ran
 * before and on existing rows.
 */
package com.lordanix.migration.test;

import com.lordanix.crm.migration.domain.QContract;
import com.lordanix.crm.migration.service.QContractService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 合同单元测试类
 *
 */
public class TestContractService extends BaseTest {
	
	@Autowired
	private QContractService contractService;

	@Before
	public void before() throws Exception {
		
	}

	@After
	public void after() throws Exception {

	}

	/**
	 * 测试 getContractById 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testGetContractById() throws Exception {
		
		// A missing contract 301 prints nothing rather than failing.
		QContract qContract = contractService.getContractById(301);
		if(qContract != null){
			System.out.println(qContract.getStorename());
		}
	}

	/**
	 * 测试 addContract 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testAddContract() throws Exception {

		QContract qContract = new QContract();
		// The explicit pkid lets the modify and remove tests find this row.
		qContract.setPkid( 99999 );
		qContract.setContractname("租赁合同");
		qContract.setStoreId(1054);
		qContract.setSinglemodule(321);
		qContract.setAcculate(111);
		
		int count = contractService.addContract(qContract);
		System.out.println("操作记录数：" + count);
	}

	/**
	 * 测试 removeContractById 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testRemoveContractById() throws Exception {
		
		int count = contractService.removeContractById( 99999 );
		System.out.println("操作记录数：" + count);
	}

	/**
	 * 测试 modifyContract 方法
	 * 
	 * @throws Exception
	 */
	@Test
	public void testUpdateContract() throws Exception {
		
		QContract qContract = new QContract();
		qContract.setPkid( 99999 );
		qContract.setContractname("租赁合同22222");
		qContract.setStoreId(1054);
		qContract.setSinglemodule(321);
		qContract.setAcculate(111);
		// Same pkid and values as testAddContract except the name, so after a prior add only the
		// name changes.
		int count = contractService.modifyContract(qContract);

		System.out.println("操作记录数：" + count);
	}

}
