/*
 * Runs one-time startup work on the first application event it receives. It warms the merchant,
 * store and user caches and deploys the workflow process definitions. It then reads
 * resource.image.url from config.properties on the classpath and stores it in WebUtils under
 * "resourceBasePath". A static flag turns every later event, of any type, into a no-op.
 */
package com.lordanix.crm.biz.controller;

import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.impl.ProcessEngineServiceImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Repository;

// 只加载一次，isStart设置为true后再收到事件就不会执行了
@Repository
public class LoadProgramListener implements ApplicationListener {
	
	Logger log= LoggerFactory.getLogger(ProcessEngineServiceImpl.class);
	
	/**
	 * Static, so the guard is shared by every instance of this listener and stays set for the life
	 * of the class.
	 */
	private static boolean isStart=false;

	@Autowired
	private MerchantService merchantService;
	@Autowired
	private StoreService storeService;
	@Autowired
	private UserService userService;
	@Autowired
	private ProcessEngineServiceImpl processEngineService;

	@Override
	public void onApplicationEvent(ApplicationEvent event) {
		// 防止组件加载两次
		if (!isStart) {
			// The flag is set before the work runs, so if any step below throws, later events
			// still skip it and nothing is retried.
			isStart=true;
			//缓存商户、门店和用户
			merchantService.getMerchantCache();
			storeService.getStoreCache();
			userService.getAllUser();
			//部署审核流程定义
			processEngineService.deployment();
			//加载config.properties文件
			log.info("开始加载config.properties.........");
			String resourceBasePath = this.getResourceBasePath();
			WebUtils.put("resourceBasePath", resourceBasePath);
			log.info("资源路径加载完毕,resourceBasePath = {}",resourceBasePath);
		}
	}

	/**
	 * 加载配置文件
	 */
	private String getResourceBasePath() {
		// Returns the property value, or null when the key is absent; an IOException while reading
		// is logged and yields an empty string.
		Properties properties = new Properties();
		try (InputStream in = LoadProgramListener.class.getClassLoader().getResourceAsStream("config.properties")) {
			properties.load(in);
			return properties.getProperty("resource.image.url");
		} catch (IOException e) {
			log.error("加载配置文件出错{}",e.getMessage());
		}
		return "";
	}
}
