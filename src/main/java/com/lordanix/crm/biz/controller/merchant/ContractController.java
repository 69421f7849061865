/*
 * Serves contract pages and JSON endpoints. List, detail and edit views load data through
 * ContractService and put it into the model. Add and edit endpoints validate the bound ContractVo,
 * use validateContractNo to check that its number is not held by another contract, and then
 * persist it. They report success as the affected row count and failure as a message string inside
 * Result. IDs for new contracts come from SequenceService.
 */
package com.lordanix.crm.biz.controller.merchant;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.common.Response;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.controller.BaseController;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.merchant.PageBean;
import com.lordanix.crm.biz.domain.merchant.search.AjaxCallVo;
import com.lordanix.crm.biz.service.merchant.ContractService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.dal.entity.merchant.Contract;

import java.util.List;
import java.util.Map;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/contract")
public class ContractController  extends BaseController {
	
	Logger log= LoggerFactory.getLogger(MerchantController.class);
	
	@Autowired
	private ContractService contractService;
	
	@Autowired
	private SequenceService sequenceService;
	
	/**
	 * View names returned by the handlers below; web_exception is returned instead of a view
	 * whenever a required contractId parameter is empty.
	 */
	private String contract_list="merchant/contract/contract_list";
	private String contract_add="merchant/contract/contract_add";
	private String contract_edit="merchant/contract/contract_edit";
	private String contract_detail="merchant/contract/contract_detail";
	private String web_exception="503.html";
	
	@RequestMapping("/list")
	public String getContractList(ContractVo contractVo,Map<String,Object> context,HttpServletRequest request){
		searchContractList(contractVo,context,request);
		return contract_list;
	}
	
	/**
	 * Runs the same search as /list but renders the contract_view fragment, and only for POST.
	 */
	@RequestMapping(value="query",method=RequestMethod.POST)
	public String queryContractList(ContractVo contractVo,Map<String,Object> context,HttpServletRequest request){
		searchContractList(contractVo,context,request);
		return "merchant/contract/contract_view";
	}
	
	/**
	 * Shared by /list and /query: it logs the caller IP and filter, then stores the paged result
	 * under "page" and the filter under "contractVo" for the view.
	 */
	private void searchContractList(ContractVo contractVo,Map<String,Object> context,HttpServletRequest request){
		String clientIp=WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求查询的参数:{}",clientIp,contractVo);
		Page<ContractVo> contractVoList=contractService.getContracts(contractVo);
		context.put("page", contractVoList);
		context.put("contractVo", contractVo);
	}
	
	/**
	 * Wraps the posted object id into a ContractVo as its contractId and renders that contract's
	 * log records in the record_view fragment under "logPage".
	 */
	@RequestMapping(value="getRecordsByContractId",method=RequestMethod.POST)
	public String getRecordsByContractId(AjaxCallVo ajaxCallVo,Map<String,Object> conext){
		ContractVo contractVo=new ContractVo();
		contractVo.setContractId(ajaxCallVo.getObjId());
		Page<SysLogVo> logPage= contractService.getRecordsByContractId(contractVo);
		conext.put("logPage", logPage);
		return "merchant/common/record_view";
	}
	
	/**
	 * Overloads getContractList with a ModelMap parameter. It runs the same query as
	 * searchContractList but renders the store_view fragment.
	 */
	@RequestMapping("/async/list")
	public String getContractList(ContractVo contractVo,ModelMap map,HttpServletRequest request){
		String clientIp=WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求查询的参数:{}",clientIp,contractVo);
		Page<ContractVo> contractVoList=contractService.getContracts(contractVo);
		PageBean pageBean=new PageBean();
		pageBean.setPageNum(contractVoList.getPageNum());
		pageBean.setPageSize(contractVoList.getPageSize());
		pageBean.setTotal(contractVoList.getTotal());
		pageBean.setResult(contractVoList);
		
		map.put("page", contractVoList);
		map.put("contractVo", contractVo);
		return "merchant/common/store_view";
	}
	
	/**
	 * Any exception from the type change is caught and returned as a Response built from the error
	 * message rather than propagated.
	 */
	@RequestMapping(value="/related",method=RequestMethod.POST)
	@ResponseBody
	public Response relatedContract(@RequestParam String contractId,@RequestParam String contractType,HttpServletRequest request){
		String clientIp=WebUtils.getClientIpAddr(request);
		log.info("客户端IP:{},修改合同号:{}",clientIp,contractId);
		try {
			return new Response(contractService.relatedContractType(contractType, contractId));
		} catch (Exception e) {
			log.info("数据库操作异常:{}",e.getMessage());
			return new Response("数据库操作异常:{}",e.getMessage());
		}
	}
	
	/**
	 * Loads a contract for the edit page; /detail does the same lookup but renders the detail
	 * view. The looked-up contract is put into the model as returned, even if it is null.
	 */
	@RequestMapping("/info")
	public String getContractById(@RequestParam Map<String,String> param,Map<String,Object> context,HttpServletRequest request){
		//1.获取IP
		String clientIp=WebUtils.getClientIpAddr(request);
		//2.获取合同参数
		String contractId=param.get("contractId");
		log.info("当前IP为:{},请求查询门店为:{}",clientIp,contractId);
		
		//3.获取合同对象
		if(StringUtils.isEmpty(contractId)){
			return web_exception;
		}
		ContractVo contractVo=contractService.getContract(contractId);
		log.info("查询商户信息,返回结果为:{}",contractVo);
		context.put("contract", contractVo);
		return contract_edit;
	}
	
	/**
	 * Searches by contract number and type; a non-empty page returns its list, and anything else
	 * returns a message string.
	 */
	@ResponseBody
	@RequestMapping("/contracts")
	public Result<?> getContracts(@RequestParam("contractNo") String contractNo,@RequestParam("contractType") String contractType){
		ContractVo vo=new ContractVo();
		vo.setContractNo(contractNo);
		vo.setContractType(contractType);
		Page<ContractVo> page=contractService.getContracts(vo);
		if(CollectionUtils.isNotEmpty(page)){
			return Result.newResult(page.getResult());
		}
		return Result.newResult("未查找到数据");
	}
	
	/**
	 * Appends storeId to the contract's comma-separated store list. For stored "S1,S2" and storeId
	 * "S3", it saves "S1,S2,S3" and returns the updated row count. For storeId "S2" it returns 1
	 * without saving, because that store is already listed.
	 */
	@ResponseBody
	@RequestMapping("/update")
	@Deprecated
	public Result<?> editContract(@RequestParam("contractId") String contractId,@RequestParam("storeId") String storeId){
		if(!StringUtils.isEmpty(storeId) && !StringUtils.isEmpty(contractId)){
			ContractVo contractVo= contractService.getContract(contractId);
			if(contractVo!=null){
				String oldStoreId=contractVo.getStoreId();
				if(StringUtils.isNotEmpty(oldStoreId)){
					String[] storeIds =oldStoreId.split(",");
					for(int i=0;i<storeIds.length;i++){
						if(StringUtils.equals(storeId, storeIds[i])){
							return Result.newResult(1);
						}
					}
				}
				String newStoreId;
				if(StringUtils.isNotEmpty(oldStoreId)){
					newStoreId=new StringBuilder(oldStoreId).append(",").append(storeId).toString();
				}else{
					newStoreId=storeId;
				}
				
				contractVo.setStoreId(newStoreId);
				int count= contractService.modifyContract(contractVo);
				if(count>0){
					return Result.newResult(count);
				}else{
					return Result.newResult("保存失败");
				}
			}else{
				return Result.newResult("不存在此合同");
			}
		}
		return Result.newResult("门店和合同不能为空");
	}
	
	@RequestMapping("/forward")
	public String forwardContract(){
		return contract_add;
	}

	/**
	 * Order matters: binding errors are reported first, then the duplicate number check runs, and
	 * only then is a sequence value drawn, so rejected requests do not consume contract IDs.
	 */
	@RequestMapping("/add")
	@ResponseBody
	public Result<?> addContract(@Valid ContractVo contractVo,BindingResult result,HttpServletRequest request){
		String clientIp=WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求新增门店的数据:{}",clientIp,contractVo);
		if(result.hasErrors()){
			final String errorMessage = super.getErrorMessage(result);
			return Result.newResult(errorMessage);
		}
		
		if(!validateContractNo(contractVo)){
			return Result.newResult(new StringBuilder("已存在合同号为：").append(contractVo.getContractNo()).append("的合同").toString());
		}
		
		// The next "contractSequenceID" value becomes the new contract's ID, replacing any
		// contractId bound from the request.
		final String contractId=String.valueOf(sequenceService.getSequenceAndIncrement("contractSequenceID")); 
		contractVo.setContractId(contractId);
		int count=contractService.addContract(contractVo);
        if (count > 0) {
			return Result.newResult(count);
        }else{
        	return Result.newResult("添加失败，请查看日志");
        }
	}
	
	/**
	 * Shares its name with the /update handler but is mapped to /edit. It updates the whole
	 * contract after the same validation as /add.
	 */
	@RequestMapping("/edit")
	@ResponseBody
	public Result<?> editContract(@Valid ContractVo contractVo,BindingResult result,HttpServletRequest request){
		String clientIp=WebUtils.getClientIpAddr(request);
		log.info("当前IP为:{},请求新增门店的数据:{}",clientIp,contractVo);
		if(result.hasErrors()){
			final String error = super.getErrorMessage(result);
			return Result.newResult(error);
		}
		
		if(!validateContractNo(contractVo)){
			return Result.newResult(new StringBuilder("已存在合同号为：").append(contractVo.getContractNo()).append("的合同").toString());
		}
		
		//合同类型为1时，清空关联ID
		if(StringUtils.equals(contractVo.getContractType(),"1")){
			contractVo.setContractPartId("");
			contractVo.setContractPartNo("");
		}
		int count=contractService.modifyContract(contractVo);
        if (count > 0) {
			return Result.newResult(count);
        }else{
        	return Result.newResult("修改失败");
        }
	}
	
	@RequestMapping("/detail")
	public String detailContract(@RequestParam Map<String,String> param,Map<String,Object> context,HttpServletRequest request){
		//1.获取IP
		String clientIp=WebUtils.getClientIpAddr(request);
		//2.获取合同参数
		String contractId=param.get("contractId");
		log.info("当前IP为:{},请求查询门店为:{}",clientIp,contractId);
		//3.获取合同对象
		if(StringUtils.isEmpty(contractId)){
			return web_exception;
		}
		ContractVo contractVo=contractService.getContract(contractId);
		log.info("查询商户信息,返回结果为:{}",contractVo);
		context.put("contract", contractVo);
		return contract_detail;
	}
	
	/**
	 * Returns true when the number is free or still belongs to the contract being edited. Example:
	 * editing contract 10, which already has number "A1", and resubmitting "A1" passes; changing
	 * it to "B2" fails if any contract has "B2". When no contractId is bound, only the lookup by
	 * number decides.
	 */
	private boolean validateContractNo(ContractVo vo){
		if(vo.getContractId()!=null){
			ContractVo lastContract=contractService.getContract(vo.getContractId());
			if(lastContract!=null&&StringUtils.equals(lastContract.getContractNo(),vo.getContractNo())){
				return true;
			}
		}
		List<ContractVo> vos= contractService.getContractsByNo(vo.getContractNo());
		if(CollectionUtils.isNotEmpty(vos)){
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the Contract entity from getById rather than a ContractVo, or a message string when
	 * none is found.
	 */
	@ResponseBody
	@RequestMapping("/getContractByContractId")
	public Result<?> getContractByContractId(@RequestParam("contractId") String contractId){
		Contract contract=contractService.getById(contractId);
		if(contract!=null){
			return Result.newResult(contract);
		}
		return Result.newResult("未查找到数据");
	}
}
