/*
 * Serves store data to remote projects. It reads stores, their safety (bank payment) records,
 * product category trees, the bank list and LOCATION dictionary entries, and it writes a store's
 * online status, position, details, address and safety data. Outcomes come back in Result or
 * BatchResult objects. Most methods use code -1002 for missing data, -1003 for a change limit and
 * -1001 for a caught exception, which is also logged. Every write records the calling project's
 * name as update user. Address and safety updates each raise a changeCount and refuse once it is
 * above zero, and the couldUpdate methods report that same check ahead of time.
 */
package com.lordanix.crm.biz.facade.product;

import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.dal.dao.dict.DictDao;
import com.lordanix.crm.dal.dao.merchant.ProductDao;
import com.lordanix.crm.dal.dao.merchant.StoreDao;
import com.lordanix.crm.dal.dao.merchant.StoreSafetyDao;
import com.lordanix.crm.dal.dao.user.UserInfoDao;
import com.lordanix.crm.dal.entity.dict.DictDo;
import com.lordanix.crm.dal.entity.merchant.Product;
import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.merchant.StoreSafety;
import com.lordanix.crm.dal.entity.user.UserInfoDo;
import com.lordanix.crm.facade.base.BatchResult;
import com.lordanix.crm.facade.base.RemoteProjectEnum;
import com.lordanix.crm.facade.base.Result;
import com.lordanix.crm.facade.product.entity.ProductCategoryRo;
import com.lordanix.crm.facade.store.entity.BankRo;
import com.lordanix.crm.facade.store.entity.CategoryRo;
import com.lordanix.crm.facade.store.entity.CodeDescRo;
import com.lordanix.crm.facade.store.entity.StoreRo;
import com.lordanix.crm.facade.store.entity.StoreSafetyRo;
import com.lordanix.crm.facade.store.service.StoreFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("storeFacade")
public class StoreFacadeImpl implements StoreFacade {

    private static final Logger log = LoggerFactory.getLogger(StoreFacadeImpl.class);

    /**
     * Writes go through storeService (updateStoreByVo, modifyStore, modifySafe). The details,
     * address and safety updates first load the entity from a DAO, change it, and convert it to a
     * Vo with ConvertBase.beanConvert.
     */
    @Autowired
    private StoreService storeService;

    @Autowired
    private ProductService productService;

    @Autowired
    private ProductDao productDao;

    @Autowired
    private DictService dictService;

    @Autowired
    private StoreSafetyDao storeSafetyDao;

    @Autowired
    private StoreDao    storeDao;

    @Autowired
    private DictDao     dictDao;

    @Autowired
    private UserInfoDao userInfoDao;
    /**
     * 修改门店上下线状态
     * @param storeId
     * @param status
     */
    @Override
    public Result<?> updateStoreStatus(String storeId, String status,RemoteProjectEnum project) {
        // Only "1" and "0" are accepted for status. The store must have stored status "4" before
        // isOnline is written. Validation failures return a message with no code set.
        if(StringUtils.isEmpty(storeId)){
            return Result.newResult("门店id不能为空");
        }
        if(!"1".equals(status)&&!"0".equals(status)){
            return Result.newResult("参数错误，状态只能为0或1");
        }
        StoreVo vo = storeService.getByStoreId(storeId);
        if (vo!=null){
            String storeStatus = vo.getStoreStatus();
            // Any stored status other than "4" rejects the request, whether it asks for online
            // ("1") or offline ("0").
            if (!StringUtils.equals("4",storeStatus)){
                return Result.newResult("审批不通过的门店不能上线");
            }
        }
        // When getByStoreId returned null, the status check above is skipped and the setter below
        // throws. The catch turns that into a failure message carrying the exception text.
        try {
        vo.setIsOnline(status);
        vo.setUpdateUser(project.getRemoteProjectname());
            int count = storeService.updateStoreByVo(vo);
            // A count of 0 means no row was updated, so the caller gets a message rather than
            // true.
            if(count>0){
                return Result.newResult(true);
            }
            return Result.newResult("修改失败,可能原因：门店id错误，具体请查看系统日志");
        } catch (Exception e) {
            log.error("修改上下线状态异常：{}",e.getMessage());
            return  Result.newResult("修改失败，失败原因："+e.getMessage());
        }
    }

    /**
     * 修改门店经纬度
     * @param storeId
     * @param lat
     * @param lng
     */
    @Override
    public Result<?> updatePosition(String storeId, String lat, String lng, RemoteProjectEnum project) {
        // Both coordinates must be non-empty and must pass NumberUtils.isNumber, which accepts
        // Java numeric literals such as "39.9", "-116.4" or "1e2". They are stored exactly as
        // given.
        if(StringUtils.isEmpty(storeId)){
            return Result.newResult("门店id不能为空");
        }
        boolean isEmpty = StringUtils.isAnyEmpty(lat, lng);
        if(isEmpty){
            return Result.newResult("经纬度不能为空");
        }
        boolean isNumber = NumberUtils.isNumber(lat);
        if(!isNumber){
            return Result.newResult("纬度应为数字");
        }
        isNumber = NumberUtils.isNumber(lng);
        if(!isNumber){
            return Result.newResult("经度应为数字");
        }
        try {
        // The whole Vo is loaded, its coordinates replaced and written back. An unknown storeId
        // makes the setter throw, and the catch reports that as a failure message.
        StoreVo vo = storeService.getByStoreId(storeId);
        vo.setStoreLat(lat);
        vo.setStoreLng(lng);
        vo.setUpdateUser(project.getRemoteProjectname());
            int count = storeService.updateStoreByVo(vo);
            if(count>0){
                return Result.newResult(true);
            }
            return Result.newResult("修改失败,可能原因：门店id错误，具体请查看系统日志");
        } catch (Exception e) {
            log.error("修改上下线状态异常：{}",e.getMessage());
            return  Result.newResult("修改失败，失败原因："+e.getMessage());
        }
    }

    @Override
    public Result<StoreRo> getStoreByStoreId(String storeId,RemoteProjectEnum project) {
        Result<StoreRo> result;
        try {

            // The safety record is required and is read first. If it fails, its message and code
            // (-1002 or -1001) are passed on and the store table is never read.
            Result<StoreSafetyRo> safetyRoResult = getStoreSafetyByStoreId(storeId,project);
            if(safetyRoResult.isFail()){
                result = Result.newResult(safetyRoResult.getError());
                result.setCode(safetyRoResult.getCode());
            }
            else
            {
                StoreSafetyRo storeSafetyRo = safetyRoResult.getData();
                // Fields with matching names in the safety record seed the result. copyProperties
                // then overwrites every property the Store also has, null values included, so
                // store values win wherever both define a field.
                StoreRo storeRo=ConvertBase.beanConvert(storeSafetyRo,StoreRo.class);
                Store store=storeDao.getStore(storeId);
                // Having a safety record but no store row still yields -1002.
                if(store==null){
                    Result<StoreRo> result1 = Result.newResult("没有查询到数据!");
                    result1.setCode(-1002);
                    return result1;
                }
                BeanUtils.copyProperties(store, storeRo);
                //获取签约人姓名、电话
                if(storeRo!=null){
                    // The signer's name and phone are optional. Any failure here, including no
                    // user row for belongUser, is logged, and the store is still returned without
                    // them.
                    try{
                    	UserInfoDo userInfoDo=userInfoDao.selectByUserId(storeRo.getBelongUser());
                        storeRo.setBelongUserName(userInfoDo.getName());
                        storeRo.setBelongUserPhone(userInfoDo.getPhone());
                    }
                    catch(Exception e){
                        log.error("获取签约人ID={}获取姓名、电话失败,异常信息:{}",storeRo.getBelongUser(),e.toString());
                    }
                }
                if(storeRo!=null){
                    result =  Result.newResult(storeRo);
                }
                else{
                    result = Result.newResult("没有查询到数据!!");
                    result.setCode(-1002);
                }
            }
        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
    }
    /**
     * 根据storeid 查询商户安全信息
     * @param storeId
     */
    @Override
    public Result<StoreSafetyRo> getStoreSafetyByStoreId(String storeId,RemoteProjectEnum project) {
        Result<StoreSafetyRo> result;
        try {
        	// Only the first row from selectByStoreId is used when a store has several safety
        	// records.
        	List<StoreSafety> storeSafetyVoList = storeSafetyDao.selectByStoreId(storeId);
            if(CollectionUtils.isNotEmpty(storeSafetyVoList)){
                StoreSafetyRo storeSafetyRo=ConvertBase.beanConvert(storeSafetyVoList.get(0),StoreSafetyRo.class);
                /*
                 * 查询银行名称，如果查询失败，则不影响整个流程的继续
                 */
                try {
                    // A stored bank name wins. Only a blank one is replaced by the BANK_CODE
                    // description for bankCode, which stays null for an unknown code. Lookup
                    // errors are logged and the record is still returned.
                    if(StringUtils.trimToNull(storeSafetyRo.getBankName())==null){
                        Map<String, String> bankListMap = getBankListMap();
                        storeSafetyRo.setBankName(bankListMap.get(storeSafetyRo.getBankCode()));
                    }
                } catch (Exception e) {
                    log.error("门店查询银行名称失败{}"+e.toString());
                }
                
                result = Result.newResult(storeSafetyRo);
            }else{
                result = Result.newResult("没有查询到数据!!!");
                result.setCode(-1002);
            }

        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
    }

    /**
     * 根据门店编码查询门店信息
     * @param storeCode
     *          门店编码
     */
    @Override
    public Result<StoreRo> getStoreByStoreCode(String storeCode,RemoteProjectEnum project){
        Result<StoreRo> result;
        try {
        	// A null from getStoreByStoreCode becomes -1002; any exception becomes -1001.
        	Store store=storeDao.getStoreByStoreCode(storeCode);
            if(store!=null){
            	StoreRo storeRo=ConvertBase.beanConvert(store,StoreRo.class);
                result =  Result.newResult(storeRo);
            }else{
                result = Result.newResult(" 没有查询到数据!");
                result.setCode(-1002);
            }

        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }

        return result;
    }

    @Override
    public Result<StoreRo> getStoreByAreaOrCategory(String area, String category,RemoteProjectEnum project) {
        Result<StoreRo> result;
        try {
            // Area and category are set on an example Store as query criteria, with the category
            // going into mainBiz. Only the first matching store is returned, in whatever order
            // getStores yields.
            Store query = new Store();
            query.setArea(area);
            query.setMainBiz(category);
            List<Store> stores = storeDao.getStores(query);
            if(CollectionUtils.isNotEmpty(stores)){
                result = Result.newResult(ConvertBase.beanConvert(stores.get(0),StoreRo.class));
            }else{
                result = Result.newResult(" 没有查询到数据!");
                result.setCode(-1002);
            }
        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
    }
    /**
     * 根据门店号，查询门店品类；不传门店号，查询所有的品类
     *
     * @param storeId
     */
    @Override
    public BatchResult<ProductCategoryRo> getStoreProductCategoryOrAllCategory(String storeId,RemoteProjectEnum project) {
        BatchResult<ProductCategoryRo> result;
        try {
            // Only null selects the full dictionary tree. An empty-string storeId still takes the
            // per-store product path.
            if(storeId!=null){
                List<Product> productVoList = productDao.getProductByStoreId(storeId);

                if(CollectionUtils.isNotEmpty(productVoList)){
                  // An empty product list is -1002. By contrast, the full-dictionary branch
                  // returns success even when it builds no categories.
                  List<ProductCategoryRo> productCategoryRos=  productVoListToProductCategoryRoTree(productVoList);
                    result = BatchResult.newResult(productCategoryRos);
                }else{
                result = BatchResult.newResult(" 没有查询到数据!!");
                result.setCode(-1002);
                }

            }else{
                List<ProductCategoryRo> allProductCategory = getAllProductCategory();
                result = BatchResult.newResult(allProductCategory);
            }
        } catch (Exception e) {
            result = BatchResult.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
    }
    /**
     * 获取所有品类
     * @return
     *      返回一级品类+二级品类
     */
    private List<ProductCategoryRo> getAllProductCategory(){
        //返回的品类
        List<ProductCategoryRo> productCategoryRoList = new ArrayList<>();
        // Every CategoryRo created, at either level, is kept here so that the last loop can fill
        // all descriptions in one pass.
        List<CategoryRo> categoryRoList = new ArrayList<>();
        //存放 1级品类和productCategoryRo 的对应关系
        Map<String,ProductCategoryRo> firstCategoryMap = new HashMap<>();
        // The code-to-description map is built before any entry is removed, so it covers both
        // levels.
        List<DictVo> productCategoryList = dictService.getDicts("PRODUCT_CATEGORY");
        //获取品类和Desc 的映射关系
        Map<String,String> categoryCodeAndDescMap = productCategoryListToCodeAndDescMap(productCategoryList);
        //1级品类，取出后从列表中移除
        for (int i = productCategoryList.size()-1; i >= 0; i--) {
            // Walking backwards lets the current entry be removed without shifting the entries
            // still to visit. Top-level entries (parent "0") become roots in reverse dictionary
            // order and are taken out, leaving only lower-level entries for the next loop.
            DictVo dictVo = productCategoryList.get(i);
            if("0".equals(dictVo.getParentCode())){
                String contextCode = dictVo.getContextCode();
                CategoryRo categoryRo = new CategoryRo();
                categoryRo.setCategoryId(contextCode);
                categoryRoList.add(categoryRo);
                ProductCategoryRo productCategoryRo = new ProductCategoryRo();
                productCategoryRo.setSecondProductCategory(new ArrayList<CategoryRo>());
                productCategoryRo.setFirstProductCategory(categoryRo);
                productCategoryRoList.add(productCategoryRo);
                firstCategoryMap.put(contextCode,productCategoryRo);
                productCategoryList.remove(dictVo);
            }
        }
        //二级品类
        for (int i = 0 ; i<productCategoryList.size() ; i++){
            // Example: entries [A(0), A1(A), B(0), X1(Z)] leave [A1, X1] with roots [B, A]. A1
            // joins A. X1 has no root, so the null lookup throws and the catch skips it, giving
            // [B:{}, A:{A1}].
            DictVo dictVo = productCategoryList.get(i);
            String contextCode = dictVo.getContextCode();
            String parentCode = dictVo.getParentCode();
            CategoryRo secondcategoryRo = new CategoryRo();
            secondcategoryRo.setCategoryId(contextCode);
            categoryRoList.add(secondcategoryRo);
            // A parent that is not top-level, such as the parent of a third-level entry, is also
            // absent from this map and is skipped the same way.
            ProductCategoryRo productCategoryRo = firstCategoryMap.get(parentCode);
            try {
                productCategoryRo.getSecondProductCategory().add(secondcategoryRo);
            } catch (Exception e) {
                //没有对应的一级品类时跳过
                continue;
            }
        }
        //完善品类中的标识对应的名称字段
        for (CategoryRo categoryRo : categoryRoList) {
            categoryRo.setCategoryDesc(categoryCodeAndDescMap.get(categoryRo.getCategoryId()));
        }
        return productCategoryRoList;
    }

    /**
     * 品类对应品类Desc 的映射关系
     */
    private Map<String,String> productCategoryListToCodeAndDescMap(List<DictVo> list){
        // If two entries share a contextCode, the later entry's description is kept.
        Map<String, String> productCategoryMap = new HashMap<>();
        for (DictVo dictVo : list) {
            productCategoryMap.put(dictVo.getContextCode(), dictVo.getContextDesc());
        }
        return productCategoryMap;
    }

    /**
     * Products are grouped by firstCategory in order of first appearance, and each product adds
     * one second-level entry without removing repeats. Example: (F,S1), (G,S2), (F,S3), (F,S1)
     * give [F:{S1,S3,S1}, G:{S2}].
     */
    private List<ProductCategoryRo> productVoListToProductCategoryRoTree(List<Product> voList){
        List<ProductCategoryRo> productCategoryRoList = new ArrayList<>();
        //存储所有出现的的品类，获取品类名称的时候使用
        List<CategoryRo> categoryRoList = new ArrayList<>();
        //存放 1级品类和productCategoryRo 的对应关系
        Map<String,ProductCategoryRo> firstCategoryMap = new HashMap<>();

        // HashMap accepts a null key, so products with no first category are grouped under one
        // root whose id is null.
        for (Product productVo : voList) {
            String firstCategory = productVo.getFirstCategory();
            String secondCategory = productVo.getSecondCategory();
            //如果有相同的一级品类 则加在SecondProductCategory 中
            if(firstCategoryMap.containsKey(firstCategory)){
                //创建二级品类
                CategoryRo secondcategoryRo = new CategoryRo();
                secondcategoryRo.setCategoryId(secondCategory);
                categoryRoList.add(secondcategoryRo);
                ProductCategoryRo productCategoryRo = firstCategoryMap.get(firstCategory);
                //获取二级品类列表 并且在其中加入新的二级品类
                productCategoryRo.getSecondProductCategory().add(secondcategoryRo);
            }else {
                ProductCategoryRo productCategoryRo = new ProductCategoryRo();
                productCategoryRo.setSecondProductCategory(new ArrayList<CategoryRo>());
                productCategoryRoList.add(productCategoryRo);
                //创建一级品类
                CategoryRo firstcategoryRo = new CategoryRo();
                firstcategoryRo.setCategoryId(firstCategory);
                categoryRoList.add(firstcategoryRo);
                productCategoryRo.setFirstProductCategory(firstcategoryRo);
                //创建二级品类
                CategoryRo secondcategoryRo = new CategoryRo();
                secondcategoryRo.setCategoryId(secondCategory);
                categoryRoList.add(secondcategoryRo);
                productCategoryRo.getSecondProductCategory().add(secondcategoryRo);
                firstCategoryMap.put(firstCategory, productCategoryRo);
            }
        }
        //完善品类名称
        Map<String, String> productCategoryCodeAndDescMap = dictService.getProductCategoryCodeAndDescMap();
        // Descriptions come from dictService's category map; codes absent from it keep a null
        // description.
        for (CategoryRo categoryRo : categoryRoList) {
            categoryRo.setCategoryDesc(productCategoryCodeAndDescMap.get(categoryRo.getCategoryId()));
        }
        return productCategoryRoList;
    }

    /**
     * 修改门店信息(不包含 安全信息)
     * @param storeRo
     *             门店信息
     */
    @Override
    public Result<Integer> updateStoreWithoutSafetyInfo(StoreRo storeRo,RemoteProjectEnum project){
        Result<Integer> result;
        try {
            // storeRo must be non-null; a null one throws here and the catch reports -1001.
            String storeId = storeRo.getStoreId();

            // An empty storeId stops here with -1002. A non-empty one with no store row makes the
            // setters below throw, which the outer catch reports as -1001.
            if(StringUtils.isEmpty(storeId)){
                result = Result.newResult(" 没有查询到数据!!!");
                result.setCode(-1002);
                return result;
            }

            //获取原来的门店数据
            Store store = storeDao.getStore(storeId);
            //可以变更项目门店信息
            // Every field not set below keeps its stored value.
            store.setUpdateUser(project.getRemoteProjectname());
            //营业开始、结束时间，全角冒号替换为半角
            try {
            	// If either time is null, replace throws and the empty catch moves on. A null
            	// start leaves both stored times unchanged, while a null end still keeps the new
            	// start. Example: "09：00" is stored as "09:00".
            	store.setBizStartTime(storeRo.getBizStartTime().replace("：", ":"));
				store.setBizEndTime(storeRo.getBizEndTime().replace("：", ":"));
            	
			} catch (Exception e) {
			}
            //座机电话
            store.setTelephone(StringUtils.trimToEmpty(storeRo.getTelephone()));
            //移动电话
            store.setTel(StringUtils.trimToEmpty(storeRo.getTel()));

            // At least one of the landline and mobile numbers must be non-blank after trimming.
            // Both fields are already set on store when this fails, but nothing is saved.
            String lianxifangshi=StringUtils.trimToEmpty(storeRo.getTelephone())+StringUtils.trimToEmpty(storeRo.getTel());
            
            if("".equals(lianxifangshi)){
                result = Result.newResult("至少需要一个联系方式");
                result.setCode(-1002);
                return result;
            }
            
            //转换为StoreVo
            StoreVo storeVo = ConvertBase.beanConvert(store,StoreVo.class);
            // modifyStore returning 0 rows is reported as -1002. Unlike updateStoreAddress, this
            // path neither reads nor raises changeCount.
            int rows = storeService.modifyStore(storeVo);
            if( rows > 0){
                result = Result.newResult(rows);
            }else{
                result = Result.newResult("  " +
                        "没有查询到数据!");
                result.setCode(-1002);
            }

        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }

        return result;
    }
    
    /**
     * 修改门店地址信息
     * @param storeRo
     *             门店地址相关信息
     */
    @Override
    public Result<Integer> updateStoreAddress(StoreRo storeRo,RemoteProjectEnum project){
    	//断言，不可为空
    	try {
    		
    		// Each field must be non-blank after trimming. Assert.notNull throws
    		// IllegalArgumentException, and e.toString() puts that class name before the assertion
    		// message in the result. Only that exception is caught, so a null storeRo propagates
    		// to the caller.
    		Assert.notNull(StringUtils.trimToNull(storeRo.getProvinceCode()), 
    				"省不能为空");
    		Assert.notNull(StringUtils.trimToNull(storeRo.getCityCode()), 
    				"市不能为空");
    		Assert.notNull(StringUtils.trimToNull(storeRo.getArea()), 
    				"区不能为空");
    		Assert.notNull(StringUtils.trimToNull(storeRo.getAddress()), 
    				"详细地址不能为空");
    		Assert.notNull(StringUtils.trimToNull(storeRo.getStoreLat()), 
    				"经度不能为空");
    		Assert.notNull(StringUtils.trimToNull(storeRo.getStoreLng()), 
    				"纬度不能为空");
    	} catch (IllegalArgumentException e) {
    		Result<Integer> result = Result.newResult(e.toString());
    		result.setCode(-1002);
    		return result;
    	}
    	
    	
    	
        Result<Integer> result;
        try {
            String storeId = storeRo.getStoreId();

            // This is checked only after the field assertions, so a request missing both a field
            // and storeId reports the field.
            if(StringUtils.isEmpty(storeId)){
                result = Result.newResult(" 没有查询到数据!!!!");
                result.setCode(-1002);
                return result;
            }

            //获取原来的门店数据
            Store store = storeDao.getStore(storeId);
            
            // changeCount allows one address change. The first successful update raises it from 0
            // to 1, and every later call stops here with -1003, the same test
            // couldUpdateStoreAddressInfo runs. A missing store throws here and becomes -1001.
            if(store.getChangeCount()>0){
            	result = Result.newResult("无法修改，修改次数超过限制");
            	result.setCode(-1003);
            	return result;
            }
            
            //可以变更项目门店信息
            store.setUpdateUser(project.getRemoteProjectname());
            // Values are saved trimmed; the assertions above make sure none is empty.
            store.setProvinceCode(StringUtils.trimToEmpty(storeRo.getProvinceCode()));
            store.setCityCode(StringUtils.trimToEmpty(storeRo.getCityCode()));
            //区
            store.setArea(StringUtils.trimToEmpty(storeRo.getArea()));
            //详细地址
            store.setAddress(StringUtils.trimToEmpty(storeRo.getAddress()));
            //经纬度
            store.setStoreLat(StringUtils.trimToEmpty(storeRo.getStoreLat()));
            store.setStoreLng(StringUtils.trimToEmpty(storeRo.getStoreLng()));
            
            // 地址修改只能操作一次
            store.setChangeCount(store.getChangeCount()+1);
            
            //转换为StoreVo
            StoreVo storeVo = ConvertBase.beanConvert(store,StoreVo.class);
            int rows = storeService.modifyStore(storeVo);
            if( rows > 0){
                result = Result.newResult(rows);
            }else{
                result = Result.newResult("  " +
                        "没有查询到数据!");
                result.setCode(-1002);
            }

        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }

        return result;
    }
    
    

    /**
     * 修改门店安全信息
     * @param storeSafetyRo
     */
    @Override
    public Result<Integer> updateStoreSafetyInfo(StoreSafetyRo storeSafetyRo,RemoteProjectEnum project){
        Result<Integer> result;
        try {
            if(storeSafetyRo==null){
                result = Result.newResult("  " +
                        "没有查询到数据!!");
                result.setCode(-1002);
                return result;
            }

            String storeId = storeSafetyRo.getStoreId();
            if(StringUtils.isEmpty(storeId)){
                result = Result.newResult("  " +
                        "没有查询到数据!!!");
                result.setCode(-1002);
                return result;
            }
            
            /*
             * 需要校验的数据进行校验
             */
            try {
				// These checks reject null only, so empty strings pass, unlike the trimmed checks
				// in updateStoreAddress. For bank code "44" a bank name is also required.
				Assert.notNull(storeSafetyRo.getBankCode(), "银行编码不能为空");
				
				if("44".equals(storeSafetyRo.getBankCode()))
				{
					Assert.notNull(storeSafetyRo.getBankName(), "其他银行名称");
				}
				
				Assert.notNull(storeSafetyRo.getProvinceCode(), "开户省不能为空");
				Assert.notNull(storeSafetyRo.getCityCode(), "开户市不能为空");
				Assert.notNull(storeSafetyRo.getBankBranch(), "银行支行信息不能为空");
				Assert.notNull(storeSafetyRo.getPayAccount(), "支付账号不能为空");
				
			} catch (IllegalArgumentException e) {
				result = Result.newResult(e.toString());
				result.setCode(-1002);
				return result;
			}
            
            //判断是否可以修改安全信息
            Result<Integer> couldUpdateStoreSafetyInfoResult = couldUpdateStoreSafetyInfo(storeId,project);
            // The eligibility check queries the safety rows itself. It fails with -1003 once
            // changeCount is above zero, or -1002 when no row exists, and its message and code are
            // passed through unchanged.
            if(couldUpdateStoreSafetyInfoResult.isFail()){
            	result = Result.newResult(couldUpdateStoreSafetyInfoResult.getError());
            	result.setCode(couldUpdateStoreSafetyInfoResult.getCode());
            	return result;
            }
            
            // The rows are read again here and, as in the check, only the first is updated.
            List<StoreSafety> storeSafeties = storeSafetyDao.selectByStoreId(storeId);
            if(CollectionUtils.isEmpty(storeSafeties)){
            	result = Result.newResult("   " +
                        "没有查询到数据!");
                result.setCode(-1002);
                return result;
            }
            
            //存在安全信息
            StoreSafety storeSafety=storeSafeties.get(0);
            //有变化的数据
            
            storeSafety.setPayWay("1");
            //银行代码
            storeSafety.setBankCode(storeSafetyRo.getBankCode());
            //银行名称
            storeSafety.setBankName(storeSafetyRo.getBankName());
            
            //开户省
            storeSafety.setProvinceCode(storeSafetyRo.getProvinceCode());
            //开户市
            storeSafety.setCityCode(storeSafetyRo.getCityCode());
            //银行支行
            storeSafety.setBankBranch(storeSafetyRo.getBankBranch());
            //支付账号
            storeSafety.setPayAccount(storeSafetyRo.getPayAccount());
            // Raising changeCount makes the next call fail the eligibility check, so safety data
            // can be changed once. payWay is forced to "1", and all six request fields overwrite
            // the stored ones, including a bankName that may be null.
            storeSafety.setChangeCount(storeSafety.getChangeCount()+1);
            
            storeSafety.setUpdateUser(project.getRemoteProjectname());
            StoreSafetyVo storeSafetyVo=ConvertBase.beanConvert(storeSafety,StoreSafetyVo.class);
            int num=storeService.modifySafe(storeSafetyVo);
            
            
            // Zero updated rows is reported as -1003 here, not -1002 as in the other update
            // methods.
            if( num > 0){
                result = Result.newResult(num);
            }else{
                result = Result.newResult("无法修改，storeId无效");
                result.setCode(-1003);
            }
        }catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
    }
    

	@Override
	public Result<Integer>  couldUpdateStoreSafetyInfo(String storeId,RemoteProjectEnum project) {
		Result<Integer> result;
        try {
        	// Returns data 1 when the first safety row's changeCount is zero. It returns -1003
        	// when changeCount is above zero and -1002 when the store has no safety row.
        	// updateStoreSafetyInfo relies on this before saving.
        	List<StoreSafety> storeSafetyVoList = storeSafetyDao.selectByStoreId(storeId);
            if(CollectionUtils.isNotEmpty(storeSafetyVoList)){
            	
            	StoreSafety storeSafety=storeSafetyVoList.get(0);
            	
            	if(storeSafety.getChangeCount()>0){
            		result = Result.newResult("无法修改，修改次数超过限制");
                	result.setCode(-1003);
            	}
            	else{
            		result = Result.newResult(1);
            	}
            }else{
                result = Result.newResult("   " +
                        "没有查询到数据!!");
                result.setCode(-1002);
            }

        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
		
	}

	@Override
	public Result<Integer> couldUpdateStoreAddressInfo(String storeId) {
		Result<Integer> result;
        try {
        	
        	// Applies the same rule to the store's own changeCount, which updateStoreAddress
        	// raises; data 1 means the address may still be changed.
        	Store store=storeDao.getStore(storeId);
        	
        	if(store!=null){
        		if(store.getChangeCount()>0){
            		result = Result.newResult("无法修改，修改次数超过限制");
                	result.setCode(-1003);
            	}
            	else{
            		result = Result.newResult(1);
            	}
        		
        	}
        	else{
                result = Result.newResult("   " +
                        "没有查询到数据!!!!");
                result.setCode(-1002);
            }

        } catch (Exception e) {
            result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
	}

	@Override
	public BatchResult<BankRo> getBankList() {
		
		
		List<BankRo> list=new ArrayList<>();
        BatchResult<BankRo> result;
        try {
        	
        	// Banks come from the in-memory DictKey.DATA_LIST entry "BANK_CODE", not from the
        	// database. They are returned in that collection's iteration order, and any exception
        	// yields -1001.
        	Collection<DictKey> bankCode=DictKey.DATA_LIST.get("BANK_CODE");
        	for (Iterator<DictKey> it = bankCode.iterator(); it.hasNext();) {
        		DictKey dictKey=it.next();
        		BankRo bankRo=new BankRo();
        		bankRo.setCode(dictKey.getCode());
        		bankRo.setDesc(dictKey.getDesc());
				list.add(bankRo);
			}
        	
            result =  BatchResult.newResult(list);

        } catch (Exception e) {
            result = BatchResult.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
        }
        return result;
	}
    
    /**
     * 根据code获取省或者市列表
     * @param code
     *          为空或为"0"时查询所有省，否则查询该编码下的地点
     *          
     *  @return 
     *          查询到数据时返回查询列表，
     *          未查询到数据时返回错误码-1002
     */
	@Override
	public BatchResult<CodeDescRo> getProvinceOrCityList(String code) {
		List<CodeDescRo> list=new ArrayList<>();
		List<DictDo> dictDos=null;
        BatchResult<CodeDescRo> result;
        try {
			// A blank code or "0" lists the top-level LOCATION entries (parent "0"); any other
			// code lists its children. A non-blank code is passed untrimmed, so " X" is queried
			// with its leading space.
			if(StringUtils.trimToNull(code)==null||"0".equals(code)){
				dictDos=dictDao.selectDicts("LOCATION", "0");
			}
        	else{
        		dictDos=dictDao.selectDicts("LOCATION", code);
        	}
        	
			// An empty child list is -1002, so a location without children reads as no data.
			if(CollectionUtils.isEmpty(dictDos)){
				result = BatchResult.newResult("查询无数据");
	            result.setCode(-1002);
			}
			else{
				for (DictDo dictDo : dictDos) {
					CodeDescRo codeDescRo=new CodeDescRo();
					codeDescRo.setCode(dictDo.getContextCode());
					codeDescRo.setDesc(dictDo.getContextDesc());
					list.add(codeDescRo);
				}
				result=BatchResult.newResult(list);
			}
			
		} catch (Exception e) {
			result = BatchResult.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
		}
        return result;
	}
	
	/**
	 * 根据 code(地点编码)，获取对应的desc
	 * @param code
	 *           地点编码 
	 * @return
	 *          单条查询结果
	 */
	@Override
	public Result<CodeDescRo> getDescByCode(String code) {
		Result<CodeDescRo> result;
        try {
        	// A blank code returns -1002 without querying the dictionary.
        	if(StringUtils.trimToNull(code)==null){
        		 result = Result.newResult("查询无数据");
 	            result.setCode(-1002);
 	            return result;
        	}
        	
        	DictDo dictDo=dictDao.getDictByCode(code);
        	if(dictDo!=null){
        		CodeDescRo codeDescRo=new CodeDescRo();
				codeDescRo.setCode(dictDo.getContextCode());
				codeDescRo.setDesc(dictDo.getContextDesc());
        		result = Result.newResult(codeDescRo);
        	}
        	else{
        		result = Result.newResult("查询无数据");
	            result.setCode(-1002);
        	}
			
		} catch (Exception e) {
			result = Result.newResult("系统异常");
            result.setCode(-1001);
            log.error("系统异常："+e.toString());
		}
        return result;
	}


    /**
     * 获取银行编码和银行名称的映射
     */
	private Map<String, String> getBankListMap()
	{
		// Rebuilt from getBankList on every call, and a code listed twice keeps the later
		// description. Within this class it is used only to fill a blank bank name in
		// getStoreSafetyByStoreId.
		Map<String, String> map = new HashMap<String, String>();
		BatchResult<BankRo> bankList = getBankList();
		List<BankRo> data = bankList.getData();
		for (BankRo bankRo : data) {
			map.put(bankRo.getCode(), bankRo.getDesc());
		}
		
		return map;
	}
}
