package com.lordanix.crm.migration.mapper;

import com.lordanix.crm.migration.domain.QDepartment;

/**
 * <dl>
 * <dd>Description: 部门Mapper</dd>
 * </dl>
 *
 */
public interface QDepartmentMapper {

	/**
	 * 删除部门
	 * 
	 * @param pkid
	 * @return
	 */
    int deleteByPrimaryKey(Integer pkid);

    /**
     * 新增部门
     * 
     * @param record
     * @return
     */
    int insert(QDepartment record);

    /**
     * 新增部门
     * 
     * @param record
     * @return
     */
    int insertSelective(QDepartment record);

    /**
     * 根据pkid查询部门
     * 
     * @param pkid
     * @return
     */
    QDepartment selectByPrimaryKey(Integer pkid);

    /**
     * 根据pkid更新部门
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(QDepartment record);

    /**
     * 根据pkid更新部门
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKey(QDepartment record);
}
