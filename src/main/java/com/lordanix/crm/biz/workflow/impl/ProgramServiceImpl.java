/*
 * Links business records to workflow state: it finds the applicant of a process from task history,
 * the people who must act on a running instance and the accounts that audit next for a user, and
 * turns user ids into names. Names come from userService.getAllUser(), a map keyed by user id that
 * is reloaded on each lookup. Several people are passed as comma-joined lists, the form
 * getOperator builds and getCurrentAuditor and convertToName split. ProgramHandlerImpl uses
 * getOperator to fill the "assistant" variable when an instance starts.
 */
package com.lordanix.crm.biz.workflow.impl;

import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.merchant.BusinessVo;
import com.lordanix.crm.biz.domain.user.PositionCode;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.IProgramService;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.activiti.engine.HistoryService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.task.IdentityLink;
import org.activiti.engine.task.Task;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description : 业务与工作流耦合业务接口
 */
@Service
public class ProgramServiceImpl implements IProgramService {

    Logger log = LoggerFactory.getLogger(ProgramServiceImpl.class);

    @Autowired
    private UserService userService;
    @Autowired
    private HistoryService historyService;
    @Autowired
    private TaskService taskService;

    /**
     * Any task id of an instance works: history gives its instance, and the "sales" task of that
     * instance supplies the applicant (its assignee) and the application date (its end time).
     * singleResult allows at most one "sales" task per instance. If either lookup finds nothing,
     * an empty BusinessVo is returned.
     */
    @Override
    public BusinessVo getProposer(String taskId) {
        BusinessVo businessVo = new BusinessVo<>();
        String processInstanceId = "";
        HistoricTaskInstance historicTaskInstance = historyService.createHistoricTaskInstanceQuery()
                .taskId(taskId)
                .singleResult();
        if (historicTaskInstance != null) {
            /** 流程实例ID */
            processInstanceId = historicTaskInstance.getProcessInstanceId();
            HistoricTaskInstance salesTaskInstance = historyService.createHistoricTaskInstanceQuery()
                    .processInstanceId(processInstanceId)
                    .taskDefinitionKey("sales")
                    .singleResult();
            if (salesTaskInstance != null) {
                /** 申请日期 */
                Date endTime = salesTaskInstance.getEndTime();
                /** 申请人 */
                String assignee = salesTaskInstance.getAssignee();
                businessVo.setAssignee(getAssignee(assignee));
                businessVo.setAuditDate(endTime);
            }

        }

        return businessVo;
    }

    /**
     * An id missing from the user map gives a null entry, which is handed to
     * ConvertBase.beanConvert as it is.
     */
    public UserInfoVo getAssignee(String assignee) {
        Map<String, UserInfoDo> userMap = userService.getAllUser();
        UserInfoDo userInfoDo = userMap.get(assignee);
        return ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);
    }

    /**
     * Maps a position code to its PositionCode. A null or unmatched code falls back to SALE, so
     * callers cannot tell an unknown position from a real sale.
     */
    @Override
    public PositionCode checkUserPosition(String position) {
        if (Objects.equals(PositionCode.SALE.getCode(), position)) {
            return PositionCode.SALE;
        } else if (Objects.equals(PositionCode.SALE_ASSISTANT.getCode(), position)) {
            return PositionCode.SALE_ASSISTANT;
        } else if (Objects.equals(PositionCode.LEADER.getCode(), position)) {
            return PositionCode.LEADER;
        } else if (Objects.equals(PositionCode.SUPER_LEADER.getCode(), position)) {
            return PositionCode.SUPER_LEADER;
        } else if (Objects.equals(PositionCode.MANAGER.getCode(), position)) {
            return PositionCode.MANAGER;
        }
        return PositionCode.SALE;
    }


    /**
     * Returns the names of whoever must act on the instance's current task. It returns null when
     * there is no task or a single id is not a known user.
     */
    @Override
    public String getCurrentAuditor(String processInstanceId) {
        Task task = taskService.createTaskQuery().processInstanceId(processInstanceId)
                .singleResult();
        if (task != null) {
            String assignee = task.getAssignee();
            // With no direct assignee, the ids of the task's identity links are collected as a
            // comma-joined list.
            if (StringUtils.isEmpty(assignee)) {
                StringBuffer linkUsers = new StringBuffer();
                List<IdentityLink> linkList = taskService
                        .getIdentityLinksForTask(task.getId());
                for (IdentityLink link : linkList) {
                    /** 参与人Id */
                    linkUsers.append(link.getUserId()).append(",");
                }
                String linkAssignee = linkUsers.toString();
                // Strips the trailing comma, so "u1,u2," becomes "u1,u2". With no links, assignee
                // keeps its empty or null value.
                if (StringUtils.isNotEmpty(linkAssignee) && linkAssignee.length() > 1) {
                    assignee = linkUsers.substring(0, linkUsers.length() - 1);
                }
            }
            StringBuffer buffer = new StringBuffer();
            // With several ids, the names of known users are joined and unknown ids dropped. For
            // example "u1,x,u2" with x unknown gives "Name1,Name2". If none is known, an empty
            // string is returned, not null.
            if (StringUtils.contains(assignee, ",")) {
                String[] assignees = assignee.split(",");
                for (String userId : assignees) {
                    Map<String, UserInfoDo> map = userService.getAllUser();
                    UserInfoDo userInfoDo = map.get(userId);
                    if (userInfoDo != null) {
                        buffer.append(",").append(userInfoDo.getName());
                    }
                }
                String bufferStr = buffer.toString();
                if (bufferStr.length() > 0) {
                    // Removes the leading comma that each append adds.
                    bufferStr = buffer.substring(1, bufferStr.length());
                }

                return bufferStr;
            } else {
                Map<String, UserInfoDo> map = userService.getAllUser();
                UserInfoDo userInfoDo = map.get(assignee);
                if (userInfoDo != null) {
                    return userInfoDo.getName();
                }
            }
        }
        return null;
    }

    /**
     * Only numeric positions 31 to 33 inclusive get auditors. For example position "32" whose
     * department and position yield accounts [a, b] gives "a,b".
     */
    @Override
    public String getOperator(UserInfoVo userInfo) {
        String auditor = "";
        String deptId = userInfo.getDeptid();
        String position = userInfo.getPosition();
        try {
            // Any other number, or a position that is not a number or is null, returns the empty
            // string.
            if (Integer.parseInt(position) > 33 || Integer.parseInt(position) < 31) {
                return auditor;
            }
        } catch (Exception e) {
            return auditor;
        }
        StringBuffer values = new StringBuffer();
        List<String> accounts = userService.getAccounts(deptId, position);
        for (String accountName : accounts) {
            values.append(",");
            values.append(accountName);
        }
        String account = "";
        // With no accounts, values is empty and substring(1, 0) throws. That case is logged and
        // returned as null, which differs from the empty string above.
        try {
            account = values.substring(1, values.length());
        } catch (Exception e) {
            log.info("查询上级审核节点失败:{}", e.getMessage());
            return null;
        }
        auditor = account;
        return auditor;
    }

    /**
     * Converts one id or a comma-joined list to names. Unlike getCurrentAuditor, unknown ids keep
     * their slot as an empty name: "u1,x" gives "Name1,". A single unknown id gives "", and an
     * empty or null input gives null.
     */
    @Override
    public String convertToName(String userId) {
        Map<String, UserInfoDo> userMap = userService.getAllUser();
        if (StringUtils.isNotEmpty(userId)) {
            if (userId.contains(",")) {
                StringBuffer buffer = new StringBuffer();
                String[] userIds = userId.split(",");
                for (String id : userIds) {
                    String username = "";
                    UserInfoDo userInfoDo = userMap.get(id);
                    if (userInfoDo != null) {
                        username = userInfoDo.getName();
                    }
                    buffer.append(",").append(username);
                }

                // A buffer of only "," (one unknown id, as in "x,") or nothing (input ",") is not
                // returned. The method then returns null.
                if (buffer.length() > 1) {
                    return buffer.substring(1, buffer.length());
                }

            } else {
                String username = "";
                UserInfoDo userInfoDo = userMap.get(userId);
                if (userInfoDo != null) {
                    username = userInfoDo.getName();
                }
                return username;
            }
        }
        return null;
    }


}
