/*
 * Holds all users in one map keyed by user ID under the key "ALL_USER", filled from UserInfoDao by
 * fetchData and read through get. The lookups by ID and by phone, like the remove, update and add
 * methods, each call get with "ALL_USER" and work on that synchronized map. Only the boolean
 * methods catch failures; the lookups let the NullPointerException from a null map reach the
 * caller.
 */
package com.lordanix.crm.dal.cache;

import com.google.common.collect.Maps;
import com.lordanix.crm.dal.dao.user.UserInfoDao;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UserCache extends AbstractLoadingCache implements ILocalCache{
	Logger log = LoggerFactory.getLogger(UserCache.class);
	@Resource
	UserInfoDao userDao;
	public UserCache(){
		setMaximumSize(30000);
	}
	@Override
	protected Map<String,UserInfoDo> fetchData(Object key) {
		key = "ALL_USER";
		Map<String,UserInfoDo> users = Collections.synchronizedMap(Maps.<String,UserInfoDo>newHashMap());
		List<UserInfoDo> userList = userDao.getAllUser();
		for(UserInfoDo uid:userList){
			users.put(uid.getUserId(), uid);
		}
		log.info("读取DB中的用户数据共{}条,",users.size());
		return users;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String,UserInfoDo> get(Object key) {
		try{
			Object object = this.getValue(key);
			if(object == null){
				return null;
			}else{
				return (Map<String,UserInfoDo>)object;
			}
		}catch(Exception e){
			log.info("异常信息:{}", e.getMessage());
			return null;
		}
	}
	
	public Map<String,UserInfoDo> getAllUserCache(){
		return this.get("ALL_USER");
	}
	
	/**
	 * Direct key lookup, so it costs one map access; an unknown ID gives null.
	 */
	public UserInfoDo getUserById(String userId){
		Map<String,UserInfoDo> tempMap = this.get("ALL_USER");
		return tempMap.get(userId);
	}
	
	/**
	 * Linear scan that returns the first user whose phone equals the argument; a null phone throws
	 * as soon as any user is checked.
	 */
	public UserInfoDo getUserByPhone(String phone) {
		Map<String,UserInfoDo> tempMap = this.get("ALL_USER");
		UserInfoDo userInfoDo = null;
		// Iterating a synchronized map's values view needs the map's own lock, or concurrent puts
		// could break the scan.
		synchronized (tempMap) {
			Iterator<UserInfoDo> it = tempMap.values().iterator();
			while(it.hasNext()){
				userInfoDo = it.next();
				if(phone.equals(userInfoDo.getPhone())){
					return userInfoDo;
				}
			}
		}
		return null;
	}

	public boolean removeUser(String userId){
		Map<String,UserInfoDo> userCaches = this.get("ALL_USER");
		try{
			userCaches.remove(userId);
			return true;
		}catch(Exception e){
			log.info("用户ID{},删除缓存数据异常:{}",userId,e.getMessage());
			return false;
		}
	}
	/**
	 * Replaces only an existing entry and returns false for an unknown ID; returning straight
	 * after the change keeps the iterator from advancing past it.
	 */
	public boolean updateUser(String userId,UserInfoDo userInfoDo){
		Map<String,UserInfoDo> userCaches = this.get("ALL_USER");
		try{
			// Holding the map's lock keeps other threads from changing it during the scan.
			synchronized (userCaches) {
				Iterator<String> iterator = userCaches.keySet().iterator();
				while(iterator.hasNext()){
					String key = iterator.next();
					if(key.equals(userId)){
						userCaches.remove(key);
						userCaches.put(userId, userInfoDo);
						return true;
					}
				}
				return false;
			}
		}catch(Exception e){
			log.info("用户ID{},修改缓存数据异常:{}",userId,e.getMessage());
			return false;
		}
	}
	public boolean addUser(String userId,UserInfoDo userInfoDo){
		Map<String,UserInfoDo> userCaches = this.get("ALL_USER");
		try{
			userCaches.put(userId, userInfoDo);
			return true;
		}catch(Exception e){
			log.info("用户ID{},增加缓存数据异常:{}",userId,e.getMessage());
			return false;
		}
	}
}
