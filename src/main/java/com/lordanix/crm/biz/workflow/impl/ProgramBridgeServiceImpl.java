/*
 * Connects the audit screens to the Activiti workflow engine: it reads open tasks, historic tasks,
 * process instances, comments and variables, and joins them with store, product, merchant and user
 * data. Process business keys have the form "type.id", such as "store.42", and the text after the
 * dot is used as the business id. The audit page methods must run getAllBusinessIdsByConditon
 * first, because it writes the matching business ids into the AuditQueryObj before that object
 * goes to the store or product service, and the rows that come back are then filled from the
 * proposer map it returns. The history listing methods page the historic tasks and pass them to
 * parseHistoricList, which builds display rows from the whole process of each task.
 */
package com.lordanix.crm.biz.workflow.impl;

import com.github.pagehelper.Page;
import com.google.common.collect.Lists;
import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.merchant.BusinessVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.program.AuditProductVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.domain.program.AuditQueryResult;
import com.lordanix.crm.biz.domain.program.AuditStoreVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.IProgramBridgeService;
import com.lordanix.crm.dal.cache.UserCache;
import com.lordanix.crm.dal.entity.merchant.MerchantInfo;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.activiti.engine.HistoryService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricProcessInstanceQuery;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service with no state of its own beyond the injected engine services, business services
 * and caches, so the same instance can serve every caller.
 */
@Service
public class ProgramBridgeServiceImpl implements IProgramBridgeService {
    Logger log = LoggerFactory.getLogger(ProgramBridgeServiceImpl.class);
    @Resource
    private StoreServiceImpl storeService;
    @Resource
    private ProductService productService;

    @Resource
    private RepositoryService repositoryService;
    @Resource
    private RuntimeService runtimeService;
    @Resource
    private TaskService taskService;
    @Resource
    private HistoryService historyService;
    @Autowired
    private MerchantService merchantService;
    @Autowired
    private UserService userService;
    @Autowired
    UserCache userCache;
    /**
     * Name of the historic task whose assignee counts as the proposer;
     * getHisTaskByInstanceIdAndTaskName matches tasks by this exact name.
     */
    private static final String TASK_NAME = "提交申请【销售】";

    @Override
    public long getTaskTotal(Map<String, Object> param, String userId, int pageNum, int pageSize) {
        Object bizCode = param.get("bizCode");
        String date = (String) param.get("date");
        TaskQuery taskQuery = taskService.createTaskQuery().taskAssignee(userId);
        TaskQuery groupTaskQuery = taskService.createTaskQuery().taskCandidateUser(userId);
        if (null != bizCode) {
            taskQuery.processDefinitionId(bizCode.toString());
            groupTaskQuery.processDefinitionId(bizCode.toString());
        }
        if (null != date && date.length() > 0) {
            Date after = null;
            Date before = null;
            try {
                after = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                before = DateUtils.addDays(after, 1);
            } catch (ParseException e) {
                log.error("userId {},日期转化错误:{}", userId, date);
            }
            taskQuery.taskCreatedAfter(after).taskCreatedBefore(before);
            groupTaskQuery.taskCreatedAfter(after).taskCreatedBefore(before);
        }
        long count = taskQuery.count();
        long countGroup = groupTaskQuery.count();
        return countGroup + count;
    }

    @Override
    public UserInfoVo getProposeCurrentUserId(String processInstanceId) {
        // Looks up the historic task with definition key "sales" in the process and returns the
        // cached user who was its assignee, or null when there is no such task. singleResult
        // expects at most one match.
        HistoricTaskInstance historicTaskInstance = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).taskDefinitionKey("sales").singleResult();
        if (null != historicTaskInstance) {
            String userId = historicTaskInstance.getAssignee();
            return userService.getUserCacheByUserId(userId);
        }
        return null;

    }

    @Override
    public AuditQueryResult findTaskListByUserId(Map<String, Object> param, String userId, int pageNum, int pageSize) {
        return queryTaskByCondition(param, false, userId, pageNum, pageSize);
    }

    /**
     * Shared by the personal and group task lists. isGroup chooses a candidate-user filter over an
     * assignee filter, so the two lists never merge here. The bizCode and date filters work as in
     * getTaskTotal.
     */
    private AuditQueryResult queryTaskByCondition(Map<String, Object> param, boolean isGroup, String userId, int pageNum, int pageSize) {
        AuditQueryResult auditQueryResult = new AuditQueryResult();
        Object bizCode = param.get("bizCode");
        Object date = param.get("date");
        TaskQuery taskQuery = taskService.createTaskQuery();
        taskQuery = isGroup ? taskQuery.taskCandidateUser(userId) : taskQuery.taskAssignee(userId);

        if (null != bizCode) {
            taskQuery.processDefinitionId(bizCode.toString());
        }
        if (null != date && String.valueOf(date).length() > 0) {
            Date after = null;
            Date before = null;
            try {
                after = new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(date));
                before = DateUtils.addDays(after, 1);
            } catch (ParseException e) {
                log.error("userId {},日期转化错误:{}", userId, date);
            }
            taskQuery.taskCreatedAfter(after).taskCreatedBefore(before);
        }
        // pageNum is 1-based and turned into a row offset. For example, page 3 with size 10
        // starts at row 20. The total counts every matching task, not just this page.
        List<Task> list = taskQuery.listPage(((pageNum - 1) * pageSize), pageSize);
        auditQueryResult.setBusinessVoList(list);
        auditQueryResult.setTotal((int) taskQuery.count());
        return auditQueryResult;
    }

    @Override
    public AuditQueryResult findTaskGroupByUserId(Map<String, Object> param, String userId, int pageNum, int pageSize) {
        return queryTaskByCondition(param, true, userId, pageNum, pageSize);
    }

    @Override
    public Task findTaskByBusinessKey(String businessKey) {
        // Sorted newest first by creation time, so the most recently created open task of the
        // business key is returned, or null when there is none.
        List<Task> taskList = taskService.createTaskQuery().processInstanceBusinessKey(businessKey).orderByTaskCreateTime().desc().list();
        if (null != taskList && taskList.size() > 0) {
            return taskList.get(0);
        }
        return null;

    }

    @Override
    public ProcessInstance getProcessInstance(String processInstanceId) {
        // Looks only at running instances through RuntimeService, so a finished process gives
        // null.
        return runtimeService.createProcessInstanceQuery().processInstanceId(processInstanceId).singleResult();

    }

    @Override
    public String findExecutionByBusinessKey(String businessKey) {
        // Returns the id of the most recently started historic process instance for the key, which
        // covers finished processes too, or null when none exists.
        List<HistoricProcessInstance> list = historyService.createHistoricProcessInstanceQuery().processInstanceBusinessKey(businessKey)
                .orderByProcessInstanceStartTime().desc().list();
        if (null != list && list.size() > 0) {
            return list.get(0).getId();
        }
        return null;
    }

    @Override
    public BusinessVo findBusinessByTask(String businessKey, String taskId) {
        // The key must contain a dot. The part after the first dot is the id, so "product.17"
        // gives "17". The type test is a substring check, and "store." is checked before
        // "product.".
        String id = businessKey.split("\\.")[1];
        if (StringUtils.isNotBlank(id)) {
            if (businessKey.contains("store.")) {
                // Store rows also get the task id and the merchant name from the merchant cache.
                // The assignee comes from the store's belongUser through the full user map.
                StoreVo storeVo = storeService.getStore(id);
                if (null != storeVo) {
                    BusinessVo businessVo = new BusinessVo();
                    storeVo.setTaskId(taskId);
                    storeVo.setMerchantName(getMerchantName(storeVo.getMerchantId()));
                    businessVo.setAssignee(getAssignee(storeVo.getBelongUser()));
                    businessVo.setVo(storeVo);
                    return businessVo;
                }
            }
            if (businessKey.contains("product.")) {
                // Product rows take the assignee from the product's createUser via getByAccountId,
                // and no task id is set on the product.
                ProductVo productVo = productService.selectProductById(id);
                if (null != productVo) {
                    BusinessVo businessVo = new BusinessVo();

                    businessVo.setAssignee(userService.getByAccountId(productVo.getCreateUser()));
                    businessVo.setVo(productVo);
                    return businessVo;
                }
            }
        }
        return null;
    }

    /**
     * Reloads the full user map on every call and converts the entry for the given key.
     * parseHistoricList calls this twice per output row.
     */
    public UserInfoVo getAssignee(String assignee) {
        Map<String, UserInfoDo> userMap = userService.getAllUser();

        UserInfoDo userInfoDo = userMap.get(assignee);
        return ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);

    }

    public String getMerchantName(String merchantId) {
        // Returns null when the merchant id is missing from the cache.
        Map<String, MerchantInfo> merchantMap = merchantService.getMerchantCache();
        MerchantInfo merchantInfo = merchantMap.get(merchantId);
        if (merchantInfo != null) {
            return merchantInfo.getMerchantName();
        }
        return null;

    }

    /**
     * Unlike the private history queries, this one passes pageNum to listPage unchanged, as the
     * row offset. It filters on process definition id and completion time.
     */
    public List<HistoricTaskInstance> getListHistoricTaskInstance(String assignee, String bizCode, Date date, int pageNum, int pageSize) {
        return historyService.createHistoricTaskInstanceQuery().processDefinitionId(bizCode)
                .taskCompletedAfter(date).taskAssignee(assignee).listPage(pageNum, pageSize);
    }

    private AuditQueryResult findHistoryTaskByAssignee(String assignee,
                                                      int pageNum, int pageSize) {
        AuditQueryResult auditQueryResult = new AuditQueryResult();
        HistoricTaskInstanceQuery htiq = historyService.createHistoricTaskInstanceQuery().taskAssignee(assignee);

        // pageNum is the 1-based page number. The total comes from loading the full unpaged list.
        auditQueryResult.setTotal(htiq.list().size());
        auditQueryResult.setBusinessVoList(parseHistoricList(htiq.listPage((pageNum - 1) * pageSize, pageSize)));
        return auditQueryResult;
    }

    /**
     * Here bizCode is matched against the process definition key. The task list queries instead
     * match it against the definition id.
     */
    private AuditQueryResult findHistoryTaskByAssignee(String assignee, String bizCode,
                                        int pageNum, int pageSize) {
        AuditQueryResult auditQueryResult = new AuditQueryResult();
        HistoricTaskInstanceQuery htiq = historyService.createHistoricTaskInstanceQuery().processDefinitionKey(bizCode).taskAssignee(assignee);

        auditQueryResult.setTotal(htiq.list().size());
        auditQueryResult.setBusinessVoList( parseHistoricList(htiq.listPage((pageNum - 1) * pageSize, pageSize)));
        return auditQueryResult;
    }

    /**
     * The date keeps only tasks completed after it, not tasks created after it.
     */
    private AuditQueryResult findHistoryTaskByAssignee(String assignee, Date date,
                                        int pageNum, int pageSize) {
        AuditQueryResult auditQueryResult = new AuditQueryResult();
        HistoricTaskInstanceQuery htiq = historyService.createHistoricTaskInstanceQuery().taskCompletedAfter(date).taskAssignee(assignee);

        auditQueryResult.setTotal(htiq.list().size());
        auditQueryResult.setBusinessVoList(parseHistoricList(htiq.listPage((pageNum - 1) * pageSize, pageSize)));
        return auditQueryResult;
    }


    @Override
    public AuditQueryResult findHistoryTaskByAssignee(String assignee, String bizCode,
                                       Date date, int pageNum, int pageSize) {
        if (bizCode == null && date == null) {
            return findHistoryTaskByAssignee(assignee, pageNum, pageSize);
        } else if (bizCode == null && date != null) {
            return findHistoryTaskByAssignee(assignee, date, pageNum, pageSize);
        } else if (bizCode != null && date == null) {
            return findHistoryTaskByAssignee(assignee, bizCode, pageNum, pageSize);
        }
        AuditQueryResult auditQueryResult = new AuditQueryResult();
        HistoricTaskInstanceQuery htiq = historyService.createHistoricTaskInstanceQuery()
                .processDefinitionKey(bizCode).taskCompletedAfter(date).taskAssignee(assignee);

        // The total is the size of the fully loaded unpaged list, so each call loads every
        // matching task once and the requested page a second time.
        auditQueryResult.setTotal(htiq.list().size());
        auditQueryResult.setBusinessVoList(parseHistoricList(htiq.listPage((pageNum - 1) * pageSize, pageSize)));
        return auditQueryResult;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Each input task gives no row if
     * findBusinessByTask finds no store or product, and otherwise gives one row for every historic
     * task of its process. So a process with three tasks gives three rows per matching input task.
     */
    public List<BusinessVo> parseHistoricList(List<HistoricTaskInstance> historicTaskInstanceList) {
        if (null != historicTaskInstanceList && historicTaskInstanceList.size() > 0) {
            List<BusinessVo> businessVos = Lists.newArrayList();
            for (HistoricTaskInstance hti : historicTaskInstanceList) {
                String processInstanceId = hti.getProcessInstanceId();

                // Looked up once per input task to get the business key, which tells whether the
                // business is a store or a product.
                HistoricProcessInstance historicProcessInstance = historyService.createHistoricProcessInstanceQuery().processInstanceId(processInstanceId).singleResult();
                String businessKey = historicProcessInstance.getBusinessKey();
                BusinessVo vo = findBusinessByTask(businessKey, hti.getId());
                if(vo==null){
                    continue;
                }
                List<HistoricTaskInstance> processTaskInstances = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).list();
                // Carries the assignee of the "sales" task across the loop. Tasks listed before
                // that task in the list get the user for an empty key.
                String assigneeName = "";
                for (HistoricTaskInstance taskInstance : processTaskInstances) {
                    BusinessVo businessVo = new BusinessVo();
                    businessVo.setVo(vo.getVo());
                    Date endTime = taskInstance.getEndTime();
                    // Each row starts with a fixed label: the submitting "sales" step is marked as
                    // an application and every other step as approved. A matching engine comment
                    // then replaces the label.
                    if ("sales".equals(taskInstance.getTaskDefinitionKey())) {
                        assigneeName = taskInstance.getAssignee();
                        businessVo.setComment("提交申请");
                    } else {
                        businessVo.setComment("通过");
                    }

                    businessVo.setAssignee(getAssignee(assigneeName));
                    String taskId = taskInstance.getId();


                    // The auditor is the row's own task assignee. The assignee set above is always
                    // the submitting sales user.
                    UserInfoVo userInfoVo = getAssignee(taskInstance.getAssignee());
                    if (null != userInfoVo) {
                        businessVo.setAuditor(userInfoVo.getName());
                    }

                    businessVo.setAuditDate(endTime);
                    businessVo.setTaskId(taskId);

                    // Loaded again for every task row even though all rows of one process share
                    // the same comment list.
                    List<Comment> comments = getCommentsByProcessInstanceId(processInstanceId);
                    if (null != comments) {
                        for (Comment comment : comments) {
                            // Only comments written on this exact task id replace the label. If
                            // several match, the last one wins.
                            if (taskId.equals(comment.getTaskId())) {
                                String fullMessage = comment.getFullMessage();

                                // comment format: "reason#reasonCode", stored URL-encoded ("#" is "%23")
                                if (fullMessage.contains("%23")) {
                                    String reason = fullMessage.split("%23")[0];
                                    // The limit of -1 keeps a trailing empty code, so "text%23"
                                    // yields an empty reasonCode instead of an index error.
                                    String reasonCode = fullMessage.split("%23", -1)[1];

                                    // Looks the code up in the AUDIT_REASON dictionary. A match
                                    // gives "description,reason", while an unknown code leaves the
                                    // raw encoded message in place.
                                    Iterator<DictKey> dictKeys=DictKey.DATA_LIST.get("AUDIT_REASON").iterator();
                                    while (dictKeys.hasNext()){
                                        DictKey dictKey = dictKeys.next();
                                        if (dictKey.getCode().equals(reasonCode)) {
                                            fullMessage = dictKey.getDesc() + "," + reason;

                                        }
                                    }
                                }

                                businessVo.setComment(fullMessage);

                            }
                        }
                    }
                    businessVos.add(businessVo);
                }

            }
            return businessVos;
        }
        return null;
    }

    @Override
    public List<Comment> getCommentsByProcessInstanceId(String processInstanceId) {
        return taskService.getProcessInstanceComments(processInstanceId);
    }

    /**
     * 根据流程实例ID获取历史变量
     */
    @Override
    public List<HistoricVariableInstance> queryProcessInstanceVariables(String processInstanceId) {
        return historyService.createHistoricVariableInstanceQuery().processInstanceId(processInstanceId).list();
    }

    /**
     * Returns the value of the first historic variable with that name in the process, or null when
     * it was never set.
     */
    private Object queryProcessInstanceVariableValue(String processInstanceId, String key) {
        List<HistoricVariableInstance> historicVariableInstanceList = historyService.createHistoricVariableInstanceQuery().variableName(key).processInstanceId(processInstanceId).list();
        if (null != historicVariableInstanceList && historicVariableInstanceList.size() > 0) {
            return historicVariableInstanceList.get(0).getValue();

        }
        return null;

    }

    @Override
    public List<Task> queryTaskListByUserId(String userId, String programKey, Date date, int firstResult, int maxResults) {
        List<Task> list = taskService.createTaskQuery().taskAssignee(userId).processDefinitionId(programKey).taskDueAfter(date).listPage(firstResult, maxResults);
        List<Task> listGroup = taskService.createTaskQuery().taskCandidateUser(userId).processDefinitionId(programKey).taskDueAfter(date).listPage(firstResult, maxResults);
        list.addAll(listGroup);
        return list;
    }

    @Override
    public List<Task> queryTaskListByUserId(String userId, String programKey, int firstResult, int maxResults) {

        List<Task> list = taskService.createTaskQuery().taskAssignee(userId).processDefinitionId(programKey).listPage(firstResult, maxResults);
        List<Task> listGroup = taskService.createTaskQuery().taskCandidateUser(userId).processDefinitionId(programKey).listPage(firstResult, maxResults);
        list.addAll(listGroup);
        return list;
    }

    @Override
    public List<HistoricTaskInstance> getHistoryProcessInstance(String processInstanceId) {
        return historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).list();
    }

    @Override
    public List<Comment> findCommentByTaskId(String taskId) {
        // Needs a running task with this id. The comments returned belong to the whole process
        // instance, not only to this task.
        Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
        String processInstanceId = task.getProcessInstanceId();
        return taskService.getProcessInstanceComments(processInstanceId);
    }

    @Override
    public String findBusinessKeyByTask(Task task) {
        String processInstanceId = task.getProcessInstanceId();
        // Works only for a process that is still running, because it uses the runtime query.
        ProcessInstance pi = runtimeService.createProcessInstanceQuery()
                .processInstanceId(processInstanceId).singleResult();
        return pi.getBusinessKey();
    }

    /**
     * Returns "" when the position is not a number or lies outside 31 to 33. Otherwise it joins
     * the accounts for the department and position with commas: accounts ["a","b"] build ",a,b"
     * and the leading comma is dropped to give "a,b".
     */
    public String getOperator(UserInfoVo userInfo) {
        String auditor = "";

        String deptId = userInfo.getDeptid();
        String position = userInfo.getPosition();
        try {
            if (Integer.parseInt(position) > 33 || Integer.parseInt(position) < 31)
                return auditor;
        } catch (Exception e) {
            return auditor;
        }
        StringBuffer values = new StringBuffer();
        List<String> accounts = userService.getAccounts(deptId, position);
        for (String str : accounts) {
            values.append(",");
            values.append(str);
        }
        String account = "";
        try {
            // With no accounts the buffer is empty, substring(1, 0) throws, and the method returns
            // null instead of "".
            account = values.substring(1, values.length());
        } catch (Exception e) {
            log.info("查询上级审核节点失败", e.getMessage());
            return null;
        }

        auditor = account;

        return auditor;
    }

    @Override
    public Page<AuditStoreVo> getAuditStoreByCondition(AuditQueryObj auditQueryObj) {

        // Must run before the store query, because it fills auditQueryObj's business ids. A null
        // result means the user has no matching open task or proposal, and an empty page is
        // returned.
        Map<String, ProposerObj> businessIdMap = getAllBusinessIdsByConditon(auditQueryObj);
        if (businessIdMap == null) {
            return new Page(auditQueryObj.getPageNum(), auditQueryObj.getPageSize());
        }
        Page<AuditStoreVo> page = storeService.getAuditStores(auditQueryObj);
        ProposerObj proposerObj = null;
        for (AuditStoreVo auditStoreVo : page) {
            // Rows are keyed by store id, which matches the business id taken from the "store.id"
            // process key. The biz code is "2" for a new store and "4" for every other type.
            proposerObj = businessIdMap.get(auditStoreVo.getStoreId());
            auditStoreVo.setBizType(proposerObj.getBizType());
            auditStoreVo.setBiz("新增门店".equals(proposerObj.getBizType()) ? "2" : "4");
            auditStoreVo.setProposeDate(proposerObj.getDate());
            auditStoreVo.setProposer(proposerObj.getUserName());
        }
        return page;

    }

    @Override
    public Page<AuditProductVo> getAuditProductByCondition(AuditQueryObj auditQueryObj) {
        Map<String, ProposerObj> businessIdMap = getAllBusinessIdsByConditon(auditQueryObj);
        if (businessIdMap == null) {
            return new Page(auditQueryObj.getPageNum(), auditQueryObj.getPageSize());
        }
        // Relies on getAllBusinessIdsByConditon having set the business ids on auditQueryObj
        // first.
        Page<AuditProductVo> page = productService.getAuditProductByCondition(auditQueryObj);
        ProposerObj proposerObj = null;
        for (AuditProductVo auditProductVo : page) {
            proposerObj = businessIdMap.get(auditProductVo.getProductId());

            // The amounts come from the process variables "clearAmt" and "saleAmt" and are cast to
            // Integer, so they must have been stored as integers. Missing variables leave the
            // row's values unchanged.
            Object clearAmt = queryProcessInstanceVariableValue(proposerObj.getProcessInstanceId(), "clearAmt");
            Object saleAmt = queryProcessInstanceVariableValue(proposerObj.getProcessInstanceId(), "saleAmt");
            if (null != clearAmt) {
                auditProductVo.setAuditClearAmt((Integer) clearAmt);
            }
            if (null != saleAmt) {
                auditProductVo.setSaleAmt((Integer) saleAmt);
            }
            auditProductVo.setFirstCategory(DictKey.getByTypeAndValue("MAIN_BIZ", auditProductVo.getFirstCategoryCode()));
            auditProductVo.setSecondCategory(DictKey.getByTypeAndValue("PRODUCT_TYPE",auditProductVo.getSecondCategoryCode()));
            auditProductVo.setBizType(proposerObj.getBizType());
            // Works like the store page: "2" for a new product and "4" for a change. The task id
            // lets the row act on the current open task.
            auditProductVo.setBizTypeCode("新增商品".equals(proposerObj.getBizType()) ? "2" : "4");
            auditProductVo.setProposeDate(proposerObj.getDate());
            auditProductVo.setProposer(proposerObj.getUserName());
            auditProductVo.setTaskId(proposerObj.getTaskId());
        }
        return page;
    }

    @Override
    public Page<AuditStoreVo> getStoresByAuditProduct(AuditQueryObj auditQueryObj) {
        // The map is used only as a gate and for its side effect of setting business ids. The rows
        // are not joined with it.
        Map<String, ProposerObj> proposerMap = getAllBusinessIdsByConditon(auditQueryObj);
        if (proposerMap == null) {
            return new Page(auditQueryObj.getPageNum(), auditQueryObj.getPageSize());
        }
        Page<AuditStoreVo> page = storeService.getStoresByAuditProduct(auditQueryObj);
        for (AuditStoreVo auditStoreVo : page) {
            // The proposer field arrives as a user id and is replaced with that user's cached
            // name. The store status code is replaced with its AUDIT_STATUS description.
            auditStoreVo.setProposer(userCache.getUserById(auditStoreVo.getProposer()).getName());
            auditStoreVo.setStoreStatus(DictKey.getByTypeAndValue("AUDIT_STATUS", auditStoreVo.getStoreStatus()));
        }
        return page;
    }

    /**
     * Fills the two output collections, both keyed by process instance id. When an instance has
     * several submit tasks, the last one in the list replaces the earlier entries. The task id is
     * the current open task of that instance from processInstanceIdMap.
     */
    private void organizeProposerInfo(List<HistoricTaskInstance> proposerList, Set<String> processInstanceIds, Map<String, ProposerObj> tempProposeMap,Map<String,String> processInstanceIdMap) {
        for (HistoricTaskInstance his : proposerList) {
            processInstanceIds.add(his.getProcessInstanceId());
            ProposerObj tempProposer = new ProposerObj();
            tempProposer.setTaskId(processInstanceIdMap.get(his.getProcessInstanceId()));
            tempProposer.setDate(his.getCreateTime()).setUserName(userCache.getUserById(his.getAssignee()).getName());
            tempProposer.setProcessInstanceId( his.getProcessInstanceId());
            // The type is read from the process definition id: any id containing "StoreAudit" is a
            // store, with "addStoreAudit" meaning a new store. Every other id counts as a product,
            // with "addProductAudit" meaning a new product.
            if (his.getProcessDefinitionId().contains("StoreAudit")) {

                tempProposer.setBizType(his.getProcessDefinitionId().contains("addStoreAudit") ? "新增门店" : "修改门店");
            } else {
                tempProposer.setBizType(his.getProcessDefinitionId().contains("addProductAudit") ? "新增商品" : "修改商品");
            }
            tempProposeMap.put(his.getProcessInstanceId(), tempProposer);
        }
    }

    /**
     * Builds the proposer map in four steps: open tasks for the user, their submit tasks in
     * history, the proposer info per instance, and the historic process instances that supply the
     * business keys. Returns null when either of the first two steps finds nothing. It also stores
     * the business id set on auditQueryObj for the caller's later query.
     */
    private Map<String, ProposerObj> getAllBusinessIdsByConditon(AuditQueryObj auditQueryObj) {
        List<HistoricTaskInstance> proposerList = null;
        List<Task> totalList = getAllTask4CurrentUser(auditQueryObj);
        if (totalList == null || totalList.size() == 0) {
            return null;
        }
        List<String> instanceIds = new ArrayList<>();
        Map<String,String> processInstanceIdMap=new HashMap<>();
        for (Task task : ListUtils.emptyIfNull(totalList)) {
            instanceIds.add(task.getProcessInstanceId());
            // If one instance has several open tasks, the last one listed is kept as that
            // instance's task id.
            processInstanceIdMap.put(task.getProcessInstanceId(),task.getId());
        }
        proposerList = getHisTaskByInstanceIdAndTaskName(auditQueryObj, TASK_NAME, instanceIds);
        if (proposerList == null || proposerList.size() == 0) {
            return null;
        }
        Set<String> processInstanceIds = new HashSet<String>(10);
        Map<String, ProposerObj> tempProposeMap = new HashMap<String, ProposerObj>(10);
        organizeProposerInfo(proposerList, processInstanceIds, tempProposeMap,processInstanceIdMap);
        List<HistoricProcessInstance> hisProcList = historyService.createHistoricProcessInstanceQuery().processInstanceIds(processInstanceIds).list();
        Set<String> businessIds = new HashSet<String>(10);
        Map<String, ProposerObj> businessIdMap = new HashMap<String, ProposerObj>(10);
        String businessId = null;
        for (HistoricProcessInstance his : hisProcList) {
            // The part after the first dot of the business key becomes the map key. Two instances
            // with the same business id keep only the later one.
            businessId = his.getBusinessKey().split("\\.")[1];
            businessIds.add(businessId);
            businessIdMap.put(businessId, tempProposeMap.get(his.getId()));
        }
        auditQueryObj.setBusinessIds(businessIds);
        return businessIdMap;
    }

    private List<HistoricTaskInstance> getHisTaskByInstanceIdAndTaskName(AuditQueryObj auditQueryObj, String taskName, List<String> instanceIds) {
        // Limits the history to the submit step of the given instances. The proposer filter
        // applies only when a proposer is given.
        HistoricTaskInstanceQuery hisQuery = historyService.createHistoricTaskInstanceQuery().processInstanceIdIn(instanceIds).orderByProcessInstanceId().asc().taskName(taskName);
        if (StringUtils.isNotBlank(auditQueryObj.getProposer())) {
            hisQuery.taskAssignee(auditQueryObj.getProposer());
        }
        if (StringUtils.isNotBlank(auditQueryObj.getAuditStrDate())) {
            // When an audit date string is present, the range uses completion after the lower
            // bound and creation before the upper bound.
            hisQuery.taskCompletedAfter(auditQueryObj.getProposeDateAfter()).taskCreatedBefore(auditQueryObj.getProposeDateBefore());
        }
        return hisQuery.list();
    }

    private List<Task> getAllTask4CurrentUser(AuditQueryObj auditQueryObj) {
        // Gathers both candidate and assigned open tasks of the listed process definitions for the
        // current user and combines the two lists with ListUtils.sum.
        List<Task> groupUnfinishedTasks = taskService.createTaskQuery()
                .processDefinitionKeyIn(auditQueryObj.getProcessDefinitionKeys()).taskCandidateUser(auditQueryObj.getCurrentUserId()).list();
        List<Task> userTaskList = taskService.createTaskQuery()
                .processDefinitionKeyIn(auditQueryObj.getProcessDefinitionKeys()).taskAssignee(auditQueryObj.getCurrentUserId()).list();
        return ListUtils.sum(groupUnfinishedTasks, userTaskList);
    }

    /**
     * Proposer details for one process instance, filled by organizeProposerInfo and read when
     * decorating the audit page rows.
     */
    private class ProposerObj {
        private String userName;
        private Date date;
        private String bizType;


        private String taskId;
        private String processInstanceId;

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Date getDate() {
            return date;
        }

        public ProposerObj() {}

        /**
         * Returns this so organizeProposerInfo can chain the user name setter after it.
         */
        public ProposerObj setDate(Date date) {
            this.date = date;
            return this;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }
    }
}
