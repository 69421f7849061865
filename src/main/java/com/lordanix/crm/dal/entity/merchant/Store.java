/*
 * Holds one store row together with many extra values. These include workflow values such as the
 * task id, operator, submit time and audit check, display values such as the merchant and owner
 * names, and search filters such as the owner phone, data authority, the own-data switch and a
 * multi-select status array. Every accessor reads or writes its field directly with no validation
 * or conversion. Business hours, submit time and coordinates are plain strings, while the creation
 * and update times are Date objects held by reference.
 */
package com.lordanix.crm.dal.entity.merchant;

import java.util.Date;

/**
 * Title  :门店实体(t_store),属性名与 StoreVo 一致
 */
public class Store {

    /**
     * This Integer row key is separate from the string storeId and from the storeCode shop number.
     */
    private Integer id;

    private String storeId;

    private String storeName;

    /**
     * The address text, area, city code and province code are separate fields, and none is derived
     * from another here.
     */
    private String address;

    private String area;

    private String cityCode;

    private String provinceCode;

    private String storeLicense;//营业执照

    /**
     * Business hours are free strings, and no format or start-before-end order is checked.
     */
    private String bizStartTime;

    private String bizEndTime;

    private String mainBiz;//主营业务

    /**
     * The title and detail photo locations are strings, and no file check is made here.
     */
    private String titlePhotoPath;

    private String isOnline;//上下线

    /**
     * This is a primitive int, so it starts at 0 and cannot be null, unlike the Integer change
     * counter in StoreSafety.
     */
    private int changeCount;//地址修改次数

    /**
     * The contract numbers are kept as a single string, and this class does not split or parse it.
     */
    private String contractNos;

    private String storeDesc;

    /**
     * The person in charge and their mobile number are set independently.
     */
    private String header;//负责人

    private String headerMobilePhone;//负责人电话

    private String dataFlag;

    private String telephone;//门店负责电话

    /**
     * A store carries three separate state values: this status, the online flag above and the
     * audit status further down. Setting one never changes another.
     */
    private String status;

    /**
     * The merchant's licence is kept here alongside the storeLicense above, and the two are
     * separate strings.
     */
    private String bizLicense;//商户营业执照

    private String tag;

    private String serviceLevel;

    /**
     * Three phone-like values are stored independently: the header's mobile, the store telephone
     * and this landline.
     */
    private String tel;//门店座机

    private String name;

    private String mail;

    private String phone;//所属人电话(查询条件)

    /**
     * The shop number is a third identifier, besides id and storeId.
     */
    private String storeCode;//店铺编号

    private String belongUserName;//所属员工名称

    private String merchantName;

    private String operator;

    /**
     * The task id and operator are plain strings, with no link to a task record in this class.
     */
    private String taskId;

    /**
     * Search filters share this object with the stored columns. A Store used for a query may leave
     * every column null, and a Store read from the table may leave these filters unset.
     */
    private String authority;//数据权限(查询条件)

    /**
     * This is a primitive boolean, so it is false unless it is set.
     */
    private boolean myself;//只看自己的数据(查询条件)

    /**
     * Coordinates are kept as text, so no numeric range is checked and callers must parse them
     * themselves.
     */
    private String storeLat;//经度

    private String storeLng;//纬度

    private String detailPhotoPath;

    private String belongUser;//所属人(用户id)

    /**
     * The owning merchant is a plain id string, with merchantName stored separately for display.
     */
    private String merchantId;

    /**
     * The Date stamps are stored and returned by reference, so changing a returned Date also
     * changes this store.
     */
    private Date createTime;

    private String createUser;

    private Date updateTime;

    private String updateUser;

    private String remark;

    /**
     * The submit time is a string, unlike the Date-typed creation and update times.
     */
    private String submitTime;

    private String storeStatus;//审核状态

    /**
     * This is kept apart from storeStatus, and nothing here keeps the two in step.
     */
    private String auditStatesCheck;

    /**
     * The linked contract ids are packed into one string, separate from contractNos, and neither
     * is checked against the other.
     */
    private String contractIds;//关联合同id

    /**
     * This combined owner text is separate from belongUser and belongUserName, and it is not split
     * or parsed here.
     */
    private String belongUserAndUserId;

    private String[] storeStatusArray;//审核状态(查询条件,多选)

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getStoreLicense() {
        return storeLicense;
    }

    public void setStoreLicense(String storeLicense) {
        this.storeLicense = storeLicense;
    }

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

    public String getTitlePhotoPath() {
        return titlePhotoPath;
    }

    public void setTitlePhotoPath(String titlePhotoPath) {
        this.titlePhotoPath = titlePhotoPath;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Returns 0 for a store whose count was never set, because the field cannot be null.
     */
    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public String getContractNos() {
        return contractNos;
    }

    public void setContractNos(String contractNos) {
        this.contractNos = contractNos;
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

    public String getHeaderMobilePhone() {
        return headerMobilePhone;
    }

    public void setHeaderMobilePhone(String headerMobilePhone) {
        this.headerMobilePhone = headerMobilePhone;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBizLicense() {
        return bizLicense;
    }

    public void setBizLicense(String bizLicense) {
        this.bizLicense = bizLicense;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getBelongUserName() {
        return belongUserName;
    }

    public void setBelongUserName(String belongUserName) {
        this.belongUserName = belongUserName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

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

    public String getDetailPhotoPath() {
        return detailPhotoPath;
    }

    public void setDetailPhotoPath(String detailPhotoPath) {
        this.detailPhotoPath = detailPhotoPath;
    }

    public String getBelongUser() {
        return belongUser;
    }

    public void setBelongUser(String belongUser) {
        this.belongUser = belongUser;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getAuditStatesCheck() {
        return auditStatesCheck;
    }

    public void setAuditStatesCheck(String auditStatesCheck) {
        this.auditStatesCheck = auditStatesCheck;
    }

    public String getContractIds() {
        return contractIds;
    }

    public void setContractIds(String contractIds) {
        this.contractIds = contractIds;
    }

    public String getBelongUserAndUserId() {
        return belongUserAndUserId;
    }

    public void setBelongUserAndUserId(String belongUserAndUserId) {
        this.belongUserAndUserId = belongUserAndUserId;
    }

    /**
     * Returns the array itself, so element changes made through the result show up in this store.
     * The value is null when it was never set.
     */
    public String[] getStoreStatusArray() {
        return storeStatusArray;
    }

    /**
     * Keeps the caller's array without copying it.
     */
    public void setStoreStatusArray(String[] storeStatusArray) {
        this.storeStatusArray = storeStatusArray;
    }
}
