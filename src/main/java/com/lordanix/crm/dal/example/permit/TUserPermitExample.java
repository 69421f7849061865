/*
 * Its Criteria adds no condition methods, so any branch it makes stays empty and isValid reports
 * false.
 */
package com.lordanix.crm.dal.example.permit;

import com.lordanix.crm.dal.example.BaseExample;

/**
 * Title  :用户权限表 t_user_permit 查询条件
 */
public class TUserPermitExample extends BaseExample<TUserPermitExample.Criteria> {

	@Override
	protected Criteria newCriteria() {
		return new Criteria();
	}

	public static class Criteria extends BaseExample.BaseCriteria {
	}
}
