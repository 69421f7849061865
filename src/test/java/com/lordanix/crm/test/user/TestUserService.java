/*
 * Calls the UserService bean named userServiceImpl with fixed account ids to look up, log in,
 * modify, add, remove and page users. Only testModifyUser and testAddUser assert row counts, and
 * the rest print results. Nothing here deletes demoUser, so a repeated add runs against the row
 * left by an earlier run.
 */
package com.lordanix.crm.test.user;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.dal.entity.user.UserInfoDo;
import com.lordanix.crm.test.BaseTest;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;

public class TestUserService extends BaseTest {
	/**
	 * Selects the bean by name, so another UserService implementation in the context does not make
	 * injection ambiguous.
	 */
	@Resource(
			name = "userServiceImpl")
	private UserService userService;
	
	/**
	 * 根据账户id号获取对象
	 */
	@Test
	public void testGetUserByAccountId(){
		
		UserInfoVo result = userService.getByAccountId("admin");
		String json = JSON.toJSONString(result);
		System.out.println(json);
	}
	
	@Test
	public void testModifyUser(){
		
		UserInfoVo vo = userService.getByAccountId("13800000001");
		// Any exception here, including one from a null vo if getByAccountId returns null, fails
		// the test.
		try {
			vo.setName("赵四");
			Assert.assertTrue(userService.modifyUser(vo) > 0);
		} catch (Exception e) {
			Assert.fail(e.toString());
		}
		
	}
	
	
	/**
	 * 网数据库添加记录
	 */
	@Test
	public void testAddUser() {
		UserInfoDo userInfoDo = new UserInfoDo();
		userInfoDo.setAccountId("demoUser");
		userInfoDo.setAccountPwd("your-password");
		userInfoDo.setName("demoUser");
		userInfoDo.setAreaCode("22");
		userInfoDo.setCityCode("21");

		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so (1990, 7, 24) is 24 August 1990; hour, minute and
		// second keep the current time.
		calendar.set( 1990, 7, 24 );
		userInfoDo.setBornTime( calendar.getTime() );
		userInfoDo.setCreateTime( new Date() );
		userInfoDo.setCreateUser( "admin" );
		userInfoDo.setUpdateTime( new Date() );
		userInfoDo.setUpdateUser( "admin" );
		userInfoDo.setEmpid( "649" );
		userInfoDo.setHireTime( new Date() );
		userInfoDo.setIsSuper( false );
		userInfoDo.setLeader( "123" );
		userInfoDo.setSex( "1" );
		userInfoDo.setPhone( "1001" );
		userInfoDo.setMail( "demo@mail.example" );
		userInfoDo.setWechatNo( "8976" );
		userInfoDo.setStatus( "01" );
		
		// addUser accepts a UserInfoVo, so the populated UserInfoDo is converted into one first.
		UserInfoVo vo = ConvertBase.beanConvert( userInfoDo, UserInfoVo.class );

		int result = userService.addUser(vo);
		// The int result widens to long for assertEquals(long, long); exactly one inserted row is
		// required.
		Assert.assertEquals(1L, result);
		System.out.println( "插入" + result + "条记录" );
	}
	
	/**
	 * 测试删除用户
	 */
	@Test
	public void testRemoveUser(){
		
		int result = userService.removeByUserId("myusername");
		
		System.out.println( "删除条数：" + result );
	}
	
	@Test
	public void testGetLoginUser(){
		UserInfoVo userInfoVo = userService.getLoginUser("myusername", "mypassword");
		// Fails with a NullPointerException if getLoginUser returns null for these credentials.
		System.out.println( "电话" + userInfoVo.getPhone() );
	}
	
	@Test
	public void testGetUsers(){
		int pageNum = 1;
		int pageSize = 20;
		UserInfoDo userInfoDo = new UserInfoDo();
		userInfoDo.setStatus( "01" );
		UserInfoVo vo = ConvertBase.beanConvert( userInfoDo, UserInfoVo.class );
		// PageHelper applies page 1 of size 20 to the next MyBatis query on this thread, so
		// startPage has to come directly before getUsers.
		Page<UserInfoVo> page = PageHelper.startPage( pageNum , pageSize  );
		List<UserInfoVo> vos = userService.getUsers( vo );
		page.addAll( vos );
		System.out.println( vos.size() );
		System.out.println( "pageSize = " + page.getPageSize() );
		System.out.println( "total = " + page.getTotal() );
		System.out.println( "pageNumber = " + page.getPageNum() );
	}
	
}
