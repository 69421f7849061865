/*
 * Merchant create, delete, update and lookup calls go straight to the injected mapper, with every
 * exception caught, logged by message, printed, and turned into 0 or null.
 */
package com.lordanix.crm.migration.service.impl;

import com.lordanix.crm.migration.domain.QMerchant;
import com.lordanix.crm.migration.mapper.QMerchantMapper;
import com.lordanix.crm.migration.service.QMerchantService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <dl>
 * <dd>Description: 商户Service实现类</dd>
 * </dl>
 */
@Service
public class QMerchantServiceImpl implements QMerchantService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private QMerchantMapper mapper;

	@Override
	public int addMerchant(QMerchant merchant) {
		try {
			return mapper.insert(merchant);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int removeMerchantById(Integer id) {
		try {
			return mapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int modifyMerchant(QMerchant merchant) {
		try {
			// Returns the mapper's affected-row count for the update keyed by the merchant's pkid;
			// 0 covers both no matching row and a caught exception.
			return mapper.updateByPrimaryKeySelective(merchant);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public QMerchant getMerchantById(Integer id) {
		try {
			// The lookup logs under the same message as the writes and returns null when the
			// mapper throws.
			return mapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

}
