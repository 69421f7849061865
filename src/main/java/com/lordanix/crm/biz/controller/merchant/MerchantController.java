/*
 * Serves the merchant screens under /merchant. Page handlers fill the Spring model map and return
 * a view name; the others return a Result as the response body. Before rendering, the page
 * handlers add dictionary lists through initialDataKey, and most also add location dropdown lists
 * through initialAddressData. The list and query requests share searchMerchantList, which turns
 * "-1" filters into null before it runs a paged, newest-first query. A new merchant gets its id
 * from the sequence service before the insert.
 */
package com.lordanix.crm.biz.controller.merchant;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.controller.BaseController;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.merchant.search.AjaxCallVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.biz.service.user.SequenceService;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller()
@RequestMapping("/merchant")
public class MerchantController extends BaseController{

	Logger log = LoggerFactory.getLogger(MerchantController.class);

	/**
	 * View names returned by the handlers; web_exception is returned whenever a required
	 * merchantId parameter is blank.
	 */
	private String web_direct = "merchant/merchant/merchant_list";

	private String web_merchant_add = "merchant/merchant/merchant_add";

	private String web_merchant_edit = "merchant/merchant/merchant_edit";

	private String web_exception = "503.html";

	@Autowired
	private MerchantService merchantService;
	
	@Autowired
	private DictService dictService;

	@Autowired
	private SequenceService sequenceService;
	
	@RequestMapping("/info")
	public String getMerchant(@RequestParam Map<String, String> param, Map<String, Object> context
			,HttpServletRequest request) {

		//当前IP
		String clientIp = WebUtils.getClientIpAddr(request);
		//修改的商户
		String merchantId = param.get("merchantId");

		log.info("当前IP为:{},请求修改商户为:{}",clientIp,merchantId);

		// A blank or absent merchantId goes straight to the error view, so the service is never
		// asked for a merchant with no id.
		if (StringUtils.isEmpty(merchantId)) {
			return web_exception;
		}
		MerchantVo merchantVo = merchantService.getMerchantById(merchantId);

		initialDataKey(context);
		// The loaded merchant's province and city codes drive the dropdown lists, so the edit form
		// opens with that merchant's cities and areas already loaded.
		initialAddressData(merchantVo.getProvinceCode(), merchantVo.getCityCode(), context);
		context.put("merchantVo", merchantVo);
		log.info("查询商户信息,返回结果为:{}",merchantVo);
		return web_merchant_edit;
	}


	/**
	 * Renders the full list page, while the POST /query handler below runs the same search but
	 * returns only the merchant_view fragment.
	 */
	@RequestMapping("/list")
	public String getMerchantList(MerchantVo merchantVo, Map<String, Object> conext, HttpServletRequest request) {
		searchMerchantList(merchantVo, conext, request);
		return web_direct;
	}
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	public String queryMerchantList(MerchantVo merchantVo, Map<String, Object> conext, HttpServletRequest request) {
		searchMerchantList(merchantVo, conext, request);
		return "merchant/merchant/merchant_view";
	}

	private void searchMerchantList(MerchantVo merchantVo, Map<String, Object> conext, HttpServletRequest request) {
		String clientIp = WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求查询的参数:{}",clientIp,merchantVo);
		// The sort column is qualified with the table name and sorts by creation time, newest
		// first.
		String orderBy = "t_merchant_info.CREATE_TIME DESC";
		// "-1" 为下拉框未选择
		if ("-1".equals(merchantVo.getArea())) merchantVo.setArea(null);
		// These resets must come before both the query and initialAddressData: a "-1" province
		// becomes null, so it neither filters the query nor triggers a cities lookup.
		if ("-1".equals(merchantVo.getProvinceCode())) merchantVo.setProvinceCode(null);
		if ("-1".equals(merchantVo.getCityCode())) merchantVo.setCityCode(null);
		Page merchantVoList = merchantService.getMerchants(merchantVo, merchantVo.getPageNum(), merchantVo.getPageSize(), orderBy);
		log.info("分页查询商户信息,返回结果为:{}",merchantVoList);
		initialDataKey(conext);
		initialAddressData(merchantVo.getProvinceCode(), merchantVo.getCityCode(), conext);
		conext.put("page", merchantVoList);
		conext.put("merchantVo", merchantVo);
		// rtnContext echoes the search filters back under their own keys so the view can refill
		// the search form alongside the page.
		rtnContext(conext, merchantVo, merchantVoList);
	}

	@RequestMapping(value="/getStoresByMerchantId", method=RequestMethod.POST)
	public String getStoresByMerchantId(AjaxCallVo ajaxCallVo, Map<String, Object> conext){
		// The service receives a MerchantVo holding only the merchant id from the ajax objId, and
		// the resulting page of stores is rendered as a fragment.
		MerchantVo merchantVo = new MerchantVo();
		merchantVo.setMerchantId(ajaxCallVo.getObjId());
		Page<StoreVo> storePage = merchantService.getStoresByMerchant(merchantVo);
		conext.put("storePage", storePage);
		initialDataKey(conext);
		return "merchant/merchant/store_view";
	}

	@RequestMapping(value = "/getRecordsByMerchantId", method = RequestMethod.POST)
	public String getRecordsByMerchantId(AjaxCallVo ajaxCallVo, Map<String, Object> conext) {
		MerchantVo merchantVo = new MerchantVo();
		merchantVo.setMerchantId(ajaxCallVo.getObjId());
		Page<SysLogVo> logPage = merchantService.getRecordsByMerchant(merchantVo);
		conext.put("logPage", logPage);
		initialDataKey(conext);
		return "merchant/common/record_view";
	}

	@ResponseBody
	@RequestMapping("/merchants")
	public Result<?> getMerchants(@RequestParam("merchantName") String merchantName) {
		List<MerchantVo> merchants = merchantService.getByMerchantName(merchantName);
		// A non-empty match list is wrapped in the Result; an empty or null list produces a Result
		// carrying a "no data found" message text instead.
		if (CollectionUtils.isNotEmpty(merchants)) {
			return Result.newResult(merchants);
		}
		return Result.newResult("未查找到数据");
	}

	/**
	 * Copies form parameters into merchantVo. A "-1" area, province or city leaves that field as
	 * it was, while type, license and name are always overwritten, with null when the parameter is
	 * absent.
	 */
	public void stuffVo(Map<String, String> param, MerchantVo merchantVo) {
		String merchantName = param.get("merchantName");
		String area = param.get("area");
		String provinceCode = param.get("provinceCode");
		String cityCode = param.get("cityCode");
		String merchantType = param.get("merchantType");
		String bizLicense = param.get("bizLicense");
		if (!Objects.equals("-1", area)) {
			merchantVo.setArea(area);
		}
		if (!Objects.equals("-1", provinceCode)) {
			merchantVo.setProvinceCode(provinceCode);
		}
		if (!Objects.equals("-1", cityCode)) {
			merchantVo.setCityCode(cityCode);
		}
		merchantVo.setMerchantType(merchantType);
		merchantVo.setBizLicense(bizLicense);
		merchantVo.setMerchantName(merchantName);
	}

	public void rtnContext(Map context, MerchantVo merchantVo, Page page) {
		context.put("page", page);
		context.put("merchantName", merchantVo.getMerchantName());
		context.put("merchantType", merchantVo.getMerchantType());
		context.put("area", merchantVo.getArea());
		context.put("provinceCode", merchantVo.getProvinceCode());
		context.put("cityCode", merchantVo.getCityCode());
	}

	/**
	 * Puts three dictionary lists from DictKey.DATA_LIST into the model under the keys level,
	 * channel and idType, for the views' selects.
	 */
	public void initialDataKey(Map<String, Object> context) {
		context.put("level", DictKey.DATA_LIST.get("M_LEVEL"));
		context.put("channel", DictKey.DATA_LIST.get("M_CHANNEL"));
		context.put("idType", DictKey.DATA_LIST.get("ID_TYPE"));
	}

	/**
	 * 地区数据填充
	 * null,null
	 * 110000,null
	 * 110000,110001
	 * @param provinceCode
	 * @param cityCode
	 * @param context
	 */
	public void initialAddressData(String provinceCode, String cityCode, Map context) {
		// Provinces are always loaded as the LOCATION children of parent code "0", whatever codes
		// were passed.
		List<DictVo> dictVos = dictService.getDicts("LOCATION","0");
		context.put("provinces", dictVos);

		// Each level is loaded as the children of the code above it. With (110000, null) only
		// provinces and cities are set. A city code with no province is ignored, because the areas
		// lookup is nested inside the province check.
		if (StringUtils.isNotEmpty(provinceCode)) {
			List<DictVo> cities = dictService.getDicts("LOCATION",provinceCode);
			context.put("cities", cities);
			if (StringUtils.isNotEmpty(cityCode)) {
				List<DictVo> areas = dictService.getDicts("LOCATION",cityCode);
				context.put("areas", areas);
			}
		}
	}


	@ResponseBody
	@RequestMapping("addMerchant")
	public Result<?> addMerchant(@Valid MerchantVo merchantVo, BindingResult result, HttpServletRequest request){
		//当前IP
		String clientIp = WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求新增门店的数据:{}",clientIp,merchantVo);
		// Validation errors return the first message from BaseController and skip the sequence
		// call, so a rejected form takes no id.
		if (result.hasErrors()) {
			String message = super.getErrorMessage(result);
			return Result.newResult(message);
		}
		//商户ID
		int merchantId = sequenceService.getSequenceAndIncrement("merchantSequenceID");
		merchantVo.setMerchantId(merchantId+"");
		int rows = merchantService.addMerchant(merchantVo);
		log.info("编辑门店数据,rows:{}",rows);
		// Success returns a Result wrapping 1; zero affected rows returns a failure message
		// instead.
		if (rows > 0) {
			return Result.newResult(1);
		}
		return Result.newResult("添加失败");
	}


	@ResponseBody
	@RequestMapping("/edit")
	public Result<?> editMerchant(@Valid MerchantVo merchantVo, BindingResult result, HttpServletRequest request) {
		//当前IP
		String clientIp = WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求修改门店的数据:{}",clientIp,merchantVo);
		if (result.hasErrors()) {
			String message = super.getErrorMessage(result);
			return Result.newResult(message);
		}
		// Unlike add, no id is generated; the update targets whatever merchantId was bound from
		// the submitted form.
		int rows = merchantService.modifyMerchant(merchantVo);
		log.info("编辑门店数据,rows:{}",rows);
		if (rows > 0) {
			return Result.newResult(1);
		}
		return Result.newResult("编辑失败");
	}

	@RequestMapping("forward")
	public String forwardAddMerchant(@RequestParam Map<String, String> param, Map<String, Object> context
			,HttpServletRequest request) {
		//当前IP
		String clientIp = WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求新增商户的数据:{}",clientIp,param);
		// Only the dictionary lists are loaded here; no location lists are added, unlike the list
		// and edit views.
		initialDataKey(context);
		return web_merchant_add;
	}

	@RequestMapping("del")
	public String delStore(@RequestParam Map<String, String> param, Map<String, String> context
			,HttpServletRequest request) {
		//当前IP
		String clientIp = WebUtils.getClientIpAddr(request);
		//删除的商户
		String merchantId = param.get("merchantId");

		log.info("当前IP为:{},请求删除门店的数据:{}",clientIp,merchantId);

		if (StringUtils.isEmpty(merchantId)) {
			// The blank-id case records an error under key "1001" in the model before showing the
			// error view.
			context.put("1001", "无效参数");
			return web_exception;
		}
		// The row count is only logged, and the list is shown again either way.
		int rows = merchantService.removeMerchant(merchantId);
		log.info("删除商户的ID,rows:{}",rows);
		// The redirect makes the browser issue a new request to /merchant/list, so the list is
		// rebuilt by getMerchantList with no filters.
		return "redirect:/merchant/list";
	}
}
