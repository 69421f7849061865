/*
 * Product record used for form binding, query conditions and display, inheriting page number and
 * size from BaseVo. Besides the stored columns it carries names for the store and for both
 * category levels, a nested StoreVo, and query-only fields for the owner's phone, a
 * data-permission string and a self-only flag. Seven fields are marked with @LogField. Unlike
 * MerchantVo, no field carries a validation constraint, so nothing here is checked when the form
 * is bound.
 */
package com.lordanix.crm.biz.domain.merchant;

import com.lordanix.crm.biz.domain.BaseVo;
import com.lordanix.crm.biz.util.LogField;

import java.util.Date;

/**
 * Title  :商品VO(表单绑定、查询条件、页面展示)
 */
public class ProductVo extends BaseVo {

    /**
     * The Integer id and the String productId are separate keys, set independently.
     */
    private Integer id;

    private String productId;

    @LogField(name = "商品名称")
    private String productName;

    /**
     * storeId and storeName sit beside the nested storeVo, and nothing keeps them in step with it.
     */
    private String storeId;

    private String storeName;

    private StoreVo storeVo;//所属门店

    @LogField(name = "一级分类")
    private String firstCategory;//一级分类code

    private String firstCategoryName;//一级分类名称

    @LogField(name = "二级分类")
    private String secondCategory;//二级分类code

    private String secondCategoryName;//二级分类名称

    @LogField(name = "商品描述")
    private String productDesc;

    /**
     * Prices are whole fen held in an Integer: 1999 means 19.99 yuan, and the largest value,
     * 2147483647, is about 21.47 million yuan. A null value means no price was given.
     */
    @LogField(name = "结算价")
    private Integer clearAmt;//结算价(分)

    @LogField(name = "销售价")
    private Integer saleAmt;//销售价(分)

    @LogField(name = "市场价")
    private Integer marketAmt;//市场价(分)

    /**
     * productStatus, status, isOnline and canRefund are strings rather than booleans or enums, so
     * any text is accepted.
     */
    private String productStatus;//审核状态

    private String status;

    private String isOnline;//上下架

    private String canRefund;//是否可退款

    private String belongUser;//所属人

    /**
     * Holds the raw text from the page; this class does not split it, so belongUser and phone keep
     * only what is set on them separately.
     */
    private String belongUserAndUserId;//页面传入的 姓名[电话]

    private String phone;//查询条件:所属人电话

    /**
     * These are query-only filters; myself is a primitive boolean and reads false unless it is
     * bound to true.
     */
    private String authority;//查询条件:数据权限

    private boolean myself;//查询条件:只看自己的数据

    private String dataFlag;

    /**
     * The audit fields carry no annotations, and their Dates are held by reference.
     */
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public StoreVo getStoreVo() {
        return storeVo;
    }

    public void setStoreVo(StoreVo storeVo) {
        this.storeVo = storeVo;
    }

    public String getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    /**
     * Returns the Integer object, so a caller that unboxes a null price to int gets a
     * NullPointerException.
     */
    public Integer getClearAmt() {
        return clearAmt;
    }

    public void setClearAmt(Integer clearAmt) {
        this.clearAmt = clearAmt;
    }

    public Integer getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(Integer saleAmt) {
        this.saleAmt = saleAmt;
    }

    public Integer getMarketAmt() {
        return marketAmt;
    }

    public void setMarketAmt(Integer marketAmt) {
        this.marketAmt = marketAmt;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getCanRefund() {
        return canRefund;
    }

    public void setCanRefund(String canRefund) {
        this.canRefund = canRefund;
    }

    public String getBelongUser() {
        return belongUser;
    }

    public void setBelongUser(String belongUser) {
        this.belongUser = belongUser;
    }

    public String getBelongUserAndUserId() {
        return belongUserAndUserId;
    }

    public void setBelongUserAndUserId(String belongUserAndUserId) {
        this.belongUserAndUserId = belongUserAndUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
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
