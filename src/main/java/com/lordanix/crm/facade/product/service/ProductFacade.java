package com.lordanix.crm.facade.product.service;

import com.lordanix.crm.facade.base.RemoteProjectEnum;
import com.lordanix.crm.facade.base.Result;

/**
 * Product operations offered to other systems. Each call names its caller through
 * RemoteProjectEnum.
 */
public interface ProductFacade {

  /**
   * 更新产品状态
   * @param productId
   * @param status 状态
   * @return 返回具体成功的信息或者失败的原因
   */
  Result<?> updateProductStatus(String productId, String status,
      RemoteProjectEnum remoteProjectEnum);

  /**
   * 车商确定产品回显金额
   * @param productId 产品id
   * @param counterFee 柜面费
   * @return 清算金额
   */
  Result<Double> getProductClearAmt(String productId, String counterFee, RemoteProjectEnum remoteProjectEnum);

}
