/*
 * Lists the logged-in user's stores or products together with their approval state.
 * searchProposeList4Store and searchProposeList4Product page through the user's own items and, for
 * each one, ask the workflow bridge for a running process under an "add" and an "edit" business
 * key. Each item is wrapped in a BusinessVo whose auditor and comment come from the chosen
 * process, or from the user's prospective approver when no process runs. The model gets the query
 * object, the page, the wrapped list and two audit dictionaries. GET handlers return the page view
 * and POST handlers a list view.
 */
package com.lordanix.crm.biz.controller.program;

import com.github.pagehelper.Page;
import com.google.common.collect.Lists;
import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.controller.merchant.StoreController;
import com.lordanix.crm.biz.domain.merchant.BusinessVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.IProgramBridgeService;
import com.lordanix.crm.biz.workflow.IProgramService;
import com.lordanix.crm.dal.cache.UserCache;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.activiti.engine.task.Comment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 门店或者商品审核list
 */
@Controller
@RequestMapping("/propose")
public class PropositionController {

	Logger log = LoggerFactory.getLogger(StoreController.class);
	private static String propose_store_list = "audit/propose_store_list";
	private static String propose_product_list = "audit/propose_product_list";

	@Autowired
	private StoreService storeService;
	@Autowired
	private ProductService productService;
	@Autowired
	private UserService userService;
	@Autowired
	private UserCache userCache;
	@Autowired
	IProgramBridgeService programBridgeServiceImpl;
	@Autowired
	IProgramService programServiceImpl;

	/**
	 * Sort order passed to both list services: newest first by create time.
	 */
	private static final String ORDER_BY = "CREATE_TIME DESC";
	private static final String COMMA_SIGN = ",";


	/**
	 *
	 * 门店列表查询
	 */
	@RequestMapping("/store/list")
	public String getProposeList4Store(StoreVo storeVo, ModelMap map) {
		// 调用程序
		searchProposeList4Store(storeVo, map);
		return propose_store_list;
	}

	/**
	 *
	 * 门店列表查询
	 */
	@RequestMapping(value = "/store/query", method = RequestMethod.POST)
	public String queryProposeList4Store(StoreVo storeVo, ModelMap map) {
		// 调用程序
		searchProposeList4Store(storeVo, map);
		return "audit/_propose_store_list";
	}

	private void searchProposeList4Store(StoreVo storeVo, ModelMap map) {
		// 获得用户
		String accountId = WebUtils.getCurrentUserName();
		UserInfoVo userInfo = userService.getByAccountId(accountId);
		String currentUserId = userInfo.getUserId();
		// Restricts the store query to stores owned by the current user.
		storeVo.setBelongUser(currentUserId);
		// 获得门店列表
		Page<StoreVo> storePage = storeService.getStoreListByUserId(storeVo, storeVo.getPageNum(), storeVo.getPageSize(),
				ORDER_BY);
		// Built in page order. Each store adds at most one entry, because the four null checks
		// below are mutually exclusive.
		List<BusinessVo<StoreVo>> businessList = Lists.newArrayList();
		if (storePage != null) {
			// 将用户门店添加入businessVo
			for (StoreVo vo : storePage) {
				// A failure for one store is logged and that store is left out, while the rest of
				// the page is still listed.
				try {
					// Business keys are the process prefix plus the store id; for example, store
					// id 42 gives addstore.42 and editstore.42. A null result means no running
					// execution exists for that key.
					String asProcessInstanceId = programBridgeServiceImpl.findExecutionByBusinessKey("addstore."+vo.getStoreId());
					String esProcessInstanceId = programBridgeServiceImpl.findExecutionByBusinessKey("editstore."+vo.getStoreId());

					// 标示没发起申请
					if(asProcessInstanceId == null && esProcessInstanceId == null){
						// With no process yet, the auditor shown is the user's would-be approver
						// from getOperator, converted to a name.
						BusinessVo businessVo = new BusinessVo<>();
						String userId = programServiceImpl.getOperator(userInfo);
						businessVo.setAuditor(programServiceImpl.convertToName(userId));
						businessVo.setVo(vo);
						businessList.add(businessVo);
					}

					// 标示新增门店被驳回后又修改
					if(asProcessInstanceId != null && esProcessInstanceId != null){
						businessList.add(setBusinessVo(esProcessInstanceId,vo));
					}
					// 标示新增审批中
					if(asProcessInstanceId != null && esProcessInstanceId == null){
						businessList.add(setBusinessVo(asProcessInstanceId,vo));
					}
					// 标示资料修改审批中
					if(esProcessInstanceId != null && asProcessInstanceId == null){
						businessList.add(setBusinessVo(esProcessInstanceId,vo));
					}
				} catch (Exception e) {
					log.error("数据异常:{}",e.getMessage());
				}
			}
		}
		// storeVo is returned to the view with belongUser set, so the view can redisplay the
		// filters.
		map.put("storeVo", storeVo);
		map.put("storePage", storePage);
		map.put("businessList", businessList);
		initDataKey(map);
	}

	/**
	 * Builds one list entry from a running process. The auditor is whoever holds its current task,
	 * and vo is stored untyped, so the method serves stores and products alike.
	 */
	public BusinessVo setBusinessVo(String processInstanceId,Object vo){
		BusinessVo businessVo = new BusinessVo<>();
		String auditor = programServiceImpl.getCurrentAuditor(processInstanceId);
		List<Comment> comments = programBridgeServiceImpl.getCommentsByProcessInstanceId(processInstanceId);
		if (comments != null) {
			try {
				// Each comment overwrites the previous one, so the entry keeps the last one in the
				// order returned. A decoding error is logged, and the entry keeps whatever was set
				// before it.
				for (Comment comment : comments) {
					businessVo.setComment(URLDecoder.decode(comment.getFullMessage(), "UTF-8"));
				}

			} catch (Exception ex) {
				log.error("decoder error", ex);
			}
		}
		businessVo.setAuditor(auditor);

		businessVo.setVo(vo);
		return businessVo;
	}

	/**
	 *
	 * 产品列表查询
	 */
	@RequestMapping("/product/list")
	public String getProposeList4Product(ProductVo productVo, ModelMap map) {
		// 调用程序
		searchProposeList4Product(productVo, map);
		return propose_product_list;
	}

	/**
	 *
	 * 产品列表查询
	 */
	@RequestMapping(value = "/product/query", method = RequestMethod.POST)
	public String queryProposeList4Product(ProductVo productVo, ModelMap map) {
		// 调用程序
		searchProposeList4Product(productVo, map);
		return "audit/_propose_product_list";
	}

	private void searchProposeList4Product(ProductVo productVo, ModelMap map) {
		// 获取当前的用户
		String accountId = WebUtils.getCurrentUserName();
		UserInfoVo userInfo = userService.getByAccountId(accountId);
		String currentUserId = userInfo.getUserId();
		productVo.setBelongUser(currentUserId);// 只查询当前用户底下的商品

		Page<ProductVo> productPage = productService.getProducts(productVo, productVo.getPageNum(), productVo.getPageSize(),
				ORDER_BY);
		List<BusinessVo<ProductVo>> businessList = Lists.newArrayList();
		if (productPage != null) {
			// 将用户底下的商品添加入businessVo
			for (ProductVo vo : productPage) {
				// Uses the same key scheme as for stores, with addproduct/editproduct prefixes.
				// Unlike the store loop there is no try here, so an exception from the workflow
				// calls ends the whole request.
				String asProcessInstanceId = programBridgeServiceImpl.findExecutionByBusinessKey("addproduct."+vo.getProductId());
				String esProcessInstanceId = programBridgeServiceImpl.findExecutionByBusinessKey("editproduct."+vo.getProductId());

				// 标示没发起申请
				if(asProcessInstanceId == null && esProcessInstanceId == null){
					BusinessVo businessVo = new BusinessVo<>();
					String userId = programServiceImpl.getOperator(userInfo);
					businessVo.setAuditor(programServiceImpl.convertToName(userId));
					businessVo.setVo(vo);
					businessList.add(businessVo);
				}
				// 标示新增商品被驳回后又修改
				if(asProcessInstanceId != null && esProcessInstanceId != null){
					// When both processes are running, the edit process wins, as it does for
					// stores.
					businessList.add(setBusinessVo(esProcessInstanceId,vo));
				}
				// 标示新增审批中
				if(asProcessInstanceId != null && esProcessInstanceId == null){
					businessList.add(setBusinessVo(asProcessInstanceId,vo));
				}
				// 标示资料修改审批中
				if(esProcessInstanceId != null && asProcessInstanceId == null){
					businessList.add(setBusinessVo(esProcessInstanceId,vo));
				}

			}
		}
		// productVo is returned to the view with belongUser set, alongside the page and the
		// wrapped list.
		map.put("productVo", productVo);
		map.put("productPage", productPage);
		map.put("businessList", businessList);
		initDataKey(map);
	}

	/**
	 * 初始化数据
	 *
	 * @param context
	 */
	private void initDataKey(Map<String, Object> context) {
		// Only the two audit dictionaries are loaded here, a shorter set than the history
		// controller's initDataKey.
		context.put("auditStatus", DictKey.DATA_LIST.get("AUDIT_STATUS"));
		context.put("auditReason", DictKey.DATA_LIST.get("AUDIT_REASON"));
	}

}
