/*
 * Builds user-role conditions on a list of numeric ids and on the user id.
 */
package com.lordanix.crm.dal.example.permit;

import com.lordanix.crm.dal.example.BaseExample;

import java.util.List;

/**
 * Title  :用户角色表 t_user_role 查询条件
 */
public class TUserRoleExample extends BaseExample<TUserRoleExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {

		/**
		 * The Integer list is marked listValue; an empty list still passes, since only null is
		 * rejected.
		 */
		public Criteria andIdIn(List<Integer> value) {
			addCriterion("ID in", value, "id");
			return this;
		}

		public Criteria andUserIdEqualTo(String value) {
			addCriterion("USER_ID =", value, "userId");
			return this;
		}
	}
}
