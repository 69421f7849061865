/*
 * MyBatis mapper for UserInfoDo rows. Rows are addressed by the Integer primary key, the String
 * user id or the account id, and some methods return authority rows, account lists or the users of
 * a role.
 */
package com.lordanix.crm.dal.mapper.user;

import com.lordanix.crm.dal.entity.permit.AuthorityDo;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UserInfoMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(UserInfoDo record);

    UserInfoDo selectByPrimaryKey(Integer id);

    Integer updateByUserIdSelective(UserInfoDo record);

    UserInfoDo selectByUserId(String userId);

    UserInfoDo selectByAccountId(String accountId);

    int deleteByUserId(String userId);

    /**
     * Takes a whole list of user ids, so many rows can be removed in one call.
     */
    int deleteUsers(List<String> userIds);

    UserInfoDo selectLoginUser(@Param("accountId") String accountId, @Param("accountPwd")String accountPwd);

    List<UserInfoDo> selectUsers(UserInfoDo useInfo);

    List<AuthorityDo> getUserAuthorityByUsername(@Param("username") String username);

    /**
     * Returns only account strings, filtered by the named dominationDept and position parameters.
     */
    List<String> getAccounts(@Param("dominationDept") String dominationDept,@Param("position") String position);

    List<UserInfoDo> getAllUser();

    List<UserInfoDo> selectValidUserOfRole(String roleId);

    UserInfoDo selectHandover(String accountDept,String accountPosition,String accountId);
}
