/*
 * MyBatis mapper for role information records, with criteria and primary-key create, read, update
 * and delete calls like the other permission mappers, plus one query that returns permission
 * records linked to a role. The role id in that query is a String, while the primary-key calls
 * take an Integer.
 */
package com.lordanix.crm.dal.mapper.permit;

import com.lordanix.crm.dal.entity.permit.TPermitDo;
import com.lordanix.crm.dal.entity.permit.TRoleInfoDo;
import com.lordanix.crm.dal.example.permit.TRoleInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * 
* @ClassName: TRoleInfoMapper
* @Description:(角色信息表 - Mapper类)
 */
public interface TRoleInfoMapper
{
    /**
     * 根据角色信息的主键id查询出关联的权限列表
     * @param id
     * @return
     */
    List<TPermitDo> selectByRoleinfoId(@Param("id") String id);

    int countByExample(TRoleInfoExample example);
    
    int deleteByExample(TRoleInfoExample example);
    
    /**
     * Returns the count of deleted rows, so 0 means no role had that key.
     */
    int deleteByPrimaryKey(Integer pkid);
    
    int insert(TRoleInfoDo record);
    
    int insertSelective(TRoleInfoDo record);
    
    /**
     * MyBatis uses the RowBounds to skip and cap the rows returned, so the SQL itself sees only
     * the example.
     */
    List<TRoleInfoDo> selectByExampleWithRowbounds(TRoleInfoExample example, RowBounds rowBounds);
    
    List<TRoleInfoDo> selectByExample(TRoleInfoExample example);
    
    TRoleInfoDo selectByPrimaryKey(Integer pkid);
    
    int updateByExampleSelective(@Param("record") TRoleInfoDo record,
            @Param("example") TRoleInfoExample example);
    
    int updateByExample(@Param("record") TRoleInfoDo record,
            @Param("example") TRoleInfoExample example);
    
    int updateByPrimaryKeySelective(TRoleInfoDo record);
    
    /**
     * Writes the whole record by its pkid and returns the number of rows changed.
     */
    int updateByPrimaryKey(TRoleInfoDo record);
}
