/*
 * Carries audit query filters (a business-id set, store, region and proposer) plus a page start
 * offset, through plain accessors. Every field except pageStart starts null, so a filter is absent
 * until its setter runs.
 */
package com.lordanix.crm.dal.entity.workflow;

import java.util.Set;

/**
 * 审核查询条件(mapper 参数),由 AuditQueryObj 按属性名复制
 */
public class AuditQuery {

	private Set<String> businessIds;//业务id(门店id/商品id)

	private String storeId;

	private String provinceCode;

	private String cityCode;

	private String area;

	private String proposer;//申请人

	private int pageStart;

	/**
	 * A Set, so a business id added twice is held once; the getter returns the set itself, not a
	 * copy.
	 */
	public Set<String> getBusinessIds() {
		return businessIds;
	}

	public void setBusinessIds(Set<String> businessIds) {
		this.businessIds = businessIds;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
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

	public String getProposer() {
		return proposer;
	}

	public void setProposer(String proposer) {
		this.proposer = proposer;
	}

	/**
	 * An int, so an unset query reads 0 here rather than null.
	 */
	public int getPageStart() {
		return pageStart;
	}

	public void setPageStart(int pageStart) {
		this.pageStart = pageStart;
	}
}
