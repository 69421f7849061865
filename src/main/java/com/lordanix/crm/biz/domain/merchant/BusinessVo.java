/*
 * Generic wrapper that pairs one business object with its review details: the assigned user, the
 * reviewer name, the review time, the review comment and a task id. T is unbounded, so any type
 * can be wrapped, and the class neither extends BaseVo nor is Serializable.
 */
package com.lordanix.crm.biz.domain.merchant;

import com.lordanix.crm.biz.domain.user.UserInfoVo;

import java.util.Date;

/**
 * Title  :审核业务项(门店/商品)及其审核信息
 *
 * @param <T> 业务对象类型,如 StoreVo、ProductVo
 */
public class BusinessVo<T> {

    private T vo;//业务对象

    /**
     * The assignee is a full UserInfoVo object, while the auditor is held only as a string.
     */
    private UserInfoVo assignee;//经办人

    private String auditor;//审核人

    private Date auditDate;//审核时间

    private String comment;//审核意见

    private String taskId;//任务id

    public T getVo() {
        return vo;
    }

    public void setVo(T vo) {
        this.vo = vo;
    }

    public UserInfoVo getAssignee() {
        return assignee;
    }

    public void setAssignee(UserInfoVo assignee) {
        this.assignee = assignee;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public Date getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(Date auditDate) {
        this.auditDate = auditDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
