/*
 * Holds one store's payout account details: the payment method, payee, bank code and name, the
 * bank's province and city, the branch and the account number, plus a change counter and audit
 * stamps. It links to a store only through the storeId string. Every accessor reads or writes its
 * field directly with no validation.
 */
package com.lordanix.crm.dal.entity.merchant;

import java.util.Date;

/**
 * Title  :门店收款(安全)信息实体,属性名与 StoreSafetyVo 一致
 */
public class StoreSafety {

    /**
     * This Integer row key is separate from the string storeSafetyId.
     */
    private Integer id;

    private String storeSafetyId;

    private String storeId;

    private String payWay;//支付方式

    private String receiver;//收款人

    /**
     * The bank code and bank name are stored side by side, so setting the code does not fill in or
     * check the name.
     */
    private String bankCode;//开户银行(BANK_CODE)

    private String bankName;//开户银行名称

    /**
     * These account-opening province and city codes are separate from the store's own province and
     * city codes held in Store.
     */
    private String provinceCode;//开户省

    private String cityCode;//开户市

    private String bankBranch;//开户支行

    /**
     * The account number is held as a string, so leading zeros are kept and numbers longer than
     * any numeric type can hold are stored intact.
     */
    private String payAccount;//收款账号

    /**
     * This is a boxed Integer, so it is null until set. Unboxing it to int in that case, for
     * example to add one, throws NullPointerException.
     */
    private Integer changeCount;//修改次数

    private Date createTime;

    private String createUser;

    private Date updateTime;

    private String updateUser;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStoreSafetyId() {
        return storeSafetyId;
    }

    public void setStoreSafetyId(String storeSafetyId) {
        this.storeSafetyId = storeSafetyId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    /**
     * May return null, unlike Store.getChangeCount, which returns 0 by default.
     */
    public Integer getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(Integer changeCount) {
        this.changeCount = changeCount;
    }

    /**
     * Returns the stored Date reference, not a copy.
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
}
