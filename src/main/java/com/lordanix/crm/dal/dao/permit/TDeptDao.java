/*
 * Spring component that provides department data access by delegating every call to TDeptMapper in
 * the criteria-object style, where count, select, update and delete are driven by a TDeptExample.
 * It also offers lookups by code or id strings and the highest sub-structure under a parent.
 * Arguments and results pass through unchanged.
 */
package com.lordanix.crm.dal.dao.permit;

import com.lordanix.crm.dal.entity.permit.TDeptDo;
import com.lordanix.crm.dal.example.permit.TDeptExample;
import com.lordanix.crm.dal.mapper.permit.TDeptMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TDeptDao {

    @Autowired
    private TDeptMapper tDeptMapper;

    public int countByExample(TDeptExample example) {
        return tDeptMapper.countByExample(example);
    }

    public int deleteByExample(TDeptExample example) {
        return tDeptMapper.deleteByExample(example);
    }

    /**
     * Unlike the other DAOs in this package, this delete takes an extra operation string, which is
     * passed to the mapper together with the id.
     */
    public int deleteByPrimaryKey(Integer id, String operation) {
        return tDeptMapper.deleteByPrimaryKey(id, operation);
    }

    /**
     * Takes a list and passes it in one mapper call, so several departments go through a single
     * call rather than one call per record.
     */
    public int insert(List<TDeptDo> records) {
        return tDeptMapper.insert(records);
    }

    public int insertSelective(TDeptDo record) {
        return tDeptMapper.insertSelective(record);
    }

    /**
     * RowBounds is MyBatis's offset and limit, applied to the rows the example query returns.
     */
    public List<TDeptDo> selectByExampleWithRowbounds(TDeptExample example, RowBounds rowBounds) {
        return tDeptMapper.selectByExampleWithRowbounds(example, rowBounds);
    }

    public List<TDeptDo> selectByExample(TDeptExample example) {
        return tDeptMapper.selectByExample(example);
    }

    public TDeptDo selectByPrimaryKey(Integer id) {
        return tDeptMapper.selectByPrimaryKey(id);
    }

    public int updateByExampleSelective(TDeptDo record, TDeptExample example) {
        return tDeptMapper.updateByExampleSelective(record, example);
    }

    public int updateByExample(TDeptDo record, TDeptExample example) {
        return tDeptMapper.updateByExample(record, example);
    }

    public int updateByPrimaryKeySelective(TDeptDo record) {
        return tDeptMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(TDeptDo record) {
        return tDeptMapper.updateByPrimaryKey(record);
    }

    public String selectMaxSubStructure(String superid) {
        return tDeptMapper.selectMaxSubStructure(superid);
    }

    public List<TDeptDo> getListByCodes(String codes) {
        return tDeptMapper.getListByCodes(codes);
    }

    public List<TDeptDo> getListByIds(String ids) {
        return tDeptMapper.getListByIds(ids);
    }

}
