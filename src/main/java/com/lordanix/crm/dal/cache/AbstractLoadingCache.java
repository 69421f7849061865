/*
 * Base for local caches: a subclass supplies fetchData, and getValue returns the value cached for
 * a key, calling fetchData on the first miss for that key. The Guava cache is built lazily on the
 * first getValue call, using the size limit in effect at that moment, and evicts entries once it
 * exceeds that limit.
 */
package com.lordanix.crm.dal.cache;

import java.util.concurrent.ExecutionException;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

/**
 * Title  :本地缓存基类(Guava LoadingCache):每个 key 只加载一次,之后返回同一个对象
 */
public abstract class AbstractLoadingCache {

	private int maximumSize = 1000;

	private volatile LoadingCache<Object, Object> cache;

	/**
	 * Takes effect only before the first getValue call; once the cache is built, later changes are
	 * ignored.
	 */
	public void setMaximumSize(int maximumSize) {
		this.maximumSize = maximumSize;
	}

	protected Object getValue(Object key) throws ExecutionException {
		return getCache().get(key);
	}

	private LoadingCache<Object, Object> getCache() {
		if (cache == null) {
			// Double-checked locking on the volatile field, so two threads racing on first use
			// still build only one cache.
			synchronized (this) {
				if (cache == null) {
					cache = CacheBuilder.newBuilder().maximumSize(maximumSize)
							.build(new CacheLoader<Object, Object>() {
								@Override
								public Object load(Object key) {
									// Guava does not cache a null result and throws instead, so a
									// subclass must return a value for every key; a runtime
									// exception thrown here reaches the caller wrapped by Guava.
									return fetchData(key);
								}
							});
				}
			}
		}
		return cache;
	}

	/**
	 * 从数据源加载 key 对应的数据
	 */
	protected abstract Object fetchData(Object key);
}
