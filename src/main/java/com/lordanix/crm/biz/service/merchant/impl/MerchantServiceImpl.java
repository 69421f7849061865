/*
 * Spring service for merchants that converts MerchantVo to MerchantInfo for MerchantDao. After a
 * successful add, update or delete, it keeps the shared merchant cache in step with the table.
 * Paged lists set PageHelper on the next DAO query and refill the returned Page with view objects.
 * A sort clause from the caller is first checked against a pattern of column names. Store lists
 * for a merchant take owner names from the user cache. Change records are read from the log
 * service using the merchant label and id.
 */
package com.lordanix.crm.biz.service.merchant.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.util.Log;
import com.lordanix.crm.dal.cache.MerchantCache;
import com.lordanix.crm.dal.cache.UserCache;
import com.lordanix.crm.dal.dao.merchant.MerchantDao;
import com.lordanix.crm.dal.dao.merchant.StoreDao;
import com.lordanix.crm.dal.dao.user.UserInfoDao;
import com.lordanix.crm.dal.entity.merchant.MerchantInfo;
import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Log(target = "商户",targetName="merchantName")
@Service
public class MerchantServiceImpl implements MerchantService {
    Logger log=  LoggerFactory.getLogger(MerchantServiceImpl.class);

    @Resource
    MerchantDao merchantDao;
    @Resource
    StoreDao storeDao;
    @Resource
    SequenceService sequenceService;
    @Resource
    MerchantCache merchantCache;
    @Resource
    TDeptService tDeptService;
    @Resource
    LogService logService;
    @Resource
    UserCache userCache;

    private static final String LOG_TYPE="商户";

    /**
     * Accepts one or more comma-separated column names made of letters, digits, underscores and
     * dots, each starting with a letter or underscore and optionally followed by ASC or DESC in
     * any case. For example, "name desc, t.id" passes and "id + 1" does not.
     */
    private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
            "^\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:ASC|DESC))?)*\\s*$");

    private static String checkOrderBy(String orderBy) {
        // Null or blank input is returned as is; text that does not match the pattern becomes
        // null, so only matching text reaches PageHelper.orderBy.
        if (orderBy == null || orderBy.trim().isEmpty()) {
            return orderBy;
        }
        return ORDER_BY_PATTERN.matcher(orderBy).matches() ? orderBy : null;
    }

    @Override
    public Map<String, MerchantInfo>  getMerchantCache(){
      // Returns the cached map of all merchants, which add, modify and remove keep up to date.
      return   merchantCache.get("ALL_MERCHANT");
    }

    @Override
    @Log(action = "remove",actionName = "删除",queryMethod = "getMerchantById")
    public int removeMerchant(String merchantId) {
        try {
            int rows=  merchantDao.delete(merchantId);
            // The cache entry is dropped only when a row was deleted. On an exception, the stack
            // trace is printed and 0 is returned.
            if(rows>0)  merchantCache.removeMerchant(merchantId);
            return  rows;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 ;
    }

    @Override
    @Log(action = "add",actionName = "添加")
    public int addMerchant(MerchantVo merchantVo) {
        MerchantInfo merchantInfo =ConvertBase.beanConvert(merchantVo, MerchantInfo.class);
        // New merchants are stored with status "01".
        merchantInfo.setStoreStatues("01");
        String accountId= WebUtils.getCurrentUserName() ;
        merchantInfo.setCreateUser(accountId);
        merchantInfo.setUpdateUser(accountId);
        // The owner id comes from the account lookup and is null when the account has no user
        // record.
        merchantInfo.setBelongUser(getUserIdByAccount(accountId));
        int row= merchantDao.insert(merchantInfo);
        // The cache key is read from merchantVo, not from the inserted merchantInfo.
        if(row>0)  merchantCache.addMerchant(merchantVo.getMerchantId(),merchantInfo);
        return row;

    }


    @Override
    public MerchantVo getMerchantById(String merchantId) {
       MerchantInfo merchantInfo=  merchantDao.selectById(merchantId);
        return ConvertBase.beanConvert(merchantInfo,MerchantVo.class);
    }

    @Override
    public List<MerchantVo> getMerchants(MerchantVo merchantVo,String orderBy) {
        try {
            // Returns every match without paging; any exception is logged and null is returned.
            MerchantInfo merchantInfo =ConvertBase.beanConvert(merchantVo, MerchantInfo.class);
            List<MerchantInfo> merchants = merchantDao.getMerchants(merchantInfo);
            return ConvertBase.batchBeanConvert(merchants, MerchantVo.class);
        }catch (Exception e){
            log.error("显示商户信息,{}",e.getMessage());
            return null;
        }

    }

    @Override
    public Page getMerchants(MerchantVo merchantVo, int pageNum, int pageSize,String orderBy) {
        try {
            MerchantInfo merchantInfo =ConvertBase.beanConvert(merchantVo, MerchantInfo.class);
            // orderBy and startPage must stay directly before getMerchants, since PageHelper
            // applies them to the next query on the current thread.
            PageHelper.orderBy(checkOrderBy(orderBy));
            Page page = PageHelper.startPage(pageNum, pageSize);
            List<MerchantInfo> merchantInfos = merchantDao.getMerchants(merchantInfo);
            List<MerchantVo> merchantVoList = ConvertBase.batchBeanConvert(merchantInfos, MerchantVo.class);
            // The page first holds MerchantInfo rows. It is refilled with view objects so its
            // totals stay while the element type changes.
            page.clear();
            page.addAll(merchantVoList);

            return page;
        }catch (Exception e){
            log.error("当前用户:{},显示商户信息,{}","user",e.getMessage());
            return null;
        }

    }

    @Override
    @Log(action = "modify",actionName = "修改",queryMethod = "getMerchantById",queryParam = "merchantId")
    public int modifyMerchant(MerchantVo merchantVo) {
        MerchantInfo merchantInfo =ConvertBase.beanConvert(merchantVo, MerchantInfo.class);
        int rows=  merchantDao.update(merchantInfo);
        // The cache is updated under merchantInfo's id only when the update changed a row.
        if(rows>0)  merchantCache.updateMerchant(merchantInfo.getMerchantId(),merchantInfo);
        return  rows;

    }

    @Override
    public List<MerchantVo>  getByMerchantName(String merchantName) {
        try {
            // Only the first 10 matches are fetched, because of startPage(1,10).
            PageHelper.startPage(1, 10);
            List<MerchantInfo> merchantInfos =
                    merchantDao.selectByMerchantName(merchantName);
            return ConvertBase.batchBeanConvert(merchantInfos, MerchantVo.class);
        }catch (Exception e){
            log.error("查询出错：{}",e.getMessage());
            return null;
        }

    }

    @Resource
    UserInfoDao userInfoDao;
    public String getUserIdByAccount(String userName) {
        // Returns null when no user record exists for the account name.
        UserInfoDo userInfoDo = userInfoDao.selectByAccountId(userName);
        if(userInfoDo==null) return null;
        return userInfoDo.getUserId();
    }


    @Override
    public Page<StoreVo>  getStoresByMerchant(MerchantVo merchantVo){
        // Pages the next query, which is selectByMerchantId.
        Page page = PageHelper.startPage(merchantVo.getPageNum(),merchantVo.getPageSize());
        List<Store>  storeList= storeDao.selectByMerchantId(merchantVo.getMerchantId());
        List<StoreVo> storeVoList = ConvertBase.batchBeanConvert(storeList, StoreVo.class);
        // The loop runs only when the DAO returned a list. Each store's belongUser is looked up in
        // the all-user cache, and any exception while reading the name, such as for an uncached
        // user, is ignored, so the name stays unset.
        if (storeList!=null) {
            for (StoreVo storeVo:storeVoList){
                String userId=storeVo.getBelongUser();
                Map<String, UserInfoDo> map = userCache.get("ALL_USER");
                UserInfoDo userInfoDo=map.get(userId);
                try{
                    storeVo.setName(userInfoDo.getName());
                }catch (Exception e){

                }
            }
        }
        // Replaces the Store rows in the page with the converted view objects while keeping the
        // page's totals.
        page.clear();
        page.addAll(storeVoList);
        return  page;
    }


    @Override
    public Page<SysLogVo> getRecordsByMerchant(MerchantVo merchantVo) {
        SysLogVo sysLogVo = new SysLogVo();
        // Filters log records by the merchant label and the merchant's id.
        sysLogVo.setLogObj(LOG_TYPE);
        sysLogVo.setLogObjId(merchantVo.getMerchantId());
        return logService.getLogs(sysLogVo);
    }
}
