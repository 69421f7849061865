/*
 * Checks after context startup that WebUtils holds the resource base path, which matches the image
 * server address used by the upload tests, and that each of the three caches holds an entry keyed
 * "1" under its all-items key, which depends on seeded rows with that id.
 */
package com.lordanix.crm.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordanix.crm.ContextTestBase;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.dal.cache.MerchantCache;
import com.lordanix.crm.dal.cache.StoreCache;
import com.lordanix.crm.dal.cache.UserCache;

import javax.annotation.Resource;

import org.junit.Test;

/**
 * 启动时 LoadProgramListener 载入商户、门店、用户缓存, 并记下图片资源地址 resourceBasePath
 */
public class StartupLoadTest extends ContextTestBase {

	@Resource
	private MerchantCache merchantCache;
	@Resource
	private StoreCache storeCache;
	@Resource
	private UserCache userCache;

	@Test
	public void cachesAndResourceBasePathAreLoaded() {
		// The trailing slash is part of the expected value.
		assertEquals("http://127.0.0.1:8090/", WebUtils.get("resourceBasePath"));
		assertTrue(merchantCache.get("ALL_MERCHANT").containsKey("1"));
		assertTrue(storeCache.get("ALL_STORE").containsKey("1"));
		assertTrue(userCache.get("ALL_USER").containsKey("1"));
	}
}
