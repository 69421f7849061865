/*
 * Builds permit conditions on status and type. Status takes a String while type takes a Byte, so a
 * type given as a string does not compile against andPermitTypeEqualTo.
 */
package com.lordanix.crm.dal.example.permit;

import com.lordanix.crm.dal.example.BaseExample;

/**
 * Title  :权限表 t_permit 查询条件
 */
public class TPermitExample extends BaseExample<TPermitExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {

		public Criteria andPermitStatusEqualTo(String value) {
			addCriterion("PERMIT_STATUS =", value, "permitStatus");
			return this;
		}

		public Criteria andPermitTypeEqualTo(Byte value) {
			addCriterion("PERMIT_TYPE =", value, "permitType");
			return this;
		}
	}
}
