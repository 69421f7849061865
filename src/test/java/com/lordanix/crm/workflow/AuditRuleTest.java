/*
 * Checks the audit rules under the web layer by calling the Activiti services and the program
 * services directly, with two requests through the web layer at the end. Processes are started
 * with the sales user's id as the "userId" variable and business keys starting "rule.", one key
 * per instance, so that singleResult queries match one task. The audit helper walks one
 * addProductAudit instance level by level through candidates 102, 103 and 104, passing each level
 * the variable that names the next candidates. Instances a test leaves running are deleted at its
 * end so they cannot meet other tests' task queries.
 */
package com.lordanix.crm.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.google.common.collect.Maps;
import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.domain.program.AuditQueryResult;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.IProgramBridgeService;
import com.lordanix.crm.biz.workflow.IProgramHandler;
import com.lordanix.crm.biz.workflow.IProgramService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * 审核规则: 启动时部署的流程, 下一级审核人, 各级通过/驳回的走向, 销售无审核权限
 */
public class AuditRuleTest extends ContextTestBase {

	/**
	 * Keys of the process definitions expected after start-up; each is started once and deleted
	 * again.
	 */
	private static final String[] KEYS = { "addStoreAudit", "editStoreAudit", "addProductAudit", "editProductAudit" };

	@Autowired
	private RepositoryService repositoryService;
	@Autowired
	private RuntimeService runtimeService;
	@Autowired
	private TaskService taskService;
	@Autowired
	private IProgramHandler programHandlerImpl;
	@Autowired
	private IProgramService programServiceImpl;
	@Autowired
	private UserService userService;
	@Autowired
	private IProgramBridgeService programBridgeService;

	@Test
	public void theStartDeploysTheFourProcessesWithTheSalesTaskFirst() {
		// The deployment name must occur exactly once, so a second deployment at start-up would
		// fail this check.
		assertEquals(1, repositoryService.createDeploymentQuery().deploymentName("门店信息审核流程").count());
		UserInfoVo sales = userService.getByAccountId("sales");
		for (String key : KEYS) {
			assertNotNull(key, repositoryService.createProcessDefinitionQuery().processDefinitionKey(key).latestVersion().singleResult());
			Map<String, Object> variables = Maps.newHashMap();
			variables.put("userId", sales.getUserId());
			// The business key "rule." plus the key stays unique across the four starts.
			String pid = runtimeService.startProcessInstanceByKey(key, "rule." + key, variables).getId();
			Task first = taskService.createTaskQuery().processInstanceId(pid).singleResult();
			assertEquals("sales", first.getTaskDefinitionKey());
			assertEquals("提交申请【销售】", first.getName());
			assertEquals(sales.getUserId(), first.getAssignee());
			// Deleted at once so that the sales task does not linger into other tests.
			runtimeService.deleteProcessInstance(pid, "test");
		}
	}

	@Test
	public void theNextAuditorIsTheNextPositionOverTheSubmittersDepartment() {
		// other accounts may share the positions and departments, so the seeded ones are looked up in the lists
		assertTrue(Arrays.asList(programServiceImpl.getOperator(userService.getByAccountId("sales")).split(",")).contains("102"));
		assertTrue(Arrays.asList(programServiceImpl.getOperator(userService.getByAccountId("assistant")).split(",")).contains("103"));
		assertTrue(Arrays.asList(programServiceImpl.getOperator(userService.getByAccountId("leader")).split(",")).contains("104"));
		// the manager is the last level; the assistant manages 浙江省 only, not the 销售部 above it
		assertEquals("", programServiceImpl.getOperator(userService.getByAccountId("manager")));
		// Moving the sales user to department 2, outside the province the assistant manages, must
		// drop 102 from the candidates; String.valueOf keeps a null result from throwing.
		UserInfoVo outside = userService.getByAccountId("sales");
		outside.setDeptid("2");
		assertFalse(String.valueOf(programServiceImpl.getOperator(outside)).contains("102"));
	}

	/** Starts an audit as the sales user, then answers each level in turn; returns whether it still runs. */
	private boolean audit(String businessKey, String... answers) {
		UserInfoVo sales = userService.getByAccountId("sales");
		Map<String, Object> variables = Maps.newHashMap();
		variables.put("userId", sales.getUserId());
		assertTrue(programHandlerImpl.startProcessInstance(sales, "addProductAudit", businessKey, variables));
		// auditors[level] is the candidate at that level; nextVariable names the variable carrying
		// the following level's candidates, "header" after the assistant and "manager" after the
		// leader, and none after the last level.
		String[] auditors = { "102", "103", "104" };
		String[] nextVariable = { "header", "manager", null };
		for (int level = 0; level < answers.length; level++) {
			// singleResult throws if more than one task matches, so each call needs its own
			// business key.
			Task task = taskService.createTaskQuery().processInstanceBusinessKey(businessKey).taskCandidateUser(auditors[level]).singleResult();
			Map<String, Object> answer = Maps.newHashMap();
			answer.put("message", answers[level]);
			if (nextVariable[level] != null) {
				// The next candidates come from getOperator of the current auditor, as 103 for the
				// assistant's answer.
				answer.put(nextVariable[level], programServiceImpl.getOperator(userService.getByUserId(auditors[level])));
			}
			assertNotNull(programHandlerImpl.completeTask(task.getId(), answer, null));
		}
		// True while the instance still runs, that is after yes answers short of the last level.
		return runtimeService.createProcessInstanceQuery().processInstanceBusinessKey(businessKey).count() > 0;
	}

	@Test
	public void yesGoesUpUntilTheLastLevelAndNoEndsAtAnyLevel() {
		// Two yeses leave a task for 104; three yeses end the instance, and a no ends it at the
		// first, second or third level.
		assertTrue(audit("rule.yes2", "Y", "Y"));
		assertNotNull(taskService.createTaskQuery().processInstanceBusinessKey("rule.yes2").taskCandidateUser("104").singleResult());
		assertEquals(false, audit("rule.yes3", "Y", "Y", "Y"));
		assertEquals(false, audit("rule.no1", "N"));
		assertEquals(false, audit("rule.no2", "Y", "N"));
		assertEquals(false, audit("rule.no3", "Y", "Y", "N"));
		// The one instance still running is removed.
		runtimeService.deleteProcessInstance(runtimeService.createProcessInstanceQuery().processInstanceBusinessKey("rule.yes2")
				.singleResult().getId(), "test");
	}

	/** A start whose first task is not the starter's, or cannot be completed, reports false and leaves nothing running. */
	@Test
	public void aFailedStartLeavesNoInstance() {
		UserInfoVo sales = userService.getByAccountId("sales");
		Map<String, Object> variables = Maps.newHashMap();
		// 103 is not the sales user's id, so the first task is not the starter's and the start
		// reports false.
		variables.put("userId", "103");
		assertFalse(programHandlerImpl.startProcessInstance(sales, "addProductAudit", "rule.other", variables));
		// With department 999 the start also reports false.
		sales.setDeptid("999");
		variables.put("userId", sales.getUserId());
		assertFalse(programHandlerImpl.startProcessInstance(sales, "addProductAudit", "rule.none", variables));
		// A sum of 0 shows that neither failed start left an instance.
		assertEquals(0, runtimeService.createProcessInstanceQuery().processInstanceBusinessKey("rule.other").count()
				+ runtimeService.createProcessInstanceQuery().processInstanceBusinessKey("rule.none").count());
	}

	/** Group tasks are the ones a user may claim, own tasks the claimed ones; a batch stops at a task it cannot take. */
	@Test
	public void aBatchAuditFailsOnATaskItCannotTake() throws Exception {
		UserInfoVo sales = userService.getByAccountId("sales");
		Map<String, Object> variables = Maps.newHashMap();
		variables.put("userId", sales.getUserId());
		assertTrue(programHandlerImpl.startProcessInstance(sales, "addProductAudit", "rule.taken", variables));
		Task task = taskService.createTaskQuery().processInstanceBusinessKey("rule.taken").singleResult();
		Map<String, Object> none = Maps.newHashMap();
		// Unclaimed, the task is in 102's group list but not in his own list; after 103 claims it,
		// it is in 103's own list.
		assertTrue(tasks(programBridgeService.findTaskGroupByUserId(none, "102", 1, 1000)).contains(task.getId()));
		assertFalse(tasks(programBridgeService.findTaskListByUserId(none, "102", 1, 1000)).contains(task.getId()));
		taskService.claim(task.getId(), "103");
		assertTrue(tasks(programBridgeService.findTaskListByUserId(none, "103", 1, 1000)).contains(task.getId()));

		MockHttpSession assistant = login("assistant", "123456");
		// Both the claimed task's id and an empty id make the batch answer "fail".
		for (String taskId : new String[] { task.getId(), "" }) {
			mvc().perform(post("/audit/auditProductBatch").session(assistant).param("products",
					"[{\"productId\":\"0\",\"taskId\":\"" + taskId + "\",\"option\":\"Y\"}]")).andExpect(content().string("fail"));
		}
		// The failed batch leaves the claim with 103.
		assertEquals("103", taskService.createTaskQuery().taskId(task.getId()).singleResult().getAssignee());
		runtimeService.deleteProcessInstance(task.getProcessInstanceId(), "test");
	}

	/**
	 * Collects the task ids of a query result; each entry is cast to an Activiti Task.
	 */
	private static List<String> tasks(AuditQueryResult result) {
		List<String> ids = new ArrayList<>();
		for (Object task : result.getBusinessVoList()) {
			ids.add(((Task) task).getId());
		}
		return ids;
	}

	/**
	 * A sales user's answer to a store audit ends on the exception_list view.
	 */
	@Test
	public void aSalesUserMayNotAudit() throws Exception {
		mvc().perform(post("/audit/storeAudit").session(login("sales", "123456")).param("storeId", "1").param("taskId", "1")
				.param("option", "Y")).andExpect(view().name("exception_list"));
	}
}
