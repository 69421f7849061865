package com.lordanix.crm.migration.service;

import com.lordanix.crm.migration.domain.QDepartment;

/**
 * <dl>
 * <dd>Description: 部门Service</dd>
 * </dl>
 *
 */
public interface QDepartmentService {

	/**
	 * 添加部门
	 * 
	 * @param department
	 * @return
	 */
	public int addDepartment(QDepartment department);
	
	/**
	 * 删除部门
	 * 
	 * @param pkid
	 * @return
	 */
	public int removeDepartment(Integer pkid);
	
	/**
	 * 修改部门信息
	 * 
	 * @param department
	 * @return
	 */
	public int modifyDepartment(QDepartment department);
	
	/**
	 * 查询部门信息
	 * 
	 * @param pkid
	 * @return
	 */
	public QDepartment getDepartmentById(Integer pkid);
}
