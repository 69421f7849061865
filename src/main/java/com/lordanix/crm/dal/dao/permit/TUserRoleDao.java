/*
 * Spring-managed data access component for user-role records that forwards every call unchanged to
 * the injected TUserRoleMapper and returns the mapper's result, with no checks, mapping or caching
 * of its own. Callers pick rows either by Integer primary key or by a TUserRoleExample criteria
 * object, and the int returned by write methods is whatever count the mapper reports.
 */
package com.lordanix.crm.dal.dao.permit;

import com.lordanix.crm.dal.entity.permit.TUserRoleDo;
import com.lordanix.crm.dal.example.permit.TUserRoleExample;
import com.lordanix.crm.dal.mapper.permit.TUserRoleMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TUserRoleDao {

    /**
     * Filled by Spring field injection; this mapper is the only state the DAO keeps.
     */
    @Autowired
    private TUserRoleMapper tUserRoleMapper;

    public int countByExample(TUserRoleExample example) {
        return tUserRoleMapper.countByExample(example);
    }

    public int deleteByExample(TUserRoleExample example) {
        return tUserRoleMapper.deleteByExample(example);
    }

    public int deleteByPrimaryKey(Integer id) {
        return tUserRoleMapper.deleteByPrimaryKey(id);
    }

    public int insert(TUserRoleDo record) {
        return tUserRoleMapper.insert(record);
    }

    /**
     * The whole list goes to the mapper in a single call; how an empty list is handled is left to
     * the mapper.
     */
    public int insertList(List<TUserRoleDo> record) {
        return tUserRoleMapper.insertList(record);
    }

    public int insertSelective(TUserRoleDo record) {
        return tUserRoleMapper.insertSelective(record);
    }

    /**
     * RowBounds carries an offset and a limit, so new RowBounds(20, 10) asks for rows 21 to 30 of
     * the example's result.
     */
    public List<TUserRoleDo> selectByExampleWithRowbounds(TUserRoleExample example, RowBounds rowBounds) {
        return tUserRoleMapper.selectByExampleWithRowbounds(example, rowBounds);
    }

    public List<TUserRoleDo> selectByExample(TUserRoleExample example) {
        return tUserRoleMapper.selectByExample(example);
    }

    public TUserRoleDo selectByPrimaryKey(Integer id) {
        return tUserRoleMapper.selectByPrimaryKey(id);
    }

    public int updateByExampleSelective(TUserRoleDo record, TUserRoleExample example) {
        return tUserRoleMapper.updateByExampleSelective(record, example);
    }

    public int updateByExample(TUserRoleDo record, TUserRoleExample example) {
        return tUserRoleMapper.updateByExample(record, example);
    }

    public int updateByPrimaryKeySelective(TUserRoleDo record) {
        return tUserRoleMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(TUserRoleDo record) {
        return tUserRoleMapper.updateByPrimaryKey(record);
    }
    
    /**
     * Looks up by the user's String id, unlike the primary-key methods, which take the row's
     * Integer id, so one user can yield several role rows.
     */
    public List<TUserRoleDo> selectByUserId(String userId) {
		return tUserRoleMapper.selectByUserId(userId);
	}

}
