/*
 * Holds all stores in one map keyed by store ID, reached through the key "ALL_STORE". fetchData
 * fills a synchronized map from StoreDao, and get reads it through the inherited getValue. The
 * remove, update and add methods change the returned map in place and report any failure as false.
 */
package com.lordanix.crm.dal.cache;

import com.google.common.collect.Maps;
import com.lordanix.crm.dal.dao.merchant.StoreDao;
import com.lordanix.crm.dal.entity.merchant.Store;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class StoreCache extends AbstractLoadingCache implements ILocalCache{
	Logger log = LoggerFactory.getLogger(StoreCache.class);
	@Resource
	StoreDao storeDao;
	public StoreCache(){
		setMaximumSize(30000);
	}
	@Override
	protected Map<String,Store> fetchData(Object key) {
		key = "ALL_STORE";
		Map<String,Store> stores = Collections.synchronizedMap(Maps.<String,Store>newHashMap());
		List<Store> storeList = storeDao.getAllStore();
		for(Store store:storeList){
			stores.put(store.getStoreId(), store);
		}
		log.info("读取DB中的门店数据共{}条,",stores.size());
		return stores;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String,Store> get(Object key) {
		try{
			Object object = this.getValue(key);
			if(object == null){
				return null;
			}else{
				return (Map<String,Store>)object;
			}
		}catch(Exception e){
			log.info("异常信息:{}", e.getMessage());
			return null;
		}
	}
	/**
	 * If get gives null, the NullPointerException is caught and false is returned; removing an
	 * absent ID returns true.
	 */
	public boolean removeStore(String storeId){
		Map<String,Store> storeCaches = this.get("ALL_STORE");
		try{
			storeCaches.remove(storeId);
			return true;
		}catch(Exception e){
			log.info("用户ID{},删除缓存数据异常:{}",storeId,e.getMessage());
			return false;
		}
	}
	/**
	 * Example: updateStore("S1", s) with no "S1" key returns false and adds nothing, so new IDs
	 * have to go through addStore.
	 */
	public boolean updateStore(String storeId,Store store){
		Map<String,Store> storeCaches = this.get("ALL_STORE");
		try{
			// Holding the map's lock keeps other threads from changing it during the scan.
			synchronized (storeCaches) {
				Iterator iterator = storeCaches.keySet().iterator();
				while(iterator.hasNext()){
					String key = (String)iterator.next();
					if(key.equals(storeId)){
						storeCaches.remove(key);
						storeCaches.put(storeId, store);
						return true;
					}
				}
				return false;
			}
		}catch(Exception e){
			log.info("用户ID{},修改缓存数据异常:{}",storeId,e.getMessage());
			return false;
		}
	}
	public boolean addStore(String storeId,Store store){
		Map<String,Store> storeCaches = this.get("ALL_STORE");
		try{
			storeCaches.put(storeId, store);
			return true;
		}catch(Exception e){
			log.info("用户ID{},增加缓存数据异常:{}",storeId,e.getMessage());
			return false;
		}
	}
}
