/*
 * Spring component that forwards store reads, writes, status and handover changes, contract
 * linking and audit lookups to StoreMapper, with one mapper call per method. Arguments and results
 * pass through unchanged, and getAllStore logs an info line before loading every store.
 */
package com.lordanix.crm.dal.dao.merchant;

import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.workflow.AuditQuery;
import com.lordanix.crm.dal.entity.workflow.AuditStore;
import com.lordanix.crm.dal.mapper.merchant.ProductMapper;
import com.lordanix.crm.dal.mapper.merchant.StoreMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StoreDao {
    Logger log = LoggerFactory.getLogger(StoreDao.class);
    @Autowired
    StoreMapper mapper;
    @Autowired
    ProductMapper mapperProduct;

    public List<Store> getStores(Store store) {
        return mapper.getStores(store);
    }

    public int insert(Store store) {
        return mapper.insert(store);
    }

    public int update(Store store) {
        return mapper.update(store);
    }

    /**
     * Named delete here but calls the mapper's deleteStore. The int returned is the mapper's
     * result, which for a MyBatis delete is the affected-row count.
     */
    public int delete(String storeId) {
        return mapper.deleteStore(storeId);
    }

    public Store getStore(String storeId) {
        return mapper.getStore(storeId);
    }

    public List<Store> selectByMerchantId(String merchantId) {
        return mapper.getByMerchantId(merchantId);
    }

    public List<Store> getAllStore() {
        log.info("请求门店数据");
        return mapper.getAllStore();
    }

    public List<Store> getStoreListByUserId(Store store) {
        return mapper.getStoreListByUserId(store);
    }

    /**
     * Passes store id, status and online flag to a single mapper call, in that order. No check is
     * made on the values here.
     */
    public int modifyStoreStatus(String storeId, String storeStatus, String isOnline) {
        return mapper.modifyStoreStatus(storeId, storeStatus, isOnline);
    }

    public int modifyHandoverStore(String storeId, String userId) {
        return mapper.modifyHandoverStore(storeId, userId);
    }

    /**
     * contractIds is a single String handed to the mapper as is, so any joining or splitting of
     * several ids is left to the caller and the mapper statement.
     */
    public int relatedContract(String storeId, String contractIds) {
        return mapper.relatedContract(storeId, contractIds);
    }

    public Store getStoreByStoreCode(String storeCode) {
        return mapper.getStoreByStoreCode(storeCode);
    }

    public List<AuditStore> getAuditStores(AuditQuery auditQuery) {
        return mapper.getAuditStores(auditQuery);
    }

    public List<AuditStore> getStoresByAuditProduct(AuditQuery auditQuery) {
        return mapper.getStoresByAuditProduct(auditQuery);
    }
    public List<Store> getStoreByName(String storeName){ return mapper.getStoreByName(storeName);}
}
