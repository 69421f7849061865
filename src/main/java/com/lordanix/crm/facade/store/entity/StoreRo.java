/*
 * Serializable view of one store, covering location, hours, photos, contacts, status, the owning
 * employee and payout account details, all as strings set and read through plain accessors with no
 * checks. The payout fields from receiver through bankBranch share names and types with
 * StoreSafetyRo, but this class has no safety id. Its provinceCode and cityCode are commented as
 * the store's region, while StoreSafetyRo's are commented as the account's, so copying them by
 * name mixes the two meanings.
 */
package com.lordanix.crm.facade.store.entity;

import java.io.Serializable;

/**
 * Title  :门店信息(含收款信息)
 */
public class StoreRo implements Serializable {

  /**
   * A fixed id, so adding a field keeps older serialized stores readable, with the new field null.
   */
  private static final long serialVersionUID = -6409843925327711742L;

  private String storeId;//门店编号

  private String storeCode;//店铺编号

  private String storeName;//门店名称

  private String merchantId;//商户编号

  private String provinceCode;//省

  private String cityCode;//市

  private String area;//区

  private String address;//地址

  private String storeLat;//经度

  private String storeLng;//纬度

  private String storeLicense;//营业执照

  private String bizStartTime;//营业开始时间

  private String bizEndTime;//营业结束时间

  private String mainBiz;//主营业务

  private String titlePhotoPath;//门头照

  private String detailPhotoPath;//门店图片

  private String storeDesc;//门店描述

  private String header;//负责人

  private String headerMobilePhone;//负责人电话

  private String telephone;//门店负责电话

  private String tel;//门店座机

  private String isOnline;//是否上线

  private String storeStatus;//门店状态

  private String serviceLevel;//服务等级

  private String tag;//门店标签

  private String belongUser;//所属员工

  private String belongUserName;//所属员工名称

  private String belongUserPhone;//所属员工电话

  private String receiver;//收款人

  private String payWay;//收款方式

  private String payAccount;//收款账号

  private String bankCode;//银行编码

  private String bankName;//银行名称

  private String bankBranch;//开户支行

  /**
   * storeId and storeCode are separate strings, and no link between them is kept here.
   */
  public String getStoreId() {
    return storeId;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public String getStoreCode() {
    return storeCode;
  }

  public void setStoreCode(String storeCode) {
    this.storeCode = storeCode;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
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

  /**
   * Address is free text apart from the province, city and area codes, and nothing checks it
   * against them.
   */
  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  /**
   * Coordinates are strings, so no numeric range is checked and parsing is left to the caller.
   */
  public String getStoreLat() {
    return storeLat;
  }

  public void setStoreLat(String storeLat) {
    this.storeLat = storeLat;
  }

  public String getStoreLng() {
    return storeLng;
  }

  public void setStoreLng(String storeLng) {
    this.storeLng = storeLng;
  }

  public String getStoreLicense() {
    return storeLicense;
  }

  public void setStoreLicense(String storeLicense) {
    this.storeLicense = storeLicense;
  }

  /**
   * Opening and closing times are free strings; nothing here checks their format or that start
   * comes before end.
   */
  public String getBizStartTime() {
    return bizStartTime;
  }

  public void setBizStartTime(String bizStartTime) {
    this.bizStartTime = bizStartTime;
  }

  public String getBizEndTime() {
    return bizEndTime;
  }

  public void setBizEndTime(String bizEndTime) {
    this.bizEndTime = bizEndTime;
  }

  public String getMainBiz() {
    return mainBiz;
  }

  public void setMainBiz(String mainBiz) {
    this.mainBiz = mainBiz;
  }

  /**
   * Photo fields hold path strings only, with no check that they point anywhere.
   */
  public String getTitlePhotoPath() {
    return titlePhotoPath;
  }

  public void setTitlePhotoPath(String titlePhotoPath) {
    this.titlePhotoPath = titlePhotoPath;
  }

  public String getDetailPhotoPath() {
    return detailPhotoPath;
  }

  public void setDetailPhotoPath(String detailPhotoPath) {
    this.detailPhotoPath = detailPhotoPath;
  }

  public String getStoreDesc() {
    return storeDesc;
  }

  public void setStoreDesc(String storeDesc) {
    this.storeDesc = storeDesc;
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(String header) {
    this.header = header;
  }

  /**
   * Three phone fields, headerMobilePhone, telephone and tel, are stored separately, so setting
   * one leaves the others null.
   */
  public String getHeaderMobilePhone() {
    return headerMobilePhone;
  }

  public void setHeaderMobilePhone(String headerMobilePhone) {
    this.headerMobilePhone = headerMobilePhone;
  }

  public String getTelephone() {
    return telephone;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  public String getTel() {
    return tel;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  /**
   * A String, not a boolean, so any text can be stored and an unset value reads null.
   */
  public String getIsOnline() {
    return isOnline;
  }

  public void setIsOnline(String isOnline) {
    this.isOnline = isOnline;
  }

  /**
   * Status and service level are free strings with no allowed set defined in this class.
   */
  public String getStoreStatus() {
    return storeStatus;
  }

  public void setStoreStatus(String storeStatus) {
    this.storeStatus = storeStatus;
  }

  public String getServiceLevel() {
    return serviceLevel;
  }

  public void setServiceLevel(String serviceLevel) {
    this.serviceLevel = serviceLevel;
  }

  /**
   * The tag is one string, and any grouping of several tags inside it is not handled here.
   */
  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * belongUser, belongUserName and belongUserPhone are set independently, so changing belongUser
   * does not update the name or phone.
   */
  public String getBelongUser() {
    return belongUser;
  }

  public void setBelongUser(String belongUser) {
    this.belongUser = belongUser;
  }

  public String getBelongUserName() {
    return belongUserName;
  }

  public void setBelongUserName(String belongUserName) {
    this.belongUserName = belongUserName;
  }

  public String getBelongUserPhone() {
    return belongUserPhone;
  }

  public void setBelongUserPhone(String belongUserPhone) {
    this.belongUserPhone = belongUserPhone;
  }

  /**
   * The payout block through bankBranch is stored apart from StoreSafetyRo, and no code here fills
   * it from that class.
   */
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

  /**
   * bankCode and bankName are set separately, so nothing here keeps the name in line with the
   * code, the way BankRo pairs them.
   */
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

  public String getBankBranch() {
    return bankBranch;
  }

  public void setBankBranch(String bankBranch) {
    this.bankBranch = bankBranch;
  }
}
