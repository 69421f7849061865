/*
 * Exposes dictionary lookups as JSON. Every endpoint delegates to DictService.getDicts and wraps a
 * non-empty list in a Result. An empty or null list yields a Result carrying only an explanatory
 * message string, so callers must tell data from message by its content.
 */
package com.lordanix.crm.biz.controller.dict;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.service.dict.DictService;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/dict")
public class DictController  {
	
	@Autowired
	private DictService dictService;
	
	/**
	 * Cities are fetched as children of the given province code under the fixed "LOCATION" data
	 * type.
	 */
	@RequestMapping("/cities")
	@ResponseBody
	public Result<?> getCities(@RequestParam("provinceCode") String provinceCode){
		List<DictVo> dictVos=dictService.getDicts("LOCATION", provinceCode);
		if(CollectionUtils.isNotEmpty(dictVos)){
			return Result.newResult(dictVos);
		}
		return Result.newResult("未找到市信息，请确认省code是否正确");
	}
	
	/**
	 * Passes the fixed parent code "0" for the given data type; /children is the same lookup with
	 * a caller-supplied parent code.
	 */
	@RequestMapping("/parents")
	@ResponseBody
	public Result<?> getParents(@RequestParam("dataType") String dataType){
		List<DictVo> dictVos=dictService.getDicts(dataType,"0");
		if(CollectionUtils.isNotEmpty(dictVos)){
			return Result.newResult(dictVos);
		}
		return Result.newResult("未查到数据字典，请确认数据类型");
	}

	@RequestMapping("/children")
	@ResponseBody
	public Result<?> getChildren(@RequestParam("dataType") String dataType,@RequestParam("parentCode")String parentCode){
		List<DictVo> dictVos=dictService.getDicts(dataType,parentCode);
		if(CollectionUtils.isNotEmpty(dictVos)){
			return Result.newResult(dictVos);
		}
		return Result.newResult("未查到数据字典，请确认数据类型");
	}

	/**
	 * Calls the single-argument getDicts, which filters by data type alone with no parent code.
	 */
	@RequestMapping("/dicts")
	@ResponseBody
	public Result<?> getDicts(@RequestParam("dataType") String dataType){
		List<DictVo> dictVos=dictService.getDicts(dataType);
		if(CollectionUtils.isNotEmpty(dictVos)){
			return Result.newResult(dictVos);
		}
		return Result.newResult("未查到数据字典，请确认数据类型");
	}
}
