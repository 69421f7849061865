/*
 * Builds a fresh object of a given class through its no-arg constructor and copies the matching
 * properties onto it with Spring's BeanUtils. Single and list forms return null when the source is
 * null or the instance can't be created.
 */
package com.lordanix.crm.biz.converter.user;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class ConvertBase {

	private static Logger logger = LoggerFactory.getLogger(ConvertBase.class);
	
	/**
	 * bean转bean
	 */
	public static <T> T beanConvert(Object source, Class<T> target) {
		if (source == null) {
			return null;
		}
		try {
			// The target class needs an accessible no-arg constructor; if it has none, the
			// exception is logged and the method returns null. Copy errors thrown by BeanUtils are
			// unchecked, are not caught here and reach the caller.
			T targetObj = target.newInstance();
			BeanUtils.copyProperties(source, targetObj);
			return targetObj;
		} catch (InstantiationException e) {
			logger.error("转换出错", e);
		} catch (IllegalAccessException e) {
			logger.error("转换出错", e);
		}
		return null;
	}
	
	public static <T> T beanConvert(Object source, Class<T> target, String... ignoreProperties) {
		try {
			T targetObj = target.newInstance();
			// Properties named in ignoreProperties are skipped, so the target keeps its
			// constructor defaults for them.
			BeanUtils.copyProperties(source, targetObj,ignoreProperties);
			return targetObj;
		} catch (InstantiationException e) {
			logger.error("转换出错", e);
		} catch (IllegalAccessException e) {
			logger.error("转换出错", e);
		}
		return null;
	}
	
	/**
	 * 批量转换bean
	 */
	public static <T> List<T> batchBeanConvert(List<?> sources, Class<T> target) {
		if (sources == null) {
			return null;
		}
		
		List<T> list = new ArrayList<T>();
		for (Object object : sources) {
			// A null element or a failed conversion adds a null entry, so the result always has as
			// many entries as sources.
			T t = beanConvert(object, target);
			list.add(t);
		}
		return list;
	}
	
	public static void main(String[] args) {
		
	}
}
