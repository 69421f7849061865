/*
 * Passes each contract request straight to the injected mapper and catches any exception, so
 * callers get null from the lookup and 0 from insert, delete and update instead of an error. The
 * shared logger records only the exception message, and the stack trace is printed to standard
 * error.
 */
package com.lordanix.crm.migration.service.impl;

import com.lordanix.crm.migration.domain.QContract;
import com.lordanix.crm.migration.mapper.QContractMapper;
import com.lordanix.crm.migration.service.QContractService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <dl>
 * <dd>Description: 合同Service实现类</dd>
 * </dl>
 */
@Service
public class QContractServiceImpl implements QContractService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Spring injects this by field; in an instance made with new it stays null, and each method
	 * then catches the NullPointerException and returns its failure value.
	 */
	@Autowired
	private QContractMapper mapper;

	@Override
	public QContract getContractById(Integer id) {
		try {
			return mapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("查询出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public int addContract(QContract contract) {
		try {
			return mapper.insert(contract);
		} catch (Exception e) {
			logger.error("查询出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int removeContractById(Integer id) {
		try {
			return mapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("查询出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int modifyContract(QContract contract) {
		try {
			return mapper.updateByPrimaryKeySelective(contract);
		} catch (Exception e) {
			logger.error("查询出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

}
