/*
 * User operations are delegated to the injected mapper: lookup, update and delete by code, plus
 * insert and delete by pkid. Each method catches any exception, logs and prints it, and returns 0
 * or null.
 */
package com.lordanix.crm.migration.service.impl;

import com.lordanix.crm.migration.domain.QUser;
import com.lordanix.crm.migration.mapper.QUserMapper;
import com.lordanix.crm.migration.service.QUserService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <dl>
 * <dd>Description: 用户Service实现类</dd>
 * </dl>
 */
@Service
public class QUserServiceImpl implements QUserService {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private QUserMapper mapper;

	@Override
	public QUser getUserByCode(String code) {
		try {
			return mapper.selectByCode(code);
		} catch (Exception e) {
			logger.error("查询出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public int addUser(QUser user) {
		try {
			return mapper.insert(user);
		} catch (Exception e) {
			logger.error("插入出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int modifyUser(QUser user) {
		try {
			// Matches by code; only non-null properties are written. Removing a user and the
			// password change send only the pkid: the code is read from that row.
			if (user.getCode() == null && user.getPkid() != null) {
				// Example: a user with pkid 5 and no code gets the code copied from row 5 before
				// the update; if row 5 is gone, the code stays null and is still passed to
				// updateByCodeSelective.
				QUser old = mapper.selectByPrimaryKey(user.getPkid());
				user.setCode(old == null ? null : old.getCode());
			}
			return mapper.updateByCodeSelective(user);
		} catch (Exception e) {
			logger.error("更新出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public int removeById(Integer id) {
		try {
			return mapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			logger.error("删除出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}
	
	@Override
	public int removeByCode(String code) {
		try {
			// Returns the mapper's count for the delete by code, or 0 if it threw.
			return mapper.deleteByCode(code);
		} catch (Exception e) {
			logger.error("删除出错:{}", e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

}
