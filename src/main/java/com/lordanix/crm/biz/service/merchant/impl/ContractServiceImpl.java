/*
 * Spring service for contracts that reads and writes contract rows through ContractDao, turns
 * entities into view objects with ConvertBase, and fills display names from shared caches of all
 * users and all stores. The list queries set PageHelper ordering and paging right before the DAO
 * call. The Page they get back is then emptied and refilled with converted view objects. New and
 * changed contracts are stamped with the current account name. Add and modify carry @Log
 * annotations, and the modify one names getById and contractId as the lookup for the changed
 * record. Change history is read back from the log service using the contract label and the
 * contract id.
 */
package com.lordanix.crm.biz.service.merchant.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.program.AuditContractVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.merchant.ContractService;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.Log;
import com.lordanix.crm.dal.cache.StoreCache;
import com.lordanix.crm.dal.cache.UserCache;
import com.lordanix.crm.dal.dao.merchant.ContractDao;
import com.lordanix.crm.dal.dao.merchant.StoreDao;
import com.lordanix.crm.dal.dao.user.UserInfoDao;
import com.lordanix.crm.dal.entity.merchant.Contract;
import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.user.UserEnum;
import com.lordanix.crm.dal.entity.user.UserInfoDo;
import com.lordanix.crm.dal.entity.workflow.AuditContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Log(target = "合同",targetName="contractName")
public class ContractServiceImpl implements ContractService {
    Logger log=  LoggerFactory.getLogger(ContractServiceImpl.class);
    @Resource
    ContractDao contractDao;
    @Resource
    SequenceService sequenceService;
    @Autowired
    private StoreCache storeCache;

    @Autowired
    private UserInfoDao userInfoDao;
    @Resource
    TDeptService tDeptService;
    @Resource
    UserService userService;
    @Resource
    LogService logService;
    @Autowired
    UserCache userCache;

    @Autowired
    StoreDao storeDao;

    private static final String LOG_TYPE="合同";

    @Override
    public Contract getById(String contractId) {
        return contractDao.selectById(contractId);
    }

    @Override
    public List<Contract> getByStoreId(String storeId) {
        return contractDao.selectByStoreId(storeId);
    }

    @Override
    public List<AuditContractVo> getContractsByStoreId(String storeId) {
        List<AuditContract> list = contractDao.getContractsByStoreId(storeId);
        List<AuditContractVo> auditContractVos = ConvertBase.batchBeanConvert(list, AuditContractVo.class);
        // batchBeanConvert may give null, so it is replaced with an empty list and this method
        // never returns null.
        if (auditContractVos == null) {
            auditContractVos = new ArrayList<>();
        }
        return auditContractVos;
    }

    @Override
    public Page<ContractVo> getContracts(ContractVo contractVo) {
        String orderBy = "UPDATE_TIME  DESC";
        try {
            // Builds a data-permission SQL fragment from the department and owner columns and
            // stores it on the query object for the DAO.
            String authority =  tDeptService.getDataAuthStr("t_user_info.DOMINATION_DEPTS","t_contract.BELONG_USER", UserEnum.UserId);
            contractVo.setAuthority(authority);
            // When the fragment contains "and 1=1", the myself flag is also set on the query.
            if(authority.indexOf("and 1=1")>-1){
                contractVo.setMyself(true);
            }
            // All-user cache keyed by the same id that contracts store in belongUser.
            Map<String, UserInfoDo> map = userCache.get("ALL_USER");
            Contract contract = ConvertBase.beanConvert(contractVo, Contract.class);
            // orderBy and startPage must stay directly before getContracts, since PageHelper
            // applies them to the next query on the current thread.
            PageHelper.orderBy(orderBy);
            Page<ContractVo> page = PageHelper.startPage(contractVo.getPageNum(), contractVo.getPageSize());
            List<Contract> contracts = contractDao.getContracts(contract);

            List<ContractVo> contractVos = ConvertBase.batchBeanConvert(contracts, ContractVo.class);
            for(ContractVo tempContractVo:contractVos){
                UserInfoDo user = map.get(tempContractVo.getBelongUser());
                // Contracts whose owner is not in the cache keep a null belongUserName.
                if(user!=null) tempContractVo.setBelongUserName(user.getName());
            }
            // The page first holds the raw Contract entities. Clearing it and adding the view
            // objects keeps its total and page numbers while changing the element type.
            page.clear();
            page.addAll(contractVos);
            for (ContractVo vo : page){
                getCacheStore(vo);
            }
            return page;
        }catch (Exception e){
            // Any exception is logged with its message only, and null is returned instead of a
            // page.
            log.error("当前用户:{},用户信息,异常原因{}","user",e.getMessage());
            return null;
        }
    }

    @Override
    public Page<SysLogVo> getRecordsByContractId(ContractVo contractVo) {
        SysLogVo sysLogVo = new SysLogVo();
        sysLogVo.setLogObj(LOG_TYPE);
        // Returns whatever page the log service builds for this label and contract id.
        sysLogVo.setLogObjId(contractVo.getContractId());
        return logService.getLogs(sysLogVo);
    }

    // storeId may hold several comma-separated store ids
    public void  getCacheStore(ContractVo vo){
        // Resolves storeId to names from the all-store cache and writes them to storeName; a null
        // or empty storeId leaves storeName untouched.
        Map<String, Store> cacheStore = storeCache.get("ALL_STORE");
        String storeIds = vo.getStoreId();
        if(StringUtils.isNotEmpty(storeIds)){
            // For a list, names of cached stores are appended with no separator, and empty parts
            // and unknown ids are skipped. For example, "a,,b" with names North and South gives
            // "NorthSouth".
            if(storeIds.contains(",")){
                StringBuffer buffer = new StringBuffer();
                String[] storeIdArray = storeIds.split(",");
                for(String storeId:storeIdArray){
                    if(StringUtils.isNotEmpty(storeId)) {
                        Store store = cacheStore.get(storeId);
                        if(store!=null){
                            buffer.append(store.getStoreName());
                        }
                    }
                }
                // storeName is set even when no id matched, which gives an empty string.
                vo.setStoreName(buffer.toString());
                return;
            }
            // A single id is looked up directly; if it is not cached, storeName keeps its previous
            // value.
            Store store = cacheStore.get(storeIds);
            if(store!=null){
                vo.setStoreName(store.getStoreName());
            }
        }
    }

    @Override
    public ContractVo getContract(String contractId) {
        try {
            // If the DAO finds nothing, the calls below throw on the missing contract, and the
            // catch turns that into a null result.
            Contract contract = contractDao.getContract(contractId);
            ContractVo contractVo = ConvertBase.beanConvert(contract, ContractVo.class);
            // BeanUtils skips List<Contract> -> List<ContractVo>, so the children are converted here.
            contractVo.setChildren(ConvertBase.batchBeanConvert(contract.getChildren(), ContractVo.class));
            // Finds the stores linked to this contract by filtering on contractIds; only the first
            // match supplies storeName.
            Store store = new Store();
            store.setContractIds(contractId);
            List<Store> stores = storeDao.getStores(store);
            if(CollectionUtils.isNotEmpty(stores)){
                store = stores.get(0);
                contractVo.setStoreName(store.getStoreName());
            }
            return contractVo;
        }catch (Exception e){
            log.error("当前用户:{},用户信息,异常原因{}","user",e.getMessage());
            return null;
        }
    }

    @Override
    @Log(action = "add",actionName = "添加")
    public int addContract(ContractVo contractVo) {
        // New contracts start with field id "01" and status "01".
        contractVo.setContractFiledId("01");
        String accountId = WebUtils.getCurrentUserName();
        // belongUser comes first from the user record for the account name, then is replaced below
        // by the current user's id as text when a current user exists.
        contractVo.setBelongUser(getUserIdByAccount(accountId));
        contractVo.setCreateUser(accountId);
        contractVo.setUpdateUser(accountId);
        contractVo.setContractStatus("01");
        UserInfoVo currentUser = userService.getCurrentUser();
        if(currentUser!=null)contractVo.setBelongUser(currentUser.getUserId()+"");
        Contract contract = ConvertBase.beanConvert(contractVo, Contract.class);
        return contractDao.addContract(contract);
    }

    @Override
    @Log(actionName = "修改",action = "modify",queryMethod = "getById",queryParam = "contractId")
    public int modifyContract(ContractVo contractVo) {
        // Stamps the current account as both update user and create user, then passes the
        // converted contract to the DAO and returns its int result.
        String accountId = WebUtils.getCurrentUserName();
        contractVo.setUpdateUser(accountId);
        contractVo.setCreateUser(accountId);
        Contract contract = ConvertBase.beanConvert(contractVo, Contract.class);
        return contractDao.modifyContract(contract);
    }

    @Override
    public List<ContractVo> getContractsByNo(String contractNo){
        // Only the first 10 matches are fetched, because startPage(1,10) pages the next query.
        PageHelper.startPage(1,10);
        List<Contract> contracts= contractDao.getContractsByNo(contractNo);
        return ConvertBase.batchBeanConvert(contracts, ContractVo.class);
    }

    /**
     * Returns null when no user record exists for the account name.
     */
    public String getUserIdByAccount(String userName) {
        UserInfoDo userInfoDo = userInfoDao.selectByAccountId(userName);
        if(userInfoDo==null) return null;
        return userInfoDo.getUserId();
    }

    public Contract getContractNo(String contractNo) {
        return contractDao.getContractByNo(contractNo);
    }

    @Override
    public int relatedContractType(String contractType, String contractId) {
        // Sets the type on the contract with the given id and returns the DAO's int result.
        return contractDao.modifyContractType(contractType,contractId);
    }

    public List<Contract> getContractsByParentId(String parentId) {
        return contractDao.getContractsByParentId(parentId);
    }
}
