package com.lordanix.crm.dal.mapper.merchant;

import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.workflow.AuditQuery;
import com.lordanix.crm.dal.entity.workflow.AuditStore;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StoreMapper {
    int insert(Store store);

    /**
     * Returns an empty list, not null, when no store matches the query object.
     */
    List<Store> getStores(Store qStore);

    /**
     * Null when the id matches no store; MyBatis throws if it matches several.
     */
    Store getStore(String storeId);

    /**
     * 修改门店信息
     * @param store
     * @return
     */
    int update(Store store);
    List<Store> getByMerchantId(String merchantId);

    /**
     * Returns the number of rows deleted, so 0 means nothing was removed.
     */
    int delete(String storeId);

    List<Store> getAllStore();

    /**
     * 返回门店信息
     *
     * @param qStore
     * @return
     */
    List<Store> getStoreListByUserId(Store qStore);

    /**
     * 删除门店
     *
     * @return
     */
    int deleteStore(String storeId);

    /**
     * 更新门店状态
     *
     * @param storeId
     * @return
     */
    int modifyStoreStatus(@Param("storeId") String storeId,@Param("storeStatus") String storeStatus,@Param("isOnline")String isOnline);

    /**
     * 调整门店办理人
     *
     * @param storeId
     * @param userId
     * @return
     */
    int modifyHandoverStore(@Param("storeId") String storeId,@Param("userId") String userId);

    /**
     * 关联合同
     * @param storeId
     * @param contractIds
     * @return
     */
    int relatedContract(@Param("storeId") String storeId,@Param("contractIds") String contractIds);

    /**
     * 获取审核商家-门店列表
     * @param auditQuery    审核查询对象
     * @return List<AuditStore>
     */
    List<AuditStore> getAuditStores(AuditQuery auditQuery);

    /**
     * 商品审核时获取门店信息
     * @param auditQuery
     * @return
     */
    List<AuditStore> getStoresByAuditProduct(AuditQuery auditQuery);


    /**
     * 根据门店名称，查询门店
     *
     * @param storeName
     * @return
     */
    List<Store> getStoreByName(@Param("storeName") String storeName);
    /**
     * 根据门店code，查询门店
     *
     * @param storeNo
     * @return
     */
    Store getStoreByStoreCode(String storeNo);
}
