/*
 * Merchant record used for form binding, query conditions and display, inheriting page number and
 * size from BaseVo. Six fields carry Hibernate Validator @NotBlank constraints with Chinese
 * messages, and fifteen carry @LogField with a Chinese display name; the ids and the audit columns
 * carry neither. The constraints act only when the object is validated, for example as a
 * controller argument marked @Valid, and the resulting messages can be joined by
 * BaseController.getErrorMessage. Accessors store values as given, without trimming.
 */
package com.lordanix.crm.biz.domain.merchant;

import com.lordanix.crm.biz.domain.BaseVo;
import com.lordanix.crm.biz.util.LogField;

import java.util.Date;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Title  :商户信息VO(表单绑定、查询条件、页面展示)
 */
public class MerchantVo extends BaseVo {

    /**
     * merchantId has no constraint, so a blank id passes validation.
     */
    private String merchantId;

    @LogField(name = "商户名称")
    @NotBlank(message = "商户名称不能为空")
    private String merchantName;

    @LogField(name = "品牌名称")
    private String merchantBrandName;

    /**
     * No constraint checks that the value exists in the M_LEVEL dictionary, so any string, or
     * null, is accepted.
     */
    @LogField(name = "商户等级")
    private String merchantType;//商户等级(M_LEVEL)

    @LogField(name = "营业执照")
    @NotBlank(message = "营业执照不能为空")
    private String bizLicense;

    @LogField(name = "客户来源")
    private String clientSource;//客户来源(M_CHANNEL)

    @LogField(name = "地址")
    @NotBlank(message = "商户地址不能为空")
    private String address;

    /**
     * area, provinceCode and cityCode need only be non-blank, and nothing here checks that the
     * city belongs to the province.
     */
    @LogField(name = "区")
    @NotBlank(message = "区域不能为空")
    private String area;

    @LogField(name = "省")
    @NotBlank(message = "省份不能为空")
    private String provinceCode;

    @LogField(name = "市")
    @NotBlank(message = "城市不能空")
    private String cityCode;

    /**
     * The manager fields are optional and unvalidated, so a phone number in any format, or none at
     * all, is accepted.
     */
    @LogField(name = "业务员")
    private String manager;//关联业务员

    @LogField(name = "业务员电话")
    private String managerMobilePhone;//关联业务员电话

    @LogField(name = "商户电话")
    private String merchantPhone;

    @LogField(name = "法人")
    private String lawPerson;

    /**
     * The legal person's ID type and ID number are independent strings, and no rule ties the
     * number's format to the chosen ID_TYPE.
     */
    @LogField(name = "证件类型")
    private String lawPersonType;//法人证件类型(ID_TYPE)

    @LogField(name = "证件号码")
    private String lawPersonId;//法人证件号码

    private String storeId;

    /**
     * The audit columns have no annotations, and their Date values are held by reference.
     */
    private Date createTime;

    private String createUser;

    private Date updateTime;

    private String updateUser;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantBrandName() {
        return merchantBrandName;
    }

    public void setMerchantBrandName(String merchantBrandName) {
        this.merchantBrandName = merchantBrandName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getBizLicense() {
        return bizLicense;
    }

    public void setBizLicense(String bizLicense) {
        this.bizLicense = bizLicense;
    }

    public String getClientSource() {
        return clientSource;
    }

    public void setClientSource(String clientSource) {
        this.clientSource = clientSource;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getManagerMobilePhone() {
        return managerMobilePhone;
    }

    public void setManagerMobilePhone(String managerMobilePhone) {
        this.managerMobilePhone = managerMobilePhone;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getLawPerson() {
        return lawPerson;
    }

    public void setLawPerson(String lawPerson) {
        this.lawPerson = lawPerson;
    }

    public String getLawPersonType() {
        return lawPersonType;
    }

    public void setLawPersonType(String lawPersonType) {
        this.lawPersonType = lawPersonType;
    }

    public String getLawPersonId() {
        return lawPersonId;
    }

    public void setLawPersonId(String lawPersonId) {
        this.lawPersonId = lawPersonId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
