/*
 * Serializable payout record for one store: who receives funds, how, the account, the bank code,
 * name and branch, and the province and city where the account was opened. Fields are plain
 * strings set through accessors, and storeId ties a record to a StoreRo, which carries the same
 * payout field names.
 */
package com.lordanix.crm.facade.store.entity;

import java.io.Serializable;

/**
 * Title  :门店安全信息(收款信息)
 */
public class StoreSafetyRo implements Serializable {

  /**
   * A fixed id, so older serialized records stay readable when fields are added.
   */
  private static final long serialVersionUID = 3364190128750316457L;

  private String storeSafetyId;//安全信息编号

  private String storeId;//门店编号

  private String receiver;//收款人

  private String payWay;//收款方式

  /**
   * The account number is a String, so leading zeros are kept and no length or digit check
   * applies.
   */
  private String payAccount;//收款账号

  private String bankCode;//银行编码

  private String bankName;//银行名称

  private String bankBranch;//开户支行

  private String provinceCode;//开户省

  private String cityCode;//开户市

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

  public String getReceiver() {
    return receiver;
  }

  public void setReceiver(String receiver) {
    this.receiver = receiver;
  }

  public String getPayWay() {
    return payWay;
  }

  public void setPayWay(String payWay) {
    this.payWay = payWay;
  }

  public String getPayAccount() {
    return payAccount;
  }

  public void setPayAccount(String payAccount) {
    this.payAccount = payAccount;
  }

  public String getBankCode() {
    return bankCode;
  }

  /**
   * bankCode is kept apart from bankName, and nothing here looks one up from the other.
   */
  public void setBankCode(String bankCode) {
    this.bankCode = bankCode;
  }

  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  public String getBankBranch() {
    return bankBranch;
  }

  public void setBankBranch(String bankBranch) {
    this.bankBranch = bankBranch;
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
}
