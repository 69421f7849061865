/*
 * Declares a lookup that returns the stored value for a key.
 */
package com.lordanix.crm.dal.cache;

public interface ILocalCache<K,V> {
	/***
	 * 通过key取出源数据
	 */
	V get(K key);
}
