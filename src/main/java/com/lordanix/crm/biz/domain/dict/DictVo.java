/*
 * Plain holder for one dictionary entry: a type with its description, an entry code with its
 * description, an optional parent code, remarks and creator and modifier audit fields. It extends
 * nothing and implements no interface, so it has no paging fields and is not Serializable, unlike
 * the query objects built on BaseVo. Every accessor reads or writes its field directly, with no
 * checks.
 */
package com.lordanix.crm.biz.domain.dict;

import java.util.Date;

/**
 * Title  :字典VO
 */
public class DictVo {

	/** 主键 */
	private Integer id;

	/** 字典类型 */
	private String dataType;

	/** 字典类型描述 */
	private String dataTypeDesc;

	/** 编码 */
	private String contextCode;

	/** 描述 */
	private String contextDesc;

	/** 上级编码 */
	private String parentCode;

	/** 备注 */
	private String remarks;

	/** 创建人 */
	private String createUser;

	/** 创建时间 */
	private Date createTime;

	/** 修改人 */
	private String updateUser;

	/** 修改时间 */
	private Date updateTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDataTypeDesc() {
		return dataTypeDesc;
	}

	public void setDataTypeDesc(String dataTypeDesc) {
		this.dataTypeDesc = dataTypeDesc;
	}

	/**
	 * contextCode and dataType are separate fields, and nothing here ties an entry's code to its
	 * type or checks parentCode against another entry.
	 */
	public String getContextCode() {
		return contextCode;
	}

	public void setContextCode(String contextCode) {
		this.contextCode = contextCode;
	}

	public String getContextDesc() {
		return contextDesc;
	}

	public void setContextDesc(String contextDesc) {
		this.contextDesc = contextDesc;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * The Date is stored and returned by reference, so a caller that changes it also changes this
	 * object.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
