package com.lordanix.crm.biz.workflow;

import com.lordanix.crm.biz.domain.merchant.BusinessVo;
import com.lordanix.crm.biz.domain.user.PositionCode;
import com.lordanix.crm.biz.domain.user.UserInfoVo;

/**
 * Business-side lookups for the workflow: proposer, position check, current auditor, store
 * operator and conversion of user id to name.
 */
public interface IProgramService {
    /**
     * 通过业务id 获取申请人
     *
     * @param taskId
     * @return
     */
    public BusinessVo getProposer(String taskId);

    /**
     * 传递过来userId 判断当前用户流程权限
     *
     * @param position
     * @return
     */
    public PositionCode checkUserPosition(String position);

    /**
     * 指定当前审核人
     *
     * @param processInstanceId
     * @return
     */
    public String getCurrentAuditor(String processInstanceId);

    /**
     * 查询当前门店下的业务员
     *
     * @param user
     * @return
     */
    public String getOperator(UserInfoVo user);

    /**
     * 将用户id转换为名称
     */
    public String convertToName(String userId);
}
