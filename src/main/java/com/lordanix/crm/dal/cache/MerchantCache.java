/*
 * Holds all merchants in one map keyed by merchant ID, reached through the key "ALL_MERCHANT".
 * fetchData loads every merchant from MerchantDao into a synchronized map. get reads that map
 * through the inherited getValue and casts it. The remove, update and add methods change the map
 * that get returns in place.
 */
package com.lordanix.crm.dal.cache;

import com.google.common.collect.Maps;
import com.lordanix.crm.dal.dao.merchant.MerchantDao;
import com.lordanix.crm.dal.entity.merchant.MerchantInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class MerchantCache extends AbstractLoadingCache implements ILocalCache{
	Logger log = LoggerFactory.getLogger(MerchantCache.class);
	@Resource
	MerchantDao merchantDao;
	public MerchantCache(){
		setMaximumSize(30000);
	}
	@Override
	protected Map<String,MerchantInfo> fetchData(Object key) {
		key = "ALL_MERCHANT";
		Map<String,MerchantInfo> merchants = Collections.synchronizedMap(Maps.<String,MerchantInfo>newHashMap());
		List<MerchantInfo> listMerchant = merchantDao.cacheMerchants();
		for(MerchantInfo merchant:listMerchant){
			merchants.put(merchant.getMerchantId(), merchant);
		}
		log.info("读取DB中的商户数据共{}条:,",merchants.size());
		return merchants;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String,MerchantInfo> get(Object key) {
		try{
			Object object = this.getValue(key);
			if(object == null){
				return null;
			}else{
				return (Map<String,MerchantInfo>)object;
			}
		}catch(Exception e){
			log.info("商户ID:{}，取",e.getMessage());
			return null;
		}
	}
	/**
	 * A null map makes remove throw inside the try, giving false; removing an ID that is not
	 * present still gives true.
	 */
	public boolean removeMerchant(String merchantId){
		Map<String,MerchantInfo> merchantCaches = this.get("ALL_MERCHANT");
		try{
			merchantCaches.remove(merchantId);
			return true;
		}catch(Exception e){
			log.info("商户ID{},删除缓存数据异常:{}",merchantId,e.getMessage());
			return false;
		}
	}
	/**
	 * Replaces only an existing entry and returns false for an unknown ID. Returning right after
	 * remove and put means the iterator never advances past that change.
	 */
	public boolean updateMerchant(String merchantId,MerchantInfo merchantInfo){
		Map<String,MerchantInfo> merchantCaches = this.get("ALL_MERCHANT");
		try{
			// Holding the map's lock keeps other threads from changing it during the scan.
			synchronized (merchantCaches) {
				Iterator iterator = merchantCaches.keySet().iterator();
				while(iterator.hasNext()){
					String key = (String)iterator.next();
					if(key.equals(merchantId)){
						merchantCaches.remove(key);
						merchantCaches.put(merchantId, merchantInfo);
						return true;
					}
				}
				return false;
			}
		}catch(Exception e){
			log.info("商户ID{},修改缓存数据异常:{}",merchantId,e.getMessage());
			return false;
		}
	}
	/**
	 * Inserts or overwrites without checking for an existing entry; a null map from get is caught
	 * and reported as false.
	 */
	public boolean addMerchant(String merchantId,MerchantInfo merchantInfo){
		Map<String,MerchantInfo> merchantCaches = this.get("ALL_MERCHANT");
		try{
			merchantCaches.put(merchantId, merchantInfo);
			return true;
		}catch(Exception e){
			log.info("商户ID{},增加缓存数据异常:{}",merchantId,e.getMessage());
			return false;
		}
	}
}
