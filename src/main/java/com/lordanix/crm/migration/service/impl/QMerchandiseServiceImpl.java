/*
 * Merchandise operations are forwarded to the injected mapper, each wrapped so that an exception
 * becomes a logged message and a value of 0, or null from getById.
 */
package com.lordanix.crm.migration.service.impl;

import com.lordanix.crm.migration.domain.QMerchandise;
import com.lordanix.crm.migration.mapper.QMerchandiseMapper;
import com.lordanix.crm.migration.service.QMerchandiseService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <dl>
 * <dd>Description: 商品Service实现类</dd>
 * </dl>
 */
@Service
public class QMerchandiseServiceImpl implements QMerchandiseService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private QMerchandiseMapper mapper;

	@Override
	public int addMerchandise(QMerchandise merchandise) {
		try {
			return mapper.insert(merchandise);
		} catch (Exception e) {
			// Unlike the other methods here, the failure path returns 0 from inside catch and
			// prints no stack trace, so only the logged message records the error.
			logger.error("操作出错：{}", e.getMessage());
			return 0;
		}
	}

	@Override
	public int removeById(Integer id) {
		try {
			return mapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int modifyMerchandise(QMerchandise merchandise) {
		try {
			return mapper.updateByPrimaryKeySelective(merchandise);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public QMerchandise getById(Integer id) {
		try {
			// A null result may mean no matching row or a caught exception; only the second case
			// is logged.
			return mapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("查询出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

}
