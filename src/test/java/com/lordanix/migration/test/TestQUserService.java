/*
 * Exercises QUserService with a user coded tester through add, modify from a partly filled object
 * and remove by code, plus a lookup of another code. Counts are printed, not asserted.
 */
package com.lordanix.migration.test;

import com.lordanix.crm.migration.domain.QUser;
import com.lordanix.crm.migration.service.QUserService;
import com.lordanix.crm.biz.util.MD5;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TestQUserService extends BaseTest {

	@Autowired
	private QUserService userService;
	
	@Test
	public void testGetUserByCode() {
		QUser user = userService.getUserByCode( "13800000002" );
		
		// Throws a NullPointerException if no user has that code.
		System.out.println( user.getName() );

	}

	@Test
	public void testAddUser() throws Exception {

		QUser user = new QUser();
		user.setPkid( 2053 );
		user.setCode( "tester" );
		// The password field receives the MD5.getMD5Code output rather than the plain text.
		String password = MD5.getMD5Code( "your-password" );
		user.setPassword( password );
		user.setName( "测试员" );
		user.setPhone( "13800000003" );

		int count = userService.addUser( user );
		System.out.println("插入记录数：" + count);

	}

	@Test
	public void testUpdateUser() throws Exception {
		
		QUser user = new QUser();
		// Only code and address are set on the object passed to modifyUser.
		user.setCode( "tester" );
		user.setAddress( "示例小区" );
		int count = userService.modifyUser( user );
		System.out.println("操作记录数：" + count);

	}

	@Test
	public void testRemoveUserByCode() throws Exception {
		
		int count = userService.removeByCode("tester");
		System.out.println("删除记录数：" + count);
	}

}
