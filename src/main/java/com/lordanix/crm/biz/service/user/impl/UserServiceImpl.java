/*
 * Implements user management on top of the user DAO, a department DAO, an in-memory user cache,
 * and the department and store services. Writes go to the database first, and the same record is
 * pushed into the cache only when at least one row changed, so cached lookups follow the database.
 * Department fields on incoming views arrive as department codes and are turned into primary-key
 * ids by deptCodesToIds before any query or write. Passwords are hashed with MD5 before storing
 * and before the login lookup. The current user is found through the username of the Spring
 * Security principal.
 */
package com.lordanix.crm.biz.service.user.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.permit.AuthorityVo;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.MD5;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.dal.cache.UserCache;
import com.lordanix.crm.dal.dao.permit.TDeptDao;
import com.lordanix.crm.dal.dao.user.UserInfoDao;
import com.lordanix.crm.dal.entity.permit.AuthorityDo;
import com.lordanix.crm.dal.entity.permit.PositionEnum;
import com.lordanix.crm.dal.entity.permit.TDeptDo;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service(value = "userServiceImpl")
public class UserServiceImpl implements UserService {

    private Logger logger = LoggerFactory.getLogger(UserServiceImpl.class);

    @Resource(name = "userInfoDao")
    private UserInfoDao userInfoDao;
    @Autowired
    private TDeptDao tDeptDao;

    @Autowired
    private UserCache userCache;

    @Autowired
    private TDeptService tDeptService;
    
    @Autowired
    private StoreService storeService;

    @Override
    public UserInfoVo getByUserId(String userId) {
        try {
            UserInfoDo userInfoDo = userInfoDao.selectByUserId(userId);
            UserInfoVo vo = ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);

            /*
             *通过领导工号查询领导姓名 
             */
            try {
                // The all-user map from the cache is keyed by user id. A missing map or leader
                // makes a lookup fail with an exception, which is only logged. In that case
                // leaderName stays unset and the rest of the view is still returned.
                Map<String, UserInfoDo> map = userCache.get("ALL_USER");
                UserInfoDo cachedDO = map.get(userInfoDo.getLeader());
                vo.setLeaderName(cachedDO.getName());
            } catch (Exception e) {
                logger.error("业务异常(查询领导姓名):{}", e.getMessage());
            }

            //所属部门pkid转成code,供编辑页回显
            try {
                // deptid holds a numeric pkid, which is turned into a one-element array of
                // department codes for the edit page. This is the reverse direction of
                // deptCodesToIds. A non-numeric or unknown id is only logged.
                vo.setDepts(new String[] { tDeptDao.selectByPrimaryKey(Integer.valueOf(vo.getDeptid())).getCode() });
            } catch (Exception e) {
                logger.error("业务异常(所属部门pkid转成code){}", e.getMessage());
            }
            return vo;
        } catch (Exception e) {
            // Any other failure is logged and the method returns null instead of throwing.
            logger.error("查询出错，错误原因：{}", e.getMessage());
        }
        return null;
    }

    @Override
    public UserInfoVo getByAccountId(String accountId) {
        // There is no try block here, so DAO and conversion errors reach the caller. The depts
        // array is passed through deptCodesToIds, so the returned view carries department ids.
        UserInfoDo userInfoDo = userInfoDao.selectByAccountId(accountId);
        UserInfoVo vo = ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);
        String[] depts = vo.getDepts();
        String[] ids = deptCodesToIds(depts);
        vo.setDepts(ids);

        return vo;
    }

    @Override
    public Integer modifyUser(UserInfoVo userInfoVo) {

        try {
            // The codes are replaced by ids on the caller's own view object before conversion, so
            // the argument is changed as a side effect.
            String[] depts = userInfoVo.getDepts();
            String[] ids = deptCodesToIds(depts);
            userInfoVo.setDepts(ids);

            UserInfoDo userInfoDo = ConvertBase.beanConvert(userInfoVo, UserInfoDo.class);

            String password = userInfoDo.getAccountPwd();
            // Only a non-empty password is hashed. A null or empty value is passed to the DAO
            // unchanged.
            if(StringUtils.isNotEmpty(password)) {
            	userInfoDo.setAccountPwd(MD5.getMD5Code(password));
            }
            final int rows = userInfoDao.updateUser(userInfoDo);
            // The cache is updated only after the database reports a changed row, so cached
            // readers never see a write that did not happen.
            if (rows > 0) {
                userCache.updateUser(userInfoDo.getUserId(), userInfoDo);
            }
            return rows;
        } catch (Exception e) {
            logger.error("修改失败，失败原因：{}", e.getMessage());
        }
        // Errors are logged and reported as 0 rows, the same result as an update that matched
        // nothing.
        return 0;
    }

    @Override
    public int addUser(UserInfoVo userInfoVo) {

        try {
            String[] depts = userInfoVo.getDepts();
            String[] ids = deptCodesToIds(depts);

            userInfoVo.setDepts(ids);

            UserInfoDo userInfoDo = ConvertBase.beanConvert(userInfoVo, UserInfoDo.class);

            //密码MD5加密
            String password = userInfoDo.getAccountPwd();
            if(StringUtils.isNotEmpty(password)) {
            	userInfoDo.setAccountPwd(MD5.getMD5Code(password));
            }
            final int rows = userInfoDao.insertUser(userInfoDo);
            // The new user enters the cache only after the insert returns at least one row.
            if (rows > 0) {
                userCache.addUser(userInfoDo.getUserId(), userInfoDo);
            }
            return rows;
        } catch (Exception e) {
            logger.error("添加失败，失败原因：{}", e.getMessage());
        }
        return 0;
    }

    @Override
    public int removeByUserId(String userId) {
        try {
            final int rows = userInfoDao.deleteByUserId(userId);
            if (rows > 0) {
                userCache.removeUser(userId);
            }
            return rows;
        } catch (Exception e) {
            logger.error("删除失败，失败原因：{}", e.getMessage());
        }
        return 0;
    }

    @Override
    public Result<?> couldRemoveUser(String userId) {
    	Page<?> stores = storeService.getUserStore(userId);
    	// Any store still returned for the user blocks removal with a message result. Otherwise
    	// the result carries the value 1.
    	if(CollectionUtils.isNotEmpty(stores)) {
    		return Result.newResult("用户有未交接的门店");
    	}
    	return Result.newResult(1);
    }
    
    @Override
    public int removeUsers(List<String> userIds) {
        // There is no try block here, so DAO failures propagate. When any row is deleted, every id
        // in the list is evicted from the cache, including ids that had no row.
        final int rows = userInfoDao.deleteUsers(userIds);
        if (rows > 0) {
            for (String userId : userIds) {
                userCache.removeUser(userId);
            }
            return rows;
        }
        return rows;
    }

    @Override
    public UserInfoVo getLoginUser(String accountId, String accountPwd) {
        try {
            // The plain password is hashed before the lookup, so it must match a hash stored by
            // addUser or modifyUser. Any exception is logged and the method returns null.
            UserInfoDo userInfoDo = userInfoDao.selectLoginUser(accountId, MD5.getMD5Code(accountPwd));
            return ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);
        } catch (Exception e) {
            logger.error("登录失败，失败原因：{}", e.getMessage());
        }
        return null;
    }
    
    @Override
    public UserInfoVo getLoginUserWithoutMD5(String accountId, String accountPwd) {
        try {
            // The password is compared exactly as given, so the caller must pass a value that is
            // already in the stored form.
            UserInfoDo userInfoDo = userInfoDao.selectLoginUser(accountId, accountPwd);
            return ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);
        } catch (Exception e) {
            logger.error("登录失败，失败原因：{}", e.getMessage());
        }
        return null;
    }

    @Override
    public Page<UserInfoVo> getUsers(UserInfoVo userInfoVo) {
        try {
            String[] depts = userInfoVo.getDepts();
            String[] ids = deptCodesToIds(depts);
            userInfoVo.setDepts(ids);

            UserInfoDo userInfoDo = ConvertBase.beanConvert(userInfoVo, UserInfoDo.class);
            // PageHelper's startPage applies to the next query on this thread, so selectUsers must
            // follow it directly. The Page keeps the paging totals, and its entity rows are
            // replaced by converted views.
            Page<UserInfoVo> page = PageHelper.startPage(userInfoVo.getPageNum(), userInfoVo.getPageSize());
            final List<UserInfoDo> users = userInfoDao.selectUsers(userInfoDo);

            final List<UserInfoVo> voList = ConvertBase.batchBeanConvert(users, UserInfoVo.class);
            page.clear();
            page.addAll(voList);
            return page;
        } catch (Exception e) {
            logger.error("查询失败，失败原因：{}", e.getMessage(), e);
            // Unlike the other lookups, a failure here is rethrown as IllegalStateException
            // instead of being turned into null or 0.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List<String> getUserSearchTips(String userName) {
        UserInfoVo userInfoVo = new UserInfoVo();
        userInfoVo.setName(userName);
        List<String> userNameList = new ArrayList<>();
        Page<UserInfoVo> pages = getUsers(userInfoVo);
        // Each tip is formatted as name[phone]. For example, name A with phone 123 gives A[123].
        for (UserInfoVo u : pages) {
            userNameList.add(u.getName()+"["+u.getPhone()+"]");
        }
        return userNameList;
    }

    @Override
    public List<AuthorityVo> getUserAuthorityByUsername(String username) {
        List<AuthorityVo> authorityVoList = new ArrayList<>();
        List<AuthorityDo> authorityDoList = userInfoDao.getUserAuthorityByUsername(username);
        for (AuthorityDo authorityDo : authorityDoList) {
            authorityVoList.add(ConvertBase.beanConvert(authorityDo, AuthorityVo.class));
        }
        return authorityVoList;
    }

    @Override
    public String getCurrentUserDeptsAndDominationDepts() {
    	String result = "";
    	// Requires an authenticated request whose principal is a UserDetails. Its username is used
    	// as the account id.
    	UserDetails userDetails = (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
    	UserInfoVo userByAccountId = this.getByAccountId(userDetails.getUsername());
    	String dominationDepts = StringUtils.trimToNull(userByAccountId.getDominationDepts());
    	if(dominationDepts !=null) {
    		// The stored list is passed to the DAO as it is, then rebuilt from the returned pkids,
    		// each followed by a comma. For example, domination departments 3 and 7 with own
    		// department 5 give 3,7,5.
    		List<TDeptDo> listByIds = tDeptDao.getListByIds(dominationDepts);
    		dominationDepts = "";
    		for(TDeptDo tDeptDo : listByIds) {
    			dominationDepts += tDeptDo.getPkid() + ",";
    		}
    	}else {
    		dominationDepts = "";
    	}
    	
    	String deptid = StringUtils.trimToEmpty(userByAccountId.getDeptid());
    	
    	if(!dominationDepts.equals("")) {
    		result += dominationDepts;
    	}
    	
    	if(!deptid.equals("")) {
    		result+=deptid;
    	}
    	return result;
    }
    
    @Override
    public String getCurrentUserDominationDepts() {
    	String result = "";
    	UserDetails userDetails = (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
    	UserInfoVo userByAccountId = this.getByAccountId(userDetails.getUsername());
    	// The same pkid list as above but without the user's own department.
    	String dominationDepts = StringUtils.trimToNull(userByAccountId.getDominationDepts());
    	if(dominationDepts !=null) {
    		List<TDeptDo> listByIds = tDeptDao.getListByIds(dominationDepts);
    		for(TDeptDo tDeptDo : listByIds) {
    			result += tDeptDo.getPkid() + ",";
    		}
    	}

    	// Repeated commas are collapsed and a trailing comma is dropped. So departments 3 and 7
    	// give 3,7, and no domination departments give an empty string.
    	result = PermitUtil.replaceMultiCommaToOneComma(result);
    	if (result.endsWith(",")) {
			result = result.substring(0, result.length()-1);
		}
    	return result;
    }

    @Override
    public List<String> getAccounts(String deptId, String position) {
        return userInfoDao.getAccounts(deptId, position);
    }

    private String[] deptCodesToIds(String[] codes){
        // Null or empty input returns an empty array rather than null, and so do codes that match
        // no department.
        if (codes == null || codes.length == 0) {
            return new String[]{};
        }
        String result = "";
        // The codes are joined into one comma-separated string for the DAO, and the pkids of the
        // returned rows are joined and split again. For example, codes A01 and A02 matching pkids
        // 4 and 9 give [4, 9], in the DAO's row order.
        String codesStr = PermitUtil.stringArrayToCommaSplitString(codes);
        List<TDeptDo> tDeptDos = tDeptDao.getListByCodes(codesStr);
        if(tDeptDos==null || tDeptDos.size()==0){
        	return new String[]{};
        }
        for (TDeptDo tDeptDo : tDeptDos) {
            result += tDeptDo.getPkid() + ",";
        }
        if(result.length() > 0){
        	result = result.substring(0, result.length()-1);
        }
        return result.split(",");
    }

    @Override
	public Map<String, UserInfoDo> getAllUser() {
    	// Returns the cached map under the key ALL_USER, which the other lookups here read by user
    	// id.
    	return userCache.get("ALL_USER");
	}
    
    @Override
    public List<UserInfoVo> getLeaderOption(String dept, String position) {
    	try {
			// A null dept or position returns null instead of throwing.
			Assert.notNull(dept, "部门不能为空");
			Assert.notNull(position, "岗位不能为空");
		} catch (IllegalArgumentException e) {
			return null;
		}
    	
    	/*
    	 *销售助理岗位的上级取本部门，其他岗位取上级部门 
    	 */
    	String superid = "";
    	if(position.equals(PositionEnum.XIAOSHOUZHULI.getPositionValue())) {
    		try {
                // Looks the department up by its code and uses the pkid of the first match. Any
                // failure, including no match, leaves superid empty.
                TDeptVo tDeptVo = new TDeptVo();
                tDeptVo.setCode(dept);
                BatchResult<TDeptVo> selectTDeptResult = tDeptService.selectTDept(tDeptVo);
                superid = selectTDeptResult.getData().get(0).getPkid()+"";
            } catch (Exception e) {
            	superid = "";
            }
    	}else {
    		superid = tDeptService.getSuperDept(dept);
    	}
    	// The candidates are users in that department who hold the next position up, found through
    	// getUsers with its paging settings.
    	String superPosition = PermitUtil.getSuperPosition(position);
    	UserInfoVo userVo = new UserInfoVo();
    	userVo.setDeptid(superid);
    	userVo.setPosition(superPosition);
    	Page<UserInfoVo> users = getUsers(userVo);
		// When nobody qualifies, the user with account id admin is offered as the only option.
		if(users.size() == 0) {
			users.add(getByAccountId("admin"));
		}
		return users;
    }


    @Override
    public List<UserInfoVo> getUserOptionByDeptAndPosition(String dept, String position) {
        try {
            Assert.notNull(dept, "部门不能为空");
            Assert.notNull(position, "岗位不能为空");
        } catch (IllegalArgumentException e) {
            return null;
        }


        UserInfoVo userVo = new UserInfoVo();
        // dept is set directly as the department id. Only the depts array goes through code
        // conversion in getUsers, so no code conversion happens here.
        userVo.setDeptid(dept);
        userVo.setPosition(position);
        return getUsers(userVo);
    }
    /**
     * 获取拥有指定角色的可用用户
     * 
     * @param id 角色ID
     * @return 可用用户
     */
    @Override
    public List<UserInfoDo> selectValidUserOfRole(String id) {
		return userInfoDao.selectValidUserOfRole(id);
	}
    

	@Override
	public UserInfoVo getCurrentUser() {
		// Requires an authenticated UserDetails principal. Its username is used as the account id.
		UserDetails userDetails = (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		return this.getByAccountId(userDetails.getUsername());
	}
	
	/**
	 * 根据条件，获取前端展示的handover信息
	 * @param deptName
	 * @param position
	 * @param currentHandover
	 * @return
	 */
	@Override
	public UserInfoVo getHandover(String deptName, String position, String currentHandover) {
		// Passes the three filters straight to the DAO and converts the single row it returns.
		UserInfoDo userInfoDo = userInfoDao.selectHandover(deptName, position, currentHandover);
		return ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);
	}

	@Override
	public UserInfoVo getUserCacheByUserId(String userId) {
		// Reads only the cached all-user map, so a user missing from the cache is not looked up in
		// the database.
		Map<String, UserInfoDo> userMap = getAllUser();
		UserInfoDo userInfoDo = userMap.get(userId);
        return ConvertBase.beanConvert(userInfoDo, UserInfoVo.class);
    }

}
