package com.lordanix.crm.dal.mapper.merchant;

import com.lordanix.crm.dal.entity.merchant.Product;
import com.lordanix.crm.dal.entity.workflow.AuditProduct;
import com.lordanix.crm.dal.entity.workflow.AuditQuery;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * getProductClearAmt returns a primitive int, so a query that finds no row makes MyBatis throw
 * instead of giving 0.
 */
public interface ProductMapper {
    /**
     * Returns the number of rows inserted, not a generated key.
     */
    int insert(Product product);
    /**
     * The list is the only argument, so MyBatis exposes it to the SQL as "list" or "collection",
     * not by field name.
     */
    int insertBatch(List<Product> productList);

    /**
     * Null when no product has this id.
     */
    Product selectById(String id);

    List<Product> selectByStoreId(String storeId);

    /**
     * 获取商品列表
     * @param qproduct
     * @return
     */
    List<Product> getProducts(Product qproduct);


    /**
     * 根据多个id同时查询商品
     *
     * @param goodsIdList
     * @return
     */
    List<Product> selectByProductIds(List<String> goodsIdList);

    /**
     * 批量更新商品状态
     *
     * @param paramMap
     * @return
     */
    int batchUpdateStatus(Map<String, Object> paramMap);

    /**
     * 根据商品id修改商品的状态
     *
     * @param productId
     * @param productStatus
     * @return
     */
    int modifyProductStatus(@Param("productId") String productId, @Param("productStatus") String productStatus);

    /**
     * 修改商品
     *
     * @param product
     * @return
     */
    int modifyProduct(Product product);

    /**
     * 根据门店id修改该门店下的商品
     * @param storeId
     * @param userId
     * @return
     */
    int modifyProductByStoreId(@Param("storeId") String storeId, @Param("userId") String userId);

    /**
     * 审核商品信息
     * @param auditQuery    审核查询对象
     * @return
     */
    List<AuditProduct> getAuditProductByCondition(AuditQuery auditQuery);

    /**
     * 根据商品信息查询商品
     * @param product
     * @return
     */
    List<Product> selectByProduct(Product product);

    /**
     * 根据门店code，商品二级品类code，查询商品清算价
     * @param storeCode
     * @param productSecondCategoryCode
     * @return
     */
    int getProductClearAmt(@Param("storeCode") String  storeCode, @Param("secondCategory") String productSecondCategoryCode);
}
