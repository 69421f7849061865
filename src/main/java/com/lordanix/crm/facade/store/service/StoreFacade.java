package com.lordanix.crm.facade.store.service;

import com.lordanix.crm.facade.base.BatchResult;
import com.lordanix.crm.facade.base.RemoteProjectEnum;
import com.lordanix.crm.facade.base.Result;
import com.lordanix.crm.facade.product.entity.ProductCategoryRo;
import com.lordanix.crm.facade.store.entity.BankRo;
import com.lordanix.crm.facade.store.entity.CodeDescRo;
import com.lordanix.crm.facade.store.entity.StoreRo;
import com.lordanix.crm.facade.store.entity.StoreSafetyRo;

/**
 * Store, bank and region operations offered to other systems. Most calls name their caller through
 * RemoteProjectEnum. The address check and the bank and region lookups take no caller.
 */
public interface StoreFacade {

  /**
   * 商店状态推送
   * @param storeId
   * @param type 1启动，0关闭
   * @return 返回具体成功的信息或者失败的原因
   */
  Result<?> updateStoreStatus(String storeId, String type, RemoteProjectEnum remoteProjectEnum);

  /**
   * 商店位置推送
   * @param storeId
   * @param longitude
   * @param latitude
   * @return
   */
  Result<?> updatePosition(String storeId, String longitude, String latitude,
      RemoteProjectEnum remoteProjectEnum);

  /**
   * 商店信息同步 根据storeId查询商店信息
   * @param storeId
   * @return 返回具体成功的信息或者失败的原因
   */
  Result<StoreRo> getStoreByStoreId(String storeId, RemoteProjectEnum remoteProjectEnum);

  /**
   * Safety-info counterpart of getStoreByStoreId. It takes the same store id and caller.
   */
  Result<StoreSafetyRo> getStoreSafetyByStoreId(String storeId, RemoteProjectEnum remoteProjectEnum);

  /**
   * 同步商店 当表中不存在对应商店的时候，同步商店 code-特例 为-1的时候，获取所有
   *
   * @param code
   * @return 返回具体成功的信息或者失败的原因
   */
  Result<StoreRo> getStoreByStoreCode(String code, RemoteProjectEnum remoteProjectEnum);

  /**
   * 根据区域或类别查询商店
   *
   * @param area
   * @param category
   * @return 返回具体成功的信息或者失败的原因
   */
  Result<StoreRo> getStoreByAreaOrCategory(String area,  String category, RemoteProjectEnum remoteProjectEnum);

  /**
   * 根据商店查询 所拥有产品类型
   * @param storeId 商店id -1 表示查询所有产品类型
   * @return 返回结果
   */
  BatchResult<ProductCategoryRo> getStoreProductCategoryOrAllCategory(String storeId, RemoteProjectEnum remoteProjectEnum);

  /**
   * 商店全量同步（除安全信息外）
   * @param storeRo
   * @return 返回具体成功的信息或者失败的原因
   */
  Result<Integer> updateStoreWithoutSafetyInfo(StoreRo storeRo, RemoteProjectEnum remoteProjectEnum);

  /**
   * 商店地址信息增量同步
   * @param store
   * @return 返回0-成功，1-失败
   */
  Result<Integer> updateStoreAddress(StoreRo store, RemoteProjectEnum remoteProjectEnum);

  /**
   * 商店安全信息增量同步
   * @param storeSafetyRo
   * @return 返回0-成功，1-失败
   */
  Result<Integer> updateStoreSafetyInfo(StoreSafetyRo storeSafetyRo, RemoteProjectEnum remoteProjectEnum);

  /**
   * 安全信息传输验证
   * @param storeId
   * @return 返回0-成功，1-失败
   */
  Result<Integer> couldUpdateStoreSafetyInfo(String storeId, RemoteProjectEnum remoteProjectEnum);

  /**
   * 地址信息传输验证
   * @param storeId
   * @return 返回0-成功，1-失败
   */
  Result<Integer> couldUpdateStoreAddressInfo(String storeId);

  /**
   * 获取银行信息列表
   *
   * @return 返回列表信息或者空
   */
  BatchResult<BankRo> getBankList();

  /**
   * 根据父编号获取省市列表
   *
   * @param parentCode  为-1 取全部
   * @return 列表描述或者为空
   */
  BatchResult<CodeDescRo> getProvinceOrCityList(String parentCode);

  /**
   * 省市 根据code 查
   * @param code
   * @return 返回省市信息
   */
  Result<CodeDescRo> getDescByCode(String code);



}
