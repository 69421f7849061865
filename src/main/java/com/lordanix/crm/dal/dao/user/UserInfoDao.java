package com.lordanix.crm.dal.dao.user;

import com.lordanix.crm.dal.entity.permit.AuthorityDo;
import com.lordanix.crm.dal.entity.user.UserInfoDo;
import com.lordanix.crm.dal.mapper.user.UserInfoMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 用户相关的数据库交互Dao层.
 *
 */
@Component("userInfoDao")
public class UserInfoDao {
	
	@Autowired
	private UserInfoMapper mapper;


	/**
	 * 更新用户信息.
	 *
	 * @param userInfoDo the user info
	 * @return the integer
	 */
	public Integer updateUser(UserInfoDo userInfoDo) {
		// Updates through updateByUserIdSelective, so the row is matched on the user id held in
		// userInfoDo.
		return mapper.updateByUserIdSelective(userInfoDo);
	}

	/**
	 * Insert user.
	 *
	 * @param userInfoDo the user info
	 * @return the int
	 */
	public int insertUser(UserInfoDo userInfoDo) {
		return mapper.insert(userInfoDo);
	}

	/**
	 * 根据主键id查询用户.
	 *
	 * @param id the id
	 * @return the UserInfo
	 */
	public UserInfoDo selectByUserId(String id) {
		return mapper.selectByUserId(id);
	}

	/**
	 * 根据账户id查询用户.
	 *
	 * @param accountId the account id
	 * @return the UserInfo
	 */
	public UserInfoDo selectByAccountId(String accountId) {
		return mapper.selectByAccountId(accountId);
	}

	/**
	 * 根据主键id刪除用户.
	 *
	 * @param id the id
	 * @return the int
	 */
	public int deleteByUserId(String id) {
		return mapper.deleteByUserId(id);
	}

	/**
	 * 根据主键id批量刪除用户.
	 *
	 * @param ids the ids
	 * @return the int
	 */
	public int deleteUsers(List<String> ids) {
		return mapper.deleteUsers(ids);
	}
	
	/**
	 * 登录.
	 */
	public UserInfoDo selectLoginUser(String accountId, String userPsw) {
		// Passes the account id and the password to the mapper exactly as received. This class
		// does not transform either value.
		return this.mapper.selectLoginUser(accountId, userPsw);
	}
	
	public List<UserInfoDo> selectUsers(UserInfoDo user) {
		return this.mapper.selectUsers(user);
	}
	
	/**
	 * Takes a username, whereas the other single-user lookups here take an account id or a user
	 * id.
	 */
	public List<AuthorityDo> getUserAuthorityByUsername(String username){
		return this.mapper.getUserAuthorityByUsername(username);
	}
	
	/**
	 * Returns account strings, not user objects. Both the department and the position are passed
	 * to the mapper.
	 */
	public List<String> getAccounts(String deptId, String position){
		return this.mapper.getAccounts(deptId, position);
	}
	
	public List<UserInfoDo> getAllUser(){
		return this.mapper.getAllUser();
	}
	
	/** 查询指定角色的有效用户 */
	public List<UserInfoDo> selectValidUserOfRole(String roleId) {
		return this.mapper.selectValidUserOfRole(roleId);
	}
	
	/**
	 * Unlike the list queries in this class, this returns a single user.
	 */
	public UserInfoDo selectHandover(String deptId, String targetPosition, String userName){
		return this.mapper.selectHandover(deptId, targetPosition, userName);
	}
}
