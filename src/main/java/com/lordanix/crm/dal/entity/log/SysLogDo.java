/*
 * Holds one row of the system log: which operation ran on which object and field, the request and
 * response text, the run time in milliseconds and audit fields. Two further fields, a
 * data-permission SQL fragment and an own-data flag, hold no logged content, so one object serves
 * both as a log record and as the holder of these query settings. Getters and setters store values
 * as given.
 */
package com.lordanix.crm.dal.entity.log;

import java.util.Date;

/**
 * Title  :系统日志表 t_sys_log
 */
public class SysLogDo {

	/** 主键 */
	private Integer id;

	/** 日志id */
	private String logId;

	/** 日志名称 */
	private String logName;

	/** 级别 */
	private String level;

	/** 操作代码 */
	private String funCode;

	/** 操作名称 */
	private String funName;

	/** 操作对象 */
	private String logObj;

	/** 操作对象id */
	private String logObjId;

	/** 变更字段 */
	private String logField;

	/** 请求内容 */
	private String reqContext;

	/** 返回结果 */
	private String resResult;

	/** 耗时(毫秒) */
	private Long runTime;

	/** 创建人 */
	private String createUser;

	/** 创建时间 */
	private Date createTime;

	/** 修改人 */
	private String updateUser;

	/** 修改时间 */
	private Date updateTime;

	/** 数据权限SQL片段 */
	private String authority;

	/** 仅本人数据 */
	private boolean myself;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getLogName() {
		return logName;
	}

	public void setLogName(String logName) {
		this.logName = logName;
	}

	/**
	 * The level is free text; no set of allowed values is checked here.
	 */
	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getFunCode() {
		return funCode;
	}

	public void setFunCode(String funCode) {
		this.funCode = funCode;
	}

	public String getFunName() {
		return funName;
	}

	public void setFunName(String funName) {
		this.funName = funName;
	}

	public String getLogObj() {
		return logObj;
	}

	public void setLogObj(String logObj) {
		this.logObj = logObj;
	}

	/**
	 * Stored as text, so ids of any format fit; logObj names the kind of object this id belongs
	 * to.
	 */
	public String getLogObjId() {
		return logObjId;
	}

	public void setLogObjId(String logObjId) {
		this.logObjId = logObjId;
	}

	public String getLogField() {
		return logField;
	}

	public void setLogField(String logField) {
		this.logField = logField;
	}

	public String getReqContext() {
		return reqContext;
	}

	public void setReqContext(String reqContext) {
		this.reqContext = reqContext;
	}

	public String getResResult() {
		return resResult;
	}

	public void setResResult(String resResult) {
		this.resResult = resResult;
	}

	/**
	 * A boxed Long, so a run time that was never set reads as null rather than 0.
	 */
	public Long getRunTime() {
		return runTime;
	}

	public void setRunTime(Long runTime) {
		this.runTime = runTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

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

	/**
	 * Returns the SQL fragment exactly as set; this class neither builds nor checks it.
	 */
	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	/**
	 * Primitive boolean, so it reads as false when never set; the is prefix is the bean getter
	 * form for a boolean.
	 */
	public boolean isMyself() {
		return myself;
	}

	public void setMyself(boolean myself) {
		this.myself = myself;
	}
}
