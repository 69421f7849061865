/*
 * Serves the audit-history pages for the store and product approval tasks that the logged-in user
 * handled. Each of the four handlers presets a default business code ("2" for the store endpoints,
 * "1" for the product ones) and delegates to searchHistoryLog. That method resolves the current
 * user id, maps the business code to its AUDIT_PROCESS_KEY description and parses an optional day
 * filter. It then asks the workflow bridge service for one page of history, URL-decodes the
 * comments, and puts the list, a Page carrying the total and the lookup dictionaries into the
 * model. GET handlers return the full page view and POST handlers a list view built from the same
 * model.
 */
package com.lordanix.crm.biz.controller.program;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.domain.merchant.BusinessVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.domain.program.AuditQueryResult;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.IProgramBridgeService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/audit")
public class ProgramHistoryInfo {
	private String audit_list = "audit/audit_list";
	private String audit_detail = "audit/audit_detail";
	private String propose_list = "audit/propose_list";
	private String propose_detail = "audit/propose_detail";
	private String history_store_log = "audit/history/history_store_log";
	private String web_exception = "exception_list";
	
	Logger log = LoggerFactory.getLogger(ProgramHistoryInfo.class);
	
	@Autowired
	IProgramBridgeService programBridgeServiceImpl;
	@Autowired
	private UserService userService;
	@Autowired
	private DictService dictService;

	/**
	 * 流程门店审核历史日志
	 * @param context
	 * @return
	 */
	@RequestMapping("/getHistoryStoreLog")
	public String getAuditHistoryStoreLog(AuditQueryObj auditQueryObj, Map<String, Object> context) {
		// Only a fallback: searchHistoryLog uses it when the request carries no bizCode, so a code
		// sent by the client overrides it.
		auditQueryObj.setDefaultBizCode("2");
		searchHistoryLog(auditQueryObj, context);
		return history_store_log;
	}
	
	/**
	 * 流程门店审核历史日志
	 * @param context
	 * @return
	 */
	@RequestMapping(value = "queryHistoryStoreLog", method = RequestMethod.POST)
	public String queryAuditHistoryStoreLog(AuditQueryObj auditQueryObj, Map<String, Object> context) {
		auditQueryObj.setDefaultBizCode("2");
		searchHistoryLog(auditQueryObj, context);
		// Runs the same query as the GET handler; only the returned view name differs.
		return "audit/history/_store_log_list";
	}
	
	/**
	 * 流程商品审核历史日志
	 * @param context
	 * @return
	 */
	@RequestMapping("/getHistoryProductLog")
	public String getAuditHistoryProductLog(AuditQueryObj auditQueryObj, Map<String, Object> context) {
		auditQueryObj.setDefaultBizCode("1");
		// 调用程序
		searchHistoryLog(auditQueryObj, context);
		return "audit/history/history_product_log";
	}
	
	/**
	 * 流程商品审核历史日志
	 * @param context
	 * @return
	 */
	@RequestMapping(value = "queryHistoryProductLog", method = RequestMethod.POST)
	public String queryAuditHistoryProductLog(AuditQueryObj auditQueryObj, Map<String, Object> context) {
		auditQueryObj.setDefaultBizCode("1");
		// 调用程序
		searchHistoryLog(auditQueryObj, context);
		return "audit/history/_product_log_list";
	}

	/**
	 * Fills context with listBusiness, page and the dictionaries from initDataKey. It expects a
	 * logged-in user that userService can resolve to a UserInfoVo.
	 */
	private void searchHistoryLog(AuditQueryObj auditQueryObj, Map<String, Object> context) {
		String currentUserAccount = WebUtils.getCurrentUserName();
		UserInfoVo userInfoVo = userService.getByAccountId(currentUserAccount);
		String currentUserId = userInfoVo.getUserId();
		// The service filters by the process key (AUDIT_PROCESS_KEY description), not the code, so
		// the code is translated first.
		Iterator<DictKey> dictKeys = DictKey.DATA_LIST.get("AUDIT_PROCESS_KEY").iterator();
		// 业务类型转换
		if (auditQueryObj.getBizCode() == null || auditQueryObj.getBizCode().length() == 0)
			auditQueryObj.setBizCode(auditQueryObj.getDefaultBizCode());
		String bizCodeDesc = null;
		// The loop does not stop at a match, so if several entries share the code, the last one's
		// desc is used. With no match, bizCodeDesc stays null and is passed to the service as is.
		while(dictKeys.hasNext()) {
			DictKey dictKey = dictKeys.next();
			if (dictKey.getCode().equals(auditQueryObj.getBizCode())) {
				bizCodeDesc = dictKey.getDesc();
			}
		}
		Date date = null;
		// A blank value means no day filter. Text not in yyyy-MM-dd form is only logged and leaves
		// date null, so the search runs as if no day were given.
		if (auditQueryObj.getAuditStrDate() != null && auditQueryObj.getAuditStrDate().length() > 0) {
			try {
				date = new SimpleDateFormat("yyyy-MM-dd").parse(auditQueryObj.getAuditStrDate());
			} catch (ParseException e) {
				log.error("parse time exception ", e);
			}
		}
		AuditQueryResult auditQueryResult = null;
		try {
			// Paging is done by the service using the request's pageNum and pageSize; the result
			// carries both the page of items and the total count.
			auditQueryResult = programBridgeServiceImpl.findHistoryTaskByAssignee(currentUserId, bizCodeDesc, date, auditQueryObj.getPageNum(), auditQueryObj.getPageSize()); 
		} catch (ParseException e) {
			e.printStackTrace();
		}
		List<BusinessVo> listBusiness = auditQueryResult.getBusinessVoList();
		// A null list is replaced by an empty one, so the decoding loop and the view always get a
		// list.
		if (listBusiness == null || listBusiness.size() == 0)
			listBusiness = new ArrayList<BusinessVo>();
		try {
			// Comments come back URL-encoded and are decoded in place. An encoding error stops the
			// loop, and any later items stay encoded.
			for (BusinessVo businessVo : listBusiness) {
				businessVo.setComment(URLDecoder.decode(businessVo.getComment(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			log.error("encoding exception", e);
		}
		// The Page only carries paging numbers to the view. For example, pageNum 2, pageSize 10
		// and a service total of 35 let the view show page 2 of 4.
		Page page = new Page(auditQueryObj.getPageNum(), auditQueryObj.getPageSize());
		page.setTotal(auditQueryResult.getTotal());
		initDataKey(context);
		context.put("listBusiness", listBusiness);
		context.put("page", page);
	}
	
	/**
	 * Puts each dictionary list under its model key. SERVICE_LEVEL is stored twice, under both
	 * serviceLevels and serviceLevel.
	 */
	public void initDataKey(Map<String, Object> context) {
		context.put("auditStatus", DictKey.DATA_LIST.get("AUDIT_STATUS"));
		context.put("auditReason", DictKey.DATA_LIST.get("AUDIT_REASON"));
		context.put("mainBiz", DictKey.DATA_LIST.get("MAIN_BIZ"));
		context.put("mLevel", DictKey.DATA_LIST.get("M_LEVEL"));
		context.put("serviceLevels", DictKey.DATA_LIST.get("SERVICE_LEVEL"));
		context.put("bizStartTime", DictKey.DATA_LIST.get("BIZ_START_TIME"));
		context.put("bizEndTime", DictKey.DATA_LIST.get("BIZ_END_TIME"));
		context.put("serviceLevel", DictKey.DATA_LIST.get("SERVICE_LEVEL"));
		context.put("bankCodes", DictKey.DATA_LIST.get("BANK_CODE"));
	}
}
