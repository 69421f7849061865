/*
 * Department operations are handed one to one to the injected mapper: each call runs inside try,
 * and on any exception it logs the message, prints the stack trace and falls back to 0 for writes
 * or null for the lookup.
 */
package com.lordanix.crm.migration.service.impl;

import com.lordanix.crm.migration.domain.QDepartment;
import com.lordanix.crm.migration.mapper.QDepartmentMapper;
import com.lordanix.crm.migration.service.QDepartmentService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <dl>
 * <dd>Description: 部门Service实现类</dd>
 * </dl>
 */
@Service
public class QDepartmentServiceImpl implements QDepartmentService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private QDepartmentMapper mapper;

	@Override
	public int addDepartment(QDepartment department) {
		try {
			return mapper.insert(department);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int removeDepartment(Integer id) {
		try {
			return mapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int modifyDepartment(QDepartment department) {
		// Updates through the selective primary-key statement, so the department's pkid picks the
		// row; a result of 0 means either that no row matched or that an exception was caught, and
		// the caller cannot tell which.
		try {
			return mapper.updateByPrimaryKeySelective(department);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public QDepartment getDepartmentById(Integer id) {
		try {
			return mapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("查询出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

}
