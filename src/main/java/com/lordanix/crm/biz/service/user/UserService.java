/*
 * Contract for user accounts. It covers lookup by user id or account id, adding, changing and
 * deleting users, login checks with or without hashing the password, paged search, queries scoped
 * by department and position, and lookups of the signed-in user. Department values on user views
 * are carried as arrays of department codes or ids, and the implementation converts between the
 * two forms. Some queries read a shared cache of all users instead of the database.
 */
package com.lordanix.crm.biz.service.user;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.AuthorityVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.util.List;
import java.util.Map;

/**
 * 用户服务接口
 */
public interface UserService {

	UserInfoVo getByUserId(String userId);

	UserInfoVo getByAccountId(String accountId);

	Integer modifyUser(UserInfoVo userInfoVo);

	int addUser(UserInfoVo userInfoVo);

	int removeByUserId(String userId);

	/**
	 * Only checks whether the user may be removed and deletes nothing. It returns an error result
	 * while the user still has stores, otherwise a result holding 1.
	 */
	Result<?> couldRemoveUser(String userId);

	int removeUsers(List<String> userIds);

	UserInfoVo getLoginUser(String accountId, String accountPwd);
	
	UserInfoVo getLoginUserWithoutMD5(String accountId, String accountPwd);

	Page<UserInfoVo> getUsers(UserInfoVo userInfoVo);

	List<AuthorityVo> getUserAuthorityByUsername(String username);

	@Deprecated
	String getCurrentUserDeptsAndDominationDepts();
	
	String getCurrentUserDominationDepts();

    /**
     * 
     * @param deptId 部门ID
     * @param position 职位
     * @return
     */
    List<String> getAccounts(String deptId, String position);

	Map<String, UserInfoDo> getAllUser();
	
	List<String> getUserSearchTips(String userName);
	
	/**
	 * 获取上级的可选项
	 * @param dept 部门ID
	 * @param position 职级
	 * @return
	 */
	List<UserInfoVo> getLeaderOption(String dept, String position);
	
	
    /**
     * 获取拥有指定角色的可用用户
     * 
     * @param id 角色ID
     * @return 可用用户
     */
    List<UserInfoDo> selectValidUserOfRole(String id);
	
	UserInfoVo getCurrentUser();

	/**
	 * 根据条件，获取前端展示的handover信息
	 * @param deptName
	 * @param position
	 * @param currentHandover
	 * @return
	 */
	UserInfoVo getHandover(String deptName, String position, String currentHandover);
	
	List<UserInfoVo> getUserOptionByDeptAndPosition(String dept, String position);

	/**
	 * Served from the cached all-user map, not from the database.
	 */
	UserInfoVo getUserCacheByUserId(String userId);
}
