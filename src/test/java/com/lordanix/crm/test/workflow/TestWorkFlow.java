/*
 * Drives IProgramBridgeService for user 1410. One test queries audit stores for two process
 * definitions and another prints a task total. The results are printed or discarded rather than
 * asserted.
 */
package com.lordanix.crm.test.workflow;

import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.workflow.IProgramBridgeService;
import com.lordanix.crm.test.BaseTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;

public class TestWorkFlow extends BaseTest {
	@Resource
	IProgramBridgeService iProgramBridgeService;
	
	@Test
	public void testgetAuditStoreByCondition() throws Exception{
		AuditQueryObj auditQueryObj = new AuditQueryObj();
		auditQueryObj.setCurrentUserId("1410");
		// Relies on getProcessDefinitionKeys returning a non-null, modifiable collection, because
		// the keys are added to it in place.
		auditQueryObj.getProcessDefinitionKeys().addAll(Arrays.asList("addStoreAudit","editStoreAudit"));
		iProgramBridgeService.getAuditStoreByCondition(auditQueryObj);
	}
	@Test
	public void testfindTaskListByUserId() throws Exception{
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("bizCode","addStoreAudit:1:302512");
		map.put("date","");
	}
	
	@Test
	public void testgetTotal() throws Exception{
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("bizCode","addStoreAudit:1:302512");
		map.put("date","");
		// The empty date entry is passed as is rather than left out, and only the returned total
		// is printed.
		long l = iProgramBridgeService.getTaskTotal(map, "1410", 1, 10);
		System.out.println(l);
	}

}
