/*
 * Spring Validator for UserInfoVo that rejects the form when any of seven fields (account id,
 * name, sex, mail, department, company, role ids) is null or an empty string, each Chinese message
 * being passed as the error code.
 */
package com.lordanix.crm.biz.controller.user;

import com.lordanix.crm.biz.domain.user.UserInfoVo;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class UserValidator implements Validator {

	@Override
	public boolean supports(Class<?> clazz) {
		// Only the exact UserInfoVo class is supported, not its subclasses.
		return clazz.equals(UserInfoVo.class);
	}

	@Override
	public void validate(Object target, Errors errors) {
        ValidationUtils.rejectIfEmpty(errors, "accountId", "用户名不能为空");
        ValidationUtils.rejectIfEmpty(errors, "name", "姓名不能为空");
        ValidationUtils.rejectIfEmpty(errors, "sex", "性别不能为空");
        ValidationUtils.rejectIfEmpty(errors, "mail", "邮箱不能为空");
        ValidationUtils.rejectIfEmpty(errors, "department", "部门不能为空");
        ValidationUtils.rejectIfEmpty(errors, "company", "公司不能为空");
        ValidationUtils.rejectIfEmpty(errors, "roleIds", "角色不能为空");
	}

}
