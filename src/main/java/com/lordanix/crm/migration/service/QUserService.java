package com.lordanix.crm.migration.service;

import com.lordanix.crm.migration.domain.QUser;

/**
 * <dl>
 * <dd>Description: 用户Service</dd>
 * </dl>
 *
 */
public interface QUserService {

	/**
	 * 根据code查询用户信息
	 * 
	 * @param code
	 * @return
	 */
	public QUser getUserByCode(String code);
	
	/**
	 * 添加用户
	 * 
	 * @param user
	 * @return
	 */
	public int addUser(QUser user);
	
	/**
	 * 根据code修改用户信息
	 * 
	 * @param user
	 * @return
	 */
	public int modifyUser(QUser user);
	
	/**
	 * 根据pkid删除用户信息
	 * 
	 * @param pkid
	 * @return
	 */
	public int removeById(Integer pkid);
	
	/**
	 * 根据code删除用户信息
	 * 
	 * @param code
	 * @return
	 */
	public int removeByCode(String code);
}
