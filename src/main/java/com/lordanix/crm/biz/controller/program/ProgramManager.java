/*
 * Helper bean for the approval flow: it finds the accounts one level above a sales user, turns a
 * user id into a display name, and maps a position code to a PositionCode. getOperator and
 * convertToName read through UserService, while checkUserPosition is static and uses no state.
 */
package com.lordanix.crm.biz.controller.program;

import com.lordanix.crm.biz.domain.user.PositionCode;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 * 审核流程
 *
 */
@Controller
public class ProgramManager {
    Logger log = LoggerFactory.getLogger(ProgramManager.class);

    @Autowired
    private UserService userService;

    /**
     * 获取上级账户用户Id
     */
    public String getOperator(UserInfoVo userInfo) {
        // There are three outcomes: an empty string when the position is outside 31..33 or not a
        // number, null when no superior account is found, and otherwise the account ids joined by
        // commas.
        String auditor = "";
        String deptId = userInfo.getDeptid();
        String position = userInfo.getPosition();
        /*---------------------非31:[销售],32:[销售助理],33:[销售组长]其中之一，则退出--------------------*/
        try {
            // parseInt throws on null or non-numeric text, and the catch turns that into the same
            // empty result as an out-of-range code.
            if (Integer.parseInt(position) > 33 || Integer.parseInt(position) < 31) {
                return auditor;
            }
        } catch (Exception e) {
            return auditor;
        }
        /*---------------------根据部门ID、职位代码，确定其上级账户id--------------------*/
        StringBuffer values = new StringBuffer();
        // Accounts are looked up by the user's own department and position; which superiors come
        // back is decided by UserService.
        List<String> accounts = userService.getAccounts(deptId, position);
        for (String accountId : accounts) {
            values.append(",");//拼接成为assignees
            values.append(accountId);
        }
        String account="";
        // values always starts with a comma, so substring(1) drops it: accounts [a, b] give ",a,b"
        // and then "a,b". With no accounts, values is empty, substring(1, 0) throws, and the
        // method returns null.
        try {
            /*---------------------没有上级节点,抛出异常，截取上级节点用于返还--------------------*/
            account = values.substring(1, values.length());
        }catch (Exception e){
            log.info("查询上级审核节点失败",e.getMessage());
            return null;
        }
        auditor = account;
        return auditor;
    }

    public String convertToName(String userId) {
        // The whole user map is fetched on each call. An empty or null id, or one not in the map,
        // yields an empty name.
        Map<String, UserInfoDo> userMap = userService.getAllUser();
        /*---------------------将上级userId转换为Name用于页面显示--------------------*/
        String username="";
        if(StringUtils.isNotEmpty(userId)) {
            UserInfoDo userInfoDo = userMap.get(userId);
            if(userInfoDo!=null) {
                username = userInfoDo.getName();
            }
        }
        return username;
    }

    /**
     * Objects.equals tolerates a null position. Any code that matches none of the five constants,
     * including null, falls back to SALE.
     */
    public static PositionCode checkUserPosition(String position) {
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
}
