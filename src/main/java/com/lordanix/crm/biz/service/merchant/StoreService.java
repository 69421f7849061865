/*
 * Declares store operations: paged search and per-user listing, single lookups directly or from a
 * store cache, add, remove, several update paths, handover to a user, linking to a contract, and
 * reads of a store's merchant, products, contract, logs and safety settings. Paged results come
 * back as PageHelper Page objects, some untyped.
 */
package com.lordanix.crm.biz.service.merchant;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.domain.program.AuditStoreVo;
import com.lordanix.crm.dal.entity.merchant.Store;

import java.util.List;
import java.util.Map;

public interface StoreService {

    //获取用户门店
    Page<?> getUserStore(String userId);

    //门店查询
    Page getStores(StoreVo storeVo, int pageNum, int pageSize, String orderBy, String option);

    //门店信息查询
    StoreVo getStore(String storeId);

    //添加门店信息
    int addStore(StoreVo storeVo);

    //移除门店信息
    int remove(String storeId);

    //门店缓存
    Map<String, Store> getStoreCache();

    //从缓存获取指定门店
    StoreVo getStoreCacheById(String storeId);

    //获取一商户下所有门店
    List<StoreVo> getByMerchantId(StoreVo storeVo);


    /**
     * Updates safety settings that getStoreSafeByStoreId reads back.
     */
    int modifySafe(StoreSafetyVo safetyVo);

    /**
     * 按用户分页查询门店
     * @param storeVo
     * @param pageNum
     * @param pageSize
     * @param orderBy
     * @return
     */
    Page getStoreListByUserId(StoreVo storeVo,Integer pageNum,Integer pageSize,String orderBy);

    /**
     * 更新门店状态
     */
    int updateStoreStatus(StoreVo storeVo);

    /**
     * Hands over several stores at once, given as an id array, to a single user id.
     */
    int handoverStore(String[] storeIds,String userId);


    /**
     * Store id comes first and contract id second, the reverse of the id-last order in
     * ContractService.relatedContractType.
     */
    int relatedContract(String storeId,String contractId);

    /**
     * 更新门店
     */
    int modifyStore(StoreVo storeVo);

    /**
     * 查询指定门店信息
     */
    StoreVo getByStoreId(String storeId);


    /**
     * 按 StoreVo 更新门店
     * @param storeVo
     * @return
     */
    int updateStoreByVo(StoreVo storeVo);

    /**
     * Has the same signature as updateStoreByVo, so callers must pick by name.
     */
    int modifyStoreByVo(StoreVo storeVo);

    /**
     * 获取门店所属的商户
     */
    MerchantVo getMerchantByStore(StoreVo storeVo);

    /**
     * 获取某门店下面的商品
     *
     * @param storeVo
     */
    Page<ProductVo> getProductsByStore(StoreVo storeVo);


    /**
     * 获取某门店下面的合同
     *
     *
     * @param storeVo
     * @return
     */
    ContractVo getContractByStore(StoreVo storeVo);

    /**
     * 门店下的日志记录
     *
     * @param storeVo
     * @return
     */
    Page<SysLogVo> getRecordsByStore(StoreVo storeVo);

    /**
     * 检索复核列表的签约门店
     *
     * @param queryObj
     * @return
     */
    Page<AuditStoreVo> getAuditStores(AuditQueryObj queryObj);

    /**
     * 按门店名称检索门店
     *
     * @param storeName
     * @return
     */
    List<StoreVo> getStoreByName(String storeName);

    /**
     * Reads one store's safety settings by store id.
     */
    StoreSafetyVo getStoreSafeByStoreId(String storeId);
}
