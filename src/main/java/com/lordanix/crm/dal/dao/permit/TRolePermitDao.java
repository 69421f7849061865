/*
 * Spring component for role-to-permit records that forwards each call unchanged to
 * TRolePermitMapper. Unlike its sibling DAOs, insert takes a list and delete takes a list of ids,
 * so several records go through one mapper call in each direction. The remaining methods are
 * count, select and update by key or by a TRolePermitExample.
 */
package com.lordanix.crm.dal.dao.permit;

import com.lordanix.crm.dal.entity.permit.TRolePermitDo;
import com.lordanix.crm.dal.example.permit.TRolePermitExample;
import com.lordanix.crm.dal.mapper.permit.TRolePermitMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TRolePermitDao {

    @Autowired
    private TRolePermitMapper tRolePermitMapper;


    public int countByExample(TRolePermitExample example) {
        return tRolePermitMapper.countByExample(example);
    }

    public int deleteByExample(TRolePermitExample example) {
        return tRolePermitMapper.deleteByExample(example);
    }

    /**
     * Passes the whole id list to one mapper call. The int returned is the mapper's result, which
     * for a MyBatis delete is the affected-row count; for example, three matching ids would give
     * 3.
     */
    public int deleteByPrimaryKeys(List<Integer> ids) {
        return tRolePermitMapper.deleteByPrimaryKeys(ids);
    }

    /**
     * The list goes to the mapper as a single batch insert rather than one call per record.
     */
    public int insert(List<TRolePermitDo> recordList) {
        return tRolePermitMapper.insert(recordList);
    }

    public int insertSelective(TRolePermitDo record) {
        return tRolePermitMapper.insertSelective(record);
    }

    public List<TRolePermitDo> selectByExampleWithRowbounds(TRolePermitExample example, RowBounds rowBounds) {
        return tRolePermitMapper.selectByExampleWithRowbounds(example, rowBounds);
    }


    public List<TRolePermitDo> selectByExample(TRolePermitExample example) {
        return tRolePermitMapper.selectByExample(example);
    }

    public TRolePermitDo selectByPrimaryKey(Integer id) {
        return tRolePermitMapper.selectByPrimaryKey(id);
    }

    public int updateByExampleSelective(TRolePermitDo record, TRolePermitExample example) {
        return tRolePermitMapper.updateByExampleSelective(record, example);
    }

    public int updateByExample(TRolePermitDo record, TRolePermitExample example) {
        return tRolePermitMapper.updateByExample(record, example);
    }

    public int updateByPrimaryKeySelective(TRolePermitDo record) {
        return tRolePermitMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(TRolePermitDo record) {
        return tRolePermitMapper.updateByPrimaryKey(record);
    }
}
