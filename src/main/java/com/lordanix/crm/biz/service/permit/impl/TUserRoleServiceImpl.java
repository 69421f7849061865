/*
 * Replaces a user's role assignments. Inside one TransactionTemplate callback, add deletes all of
 * the user's existing user-role rows, then inserts the given list, and marks the transaction
 * rollback-only if either step fails or throws. insert and removeUserRoleByUserId each return a
 * Result holding either a count or a failure message, and add reports back in the same form.
 * getUserRoleByUserId is a plain read that converts DAO rows to view objects.
 */
package com.lordanix.crm.biz.service.permit.impl;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.permit.TUserRoleVo;
import com.lordanix.crm.biz.service.permit.TUserRoleService;
import com.lordanix.crm.dal.dao.permit.TUserRoleDao;
import com.lordanix.crm.dal.entity.permit.TUserRoleDo;
import com.lordanix.crm.dal.example.permit.TUserRoleExample;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Description: t_user_role的Service接口实现类
 */
@Service
public class TUserRoleServiceImpl implements TUserRoleService {

	String serviceName = "用户角色";
    private static final Logger LOGGER = LoggerFactory.getLogger(TUserRoleService.class);    
    @Resource(name="transactionTemplate")
    TransactionTemplate transactionTemplate;
	
	@Autowired
	TUserRoleDao tUserRoleDao;
	
	@Override
	public Result<Integer> add(TUserRoleVo tUserRoleVo, List<TUserRoleVo> records) {
		final String resultPerfix = new StringBuilder("创建").append(serviceName).toString();
		// An anonymous callback cannot assign a local variable, so a one-element list carries the
		// outcome out: a String means failure, an Integer is the inserted count.
		final List<Object> list = new ArrayList<>(1);
		transactionTemplate.execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				try {					
					//先删除
					Result<Integer> removeResult = removeUserRoleByUserId(tUserRoleVo);
					
					//再添加
					Result<Integer> insertResult = insert(records);
					
					// An empty records list fails in insert, so add cannot clear all of a user's
					// roles; the deletion is rolled back too.
					if(removeResult.isFail() || insertResult.isFail()) {
						status.setRollbackOnly();
						list.add(resultPerfix+"失败");
					}else {
						list.add(insertResult.getData());
					}
				} catch (Exception e) {
		            // Only the exception message is logged, without the stack trace, and
		            // this.getClass() here is the anonymous callback class.
		            LOGGER.error(new StringBuilder(String.valueOf(this.getClass())).append(".")
		                    .append(Thread.currentThread().getStackTrace()[1].getMethodName())
		                    .append(" ").append(e.getMessage()).toString());
		            status.setRollbackOnly();
		            list.add(resultPerfix+"失败");
				}
			}
		});
		if(list.get(0) instanceof String) {
			return Result.newResult((String)list.get(0));
		}
		return Result.newResult((Integer)list.get(0));
	}

	private Result<Integer> insert(List<TUserRoleVo> records) {
		//判断传入参数
		String resultPerfix = new StringBuilder("创建").append(serviceName).toString();
		// Empty input counts as failure rather than a zero count; a null list throws and is caught
		// in add.
		if(records.size() == 0) {
			return Result.newResult(resultPerfix+"失败");
		}		
		//赋值
		List<TUserRoleDo> doList = new ArrayList<>();
		for(TUserRoleVo tUserRoleVo : records) {
			doList.add(ConvertBase.beanConvert(tUserRoleVo, TUserRoleDo.class));
		}		
		int num = tUserRoleDao.insertList(doList);
		// Every row must be inserted: 3 records with insertList returning 3 succeeds, while a
		// return of 2 becomes a failure message.
		if(num == doList.size()) {
			return Result.newResult(Integer.valueOf(num));	
		}
		return Result.newResult(resultPerfix+"失败");
	}

	/**
	 * 删除该用户的全部用户角色关系,未全部删除视为失败
	 * @param tUserRoleVo 需包含用户ID
	 * @return
	 */
	private Result<Integer> removeUserRoleByUserId(TUserRoleVo tUserRoleVo) {
		String resultPerfix = new StringBuilder("删除").append(serviceName).toString();
		List<Object> list = new ArrayList<>(1);
		// A missing user ID fails before any query, which in turn makes add roll back.
		if(tUserRoleVo == null || tUserRoleVo.getUserId() == null) {
			return Result.newResult("用户ID不能为空");
		}
		
		// This execute runs inside add's callback; its catch returns a failure message without
		// calling setRollbackOnly, leaving that to add.
		transactionTemplate.execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				try {
					//查询idList
					List<Integer> userRoleIdList = new ArrayList<Integer>();
					TUserRoleExample example = new TUserRoleExample();
					TUserRoleExample.Criteria or = example.createCriteria();
					or.andUserIdEqualTo(tUserRoleVo.getUserId());
					List<TUserRoleDo> selectByExample = tUserRoleDao.selectByExample(example);
					if(selectByExample != null && selectByExample.size() !=0) {
						for(TUserRoleDo tUserRoleDo : selectByExample) {
							userRoleIdList.add(tUserRoleDo.getId());
						}	
					}
					
					//调用删除
					TUserRoleExample example2 = new TUserRoleExample();
					TUserRoleExample.Criteria or2 = example2.createCriteria();
					or2.andIdIn(userRoleIdList);
					int num = 0;
					// With no existing rows the delete is skipped and num stays 0, which matches
					// the empty id count and so counts as success.
					if(userRoleIdList.size() == 0) {
						//数据库内无记录
					}else {
						num = tUserRoleDao.deleteByExample(example2);
					}
					
					// A mismatch, e.g. 3 ids selected but 2 rows deleted, is reported as failure.
					if( num != (userRoleIdList.size()) ) {
						list.add( resultPerfix+"失败" );
					}else {
						list.add(Integer.valueOf(num));
					}
				}catch (Exception e) {
		            LOGGER.error(new StringBuilder(String.valueOf(this.getClass())).append(".")
		                    .append(Thread.currentThread().getStackTrace()[1].getMethodName())
		                    .append(" ").append(e.getMessage()).toString());
					list.add(resultPerfix+"失败");
				}
			}
		});
		
		if(list.get(0) instanceof String) {
			return Result.newResult((String)list.get(0));
		}
		return Result.newResult((Integer)list.get(0));
	}

	@Override
	public List<TUserRoleVo> getUserRoleByUserId(String userId) {
		List<TUserRoleDo> userRoleDos = tUserRoleDao.selectByUserId(userId);
		return ConvertBase.batchBeanConvert(userRoleDos, TUserRoleVo.class);
	}

}
