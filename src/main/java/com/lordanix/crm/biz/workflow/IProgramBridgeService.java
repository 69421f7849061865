package com.lordanix.crm.biz.workflow;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.domain.merchant.BusinessVo;
import com.lordanix.crm.biz.domain.program.AuditProductVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.domain.program.AuditQueryResult;
import com.lordanix.crm.biz.domain.program.AuditStoreVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;

/**
 * Links Activiti tasks, history, comments and process variables with business records. Paged
 * methods take a page number and a page size, and the audit queries return PageHelper pages.
 */
public interface IProgramBridgeService {
    /**
     * 根据用户角色和id进行分组查询代办任务列表
     *
     * @param map
     * @param userId
     * @return
     */
    public AuditQueryResult findTaskListByUserId(Map<String, Object> map, String userId, int pageNum, int perPageSize);


    /**
     * 查询登录用户全部的任务数量
     *
     * @param map
     * @param userId
     * @param pageNum
     * @param perPageSize
     * @return
     */
    public long getTaskTotal(Map<String, Object> map, String userId, int pageNum, int perPageSize);

    /**
     * Takes the same query map, user id and paging arguments as findTaskListByUserId and returns
     * the same result type.
     */
    public AuditQueryResult findTaskGroupByUserId(Map<String, Object> map, String userId, int pageNum, int perPageSize);

    /**
     * 获取流程实例
     *
     * @param processInstanceId
     * @return
     */
    public ProcessInstance getProcessInstance(String processInstanceId);

    /**
     * 通过业务key获取代办任务
     *
     * @param businessKey
     * @return
     */
    public Task findTaskByBusinessKey(String businessKey);

    /**
     * 通过代办任务查询业务详情
     */
    public BusinessVo findBusinessByTask(String businessKey, String taskId);

    /**
     * 根据负责人查询已办任务
     *
     * @param assignee
     * @param bizCode
     * @param startTime
     * @param pageNum
     * @param perPageSize
     * @return
     */
    public AuditQueryResult findHistoryTaskByAssignee(String assignee, String bizCode, Date startTime, int pageNum, int perPageSize) throws ParseException;

    /**
     * 通过任务id查询流程审批的批注
     *
     * @param taskId
     * @return
     */
    public List<Comment> findCommentByTaskId(String taskId);

    /**
     * 根据task查询业务id
     *
     * @param task
     * @return
     */
    public String findBusinessKeyByTask(Task task);

    /**
     * 根据流程实例id 查询出流程批注记录
     *
     * @param processInstanceId
     * @return
     */
    public List<Comment> getCommentsByProcessInstanceId(String processInstanceId);

    /**
     * 根据流程实例id 查询出流程变量
     *
     * @param processInstanceId
     * @return
     */
    public List<HistoricVariableInstance> queryProcessInstanceVariables(String processInstanceId);

    /**
     * 根据用户id和流程定义key 分页查询任务列表
     *
     * @param userId
     * @param processDefinitionKey
     * @param startTime
     * @param pageNum
     * @param perPageSize
     * @return
     */

    public List<Task> queryTaskListByUserId(String userId, String processDefinitionKey, Date startTime, int pageNum, int perPageSize);

    /**
     * 根据用户id和流程定义key 分页查询任务列表
     *
     * @param userId
     * @param processDefinitionKey
     * @param pageNum
     * @param perPageSize
     * @return
     */
    public List<Task> queryTaskListByUserId(String userId, String processDefinitionKey, int pageNum, int perPageSize);


    /**
     * 获取历史流程实例
     *
     * @param processInstanceId
     * @return
     */
    public List<HistoricTaskInstance> getHistoryProcessInstance(String processInstanceId);


    /**
     * 根据businessKey 获取executionId
     *
     * @param businessKey
     * @return
     */
    public String findExecutionByBusinessKey(String businessKey);

    /**
     * 获取申请人当前用户id
     *
     * @param processInstanceId
     * @return
     */
    public UserInfoVo getProposeCurrentUserId(String processInstanceId);

    /**
     * 审核员根据筛选条件查询全部审核门店 查询结果以通过、待复核结果存在 服务审核操作按钮
     *
     * @param auditQueryObj
     * @return
     */
    public Page<AuditStoreVo> getAuditStoreByCondition(AuditQueryObj auditQueryObj);

    /**
     * 业务员根据筛选条件查询全部审核门店 查询结果以通过、待服务复核、服务待复核、复核不通过存在 复核操作按钮
     *
     * @return
     */
    public Page<AuditStoreVo> getStoresByAuditProduct(AuditQueryObj auditQueryObj);

    /**
     * 管理员根据筛选条件查询全部审核记录 操作按钮 服务申请操作记录列表
     *
     * @param auditQueryObj
     * @return
     */
    public Page<AuditProductVo> getAuditProductByCondition(AuditQueryObj auditQueryObj);
}
