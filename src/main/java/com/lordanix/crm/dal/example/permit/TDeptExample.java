/*
 * Builds conditions on department id, code, name, parent, level and status. Each method adds one
 * condition and returns the same Criteria so calls chain, so
 * createCriteria().andLevelEqualTo(2).andStatusEqualTo(1) gives LEVEL = 2 and STATUS = 1 in one
 * branch.
 */
package com.lordanix.crm.dal.example.permit;

import com.lordanix.crm.dal.example.BaseExample;

import java.util.List;

/**
 * Title  :部门表 t_dept 查询条件
 */
public class TDeptExample extends BaseExample<TDeptExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {

		public Criteria andPkidEqualTo(Integer value) {
			addCriterion("PKID =", value, "pkid");
			return this;
		}

		public Criteria andCodeEqualTo(String value) {
			addCriterion("CODE =", value, "code");
			return this;
		}

		/**
		 * An empty list passes, since only null is rejected; the list is stored as one value and
		 * marked listValue.
		 */
		public Criteria andCodeIn(List<String> value) {
			addCriterion("CODE in", value, "code");
			return this;
		}

		public Criteria andNameEqualTo(String value) {
			addCriterion("NAME =", value, "name");
			return this;
		}

		/**
		 * No wildcard is added here; the string is stored exactly as passed.
		 */
		public Criteria andNameLike(String value) {
			addCriterion("NAME like", value, "name");
			return this;
		}

		public Criteria andSuperidEqualTo(String value) {
			addCriterion("SUPERID =", value, "superid");
			return this;
		}

		public Criteria andLevelEqualTo(Integer value) {
			addCriterion("LEVEL =", value, "level");
			return this;
		}

		public Criteria andStatusEqualTo(Integer value) {
			addCriterion("STATUS =", value, "status");
			return this;
		}
	}
}
