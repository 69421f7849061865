/*
 * MyBatis mapper for the role-to-permission link table, queried with TRolePermitExample criteria
 * or by primary key.
 */
package com.lordanix.crm.dal.mapper.permit;

import com.lordanix.crm.dal.entity.permit.TRolePermitDo;
import com.lordanix.crm.dal.example.permit.TRolePermitExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * @description:角色权限表（角色与权限关联）
 * 
 */
public interface TRolePermitMapper {
    int countByExample(TRolePermitExample example);

    int deleteByExample(TRolePermitExample example);

    /**
     * Deletes links by a list of integer keys; MyBatis exposes a lone List argument to the
     * statement as list.
     */
    int deleteByPrimaryKeys(List<Integer> ids);

    /**
     * Takes a list, so several role-permission links are written in one call, and the result is
     * the total row count.
     */
    int insert(List<TRolePermitDo> record);

    int insertSelective(TRolePermitDo record);

    List<TRolePermitDo> selectByExampleWithRowbounds(TRolePermitExample example, RowBounds rowBounds);

    List<TRolePermitDo> selectByExample(TRolePermitExample example);

    TRolePermitDo selectByPrimaryKey(Integer pkid);

    int updateByExampleSelective(@Param("record") TRolePermitDo record, @Param("example") TRolePermitExample example);

    int updateByExample(@Param("record") TRolePermitDo record, @Param("example") TRolePermitExample example);

    int updateByPrimaryKeySelective(TRolePermitDo record);

    int updateByPrimaryKey(TRolePermitDo record);
}
