/*
 * Builds a sequence condition on the name only; a null name throws from addCriterion before any
 * condition is stored.
 */
package com.lordanix.crm.dal.example.user;

import com.lordanix.crm.dal.example.BaseExample;

/**
 * Title  :序列表 查询条件
 */
public class SequenceExample extends BaseExample<SequenceExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {

		public Criteria andNameEqualTo(String value) {
			addCriterion("NAME =", value, "name");
			return this;
		}
	}
}
