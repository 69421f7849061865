/*
 * Mirrors product changes from ProductServiceImpl into the QMerchandise store before letting the
 * wrapped method run. invoke picks a branch by method name and writes to the merchandise store
 * first. It calls the wrapped method through process only when that write counted more than 0;
 * otherwise it returns 0 without calling it. For batch and single adds, a wrapped result of 0
 * makes invoke delete the rows just inserted, using the ids that add wrote into each ProductVo. A
 * successful single add then advances productSequenceID through modifySequence. Batch inserts run
 * inside qccrTransactionTemplate so that one failed row discards the whole batch count.
 */
package com.lordanix.crm.migration.interceptor;

import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.dal.cache.StoreCache;
import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.migration.domain.QMerchandise;
import com.lordanix.crm.migration.mapper.QMerchandiseMapper;
import com.lordanix.crm.migration.service.QMerchandiseService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

@Component
@Aspect
@Order(1)
public class ProductAspect extends AbstractAspect{
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private QMerchandiseService merchandiseService;
	
	@Autowired
	private StoreCache storeCache;
	
	/**
	 * Named transaction template, used only by addBatchNew to group the batch inserts.
	 */
	@Resource(name="qccrTransactionTemplate")
	TransactionTemplate	qccrTransactionTemplate;
	
	@Autowired
	private QMerchandiseMapper merchandiseMapper;
	
	@Autowired
	private SequenceService sequenceService;
	
	/**
	 * updateProductStatus matches here, but its name contains none of add, remove or modify, so
	 * invoke routes it through otherMethod.
	 */
	@Pointcut(value = "execution(* com.lordanix.crm.biz.service.merchant.impl.ProductServiceImpl.add*(..))||" + 			// 新建商品
			"execution(* com.lordanix.crm.biz.service.merchant.impl.ProductServiceImpl.remove*(..))||" + 					// 禁用商品
			"execution(* com.lordanix.crm.biz.service.merchant.impl.ProductServiceImpl.updateProductStatus(..))||" + 		// 上架/下架
			"execution(* com.lordanix.crm.biz.service.merchant.impl.ProductServiceImpl.batchAddProduct(..))||" + 			// 批量新建商品
			"execution(* com.lordanix.crm.biz.service.merchant.impl.ProductServiceImpl.modify*(..))")									// 编辑商品
	private void anyMethod(){};
	
	@Around("anyMethod()")
	public Object doAround(ProceedingJoinPoint jp){
		return this.invoke(jp);
	}
	
	/**
	 * Runs the wrapped service method. It is only reached after the merchandise store write
	 * succeeded.
	 */
	private Object process(ProceedingJoinPoint joinPoint){
		try {
			// Any Throwable is logged and thrown on to the caller.
			return joinPoint.proceed();
		} catch (Throwable e) {
			logger.error("操作出错：{}",e.getMessage());
			return ExceptionUtils.rethrow(e);
		}	
	}
	
	/**
	 * isDelete "N" and status 0 override whatever convert derived from the vo. The new pkid goes
	 * into both id, which invoke uses for cleanup, and productId, which modifySequence reads.
	 */
	@Override
	protected int add(Object object) {
		if(object instanceof ProductVo){
			ProductVo vo = (ProductVo) object;
			QMerchandise merchandise = convert(vo);
			merchandise.setIsDelete("N");
			merchandise.setStatus(0);
			int count = merchandiseService.addMerchandise(merchandise);
			vo.setId(merchandise.getPkid());
			vo.setProductId(String.valueOf(merchandise.getPkid()));
			return count;
		}
		return 0;
	}

	/**
	 * The id is parsed with toInt, so null or non-numeric text becomes 0.
	 */
	@Override
	protected int remove(String id) {
		return merchandiseService.removeById(NumberUtils.toInt(id));
	}

	/**
	 * Maps productStatus "1" and "2" to 0, "3" to 3, "4" to 1 and "5" to 5. Any other value leaves
	 * status unset before the update.
	 */
	@Override
	protected int modify(Object object) {
		if(object instanceof ProductVo){
			ProductVo vo = (ProductVo) object;
			QMerchandise merchandise = convert(vo);
			String productStatus = vo.getProductStatus();
			if(StringUtils.equals("1", productStatus)){
				merchandise.setStatus(0);
			}else if(StringUtils.equals("2", productStatus)){
				merchandise.setStatus(0);
			}else if(StringUtils.equals("3", productStatus)){
				merchandise.setStatus(3);
			}else if(StringUtils.equals("4", productStatus)){
				merchandise.setStatus(1);
			}else if(StringUtils.equals("5", productStatus)){
				merchandise.setStatus(5);
			}
			return merchandiseService.modifyMerchandise(merchandise);
		}
		return 0;
	}
	
	
	
	/**
	 * 批量新增
	 * @param object
	 * @return
	 */
	protected int addBatchNew(Object object) {
		// Returns the summed insert count, or 0 for a null, non-List or empty argument, or for any
		// failure inside the batch.
		if(object == null){
			return 0;
		}
		List<Object> castList = null;
    	// A non-List argument fails this cast and is logged as a parameter error.
    	try {
    		castList = (List<Object>) object;
		} catch (Exception e) {
			logger.error("批量添加商品传入参数错误，传入参数应当为List型");
			return 0;
		}
    	final List<Object> objectList = castList;
    	if( CollectionUtils.isEmpty( objectList ) ){
    		return 0;
    	}
    	
    	// A mutable holder lets the anonymous transaction callback report the total back to this
    	// method.
    	final CountObjcet count = new CountObjcet();
    	
    	try {

	    	if( object instanceof List||object instanceof ArrayList){
					// All inserts share one transaction. Any add returning 0 or throwing resets
					// the count to 0 and marks the transaction rollback-only.
					qccrTransactionTemplate.execute(new TransactionCallbackWithoutResult(){
						protected void doInTransactionWithoutResult(TransactionStatus status) {
							try{
								for( int i=0;i<objectList.size();i++){
									Object obj = objectList.get(i);
									int num = add(obj);
									// For three products where the second add returns 0, the count
									// becomes 0 and the loop stops before the third.
									if(num <= 0){
										count.setCount( 0 );
										status.setRollbackOnly();
										return;
									}
									count.setCount(count.getCount() + num);
								}
							}catch( Exception e ){
								logger.error( Thread.currentThread().getStackTrace().toString()+" "+ e.getMessage());
								count.setCount( 0 );
								status.setRollbackOnly();
								return;
							}
						}
					});

       }
    	} catch (Exception e) {
    		// Any exception escaping the template also yields 0, so invoke skips the wrapped batch
    		// call.
    		return 0;
		}
	    return count.getCount();
	}
	
	/**
	 * Only updateProductStatus does real work here; every other matched name gets 1, so the
	 * wrapped call proceeds.
	 */
	@Override
	protected int otherMethod(ProceedingJoinPoint joinPoint) {
		//根据方法的不同，调用不同的方法，其中上架/下架分为一个方法
		String methodName = joinPoint.getSignature().getName();
		if(methodName.equals("updateProductStatus")){
			return updateProductStatus(joinPoint);
		}
		return 1;
	}
	
	/**
	 * 更新商品上下架
	 * @param joinPoint
	 */
	private int updateProductStatus(ProceedingJoinPoint joinPoint) {
		// Returns 0 when there is no argument or the first argument is not a ProductVo, which
		// keeps the wrapped call from running.
		Object[] args = joinPoint.getArgs();
		if(ArrayUtils.isNotEmpty(args)){
			Object object = args[0];
			if(object instanceof ProductVo){
				ProductVo vo = (ProductVo) object;
				String productId = vo.getProductId();
				String productStatus = vo.getProductStatus();
				QMerchandise merchandise = new QMerchandise();
				merchandise.setPkid(NumberUtils.toInt(productId));
				if(StringUtils.equals("1", productStatus)){
					merchandise.setStatus(0);
				}else if(StringUtils.equals("2", productStatus)){
					merchandise.setStatus(0);
				}else if(StringUtils.equals("3", productStatus)){
					merchandise.setStatus(3);
				}else if(StringUtils.equals("4", productStatus)){
					merchandise.setStatus(1);
				}else if(StringUtils.equals("5", productStatus)){
					merchandise.setStatus(5);
				}else{
					// An unrecognised status skips the store write but still returns 1, so the
					// wrapped method still runs.
					return 1;
				}
				return merchandiseService.modifyMerchandise(merchandise);
			}
		}
		return 0;
	}
	
	//设置新增商品时候的序列
	@Override
	protected int modifySequence(Object object){
		// Casts without a check. productId "88" sets productSequenceID to current value 88 with
		// increment 1.
		ProductVo vo = (ProductVo) object;
		String nextSequence = vo.getProductId();
		SequenceDo sequenceDo = new SequenceDo();
		sequenceDo.setName("productSequenceID");
		sequenceDo.setIncrement(1);
		sequenceDo.setCurrentValue(NumberUtils.toInt(nextSequence));
		return sequenceService.modifySequenece(sequenceDo);
	}
	
	/**
	 * Builds a QMerchandise from the vo. A null vo is logged and yields null.
	 */
	private QMerchandise convert(ProductVo vo){
		if(vo == null){
			logger.error("ProductVo对象不能为空");
			return null;
		}
		QMerchandise merchandise = new QMerchandise();
		merchandise.setPkid(NumberUtils.toInt(vo.getProductId()));
		merchandise.setName(vo.getProductName());
		if(vo.getSaleAmt() != null){
			// Amounts are divided by 100 and parsed as float, so saleAmt 1999 gives "19.99" and
			// then 19.99.
			String salePrice = String.valueOf(vo.getSaleAmt().intValue() / 100d);
			merchandise.setOffPrice(NumberUtils.toFloat(salePrice));
		}
		if(vo.getClearAmt() != null){
			String clearPrice = String.valueOf(vo.getClearAmt().intValue() / 100d);
			merchandise.setSprice(NumberUtils.toFloat(clearPrice));
		}
		if(vo.getMarketAmt() != null){
			String marketPrice = String.valueOf(vo.getMarketAmt().intValue() / 100d);
			merchandise.setOrigPrice(NumberUtils.toFloat(marketPrice));
		}
		merchandise.setDescription(vo.getProductDesc());
		String status = vo.getStatus();
		// "00" marks the row deleted and any other non-empty status keeps it. An empty status
		// leaves isDelete unset.
		if(StringUtils.isNotEmpty(status)){
			if(StringUtils.equals("00", status)){
				merchandise.setIsDelete("Y");																
			}else{
				merchandise.setIsDelete("N");
			}
		}
		if(StringUtils.isNotEmpty(vo.getStoreId())){
			merchandise.setStoreId(NumberUtils.toInt(vo.getStoreId()));										
		}
		if(vo.getFirstCategory() != null){
			merchandise.setOnefenlei(NumberUtils.toInt(vo.getFirstCategory()));																
		}
		if(vo.getSecondCategory() != null){
			merchandise.setTwofenlei(NumberUtils.toInt(vo.getSecondCategory()));					
		}
		merchandise.setIsrefund(NumberUtils.toInt(vo.getCanRefund()));									
		merchandise.setIsseckill(0);														
		String storeId = vo.getStoreId();
		// When the cached "ALL_STORE" map holds this storeId, its Store overrides the parsed store
		// id and supplies the store name. A missing entry keeps the parsed id.
		if(StringUtils.isNotEmpty(storeId)){
			Map<String, Store> map = storeCache.get("ALL_STORE"); 
			Store store = map.get(storeId);
			if(store != null){
				merchandise.setStoreId(store.getId());
				merchandise.setStorename(store.getStoreName());
			}
		}
		return merchandise;
	}
	
	/**
	 * Each element is cast to ProductVo, so any other element type throws ClassCastException.
	 */
	private List<QMerchandise> convert(List< Object  > voList) {
		List<QMerchandise> list = new ArrayList<QMerchandise>();
		for (int i = 0; i < voList.size(); i++) {
			ProductVo productVo = (ProductVo) voList.get(i);
			QMerchandise qMerchandise = convert(productVo);
			list.add(qMerchandise);
		}
		return list;
	}

	/**
	 * Branches on substrings of the method name. batchAddProduct is checked first because it does
	 * not contain the lowercase "add".
	 */
	@Override
	protected Object invoke(ProceedingJoinPoint joinPoint){
		String methodName = joinPoint.getSignature().getName();
		Object[] args = joinPoint.getArgs();
		if(methodName.contains("batchAddProduct")){
			int count = addBatchNew(args[0]);
			if(count > 0){
				// The wrapped batch result is cast to Integer, so that method must return an int
				// count.
				Object process = process(joinPoint);
				int result = (Integer) process;
				if(result == 0){//老库批量创建失败
					// When the wrapped batch returns 0, the rows just inserted are deleted using the
					// ids that add wrote into each vo. Null and 0 ids are skipped, so ids 7 and 9
					// give "7,9".
					String pkids = "";
					List<ProductVo> productVoList = (List<ProductVo>) args[0];  
					for(ProductVo productVo : productVoList){
						Integer pkid = productVo.getId();
						if(pkid != null&&!pkid.equals(0)){
							pkids = pkids + pkid +",";
						}
					}
					if(pkids.length() > 0){
						pkids = pkids.substring(0, pkids.length()-1);
					}
					int deleteNum = 0;
					try {
						deleteNum = merchandiseMapper.deleteByPrimaryKeys( pkids);
					} catch (Exception e) {
						deleteNum = 0;
					}
					if(deleteNum == 0){
						logger.error("！！！！注意：新库批量创建商品失败，而老库创建商品成功，商品id为:{}"+pkids);
					}
				}
				return result;
			}
		}else if(methodName.contains("add")){
			// For example, if add stores pkid 42 and the wrapped add returns 0,
			// deleteByPrimaryKeys("42") removes the mirrored row.
			int count = add(args[0]);
			if(count > 0){
				// Starting at 0 means that an exception from process also leads to the
				// finally-block delete before the exception propagates.
				Object process = 0;
				try {
					process = process(joinPoint);
				} finally {
					// 老库创建失败(返回 0 或抛出):如批量一样删去新库刚建的商品,序列不动
					if (Integer.valueOf(0).equals(process)) {
						merchandiseMapper.deleteByPrimaryKeys(String.valueOf(((ProductVo) args[0]).getId()));
					}
				}
				// The sequence advances only when the wrapped add returned something other than 0.
				if (!Integer.valueOf(0).equals(process)) {
					modifySequence(args[0]);		//增加序列
				}
				return process;
			}
		}else if(methodName.contains("remove")){
			// args[0] is turned into text first, so an Integer 15 becomes "15" and a null becomes
			// "null", which parses to 0.
			int count = remove(String.valueOf(args[0]));
			if(count > 0){
				return process(joinPoint);
			}
		}else if(methodName.contains("modify")){
			int count = modify(args[0]);
			if(count > 0){
				return process(joinPoint);
			}
		}else{
			int count = otherMethod(joinPoint);
			if(count > 0){
				return process(joinPoint);
			}
		}
		// Reached whenever the merchandise store write counted 0 or less. The wrapped method is
		// then never called.
		return 0;
	}
}
