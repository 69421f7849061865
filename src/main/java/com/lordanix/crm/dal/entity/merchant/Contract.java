/*
 * Mutable entity for a contract record that also serves as a query object. A main contract, type
 * 1, may list its supplementary contracts, type 2, in children, while a supplementary contract
 * points back to its main contract through contractPartId and contractPartNo. Stored values sit
 * beside display fields such as store, merchant and owner names and beside two query conditions,
 * authority and myself. Unlike AuditContractVo, children has no initializer and stays null until
 * set.
 */
package com.lordanix.crm.dal.entity.merchant;

import java.util.Date;
import java.util.List;

/**
 * Title  :合同实体(t_contract),属性名与 ContractVo 一致
 */
public class Contract {

    private Integer id;

    /**
     * The String business id, separate from the numeric key id; contractPartId is also a String,
     * so the main-contract link is kept in text form.
     */
    private String contractId;

    private String contractName;

    private String contractNo;//合同编号

    /**
     * The type code is text, so compare it with "1" or "2" using equals; nothing here rejects
     * other values or checks that a type 2 contract has contractPartId set.
     */
    private String contractType;//1:主合同 2:补充合同

    private String contractPartId;//主合同id

    private String contractPartNo;//主合同编号

    private String contractStatus;

    /**
     * Several store ids may share this one string, so finding a store means splitting on commas,
     * where "s1,s2" gives two ids; comparing the whole value with equals matches only a
     * single-store contract.
     */
    private String storeId;//门店id,多个以逗号分隔

    private String contractFiledId;

    /**
     * No initializer, so getChildren returns null until set and needs a null check before
     * iterating; the element type is this class, so deeper nesting is possible though the type
     * codes name only two levels.
     */
    private List<Contract> children;//补充合同

    /**
     * Signing time is kept as text rather than a Date, so its format is whatever the source
     * supplies and sorting compares strings, not times.
     */
    private String contractTime;//合同签署时间

    /**
     * storeName, contractStoreName and contractMerchantName are separate values; none is derived
     * from storeId or from another here.
     */
    private String storeName;

    /**
     * belongUser and belongUserName are set independently; the class does not look up the name
     * from the id.
     */
    private String belongUser;

    private String belongUserName;

    private String contractPhoto01;//合同图片

    private String contractStoreName;

    private String contractMerchantName;

    private Date createTime;

    private String createUser;

    private Date updateTime;

    private String updateUser;

    /**
     * A query condition carried in the same object as the row data; the class does not build or
     * check it.
     */
    private String authority;//数据权限(查询条件)

    /**
     * Primitive boolean that reads as false on a new object, so the own-data condition is off
     * unless the setter turns it on.
     */
    private boolean myself;//只看自己的数据(查询条件)

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractPartId() {
        return contractPartId;
    }

    public void setContractPartId(String contractPartId) {
        this.contractPartId = contractPartId;
    }

    public String getContractPartNo() {
        return contractPartNo;
    }

    public void setContractPartNo(String contractPartNo) {
        this.contractPartNo = contractPartNo;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getContractFiledId() {
        return contractFiledId;
    }

    public void setContractFiledId(String contractFiledId) {
        this.contractFiledId = contractFiledId;
    }

    public List<Contract> getChildren() {
        return children;
    }

    public void setChildren(List<Contract> children) {
        this.children = children;
    }

    public String getContractTime() {
        return contractTime;
    }

    public void setContractTime(String contractTime) {
        this.contractTime = contractTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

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

    public String getContractPhoto01() {
        return contractPhoto01;
    }

    public void setContractPhoto01(String contractPhoto01) {
        this.contractPhoto01 = contractPhoto01;
    }

    public String getContractStoreName() {
        return contractStoreName;
    }

    public void setContractStoreName(String contractStoreName) {
        this.contractStoreName = contractStoreName;
    }

    public String getContractMerchantName() {
        return contractMerchantName;
    }

    public void setContractMerchantName(String contractMerchantName) {
        this.contractMerchantName = contractMerchantName;
    }

    /**
     * Returns the same Date object held by this contract, so changing it changes the stored time;
     * updateTime behaves the same way.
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
}
