/*
 * Spring component that provides permit data access by forwarding each call unchanged to
 * TPermitMapper. It covers insert, select, update and delete by primary key, plus count, select,
 * update and delete filtered by a TPermitExample.
 */
package com.lordanix.crm.dal.dao.permit;

import com.lordanix.crm.dal.entity.permit.TPermitDo;
import com.lordanix.crm.dal.example.permit.TPermitExample;
import com.lordanix.crm.dal.mapper.permit.TPermitMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TPermitDao {


    @Autowired
    private TPermitMapper tPermitMapper;


    public int countByExample(TPermitExample example) {
        return tPermitMapper.countByExample(example);
    }

    public int deleteByExample(TPermitExample example) {
        return tPermitMapper.deleteByExample(example);
    }

    public int deleteByPrimaryKey(Integer id) {
        return tPermitMapper.deleteByPrimaryKey(id);
    }

    public int insert(TPermitDo record) {
        return tPermitMapper.insert(record);
    }

    /**
     * The selective variants are separate mapper statements; which fields they skip is decided in
     * the mapper, not here.
     */
    public int insertSelective(TPermitDo record) {
        return tPermitMapper.insertSelective(record);
    }

    /**
     * The RowBounds argument carries an offset and row limit that MyBatis applies to the result of
     * the example query.
     */
    public List<TPermitDo> selectByExampleWithRowbounds(TPermitExample example, RowBounds rowBounds) {
        return tPermitMapper.selectByExampleWithRowbounds(example, rowBounds);
    }

    public List<TPermitDo> selectByExample(TPermitExample example) {
        return tPermitMapper.selectByExample(example);
    }

    public TPermitDo selectByPrimaryKey(Integer id) {
        return tPermitMapper.selectByPrimaryKey(id);
    }

    /**
     * The record supplies the new values and the example picks the rows. The int is the mapper's
     * result, which for a MyBatis update is the affected-row count.
     */
    public int updateByExampleSelective(TPermitDo record, TPermitExample example) {
        return tPermitMapper.updateByExampleSelective(record, example);
    }

    public int updateByExample(TPermitDo record, TPermitExample example) {
        return tPermitMapper.updateByExample(record, example);
    }

    public int updateByPrimaryKeySelective(TPermitDo record) {
        return tPermitMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(TPermitDo record) {
        return tPermitMapper.updateByPrimaryKey(record);
    }
}
