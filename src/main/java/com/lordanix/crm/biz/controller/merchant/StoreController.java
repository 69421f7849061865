/*
 * Serves the merchant store pages and JSON calls under /merchant: creating, editing, listing,
 * searching, viewing, handing over and deleting stores, plus HTML fragments for a store's
 * merchant, products, contract and change records. Add and edit check the bound form first, then
 * name uniqueness through duplicateValidate, then write through StoreService. After the write they
 * start an approval workflow on the shared thread pool, so the HTTP reply does not wait for it.
 * Page handlers fill the model map through shared helpers: initDataKey for dictionary lists,
 * initialAddressData and initialBankCardAddress for location dropdowns, and RtnContext to echo the
 * search criteria back.
 */
package com.lordanix.crm.biz.controller.merchant;

import com.github.pagehelper.Page;
import com.google.common.collect.Maps;
import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.common.Response;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.controller.BaseController;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.RelatedContractVo;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.merchant.search.AjaxCallVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.workflow.IProgramHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 门店操作Controller
 */
@Controller
@RequestMapping("/merchant")
public class StoreController extends BaseController {
    Logger log = LoggerFactory.getLogger(StoreController.class);
    /**
     * Template for the full store list page returned by getStoreList.
     */
    private String web_direct = "merchant/store/store_list";
    private String web_store_add = "merchant/store/store_add";           // 添加门店
    private String web_store_edit = "merchant/store/store_edit";           // 编辑门店
    private String web_store_detail = "merchant/store/store_detail";     // 查询门店详情
    private String web_pick_up = "merchant/store/pickUp/store_pickUp";    // 查询提单列表
    /**
     * Returned instead of a template when the required storeId parameter is empty in the update,
     * info and delete handlers.
     */
    private String web_exception = "503.html";

    /**
     * Sort clause handed to storeService.getStores by the store list and the search suggestions;
     * searchPickUp builds its own string with the same value.
     */
    private static final String ORDER_BY = "t_store.CREATE_TIME DESC";    //目前列表显示方式

    @Autowired
    private StoreService storeService;

    @Autowired
    private DictService dictService;
    @Autowired
    private IProgramHandler programHandlerImpl;

    @Autowired
    private SequenceService sequenceService;

    @Autowired
    private UserService userService;

    /**
     * Fixed pool of 10 threads shared by addStore and editStore for starting workflow processes.
     * Tasks run after the response is built, so an exception thrown inside a task never reaches
     * the caller.
     */
    ThreadPoolExecutor threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(10);

    /**
     * 新增门店数据
     *
     * @param storeVo 入参
     * @param result  校验结果
     * @return 数据
     */
    @RequestMapping("store/add")
    @ResponseBody
    public Result<?> addStore(@Valid @ModelAttribute StoreVo storeVo, BindingResult result, HttpServletRequest request) {
        //取得提交数据的ip
        String clientIp = WebUtils.getClientIpAddr(request);
        log.info("当前IP为:{},请求新增门店的数据:{}", clientIp, storeVo);


        // Bean-validation failures from @Valid are turned into a message result before any
        // database or sequence access.
        if (result.hasErrors()) {
            String message = super.getErrorMessage(result);
            return Result.newResult(message);
        }
        //门店名称不能重复
        if (duplicateValidate(storeVo)) {
            // A name clash returns a message result; no sequence number has been taken yet at this
            // point.
            return Result.newResult(new StringBuilder("已存在门店名称为：[")
                    .append(storeVo.getStoreName()).append("]的门店").toString());
        }
        //取得记录ID
        String storeId = String.valueOf(sequenceService.getSequenceAndIncrement("storeSequenceID"));
        // The new ID comes from the "storeSequenceID" sequence and must be set before addStore.
        // duplicateValidate ran before this, so it took the new-store branch unless the form
        // itself posted a storeId.
        storeVo.setStoreId(storeId);
        int rows = storeService.addStore(storeVo);

        // Values the task needs are copied into final locals here, on the request thread, because
        // the anonymous Runnable can only capture effectively final variables.
        final String storeId2 = storeVo.getStoreId();
        final UserInfoVo userInfo = WebUtils.getCurrentUser(request);
        if (rows > 0) {
            // The workflow starts only after a row was inserted. Its business key is "addstore."
            // plus the ID, e.g. ID 1001 gives "addstore.1001"; the applicant's userId is its only
            // variable.
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> variables = Maps.newHashMap();
                    variables.put("userId", userInfo.getUserId());
                    //开启新增门店审核流程
                    programHandlerImpl.startProcessInstance(userInfo, "addStoreAudit", new StringBuilder("addstore.").append(storeId2).toString(), variables);
                }
            });
            log.info("新增门店数据,rows:{}", rows);
            // Returns the inserted row count at once, whether or not the workflow task has run
            // yet.
            return Result.newResult(rows);
        } else {
            return Result.newResult("添加失败");
        }
    }

    /**
     * 根据门店名称验证是否已存在
     * 名称已存在返回true,不存在返回false
     *
     * @return Boolean
     */
    private boolean duplicateValidate(StoreVo vo) {
        // The storeId decides the mode: null means a new store, otherwise an edit of an existing
        // one.
        String storeId = vo.getStoreId();
        List<StoreVo> stores = storeService.getStoreByName(vo.getStoreName());
        // New store: any existing store with the same name is a clash, e.g. one match for "A"
        // returns true.
        if (storeId == null) {
            if (stores.size() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            // Edit: loads the stored record through the cache and expects it to exist. If the name
            // is unchanged the result is false, even though getStoreByName finds the store itself.
            // If the store is renamed, e.g. store 7 from "A" to "B", the result is true whenever
            // any store named "B" exists.
            StoreVo store = storeService.getStoreCacheById(storeId);
            if (StringUtils.equals(store.getStoreName(), vo.getStoreName())) {
                return false;
            } else {
                if (stores.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            }

        }
    }

    /**
     * Updates a store with the same validation and name check as addStore. An approval workflow is
     * started only when dataFlag is "modifyReceiver", storeStatus is "4" and the form carries at
     * least one safety record.
     */
    @RequestMapping("/store/edit")
    @ResponseBody
    public Result<?> editStore(@Valid @ModelAttribute StoreVo storeVo, BindingResult result, HttpServletRequest request) {
        String clientIp = WebUtils.getClientIpAddr(request);
        final UserInfoVo userInfo = WebUtils.getCurrentUser(request);
        log.info("当前IP为:{},请求修改门店的数据:{}", clientIp, storeVo);

        if (result.hasErrors()) {
            String message = super.getErrorMessage(result);
            return Result.newResult(message);
        }
        //门店名称不能重复
        if (duplicateValidate(storeVo)) {
            return Result.newResult(new StringBuilder("已存在门店名称为：[")
                    .append(storeVo.getStoreName()).append("]的门店").toString());
        }
        // The update is written before any workflow decision and is not rolled back if the
        // workflow later fails to start.
        int rows = storeService.modifyStore(storeVo);

        // Copied into finals so the Runnable below can capture them.
        final String dataFlag = storeVo.getDataFlag();
        final String storeId = storeVo.getStoreId();
        // 获取流程相关参数
        final StoreSafetyVo storeSafetyVo = storeVo.getStoreSafetyVoList().isEmpty() ? null : storeVo.getStoreSafetyVoList().get(0);

        //门店生效后再开启流程
        if (Objects.equals("modifyReceiver", dataFlag) && Objects.equals("4", storeVo.getStoreStatus()) && storeSafetyVo != null) {
            // The task sends the first safety record's payment fields as process variables under
            // the key "editStoreAudit". Its business key is "editstore." plus the ID, e.g.
            // "editstore.42".
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> variables = Maps.newHashMap();
                    //流程 key
                    String key = "editStoreAudit";
                    //申请人id
                    String userId = userInfo.getUserId();
                    //申请 关联的业务 id
                    String objId = new StringBuilder("editstore.").append(storeId).toString();
                    // Every payment and bank field of the first safety record becomes a process
                    // variable, together with the applicant's id.
                    variables.put("userId", userId);
                    variables.put("payWay", storeSafetyVo.getPayWay());
                    variables.put("storeSafetyId", storeSafetyVo.getStoreSafetyId());
                    variables.put("receiver", storeSafetyVo.getReceiver());
                    variables.put("bankCode", storeSafetyVo.getBankCode());
                    variables.put("bankName", storeSafetyVo.getBankName());
                    variables.put("provinceCode", storeSafetyVo.getProvinceCode());
                    variables.put("cityCode", storeSafetyVo.getCityCode());
                    variables.put("bankBranch", storeSafetyVo.getBankBranch());
                    variables.put("payAccount", storeSafetyVo.getPayAccount());
                    //开启流程
                    boolean flag = programHandlerImpl.startProcessInstance(userInfo, key, objId, variables);
                    // Status "6" is written only when startProcessInstance reports success. A
                    // fresh StoreVo carries just the ID and the new status to updateStoreStatus.
                    if (flag) {
                        StoreVo storeVo = new StoreVo();
                        storeVo.setStoreStatus("6");
                        storeVo.setStoreId(storeId);
                        storeService.updateStoreStatus(storeVo);
                    }
                }
            });
        }
        // Logs and returns the row count without waiting for the workflow task.
        log.info("修改门店数据,rows:{}", rows);
        return Result.newResult(rows);
    }

    /**
     * Joins every "mainBiz" value with a trailing comma, e.g. ["a","b"] gives "a,b,", and no
     * values give "". Receiver, payWay and payAccount are copied as given and may be null. The
     * passed map is mutated and returned.
     */
    public Map<String, String> fetchFrom(HttpServletRequest request, Map<String, String> map) {
        StringBuffer buffer = new StringBuffer();

        String[] mainBiz = request.getParameterValues("mainBiz");
        String receiver = request.getParameter("receiver");
        String payWay = request.getParameter("payWay");
        String payAccount = request.getParameter("payAccount");

        if (mainBiz != null) {
            for (String value : mainBiz) {
                buffer.append(value);
                buffer.append(",");
            }
        }
        map.put("mainBiz", buffer.toString());
        map.put("payWay", payWay);
        map.put("payAccount", payAccount);
        map.put("receiver", receiver);

        return map;
    }


    /**
     * 新增门店页面转发
     *
     * @param param
     * @param request
     * @return
     */
    @RequestMapping("store/forward")
    public String forward(@RequestParam Map<String, String> param, Map<String, Object> context
            , HttpServletRequest request, ModelMap map) {
        // Fills the dictionary lists the add form needs. The PAY_WAY entries are then only written
        // to the log.
        initDataKey(context);
        List<DictKey> dicts = DictKey.DATA_LIST.get("PAY_WAY");
        for (DictKey dictKey : dicts) {
            log.info("需求:{}", dictKey.getCode() + "," + dictKey.getDesc());
        }
        // mainBiz is also put on the ModelMap, besides the copy initDataKey puts in context.
        map.put("mainBiz", DictKey.DATA_LIST.get("MAIN_BIZ"));
        return web_store_add;
    }

    /**
     * 查询门店列表
     *
     * @param storeVo 访问参数
     * @param context 客户端数据
     * @param request context请求数据
     * @return 返回前台成功或失败标志
     */
    @RequestMapping("/store/list")
    public String getStoreList(StoreVo storeVo, Map<String, Object> context, HttpServletRequest request) {
        // Full-page list; the POST query below runs the same search but renders a different
        // template.
        searchStoreList(storeVo, context, request);
        return web_direct;
    }

    @RequestMapping(value = "/store/query", method = RequestMethod.POST)
    public String queryStoreList(StoreVo storeVo, Map<String, Object> context, HttpServletRequest request) {
        searchStoreList(storeVo, context, request);
        return "merchant/store/store_view";
    }

    @RequestMapping(value = "/store/getStoreSearchTips", method = RequestMethod.POST)
    @ResponseBody
    public List<String> getStoreSearchTips(@RequestParam String key) {
        List<String> storeNameList = new ArrayList<String>();
        // Returns an empty list for a null key.
        if (key == null) return storeNameList;
        StoreVo storeVo = new StoreVo();
        storeVo.setStoreName(key);
        // Searches by name using whatever paging defaults a fresh StoreVo carries, so suggestions
        // come from that one page of results only.
        Page<StoreVo> storeVoList = storeService.getStores(storeVo, storeVo.getPageNum(), storeVo.getPageSize(), ORDER_BY, "");
        List<StoreVo> list = storeVoList.getResult();
        for (StoreVo vo : list) {
            storeNameList.add(vo.getStoreName());
        }
        return storeNameList;
    }


    @RequestMapping(value = "/getMerchantByStoreId", method = RequestMethod.POST)
    public String getMerchantByStoreId(AjaxCallVo ajaxCallVo, Map<String, Object> conext) {
        StoreVo storeVo = new StoreVo();
        // Each fragment endpoint takes the store ID from AjaxCallVo.objId, loads one related item,
        // adds the dictionary lists and returns its own template.
        storeVo.setStoreId(ajaxCallVo.getObjId());
        MerchantVo merchant = storeService.getMerchantByStore(storeVo);
        conext.put("merchant", merchant);
        initDataKey(conext);
        return "merchant/store/merchant_view";
    }

    @RequestMapping(value = "/getProductsByStoreId", method = RequestMethod.POST)
    public String getProductsByStoreId(AjaxCallVo ajaxCallVo, Map<String, Object> conext) {
        StoreVo storeVo = new StoreVo();
        storeVo.setStoreId(ajaxCallVo.getObjId());
        Page<ProductVo> productPage = storeService.getProductsByStore(storeVo);
        conext.put("productPage", productPage);
        initDataKey(conext);
        return "merchant/store/product_view";
    }

    @RequestMapping(value = "/getContractByStoreId", method = RequestMethod.POST)
    public String getContractByStoreId(AjaxCallVo ajaxCallVo, Map<String, Object> conext) {
        StoreVo storeVo = new StoreVo();
        // Here objId is set as contractIds, not storeId, so the lookup goes by contract ID.
        storeVo.setContractIds(ajaxCallVo.getObjId());
        ContractVo contractVo = storeService.getContractByStore(storeVo);
        conext.put("contractVo", contractVo);
        initDataKey(conext);
        return "merchant/store/contract_view";
    }

    @RequestMapping(value = "/getRecordsByStoreId", method = RequestMethod.POST)
    public String getRecordsByStoreId(AjaxCallVo ajaxCallVo, Map<String, Object> conext) {
        StoreVo storeVo = new StoreVo();
        storeVo.setStoreId(ajaxCallVo.getObjId());
        Page<SysLogVo> logPage = storeService.getRecordsByStore(storeVo);
        conext.put("logPage", logPage);
        initDataKey(conext);
        return "merchant/common/record_view";
    }

    private void searchStoreList(StoreVo storeVo, Map<String, Object> context, HttpServletRequest request) {
        try {
            // A failure to set the charset is only logged; the search continues.
            request.setCharacterEncoding("utf-8");
        } catch (Exception e) {
            log.info("设置编码格式异常", e.getMessage());
        }
        //取得提交数据的ip
        String clientIp = WebUtils.getClientIpAddr(request);
        log.info("当前IP为:{},请求查询的参数:{}", clientIp, storeVo);

        //目前列表显示方式
        Page storeVoList = storeService.getStores(storeVo, storeVo.getPageNum(), storeVo.getPageSize(), ORDER_BY, "");
        // Reloads province, city and area lists for the selected codes so the filter dropdowns
        // keep their choices after the search.
        initialAddressData(storeVo.getProvinceCode(), storeVo.getCityCode(), context);

        initDataKey(context);
        log.info("分页查询门店列表,返回结果为:{}", storeVoList);
        context.put("storeVo", storeVo);
        // Puts the page and each search criterion into the model under their own keys for the
        // template.
        RtnContext(context, storeVo, storeVoList);
    }

    @ResponseBody
    @RequestMapping("/stores")
    public Result<?> getStores(StoreVo storeVo) {
        List<StoreVo> stores = storeService.getByMerchantId(storeVo);
        // A null or empty list gives a "no data found" message result instead of an empty list.
        if (CollectionUtils.isNotEmpty(stores)) {
            return Result.newResult(stores);
        } else {
            return Result.newResult("未查找到数据");
        }


    }

    @ResponseBody
    @RequestMapping(value = "/related/contract", method = RequestMethod.POST)
    public Response<Integer> relatedContract(RelatedContractVo relatedContractVo) {
        try {
            // Any exception from the link update is turned into code "0001" with a database-error
            // message, and is not rethrown.
            int row = storeService.relatedContract(relatedContractVo.getStoreId(), relatedContractVo.getRelatedContractId());
            return new Response<Integer>(row);
        } catch (Exception e) {
            return new Response<Integer>("0001", "数据库操作异常");
        }
    }

    /**
     * 条件查询提单列表
     *
     * @param storeVo 访问参数
     * @param context 客户端数据
     * @param request context请求数据
     * @return 返回前台成功或失败标志
     */
    @RequestMapping("/pickUp")
    public String getPickUp(StoreVo storeVo, Map<String, Object> context, HttpServletRequest request) {
        // Pick-up list page; the POST query below renders the same search into a different
        // template.
        searchPickUp(storeVo, context, request);
        return web_pick_up;
    }

    @RequestMapping(value = "/pickUp/query", method = RequestMethod.POST)
    public String queryPickUp(StoreVo storeVo, Map<String, Object> context, HttpServletRequest request) {
        searchPickUp(storeVo, context, request);
        return "merchant/store/pickUp/_store_pickUp";
    }

    private void searchPickUp(StoreVo storeVo, Map<String, Object> context, HttpServletRequest request) {
        try {
            request.setCharacterEncoding("utf-8");
        } catch (Exception e) {
            log.info("设置编码格式异常", e.getMessage());
        }
        //取得提交数据的ip
        String clientIp = WebUtils.getClientIpAddr(request);
        log.info("当前IP为:{},请求查询的参数:{}", clientIp, storeVo);

        //目前列表显示方式
        String orderBy = "t_store.CREATE_TIME DESC";
        // Passes "pickUp" as the last argument where the plain store list passes "". Unlike
        // searchStoreList, this path does not call initDataKey.
        Page storeVoList = storeService.getStores(storeVo, storeVo.getPageNum(), storeVo.getPageSize(), orderBy, "pickUp");
        initialAddressData(storeVo.getProvinceCode(), storeVo.getCityCode(), context);

        log.info("分页查询门店列表,返回结果为:{}", storeVoList);
        context.put("storeVo", storeVo);
        RtnContext(context, storeVo, storeVoList);
    }

    /**
     * 门店交接
     *
     * @param param   访问参数
     * @param context 客户端数据
     * @param request context请求数据
     * @return 重定向到提单列表
     */
    @RequestMapping("/handover")
    public String handoverStore(@RequestParam Map<String, String> param, Map<String, Object> context, HttpServletRequest request) {
        String userId = param.get("userId");
        String storeId = param.get("storeIds");
        // storeIds is a comma-separated list, e.g. "3,5" becomes {"3","5"}, and must be present,
        // since split is called on it directly. All IDs are handed over to one userId in a single
        // call.
        String[] storeIds = storeId.split(",");
        storeService.handoverStore(storeIds, userId);
        // Redirects back to the pick-up list, so a reload does not resubmit the handover.
        return "redirect:/merchant/pickUp";
    }

    /**
     * 条件查询门店信息
     *
     * @param param   访问参数
     * @param context 客户端数据
     * @param request context请求数据
     * @return 返回前台成功或失败标志
     */
    @RequestMapping("/store/update")
    public String getStoreByUpdate(@RequestParam Map<String, String> param, Map<String, Object> context, HttpServletRequest request) {
        try {
            request.setCharacterEncoding("utf-8");
        } catch (Exception e) {
            log.info("设置编码格式异常", e.getMessage());
        }
        //取得提交数据的ip
        String clientIp = WebUtils.getClientIpAddr(request);
        log.info("当前IP为:{},请求查询的参数:{}", clientIp, param);
        String storeId = param.get("storeId");
        // An empty or missing storeId renders the 503 page.
        if (StringUtils.isEmpty(storeId)) {
            Response<Object> rsp = new Response<Object>("1001", "传入无效的参数");
            return web_exception;
        }
        StoreVo storeVo = storeService.getStore(storeId);

        log.info("分页查询门店列表,返回结果为:{}", storeVo);
        // Fills the store-address dropdowns from the store's own province and city.
        initialAddressData(storeVo.getProvinceCode(), storeVo.getCityCode(), context);
        List<StoreSafetyVo> storeSafetyVoList = storeVo.getStoreSafetyVoList();
        // Bank-card dropdowns use the first safety record's province. They go under separate keys
        // (province2s, citie2s), so they don't overwrite the store-address lists.
        if (storeSafetyVoList != null && storeSafetyVoList.size() > 0) {
            initialBankCardAddress(storeSafetyVoList.get(0).getProvinceCode(), context);
        }
        initDataKey(context);
        context.put("store", storeVo);

        return web_store_edit;
    }


    /**
     * 条件查询门店信息
     *
     * @param param   访问参数
     * @param context 客户端数据
     * @param request context请求数据
     * @return 返回前台成功或失败标志
     */
    @RequestMapping("/store/info")
    public String getStore(@RequestParam Map<String, String> param, Map<String, Object> context, HttpServletRequest request) {
        try {
            request.setCharacterEncoding("utf-8");
        } catch (Exception e) {
            log.info("设置编码格式异常", e.getMessage());
        }
        //取得提交数据的ip
        String clientIp = WebUtils.getClientIpAddr(request);
        log.info("当前IP为:{},请求查询的参数:{}", clientIp, param);
        String storeId = param.get("storeId");
        if (StringUtils.isEmpty(storeId)) {
            Response<Object> rsp = new Response<Object>("1001", "传入无效的参数");
            return web_exception;
        }
        // Same as the edit page, except that it skips the store-address dropdowns and renders the
        // read-only detail template.
        StoreVo storeVo = storeService.getStore(storeId);
        log.info("分页查询门店列表,返回结果为:{}", storeVo);

        initDataKey(context);
        List<StoreSafetyVo> storeSafetyVoList = storeVo.getStoreSafetyVoList();
        if (storeSafetyVoList != null && storeSafetyVoList.size() > 0) {
            initialBankCardAddress(storeSafetyVoList.get(0).getProvinceCode(), context);
        }
        context.put("store", storeVo);
        return web_store_detail;
    }

    /**
     * Echoes the page and each search field back under fixed keys, so the list template can refill
     * the filter form.
     */
    public void RtnContext(Map<String, Object> context, StoreVo storeVo, Page page) {
        context.put("page", page);
        context.put("storeName", storeVo.getStoreName());
        context.put("belongUser", storeVo.getBelongUser());
        context.put("area", storeVo.getArea());
        context.put("provinceCode", storeVo.getProvinceCode());
        context.put("cityCode", storeVo.getCityCode());
        context.put("status", storeVo.getStatus());
    }


    public void stuffVo(Map<String, String> param, StoreVo storeVo) {
        String storeName = param.get("storeName");
        String belongUser = param.get("belongUser");
        String area = param.get("area");
        String provinceCode = param.get("provinceCode");
        String cityCode = param.get("cityCode");
        String status = param.get("status");

        // "-1" marks an unselected area, province or city; in that case the existing value on
        // storeVo is kept.
        if (!Objects.equals("-1", area)) {
            storeVo.setArea(area);
        }
        if (!Objects.equals("-1", provinceCode)) {
            storeVo.setProvinceCode(provinceCode);
        }
        if (!Objects.equals("-1", cityCode)) {
            storeVo.setCityCode(cityCode);
        }
        // Status, owner and name are always overwritten, with null when the parameter is absent.
        storeVo.setStatus(status);
        storeVo.setBelongUser(belongUser);
        storeVo.setStoreName(storeName);

    }

    /**
     * 加载地址栏数据
     *
     * @param provinceCode
     * @param context
     */
    public void initialBankCardAddress(String provinceCode, Map<String, Object> context) {
        //省份列表
        List<DictVo> dictVos = dictService.getDicts("LOCATION", "0");
        context.put("province2s", dictVos);
        if (StringUtils.isNotEmpty(provinceCode)) {
            List<DictVo> cityList = dictService.getDicts("LOCATION", provinceCode);
            context.put("citie2s", cityList);
        }

    }

    /**
     * 加载地址栏数据
     *
     * @param provinceCode
     * @param context
     */
    public void initialAddressData(String provinceCode, String cityCode, Map<String, Object> context) {
        //省份列表
        List<DictVo> dictVos = dictService.getDicts("LOCATION", "0");
        // Cities and areas are added only when a province is given and it has at least one city.
        // Areas are looked up with cityCode as the parent.
        context.put("provinces", dictVos);
        if (StringUtils.isNotEmpty(provinceCode)) {
            List<DictVo> cityList = dictService.getDicts("LOCATION", provinceCode);
            if (cityList != null && cityList.size() > 0) {
                List<DictVo> areaList = dictService.getDicts("LOCATION", cityCode);
                context.put("cities", cityList);
                context.put("areas", areaList);
            }
        }
    }

    /**
     * Copies dictionary lists from DictKey.DATA_LIST into the model under the names the templates
     * read. A key with no entry yields null.
     */
    public void initDataKey(Map<String, Object> context) {
        context.put("mainBiz", DictKey.DATA_LIST.get("MAIN_BIZ"));
        context.put("payWay", DictKey.DATA_LIST.get("PAY_WAY"));
        context.put("bizStartTime", DictKey.DATA_LIST.get("BIZ_START_TIME"));
        context.put("bizEndTime", DictKey.DATA_LIST.get("BIZ_END_TIME"));
        context.put("storeTags", DictKey.DATA_LIST.get("STORE_TAG"));
        context.put("bankCodes", DictKey.DATA_LIST.get("BANK_CODE"));
        context.put("auditStatus", DictKey.DATA_LIST.get("AUDIT_STATUS"));
        context.put("mLevel", DictKey.DATA_LIST.get("M_LEVEL"));
        context.put("first", DictKey.DATA_LIST.get("PRODUCT_FIR_TYPE"));
        context.put("second", DictKey.DATA_LIST.get("PRODUCT_TYPE"));
        context.put("bizStartTime", DictKey.DATA_LIST.get("BIZ_START_TIME"));
        context.put("bizEndTime", DictKey.DATA_LIST.get("BIZ_END_TIME"));
        context.put("serviceLevel", DictKey.DATA_LIST.get("SERVICE_LEVEL"));
    }

    /**
     * 条件删除门店
     *
     * @param param   访问参数
     * @param context 客户端数据
     * @param request context请求数据
     * @return 返回前台成功或失败标志
     */
    @RequestMapping("/store/del")
    public String delStore(@RequestParam Map<String, String> param, Map<String, Object> context, HttpServletRequest request) {
        String storeId = param.get("storeId");
        // An empty storeId renders the 503 page; otherwise the store is removed and the browser is
        // redirected to "/propose/store/list".
        if (StringUtils.isEmpty(storeId)) return web_exception;
        storeService.remove(storeId);
        return "redirect:/propose/store/list";
    }

    /**
     * Has an empty body; calling it has no effect.
     */
    public void check(Map<String, String> map) {
    }

    public String getUserIdByAccountId(String userName) {
        String userId = null;
        // A null or empty userName yields null without a lookup; otherwise the userId of the
        // matching account is returned.
        if (userName != null && !userName.equals("")) {
            userId = userService.getByAccountId(userName).getUserId();
        }
        return userId;
    }
}
