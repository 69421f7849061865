/*
 * Spring component for resource data access that forwards every call, with arguments and results
 * unchanged, to TResourceMapper. It offers insert, select, update and delete by key, alongside
 * count, paged select and bulk update or delete keyed by a TResourceExample.
 */
package com.lordanix.crm.dal.dao.permit;

import com.lordanix.crm.dal.entity.permit.TResourceDo;
import com.lordanix.crm.dal.example.permit.TResourceExample;
import com.lordanix.crm.dal.mapper.permit.TResourceMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TResourceDao {

    @Autowired
    private TResourceMapper tResourceMapper;

    public int countByExample(TResourceExample example) {
        return tResourceMapper.countByExample(example);
    }

    /**
     * Which rows are removed depends only on the example passed in, since nothing else reaches the
     * mapper.
     */
    public int deleteByExample(TResourceExample example) {
        return tResourceMapper.deleteByExample(example);
    }

    public int deleteByPrimaryKey(Integer id) {
        return tResourceMapper.deleteByPrimaryKey(id);
    }

    public int insert(TResourceDo record) {
        return tResourceMapper.insert(record);
    }

    public int insertSelective(TResourceDo record) {
        return tResourceMapper.insertSelective(record);
    }

    /**
     * RowBounds holds an offset and limit that MyBatis applies to the rows the example selects.
     */
    public List<TResourceDo> selectByExampleWithRowbounds(TResourceExample example, RowBounds rowBounds) {
        return tResourceMapper.selectByExampleWithRowbounds(example, rowBounds);
    }

    public List<TResourceDo> selectByExample(TResourceExample example) {
        return tResourceMapper.selectByExample(example);
    }

    /**
     * Returns the mapper's result for the id; a MyBatis select that finds no row yields null here.
     */
    public TResourceDo selectByPrimaryKey(Integer id) {
        return tResourceMapper.selectByPrimaryKey(id);
    }

    public int updateByExampleSelective(TResourceDo record, TResourceExample example) {
        return tResourceMapper.updateByExampleSelective(record, example);
    }

    public int updateByExample(TResourceDo record, TResourceExample example) {
        return tResourceMapper.updateByExample(record, example);
    }

    public int updateByPrimaryKeySelective(TResourceDo record) {
        return tResourceMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(TResourceDo record) {
        return tResourceMapper.updateByPrimaryKey(record);
    }
}
