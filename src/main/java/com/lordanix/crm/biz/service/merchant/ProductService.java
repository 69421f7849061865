/*
 * Declares product queries by id, store, id list or example VO, paged search and audit listing,
 * single and batch inserts, several update paths, and paged log records for a product.
 */
package com.lordanix.crm.biz.service.merchant;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.program.AuditProductVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;

import java.util.List;
import java.util.Map;

public interface ProductService {

    /**
     * selectProductById and getByProductId both take one id string. Callers pick between them by
     * name.
     */
    ProductVo selectProductById(String id);

    List<ProductVo> getProductByStoreId(String storeId);

    /**
     * Paged by pageNum and pageSize and ordered by the orderBy string. Returns a raw Page.
     */
    Page getProducts(ProductVo productVo, int pageNum, int pageSize, String orderBy);

    int addProduct(ProductVo productVo);

    int batchAddProduct(List<ProductVo> productVos);

    List<ProductVo> getByProductIds(List<String> productIds);

    /**
     * Takes an untyped parameter map, so its keys are not fixed by the signature.
     */
    int batchModifyStatus(Map<String,Object> params);

    /**
     * tempUpdateProduct, updateProductStatus and modifyProduct each take a whole ProductVo. Which
     * fields each one writes is not shown by the signature.
     */
    int tempUpdateProduct(ProductVo productVo);

    int updateProductStatus(ProductVo productVo);

    /**
     * 更新商品字段
     * @param productVo
     * @return
     */
    int modifyProduct(ProductVo productVo);

    ProductVo getByProductId(String productId);

    /**
     * 商品下的日志记录
     *
     * @param productVo
     */
    Page<SysLogVo> getRecordsByProduct(ProductVo productVo);

    Page<AuditProductVo> getAuditProductByCondition(AuditQueryObj queryObj);

    List<ProductVo> getByProduct(ProductVo productVo);

    List<ProductVo> getProductBySelect(ProductVo productVo);
}
