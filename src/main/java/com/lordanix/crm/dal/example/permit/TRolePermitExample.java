/*
 * Builds role-permit conditions on role id and permit id; chaining both, as in
 * createCriteria().andRoleIdEqualTo(r).andPermitIdEqualTo(p), gives ROLE_ID = r and PERMIT_ID = p
 * in one branch.
 */
package com.lordanix.crm.dal.example.permit;

import com.lordanix.crm.dal.example.BaseExample;

/**
 * Title  :角色权限表 t_role_permit 查询条件
 */
public class TRolePermitExample extends BaseExample<TRolePermitExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {

		public Criteria andRoleIdEqualTo(String value) {
			addCriterion("ROLE_ID =", value, "roleId");
			return this;
		}

		public Criteria andPermitIdEqualTo(String value) {
			addCriterion("PERMIT_ID =", value, "permitId");
			return this;
		}
	}
}
