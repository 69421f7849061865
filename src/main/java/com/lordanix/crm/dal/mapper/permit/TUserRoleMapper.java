/*
 * MyBatis mapper for user-role links, with criteria and primary-key create, read, update and
 * delete calls through TUserRoleExample, single or list inserts, and a lookup of a user's links by
 * string user id.
 */
package com.lordanix.crm.dal.mapper.permit;

import com.lordanix.crm.dal.entity.permit.TUserRoleDo;
import com.lordanix.crm.dal.example.permit.TUserRoleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * 
* @ClassName: TUserRoleMapper
* @Description:(用户角色关联Mapper类)
 */
public interface TUserRoleMapper
{
    int countByExample(TUserRoleExample example);
    
    int deleteByExample(TUserRoleExample example);
    
    int deleteByPrimaryKey(Integer pkid);
    
    int insert(TUserRoleDo record);
    
    /**
     * List form of insert, which writes several user-role links in one call and returns the total
     * row count.
     */
    int insertList(List<TUserRoleDo> record);
    
    int insertSelective(TUserRoleDo record);
    
    List<TUserRoleDo> selectByExampleWithRowbounds(TUserRoleExample example, RowBounds rowBounds);
    
    List<TUserRoleDo> selectByExample(TUserRoleExample example);
    
    TUserRoleDo selectByPrimaryKey(Integer pkid);
    
    int updateByExampleSelective(@Param("record") TUserRoleDo record,
            @Param("example") TUserRoleExample example);
    
    int updateByExample(@Param("record") TUserRoleDo record,
            @Param("example") TUserRoleExample example);
    
    int updateByPrimaryKeySelective(TUserRoleDo record);
    
    int updateByPrimaryKey(TUserRoleDo record);

    /**
     * Looks up links by the user's String id rather than the Integer primary key, so one user can
     * match many rows.
     */
    List<TUserRoleDo> selectByUserId(String userId);
}
