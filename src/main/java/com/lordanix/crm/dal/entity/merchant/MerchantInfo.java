/*
 * Carries one merchant record as a mutable bean of strings and two timestamps. Every accessor
 * reads or writes its field directly, with no validation, defaulting or conversion. Any field may
 * therefore be null, and coded values such as the level, client source and ID type stay as raw
 * strings that callers must map themselves. The merchant is tied to a store and an owner only
 * through the plain id strings it holds.
 */
package com.lordanix.crm.dal.entity.merchant;

import java.util.Date;

/**
 * Title  :商户实体(t_merchant_info),属性名与 MerchantVo 一致
 */
public class MerchantInfo {

    /**
     * The business identifier is held as a string, and the class has no Integer row key, unlike
     * the Product, Store and StoreSafety entities.
     */
    private String merchantId;

    private String merchantName;

    private String merchantBrandName;

    /**
     * Setting a coded value stores the raw string; nothing here checks it against the code list
     * named in the note.
     */
    private String merchantType;//商户等级(M_LEVEL)

    private String bizLicense;

    private String clientSource;//客户来源(M_CHANNEL)

    private String address;

    private String area;

    /**
     * Province and city are separate code strings alongside the free-text area and address, and no
     * code here checks that they agree.
     */
    private String provinceCode;

    private String cityCode;

    private String manager;//关联业务员

    /**
     * The manager name and phone are set independently, so changing the manager does not update
     * this phone.
     */
    private String managerMobilePhone;//关联业务员电话

    private String merchantPhone;

    private String lawPerson;

    private String lawPersonType;//法人证件类型(ID_TYPE)

    private String lawPersonId;//法人证件号码

    /**
     * The store link is a plain string id and is not checked against any Store record.
     */
    private String storeId;

    /**
     * The creation and update stamps are mutable java.util.Date objects stored by reference.
     */
    private Date createTime;

    private String createUser;

    private Date updateTime;

    private String updateUser;

    private String storeStatues;//商户状态

    /**
     * The owner is kept as a user id string, separate from the manager name and phone above.
     */
    private String belongUser;//所属人(用户id)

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

    /**
     * Returns the stored Date itself, so a caller that calls setTime on the result also changes
     * this merchant's creation time.
     */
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

    /**
     * The status is a raw string, and no allowed values are enforced here.
     */
    public String getStoreStatues() {
        return storeStatues;
    }

    public void setStoreStatues(String storeStatues) {
        this.storeStatues = storeStatues;
    }

    public String getBelongUser() {
        return belongUser;
    }

    public void setBelongUser(String belongUser) {
        this.belongUser = belongUser;
    }
}
