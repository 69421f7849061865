/*
 * MyBatis mapper for department records, queried through TDeptExample criteria, by integer primary
 * key, or by department codes. Each method is bound by name to a mapped statement, and the write
 * methods return the number of rows affected.
 */
package com.lordanix.crm.dal.mapper.permit;

import com.lordanix.crm.dal.entity.permit.TDeptDo;
import com.lordanix.crm.dal.example.permit.TDeptExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

public interface TDeptMapper {
    int countByExample(TDeptExample example);

    int deleteByExample(TDeptExample example);

    /**
     * 删除部门,传一个操作参数
     *
     * @param pkid
     * @param operation
     * @return
     */
    int deleteByPrimaryKey(@Param("pkid") Integer pkid, @Param("operation") String operation);

    /**
     * Takes a list, so one call inserts several departments and returns the total rows written.
     */
    int insert(List<TDeptDo> record);

    int insertSelective(TDeptDo record);

    /**
     * MyBatis treats the RowBounds argument as paging, so the example alone is the statement's
     * parameter.
     */
    List<TDeptDo> selectByExampleWithRowbounds(TDeptExample example, RowBounds rowBounds);

    List<TDeptDo> selectByExample(TDeptExample example);

    TDeptDo selectByPrimaryKey(Integer pkid);

    int updateByExampleSelective(@Param("record") TDeptDo record, @Param("example") TDeptExample example);

    int updateByExample(@Param("record") TDeptDo record, @Param("example") TDeptExample example);

    int updateByPrimaryKeySelective(TDeptDo record);

    int updateByPrimaryKey(TDeptDo record);
    
    /**
     * @description:根据父部门code查找兄弟部门中最大的子部门
     * @param code 参数格式:部门code
     * @return
     *
     */
    public String selectMaxSubStructure(String code);
    
    
    /**
     * @description:根据部门codes获取部门
     * @param codes
     * @return list
     */
    public List<TDeptDo> getListByCodes(@Param("codes") String codes);

    /**
     * 根据部门ids获取部门信息
     * @param ids
     * @return
     */
    List<TDeptDo> getListByIds(@Param("ids") String ids);

}
