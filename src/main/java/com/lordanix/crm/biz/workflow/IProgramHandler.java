package com.lordanix.crm.biz.workflow;

import com.lordanix.crm.biz.domain.user.UserInfoVo;

import java.util.List;
import java.util.Map;

import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.task.Task;

/**
 * Deployment, process definition and task actions on the workflow engine. startProcessInstance
 * reports success as a boolean, and completeTask takes a comment and returns a Task.
 */
public interface IProgramHandler {
    /**
     * 加载部署列表
     *
     * @return
     */
    public List<Deployment> findDeploymentList();

    /**
     * 加载流程定义列表
     *
     * @return
     */
    public List<ProcessDefinition> findProcessDefinitionList();

    /**
     * 开始执行流程实例
     *
     * @return 返回启动结果 true --启动成功 false – 启动失败
     */
    public boolean startProcessInstance(UserInfoVo user, String key, String objId, Map<String, Object> variables);

    /**
     * 拾取任务
     *
     * @param taskId
     * @param assignee
     */
    public void claimTask(String taskId, String assignee);

    /**
     * 完成任务
     *
     * @param taskId
     * @param variables
     * @param comment
     */
    public Task completeTask(String taskId, Map<String, Object> variables, String comment);
}
