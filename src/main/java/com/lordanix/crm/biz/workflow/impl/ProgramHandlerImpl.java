/*
 * Wraps the Activiti repository, runtime and task services to list deployments and process
 * definitions, start a process instance and move its tasks forward. Starting an instance also
 * completes the starter's own first task through completeTask, after adding the next auditors from
 * IProgramService.getOperator as the "assistant" variable. If that step fails, the new instance is
 * deleted, so a failed start leaves no running process behind. claimTask rethrows only the
 * already-claimed exception, and completeTask reports every failure as a null result rather than
 * throwing.
 */
package com.lordanix.crm.biz.workflow.impl;

import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.workflow.IProgramHandler;
import com.lordanix.crm.biz.workflow.IProgramService;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.activiti.engine.ActivitiTaskAlreadyClaimedException;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description : 流程处理任务
 */
@Service
public class ProgramHandlerImpl implements IProgramHandler {
    Logger log = LoggerFactory.getLogger(ProgramHandlerImpl.class);

    @Resource
    private RepositoryService repositoryService;
    @Resource
    private RuntimeService runtimeService;
    @Resource
    private TaskService taskService;
    @Resource
    private IProgramService programServiceImpl;

    @Override
    public List<Deployment> findDeploymentList() {

        // Oldest deployment first; each call to the deployment method in ProcessEngineServiceImpl
        // adds one more entry here.
        return repositoryService.createDeploymentQuery()
                .orderByDeploymenTime().asc()
                .list();
    }

    @Override
    public List<ProcessDefinition> findProcessDefinitionList() {

        // Sorted by version only, so definitions of different keys are interleaved: version 1 of
        // every key comes before any version 2.
        return repositoryService.createProcessDefinitionQuery()
                .orderByProcessDefinitionVersion().asc()
                .list();
    }

    @Override
    public boolean startProcessInstance(UserInfoVo userInfoVo, String key, String objId, Map<String, Object> variables) {
        log.info("流程引擎启动{},{}", objId, key);
        ProcessInstance pi = null;
        try {
            // objId becomes the business key of the new instance. The same variables map is passed
            // on to completeTask below, so the put that follows also changes the caller's map.
            pi = runtimeService.startProcessInstanceByKey(key, objId, variables);
            if (pi == null) {
                return false;
            }
            String currentUserId = userInfoVo.getUserId();
            // The assistant value is only seen by the engine when the first task is completed.
            // getOperator gives an empty string for positions outside 31 to 33 and null when no
            // accounts are found.
            variables.put("assistant", programServiceImpl.getOperator(userInfoVo));
            /** 获取到当前用户的代办任务 */
            Task task = taskService.createTaskQuery()
                    .executionId(pi.getId())
                    .taskAssignee(currentUserId)
                    .singleResult();
            // The starter's own first task is completed straight away. If no task is assigned to
            // the current user, task is null. The exception is caught below, the started instance
            // is removed and false is returned, as when the task cannot be completed.
            if (completeTask(task.getId(), variables, null) != null) {
                return true;
            }
        } catch (Exception e) {
            log.error("流程引擎启动异常{}", e.getMessage());
        }
        // Reached when completion returned null or an exception was caught after the start;
        // deleting the instance undoes the start.
        if (pi != null) {
            runtimeService.deleteProcessInstance(pi.getId(), "流程启动失败");
        }
        return false;

    }

    @Override
    public void claimTask(String taskId, String userId) {
        log.info("领取任务TaskID,{},领取人:{}", taskId, userId);
        try {
            // A task claimed by another user is logged and thrown on, so the caller stops before
            // completing it. Any other failure is only logged: an unknown task id then makes
            // completeTask return null.
            taskService.claim(taskId, userId);
        } catch (ActivitiTaskAlreadyClaimedException e) {
            log.error("领取任务TaskID,{},领取人:{},异常原因:{}", taskId, userId, e.getMessage());
            throw e;
        } catch (Exception e) {
            log.error("领取任务TaskID,{},领取人:{},异常原因:{}", taskId, userId, e.getMessage());
        }
    }

    /**
     * Returns the task as it was looked up before completion, or null when the id is unknown or
     * adding the comment or completing throws. The comment is stored URL-encoded in UTF-8, so
     * readers must decode it: for example "ok, go" is stored as "ok%2C+go".
     */
    @Override
    public Task completeTask(String taskId, Map<String, Object> variables, String comment) {
        log.info("执行任务ID:{}", taskId);
        Task task = taskService.createTaskQuery()
                .taskId(taskId).singleResult();
        try {
            if (task == null) {
                return null;
            }
            String processInstanceId = task.getProcessInstanceId();
            if (StringUtils.isNotEmpty(comment)) {
                taskService.addComment(taskId, processInstanceId, URLEncoder.encode(comment, "UTF-8"));
            }
            taskService.complete(taskId, variables);
            return task;
        } catch (Exception e) {
            log.error("执行任务ID:{},variables:{},异常原因:{}:", taskId, variables, e.getMessage());
        }
        return null;
    }
}
