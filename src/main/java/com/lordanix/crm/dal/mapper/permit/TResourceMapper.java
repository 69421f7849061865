/*
 * MyBatis mapper for the system resource table, which counts, deletes, inserts, selects and
 * updates rows by TResourceExample criteria or by integer primary key.
 */
package com.lordanix.crm.dal.mapper.permit;

import com.lordanix.crm.dal.entity.permit.TResourceDo;
import com.lordanix.crm.dal.example.permit.TResourceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * 
* @ClassName: TResourceMapper
* @Description:(系统资源表-Mapper类)
 */
public interface TResourceMapper
{
    /**
     * Returns the number of rows matching the example's criteria.
     */
    int countByExample(TResourceExample example);
    
    int deleteByExample(TResourceExample example);
    
    int deleteByPrimaryKey(Integer pkid);
    
    int insert(TResourceDo record);
    
    int insertSelective(TResourceDo record);
    
    List<TResourceDo> selectByExampleWithRowbounds(TResourceExample example, RowBounds rowBounds);
    
    List<TResourceDo> selectByExample(TResourceExample example);
    
    TResourceDo selectByPrimaryKey(Integer pkid);
    
    int updateByExampleSelective(@Param("record") TResourceDo record,
            @Param("example") TResourceExample example);
    
    int updateByExample(@Param("record") TResourceDo record,
            @Param("example") TResourceExample example);
    
    int updateByPrimaryKeySelective(TResourceDo record);
    
    int updateByPrimaryKey(TResourceDo record);
}
