/*
 * Spring component that passes product lookups, single and batch inserts, status changes and audit
 * queries to ProductMapper without changing arguments or results. Some method names differ from
 * the mapper methods they call: getProductByStoreId calls selectByStoreId and insertProduct calls
 * insert, so search the mapper by the called name.
 */
package com.lordanix.crm.dal.dao.merchant;

import com.lordanix.crm.dal.entity.merchant.Product;
import com.lordanix.crm.dal.entity.workflow.AuditProduct;
import com.lordanix.crm.dal.entity.workflow.AuditQuery;
import com.lordanix.crm.dal.mapper.merchant.ProductMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProductDao {

    @Autowired
    ProductMapper mapper;


    public List<Product> getProductByStoreId(String storeId) {
        return mapper.selectByStoreId(storeId);
    }

    public Product selectById(String productId) {
        return mapper.selectById(productId);
    }

    public List<Product> getProducts(Product product) {
        return mapper.getProducts(product);
    }

    public int insertProduct(Product product) {
        return mapper.insert(product);
    }

    /**
     * Hands the whole list to the mapper's batch insert in one call. The returned int is the
     * mapper's result, which for a MyBatis insert is the affected-row count.
     */
    public int insertBatchProduct(List<Product> productList){
        return mapper.insertBatch(productList);
    }

    public List<Product> selectByProductIds(List<String> productIds) {
        return mapper.selectByProductIds(productIds);
    }

    /**
     * The map is passed through untouched, so its keys must match whatever names the mapper
     * statement reads.
     */
    public int batchUpdateStatus(Map<String, Object> params) {
        return mapper.batchUpdateStatus(params);
    }

    public int modifyProductStatus(String productId, String productStatus) {
        return mapper.modifyProductStatus(productId, productStatus);
    }

    public int modifyProduct(Product product) {
        return mapper.modifyProduct(product);
    }

    public int modifyProductByStoreId(String storeId, String userId) {
        return mapper.modifyProductByStoreId(storeId, userId);
    }
    public int getProductClearAmt(String storeCode,String secondCategory){
        return mapper.getProductClearAmt(storeCode,secondCategory);
    }
    public List<AuditProduct> getAuditProductByCondition(AuditQuery auditQuery){
        return mapper.getAuditProductByCondition(auditQuery);
    }
    public List<Product> selectByProduct(Product product){
        return mapper.selectByProduct(product);
    }

}
