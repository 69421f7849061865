/*
 * MyBatis mapper for the user permission table, which counts, deletes, inserts, selects and
 * updates rows by TUserPermitExample criteria or by integer primary key. The write calls return
 * how many rows they changed.
 */
package com.lordanix.crm.dal.mapper.permit;

import com.lordanix.crm.dal.entity.permit.TUserPermitDo;
import com.lordanix.crm.dal.example.permit.TUserPermitExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * 
* @ClassName: TUserPermitMapper
* @Description:(用户权限表 - Mapper类)
 */
public interface TUserPermitMapper
{
    int countByExample(TUserPermitExample example);
    
    int deleteByExample(TUserPermitExample example);
    
    int deleteByPrimaryKey(Integer pkid);
    
    int insert(TUserPermitDo record);
    
    int insertSelective(TUserPermitDo record);
    
    /**
     * Uses the same criteria as selectByExample, but MyBatis limits the returned rows by the
     * RowBounds offset and limit.
     */
    List<TUserPermitDo> selectByExampleWithRowbounds(TUserPermitExample example, RowBounds rowBounds);
    
    List<TUserPermitDo> selectByExample(TUserPermitExample example);
    
    TUserPermitDo selectByPrimaryKey(Integer pkid);
    
    int updateByExampleSelective(@Param("record") TUserPermitDo record,
            @Param("example") TUserPermitExample example);
    
    int updateByExample(@Param("record") TUserPermitDo record,
            @Param("example") TUserPermitExample example);
    
    int updateByPrimaryKeySelective(TUserPermitDo record);
    
    int updateByPrimaryKey(TUserPermitDo record);
}
