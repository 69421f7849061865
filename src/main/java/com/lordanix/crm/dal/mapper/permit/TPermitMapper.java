/*
 * MyBatis mapper for the system permission table, with the usual criteria-based and primary-key
 * create, read, update and delete calls. Criteria come from a TPermitExample, and the write calls
 * return affected row counts.
 */
package com.lordanix.crm.dal.mapper.permit;

import com.lordanix.crm.dal.entity.permit.TPermitDo;
import com.lordanix.crm.dal.example.permit.TPermitExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * 
* @ClassName: TPermitMapper
* @Description:(系统权限表-Mapper类)
 */
public interface TPermitMapper
{
    int countByExample(TPermitExample example);
    
    int deleteByExample(TPermitExample example);
    
    int deleteByPrimaryKey(Integer pkid);
    
    int insert(TPermitDo record);
    
    int insertSelective(TPermitDo record);
    
    /**
     * MyBatis applies the RowBounds as an offset and limit on the result rather than passing it
     * into the SQL.
     */
    List<TPermitDo> selectByExampleWithRowbounds(TPermitExample example, RowBounds rowBounds);
    
    List<TPermitDo> selectByExample(TPermitExample example);
    
    TPermitDo selectByPrimaryKey(Integer pkid);
    
    int updateByExampleSelective(@Param("record") TPermitDo record,
            @Param("example") TPermitExample example);
    
    int updateByExample(@Param("record") TPermitDo record,
            @Param("example") TPermitExample example);
    
    int updateByPrimaryKeySelective(TPermitDo record);
    
    int updateByPrimaryKey(TPermitDo record);
}
