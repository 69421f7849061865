/*
 * Serves product records for the merchant module by converting between ProductVo view objects and
 * Product entities with ConvertBase and delegating storage to ProductDao. Listing and detail reads
 * add store data from the store cache, which is read under the "ALL_STORE" key and holds a map
 * keyed by store id. The paged listing adds a data-permission condition from the department
 * service and starts a PageHelper page just before the DAO query, so that query is the one paged.
 * Change history is read from the log service using the same object type text as the class's @Log
 * target.
 */
package com.lordanix.crm.biz.service.merchant.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.program.AuditProductVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.merchant.ContractService;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.Log;
import com.lordanix.crm.dal.cache.StoreCache;
import com.lordanix.crm.dal.dao.merchant.ProductDao;
import com.lordanix.crm.dal.entity.merchant.Contract;
import com.lordanix.crm.dal.entity.merchant.Product;
import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.user.UserEnum;
import com.lordanix.crm.dal.entity.workflow.AuditProduct;
import com.lordanix.crm.dal.entity.workflow.AuditQuery;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Log(target = "商品", targetName = "productName")
public class ProductServiceImpl implements ProductService {
    /**
     * Entries logged here carry StoreServiceImpl's logger name, not this class's.
     */
    Logger log = LoggerFactory.getLogger(StoreServiceImpl.class);
    @Resource
    ProductDao productDao;
    @Autowired
    TDeptService tDeptService;
    @Autowired
    StoreCache storeCache;
    @Resource
    LogService logService;
    @Resource
    SequenceService sequenceService;
    @Resource
    UserService userService;

    @Resource
    ContractService contractService;
    private static final String LOG_TYPE = "商品";






    /**
     * Returns every product of the store as view objects, without filling store names.
     */
    @Override
    public List<ProductVo> getProductByStoreId(String storeId) {
        List<Product> products=productDao.getProductByStoreId(storeId);
        return ConvertBase.batchBeanConvert(products,ProductVo.class);
    }

    /**
     * Returns null when any step throws, after logging the message.
     */
    @Override
    public Page<ProductVo> getProducts(ProductVo productVo,int pageNum, int pageSize, String orderBy) {
        try{
            String authority = tDeptService.getDataAuthStr("t_user_info.DOMINATION_DEPTS", "t_product.BELONG_USER", UserEnum.UserId);
            productVo.setAuthority(authority);
            // The myself flag is set only when the permission fragment contains the text "and
            // 1=1".
            if (authority.indexOf("and 1=1") > -1) {
                productVo.setMyself(true);
            }
            String belongUserAndUserId = productVo.getBelongUserAndUserId();
            if (belongUserAndUserId != null && belongUserAndUserId.length() > 0) {
                // Takes the text after the last "[" up to the next "]": "alice[1234]" gives
                // "1234". With no "[", lastIndexOf gives -1, so the scan starts at index 0.
                productVo.setPhone(StringUtils.substringBefore(belongUserAndUserId.substring(belongUserAndUserId.lastIndexOf("[") + 1), "]"));
            }
            // Converted only after authority and phone are set on the view object, so the entity
            // is built from the updated values.
            Product product= ConvertBase.beanConvert(productVo,Product.class);
            // PageHelper keeps order and page settings for the next MyBatis query, so no other
            // query may run between here and productDao.getProducts.
            PageHelper.orderBy(orderBy);
            Page<ProductVo> page = PageHelper.startPage(pageNum,pageSize);
            // 拆分产品状态
            String productStatus = productVo.getProductStatus();
            if(productStatus != null && productStatus.length() > 0){
                // "1,3" becomes ["1","3"]; a null or empty status leaves the array unset.
                product.setProductStatusArray(productStatus.split(","));
            }
            List<Product> productList=productDao.getProducts(product);
            List<ProductVo> productVos=ConvertBase.batchBeanConvert(productList,ProductVo.class);
            Map<String,Store> storeMap = storeCache.get("ALL_STORE");
            for (ProductVo tempProductVo:productVos) {
                String storeId = tempProductVo.getStoreId();
                // Products whose store id is not in the cached map keep a null store name.
                Store store = storeMap.get(storeId);
                if(store != null) {
                    String storeName = store.getStoreName();
                    tempProductVo.setStoreName(storeName);
                }
            }
            // The returned page already holds the DAO's Product rows and the total count; clearing
            // and refilling swaps in the converted view objects while keeping the paging totals.
            page.clear();
            page.addAll(productVos);
            return page;


        }catch (Exception e){
            log.error("当前用户:{},用户信息,异常原因{}","user",e.getMessage());
        }

        return null;
    }

    /**
     * Returns the DAO insert count, or 0 if conversion or the insert throws.
     */
    @Log(action="add",actionName = "添加")
    @Override
    public int addProduct(ProductVo productVo){
        try{
            Product product= ConvertBase.beanConvert(productVo,Product.class);

            try{
                String accountId=WebUtils.getCurrentUserName();
                // If the account lookup fails, the stack trace is printed and the insert still
                // runs with whatever belongUser came from the view object.
                product.setBelongUser(userService.getByAccountId(accountId).getUserId());


            }catch(Exception e){
                e.printStackTrace();
            }
            return productDao.insertProduct(product);
        }catch(Exception e){
            log.error("添加商品异常:"+e.getMessage());
        }
        return 0;
    }

    /**
     * Stamps every product with the same owner and account name, derives prices, then inserts all
     * rows in one DAO call; returns that call's count, or 0 on any failure.
     */
    @Override
    public int batchAddProduct(List<ProductVo> productVoList) {
    	int num = 0;
    	  try {
    		  List<Product> productList=ConvertBase.batchBeanConvert(productVoList,Product.class);
    		  try {
    			  String accountId=WebUtils.getCurrentUserName();
    			  String userId = "";
    				try {
    					userId= userService.getByAccountId(accountId).getUserId();
    				} catch (Exception e) {
    					this.log.error("查询用户名出错:"+e.getMessage());
    					// A failed account lookup does not stop the batch; rows get this fixed
    					// owner value instead.
    					userId = "noLoginUser";
    				}
    			  for(int i =0; i < productList.size(); i++){
    				 Product product =  productList.get(i);
    				 product.setBelongUser(userId);
    				 product.setCreateUser(accountId);
    				 product.setUpdateUser(accountId);
    				 
    				 Integer productClearAmt = product.getClearAmt();
    				 // Market amount is 1.2 times the clear amount, truncated by intValue: 99
    				 // gives 118.8, stored as 118.
    				 Double productMarketAmt =(productClearAmt*1.2);
    				 
    				 // Sale amount always starts equal to the clear amount, and every batch-added
    				 // product starts with isOnline "-1".
    				 product.setSaleAmt(productClearAmt);
    				 product.setMarketAmt(productMarketAmt.intValue());
    				 product.setIsOnline("-1");
    			  }
    			  num = productDao.insertBatchProduct(productList);
			} catch (Exception e) {
				this.log.error("新库添加商品异常:"+e.getMessage());
				num = 0;
			}
    	} 
    	  catch (Exception e) {
    		this.log.error("新库添加商品异常:"+e.getMessage());
    		num = 0;
		}
    	return num;
    }
    /**
     * Returns null, not an empty list, when the query throws.
     */
    @Override
    public List<ProductVo> getByProductIds(List<String>productIds){
        try{
            List<Product> products=productDao.selectByProductIds(productIds);
            return ConvertBase.batchBeanConvert(products,ProductVo.class);
        }catch(Exception e)
        {
            log.error("查询出错："+e.getMessage());
        }
        return null;
    }



    /**
     * The parameter map goes to the DAO unchanged; any exception yields 0.
     */
    @Override
    public int batchModifyStatus(Map<String,Object>params)
    {
        try{
            return productDao.batchUpdateStatus(params);
        }
        catch(Exception e){
            log.error("批量修改状态出错：{}",e.getMessage());
        }
        return 0;
    }



    /**
     * A null view object yields 0; DAO exceptions are not caught here.
     */
    @Override
    public int updateProductStatus(ProductVo productVo)
    {
        if(productVo!=null)
        {
            String productId=productVo.getProductId();
            String productStatus=productVo.getProductStatus();
            return productDao.modifyProductStatus(productId,productStatus);
        }
        return 0;
    }





    /**
     * The annotation names this class's getByProductId and the productId parameter alongside the
     * modify action.
     */
    @Log(action = "modify", actionName = "修改",queryMethod = "getByProductId", queryParam = "productId")
    @Override
    public int modifyProduct(ProductVo productVo)
    {

        if(productVo!=null)
        {

            Product product= ConvertBase.beanConvert(productVo, Product.class);
            return productDao.modifyProduct(product);
        }

        return 0;
    }

    @Override
    public int tempUpdateProduct(ProductVo productVo)
    {
        if(productVo!= null) {

            Product product= ConvertBase.beanConvert(productVo, Product.class);
            return productDao.modifyProduct(product);
        }
        return 0;
    }


    @Override
    public ProductVo getByProductId(String productId) {
        Product product=productDao.selectById(productId);
        return ConvertBase.beanConvert(product,ProductVo.class);
    }

    /**
     * Returns null when no product has this id; otherwise the view object, with a StoreVo attached
     * only when the cache map exists and contains the product's store.
     */
    @Override
    public ProductVo selectProductById(String productId)
    {
        Product product=productDao.selectById(productId);
        if(product!=null)
        {
            String storeId=product.getStoreId();
            ProductVo productVo=ConvertBase.beanConvert(product,ProductVo.class);

            Map<String, Store> map = storeCache.get("ALL_STORE");
            if (map != null) {
                Store store = map.get(storeId);
                StoreVo storeVo;
                if (store != null) {
                    storeVo=ConvertBase.beanConvert(store,StoreVo.class);

                    //查询合同编号以及图片
                    String contractIds=storeVo.getContractIds();
                    if(contractIds!=null){
                        // Each id is looked up separately through contractService.getById.
                        String contractIdArray[]=contractIds.split(",");
                        StringBuffer buffer=new StringBuffer();
                        StringBuffer abbr=new StringBuffer();
                        for(String contractId:contractIdArray)
                        {
                            Contract contract=contractService.getById(contractId);
                            //存放合同的缩略图
                            String  contractPhoto01 = contract != null ? contract.getContractPhoto01() : null;
                            // A missing contract or photo still appends "null,"; the filter below
                            // drops those entries.
                            abbr.append(contractPhoto01).append(",");
                            if(contract!=null)
                            {
                                // The comma goes before each number, so the first character is
                                // always a comma and is cut off below.
                                buffer.append(",");

                                buffer.append(contract.getContractNo());
                            }
                        }
                        if(buffer!=null&&buffer.length()>0){
                            // Example: contract A (photo p1, number C1) and an unknown contract B
                            // give buffer ",C1" and abbr "p1,null,", so contractNos is "C1" and
                            // photo is ["p1"].
                            storeVo.setContractNos(buffer.substring(1,buffer.length()));
                        }
                        if(abbr != null && abbr.length() > 0) {
                            //去除合同图片的空格
                            String photos[] = abbr.toString().trim().split(",");
                            List<String> array = Lists.newArrayList();
                            for (String photo : photos) {
                                // 跳过空值和 "null"
                                if (StringUtils.isNotEmpty(photo) && !Objects.equal("null", photo)) {
                                    array.add(photo);
                                }

                            }
                            // If every entry was empty or "null", photo becomes an empty array.
                            storeVo.setPhoto(array.toArray(new String[0]));
                        }




                    }

                    productVo.setStoreVo(storeVo);
                }
            }

            return productVo;

        }
        return null;
    }

    /**
     * Queries the log service by object type and product id; paging is whatever the log service
     * returns.
     */
    @Override
    public Page<SysLogVo> getRecordsByProduct(ProductVo productVo) {
    	SysLogVo sysLogVo = new SysLogVo();
    	sysLogVo.setLogObj(LOG_TYPE);
    	sysLogVo.setLogObjId(productVo.getProductId());
        return logService.getLogs(sysLogVo);
    }



    @Override
    public Page<AuditProductVo> getAuditProductByCondition(AuditQueryObj auditQueryObj) {
        AuditQuery auditQuery=ConvertBase.beanConvert(auditQueryObj, AuditQuery.class);
        List<AuditProduct> auditProducts=productDao.getAuditProductByCondition(auditQuery);
        // No startPage call is made, so this Page is only a container for all matched rows.
        Page<AuditProductVo> page=new Page<>();
        List<AuditProductVo> list=ConvertBase.batchBeanConvert(auditProducts, AuditProductVo.class);
        page.addAll(list);
        return page;
    }




	/**
	 * Returns an empty list on error, unlike getByProductIds, which returns null.
	 */
	@Override
	public List<ProductVo> getByProduct(ProductVo productVo) {
		try 
		{ 
			 Product product = ConvertBase.beanConvert(productVo, Product.class);
			 List<Product> products = productDao.selectByProduct(product);
			 return ConvertBase.batchBeanConvert(products, ProductVo.class);
		} 
		catch (Exception e) {
			 log.error("查询出错：{}", e.getMessage());
		}
		return Collections.emptyList();
	}

	/**
	 * Same DAO query as getProducts, but with no permission condition, paging, status splitting or
	 * store names, and exceptions are not caught.
	 */
	@Override
	public List<ProductVo> getProductBySelect(ProductVo productVo) {
		Product product= ConvertBase.beanConvert(productVo,Product.class);
		List<Product> productList=productDao.getProducts(product);
		return ConvertBase.batchBeanConvert(productList,ProductVo.class);
	} 

}
