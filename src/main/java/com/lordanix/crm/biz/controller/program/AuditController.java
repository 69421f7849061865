/*
 * Serves the /audit pages for reviewing stores and products that move through a workflow of tasks
 * and process instances. The list and query handlers first fill in an AuditQueryObj through
 * organizeParam: current user, page offset, process definition keys, region filters, a one-day
 * date window and the proposer. A bridge service then returns a Page, which is put in the model as
 * "page". The decision handlers map the caller's position to workflow variables, then claim and
 * complete the task. They then write the store or product status, depending on the kind of process
 * and on whether the bridge still returns a process instance. propose starts an add process and
 * sets status "2"; the detail handlers load the object, dictionary lists and, for edit processes,
 * the process variables into the view model.
 */
package com.lordanix.crm.biz.controller.program;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.google.common.collect.Maps;
import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.controller.merchant.StoreController;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.program.AuditContractVo;
import com.lordanix.crm.biz.domain.program.AuditProductBatch;
import com.lordanix.crm.biz.domain.program.AuditProductVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.domain.program.AuditStoreVo;
import com.lordanix.crm.biz.domain.user.PositionCode;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.biz.service.merchant.ContractService;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.IProgramBridgeService;
import com.lordanix.crm.biz.workflow.IProgramHandler;
import com.lordanix.crm.biz.workflow.IProgramService;
import com.lordanix.crm.dal.cache.UserCache;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/audit")
public class AuditController {
  Logger log = LoggerFactory.getLogger(StoreController.class);
  @Autowired
  private UserService userService;
  @Autowired
  private ProductService productService;
  @Autowired
  IProgramBridgeService programBridgeServiceImpl;
  @Autowired
  IProgramHandler programHandlerImpl;
  @Autowired
  IProgramService programServiceImpl;
  @Autowired
  ProgramManager programManager;
  @Autowired
  StoreService storeServiceImpl;
  @Autowired
  ProductService productServiceImpl;
  @Autowired
  private DictService dictService;
  @Autowired
  private ContractService contractService;
  @Autowired
  UserCache userCache;
  
  /**
   * View names returned by the handlers; page_web_exception and web_exception both name the
   * "exception_list" view, and auditProductByBatch checks for failure by comparing a result with
   * web_exception by value.
   */
  private static String AUDIT_STORE_LIST = "audit/audit_store_list";
  private static String AUDIT_PRODUCT_LIST = "audit/audit_product_list";
  private static String page_web_exception = "exception_list";
  private static String audit_product_detail = "audit/audit_product_detail";
  private String web_exception = "exception_list";
  private String audit_detail = "audit/audit_detail";

  /**
   * 点击查询商户列表
   */
  @RequestMapping(value = "/store/query", method = RequestMethod.POST)
  public String queryAuditStoreList(AuditQueryObj auditQueryObj, ModelMap map, HttpServletRequest request) {
  	// Passes "2" as the default biz code before the shared search; how a default combines with a
  	// bizCode sent by the page is decided inside AuditQueryObj.
  	auditQueryObj.setDefaultBizCode("2");
  	searchAuditStoreList(auditQueryObj, map, request);
    // The POST query renders a separate template from the GET list but fills the same "page" model
    // entry.
    return "audit/_audit_store_list";
  }

  /**
   * @功能 获取审核商户列表
   */
  @RequestMapping(value = "/store/list")
  public String getAuditStoreList(AuditQueryObj auditQueryObj, ModelMap map, HttpServletRequest request) {
  	auditQueryObj.setDefaultBizCode("2");
  	searchAuditStoreList(auditQueryObj, map, request);
  	return AUDIT_STORE_LIST;
  }

  /**
   * Fills in the query through organizeParam, then stores the bridge service's page of store
   * audits in the model as "page".
   */
  private void searchAuditStoreList(AuditQueryObj auditQueryObj, ModelMap map, HttpServletRequest request) {
    organizeParam(auditQueryObj, request);
    Page<AuditStoreVo> page = programBridgeServiceImpl.getAuditStoreByCondition(auditQueryObj);
    map.put("page", page);
  }

  /**
   * @功能 organize parameters
   */
  private void organizeParam(AuditQueryObj auditQueryObj, HttpServletRequest request) {
  	// Needs WebUtils to find a current user on the request; that user's id goes into the query.
  	auditQueryObj.setCurrentUserId(WebUtils.getCurrentUser(request).getUserId());
    // Turns a 1-based page number into a row offset, e.g. pageNum 3 with pageSize 20 gives 40, and
    // pageNum 1 gives 0.
    auditQueryObj.setPageStart((auditQueryObj.getPageNum() - 1) * auditQueryObj.getPageSize());
    String bizCode = auditQueryObj.getBizCode();
    // Any request whose URL contains "product" gets the two product process keys whatever bizCode
    // says. Another non-blank code other than "store" is looked up in the AUDIT_PROCESS_KEY
    // dictionary, and a blank code or "store" gets the store keys. The keys are appended to the
    // existing list, so they add to any keys already set.
    if ("product".equals(bizCode) || request.getRequestURL().toString().contains("product")) {
    	auditQueryObj.getProcessDefinitionKeys().addAll(Arrays.asList("addProductAudit", "editProductAudit"));
    } else if (!"product".equals(bizCode) && !"store".equals(bizCode) && StringUtils.isNotBlank(bizCode)) {
    	auditQueryObj.getProcessDefinitionKeys().add(DictKey.getByTypeAndValue("AUDIT_PROCESS_KEY", bizCode));
    } else {
    	auditQueryObj.getProcessDefinitionKeys().addAll(Arrays.asList("addStoreAudit", "editStoreAudit"));
    }
    // "-1" in province, city or area is cleared to an empty string.
    if ("-1".equals(auditQueryObj.getProvinceCode())) {
    	auditQueryObj.setProvinceCode("");
    }
    if ("-1".equals(auditQueryObj.getCityCode())) {
    	auditQueryObj.setCityCode("");
    }
    if ("-1".equals(auditQueryObj.getArea())) {
    	auditQueryObj.setArea("");
    }
    // A yyyy-MM-dd day string becomes the range from that day's midnight to the next midnight; if
    // parsing fails the error is logged and both bounds are left as they were.
    if (StringUtils.isNotBlank(auditQueryObj.getAuditStrDate())) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      try {
		auditQueryObj.setProposeDateAfter(simpleDateFormat.parse(auditQueryObj.getAuditStrDate()));
		auditQueryObj.setProposeDateBefore(DateUtils.addDays(simpleDateFormat.parse(auditQueryObj.getAuditStrDate()),1));
      } catch (ParseException e) {
    	  log.error("parse date exception", e);
      }
    }
    String belongUserAndUserId = auditQueryObj.getBelongUserAndUserId();
    if (StringUtils.isNotBlank(belongUserAndUserId)) {
    	// Takes the text between the last "[" and the next "]", e.g. "abc[123]" gives "123";
    	// without a "[" lastIndexOf gives -1, so the search starts at index 0 and runs to the
    	// first "]".
    	String phone = StringUtils.substringBefore(belongUserAndUserId.substring(belongUserAndUserId.lastIndexOf("[") + 1), "]");
    	UserInfoDo proposer = userCache.getUserByPhone(phone);
    	// An unknown phone matches no proposer, so the list comes back empty.
    	auditQueryObj.setProposer(proposer == null ? phone : String.valueOf(proposer.getUserId()));
    }
  }

  /**
   * @功能 获取审核产品列表
   */
  @RequestMapping(value = "/product/list", method = RequestMethod.GET)
  public String getAuditProductList(AuditQueryObj auditQueryObj,ModelMap map, HttpServletRequest request) {
  	// The GET product list passes default biz code "1", while queryAuditProductList below passes
  	// none.
  	auditQueryObj.setDefaultBizCode("1");
  	searchAuditStoreListByProduct(auditQueryObj, map, request);
    return AUDIT_PRODUCT_LIST;
  }

  /**
   * @功能 点击查询审核产品列表
   */
  @RequestMapping(value = "/product/query", method = RequestMethod.POST)
  public String queryAuditProductList(AuditQueryObj auditQueryObj, ModelMap map, HttpServletRequest request) {
    searchAuditStoreListByProduct(auditQueryObj, map, request);
    return "audit/_audit_product_list";
  }
  
  /**
   * @功能 通过查询商户ID获取合同号、产品、补充协议号
   */
  @RequestMapping(value = "/product/getContractAndProductByStoreId", method = RequestMethod.POST)
  public String getContractAndProductByStoreId(AuditQueryObj auditQueryObj, ModelMap map, HttpServletRequest request) {
    // This URL contains "product", so organizeParam adds the product process keys to the query.
    organizeParam(auditQueryObj, request);
    searchAuditProductList(auditQueryObj, map, request);
    return "audit/__audit_product_list_contract";
  }
  
  /**
   * Sorts the store's contracts into one view object: type "1" fills the main contract, each type
   * "2" becomes a child, and any other type is skipped. Comma-separated photo URLs are split into
   * lists, e.g. "a.jpg,b.jpg" gives two entries. The product audit page for the same query goes
   * into the model beside it.
   */
  private void searchAuditProductList(AuditQueryObj auditQueryObj, ModelMap map, HttpServletRequest request) {
	  List<AuditContractVo> contracts = contractService.getContractsByStoreId(auditQueryObj.getStoreId());
	  AuditContractVo auditContractVo = new AuditContractVo();
	  AuditContractVo child = null;
	  for (AuditContractVo contract : contracts) {
		  // If several type "1" contracts come back, the id and number of the last one remain,
		  // while the photo URLs of all of them are collected in the list.
		  if ("1".equals(contract.getContractType())) {
			  auditContractVo.setContractId(contract.getContractId());
			  auditContractVo.setContractNo(contract.getContractNo());
			  if (contract.getContractPhotoUrls() != null) {
				  auditContractVo.getPhotoUrlList().addAll(Arrays.asList(contract.getContractPhotoUrls().split(",")));
			  }
		  } else if ("2".equals(contract.getContractType())) {
			  child = new AuditContractVo();
			  child.setContractId(contract.getContractId());
			  child.setContractNo(contract.getContractNo());
			  if (contract.getContractPhotoUrls() != null) {
				  child.getPhotoUrlList().addAll(Arrays.asList(contract.getContractPhotoUrls().split(",")));
			  }
			  auditContractVo.getChildren().add(child);
		  }
	  }
		Page<AuditProductVo> page = programBridgeServiceImpl.getAuditProductByCondition(auditQueryObj);
		map.put("auditContractVo", auditContractVo);
		map.put("page", page);
  }
  
  /**
   * Fills in the query, asks the bridge for a page of stores by product audit, and adds the
   * AUDIT_REASON dictionary for the page.
   */
  private void searchAuditStoreListByProduct(AuditQueryObj auditQueryObj, ModelMap map, HttpServletRequest request) {
	organizeParam(auditQueryObj, request);
    Page<AuditStoreVo> page = programBridgeServiceImpl.getStoresByAuditProduct(auditQueryObj);
    map.put("page", page);
    map.put("auditReason", DictKey.getByType("AUDIT_REASON"));
  }

  /**
   * @功能 商户审核
   */
  @RequestMapping("/storeAudit")
  public String storeAudit(@RequestParam Map<String, String> param, Map<String, Object> context) {
    // The reviewer is looked up by the account name WebUtils returns.
    String currentUserAccount = WebUtils.getCurrentUserName();
    UserInfoVo userInfo = userService.getByAccountId(currentUserAccount);
    String currentUserId = userInfo.getUserId();
    String storeId = param.get("storeId");
    String taskId = param.get("taskId");
    String reason = param.get("reason");
    String remark = param.get("remark");
    String isPass = param.get("option");
    String comment = null;
    // Both storeId and taskId are required; without either, the error view is returned before any
    // workflow call.
    if (StringUtils.isEmpty(storeId)) {
      return web_exception;
    }
    if (StringUtils.isEmpty(taskId)) {
      return web_exception;
    }
    // A comment is built only when option is "N", as remark#reason, e.g. remark "blurry" and
    // reason "R1" give "blurry#R1"; here the reason is kept as sent.
    if (Objects.equals("N", isPass)) {
      comment = remark + "#" + reason;
    }
    PositionCode positionCode = programServiceImpl.checkUserPosition(userInfo.getPosition());
    Map<String, Object> variables = Maps.newHashMap();
    // SALE may not decide. SALE_ASSISTANT and LEADER pass the decision plus an operator under
    // "header" or "manager". MANAGER passes only the decision, and any other position completes
    // the task with no variables.
    switch (positionCode) {
      case SALE:
        return web_exception;
      case SALE_ASSISTANT:
        variables.put("message", isPass);
        variables.put("header", programServiceImpl.getOperator(userInfo));
        break;
      case LEADER:
        variables.put("message", isPass);
        variables.put("manager", programServiceImpl.getOperator(userInfo));
        break;
      case MANAGER:
        variables.put("message", isPass);
        break;
      default:
        break;
    }
    // The task is claimed for the reviewer before it is completed; a null result from completeTask
    // leads to the error view with no store update.
    programHandlerImpl.claimTask(taskId, currentUserId);
    Task task = programHandlerImpl.completeTask(taskId, variables, comment);
    if (task == null) {
      return web_exception;
    }
    StoreVo storeVo = new StoreVo();
    storeVo.setStoreId(storeId);
    String processInstanceId = task.getProcessInstanceId();
    String processDefinitionId = task.getProcessDefinitionId();
    if (StringUtils.isNotEmpty(processInstanceId)) {
      ProcessInstance pi = programBridgeServiceImpl.getProcessInstance(processInstanceId);
      // Any option other than "Y", including a missing one, maps to status "5"; "Y" maps to "4".
      String status = (Objects.equals("Y", isPass)) ? "4" : "5";
      storeVo.setStoreStatus(status);
      // When the bridge returns no process instance, this branch writes the final outcome;
      // otherwise only add processes move the store to status "3".
      if (pi == null) {
        // An approved edit copies the safety fields from the request parameters into StoreSafetyVo
        // and saves them, then sets the store online with status "4". A rejected edit writes
        // status "4" back through updateStoreByVo instead of "5".
        if (processDefinitionId.contains("editStoreAudit")) {
          if (Objects.equals("4", status)) {
            StoreSafetyVo storeSafety = new StoreSafetyVo();
            storeSafety.setStoreSafetyId(param.get("storeSafetyId"));
            storeSafety.setPayWay(param.get("payWay"));
            storeSafety.setReceiver(param.get("receiver"));
            storeSafety.setBankCode(param.get("bankCode"));
            storeSafety.setBankName(param.get("bankName"));
            storeSafety.setProvinceCode(param.get("provinceCode"));
            storeSafety.setCityCode(param.get("cityCode"));
            storeSafety.setBankBranch(param.get("bankBranch"));
            storeSafety.setPayAccount(param.get("payAccount"));
            storeServiceImpl.modifySafe(storeSafety);
            storeVo.setIsOnline("1");
            storeServiceImpl.updateStoreStatus(storeVo);
          } else {
            storeVo.setStoreStatus("4");
            storeServiceImpl.updateStoreByVo(storeVo);
          }
        } else if ("4".equals(status)) {
          storeVo.setIsOnline("1");
          storeServiceImpl.updateStoreStatus(storeVo);
        } else {
          storeVo.setIsOnline("-1");
          storeServiceImpl.updateStoreStatus(storeVo);
        }
      } else if (!processDefinitionId.contains("editStoreAudit")) {
        storeVo.setStoreStatus("3");
        storeServiceImpl.updateStoreStatus(storeVo);
      }
      return "redirect:/audit/store/list";
    } 
    return web_exception;
  }

  @ResponseBody
  @RequestMapping(value = "/auditProductBatch", method = RequestMethod.POST )
  public String auditProductByBatch(@RequestParam() String products, Map<String, Object> context) {
	    // One map is reused for every product; each pass overwrites all seven keys, so no value
	    // from a previous product is left behind.
	    List<AuditProductBatch> productList = JSON.parseArray(products, AuditProductBatch.class);
	    Map<String, String> paramMap = new HashMap<String, String>();
	    try {
			for (AuditProductBatch product : productList) {
				paramMap.put("productId", product.getProductId());
			    paramMap.put("taskId", product.getTaskId());
			    paramMap.put("option", product.getOption());
			    paramMap.put("reason", product.getReason());
			    paramMap.put("remark", product.getRemark());
			    // The amounts are sent as text and parsed back by auditProduct with
			    // NumberUtils.toInt, which turns any text that is not an integer into 0.
			    paramMap.put("clearAmt", String.valueOf(product.getClearAmt()));
			    paramMap.put("saleAmt", String.valueOf(product.getSaleAmt()));
				// Batch mode makes auditProduct return null on success. The first error view stops
				// the loop with "fail", and products handled before it keep their result. Any
				// exception also yields "fail".
				if (web_exception.equals(auditProduct(paramMap, context, true))) {
					return "fail";
				}
			}
		} catch (Exception e) {
			log.error("audit product batch fail!", e);
			return "fail";
		}
		return "success";
  }
  
  /**
   * @功能 产品审核方法
   */
  @RequestMapping("/auditProduct")
  public String auditProduct(@RequestParam Map<String, String> param, Map<String, Object> context, boolean isBatch) {
	    String currentUserAccount = WebUtils.getCurrentUserName();
	    UserInfoVo userInfo = userService.getByAccountId(currentUserAccount);
	    String productId = param.get("productId");
	    String taskId = param.get("taskId");
	    String reason = param.get("reason");
	    String remark = param.get("remark");
	    String isPass = param.get("option");
	    String comment = null;
	    if (StringUtils.isEmpty(productId)) {
	      return web_exception;
	    }
	    if (StringUtils.isEmpty(taskId)) {
	      return web_exception;
	    }
	    // On rejection the reason code is turned into its AUDIT_REASON dictionary value before the
	    // remark#reason comment is built.
	    if (Objects.equals("N", isPass)) {
	      reason = DictKey.getByTypeAndValue("AUDIT_REASON", reason);
	      comment = remark + "#" + reason;
	    }
	    // The position check and operator lookup use ProgramManager here, where storeAudit uses
	    // programServiceImpl; the variables are filled in the same way.
	    PositionCode positionCode = ProgramManager.checkUserPosition(userInfo.getPosition());
	    Map<String, Object> variables = Maps.newHashMap();
	    switch (positionCode) {
	      case SALE:
	        return web_exception;
	      case SALE_ASSISTANT:
	        variables.put("message", isPass);
	        variables.put("header", programManager.getOperator(userInfo));
	        break;
	      case LEADER:
	        variables.put("message", isPass);
	        variables.put("manager", programManager.getOperator(userInfo));
	        break;
	      case MANAGER:
	        variables.put("message", isPass);
	        break;
	      default:
	        break;
	    }
	    ProductVo productVo = new ProductVo();
	    productVo.setProductId(productId);
	    programHandlerImpl.claimTask(taskId, userInfo.getUserId());
	    Task task = programHandlerImpl.completeTask(taskId, variables, comment);
	    if (task == null) {
	      return web_exception;
	    }
	    String processInstanceId = task.getProcessInstanceId();
	    String processDefinitionId = task.getProcessDefinitionId();
	    if (StringUtils.isNotEmpty(processInstanceId)) {
	      ProcessInstance pi = programBridgeServiceImpl.getProcessInstance(processInstanceId);
	      String status = (Objects.equals("Y", isPass)) ? "4" : "5";
	      productVo.setProductStatus(status);
	      if (pi == null) {
	        // An approved edit sets clearAmt and saleAmt from the parameters, e.g. "12a" or a
	        // missing value gives 0, then sets the product online with status "4". A rejected edit
	        // puts it back to online "1" with status "4".
	        if (processDefinitionId.contains("editProductAudit")) {
	          if (Objects.equals("4", status)) {
	        		  productVo.setClearAmt(NumberUtils.toInt(param.get("clearAmt")));
	        		  productVo.setSaleAmt(NumberUtils.toInt(param.get("saleAmt")));
	        		  productVo.setIsOnline("1");
	        		  productService.modifyProduct(productVo);
	          } else {
	        	  productVo.setIsOnline("1");
	        	  productVo.setProductStatus("4");
	        	  productService.modifyProduct(productVo);
	          }
	        } else if ("4".equals(status)) {
	        	productVo.setIsOnline("1");
	        	productService.modifyProduct(productVo);
	        } else {
	        	productVo.setIsOnline("-1");
	        	productService.modifyProduct(productVo);
	        }
	      } else if (!processDefinitionId.contains("editProductAudit")) {
	    	  productVo.setProductStatus("3");
	        productService.updateProductStatus(productVo);
	      }
	      // In batch mode null stands for success, since auditProductByBatch only checks for the
	      // error view.
	      if (isBatch) {
	    	  return null;
	      }
	      return "redirect:/audit/product/list";
	    } 
	    return web_exception;
	}

  /**
   * @功能 提交审核信息
   */
  @RequestMapping("store/proposeAudit")
  public String propose(@RequestParam Map<String, String> param) {
    String storeId = param.get("storeId");
    String productId = param.get("productId");
    String auditType = param.get("auditType");
    String currentAccount = WebUtils.getCurrentUserName();
    UserInfoVo userInfo = userService.getByAccountId(currentAccount);
    String currentUserId = userInfo.getUserId();
    Map<String, Object> variables = Maps.newHashMap();
    String key = "";
    String objId = "";
    // auditType "10" means a store and "20" a product; any other value returns the error view
    // before a process starts. The business key is a prefix plus the id, e.g. storeId 42 gives
    // "addstore.42", the form the detail page looks up when biz is "2".
    if ("10".equals(auditType)) {
      if (StringUtils.isEmpty(storeId)) {
        return web_exception;
      }
      key = "addStoreAudit";
      objId = "addstore." + storeId;
    } else if ("20".equals(auditType)) {
      if (StringUtils.isEmpty(productId)) {
        return web_exception;
      }
      key = "addProductAudit";
      objId = "addproduct." + productId;
    } else {
      return web_exception;
    } 
    // The proposer's id is passed as the "userId" process variable; once the process has started,
    // the object's status is set to "2".
    variables.put("userId", currentUserId);
    programHandlerImpl.startProcessInstance(userInfo, key, objId, variables);
    if (Objects.equals("10", auditType)) {
      StoreVo storeVo = new StoreVo();
      storeVo.setStoreId(storeId);
      storeVo.setStoreStatus("2");
      storeServiceImpl.updateStoreStatus(storeVo);
      return "redirect:/propose/store/list";
    } 
    if (Objects.equals("20", auditType)) {
      ProductVo productVo = new ProductVo();
      productVo.setProductId(productId);
      productVo.setProductStatus("2");
      productService.updateProductStatus(productVo);
      return "redirect:/propose/product/list";
    } 
    return web_exception;
  }

  /**
   * @功能 根据任务查询明细
   */
  @RequestMapping("/detail")
  public String getAuditDetailList(@RequestParam Map<String, String> param, 
                                   Map<String, Object> context, HttpServletRequest request) {
    String storeId = param.get("storeId");
    String biz = param.get("biz");
    // biz "2" looks up the add key "addstore.<id>", and any other biz looks up "editstore.<id>";
    // with no task or no store, the error view is returned.
    Task task = programBridgeServiceImpl.findTaskByBusinessKey("2".equals(biz) ? ("addstore." + storeId) : ("editstore." + storeId));
    if (task == null) {
      return web_exception;
    }
    String taskId = task.getId();
    String processDefinitionId = task.getProcessDefinitionId();
    StoreVo storeVo = storeServiceImpl.getStore(storeId);
    if (storeVo == null) {
      return web_exception;
    }
    storeVo.setTaskId(taskId);
    // For edit processes the historic variables of the task's execution are copied into the model
    // under their own names, so a variable named provinceCode feeds the bank address lookup below.
    if (StringUtils.isNotEmpty(processDefinitionId) && processDefinitionId.contains("editStoreAudit")) {
      String executionId = task.getExecutionId();
      List<HistoricVariableInstance> variableInstances = programBridgeServiceImpl.queryProcessInstanceVariables(executionId);
      for (HistoricVariableInstance variableInstance : variableInstances) {
        context.put(variableInstance.getVariableName(), variableInstance.getValue());
      }
    } 
    context.put("store", storeVo);
    initDataKey(context);
    // The store address lists come from the first safety record's province code; with no safety
    // records they are not loaded.
    List<StoreSafetyVo> ssv = storeVo.getStoreSafetyVoList();
    if (ssv != null && ssv.size() > 0) {
      initialAddress(ssv.get(0).getProvinceCode(), context);
    }
    Object provinceCode = context.get("provinceCode");
    if (provinceCode != null) {
      initialBankCardAddress(provinceCode.toString(), context);
    }
    return audit_detail;
  }

  /**
   * @功能 加载银行卡开户地的省份及城市列表
   */
  public void initialBankCardAddress(String provinceCode, Map context) {
    // getDicts is called with "0" for the province list and with the province code for its cities;
    // with an empty code only provinces are loaded. The "3s" keys let these lists sit beside the
    // store address lists in one model.
    List<DictVo> dictVos = this.dictService.getDicts("LOCATION", "0");
    context.put("province3s", dictVos);
    if (StringUtils.isNotEmpty(provinceCode)) {
      List<DictVo> cityList = this.dictService.getDicts("LOCATION", provinceCode);
      context.put("citie3s", cityList);
    } 
  }

  /**
   * @功能 加载商户地址的省份及城市列表
   */
  public void initialAddress(String provinceCode, Map context) {
    // Same lookups as initialBankCardAddress but under the "2s" keys used for the store address.
    List<DictVo> dictVos = this.dictService.getDicts("LOCATION", "0");
    context.put("province2s", dictVos);
    if (StringUtils.isNotEmpty(provinceCode)) {
      List<DictVo> cityList = this.dictService.getDicts("LOCATION", provinceCode);
      context.put("citie2s", cityList);
    } 
  }

  /**
   * @功能 初始化字典数据
   */
  public void initDataKey(Map<String, Object> context) {
    // Copies the DictKey.DATA_LIST entries for product types, audit status and reasons, bank
    // codes, service level, main business and store tags into the model under the names the detail
    // views read.
    context.put("first", DictKey.DATA_LIST.get("PRODUCT_FIR_TYPE"));
    context.put("second", DictKey.DATA_LIST.get("PRODUCT_TYPE"));
    context.put("auditStatus", DictKey.DATA_LIST.get("AUDIT_STATUS"));
    context.put("auditReason", DictKey.DATA_LIST.get("AUDIT_REASON"));
    context.put("bankCodes", DictKey.DATA_LIST.get("BANK_CODE"));
    context.put("serviceLevel", DictKey.DATA_LIST.get("SERVICE_LEVEL"));
    context.put("mainBiz", DictKey.DATA_LIST.get("MAIN_BIZ"));
    context.put("storeTags", DictKey.DATA_LIST.get("STORE_TAG"));
  }

  /**
   * @功能 得到产品信息
   */
  @RequestMapping(value = {"/product/detail"}, method = RequestMethod.GET)
  public String getProduct(@RequestParam Map<String, String> param, Map<String, Object> context, HttpServletRequest request) {
    // Only productId is required; taskId is passed to the view as sent, even when missing.
    String productId = param.get("productId");
    String taskId = param.get("taskId");
    if (StringUtils.isEmpty(productId)) {
      return page_web_exception;
    }
    String processDefinitionId = param.get("processDefinitionId");
    try {
      // Unlike the store detail page, the execution id comes from the request parameters rather
      // than from a looked-up task.
      if (StringUtils.isNotEmpty(processDefinitionId) && processDefinitionId.contains("editProductAudit")) {
        String executionId = param.get("executionId");
        List<HistoricVariableInstance> variableInstances = programBridgeServiceImpl.queryProcessInstanceVariables(executionId);
        for (HistoricVariableInstance variableInstance : variableInstances) {
          context.put(variableInstance.getVariableName(), variableInstance.getValue());
        }
      } 
      ProductVo productVo = productService.selectProductById(productId);
      initDataKey(context);
      context.put("product", productVo);
      context.put("taskId", taskId);
    } catch (Exception e) {
      return page_web_exception;
    } 
    return audit_product_detail;
  }
}
