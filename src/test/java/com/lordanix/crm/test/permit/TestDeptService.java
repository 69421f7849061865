/*
 * Builds a department value object with code, name and audit fields, passes it to
 * TDeptService.addTDept and prints whether the returned Result reports failure; nothing is
 * asserted, so the test passes unless an exception is thrown.
 */
package com.lordanix.crm.test.permit;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.test.BaseTest;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 部门接口测试类
 *
 */
public class TestDeptService extends BaseTest {
	
	@Autowired
	private TDeptService service;
	
	@Test
	public void testAddDept(){
		TDeptVo vo =new TDeptVo();
		vo.setCode("anhui");
		vo.setName("安徽");
		vo.setCreateTime(new Date());
		vo.setCreateUser("admin");
		vo.setUpdateUser("admin");
		vo.setUpdateTime(new Date());
		
		Result<TDeptVo> result = service.addTDept(vo);
		System.out.println(result.isFail());
	}

}
