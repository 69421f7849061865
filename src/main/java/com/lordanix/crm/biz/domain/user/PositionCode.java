package com.lordanix.crm.biz.domain.user;

/**
 * Title  :审核流程中的职位,编码与 PositionEnum 一致
 */
public enum PositionCode {

	/** 销售 **/
	SALE("32"),
	/** 销售助理 **/
	SALE_ASSISTANT("33"),
	/** 区域经理 **/
	LEADER("31"),
	/** 总监 **/
	SUPER_LEADER("29"),
	/** 大区经理 **/
	MANAGER("30");

	private String code;

	private PositionCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
