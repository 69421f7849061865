/*
 * Spring service that exposes two product operations to remote projects and wraps each outcome in
 * a Result. updateProductStatus checks its inputs, builds a Product entity holding only the id and
 * the online flag, and updates it through ProductDao, recording the calling project as the update
 * user. getProductClearAmt reads a clearance amount for a store and category. It returns the
 * amount as a Double, or an error code when no positive amount is found or the query throws. Both
 * methods catch exceptions and report them inside the Result instead of letting them escape.
 */
package com.lordanix.crm.biz.facade.store;

import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.dal.dao.merchant.ProductDao;
import com.lordanix.crm.dal.entity.merchant.Product;
import com.lordanix.crm.facade.base.RemoteProjectEnum;
import com.lordanix.crm.facade.base.Result;
import com.lordanix.crm.facade.product.service.ProductFacade;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("productFacade")
public class ProductFacadeImpl implements ProductFacade {


    Logger log = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ProductService productService;

    @Autowired
    private ProductDao productDao;


    /**
     * 通过商品id将商品上下线
     *
     * @param productId
     * @param status    （必传）传0则是下线商品，1是上线
     * @param project
     * @return
     */
    @Override
    public Result<?> updateProductStatus(String productId, String status, RemoteProjectEnum project) {
        // Empty or null ids are rejected before any conversion or database work is done.
        if (StringUtils.isEmpty(productId)) {
            return Result.newResult("商品id不能为空");
        }
        // Only the exact strings "1" and "0" pass this check; for example, " 1" or null return the
        // parameter error message.
        if (!StringUtils.equals("1", status) && !StringUtils.equals("0", status)) {
            return Result.newResult("参数错误，状态只能为0或1");
        }
        ProductVo productVo = new ProductVo();
        productVo.setProductId(productId);
        productVo.setIsOnline(status);
        try {
            // The VO holds only productId and isOnline, so the converted entity carries just those
            // two values plus the update user set below.
            final Product product = ConvertBase.beanConvert(productVo, Product.class);
            // The update user is the calling project's name, not a logged-in user, so changes made
            // through this facade can be traced to the remote project.
            product.setUpdateUser(project.getRemoteProjectname());
            int count = productDao.modifyProduct(product);
            // A count of zero means no row matched the id, so the result reports failure with a
            // hint to check the id.
            if (count > 0) {
                return Result.newResult(true);
            } else {
                return Result.newResult("修改失败,可能原因：商品id错误，具体请查看系统日志");
            }
        } catch (Exception e) {
            // Only the message is logged, not the stack trace; the same message is also returned
            // to the caller in the Result.
            log.error("修改上下线状态异常：{}", e.getMessage());
            return Result.newResult("修改失败，失败原因：" + e.getMessage());
        }
    }

    @Override
    public Result<Double> getProductClearAmt(String storeCode, String categoryId, RemoteProjectEnum project) {
        Result<Double> result = null;
        try{
            // Any value of 0 or below, including a negative one, falls into the "no data" branch.
            int clearAmt = productDao.getProductClearAmt(storeCode,categoryId);
            if(clearAmt > 0){
                //有查询结果
                result = Result.newResult(Double.parseDouble(clearAmt+""));
            }else{
                //无商品
                result =  Result.newResult("没有查询到数据");
                // -1002 marks "no data", which lets callers tell it apart from the -1001 exception
                // code set below.
                result.setCode(-1002);
            }
        }catch(Exception e){
            // Exceptions are swallowed here; the caller only sees code -1001, while the full
            // exception text goes to the error log.
            result =  Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
    }
}
