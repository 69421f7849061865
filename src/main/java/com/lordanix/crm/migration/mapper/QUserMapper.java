package com.lordanix.crm.migration.mapper;

import com.lordanix.crm.migration.domain.QUser;

/**
 * <dl>
 * <dd>Description: 用户Mapper</dd>
 * </dl>
 *
 */
public interface QUserMapper {

	/**
	 * 删除用户
	 * 
	 * @param pkid
	 * @return
	 */
    int deleteByPrimaryKey(Integer pkid);

    /**
     * 新增用户
     * 
     * @param record
     * @return
     */
    int insert(QUser record);

    /**
     * 新增用户
     * 
     * @param record
     * @return
     */
    int insertSelective(QUser record);

    /**
     * 根据pkid查询用户
     * 
     * @param pkid
     * @return
     */
    QUser selectByPrimaryKey(Integer pkid);

    /**
     * 根据code更新用户不为null的属性
     * 
     * @param record
     * @return
     */
    int updateByCodeSelective(QUser record);

    /**
     * 根据pkid更新用户
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(QUser record);
    
    /**
     * 根据code查询用户数据
     * 
     * @param code
     * @return
     */
    QUser selectByCode(String code);
    
    /**
     * 根据code删除用户数据
     * 
     * @param code
     * @return
     */
    int deleteByCode(String code);
}
