/*
 * Writes one SysLogVo through LogService and reads log entries back by function code, printing the
 * insert count and each entry's log object.
 */
package com.lordanix.crm.test.log;

import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.test.BaseTest;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TestLogService extends BaseTest{
	
	@Autowired
	private LogService logService;
	
	@Test
	public void testAddLog() {
		
		SysLogVo vo = new SysLogVo();
		vo.setLevel("1002");
		vo.setLogName("日志");
		vo.setResResult("result");
		vo.setReqContext("id:1");
		vo.setFunCode("add");
		vo.setFunName("添加");
		// The log id is the current time in milliseconds, turned into a String by concatenation.
		vo.setLogId(new Date().getTime()+"");
		vo.setRunTime(1000001L);
		vo.setCreateTime(new Date());
		vo.setCreateUser("system");
		vo.setUpdateTime(new Date());
		vo.setUpdateUser("system");
		int count = logService.addLog(vo);
		System.out.println("count:"+count);
	}
	
	
	@Test
	public void testGetLogs() {
		SysLogVo vo = new SysLogVo();
		// Only funCode is set on the query object; it matches the value testAddLog writes.
		vo.setFunCode("add");
		List<SysLogVo> logs = logService.getLogs(vo);
		for(SysLogVo log : logs) {
			System.out.println(log.getLogObj());
		}
	}
	
	
}
