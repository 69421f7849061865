/*
 * One entry of a batch product audit posted as JSON, pairing a product and its workflow task with
 * the decision, reason code, remark and two amounts; every value, the amounts included, stays the
 * string that was posted.
 */
package com.lordanix.crm.biz.domain.program;

/**
 * Title  :批量审核商品的一项(页面提交的 JSON)
 */
public class AuditProductBatch {

    private String productId;

    private String taskId;

    /**
     * Only Y and N are documented; nothing here rejects any other value or an absent one.
     */
    private String option;//Y:通过 N:驳回

    private String reason;//原因(AUDIT_REASON)

    private String remark;

    /**
     * Kept as text, so whoever uses it must parse it and handle a blank or malformed value; the
     * same holds for saleAmt.
     */
    private String clearAmt;//清算价

    private String saleAmt;//日均销量

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClearAmt() {
        return clearAmt;
    }

    public void setClearAmt(String clearAmt) {
        this.clearAmt = clearAmt;
    }

    public String getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(String saleAmt) {
        this.saleAmt = saleAmt;
    }
}
