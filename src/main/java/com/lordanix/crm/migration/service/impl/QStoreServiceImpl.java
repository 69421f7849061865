/*
 * Offline store operations are delegated to the injected mapper, plus a batch update that runs in
 * a Spring transaction. Single calls catch any exception and return 0 or null; the batch sums the
 * per-row update counts and, if fewer rows changed than stores were given or an exception was
 * thrown, marks the transaction rollback-only and returns 0.
 */
package com.lordanix.crm.migration.service.impl;

import com.lordanix.crm.migration.domain.QStore;
import com.lordanix.crm.migration.mapper.QStoreMapper;
import com.lordanix.crm.migration.service.QStoreService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * <dl>
 * <dd>Description: 线下门店Service实现类</dd>
 * </dl>
 */
@Service
public class QStoreServiceImpl implements QStoreService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private QStoreMapper mapper;

	@Override
	public int addStore(QStore store) {
		try {
			return mapper.insert(store);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int removeStore(Integer id) {
		try {
			return mapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int modifyStore(QStore store) {
		try {
			// The count of matched rows is returned, so a store with no row gives 0.
			return mapper.updateByPrimaryKeySelective(store);
		} catch (Exception e) {
			logger.error("操作出错：{}", e.getMessage());
		}
		return 0;
	}
	
	/**
	 * Example: with three stores where one pkid has no row, the count is 2, below the list size 3,
	 * so the thrown exception lands in the same catch; the transaction is marked rollback-only
	 * there, and the first two updates are undone when the method returns.
	 */
	@Override
	@Transactional
	public int batchModifyStore(List<QStore> storeList) {
		int count = 0;
		try {
			for (QStore store : storeList) {
				count += mapper.updateByPrimaryKeySelective(store);
			}
			if (count < storeList.size()) {
				throw new RuntimeException("部分修改失败，执行回滚");
			}
			return count;
		} catch (Exception e) {
			// 任一条更新失败时整个事务回滚
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			e.printStackTrace();
			count = 0;
		}
		// After a rollback 0 is returned, as for an empty list, which has no rollback.
		return count;
	}

	@Override
	public QStore getStoreById(Integer id) {
		try {
			return mapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("查询出错：{}", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

}
