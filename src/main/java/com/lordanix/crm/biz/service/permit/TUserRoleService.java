package com.lordanix.crm.biz.service.permit;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.TUserRoleVo;

import java.util.List;

/**
 * Description: t_user_role的Service接口
 */
public interface TUserRoleService {

	/**
	 * 添加用户角色信息
	 * @param tUserRoleVo
	 * @param records
	 * @return
	 */
	Result<Integer> add(TUserRoleVo tUserRoleVo, List<TUserRoleVo> records);
	
	/**
	 * 根据用户ID查询用户角色的对应关系
	 * @param userId 
	 * @return 用户角色的对应关系列表
	 */
	public List<TUserRoleVo> getUserRoleByUserId(String userId);
}
