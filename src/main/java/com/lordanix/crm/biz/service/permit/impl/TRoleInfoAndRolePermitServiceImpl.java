/*
 * Manages roles and the permits attached to them: creating, editing, toggling and deleting a role
 * together with its role-permit rows, plus lookups of roles, permits and active resource paths.
 * Most writers run inside the injected TransactionTemplate. The composite operations addRole,
 * modifyRole and removeRole call the single-table methods from inside their own callback and mark
 * the outer status rollback-only when any step reports failure. Each callback passes its outcome
 * out through a one-element List<Object>: a String is a user-facing failure message, any other
 * value is the success payload, and the caller wraps it in a Result or BatchResult after execute
 * returns. Deactivating a role in modifyRole, toggling it or deleting it is refused while
 * UserService reports valid users of it.
 */
package com.lordanix.crm.biz.service.permit.impl;

import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.permit.TResourceVo;
import com.lordanix.crm.biz.domain.permit.TRoleInfoVo;
import com.lordanix.crm.biz.domain.permit.TRolePermitVo;
import com.lordanix.crm.biz.service.permit.TRoleInfoAndRolePermitService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.dal.dao.permit.TResourceDao;
import com.lordanix.crm.dal.dao.permit.TRoleInfoDao;
import com.lordanix.crm.dal.dao.permit.TRolePermitDao;
import com.lordanix.crm.dal.entity.permit.TPermitDo;
import com.lordanix.crm.dal.entity.permit.TResourceDo;
import com.lordanix.crm.dal.entity.permit.TRoleInfoDo;
import com.lordanix.crm.dal.entity.permit.TRolePermitDo;
import com.lordanix.crm.dal.entity.user.UserInfoDo;
import com.lordanix.crm.dal.example.permit.TResourceExample;
import com.lordanix.crm.dal.example.permit.TRoleInfoExample;
import com.lordanix.crm.dal.example.permit.TRolePermitExample;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * 角色及角色权限服务
 */
@Service
public class TRoleInfoAndRolePermitServiceImpl implements TRoleInfoAndRolePermitService{
	/**
	 * Prefix word for the user-facing messages: each method joins an action verb to it, e.g. 创建
	 * plus 角色 gives 创建角色, and failures then append 失败.
	 */
	String serviceName = "角色";
	/**
	 * Logs under the service interface's name rather than under this implementation class.
	 */
	private static final Logger LOGGER = LoggerFactory
    .getLogger(TRoleInfoAndRolePermitService.class);
	/**
	 * Looked up by bean name, and every execute call in this class goes through it. Its configured
	 * propagation therefore decides whether the nested execute calls made by the composite methods
	 * share the caller's transaction.
	 */
	@Resource(name="transactionTemplate")
    TransactionTemplate transactionTemplate=null;
	@Autowired
    TRolePermitDao tRolePermitDao;
	@Autowired
    TRoleInfoDao tRoleInfoDao;
	@Autowired
	SequenceService sequenceService;
	@Autowired
	TResourceDao tResourceDao;
	
	@Autowired
	UserService userService;
	
	/**
	 * Creates a role and its permits under one outer callback. A fresh role id is drawn from the
	 * sequence and stamped on the role and on every permit, and then both inserts run. Both
	 * arguments are changed in place, so the caller's objects carry the generated roleId
	 * afterwards.
	 */
	@Override
	public Result<Integer> addRole(final TRoleInfoVo tRoleInfoVo,final List<TRolePermitVo> tRolePermitVoList) {
		final String resultPerfix = new StringBuilder("创建").append(serviceName).toString();
    	// The callback stores its single outcome here, and the code after execute reads it back as
    	// element 0.
    	final List<Object> result = new ArrayList<>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
        	@Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
        		try {
        			//roleId生成
        			int sequence = sequenceService.getSequenceAndIncrement("permitequenceID");
        			// Zero is the only value treated as a failed fetch; no insert is attempted in
        			// that case.
        			if(sequence!=0){
        				// The numeric sequence becomes a string padded to at least four
        				// characters. removeRole applies the same padding to an Integer to find
        				// these permit rows again, so the two must stay in step.
        				String currentValue = PermitUtil.preZerotoMinLenth(sequence+"", 4);
        				tRoleInfoVo.setRoleId(currentValue);
            			// Every permit must carry the new roleId before it is inserted, because
            			// permit rows are tied to a role by this string and not by the role's
            			// primary key.
            			for (TRolePermitVo tRolePermitVo : tRolePermitVoList) {
            				tRolePermitVo.setRoleId(currentValue);
						}
            			// Both inserts run even if the first one fails. addRoleInfo also rejects a
            			// name already used by another role, and that rejection surfaces here as a
            			// failure.
            			Result<Integer> addRoleInfoResult = addRoleInfo(tRoleInfoVo);
            			Result<Integer> addRolePermitListResult = addRolePermitList(tRolePermitVoList);
            			// Any failed step makes the outer transaction rollback-only. The two error
            			// texts are joined into one message.
            			if(addRoleInfoResult.isFail()||addRolePermitListResult.isFail()){
        					status.setRollbackOnly();
        					result.add(addRoleInfoResult.getError()+""+addRolePermitListResult.getError());
            			}else{
            				result.add(1);
            			}
        			}else{
        				result.add("sequence获取失败");
        			}
        		} catch (Exception e) {
            		// On common JVMs frame 1 of the stack is doInTransactionWithoutResult, and
            		// getClass() is the anonymous callback class, so the log names the callback
            		// rather than addRole. The exception is caught here, so execute returns
            		// normally and the caller sees only the message.
            		LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    result.add(resultPerfix + "失败");
        		}
            }
        });
        // Turns the single stored outcome into a Result.
        if (result.get(0) instanceof String) {
            return Result.newResult((String) result.get(0));
        }
		// The only non-String outcome on this path is the 1 stored on success.
		return Result.newResult((Integer)result.get(0));
	}

	/**
	 * Rejects the edit before any transaction starts in two cases: the new name belongs to a role
	 * with a different id, or the role is being set to the off status while valid users still hold
	 * it. In the second case the message lists those users. roleStatus and the stored role's id
	 * must be non-null, because equals is called on them.
	 */
	@Override
	public Result<Integer> modifyRole(final TRoleInfoVo tRoleInfoVo,
			final List<TRolePermitVo> tRolePermitVoList) {
		TRoleInfoVo roleByRoleName = getRoleByRoleName(tRoleInfoVo.getRoleName());
		//如果要更新的是一个角色名字。
		if(roleByRoleName!=null&&!roleByRoleName.getId().equals(tRoleInfoVo.getId())){
			return Result.newResult("角色名："+tRoleInfoVo.getRoleName()+"已经被使用");
		}
		//如果无效了判断是否已有使用该角色得员工
		else if(tRoleInfoVo.getRoleStatus().equals(PermitUtil.TROLE_INFO_ROLE_STATUS_OFF)){
			// Users are looked up by the role's primary key rendered as text, e.g. id 15 becomes
			// "15".
			List<UserInfoDo> selectValidUserOfRole = userService.selectValidUserOfRole(tRoleInfoVo.getId()+"");
			if (selectValidUserOfRole!=null&&selectValidUserOfRole.size()>0) {
				// Each name is followed by three spaces, so the message ends in trailing spaces.
				String result = "使用此角色的用户有：";
				for (UserInfoDo userInfoDo : selectValidUserOfRole) {
					result+=userInfoDo.getName()+"   ";
				}
				return Result.newResult(result);
			}
		}
		final String resultPerfix = new StringBuilder("修改").append(serviceName).toString();
    	final List<Object> result = new ArrayList<>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
        	@Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
        		try {
        			
        			// Permits take the roleId already set on the incoming role object; it is
        			// neither regenerated nor re-read from the database.
        			String roleId = tRoleInfoVo.getRoleId();
        			for (TRolePermitVo tRolePermitVo : tRolePermitVoList) {
        				tRolePermitVo.setRoleId(roleId);
        				// A blank or missing permitId on any entry aborts before any write.
        				// Entries checked before it have already had roleId set on them.
        				if (StringUtils.trimToNull(tRolePermitVo.getPermitId())==null) {
        					
        					status.setRollbackOnly();
        					result.add(resultPerfix + "失败");
        					return;
        					
        				}
        			}
        			// The order matters: the role row is updated, then every existing permit with
        			// this roleId is deleted, then the submitted list is inserted. That order
        			// makes the new list replace the old one instead of adding to it. All three
        			// steps run whatever the earlier results were, and the check below decides on
        			// rollback.
        			Result<Integer> updateRoleInfoResult = modifyRoleInfoByPrimaryKey(tRoleInfoVo);
        			Result<Integer> removeRolePermitResult = removeRolePermitByPrimaryKey(tRoleInfoVo.getRoleId());
        			Result<Integer> addRolePermitListResult = addRolePermitList(tRolePermitVoList);
        			if(updateRoleInfoResult.isFail()||removeRolePermitResult.isFail()||addRolePermitListResult.isFail()){
        					status.setRollbackOnly();
        					result.add(resultPerfix + "失败");
        			}else{
        				result.add(1);
        			}
        		} catch (Exception e) {
            		LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    result.add(resultPerfix + "失败");
        		}
            }
        });
        if (result.get(0) instanceof String) {
            return Result.newResult((String) result.get(0));
        }
		return Result.newResult((Integer)result.get(0));
	}

	/**
	 * Flips a role between the on and off status. The valid-user check runs before the current
	 * status is read, so it blocks the flip in either direction.
	 */
	@Override
	public Result<Integer> modifyRoleStatus(final Integer id) {
		
		List<UserInfoDo> selectValidUserOfRole = userService.selectValidUserOfRole(id+"");
		if (selectValidUserOfRole!=null&&selectValidUserOfRole.size()>0) {
			String result = "使用此角色的用户有：";
			for (UserInfoDo userInfoDo : selectValidUserOfRole) {
				result+=userInfoDo.getName()+"   ";
			}
			return Result.newResult(result);
		}
		final String resultPerfix = new StringBuilder("修改").append(serviceName).toString();
    	final List<Object> result = new ArrayList<>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
        	@Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
        		try {
        			Result<TRoleInfoVo> roleInfoByPrimaryKeyResult = getRoleInfoByPrimaryKey(id);
        			if(roleInfoByPrimaryKeyResult.isSuccess()){
        				TRoleInfoVo tRoleInfoVoQuery = roleInfoByPrimaryKeyResult.getData();
        				String roleStatus = tRoleInfoVoQuery.getRoleStatus();
        				// Only the exact on value becomes off; any other stored value, including
        				// off, becomes on. A null status throws here and ends as the failure
        				// message.
        				if(roleStatus.equals(PermitUtil.TROLE_INFO_ROLE_STATUS_ON)){
        					tRoleInfoVoQuery.setRoleStatus(PermitUtil.TROLE_INFO_ROLE_STATUS_OFF);
        				}else{
        					tRoleInfoVoQuery.setRoleStatus(PermitUtil.TROLE_INFO_ROLE_STATUS_ON);
        				}
        				// The whole row read above is written back with only its status changed.
        				Result<Integer> modifyRoleInfoByPrimaryKeyResult = modifyRoleInfoByPrimaryKey(tRoleInfoVoQuery);
        				if(modifyRoleInfoByPrimaryKeyResult.isSuccess()){
        					// The success payload is the update count, which is 1 at this point.
        					result.add(modifyRoleInfoByPrimaryKeyResult.getData());
        				}else{
        					result.add(resultPerfix + "失败");
        				}
        			}else{
        				// Any failure from the lookup, including a missing row, is reported as a
        				// nonexistent role id.
        				result.add("角色ID不存在");
        			}
        		} catch (Exception e) {
            		LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    result.add(resultPerfix + "失败");
        		}
            }
        });
        if (result.get(0) instanceof String) {
            return Result.newResult((String) result.get(0));
        }
		return Result.newResult((Integer)result.get(0));
	}

	/**
	 * id is the role's primary key and roleId is the numeric form of its role code. They are
	 * passed separately and never checked against each other.
	 */
	@Override
	public Result<Integer> removeRole(final Integer id,final Integer roleId) {
		final String resultPerfix = new StringBuilder("删除").append(serviceName).toString();
    	final List<Object> result = new ArrayList<>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
        	@Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
        		try {
        			// removeRoleInfoByPrimaryKey refuses while valid users hold the role. That
        			// refusal, or a delete count other than one, also rolls back the permit
        			// deletion below.
        			Result<Integer> removeRoleInfoByPrimaryKeyResult = removeRoleInfoByPrimaryKey(id);
        			// The Integer is padded to four digits as at creation, e.g. 7 gives "0007".
        			Result<Integer> removeRolePermitByPrimaryKeyResult = removeRolePermitByPrimaryKey(PermitUtil.preZerotoMinLenth(roleId+"", 4));
        			if(removeRoleInfoByPrimaryKeyResult.isFail()||removeRolePermitByPrimaryKeyResult.isFail()){
        					status.setRollbackOnly();
        					result.add(resultPerfix + "失败");
        			}else{
        				result.add(1);
        			}
        		} catch (Exception e) {
            		LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    result.add(resultPerfix + "失败");
        		}
            }
        });
        if (result.get(0) instanceof String) {
            return Result.newResult((String) result.get(0));
        }
		return Result.newResult((Integer)result.get(0));
	}
	
	/**
	 * Looks up a role by exact name and returns the first match as a VO, or null when no row has
	 * that name. addRoleInfo and modifyRole use it for their name-uniqueness checks.
	 */
	public TRoleInfoVo getRoleByRoleName(String roleName){
		TRoleInfoExample example = new TRoleInfoExample();
		TRoleInfoExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andRoleNameEqualTo(roleName);
		List<TRoleInfoDo> selectByExample = tRoleInfoDao.selectByExample(example);
		if (selectByExample==null||selectByExample.size()==0) {
			return null;
		}
		return ConvertBase.beanConvert(selectByExample.get(0), TRoleInfoVo.class);
		
	}
    
    /**
     * TRoleInfo
     */
    /**
     * 添加权限组信息
     * 
     * @param tRoleInfoVo
     * @return
     */
    @Override
    public Result<Integer> addRoleInfo(final TRoleInfoVo tRoleInfoVo) {
    	final String resultPerfix = new StringBuilder("创建").append(serviceName).toString();
        final List<Object> list = new ArrayList<Object>(1);
        // When tRoleInfoVo has no id, the equals test fails for any match, so any existing role
        // with this name blocks the insert. Only a match whose id equals the incoming id is let
        // through.
        TRoleInfoVo roleByRoleName = getRoleByRoleName(tRoleInfoVo.getRoleName());
		//如果要更新的是一个角色名字。
		if(roleByRoleName!=null&&!roleByRoleName.getId().equals(tRoleInfoVo.getId())){
			return Result.newResult("角色名："+tRoleInfoVo.getRoleName()+"已经被使用");
		}
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                // The conversion runs outside the try block, so an exception from it leaves the
                // callback instead of becoming a message.
                TRoleInfoDo tRoleInfoDo = ConvertBase.beanConvert(tRoleInfoVo, TRoleInfoDo.class);// 类型转换
                try {
                	int num = tRoleInfoDao.insert(tRoleInfoDo);
                    // Anything other than exactly one inserted row counts as failure.
                    if (num == 1) {
                        list.add(num);
                    } else {
                        list.add(resultPerfix + "失败");
                    }

                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    list.add(resultPerfix + "失败");
                }
            }
        });
        if (list.get(0) instanceof String) {
            return Result.newResult((String) list.get(0));
        }
        // The success payload is the insert count, 1.
        return Result.newResult((Integer) list.get(0));
    }

    /**
     * 通过主键删除权限组信息
     * 
     * @param id
     * @return
     */
    @Override
    public Result<Integer> removeRoleInfoByPrimaryKey(final Integer id) {
    	// Deletion is refused while valid users hold the role. The returned message names them,
    	// and nothing is deleted.
    	List<UserInfoDo> selectValidUserOfRole = userService.selectValidUserOfRole(id+"");
    	if (selectValidUserOfRole!=null&&selectValidUserOfRole.size()>0) {
    		String result = "使用此角色的用户有：";
			for (UserInfoDo userInfoDo : selectValidUserOfRole) {
				result+=userInfoDo.getName()+"   ";
			}
			return Result.newResult(result);
    		
		}
    	
        final String resultPerfix = new StringBuilder("删除").append(serviceName).toString();
        final List<Object> list = new ArrayList<Object>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                try {
                    // A count other than one, such as 0 for an id that no longer exists, becomes
                    // the failure message.
                    int num = tRoleInfoDao.deleteByPrimaryKey(id);
                    if (num == 1) {
                        list.add(num);
                    } else {
                        list.add(resultPerfix + "失败");
                    }
                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    list.add(resultPerfix + "失败");
                }
            }
        });
        if (list.get(0) instanceof String) {
            return Result.newResult((String) list.get(0));
        }
        return Result.newResult((Integer) list.get(0));
    }

    /**
     * 通过主键更新权限组信息
     * 
     * @param tRoleInfoVo
     * @return
     */
    @Override
    public Result<Integer> modifyRoleInfoByPrimaryKey(final TRoleInfoVo tRoleInfoVo) {
        final List<Object> list = new ArrayList<Object>(1);
        final String resultPerfix = new StringBuilder("修改").append(serviceName).toString();
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                TRoleInfoDo tRoleInfoDo = ConvertBase.beanConvert(tRoleInfoVo, TRoleInfoDo.class);// 类型转换
                try {
                    int num = tRoleInfoDao.updateByPrimaryKey(tRoleInfoDo);
                    // Success requires exactly one updated row; 0, e.g. for an unknown primary
                    // key, is a failure.
                    if (num == 1) {
                        list.add(num);
                    } else {
                        list.add(resultPerfix + "失败");
                    }
                    
                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    list.add(resultPerfix + "失败");
                }
            }
        });
        if (list.get(0) instanceof String) {
            return Result.newResult((String) list.get(0));
        }
        return Result.newResult((Integer) list.get(0));
    }
    

    /**
     * 通过主键查询权限组势力
     * 
     * @param id
     * @return
     */
    @Override
    public Result<TRoleInfoVo> getRoleInfoByPrimaryKey(final Integer id) {
        final String resultPerfix = new StringBuilder("查询").append(serviceName).toString();
        final List<Object> list = new ArrayList<Object>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                try {
                    TRoleInfoDo tRoleInfoDo = tRoleInfoDao.selectByPrimaryKey(id);
                    // A missing row is turned into an exception so it takes the same catch path.
                    // Its text reaches only the log, and the caller receives 查询角色失败.
                    if (tRoleInfoDo == null) {
                        throw new Exception("获取数据失败，请稍后再试！");
                    }
                    TRoleInfoVo tRoleInfoVo = ConvertBase.beanConvert(tRoleInfoDo, TRoleInfoVo.class);
                    if (tRoleInfoVo != null) {
                        list.add(tRoleInfoVo);
                    } else {
                        list.add(resultPerfix + "失败");
                    }
                    
                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    list.add(resultPerfix + "失败");
                }
            }
        });
        if (list.get(0) instanceof String) {
            return Result.newResult((String) list.get(0));
        }
        // On success the holder carries the converted VO.
        return Result.newResult((TRoleInfoVo) list.get(0));
    }

    /**
     * 由model（权限组信息中提取出查询条件）
     * 
     * @param tRoleInfoVo
     * @return
     */
    public TRoleInfoExample generateSearchExampleForRoleInfo(TRoleInfoVo tRoleInfoVo) {
        TRoleInfoExample example = new TRoleInfoExample();

        TRoleInfoExample.Criteria criteria = example.createCriteria();

        // Empty or null fields add no condition, so with every field empty the example matches all
        // roles.
        String roleId = tRoleInfoVo.getRoleId();
        if (!StringUtils.isEmpty(roleId)) {
            criteria.andRoleIdEqualTo(roleId);
        }
        String roleName = tRoleInfoVo.getRoleName();
        if (!StringUtils.isEmpty(roleName)) {
            // Name and remark match as substrings: roleName "adm" becomes the pattern "%adm%". Any
            // % or _ in the input also acts as a wildcard.
            criteria.andRoleNameLike("%" + roleName + "%");
        }
        String roleRemark = tRoleInfoVo.getRoleRemark();
        if (!StringUtils.isEmpty(roleRemark)) {
            criteria.andRoleRemarkLike("%" + roleRemark + "%");
        }
        String roleStatus = tRoleInfoVo.getRoleStatus();
        if (!StringUtils.isEmpty(roleStatus)) {
            // roleId and status must match exactly.
            criteria.andRoleStatusEqualTo(roleStatus);
        }
        return example;
    }

    /**
     * 通过例子Example查询权限组信息
     * 
     * @param tRoleInfoVo
     * @return
     */
    @Override
    public BatchResult<TRoleInfoVo> getRoleInfoByExample(TRoleInfoVo tRoleInfoVo) {
        final String resultPerfix = new StringBuilder("查询").append(serviceName).toString();
        final List<Object> list = new ArrayList<Object>(1);
        try {
            // Runs directly on the DAO, outside the transaction template.
            TRoleInfoExample example = generateSearchExampleForRoleInfo(tRoleInfoVo);// 限制条件
            List<TRoleInfoDo> selectByExample = tRoleInfoDao.selectByExample(example);
            List<TRoleInfoVo> result = new ArrayList<TRoleInfoVo>();
            for (TRoleInfoDo tRoleInfoDo : selectByExample) {
                TRoleInfoVo tRoleInfoVoNew = ConvertBase.beanConvert(tRoleInfoDo, TRoleInfoVo.class);
                result.add(tRoleInfoVoNew);
            }
            // No rows and a thrown exception produce the same 无记录 message, so callers cannot tell
            // an empty search from an error.
            if (selectByExample.size() == 0) {
                list.add(resultPerfix + "无记录");
            } else {
                list.add(result);
            }
        } catch (Exception e) {
            LOGGER.error(getClass() + "."
                    + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                    + e.getMessage());
            list.add(resultPerfix + "无记录");
        }
        if (list.get(0) instanceof String) {
            return BatchResult.newResult((String) list.get(0));
        }
        // Unchecked cast: whenever the holder's element is not a String, it is the List built
        // above.
        return BatchResult.newResult((List<TRoleInfoVo>) list.get(0));
    }

    /**
     * 通过例子Example统计权限组信息数量
     * 
     * @param tRoleInfoVo
     * @return
     */
    @Override
    public int getRoleInfoCountByExample(TRoleInfoVo tRoleInfoVo) {
        int countByExample = 0;
        try {
            TRoleInfoExample example = generateSearchExampleForRoleInfo(tRoleInfoVo);// 限制条件
            // On any exception the count stays 0, the same value as a search with no matches.
            countByExample = tRoleInfoDao.countByExample(example);
        } catch (Exception e) {
            LOGGER.error(getClass() + "."
                    + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                    + e.getMessage());
        }
        return countByExample;
    }

    /**
     * TRolePermitInfo
     */

    /**
     * 批量添加权限信息
     * 
     * @param tRolePermitVoList
     * @return
     */
    @Override
    public Result<Integer> addRolePermitList(final List<TRolePermitVo> tRolePermitVoList) {
    	final String resultPerfix = new StringBuilder("创建").append(serviceName).toString();
        final List<Object> list = new ArrayList<Object>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                // All conversions happen before the try block, so a conversion exception
                // propagates out of execute to the caller.
                List<TRolePermitDo> tRolePermitDoList = new ArrayList<TRolePermitDo>();
                for (TRolePermitVo tRolePermitVo : tRolePermitVoList) {
                    TRolePermitDo tRolePermitDo = ConvertBase.beanConvert(tRolePermitVo, TRolePermitDo.class);
                    tRolePermitDoList.add(tRolePermitDo);
                }
                try {
                    // The whole list goes to the DAO in one call. Success requires the returned
                    // count to equal the list size, so a short insert is reported as failure.
                    int num = tRolePermitDao.insert(tRolePermitDoList);
                    if (num == tRolePermitDoList.size()) {
                        list.add(num);
                    } else {
                        list.add(resultPerfix + "失败");
                    }
                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    list.add(resultPerfix + "失败");
                }
            }
        });
        if (list.get(0) instanceof String) {
            return Result.newResult((String) list.get(0));
        }
        return Result.newResult((Integer) list.get(0));
    }

    /**
     * 通过角色ID删除权限信息
     * 
     * @param roleId
     * @return
     */
    @Override
    public Result<Integer> removeRolePermitByPrimaryKey(final String roleId) {
        final String resultPerfix = new StringBuilder("删除").append(serviceName).toString();
        final List<Object> result = new ArrayList<Object>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                try {
                    // Deletion takes two steps: select every permit row with this roleId, then
                    // delete those rows by their primary keys.
                    TRolePermitExample tRolePermitExample = new TRolePermitExample();
                    TRolePermitExample.Criteria criteria = tRolePermitExample.createCriteria();
                    criteria.andRoleIdEqualTo(roleId);
                    List<TRolePermitDo> selectByExample = tRolePermitDao.selectByExample(tRolePermitExample);
                    int queryNum = selectByExample.size();
                    List<Integer> primaryIdsList = new ArrayList<Integer>();
                    for (TRolePermitDo tRolePermitDo : selectByExample) {
                        primaryIdsList.add(tRolePermitDo.getId());
                    }
                    int deleteNum = tRolePermitDao.deleteByPrimaryKeys(primaryIdsList);
                    // The number deleted must equal the number found, so a row that disappears
                    // between the two steps makes the counts differ and reports failure.
                    if (queryNum == deleteNum) {
                        result.add(deleteNum);
                    } else {
                        result.add(resultPerfix + "失败");
                    }
                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    result.add(resultPerfix + "失败");
                }
            }
        });
        if (result.get(0) instanceof String) {
            return Result.newResult((String) result.get(0));
        }
        return Result.newResult((Integer) result.get(0));
    }

    /**
     * 根据Example查询角色权限信息
     * 
     * @param tRolePermitVo
     * @return
     */
    @Override
    public BatchResult<TRolePermitVo> getRolePermitByExample(final TRolePermitVo tRolePermitVo) {
        final String resultPerfix = new StringBuilder("查询").append(serviceName).toString();
        final List<Object> result = new ArrayList<Object>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
                TRolePermitExample example = new TRolePermitExample();
                TRolePermitExample.Criteria criteria = example.createCriteria();
                try {
                    String roleId = tRolePermitVo.getRoleId();
                    // If neither roleId nor permitId is set, the criteria stays empty and every
                    // permit row is returned.
                    if (!StringUtils.isEmpty(roleId)) {
                        criteria.andRoleIdEqualTo(roleId);
                    }
                    String permitId = tRolePermitVo.getPermitId();
                    if (!StringUtils.isEmpty(permitId)) {
                        criteria.andPermitIdEqualTo(permitId);
                    }
                    List<TRolePermitDo> selectByExampleList = tRolePermitDao.selectByExample(example);
                    List<TRolePermitVo> tRolePermitVoList = new ArrayList<TRolePermitVo>();
                    for (TRolePermitDo tRolePermitDo : selectByExampleList) {
                        TRolePermitVo tRolePermitVoNew = ConvertBase.beanConvert(tRolePermitDo, TRolePermitVo.class);
                        tRolePermitVoList.add(tRolePermitVoNew);
                    }
                    // No matching rows yields the 无记录 message, so callers see an empty result as a
                    // failure.
                    if (selectByExampleList.size() == 0) {
                        result.add(resultPerfix + "无记录");
                    } else {
                        result.add(tRolePermitVoList);
                    }
                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    result.add(resultPerfix + "失败");
                }
            }
        });
        if (result.get(0) instanceof String) {
            return BatchResult.newResult((String) result.get(0));
        }
        return BatchResult.newResult((List<TRolePermitVo>) result.get(0));
    }

	@Override
	public BatchResult<TRolePermitVo> getRolePermitByRolePrimaryKey(final Integer rolePrimaryKey) {
        final String resultPerfix = new StringBuilder("查询").append(serviceName).toString();
        final List<Object> result = new ArrayList<Object>(1);
        transactionTemplate.execute(new TransactionCallbackWithoutResult() {
            @Override
            protected void doInTransactionWithoutResult(TransactionStatus status) {
               
                try {
                	// Permit rows are keyed by the role's roleId string, so the primary key is
                	// first resolved to that string. A missing row or a null roleId gives 角色错误.
                	TRoleInfoDo selectByPrimaryKeyDo = tRoleInfoDao.selectByPrimaryKey(rolePrimaryKey);
                	if (selectByPrimaryKeyDo!=null&&selectByPrimaryKeyDo.getRoleId()!=null) {
                		String roleId = selectByPrimaryKeyDo.getRoleId();
						TRolePermitVo tRolePermitVo = new TRolePermitVo();
						tRolePermitVo.setRoleId(roleId);
						// This call runs its own execute on the same template. Every failure it
						// reports, including finding no rows, becomes 无记录 here.
						BatchResult<TRolePermitVo> rolePermitByExampleResult = getRolePermitByExample(tRolePermitVo);
						
						if(rolePermitByExampleResult.isFail()){
							result.add(resultPerfix + "无记录");
						}else{
							result.add(rolePermitByExampleResult.getData());
						}
					}else{
						result.add("角色错误");
					}
                    
                } catch (Exception e) {
                    LOGGER.error(getClass() + "."
                            + Thread.currentThread().getStackTrace()[1].getMethodName() + " "
                            + e.getMessage());
                    result.add(resultPerfix + "失败");
                }
            }
        });
        if (result.get(0) instanceof String) {
            return BatchResult.newResult((String) result.get(0));
        }
        return BatchResult.newResult((List<TRolePermitVo>) result.get(0));
	}

	@Override
	public BatchResult<TPermitDo> selectByRoleinfoId(String id) {
		// Runs without the template. A null list is the only failure case; an empty list is
		// returned as success.
		List<TPermitDo> tPermitDoList = tRoleInfoDao.selectByRoleinfoId(id);
		if(tPermitDoList!=null){
			return BatchResult.newResult(tPermitDoList);
		}else{
			return BatchResult.newResult("无查询记录");
		}
	}

	@Override
	public BatchResult<TResourceVo> selectAllResourcePath() {
		TResourceExample example = new TResourceExample();
		TResourceExample.Criteria createCriteria = example.createCriteria();
		// Only resources with the configured status that have a path and a non-empty permitId are
		// selected.
		createCriteria.andResourceStatusEqualTo(PermitUtil.TRESOURCE_RESOURCE_STATUS);
		createCriteria.andPathIsNotNull();
		createCriteria.andPermitIdIsNotNull();
		createCriteria.andPermitIdNotEqualTo("");
		List<TResourceDo> selectByExample = tResourceDao.selectByExample(example);
		// An empty match set is reported as the message 系统没有配置任何权限 rather than as an empty list.
		if(selectByExample!=null&&selectByExample.size()!=0){
			List<TResourceVo> tResourceVoList = new ArrayList<TResourceVo>();
			for (TResourceDo tResourceDo : selectByExample) {
				tResourceVoList.add(ConvertBase.beanConvert(tResourceDo, TResourceVo.class));
			}
			return BatchResult.newResult(tResourceVoList);
		}else{
			return BatchResult.newResult("系统没有配置任何权限");
		}
	}
	

}
