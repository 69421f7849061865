/*
 * Spring MVC endpoints for listing, viewing, adding, batch-adding and editing products, backed by
 * ProductService, dictionary lookups and a shared id sequence. Single and batch adds draw ids from
 * "productSequenceID", save the rows, and remember each new id in the session list "productIds";
 * /show reads that list and /start clears it. Adds with status "2", and edits that end in status
 * "6", start an approval process through programHandler on a background thread pool, so the
 * response does not wait for it. duplicateValidate keeps one product per store and second category
 * for both single add and edit.
 */
package com.lordanix.crm.biz.controller.merchant;

import com.github.pagehelper.Page;
import com.google.common.collect.Maps;
import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.common.Response;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.merchant.search.AjaxCallVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.biz.workflow.IProgramHandler;
import com.lordanix.crm.dal.dao.user.UserInfoDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.ui.ModelMap;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/*************************************************
 * 	商品管理
 * 
 ************************************************/
@Controller
@RequestMapping("/product")
public class ProductController {
	
	Logger log = LoggerFactory.getLogger(StoreController.class);

	/**
	 * View returned by /list; /query renders the same search into "merchant/product/product_view"
	 * instead.
	 */
	private String web_direct = "merchant/product/product_list";
	
	/**
	 * Views of the add wizard: /start returns step one and /step2 returns step two.
	 */
	private String product_add_step1 = "merchant/product/product_add_step01";
	private String product_add_step2 = "merchant/product/product_add_step02";
	private String product_add_preview = "merchant/product/product_add_preview";
	private String product_update_direct = "merchant/product/query_product";
	
	private String product_detail = "merchant/product/product_detail";
	private String product_edit = "merchant/product/product_edit";
	
	/**
	 * View returned when a required parameter is blank or a lookup throws.
	 */
	private String page_web_exception = "503.html";
	
	@Autowired
	private ProductService productService;
	
	@Autowired
	IProgramHandler programHandler;
	
	@Autowired
	private SequenceService sequenceService;
	
	@Autowired
	private StoreService storeService;
	
	@Autowired
	private UserInfoDao userInfoDao;
	
	@Autowired
	private DictService dictService;
	
	/**
	 * Sort clause passed to the paged query, so the newest products are listed first.
	 */
	private static final String ORDER_BY="t_product.CREATE_TIME DESC";
	/**
	 * The brackets mark where the user id sits inside belongUserAndUserId, as in "abc[1001]".
	 */
	private static final String LEFT_BRACKET = "[";
	private static final String RIGHT_BRACKET = "]";
	
	/**
	 * Ten worker threads run the approval-process starts, so add and edit requests return without
	 * waiting for them.
	 */
	ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(10);
	
	@Autowired
	private UserService userService;
	
	@Resource(name="transactionTemplate")
	TransactionTemplate transactionTemplate;
	
	@RequestMapping("/list")
	public String getProductList(ProductVo productVo, ModelMap map, HttpServletRequest request) {
		// /list and /query run the same search and differ only in the view they return.
		searchProductList(productVo, map, request);
		return web_direct;
	}
	
	@RequestMapping(value = "/query",method=RequestMethod.POST)
	public String queryProductList(@ModelAttribute ProductVo productVo, ModelMap map, HttpServletRequest request) {
		searchProductList(productVo, map, request);
		return "merchant/product/product_view";
	}
	
	private void searchProductList(@ModelAttribute ProductVo productVo,
			ModelMap map, HttpServletRequest request) {
	
        String clientIp = WebUtils.getClientIpAddr(request);
        log.info("当前IP为:{},请求查询的参数:{}",clientIp, productVo);

		/** 从页面传递回来的替换回来 */
		String belongUserAndUserId = productVo.getBelongUserAndUserId();
		if (belongUserAndUserId != null && belongUserAndUserId.length() > 0) {

			// Takes the text after the last "[" and cuts it at the first "]": "abc[1001]" gives
			// "1001]", then "1001"; "a[b][77]" gives "77".
			productVo.setBelongUser(StringUtils.substringBefore(belongUserAndUserId.substring(
					belongUserAndUserId.lastIndexOf(LEFT_BRACKET) + 1),
					RIGHT_BRACKET));
		}
        
		// PageHelper page built from the page number and size carried on the same vo that holds
		// the filters.
		Page productVoList = productService.getProducts(productVo,
				productVo.getPageNum(), productVo.getPageSize(), ORDER_BY);
		initDataKey(map);
		// Puts the filter values back into the model so the search form shows what was searched.
		RtnContext(map, productVo, productVoList);
	}
	
	/**
	 * Copies filters from a parameter map; a blank belongUser falls back to the logged-in user's
	 * name, which is then turned into a user id.
	 */
	public void stuffVo(Map<String, String> param, ProductVo productVo){
		String productName = param.get("productName");
		String belongUser = param.get("belongUser");
		String status = param.get("status");
		String storeId = param.get("storeId");
		productVo.setStatus(status);
		if(StringUtils.isEmpty(belongUser)){
			belongUser = WebUtils.getCurrentUserName();
		}
		belongUser = getUserIdByAccountId(belongUser);
		productVo.setBelongUser(belongUser);
		productVo.setProductName(productName);
		productVo.setStoreId(storeId);
	}
	
	/**
	 * Only the product status, not the plain status field, is put under the "status" key.
	 */
	public void RtnContext(Map<String, Object> context, ProductVo productVo, Page page){
		context.put("page", page);
		context.put("productName", productVo.getProductName());
		context.put("belongUser", productVo.getBelongUser());
		context.put("status", productVo.getProductStatus());
		context.put("storeId", productVo.getStoreId());
	}
	
	public void initDataKey(Map<String, Object> context){
		// Dictionary lists for the first and second product categories, read from the preloaded
		// DictKey.DATA_LIST.
		context.put("first", DictKey.DATA_LIST.get("PRODUCT_FIR_TYPE"));
		context.put("second", DictKey.DATA_LIST.get("PRODUCT_TYPE"));
	}
	
	/**
	 * 根据门店id 核对是否存在此商品数据
	 * @param param
	 * @return
	 */
	@RequestMapping("/info")
	@ResponseBody
	public Response<MerchantVo> getProductByStoreId(@RequestParam Map<String, String> param, HttpServletRequest request){
        String clientIp = WebUtils.getClientIpAddr(request);
		String storeId = param.get("storeId");
        log.info("当前IP为:{},请求查询门店为:{}",clientIp, storeId);
		// A blank storeId answers code "1001" without querying.
		if(StringUtils.isEmpty(storeId)){
			return new Response<>("1001", "传入无效的参数");
		}
		List<ProductVo> productList = productService.getProductByStoreId(storeId);
		log.info("查询商户信息,返回结果为:{}",productList);
		return new Response<>(productList);
	}
	
	@RequestMapping("/showEdit")
	public String showProductDetail(ProductVo productVo, Map<String, Object> context){
		// The bound vo is used only for its id; it is replaced by the stored record.
		productVo = productService.selectProductById(productVo.getProductId());
		StoreVo storeVo=storeService.getStore(productVo.getStoreId());
		productVo.setStoreVo(storeVo);
		context.put("product", productVo);
		initCategory(productVo, context);
		return product_edit;
	}
	
	/**
	 * Top-level categories are the dictionary entries under parent "0"; children are those under
	 * the product's own first category, so the second dropdown opens already filled.
	 */
	private void initCategory(ProductVo productVo, Map<String, Object> context){
		List<DictVo> parents = dictService.getDicts("PRODUCT_CATEGORY", "0");
		String parentCode = productVo.getFirstCategory();
		List<DictVo> children = dictService.getDicts("PRODUCT_CATEGORY", parentCode);
		context.put("firstCategory", parents);
		context.put("secondCategory", children);
	}
	
	/**
	 * 添加商品
	 * @param vo
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public Result<?> addProduct(ProductVo vo,HttpServletRequest request) {
		// Creator and updater come from the session "user"; with no user in session both are
		// recorded as "admin".
		UserInfoVo userInfoVo = (UserInfoVo) request.getSession().getAttribute("user");
		
		if(userInfoVo!=null){
			vo.setCreateUser(userInfoVo.getAccountId());
			vo.setUpdateUser(userInfoVo.getAccountId());
		}else{
			vo.setCreateUser("admin");
			vo.setUpdateUser("admin");
		}
		
		// The duplicate check runs before a sequence value is drawn, so a rejected duplicate does
		// not consume an id.
		if(!duplicateValidate(vo)){
			return Result.newResult("当前门店已存在此商品，请勿重复添加");
		}
	
		// Same sequence as batch add, so ids from both paths come from one counter.
		int productId = sequenceService.getSequenceAndIncrement("productSequenceID");
		vo.setProductId(String.valueOf(productId));
		int count = productService.addProduct(vo);
		if (count > 0) {
			// Copied into finals so the anonymous Runnable can capture them.
			final String status = vo.getProductStatus();
			final String productId2 = vo.getProductId();
			final String userId = userInfoVo != null ? userInfoVo.getUserId() : null;
			// Remembered in the session so /show can list it among products awaiting submission.
			keepProductIds(request, productId2);
			// Only status "2" starts "addProductAudit", keyed by product, e.g. id 42 gives
			// "addproduct.42".
			if(Objects.equals("2", status)){
				/** oa参数 */
			    threadPool.execute(new Runnable() {
			        @Override
			        public void run() {
			        	Map<String,Object> variables = Maps.newHashMap();
			        	variables.put("userId",userId);
			        	programHandler.startProcessInstance(userInfoVo, "addProductAudit", new StringBuilder().append("addproduct.").append(productId2).toString(),variables);
			        }
			     });
			}
			
			// Returns 1 as soon as the row is saved; the process start runs later on the pool.
			return Result.newResult(1);
		}
		return Result.newResult("添加失败");
	}
	
	/**
	 * Returns true when the product may be saved: no other product of the same store and second
	 * category exists. On edit (id present), keeping the stored second category with exactly one
	 * match (itself) is allowed; otherwise any match blocks it. Example: a product of category A
	 * edited while staying A, one match, gives true; switched to B where one B exists gives false.
	 */
	public boolean duplicateValidate(ProductVo vo){
		
		String storeId = vo.getStoreId();
		String secondCategory = vo.getSecondCategory();
		ProductVo productVo = new ProductVo();
		productVo.setStoreId(storeId);
		productVo.setSecondCategory(secondCategory);
		List<ProductVo> products = productService.getByProduct(productVo);
		//edit
		if(vo.getProductId()!=null){
			// The stored record shows whether the second category is being changed.
			ProductVo product = productService.getByProductId(vo.getProductId());
			if(StringUtils.equals(product.getSecondCategory(), vo.getSecondCategory())&& products.size() == 1)
				return true;
			
			if(products.size() <= 0)
				return true;
			else
				return false;
		}else{//add
			if(CollectionUtils.isNotEmpty(products))
				return false;
			return true;
		}
	}
	
	@ResponseBody
	@RequestMapping("/show")
	public Result<?> showProducts(HttpServletRequest request){
		@SuppressWarnings("unchecked")
		List<String> productIds = (List<String>)request.getSession().getAttribute("productIds");
	 	
		// A missing or empty list answers with a message instead of products.
		if(CollectionUtils.isNotEmpty(productIds)){
			List<ProductVo> productVos = productService.getByProductIds(productIds);
			return Result.newResult(productVos);
		}
		
		return Result.newResult("没有要提交的商品");
	}
	
	/** 记下新加商品的id,/show 据此列出待提交的商品;/start 开始新一轮时清空 */
	@SuppressWarnings("unchecked")
	private void keepProductIds(HttpServletRequest request, String productId){
		// The list is created and stored once per session; later calls add to the list object the
		// session already holds.
		List<String> productIds = (List<String>) request.getSession().getAttribute("productIds");
		if(productIds == null){
			productIds = new ArrayList<String>();
			request.getSession().setAttribute("productIds", productIds);
		}
		productIds.add(productId);
	}
	
	@RequestMapping(value="/step2", method=RequestMethod.GET)
	public String toAddPage(@RequestParam("storeId")String storeId, @RequestParam("contractId") String contractId, ModelMap map){
		// Store and contract ids are carried into the step-two view.
		map.addAttribute("storeId", storeId);
		map.addAttribute("contractId", contractId);
		return product_add_step2;
	}
	
	
	@RequestMapping(value="/start", method=RequestMethod.GET)
	public String toStartPage(HttpServletRequest request){
		// Dropping the list starts a new round, so /show lists only products added after this.
		request.getSession().removeAttribute("productIds");
		return product_add_step1;
	}
	
	@RequestMapping(value="/detail", method=RequestMethod.GET)
	public String getProduct(@RequestParam Map<String, String> param, Map<String, Object> context, HttpServletRequest request){
		// A blank id, or any exception during the lookup, leads to the error view.
		String productId = param.get("productId");
		if(StringUtils.isEmpty(productId)){
			return page_web_exception;
		}
		try{
			ProductVo productVo = productService.selectProductById(productId);
			initDataKey(context);
			context.put("product", productVo);
		}catch(Exception e){
			return page_web_exception;
		}
		return product_detail;
	}
	
	
	@RequestMapping(value="/info", method=RequestMethod.GET)
	public String editProduct(@RequestParam Map<String, String> param, Map<String, Object> context, HttpServletRequest request){
		String productId = param.get("productId");
		if(StringUtils.isEmpty(productId)){
			return page_web_exception;
		}
		try{
			// Same lookup as /detail, rendered with the edit view.
			ProductVo productVo = productService.selectProductById(productId);
			initDataKey(context);
			context.put("product", productVo);
		}catch(Exception e){
			return page_web_exception;
		}
		return product_edit;
	}
	
	
	/**
	 * 更新商品信息
	 * @param productVo
	 * @return
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.GET)
	public String editProduct(ProductVo productVo, HttpServletRequest request,RedirectAttributes redirectAttributes) {
		try{
			// Empty unless the price branch fills it; final so the Runnable below can capture it.
			final Map<String,Object> variables = Maps.newHashMap();
			final String productId = productVo.getProductId();
			final UserInfoVo userInfoVo = (UserInfoVo) request.getSession().getAttribute("user");
			final String dataFlag = productVo.getDataFlag();
			
			if(Objects.equals("modifyAmt", dataFlag)){
				//状态为4时修改价格：金额暂不更新，记入审批参数并将状态改为6
				  if(Objects.equals("4",productVo.getProductStatus())){
					  
					  variables.put("userId", userInfoVo.getUserId());
					  variables.put("productId", productId);
				      variables.put("saleAmt",productVo.getSaleAmt());
				      variables.put("clearAmt", productVo.getClearAmt());
				      variables.put("saleAmt",productVo.getSaleAmt());
				      
				      productVo.setSaleAmt(null);
				      productVo.setClearAmt(null);
				      productVo.setProductStatus("6");
				      
				  }
			}
			
			if(!duplicateValidate(productVo)){
				// A flash attribute survives exactly one redirect, so the edit page shows the
				// message naming the clashing category.
				redirectAttributes.addFlashAttribute("message", new StringBuilder().append("当前门店已存在[")
														.append(DictKey.getByTypeAndValue("PRODUCT_TYPE", productVo.getSecondCategory()))
														.append("]此商品，请勿重复添加").toString());
				return new StringBuilder().append("redirect:/product/showEdit?productId=").append(productVo.getProductId()).toString();
			}
				productService.modifyProduct(productVo);
				/** oa参数 */
			    if(Objects.equals("6", productVo.getProductStatus())){
			    	threadPool.execute(new Runnable() {
				        @Override
				        public void run() {
				        	  programHandler.startProcessInstance(userInfoVo, "editProductAudit", new StringBuilder().append("editproduct.").append(productId).toString(),variables);
				        }
				     });
				}
				
				return "redirect:/product/list";
		}catch(Exception e){
			return page_web_exception;
		}
	}
	
	/**
	 * 通过用户登陆账号传入用户id
	 * @param userName
	 * @return
	 */
	public String getUserIdByAccountId(String userName) {
		// Null or empty names give null; otherwise the user is looked up by account id and its
		// user id returned.
		if (userName != null && !userName.equals("")) {
			UserInfoVo user = userService.getByAccountId(userName);
			return user.getUserId();
		}
		return null;
	}
	

	@RequestMapping(value = "/getRecordsByProductId", method = RequestMethod.POST)
	public String getRecordsByProductId(AjaxCallVo ajaxCallVo,
			Map<String, Object> conext) {
		//获取商品信息
		ProductVo productVo = new ProductVo();
		// The ajax object id is used as the product id for the log query.
		productVo.setProductId(ajaxCallVo.getObjId());
		//获取此商品的历史操作记录
		Page<SysLogVo> logPage = productService.getRecordsByProduct(productVo);
		conext.put("logPage", logPage);
		initDataKey(conext);
		return "merchant/common/record_view";
	}
	
	/**
	 * 批量添加商品
	 * @param request
	 * @param response
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/batchAdd", method = RequestMethod.GET)
	public String batchAdd(HttpServletRequest request,HttpServletResponse response,
			ModelMap map) throws Exception {
		// Builds unsaved rows for the batch form: one row per child dictionary entry under each
		// selected first category.
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
		List<ProductVo> list=new ArrayList<ProductVo>();
		String categorys=StringUtils.trimToNull(request.getParameter("categorys"));
		String storeId=StringUtils.trimToNull(request.getParameter("storeId"));
		String contractId=StringUtils.trimToNull(request.getParameter("contractId"));
		 try {
			// trimToNull turns blank parameters into null, so a blank value fails its assert and
			// returns the error view.
			Assert.notNull(categorys);
			Assert.notNull(storeId);
			Assert.notNull(contractId);
		} catch (IllegalArgumentException e) {
			return page_web_exception;
		}
		StoreVo storeVo=storeService.getByStoreId(storeId);
		//去掉字符串最后的","
		if(StringUtils.isNotEmpty(categorys) && categorys.endsWith(",")) {
			// Drops one trailing comma, so "A,B," becomes "A,B" before splitting into A and B.
			categorys = categorys.substring(0,categorys.length()-1);
		}
		String[] split = categorys.split(",");
		for (int i=0; i<split.length; i++) {
			String category = split[i];
			// The code-to-description map of top-level categories is rebuilt per category and
			// names the first category of each row.
			List<DictVo> dicts = dictService.getDicts("PRODUCT_CATEGORY","0");
			Map<String, String> codeAndDescMap = new HashMap<String, String>();
			for (DictVo dictVo : dicts) {
				codeAndDescMap.put(dictVo.getContextCode(), dictVo.getContextDesc());
			}
			// Each child entry gives a row's second category, its name, and the child's remarks as
			// the description.
			List<DictVo> childDictList = dictService.getChildDict(category);
			for(int j=0; j<childDictList.size(); j++) {
				DictVo childDict = childDictList.get(j);
				ProductVo productVo = new ProductVo();
				list.add(productVo);
				productVo.setFirstCategory(category);
				productVo.setFirstCategoryName(codeAndDescMap.get(category));
				productVo.setSecondCategory(childDict.getContextCode());
				productVo.setSecondCategoryName(childDict.getContextDesc());
				productVo.setProductDesc(childDict.getRemarks());
			}
		}
		map.put("voList", list);
		map.put("storeId", storeId);
		map.put("storeVo", storeVo);
		map.put("contractId", contractId);
		return "merchant/product/product_batch_add";
	}
	
	@ResponseBody
	@RequestMapping(value = "/batchAdd", method = RequestMethod.POST)
	public Result<?> batchAddJson(HttpServletRequest request) {
		// The request carries parallel arrays, one element per product row, matched by index.
		PermitUtil.sysoutRequest(request);
		final UserInfoVo userInfoVo = (UserInfoVo) request.getSession().getAttribute("user");
		String storeId=StringUtils.trimToNull(request.getParameter("storeId"));
		// nullToEmpty makes a missing parameter an empty array, so the length checks below can
		// compare it.
		String[] firstCategorys=PermitUtil.arrayTrim(ArrayUtils.nullToEmpty(request.getParameterValues("firstCategory")));
		String[] secondCategorys=PermitUtil.arrayTrim(ArrayUtils.nullToEmpty(request.getParameterValues("secondCategory")));
		String[] secondCategoryDescs=PermitUtil.arrayTrim(ArrayUtils.nullToEmpty(request.getParameterValues("secondCategoryDesc")));
		String[] clearAmts=PermitUtil.arrayTrim(ArrayUtils.nullToEmpty(request.getParameterValues("clearAmt")));
		String[] productDescs=PermitUtil.arrayTrim(ArrayUtils.nullToEmpty(request.getParameterValues("productDesc")));
		
		int firstCategorysLength = firstCategorys.length;
		int secondCategorysLength = secondCategorys.length;
		int secondCategoryDescsLength = secondCategoryDescs.length;
		int clearAmtsLength = clearAmts.length;
		int productDescsLength = productDescs.length;
		// The arrays must line up by row; for example three first categories and two second
		// categories is rejected.
		if(firstCategorysLength != secondCategorysLength) {
			return Result.newResult("二级目录不能为空");
		}
		if(firstCategorysLength != secondCategoryDescsLength) {
			return Result.newResult("二级分类服务名称获取异常，请联系管理员");
		}
		if(firstCategorysLength != clearAmtsLength) {
			return Result.newResult("结算价不能为空");
		}
		if(firstCategorysLength > productDescsLength) {
			// Descriptions may be short: three rows with one description become [d, null, null],
			// and null becomes a null description.
			productDescs = Arrays.copyOf(productDescs,  firstCategorysLength);
		}
		
		String secondCategoryStr;
		try {
			// An empty firstCategorys fails here; since lengths already match, the other arrays
			// are then empty too.
			Assert.notNull(storeId, "门店不能为空");
			Assert.notEmpty(firstCategorys,"一级服务类目不能为空");
			Assert.notEmpty(secondCategorys,"二级服务类目不能为空");
			secondCategoryStr="";
		} catch (Exception e) {
			return Result.newResult(e.toString());
		}
		try {
			// All second categories are checked in one query against the store; the first match
			// found is named in the message.
			secondCategoryStr=PermitUtil.stringArrayToCommaSplitString(secondCategorys);
			ProductVo productVoCheck=new ProductVo();
			productVoCheck.setStoreId(storeId);
			productVoCheck.setSecondCategory(secondCategoryStr);
			List<ProductVo> checkProductList=productService.getProductBySelect(productVoCheck);
			if(CollectionUtils.isNotEmpty(checkProductList)) {
				String secondCategory = checkProductList.get(0).getSecondCategory();
				DictVo dictByContextCode = dictService.getDictByContextCode(secondCategory);
				return Result.newResult(new StringBuilder().append("二级分类：").append(dictByContextCode.getContextDesc()).append("  已经存在").toString());
			}
		} catch (Exception e) {
			// If the check itself throws, it is only logged and the batch still goes ahead.
			log.error("商品批量添加重复性检查异常,storeId{}-secondCategoryStr{}",storeId,secondCategoryStr);
		}
		
		int price=0;
		List<ProductVo> voList=new ArrayList<ProductVo>();
		for (int i=0; i<firstCategorys.length ; i++) {
			ProductVo productVo = new ProductVo();
			voList.add(productVo);
			String firstCategory=StringUtils.trimToNull(firstCategorys[i]);
			String secondCategory=StringUtils.trimToNull(secondCategorys[i]);
			String secondCategoryDesc=StringUtils.trimToNull(secondCategoryDescs[i]);
			String clearAmt=StringUtils.trimToNull(clearAmts[i]);
			String productDesc=StringUtils.trimToNull(productDescs[i]);
			// 与单个新增同取 productSequenceID,否则旧库自增的 pkid 会与之后单个新增的序列值相撞
			productVo.setProductId(String.valueOf(sequenceService.getSequenceAndIncrement("productSequenceID")));
			productVo.setStoreId(storeId);
			// Every batch row gets status "2", so each saved row starts an approval process.
			productVo.setProductStatus("2");
			productVo.setFirstCategory(firstCategory);
			productVo.setSecondCategory(secondCategory);
			productVo.setProductName(secondCategoryDesc);
			// The settlement text is scaled by 100 and rounded: "12.5" gives 1250; text that does
			// not parse becomes 0.
			price = (int) Math.round(NumberUtils.toDouble(clearAmt) * 100);
			productVo.setClearAmt(price);
			productVo.setSaleAmt(price);
			// Market amount is 1.2 times the price, truncated: 1250 gives 1500, 999 gives 1198.
			productVo.setMarketAmt(new Double(price*1.2).intValue());
			productVo.setProductDesc(productDesc);
		}
		
		// Ids are kept in the session and processes started only when the batch insert reports
		// rows saved.
		int count = productService.batchAddProduct(voList);
		if (count > 0) {
			for(int i=0; i<voList.size(); i++) {
				ProductVo vo=voList.get(i);
				final String status = vo.getProductStatus();
				final String productId = vo.getProductId();
				final String userId = userInfoVo.getUserId();
				keepProductIds(request, productId);
				/** oa参数 */
				if(Objects.equals("2", status)){
					threadPool.execute(new Runnable() {
						@Override
						public void run() {
							Map<String,Object> variables = Maps.newHashMap();
							variables.put("userId",userId);
							programHandler.startProcessInstance(userInfoVo, "addProductAudit", new StringBuilder().append("addproduct.").append(productId).toString(),variables);
						}
					});
				}
			}
			return Result.newResult(1);
		}
		return Result.newResult("添加失败");
	}
	
	
}
