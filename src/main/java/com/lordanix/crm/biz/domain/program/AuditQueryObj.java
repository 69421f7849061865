/*
 * Collects the filters and paging values of an audit list query, on top of the fields inherited
 * from BaseVo. Raw page input such as the business code, region codes, submit date string and a
 * name-with-phone string sits beside fields meant to be derived, such as the propose date bounds,
 * proposer id and business id set. This class only stores them; no field is computed from another
 * here. The process key list starts empty while the business id set starts null, so callers must
 * treat the two differently.
 */
package com.lordanix.crm.biz.domain.program;

import com.lordanix.crm.biz.domain.BaseVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Title  :审核查询条件(页面参数)
 */
public class AuditQueryObj extends BaseVo {

    private String bizCode;//业务类型

    private String defaultBizCode;//未选择业务类型时使用

    private String currentUserId;//当前用户id

    /**
     * Primitive int, so it reads as 0 when never set, unlike the boxed and object fields that read
     * as null.
     */
    private int pageStart;

    /**
     * Starts as an empty list that callers can add to through the getter; calling the setter with
     * null replaces it with null.
     */
    private List<String> processDefinitionKeys = new ArrayList<String>();//流程定义key

    private String provinceCode;

    private String cityCode;

    private String area;

    /**
     * Kept as the raw yyyy-MM-dd text; proposeDateAfter and proposeDateBefore are separate fields
     * and are not filled from it here.
     */
    private String auditStrDate;//提交日期 yyyy-MM-dd

    private Date proposeDateAfter;

    private Date proposeDateBefore;

    /**
     * Raw text of the form name[phone]; proposer holds a user id and is not parsed out of this
     * string here.
     */
    private String belongUserAndUserId;//页面传入的 姓名[电话]

    private String proposer;//申请人用户id

    private String storeId;

    /**
     * No initializer, so this is null until set, unlike processDefinitionKeys; being a Set, a
     * repeated id is kept only once.
     */
    private Set<String> businessIds;//业务id(门店id/商品id)

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    /**
     * No fallback happens in either getter: getBizCode returns null when unset, and the caller
     * decides when to use this default instead.
     */
    public String getDefaultBizCode() {
        return defaultBizCode;
    }

    public void setDefaultBizCode(String defaultBizCode) {
        this.defaultBizCode = defaultBizCode;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public List<String> getProcessDefinitionKeys() {
        return processDefinitionKeys;
    }

    public void setProcessDefinitionKeys(List<String> processDefinitionKeys) {
        this.processDefinitionKeys = processDefinitionKeys;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAuditStrDate() {
        return auditStrDate;
    }

    public void setAuditStrDate(String auditStrDate) {
        this.auditStrDate = auditStrDate;
    }

    public Date getProposeDateAfter() {
        return proposeDateAfter;
    }

    public void setProposeDateAfter(Date proposeDateAfter) {
        this.proposeDateAfter = proposeDateAfter;
    }

    public Date getProposeDateBefore() {
        return proposeDateBefore;
    }

    public void setProposeDateBefore(Date proposeDateBefore) {
        this.proposeDateBefore = proposeDateBefore;
    }

    public String getBelongUserAndUserId() {
        return belongUserAndUserId;
    }

    public void setBelongUserAndUserId(String belongUserAndUserId) {
        this.belongUserAndUserId = belongUserAndUserId;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * May return null when no set was supplied.
     */
    public Set<String> getBusinessIds() {
        return businessIds;
    }

    public void setBusinessIds(Set<String> businessIds) {
        this.businessIds = businessIds;
    }
}
