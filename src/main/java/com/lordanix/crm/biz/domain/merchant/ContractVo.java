/*
 * Holds the data for one contract. Bean Validation requires a name, a number and a signing time.
 * Several identifier and user setters trim their input. The photo path is cleaned of a fixed
 * thumbnail URL prefix on write and again on read. A contract can hold nested child contracts and
 * a list of system log entries.
 */
package com.lordanix.crm.biz.domain.merchant;

import com.google.common.collect.Lists;
import com.lordanix.crm.biz.domain.BaseVo;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.util.LogField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.hibernate.validator.constraints.NotBlank;

public class ContractVo extends BaseVo implements Serializable {
    private Integer id;
    /**
     * LogField gives this field a display label; the same label scheme appears on the validated
     * name below.
     */
    @LogField(name = "合同编号")
    private String contractId;
    /**
     * NotBlank fails on null, empty or whitespace-only text, but only when a validator checks the
     * bean; the setter itself accepts anything.
     */
    @LogField(name = "合同名称")
    @NotBlank(message = "合同名称不能为空")
    private String contractName;
    @NotBlank(message = "合同编号不能为空")
    private String contractNo;
    
    private String contractType;
    
    private String contractPartId;
    
    private String contractPartNo;
    
    private String contractStatus;

    private String storeId;

    private String contractFiledId;
    
    /**
     * Holds nested contracts of the same type; it is null until set, unlike sysLogList.
     */
    private List<ContractVo> children;
    
    @NotBlank(message = "合同签署时间不能为空")
    private String contractTime;
    
    /**
     * Starts as an empty mutable Guava list, so getSysLogList returns a non-null list unless a
     * caller sets null.
     */
    private List<SysLogVo> sysLogList = Lists.newArrayList();
    
    private String storeName;
    
    private String belongUser;
    
    private String belongUserName;
    
    private String contractPhoto01;
    
    private String contractStoreName;
    
    private String contractMerchantName;

    private Date createTime;

    private String createUser;

    private Date updateTime;

    private String updateUser;
    
    private String authority;
    
	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getContractTime() {
		return contractTime;
	}

	public void setContractTime(String contractTime) {
		this.contractTime = contractTime;
	}

	public String getBelongUser() {
		return belongUser;
	}

	public void setBelongUser(String belongUser) {
		this.belongUser = belongUser;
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
        // Only this setter and the setters for contractNo, contractPartNo, contractStatus,
        // storeId, contractFiledId, createUser and updateUser trim. For example, " C001 " is
        // stored as "C001", and null stays null.
        this.contractId = contractId == null ? null : contractId.trim();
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
        this.contractNo = contractNo == null ? null : contractNo.trim();
    }

    public String getContractPartNo() {
        return contractPartNo;
    }

    public void setContractPartNo(String contractPartNo) {
        this.contractPartNo = contractPartNo == null ? null : contractPartNo.trim();
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus == null ? null : contractStatus.trim();
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? null : storeId.trim();
    }

    public String getContractFiledId() {
        return contractFiledId;
    }

    public void setContractFiledId(String contractFiledId) {
        this.contractFiledId = contractFiledId == null ? null : contractFiledId.trim();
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
        this.createUser = createUser == null ? null : createUser.trim();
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
        this.updateUser = updateUser == null ? null : updateUser.trim();
    }

	public String getContractPhoto01() {
		// The result is written back to the field, so reading changes the stored value. Empty
		// strings skip the cleanup.
		if(contractPhoto01!=null&&contractPhoto01.length()>0){
			contractPhoto01 = contractPhoto01.replace("http://static.cdn.example/thumb/twl/", "");
			// Only one trailing comma goes per read. "a.jpg,b.jpg," becomes "a.jpg,b.jpg". "a,,"
			// becomes "a," on the first read and "a" on the second.
			if(contractPhoto01.endsWith(",")){
				contractPhoto01 = contractPhoto01.substring(0,contractPhoto01.length()-1);
			}
		}
		return contractPhoto01;
	}

	/**
	 * Writing only removes the URL prefix. A trailing comma stays until the getter runs.
	 */
	public void setContractPhoto01(String contractPhoto01) {
		if(contractPhoto01!=null){
			contractPhoto01 = contractPhoto01.replace("http://static.cdn.example/thumb/twl/", "");
		}
		this.contractPhoto01 = contractPhoto01;
	}
	
	/**
	 * Under JavaBeans naming, isMyself() and setMyself() expose this as the boolean property
	 * "myself".
	 */
	private boolean isMyself = false;

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public boolean isMyself() {
		return isMyself;
	}

	public void setMyself(boolean isMyself) {
		this.isMyself = isMyself;
	}

	public String getContractPartId() {
		return contractPartId;
	}

	public void setContractPartId(String contractPartId) {
		// Unlike contractPartNo, this value is stored without trimming.
		this.contractPartId = contractPartId;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getBelongUserName() {
		return belongUserName;
	}

	public void setBelongUserName(String belongUserName) {
		this.belongUserName = belongUserName;
	}

	public List<SysLogVo> getSysLogList() {
		return sysLogList;
	}

	public List<ContractVo> getChildren() {
		return children;
	}

	public void setChildren(List<ContractVo> children) {
		this.children = children;
	}

	public void setSysLogList(List<SysLogVo> sysLogList) {
		this.sysLogList = sysLogList;
	}
	
	
}
