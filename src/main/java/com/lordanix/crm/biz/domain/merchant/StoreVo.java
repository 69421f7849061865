/*
 * Holds one store's data. That covers its name, address, region codes, licence, business hours,
 * contact people, coordinates and photos, plus links to its merchant, contract, products, safety
 * records and system logs. Bean Validation requires many fields, and two of those rules sit on
 * getters, not fields. The title and detail photo paths lose a fixed thumbnail URL prefix when
 * written and again when read. The nested contract, product list and merchant are marked so
 * fastjson leaves them out of serialized JSON.
 */
package com.lordanix.crm.biz.domain.merchant;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.common.collect.Lists;
import com.lordanix.crm.biz.domain.BaseVo;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.util.LogField;

import java.util.Date;
import java.util.List;

import org.hibernate.validator.constraints.NotBlank;

public class StoreVo extends BaseVo {

    private Integer id;

    private String storeId;

    /**
     * Fields marked LogField carry a display label. Name, address, area, city, province and
     * licence are also NotBlank, so validation rejects null, empty or whitespace-only values.
     */
    @LogField(name = "门店名称")
    @NotBlank(message = "门店名称不能为空")
    private String storeName;

    @NotBlank(message = "门店地址不能为空")
    @LogField(name = "地址")
    private String address;

    @NotBlank(message = "区域不能为空")
    @LogField(name = "区")
    private String area;

    @NotBlank(message = "城市不能空")
    @LogField(name = "市")
    private String cityCode;

    @NotBlank(message = "省份不能为空")
    @LogField(name = "省")
    private String provinceCode;

    @LogField(name = "营业执照")
    @NotBlank(message = "营业执照不能为空")
    private String storeLicense;

    /**
     * Both ends of the business hours are required and share the same message, so a failure
     * message does not show which end was blank.
     */
    @NotBlank(message = "营业时间不能为空")
    private String bizStartTime;

    @NotBlank(message = "营业时间不能为空")
    private String bizEndTime;

    @NotBlank(message = "主营业务不能为空")
    private String mainBiz;

    private String titlePhotoPath;

    private String isOnline;

    /**
     * A primitive int that defaults to 0 and can never be null, unlike the other fields.
     */
    private int changeCount;

    private String contractNos;

    private String storeDesc;

    @LogField(name = "负责人")
    private String header;

    @LogField(name = "负责人电话")
    private String headerMobilePhone;

    /**
     * fastjson skips this nested contract when it serializes a store. Java serialization and bean
     * copying still see it.
     */
    @JSONField(serialize = false)
    private ContractVo contractVo;

    /**
     * The getter and setter hand over this array as-is, so callers and this object share the same
     * array.
     */
    private String[] photo;//门店图片

    private String dataFlag;

    private String telephone;//门店负责电话

    private String status;

    private String bizLicense;

    private String tag;

    private String serviceLevel;

    /**
     * Validation requires tel on the field. The separate telephone field is required through its
     * getter.
     */
    @NotBlank(message = "门店座机不能为空")
    private String tel;

    private String name;

    private String mail;

    private String phone;

    private String storeCode;//店铺编号

    private String belongUserName;//所属员工名称

    public String getContractNos() {
        return contractNos;
    }

    public void setContractNos(String contractNos) {
        this.contractNos = contractNos;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String[] getPhoto() {
        return photo;
    }

    public void setPhoto(String[] photo) {
        this.photo = photo;
    }

    /**
     * This setter creates a write-only bean property "isMyself" beside the "myself" property from
     * isMyself() and setMyself(). Both write the same field.
     */
    public void setIsMyself(boolean isMyself) {
        this.isMyself = isMyself;
    }

    public String getBelongUserName() {
        return belongUserName;
    }

    public void setBelongUserName(String belongUserName) {
        this.belongUserName = belongUserName;
    }

    /**
     * Exposed through getSysLogList and setSysLogList as the bean property "sysLogList". It starts
     * as an empty Guava list.
     */
    private List<SysLogVo> SysLogList = Lists.newArrayList();

    private UserInfoVo userInfoVo;

    public List<SysLogVo> getSysLogList() {
        return SysLogList;
    }

    public void setSysLogList(List<SysLogVo> sysLogList) {
        SysLogList = sysLogList;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getBizLicense() {
        return bizLicense;
    }

    public void setBizLicense(String bizLicense) {
        this.bizLicense = bizLicense;
    }

    public UserInfoVo getUserInfoVo() {
        return userInfoVo;
    }

    public void setUserInfoVo(UserInfoVo userInfoVo) {
        this.userInfoVo = userInfoVo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    private String merchantName;

    private String operator;

    private String taskId;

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



    private boolean isMyself = false;

    public boolean isMyself() {
        return isMyself;
    }

    public void setMyself(boolean isMyself) {
        this.isMyself = isMyself;
    }

    private String authority;


    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    /**
     * Both lists start empty and mutable, so getters return non-null lists unless a caller sets
     * null.
     */
    private List<StoreSafetyVo> storeSafetyVoList = Lists.newArrayList();

    private List<ProductVo> productVos = Lists.newArrayList();

    /**
     * The annotation is on the getter here, so fastjson leaves the product list out of JSON output
     * while the setter still accepts it.
     */
    @JSONField(serialize = false)
    public List<ProductVo> getProductVos() {
        return productVos;
    }

    public void setProductVos(List<ProductVo> productVos) {
        this.productVos = productVos;
    }
    /**
     * Starts as a new empty MerchantVo, so getMerchantVo is non-null by default. fastjson leaves
     * it out of serialized output.
     */
    @JSONField(serialize = false)
    private MerchantVo merchantVo =new MerchantVo();

    public MerchantVo getMerchantVo() {
        return merchantVo;
    }

    public void setMerchantVo(MerchantVo merchantVo) {
        this.merchantVo = merchantVo;
    }

    public List<StoreSafetyVo> getStoreSafetyVoList() {
        return storeSafetyVoList;
    }

    public void setStoreSafetyVoList(List<StoreSafetyVo> storeSafetyVoList) {
        this.storeSafetyVoList = storeSafetyVoList;
    }

    @LogField(name = "纬度")
    private String storeLat;

    @LogField(name = "经度")
    private String storeLng;

    private String detailPhotoPath;

    private String belongUser;

    /**
     * Validation requires the owning merchant's identifier. This setter, unlike some in
     * ContractVo, stores it without trimming.
     */
    @NotBlank(message = "商户不能为空")
    private String merchantId;

    private Date createTime;

    private String createUser;

    private Date updateTime;

    private String updateUser;
    
    private String remark;
    
    private String submitTime;
    
    private String storeStatus;

    private String auditStatesCheck;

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
    	// The cleaned value replaces the stored field, so reading changes state. Empty strings are
    	// returned untouched.
    	if(titlePhotoPath!=null&&titlePhotoPath.length()>0){
	    	titlePhotoPath = titlePhotoPath.replace("http://static.cdn.example/thumb/twl/", "");
	    	// At most one trailing comma goes per read. "x.jpg,y.jpg," becomes "x.jpg,y.jpg", and
	    	// "x,," needs two reads to become "x".
	    	if(titlePhotoPath.endsWith(",")){
	    		titlePhotoPath = titlePhotoPath.substring(0,titlePhotoPath.length()-1);
	    	}
    	}
        return titlePhotoPath;
    }

    /**
     * The setter only removes the URL prefix. A trailing comma stays until the next read.
     */
    public void setTitlePhotoPath(String titlePhotoPath) {
    	if(titlePhotoPath!=null){
    		titlePhotoPath = titlePhotoPath.replace("http://static.cdn.example/thumb/twl/", "");
    	}
        this.titlePhotoPath = titlePhotoPath;
    }

    public String getStoreDesc() {
        return storeDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

    /**
     * The constraint sits on the getter, so validators check the value getHeader returns, which
     * here is the header field unchanged.
     */
    @NotBlank(message = "负责人不能为空")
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

    /**
     * A getter-level constraint: the telephone field has no annotation of its own, but validation
     * still rejects a blank value.
     */
    @NotBlank(message = "负责电话不能为空")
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

    public String getStoreStatus() {
		return storeStatus;
	}

	public void setStoreStatus(String storeStatus) {
		this.storeStatus = storeStatus;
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
    	// Same cleanup as the title photo path: strip the URL prefix, then drop one trailing
    	// comma. The result is saved back into the field.
    	if(detailPhotoPath!=null&&detailPhotoPath.length()>0){
	    	detailPhotoPath = detailPhotoPath.replace("http://static.cdn.example/thumb/twl/", "");
	    	if(detailPhotoPath.endsWith(",")){
	    		detailPhotoPath = detailPhotoPath.substring(0,detailPhotoPath.length()-1);
	    	}
    	}
        return detailPhotoPath;
    }

    public void setDetailPhotoPath(String detailPhotoPath) {
    	// Only the prefix is removed on write. Null passes through as null.
    	if(detailPhotoPath!=null){
    		detailPhotoPath = detailPhotoPath.replace("http://static.cdn.example/thumb/twl/", "");
    	}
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

    public String getAuditStatesCheck() {
        return auditStatesCheck;
    }

    public void setAuditStatesCheck(String auditStatesCheck) {
        this.auditStatesCheck = auditStatesCheck;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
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

    private String contractIds;

    private  String belongUserAndUserId;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public ContractVo getContractVo() {
        return contractVo;
    }

    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
    }


    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }
}
