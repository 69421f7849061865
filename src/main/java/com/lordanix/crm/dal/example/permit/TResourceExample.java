/*
 * Builds resource conditions on path, permit id and status, with each method returning its
 * Criteria for chaining.
 */
package com.lordanix.crm.dal.example.permit;

import com.lordanix.crm.dal.example.BaseExample;

/**
 * Title  :资源表 t_resource 查询条件
 */
public class TResourceExample extends BaseExample<TResourceExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {

		/**
		 * Uses the one-argument addCriterion, so the condition carries no value and no null check
		 * applies.
		 */
		public Criteria andPathIsNotNull() {
			addCriterion("PATH is not null");
			return this;
		}

		public Criteria andPermitIdIsNotNull() {
			addCriterion("PERMIT_ID is not null");
			return this;
		}

		/**
		 * Takes a value, so a null here throws instead of adding the condition.
		 */
		public Criteria andPermitIdNotEqualTo(String value) {
			addCriterion("PERMIT_ID <>", value, "permitId");
			return this;
		}

		public Criteria andResourceStatusEqualTo(String value) {
			addCriterion("RESOURCE_STATUS =", value, "resourceStatus");
			return this;
		}
	}
}
