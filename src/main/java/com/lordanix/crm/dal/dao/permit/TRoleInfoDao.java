/*
 * Spring component for role data access that forwards each call unchanged to TRoleInfoMapper.
 * Besides count, insert, select, update and delete on roles, by key or by a TRoleInfoExample, it
 * offers selectByRoleinfoId, which returns TPermitDo records for a role id given as a String.
 */
package com.lordanix.crm.dal.dao.permit;

import com.lordanix.crm.dal.entity.permit.TPermitDo;
import com.lordanix.crm.dal.entity.permit.TRoleInfoDo;
import com.lordanix.crm.dal.example.permit.TRoleInfoExample;
import com.lordanix.crm.dal.mapper.permit.TRoleInfoMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TRoleInfoDao {

    @Autowired
    private TRoleInfoMapper tRoleInfoMapper;

    /**
     * Takes the role id as a String, while the key-based methods below take an Integer. It returns
     * TPermitDo rows, so the result is permit records rather than roles.
     */
    public List<TPermitDo> selectByRoleinfoId(String id) {
        return tRoleInfoMapper.selectByRoleinfoId(id);
    }

    public int countByExample(TRoleInfoExample example) {
        return tRoleInfoMapper.countByExample(example);
    }

    public int deleteByExample(TRoleInfoExample example) {
        return tRoleInfoMapper.deleteByExample(example);
    }

    public int deleteByPrimaryKey(Integer id) {
        return tRoleInfoMapper.deleteByPrimaryKey(id);
    }

    public int insert(TRoleInfoDo record) {
        return tRoleInfoMapper.insert(record);
    }

    public int insertSelective(TRoleInfoDo record) {
        return tRoleInfoMapper.insertSelective(record);
    }

    /**
     * MyBatis applies the RowBounds offset and limit to the rows the example selects.
     */
    public List<TRoleInfoDo> selectByExampleWithRowbounds(TRoleInfoExample example, RowBounds rowBounds) {
        return tRoleInfoMapper.selectByExampleWithRowbounds(example, rowBounds);
    }

    public List<TRoleInfoDo> selectByExample(TRoleInfoExample example) {
        return tRoleInfoMapper.selectByExample(example);
    }

    public TRoleInfoDo selectByPrimaryKey(Integer id) {
        return tRoleInfoMapper.selectByPrimaryKey(id);
    }

    public int updateByExampleSelective(TRoleInfoDo record, TRoleInfoExample example) {
        return tRoleInfoMapper.updateByExampleSelective(record, example);
    }

    public int updateByExample(TRoleInfoDo record, TRoleInfoExample example) {
        return tRoleInfoMapper.updateByExample(record, example);
    }

    /**
     * The selective update writes the record through its own mapper statement; which fields are
     * skipped is set in the mapper.
     */
    public int updateByPrimaryKeySelective(TRoleInfoDo record) {
        return tRoleInfoMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(TRoleInfoDo record) {
        return tRoleInfoMapper.updateByPrimaryKey(record);
    }
}
