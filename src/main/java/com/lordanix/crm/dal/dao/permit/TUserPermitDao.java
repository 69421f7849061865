/*
 * Spring component for user permit records that forwards every call unchanged to
 * TUserPermitMapper. It covers count, insert, select, update and delete, either by Integer primary
 * key or by a TUserPermitExample, plus a select that applies MyBatis RowBounds paging.
 */
package com.lordanix.crm.dal.dao.permit;

import com.lordanix.crm.dal.entity.permit.TUserPermitDo;
import com.lordanix.crm.dal.example.permit.TUserPermitExample;
import com.lordanix.crm.dal.mapper.permit.TUserPermitMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TUserPermitDao {

    @Autowired
    private TUserPermitMapper tUserPermitMapper;

    /**
     * Returns the mapper's count of rows matching the example; nothing is cached or adjusted here.
     */
    public int countByExample(TUserPermitExample example) {
        return tUserPermitMapper.countByExample(example);
    }

    public int deleteByExample(TUserPermitExample example) {
        return tUserPermitMapper.deleteByExample(example);
    }

    public int deleteByPrimaryKey(Integer id) {
        return tUserPermitMapper.deleteByPrimaryKey(id);
    }

    public int insert(TUserPermitDo record) {
        return tUserPermitMapper.insert(record);
    }

    public int insertSelective(TUserPermitDo record) {
        return tUserPermitMapper.insertSelective(record);
    }

    /**
     * RowBounds carries an offset and a limit; for example, offset 20 and limit 10 give the third
     * page of ten rows.
     */
    public List<TUserPermitDo> selectByExampleWithRowbounds(TUserPermitExample example, RowBounds rowBounds) {
        return tUserPermitMapper.selectByExampleWithRowbounds(example, rowBounds);
    }

    public List<TUserPermitDo> selectByExample(TUserPermitExample example) {
        return tUserPermitMapper.selectByExample(example);
    }

    public TUserPermitDo selectByPrimaryKey(Integer id) {
        return tUserPermitMapper.selectByPrimaryKey(id);
    }

    /**
     * The record gives the new values and the example picks the rows. The int is the mapper's
     * result, which for a MyBatis update is the affected-row count.
     */
    public int updateByExampleSelective(TUserPermitDo record, TUserPermitExample example) {
        return tUserPermitMapper.updateByExampleSelective(record, example);
    }

    public int updateByExample(TUserPermitDo record, TUserPermitExample example) {
        return tUserPermitMapper.updateByExample(record, example);
    }

    public int updateByPrimaryKeySelective(TUserPermitDo record) {
        return tUserPermitMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(TUserPermitDo record) {
        return tUserPermitMapper.updateByPrimaryKey(record);
    }
}
