/*
 * Handles role management under /permit: it shows the add and modify role forms with the
 * permission lists, takes AJAX form submissions that become role and role-permit records, toggles
 * role status, removes roles, lists roles with paging, and returns enabled roles as JSON. Each
 * handler reads request parameters, checks them, fills TRoleInfoVo and TRolePermitVo objects and
 * passes them to TRoleInfoAndRolePermitService. It then either returns a view name with the model
 * filled, or writes a JSON Result to the response and returns null. The "ajax" parameter decides
 * the path: empty shows the page, "isAjax" saves the submission. The user name for the create and
 * update fields comes from the Spring Security context.
 */
package com.lordanix.crm.biz.controller.permit;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.TPermitItemSo;
import com.lordanix.crm.biz.domain.permit.TPermitPageListSo;
import com.lordanix.crm.biz.domain.permit.TPermitVo;
import com.lordanix.crm.biz.domain.permit.TRoleInfoVo;
import com.lordanix.crm.biz.domain.permit.TRolePermitVo;
import com.lordanix.crm.biz.service.permit.TPermitService;
import com.lordanix.crm.biz.service.permit.TRoleInfoAndRolePermitService;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.dal.entity.permit.TPermitDo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Every mapping below is prefixed with /permit, and the view-returning handlers share the
 * role/addrole and role/getRoleList templates.
 */
@Controller
@RequestMapping("/permit")
public class TRoleInfoController {

	
	/**
	 * Supplies the permission lists, split into first and second level items and third-level
	 * permits, that the role form shows.
	 */
	@Autowired
    private TPermitService tPermitService;
	
	/**
	 * Reads and writes role records together with the role-to-permit link records.
	 */
	@Autowired
    private TRoleInfoAndRolePermitService tRoleInfoAndRolePermitService;
	
	
	/**
	 * 展示添加角色页面 Controller
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/addRole")
    public String addRole(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws Exception{
		
		//设置编码类型
		request.setCharacterEncoding("UTF-8");
		// The content type is set before any getWriter call, so the JSON messages written later go
		// out as UTF-8.
		response.setContentType("text/html;charset=utf-8");
		//是否是AJAX提交
        String isAjaxString=StringUtils.trimToEmpty(request.getParameter("ajax"));
    
        // The permission lists are loaded before the ajax check, so both the page display and the
        // AJAX save query them.
        TPermitPageListSo authorizePermits=tPermitService.getAuthorizePermits2();
        List<TPermitItemSo> oneAndTwoPermitItemSo=authorizePermits.getOneAndTwoPermitItemSo();
        List<TPermitVo> thirdPermitVo=authorizePermits.getThirdPermitVo();
        modelMap.put("oneAndTwoPermitItemSo", oneAndTwoPermitItemSo);
        modelMap.put("thirdPermitVo", thirdPermitVo);
        
        //不是A提交，则展示页面
		if (isAjaxString.equals("")) {
			// With no ajax parameter the form is shown; the model holds only the permission lists,
			// so the form opens empty.
			return "role/addrole";
		}
		
		//Ajax接收数据并处理
		if (isAjaxString.equals("isAjax")) {
			
			// Any non-empty ajax value other than "isAjax" skips this block, so the method returns
			// null and writes nothing.
			TRoleInfoVo tRoleInfoVo = new TRoleInfoVo();
			// The creator is the user name of the principal in the current security context.
			tRoleInfoVo.setCreateUser(getCurrentUserName());
			
			String roleName = StringUtils.trimToEmpty(request
					.getParameter("roleName"));
			// The name is trimmed first, so a name made only of spaces is also rejected with an
			// error Result.
			if(roleName.equals("")){
				response.getWriter().write(JSON.toJSONString(Result.newResult("角色名称不能为空")));
				return null;
			}
			
			String roleRemark=StringUtils.trimToEmpty(request.getParameter("roleRemark"));
			tRoleInfoVo.setRoleName(roleName);
			// Status is not trimmed, so a missing parameter stores null as the role status.
			String roleStatus=request.getParameter("roleStatus");
			tRoleInfoVo.setRoleStatus(roleStatus);
			tRoleInfoVo.setRoleRemark(roleRemark);
			
			//获取已选的三级权限的ID
			Map<String, String> requestNameAndValueMap=PermitUtil.getRequestNameAndValueMap(request);
			// Collects the value of every parameter whose name starts with "permit_" into one
			// comma-prefixed string, in the map's iteration order; for example permit_a=12 and
			// permit_b=15 give ",12,15".
			String permitIds="";
			Iterator<Entry<String,String>> iterator=requestNameAndValueMap.entrySet().iterator();
			
			while(iterator.hasNext()){
				Entry<String,String> entityEntry=iterator.next();
				if (entityEntry.getKey().startsWith("permit_")) {
					permitIds += ","+entityEntry.getValue();
				}
			}
			// Still empty only when no permit_ parameter was sent at all.
			if(permitIds.equals("")){
				response.getWriter().write(JSON.toJSONString(Result.newResult("没有赋予任何权限")));
				return null;
			}
			
			List<TRolePermitVo> tRolePermitVoList=new ArrayList<TRolePermitVo>();
			
			// For ",12,15" the split gives "", "12" and "15"; the blank check below drops the
			// leading empty piece, and a value that itself holds commas adds several ids.
			String[] permitIdsSplit=permitIds.split(",");
			for (int i = 0; i < permitIdsSplit.length; i++) {

				if(!StringUtils.isBlank(permitIdsSplit[i])){
					TRolePermitVo tRolePermitVo=new TRolePermitVo();
					tRolePermitVo.setPermitId(permitIdsSplit[i]);
					tRolePermitVo.setCreateUser(getCurrentUserName());
					tRolePermitVoList.add(tRolePermitVo);
				}
			}
			
			// The role and its permit list go to the service in one call, and its Result is
			// written back as JSON.
			Result<Integer> result=tRoleInfoAndRolePermitService.addRole(tRoleInfoVo, tRolePermitVoList);
			response.getWriter().write(JSON.toJSONString(result));
		}
		return null;
    }

	/**
	 * 展示修改角色页面 Controller
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/modifyRole")
	public String modifyRole(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws Exception{
		
		//设置编码类型
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
		//是否是AJAX提交
		String isAjaxString=StringUtils.trimToEmpty(request.getParameter("ajax"));
		
		//查出所有的权限
		TPermitPageListSo authorizePermits=tPermitService.getAuthorizePermits2();
		List<TPermitItemSo> oneAndTwoPermitItemSo=authorizePermits.getOneAndTwoPermitItemSo();
		List<TPermitVo> thirdPermitVo=authorizePermits.getThirdPermitVo();
		modelMap.put("oneAndTwoPermitItemSo", oneAndTwoPermitItemSo);
		modelMap.put("thirdPermitVo", thirdPermitVo);
		
		//不是A提交，则展示页面
		if (isAjaxString.equals("")) {
			
			// The page path also needs a numeric id; a missing or non-numeric id writes an error
			// Result instead of showing the page.
			Integer id;
			try{
				id=Integer.valueOf(StringUtils.trimToEmpty(request.getParameter("id")));
			}catch(NumberFormatException e){
				response.getWriter().write(JSON.toJSONString(Result.newResult("获取数据失败,请稍后再试")));
				return null;
				
			}
			//查取要修改的角色\角色权限
			Result<TRoleInfoVo> roleInfoResult=tRoleInfoAndRolePermitService.getRoleInfoByPrimaryKey(id);
			// The role record from the service is used directly, and its roleId, not the numeric
			// id, is used to find its permits.
			TRoleInfoVo tRoleInfoVo=roleInfoResult.getData();
			modelMap.put("tRoleInfoVo", tRoleInfoVo);
			
			String roleId=tRoleInfoVo.getRoleId();
			
			TRolePermitVo tRolePermitVo=new TRolePermitVo();
			tRolePermitVo.setRoleId(roleId);
			
			//根据角色ID获取该角色拥有的权限
			BatchResult<TRolePermitVo> rolePermitResult=tRoleInfoAndRolePermitService.getRolePermitByExample(tRolePermitVo);
			List<TRolePermitVo> tRolePermitVoList=rolePermitResult.getData();
			// The role's current permits go into the model as a JSON string rather than a list.
			modelMap.put("hadTRolePermitVoList", JSON.toJSONString(tRolePermitVoList));
			
			// The add form template is reused, and the tRoleInfoVo in the model tells it which
			// role is being edited.
			return "role/addrole";
			
		}else if(isAjaxString.equals("isAjax")){
			TRoleInfoVo tRoleInfoVo=new TRoleInfoVo();
			// Only the update user is set on the role; the permit records below still get a create
			// user.
			tRoleInfoVo.setUpdateUser(getCurrentUserName());
			
			Integer id;
			try{
				id=Integer.valueOf(StringUtils.trimToEmpty(request.getParameter("id")));
			}catch(NumberFormatException e){
				response.getWriter().write(JSON.toJSONString(Result.newResult("获取数据失败,请稍后再试")));
				return null;
			}
			// The numeric id picks the record to update, while roleId further down is also
			// required and sent on.
			tRoleInfoVo.setId(id);
			
			String roleName=StringUtils.trimToEmpty(request.getParameter("roleName"));
			if(roleName.equals("")){
				response.getWriter().write(JSON.toJSONString(Result.newResult("角色名称不能为空")));
				return null;
			}
			
			String roleStatus=request.getParameter("roleStatus");
			tRoleInfoVo.setRoleStatus(roleStatus);
			String roleRemark=StringUtils.trimToEmpty(request.getParameter("roleRemark"));
			tRoleInfoVo.setRoleName(roleName);
			tRoleInfoVo.setRoleRemark(roleRemark);
			String roleId=StringUtils.trimToEmpty(request.getParameter("roleId"));
			
			// The form must send roleId back; without it nothing is changed.
			if (roleId.equals("")) {
				response.getWriter().write(JSON.toJSONString(Result.newResult("角色ID获取错误")));
				return null;
			}
			tRoleInfoVo.setRoleId(roleId);
			
			//获取已选的三级权限的ID
			Map<String, String> requestNameAndValueMap=PermitUtil.getRequestNameAndValueMap(request);
			// Built the same way as in addRole: a comma-joined list of the permit_ parameter
			// values, split and filtered for blanks.
			String permitIds="";
			Iterator<Entry<String,String>> iterator=requestNameAndValueMap.entrySet().iterator();
			
			while(iterator.hasNext()){
				Entry<String,String> entityEntry=iterator.next();
				if (entityEntry.getKey().startsWith("permit_")) {
					permitIds += ","+entityEntry.getValue();
				}
			}
			if(permitIds.equals("")){
				response.getWriter().write(JSON.toJSONString(Result.newResult("没有赋权限 ")));
				return null;
			}
			
			List<TRolePermitVo> tRolePermitVoList=new ArrayList<TRolePermitVo>();
			
			String[] permitIdsSplit=permitIds.split(",");
			for (int i = 0; i < permitIdsSplit.length; i++) {
				
				if(!StringUtils.isBlank(permitIdsSplit[i])){
					TRolePermitVo tRolePermitVo=new TRolePermitVo();
					tRolePermitVo.setPermitId(permitIdsSplit[i]);
					tRolePermitVo.setCreateUser(getCurrentUserName());
					tRolePermitVoList.add(tRolePermitVo);
				}
			}
			//开始修改角色
			Result<Integer> result=tRoleInfoAndRolePermitService.modifyRole(tRoleInfoVo, tRolePermitVoList);
			response.getWriter().write(JSON.toJSONString(result));
			
		}
		return null;
	}
	
	/**
	 * 修改角色状态 Controller
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/changeRoleStatus")
	public String changeRoleStatus(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws Exception{
		
		//设置编码类型
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
		
		Integer id;
		try{
			id=Integer.valueOf(StringUtils.trimToEmpty(request.getParameter("id")));
		}catch(NumberFormatException e){
			response.getWriter().write(JSON.toJSONString(Result.newResult("获取数据失败,请稍后再试")));
			return null;
			
		}
		// Only the id is passed, so the service picks the new status itself; its Result is written
		// as JSON.
		Result<Integer> modifyRoleStatusResult=tRoleInfoAndRolePermitService.modifyRoleStatus(id);
		
		response.getWriter().write(JSON.toJSONString(modifyRoleStatusResult));
		return null;
	}
	
	/**
	 * 根据ID删除角色 Controller
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/removeRole")
	public String removeRole(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws Exception{
		
		//设置编码类型
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
		
		Integer id;
		try{
			id=Integer.valueOf(StringUtils.trimToEmpty(request.getParameter("id")));
		}catch(NumberFormatException e){
			response.getWriter().write(JSON.toJSONString(Result.newResult("获取数据失败,请稍后再试")));
			return null;
			
		}
		// Removal is keyed only by the numeric primary key; the service Result is returned as
		// JSON.
		Result<Integer> removeRoleInfoByPrimaryKey=tRoleInfoAndRolePermitService.removeRoleInfoByPrimaryKey(id);
		
		response.getWriter().write(JSON.toJSONString(removeRoleInfoByPrimaryKey));
		return null;
	}
	
	/**
	 * 获取角色列表 Controller
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getRoleList")
    public String getRoleList(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws Exception{
		
		//设置编码类型
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=UTF-8");
		
		TRoleInfoVo tRoleInfoVo=new TRoleInfoVo();
		// trimToNull turns blank parameters into null, so a filter field is only set when it was
		// given.
		String roleId=StringUtils.trimToNull(request.getParameter("roleId"));
		String roleName=StringUtils.trimToNull(request.getParameter("roleName"));
		String roleRemark=StringUtils.trimToNull(request.getParameter("roleRemark"));
		String roleStatus=StringUtils.trimToNull(request.getParameter("roleStatus"));
		
		if(roleId!=null){
			tRoleInfoVo.setRoleId(roleId);
		}
		if (roleName!=null) {
			tRoleInfoVo.setRoleName(roleName);
		}
		if (roleRemark!=null) {
			tRoleInfoVo.setRoleRemark(roleRemark);
		}
		if (roleStatus!=null) {
			tRoleInfoVo.setRoleStatus(roleStatus);
		}
		//保存查询条件
		modelMap.put("tRoleInfoVo", tRoleInfoVo);
		
		//获取请求提供的页码
		Integer pageIndex;
		try{
			// A missing or non-numeric pageIndex falls back to page 1.
			pageIndex=Integer.valueOf(StringUtils.trimToEmpty(request.getParameter("pageIndex")));
		}catch(NumberFormatException e){
			pageIndex=1;
		}
		//获取请求提供的跳转页
		Integer goPageIndex;
		try{
			// A missing goPageIndex falls back to pageIndex; goPageIndex is the page actually
			// queried, while the model gets pageIndex.
			goPageIndex=Integer.valueOf(StringUtils.trimToEmpty(request.getParameter("goPageIndex")));
		}catch(NumberFormatException e){
			goPageIndex=pageIndex;
		}
		modelMap.put("pageIndex", pageIndex);
		
		//查询记录总数
		int totalCount=tRoleInfoAndRolePermitService.getRoleInfoCountByExample(tRoleInfoVo);
		modelMap.put("totalCount", totalCount);
		
		//分页设置
		int pageSize=10000;
		//最大页数。有余数的话多一页
		int totalPage=totalCount/pageSize+(totalCount%pageSize==0?0:1);
		modelMap.put("totalPage", totalPage);
		modelMap.put("pageSize", pageSize);
		
		// PageHelper pages the next query run on this thread, so startPage must stay right before
		// getRoleInfoByExample.
		PageHelper.startPage(goPageIndex, pageSize);
		
		BatchResult<TRoleInfoVo> result=tRoleInfoAndRolePermitService.getRoleInfoByExample(tRoleInfoVo);
		//角色列表
		modelMap.put("result", result);
		
		return "role/getRoleList";
	}
	
	/**
	 * 根据ID查询角色的权限 Controller
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getRole")
	public String getRole(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws Exception{
		
		//设置编码类型
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
		
		Integer id;
		try{
			id=Integer.valueOf(StringUtils.trimToEmpty(request.getParameter("id")));
		}catch(NumberFormatException e){
			response.getWriter().write(JSON.toJSONString(Result.newResult("获取数据失败,请稍后再试")));
			// On a bad id an error Result is written and a redirect view name is still returned.
			return "redirect:/permit/getRoleList";
			
		}
		// The numeric id is turned back into a string for this lookup.
		BatchResult<TPermitDo> tPermitDoResult=tRoleInfoAndRolePermitService.selectByRoleinfoId(id+"");
		List<TPermitDo> tPermitDoList=tPermitDoResult.getData();
		String permitNames="";
		// Each permission name is followed by a full-width semicolon, so names A and B give
		// "A；B；", and no permissions give an empty string.
		for (TPermitDo tPermitDo : tPermitDoList) {
			String permitName=tPermitDo.getPermitName();
			permitNames=permitNames+permitName+"；";
			
		}
		 modelMap.put("permitNames", permitNames);
		 // The list view is rendered with only permitNames in the model, with no role list or
		 // paging values.
		 return "role/getRoleList";
	}
	
	/**
	 * Returns, without paging, only the roles whose status equals
	 * PermitUtil.TROLE_INFO_ROLE_STATUS_ON, written to the response as JSON.
	 */
	@RequestMapping("/getRoloInfoJson")
	public String getRoloInfoJson(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap) throws Exception{
		//设置编码类型
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
		
		TRoleInfoVo tRoleInfoVo=new TRoleInfoVo();
		tRoleInfoVo.setRoleStatus(PermitUtil.TROLE_INFO_ROLE_STATUS_ON);
		
		BatchResult<TRoleInfoVo> result=tRoleInfoAndRolePermitService.getRoleInfoByExample(tRoleInfoVo);
		response.getWriter().write(JSON.toJSONString(result));
		
		return null;
		
	}
	public String getCurrentUserName(){
	    // The principal is cast to UserDetails, so a principal of another type makes this cast
	    // throw ClassCastException.
	    UserDetails userDetails = (UserDetails)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
	    return userDetails.getUsername();
	}
}
