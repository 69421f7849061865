/*
 * Implements the department-tree service: it adds, updates, deletes and queries department rows
 * through TDeptDao, and converts rows into view objects with ConvertBase.beanConvert. Most lookups
 * go through selectTDept(TDeptVo) or getAllTDept, and these report an empty result as a failed
 * BatchResult. Callers such as removeTDept, getDept and getSuperDept use that failure to mean "no
 * rows". Tree and scope helpers build on the flat list: getTDeptTree nests departments by code and
 * superid, and getSubDept expands pkids by parentid. The user-facing chain runs from
 * getCurrentuserDominationDept through getSubDept to getDataAuthStr, which builds a SQL filter
 * fragment for the logged-in user.
 */
package com.lordanix.crm.biz.service.permit.impl;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.permit.TDeptDictVo;
import com.lordanix.crm.biz.domain.permit.TDeptJsonVo;
import com.lordanix.crm.biz.domain.permit.TDeptSo;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.dal.dao.permit.TDeptDao;
import com.lordanix.crm.dal.entity.permit.PositionEnum;
import com.lordanix.crm.dal.entity.permit.TDeptDo;
import com.lordanix.crm.dal.entity.user.UserEnum;
import com.lordanix.crm.dal.example.permit.TDeptExample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * 组织架构业务方法实现类
 */
@Service
public class TDeptServiceImpl implements TDeptService {
    /**名称 */
    String serviceName = "组织架构";
    /**日志 */
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**交易事务 */
    @Resource(name="transactionTemplate")
    TransactionTemplate transactionTemplate;
    
    /**
     * DAO for department rows; every read and write in this class goes through it.
     */
    @Autowired
    TDeptDao tDeptDao;
    
    /**
     * Supplies the user lookups that removeTDept and the data-scope methods depend on.
     */
    @Autowired
    UserService userService;
    
    @Override
    public Result<TDeptVo> addTDept(TDeptVo tDeptVo) {
        
        // Prefix joined with the failure suffix to form every generic error message this method
        // returns.
        String resultPerfix = new StringBuilder("创建").append(serviceName).toString();
        
        // Input is checked before any database work, in this order: parent code, name, creator;
        // the first missing field decides which message comes back.
        if (tDeptVo == null || StringUtils.trimToNull(tDeptVo.getSuperid()) == null) {
            return Result.newResult( "上级组织架构获取失败");
        } else if (StringUtils.trimToNull(tDeptVo.getName()) == null) {
            return Result.newResult( "架构名称不能为空");
        } else if (tDeptVo.getCreateUser() == null) {
            return Result.newResult( "创建人不能为空");
        }
        
        
        //同一上级下名称相同的话不能添加
        try {
            // Rejects a second department with the same name under the same parent; the check
            // matches names exactly and ignores status, so inactive rows also count.
            TDeptExample example = new TDeptExample();
            TDeptExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andSuperidEqualTo(tDeptVo.getSuperid());
            createCriteria.andNameEqualTo(tDeptVo.getName());
            List<TDeptDo> selectByExample = tDeptDao.selectByExample(example);
            if (selectByExample.size() > 0) {
                return Result.newResult( "名称已经存在");
            }
            
            // The DAO's insert takes a list, so the single converted row is wrapped in a
            // one-element list.
            TDeptDo tDeptDo = ConvertBase.beanConvert(tDeptVo, TDeptDo.class);
            List<TDeptDo> list = new ArrayList<>();
            list.add(tDeptDo);
            int num = tDeptDao.insert(list);
            
            // Success requires exactly one inserted row, and the row object that was passed to the
            // DAO is converted back and returned.
            if (num == 1) {
                return Result.newResult( ConvertBase.beanConvert(tDeptDo, TDeptVo.class));
            } else {
                return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
            }
        } catch (Exception e) {
            // Index 1 of the current thread's stack trace is this method's own frame, so the log
            // line reads class name, method name, then the exception message.
            logger.error(new StringBuilder(getClass() + "" ).append(".").append(Thread.currentThread().getStackTrace()[1].getMethodName()).append(" ").append( e.getMessage()).toString());
            return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
        
    }

    @Override
    public Result<Integer> modifyTDept(TDeptVo tDeptVo) {
        
        // A pkid is required because the update targets a primary key; the update user is required
        // for auditing the change.
        if (tDeptVo == null || tDeptVo.getPkid() == null) {
            return Result.newResult( "数据为空");
        } else if (tDeptVo.getUpdateUser() == null) {
            return Result.newResult( "操作者不能为空");
        }
        String resultPerfix = new StringBuilder("修改").append(serviceName).toString();
        
        try {
            // updateByPrimaryKeySelective writes only the non-null fields of the converted object,
            // so fields left null in the input keep their stored values.
            TDeptDo tDeptDo = ConvertBase.beanConvert(tDeptVo, TDeptDo.class);
            int num = tDeptDao.updateByPrimaryKeySelective(tDeptDo);
                      
            // The result carries the affected-row count, 1, when exactly one row changed; zero
            // rows (unknown pkid) gives the failure message.
            if (num == 1) {
                return Result.newResult( num);
            } else {
                return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
            }
        } catch (Exception e) {
            logger.error(new StringBuilder(getClass() + "" ).append(".").append(Thread.currentThread().getStackTrace()[1].getMethodName()).append(" ").append( e.getMessage()).toString());
            return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
    }

    @Override
    public Result<Integer> removeTDept(Integer id, String operation) {
        
        String resultPerfix = new StringBuilder("删除").append(serviceName).toString();
        
        // Zero is treated like null, so pkid 0 can never be deleted through this method.
        if (id == null || id == 0) {
            return Result.newResult( "主键不能为空");
        } 
        
        try {
            //查询此组织架构下是否有子架构
            TDeptDo selectByPrimaryKeyDo = tDeptDao.selectByPrimaryKey(id);
            // Children store the parent's code in superid, not its pkid, so the code is read first
            // to search for children; if the id does not exist, this read throws and the catch
            // returns the generic failure.
            String code = selectByPrimaryKeyDo.getCode();
            TDeptVo tDeptVo = new TDeptVo();
            tDeptVo.setSuperid(code);
            BatchResult<TDeptVo> tDeptResult = selectTDept(tDeptVo);
            // selectTDept reports success only when it finds rows, so success here means at least
            // one child exists and the delete is refused.
            if (tDeptResult.isSuccess()) {
                return Result.newResult("存在下级组织架构,无法删除");
            }
            

            //判断当前组织结构下是否存在用户
            UserInfoVo userInfoVo = new UserInfoVo();
            // Users reference their department by pkid as text, so the numeric id is turned into a
            // string for the user query.
            userInfoVo.setDeptid(id + "");
            Page<UserInfoVo> users = userService.getUsers(userInfoVo);
            // Blocks deletion while users remain and lists every user's name in the message,
            // separated by spaces.
            if (users.size() > 0) {
                String userNames = "无法删除,由于该组织架构下已存在用户：";
                for (UserInfoVo userVo : users) {
                    userNames += userVo.getName() + "   ";
                }
                return Result.newResult(userNames);
            }
            
            // The operation string goes to the DAO together with the id; success again means
            // exactly one affected row.
            int num = tDeptDao.deleteByPrimaryKey(id, operation);
            
            if (num == 1) {
                return Result.newResult( num);
            } else {
                return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
            }
        } catch (Exception e) {
            logger.error(new StringBuilder(getClass() + "" ).append(".").append(Thread.currentThread().getStackTrace()[1].getMethodName()).append(" ").append( e.getMessage()).toString());
            return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
    }

    @Override
    public BatchResult<TDeptVo> getAllTDept() {
        String resultPerfix = new StringBuilder("查询").append(serviceName).toString();
        
        try {
            // Loads only rows with status 1, newest pkid first.
            TDeptExample example = new TDeptExample();
            TDeptExample.Criteria criteria = example.createCriteria();
            example.setOrderByClause(" pkid desc ");
            criteria.andStatusEqualTo(1);
            List<TDeptDo> selectByExample = tDeptDao.selectByExample(example);
            List<TDeptVo> list = new ArrayList<>();
            for (TDeptDo tDeptDo : selectByExample) {
                TDeptVo tDeptVo = ConvertBase.beanConvert(tDeptDo, TDeptVo.class);
                // Departments at the DAQU or SHENGFEN level get state "closed"; other levels keep
                // whatever state the conversion produced.
                if (tDeptVo.getLevel()!=null&&tDeptVo.getLevel()==PermitUtil.DEPT_LEVEL_DAQU) {
                    tDeptVo.setState("closed");
                }
                if (tDeptVo.getLevel()!=null&&tDeptVo.getLevel()==PermitUtil.DEPT_LEVEL_SHENGFEN) {
                    tDeptVo.setState("closed");
                }
                list.add(tDeptVo);
            }
            // An empty table returns a failure rather than an empty list, so getAllTDeptForPage,
            // getAllTDeptForDict and getSubDept all treat "no departments" as an error.
            if (selectByExample.size() > 0) {
                return BatchResult.newResult(list);
            } else {
                return BatchResult.newResult(new StringBuilder(resultPerfix).append("失败").toString());
            }
        } catch (Exception e) {
            logger.error(new StringBuilder(getClass() + "" ).append(".").append(Thread.currentThread().getStackTrace()[1].getMethodName()).append(" ").append( e.getMessage()).toString());
            return BatchResult.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
    }
    
    /**
     * 获取所有部门信息，转换成分页用对象，
     * @return
     */
    @Override
    public BatchResult<TDeptJsonVo> getAllTDeptForPage() {
        // Reuses getAllTDept, so it returns the same active rows in the same order, and an empty
        // table makes this call fail too.
        BatchResult<TDeptVo> allTDeptResult = getAllTDept();
        if(allTDeptResult.isFail()) {
            // The error message is passed on unchanged, so callers see the same text that
            // getAllTDept produced.
            return BatchResult.newResult(allTDeptResult.getError());
        }
        List<TDeptJsonVo> tDeptJsonVoList = new ArrayList<TDeptJsonVo>();
        for(TDeptVo tDeptVo:allTDeptResult.getData()) {
            tDeptJsonVoList.add(ConvertBase.beanConvert(tDeptVo, TDeptJsonVo.class));
        }
        
        return BatchResult.newResult(tDeptJsonVoList);
    }
    
    /**
     * 获取所有部门信息，转换成字典用对象
     * @return
     */
    @Override
    public BatchResult<TDeptDictVo> getAllTDeptForDict(){
        // Same flow as getAllTDeptForPage, but each department becomes a dictionary object instead
        // of a page object.
        BatchResult<TDeptVo> allTDeptResult = getAllTDept();
        if(allTDeptResult.isFail()) {
            return BatchResult.newResult(allTDeptResult.getError());
        }
        List<TDeptDictVo> tDeptDictVoList = new ArrayList<TDeptDictVo>();
        for(TDeptVo tDeptVo:allTDeptResult.getData()) {
            tDeptDictVoList.add(ConvertBase.beanConvert(tDeptVo, TDeptDictVo.class));
        }
        return BatchResult.newResult(tDeptDictVoList);
    }
    
    @Override
    public Result<TDeptVo> selectTDept(Integer id) {
        // Zero counts as a missing key here, as it does in removeTDept.
        if (id == null || id == 0) {
            return Result.newResult( "主键不能为空");
        }
        String resultPerfix = new StringBuilder("查询").append(serviceName).toString();
        
        try {
            // A missing row reaches the null check below only if ConvertBase returns null for a
            // null source; if it throws instead, the catch produces the same failure message.
            TDeptDo tDeptDo = tDeptDao.selectByPrimaryKey(id);
            TDeptVo tDeptVo = ConvertBase.beanConvert(tDeptDo, TDeptVo.class);
            if (tDeptVo != null) {
                return Result.newResult( tDeptVo);
            } else {
                return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
            }
        } catch (Exception e) {
            // Logs the full stack frame (class, method, file and line) instead of the
            // class-plus-method string the write methods build.
            logger.error(Thread.currentThread().getStackTrace()[1] + " " + e.getMessage() );
            return Result.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
    }

    @Override
    public BatchResult<TDeptVo> selectTDeptByCodes(String codes) {
        // Only null and the exact empty string are rejected; a blank or comma-only string still
        // goes on to the query.
        if(codes == null || codes.equals("")){
            return BatchResult.newResult("查询数据条件为空");
        }
        String resultPerfix = new StringBuilder("查询").append(serviceName).toString();

        try {
            // Splits on commas without trimming, so "A, B" searches for "A" and " B".
            List<String> codeList = Arrays.asList(codes.split(","));

            TDeptExample example = new TDeptExample();
            TDeptExample.Criteria criteria = example.createCriteria();
            criteria.andCodeIn(codeList);
            // Matches codes in any status, unlike getAllTDept, and an empty match returns success
            // with an empty list.
            List<TDeptDo> tDeptDoList = tDeptDao.selectByExample(example);
            List<TDeptVo> tDeptVoList = new ArrayList<TDeptVo>();
            for (TDeptDo tDeptDo : tDeptDoList) {
                tDeptVoList.add(ConvertBase.beanConvert(tDeptDo, TDeptVo.class));
            }
            return BatchResult.newResult( tDeptVoList);
        } catch (Exception e) {
            logger.error(Thread.currentThread().getStackTrace()[1] + " " + e.getMessage() );
            return BatchResult.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
    }

    @Override
    public BatchResult<TDeptVo> selectTDeptByIds(String ids) {
        // Same guard as selectTDeptByCodes; the raw id string is passed to the DAO unparsed.
        if(ids == null || ids.equals("")){
            return BatchResult.newResult("查询数据条件为空");
        }
        List<TDeptVo> tDeptVoList = new ArrayList<TDeptVo>();
        String resultPerfix = new StringBuilder("查询").append(serviceName).toString();

        try {
            // How the id string is split and matched is left to the DAO's getListByIds.
            List<TDeptDo> tDeptDoList = tDeptDao.getListByIds(ids);
            for (TDeptDo tDeptDo : tDeptDoList) {
                tDeptVoList.add(ConvertBase.beanConvert(tDeptDo, TDeptVo.class));
            }
            return BatchResult.newResult( tDeptVoList);
        } catch (Exception e) {
            logger.error(Thread.currentThread().getStackTrace()[1] + " " + e.getMessage() );
            return BatchResult.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
    }

    @Override
    public BatchResult<TDeptVo> selectTDept(TDeptVo tDeptVo) {
        // Used both for searches and as an existence check by other methods in this class, so its
        // success/failure contract matters more than its list.
        if(tDeptVo == null) {
            return BatchResult.newResult("查询条件不能为空");
        }
        
        List<TDeptVo> tDeptVoList = new ArrayList<TDeptVo>();
        List<TDeptDo> tDeptDoList = new ArrayList<TDeptDo>();
        
        String resultPerfix = new StringBuilder("查询").append(serviceName).toString();
        
        try {
            TDeptExample example = new TDeptExample();
            TDeptExample.Criteria criteria = example.createCriteria();
            // Each non-null field adds an AND condition; superid, code, pkid and level match
            // exactly, and name matches as a substring, so "east" finds "North-east".
            if (tDeptVo.getSuperid() != null) {
                criteria.andSuperidEqualTo(tDeptVo.getSuperid());
            }
            if (tDeptVo.getCode() != null) {
                criteria.andCodeEqualTo(tDeptVo.getCode());
            }
            if (tDeptVo.getName() != null) {
                criteria.andNameLike("%" + tDeptVo.getName() + "%");
            }
            if (tDeptVo.getPkid() != null) {
                criteria.andPkidEqualTo(tDeptVo.getPkid());
            }
            if (tDeptVo.getLevel() != null) {
                criteria.andLevelEqualTo(tDeptVo.getLevel());
            }
            //避免将全量数据查询出来
            if (criteria.isValid()) {
            tDeptDoList = tDeptDao.selectByExample(example);
            }
            for (TDeptDo tDeptDo : tDeptDoList) {
                tDeptVoList.add(ConvertBase.beanConvert(tDeptDo, TDeptVo.class));
            }
            
            // Callers such as removeTDept, getDept and getSuperDept read isSuccess as "at least
            // one row exists", so an empty result must stay a failure.
            if (tDeptVoList.size() > 0) {
                return BatchResult.newResult( tDeptVoList);
            } else {
                return BatchResult.newResult(new StringBuilder(resultPerfix).append("失败").toString());
            }
        } catch (Exception e) {
            // Same log format as the write methods: class name, method name from stack frame 1,
            // then the message.
            logger.error(new StringBuilder(getClass() + "" ).append(".").append(Thread.currentThread().getStackTrace()[1].getMethodName()).append(" ").append( e.getMessage()).toString());
            return BatchResult.newResult(new StringBuilder(resultPerfix).append("失败").toString());
        }
    }


    /**
     * 递归，组装组织结构树
     */
    @Override
    public TDeptSo getTDeptTree(List<TDeptVo> tDeptVoList, TDeptSo tDeptSo) {
        //递归的时候，始终只有一个根
        if (tDeptSo == null) {
            // With no root given, the list is scanned for the department whose trimmed code is
            // "0001", and that department becomes the tree root; callers passing null must include
            // such a row.
            for (TDeptVo tDeptVo : tDeptVoList) {
                //以编码为标准
                //去除编码前后的空格
                if (StringUtils.trimToEmpty(tDeptVo.getCode()).equals("0001")) { //如果是根节点，只有一个，因此直接循环
                    tDeptSo = ConvertBase.beanConvert(tDeptVo, TDeptSo.class);
                    // Only the DAQU level is marked closed here, while getAllTDept also closes
                    // SHENGFEN.
                    if (tDeptVo.getLevel()!=null&&tDeptVo.getLevel() == PermitUtil.DEPT_LEVEL_DAQU) {
                        tDeptSo.setState("closed");
                    }
                    // The root is removed from the shared list so it is never attached as
                    // someone's child; the break right after keeps the for-each loop from
                    // continuing over a list it just changed.
                    tDeptVoList.remove(tDeptVo);
                    break;//跳出for循环
                } else {
                    continue;
                }
            }
        }
        //定义已经添加到节点的tDeptVo集合。
        List<TDeptVo> removeList = new ArrayList<>();
        //remove只能放在外面，放到删除不了，因此最后进行删除
        String code = StringUtils.trimToEmpty(tDeptSo.getCode());
        // A node's children are the entries whose superid equals the node's trimmed code; superid
        // is compared untrimmed, so a padded superid will not match.
        String superid = "";
        for (int i = 0; i < tDeptVoList.size(); i++) {
            TDeptVo tDeptVo = tDeptVoList.get(i);
            superid = tDeptVo.getSuperid();
            if (code.equals(superid)) {
                if (tDeptSo.getChildren() == null) {
                    tDeptSo.setChildren(new ArrayList<TDeptSo>());
                }
                List<TDeptSo> gettDeptSoList = tDeptSo.getChildren();
                // Each child gets its own TDeptSo copy, and the recursion below fills in that
                // copy's children.
                gettDeptSoList.add(tDeptVoToSo(tDeptVo));
                removeList.add(tDeptVo);
            }
        }

        // Matched entries are removed only after the index loop ends, which keeps indexes stable
        // during the scan; removing them also shrinks the list every deeper call searches, so a
        // row is attached at most once.
        tDeptVoList.removeAll(removeList);//已经添加到链接上的节点不能重复添加

        List<TDeptSo> gettDeptSoList = tDeptSo.getChildren();
        if (gettDeptSoList != null) {
            // Depth-first: each child's call reuses the same list, which gets smaller as nodes are
            // attached, and the caller's list is consumed in the process.
            for (TDeptSo tDeptSo2 : gettDeptSoList) {
                getTDeptTree(tDeptVoList,tDeptSo2);
            }
            return tDeptSo;
        } else {
            return tDeptSo;
        }
    }

    /**
     * Public one-line conversion used to create the child nodes in getTDeptTree.
     */
    public TDeptSo tDeptVoToSo(TDeptVo tDeptVo) {
        return ConvertBase.beanConvert(tDeptVo, TDeptSo.class);
    }

    @Override
    public List<TDeptVo> getDeptListWithPosition(String contextCode,String name) {
        // The name filter is set only when it has non-blank text; the level then comes from the
        // caller's position code.
        TDeptVo tDeptVo = new TDeptVo();
        if (StringUtils.trimToNull(name) != null) {
            tDeptVo.setName(name);
        }
        //按职位确定查询的部门级别
        if (contextCode.equals(PositionEnum.ZONGJIAN.getPositionValue())) {
            tDeptVo.setLevel(PermitUtil.DEPT_LEVEL_BUMEN);
        } else if (contextCode.equals(PositionEnum.DAQUJINGLI.getPositionValue())) {
            tDeptVo.setLevel(PermitUtil.DEPT_LEVEL_DAQU);
        }else if(contextCode.equals(PositionEnum.QUYUJINGLI.getPositionValue()) ||
        		contextCode.equals(PositionEnum.XIAOSHOUZHULI.getPositionValue())) {
            tDeptVo.setLevel(PermitUtil.DEPT_LEVEL_SHENGFEN);
        } else if (contextCode.equals(PositionEnum.XIAOSHOU.getPositionValue())) {
            tDeptVo.setLevel(PermitUtil.DEPT_LEVEL_CHENGSHI);
        } else{
        	// Any other position gets an empty list without querying.
        	return new ArrayList<TDeptVo>();
        }
        BatchResult<TDeptVo> selectTDeptResult = this.selectTDept(tDeptVo);
        if (selectTDeptResult.isSuccess()) {
            // A failed lookup (no match) also becomes an empty list, so callers cannot tell "no
            // match" apart from "unsupported position".
            return selectTDeptResult.getData();
        } else {
            return new ArrayList<TDeptVo>();
        }
    }

    /**
     * 将权限范围下的区域编码以数组形式传入
     * 有省份数据时返回省份编码集合，否则返回城市编码集合
     * @param depts
     */
    @Override
    public Result<Map<String, String>> getDept(String[] depts) {
    		//去除为null或空的元素
        List<String> tmp = new ArrayList<String>();
        // Null and empty codes are dropped first, so {"", "ABCDEFGH"} is validated as
        // {"ABCDEFGH"}.
        for (String str : depts) {
    			if (str==null || str.length() == 0)
    				continue;
    			tmp.add(str);
		}
        depts = tmp.toArray(new String[0]);
        
        Map<String, String> map = new HashMap<String, String>();
        if(depts == null) {
            return Result.newResult(map);
        }
        
        // Every code must have at least 8 characters and the same length as the first code,
        // because length is what separates the levels; {"ABCDEFGH", "ABCDEFGHIJ"} is rejected as
        // mixed levels.
        for(int i=0;i<depts.length;i++) {
        		//判断是否组织架构代码
            if(depts[i].length() < 8) {
                return Result.newResult("参数错误");
            }
            //数据权限控制：数据权限必须是在同一种级别
            //如果存在不同级别的编码那么报错
            if(depts[0].length() != depts[i].length()) {
                return Result.newResult("存在多个级别的管辖区域");
            }
        }
        
        //省份数组
        String shengfengArray = "";
        //城市数组
        String chengshiArray = "";
        //省份层级结果集
        List<String> shengfenList = new ArrayList<String>();
        //城市层级结果集
        List<String> chengshiList = new ArrayList<String>();
        
        for(int i = 0;i<depts.length;i++) {
            // Each code is sorted by the level PermitUtil.getDeptLevle reports for it, and every
            // level is brought down to province codes where possible.
            int deptLevle = PermitUtil.getDeptLevle(depts[i]);
            if(deptLevle == PermitUtil.DEPT_LEVEL_BUMEN) {
                // A BUMEN code is expanded twice through superid: first to its DAQU children, then
                // each DAQU to its province children; a missing level at either step fails the
                // whole call.
                TDeptVo tDeptVo = new TDeptVo();
                tDeptVo.setSuperid(depts[i]);
                BatchResult<TDeptVo> daquTDeptResult = this.selectTDept(tDeptVo);
                if(daquTDeptResult.isFail()) {
                    return Result.newResult("没有数据");
                }
                List<TDeptVo> daquList = daquTDeptResult.getData();
                for(TDeptVo tDeptVo2:daquList) {
                    TDeptVo tDeptVo3 = new TDeptVo();
                    tDeptVo3.setSuperid(tDeptVo2.getCode());
                    BatchResult<TDeptVo> daquTDeptResult2 = this.selectTDept(tDeptVo3);
                    if(daquTDeptResult2.isFail()) {
                        return Result.newResult("没有数据");
                    }
                    List<TDeptVo> shengfenVoList = daquTDeptResult2.getData();
                    for(TDeptVo tDeptVo4:shengfenVoList) {
                        shengfenList.add(tDeptVo4.getCode());
                    }
                }
            } else if (deptLevle == PermitUtil.DEPT_LEVEL_DAQU) {
                // A DAQU code is expanded once, straight to its province children.
                TDeptVo tDeptVo = new TDeptVo();
                tDeptVo.setSuperid(depts[i]);
                BatchResult<TDeptVo> daquTDeptResult = this.selectTDept(tDeptVo);
                if(daquTDeptResult.isFail()) {
                    return Result.newResult("有大区下没有省份数据");
                }
                List<TDeptVo> shengfenVoList = daquTDeptResult.getData();
                for(TDeptVo tDeptVo4:shengfenVoList) {
                    shengfenList.add(tDeptVo4.getCode());
                }
            } else if (deptLevle == PermitUtil.DEPT_LEVEL_SHENGFEN) {
                // Province codes are kept as given; city codes go to a separate list.
                shengfenList.add(depts[i]);
            } else if (deptLevle == PermitUtil.DEPT_LEVEL_CHENGSHI) {
                chengshiList.add(depts[i]);
            }
        }
        
        
        //如果有省份数据,那么上级为省份
        if(shengfenList.size() > 0) {
            for(String shengfen:shengfenList) {
                shengfengArray+=shengfen + ",";
            }
            //去最后的逗号
            shengfengArray= shengfengArray.substring(0, shengfengArray.length() - 1);
            
            map.put("shengfeng", shengfengArray);
        }
        //如果没有省份数据,并且存在城市数据,那么上级为城市
        else if(chengshiList.size() > 0) {
            for(String chengshi :chengshiList) {
                chengshiArray+=chengshi + ",";
            }
            //去最后的逗号
            chengshiArray= chengshiArray.substring(0, chengshiArray.length() - 1);
            
            map.put("chengshi", chengshiArray);
        }
        
        // When no code gives a province or city (for example, an empty input), the result is a
        // success with an empty map.
        return Result.newResult(map);
    }

    @Override
    public List<TDeptVo> getSubDept(List<String> pkids) {
        List<TDeptVo> resultList = new ArrayList<TDeptVo>();
        
        // Works over all active departments; if there are none, the result is empty.
        BatchResult<TDeptVo> allTDeptResult = this.getAllTDept();
        if (allTDeptResult.isFail()) {
            return resultList;
        }
        List<TDeptVo> tDeptVoList = allTDeptResult.getData();
        
        //第一层
        for(int i=tDeptVoList.size() - 1;i>=0;i--) {
            TDeptVo tDeptVoCache = tDeptVoList.get(i);
            // pkid and parentid are compared as strings, so the input ids must be decimal text,
            // and a null parentid turns into "null".
            String pkid = tDeptVoCache.getPkid() + "";
            String parentid = tDeptVoCache.getParentid() + "";
            
            // Pass one takes the listed departments and their direct children; for input ["5"], it
            // collects dept 5 and every row whose parentid is 5.
            if(pkids.contains(pkid) || pkids.contains(parentid)) {
                resultList.add(tDeptVoCache);
                tDeptVoList.remove(i);
            }
        }
        //第二层
        List<String> pkids2 = getVoListPkids(resultList);
        // Rows taken by an earlier pass were removed from the list, so no department is added
        // twice.
        for(int i=tDeptVoList.size() - 1;i>=0;i--) {
            TDeptVo tDeptVoCache = tDeptVoList.get(i);
            String pkid = tDeptVoCache.getPkid() + "";
            String parentid = tDeptVoCache.getParentid() + "";
            
            if(pkids2.contains(pkid) || pkids2.contains(parentid)) {
                resultList.add(tDeptVoCache);
                tDeptVoList.remove(i);
            }
        }
        //第三层
        List<String> pkids3 = getVoListPkids(resultList);
        for(int i=tDeptVoList.size() - 1;i>=0;i--) {
            TDeptVo tDeptVoCache = tDeptVoList.get(i);
            String pkid = tDeptVoCache.getPkid() + "";
            String parentid = tDeptVoCache.getParentid() + "";
            
            if(pkids3.contains(pkid) || pkids3.contains(parentid)) {
                resultList.add(tDeptVoCache);
                tDeptVoList.remove(i);
            }
        }
        //第四层
        List<String> pkids4 = getVoListPkids(resultList);
        for(int i=tDeptVoList.size() - 1;i>=0;i--) {
            TDeptVo tDeptVoCache = tDeptVoList.get(i);
            String pkid = tDeptVoCache.getPkid() + "";
            String parentid = tDeptVoCache.getParentid() + "";
            
            if(pkids4.contains(pkid) || pkids4.contains(parentid)) {
                resultList.add(tDeptVoCache);
                tDeptVoList.remove(i);
            }
        }
        
        // Ordering follows the passes and, within a pass, descending list position, not the tree
        // shape.
        return resultList;
    }
    
    /**
     * Turns each pkid into text to match the string comparisons in getSubDept.
     */
    private List<String> getVoListPkids(List<TDeptVo> resultList){
        List<String> pkids = new ArrayList<String>();
        for(TDeptVo tDeptVo:resultList) {
            pkids.add(tDeptVo.getPkid() + "");
        }
        return pkids;
    }
    
    @Override
    public String getCurrentuserDominationDept() {
        String result = "";
        // The user service returns the current user's departments as comma-separated ids, and
        // these are expanded through getSubDept.
        String currentUserDominationDepts = userService.getCurrentUserDominationDepts();
        String[] split = currentUserDominationDepts.split(",");
        List<String> asList = Arrays.asList(split);
        List<TDeptVo> tDeptVoList = getSubDept(asList);
        for(TDeptVo tDeptVo:tDeptVoList) {
            // Joins the ids of all collected departments with commas, for example "9,7,3".
            result += tDeptVo.getPkid() + ",";
        }
        // Trims the trailing comma; when no department was found the result stays empty.
        if(result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    
    /**
     * 查询条件：
     * deptName:数据库字段，领域：领域字段名称,带表名
     * owerName:数据库字段，拥有者：拥有者字段名称,带表名
     * userEnum:拥有者比较所用的用户属性
     */
    @Override
    public String getDataAuthStr(String deptName, String owerName,UserEnum userEnum) {
        String result = "";
        // The department scope is computed before the position is known, even though only some
        // positions use it.
        String currentuserDominationDept = getCurrentuserDominationDept();
        String currentUsername = getCurrentUserName();
        
        // The account id comes from the security context, and the user record gives the position
        // and owner values.
        UserInfoVo userByAccountId = userService.getByAccountId(currentUsername);
        
        String position = StringUtils.trimToEmpty(userByAccountId.getPosition());
        String owner = "";
        // A UserId owner is the bare number, quoted further below; an AccountId owner is quoted
        // right here. Any other enum leaves the owner empty.
        if(userEnum == UserEnum.UserId) {
            owner = userByAccountId.getUserId() + "";
        } else if(userEnum == UserEnum.AccountId) {
            owner = "'" + userByAccountId.getAccountId() + "'";
        }
       
        
        // ZONGJIAN gets an empty fragment, so no data filter applies.
        if (position.equals(PositionEnum.ZONGJIAN.getPositionValue())) {
            result = "";
        } else if(position.equals(PositionEnum.DAQUJINGLI.getPositionValue()) ||
                position.equals(PositionEnum.QUYUJINGLI.getPositionValue()) ||
                position.equals(PositionEnum.XIAOSHOUZHULI.getPositionValue())) {
            // Manager positions are filtered by department; for example, deptName "c.dept" and
            // scope "3,7" give " c.dept in (3,7) ", and an empty scope becomes "in (null)", which
            // matches no rows.
            result = " " + deptName + " in (" + StringUtils.defaultIfEmpty(currentuserDominationDept, "null") + ") ";
        } else if (position.equals(PositionEnum.XIAOSHOU.getPositionValue())) {
            if(userEnum == UserEnum.UserId) {
                result = " " + owerName + "=" + "'" + owner + "' and 1=1 ";
            } else {
                result = " " + owerName + "=" + owner + " and 1=1 ";
            }
        } else {
            if(userEnum == UserEnum.UserId) {
                result = " " + owerName + "=" + "'" + owner + "' and 1=1 ";
            } else {
                result = " " + owerName + "=" + owner + " and 1=1 ";
            }
        }
        
        return result;
    }

    /**
     * 获取当前用户的UserName
     * @return
     */
    private String getCurrentUserName() {
        // Assumes the authenticated principal is a UserDetails; the cast runs on every call to
        // getDataAuthStr.
        UserDetails userDetails = (UserDetails) SecurityContextHolder.getContext().getAuthentication()
                .getPrincipal();
        return userDetails.getUsername();
    }
    
    @Override
    public String getSuperDept(String dept) {
        TDeptVo tDeptVo = new TDeptVo();
        // Looks the department up by exact code, and only the first match is used.
        tDeptVo.setCode(dept);
        BatchResult<TDeptVo> selectTDeptResult = selectTDept(tDeptVo);
        // An unknown code returns "" instead of failing.
        if (selectTDeptResult.isFail()) {
            return "";
        }
        String superid = selectTDeptResult.getData().get(0).getParentid() + "";
        // When the parent pkid is 1, the department's own pkid is returned instead, so children of
        // department 1 stand for themselves.
        if (superid.equals("1")) {
            superid = selectTDeptResult.getData().get(0).getPkid() + "";
        }
        return superid;
    }
    
}
