/*
 * Builds role conditions on id, name, remark and status, with each method adding one condition and
 * returning the same Criteria, so several calls chain into one and-group.
 */
package com.lordanix.crm.dal.example.permit;

import com.lordanix.crm.dal.example.BaseExample;

/**
 * Title  :角色表 t_role_info 查询条件
 */
public class TRoleInfoExample extends BaseExample<TRoleInfoExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {

		public Criteria andRoleIdEqualTo(String value) {
			addCriterion("ROLE_ID =", value, "roleId");
			return this;
		}

		public Criteria andRoleNameEqualTo(String value) {
			addCriterion("ROLE_NAME =", value, "roleName");
			return this;
		}

		/**
		 * Neither like method adds a % wildcard, so the stored value is exactly the caller's
		 * string.
		 */
		public Criteria andRoleNameLike(String value) {
			addCriterion("ROLE_NAME like", value, "roleName");
			return this;
		}

		public Criteria andRoleRemarkLike(String value) {
			addCriterion("ROLE_REMARK like", value, "roleRemark");
			return this;
		}

		public Criteria andRoleStatusEqualTo(String value) {
			addCriterion("ROLE_STATUS =", value, "roleStatus");
			return this;
		}
	}
}
