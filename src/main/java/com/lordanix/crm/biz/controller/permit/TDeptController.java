/*
 * Spring MVC controller under /permit that lists, shows as a tree, adds, modifies and removes
 * department records, and serves a position list page and a department dictionary. Each handler
 * reads raw request parameters and fills a TDeptVo. It then hands the work to TDeptService and
 * either writes the service Result as JSON straight to the response or returns a view name. Adding
 * first runs setValueBeforService, which looks up the parent and derives the new record's code and
 * parentid. Create, update and remove stamp the user name read from the Spring Security context.
 */
package com.lordanix.crm.biz.controller.permit;

import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.TDeptDictVo;
import com.lordanix.crm.biz.domain.permit.TDeptItem;
import com.lordanix.crm.biz.domain.permit.TDeptJsonVo;
import com.lordanix.crm.biz.domain.permit.TDeptSo;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.dal.dao.permit.TDeptDao;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/permit")
public class TDeptController {

	@Autowired
	private TDeptService tDeptService;

	@Autowired
	 TDeptDao tDeptDao;

	/** 跳转到部门列表页 */
	@RequestMapping(value = "/getDeptList", method = RequestMethod.GET)
	public String getDeptList(HttpServletRequest request, HttpServletResponse response, ModelMap map) throws Exception {

		// Only resolves the page view; the rows are fetched separately through getDeptListJson.
		return "dept/getDeptList";
	}



	@RequestMapping(value = "/getDeptListJson")
	@ResponseBody
	public TDeptItem getDeptListJson(HttpServletRequest request, HttpServletResponse response, ModelMap map) throws Exception {
		request.setCharacterEncoding("UTF-8");

		TDeptItem tDeptItem = new TDeptItem();

        BatchResult<TDeptJsonVo> allTDeptForPageResult = tDeptService.getAllTDeptForPage();

		List<TDeptJsonVo> tDeptJsonVoList = allTDeptForPageResult.getData();

		// On failure the grid still gets a valid object, with empty rows and an empty-string total
		// rather than "0".
		if(allTDeptForPageResult.isSuccess()) {
			tDeptItem.setRows(tDeptJsonVoList);
			// Total is the size of the returned list, turned into a string, so it counts rows in
			// this response, not rows in the table.
			tDeptItem.setTotal(""+tDeptJsonVoList.size());
		}else {
			tDeptItem.setRows(new ArrayList<>());
			tDeptItem.setTotal("");
		}

		return tDeptItem;
	}

	@RequestMapping(value = "/getDeptTreeJson")
	public String getDeptTreeJson(HttpServletRequest request, HttpServletResponse response, ModelMap map) throws Exception {
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
        //获取组织架构Json
		TDeptSo tDeptTree = tDeptService.getTDeptTree(tDeptService.getAllTDept().getData(), null);

		// JSONArray.fromObject on a single bean wraps it, so the client receives a one-element
		// array holding the root node.
		String result = JSONArray.fromObject(tDeptTree).toString();
		// The two replaces rename the code and name keys so the tree JSON uses id and text.
		result=result.replace("\"code\":", "\"id\":");
		result=result.replace("\"name\":", "\"text\":");
		// The JSON is written by hand and null is returned, so the handler itself names no view.
		response.getWriter().write(result);
		return null;
	}

	/**新增组织机构*/
	@RequestMapping(value = "/addDept")
	public String addDept(HttpServletRequest request, HttpServletResponse response, ModelMap map) throws Exception {
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");

		// A missing parameter trims to empty, so only the exact value "isAjax" takes the save
		// branch; anything else gets the view.
		String isAjax = StringUtils.trimToEmpty(request.getParameter("isAjax"));

		if (isAjax.equals("isAjax")) {
			TDeptVo tDeptVo = new TDeptVo();
			tDeptVo.setName(request.getParameter("name"));
			tDeptVo.setSuperid(request.getParameter("superid"));
			tDeptVo.setRemark(request.getParameter("remark"));
			tDeptVo.setCreateUser(getCurrentUserName());

			//如果service的前置赋值失败
			Result<TDeptVo> setValueBeforServiceResult = this.setValueBeforService(tDeptVo);
			// If the parent cannot be found, the failure Result is written and addTDept is never
			// called.
			if(setValueBeforServiceResult.isFail()) {
				response.getWriter().write(JSONObject.fromObject(setValueBeforServiceResult).toString());
				return null;
			}else {
				tDeptVo = setValueBeforServiceResult.getData();
			}

			Result<TDeptVo> addTDept = tDeptService.addTDept(tDeptVo);
			response.getWriter().write(JSONObject.fromObject(addTDept).toString());
			return null;
		}
		return "dept/getRoleList";
	}

	/**修改组织机构*/
	@RequestMapping(value = "/modifyDept")
	public String modifyDept(HttpServletRequest request, HttpServletResponse response, ModelMap map) throws Exception {
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");

		String isAjax = StringUtils.trimToEmpty(request.getParameter("isAjax"));

		if (isAjax.equals("isAjax")) {
			//保存功能
			TDeptVo tDeptVo = new TDeptVo();
			try {
    		// Integer.parseInt throws NumberFormatException both for a missing parameter (null)
    		// and for non-numeric text, so both are reported as the JSON error below.
    		tDeptVo.setPkid(Integer.parseInt(request.getParameter("pkid")));
			}catch(NumberFormatException e) {
				response.getWriter().write(JSONObject.fromObject(Result.newResult("主键不能为空")).toString());
				return null;
			}

			tDeptVo.setName(request.getParameter("name"));
			// Only pkid, name, remark and updateUser are filled; superid, code and parentid are
			// left unset on this path.
			tDeptVo.setUpdateUser(getCurrentUserName());
			tDeptVo.setRemark(request.getParameter("remark"));


			Result<Integer> modifyTDept = tDeptService.modifyTDept(tDeptVo);
			response.getWriter().write(JSONObject.fromObject(modifyTDept).toString());
			return null;
		}
		Integer pkid = Integer.parseInt(request.getParameter("pkid"));//不做null空测试可能会报错

		// The non-ajax branch loads the record by pkid so the view can show it under the model key
		// tDeptVo.
		Result<TDeptVo> selectTDeptResult = tDeptService.selectTDept(pkid);
		if(selectTDeptResult.isFail()) {
			response.getWriter().write(JSONObject.fromObject(selectTDeptResult).toString());
			return null;
		}
		TDeptVo tDeptVo = selectTDeptResult.getData();
		map.put("tDeptVo", tDeptVo);
		return "dept/getRoleList";
	}

	/**删除组织机构*/
	@RequestMapping(value = "/removeDept")
	public String removeDept(HttpServletRequest request, HttpServletResponse response, ModelMap map) throws Exception {
		request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");
		String isAjax = StringUtils.trimToEmpty(request.getParameter("isAjax"));

		if (isAjax.equals("isAjax")) {
			int pkid;
			try {
    		pkid = Integer.parseInt(request.getParameter("pkid"));
			}catch(NumberFormatException e) {
				response.getWriter().write(JSONObject.fromObject(Result.newResult("主键不能为空")).toString());
				return null;
			}

			// The current user name goes with the key so the service can record who removed the
			// row.
			Result<Integer> removeTDept = tDeptService.removeTDept(pkid, this.getCurrentUserName());
			response.getWriter().write(JSONObject.fromObject(removeTDept).toString());
			return null;
		}
		// As in modifyDept, the non-ajax branch loads the record and renders it rather than
		// deleting anything.
		Integer pkid = Integer.parseInt(request.getParameter("pkid"));//不做null空测试可能会报错

		Result<TDeptVo> selectTDeptResult = tDeptService.selectTDept(pkid);
		if(selectTDeptResult.isFail()) {
			response.getWriter().write(JSONObject.fromObject(selectTDeptResult).toString());
			return null;
		}
		TDeptVo tDeptVo = selectTDeptResult.getData();
		map.put("tDeptVo", tDeptVo);
		return "dept/getRoleList";
	}

    /**获取带职位的部门列表*/
    @RequestMapping("/getDeptListWithPosition")
    public String getDeptListWithPosition(HttpServletRequest request, HttpServletResponse response, ModelMap map) throws Exception {
    	request.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=utf-8");

		// trimToNull turns blank parameters into null; only contextCode decides whether the list
		// is queried.
		String contextCode = StringUtils.trimToNull(request.getParameter("contextCode"));
		String name = StringUtils.trimToNull(request.getParameter("name"));
		String id = StringUtils.trimToNull(request.getParameter("id"));
		if(contextCode!=null) {
		    	List<TDeptVo> tDeptVoList = tDeptService.getDeptListWithPosition(contextCode,name);

				map.put("tDeptVoList", tDeptVoList);
		}
		// All three values are put back on the model even when null, so the page can refill its
		// search fields.
		map.put("contextCode", contextCode);
		map.put("name", name);
		map.put("id", id);

        return "dept/position_dept_list";
    }

	  @RequestMapping("getDeptDict")
	    @ResponseBody
	    public List<TDeptDictVo> getDeptDict() {
		  BatchResult<TDeptDictVo> allTDeptForDict = tDeptService.getAllTDeptForDict();
		  // The service data is returned as is, whatever the success flag.
		  return allTDeptForDict.getData();
	  }

	/*---------------系统通用方法-------------*/
	  /**通过SpringSecurity查询用户名*/
	  public String getCurrentUserName() {
		// Precondition: an authentication exists and its principal is a UserDetails; otherwise
		// this line throws (NullPointerException or ClassCastException).
		UserDetails userDetails = (UserDetails)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		return userDetails.getUsername();
	}


    /**Service前置赋值*/
    public Result<TDeptVo> setValueBeforService(TDeptVo tDeptVo) {
    	// Mutates and returns the passed TDeptVo, setting code and parentid from its superid,
    	// which must be the parent's code.
    	String superid = tDeptVo.getSuperid();
    	//赋值1.查询当前组织的父节点主键
    	TDeptVo queryTDeptVo = new TDeptVo();
    	queryTDeptVo.setCode(superid);
    	BatchResult<TDeptVo> tDept = tDeptService.selectTDept(queryTDeptVo);
    	if(tDept.isFail()) {
    		return Result.newResult("上级组织架构错误");
    	}
    	// The first matching row supplies the parent's primary key.
    	Integer parentid = tDept.getData().get(0).getPkid();
    	//赋值2.数据库查询出当前组织的最大子组织
    	String selectMaxSubStructure = tDeptDao.selectMaxSubStructure(superid);
    	if(selectMaxSubStructure==null) {
    		// With no existing child, "0" stands in so the steps below yield suffix 1 for the
    		// first child.
    		selectMaxSubStructure="0";
    	}
    	//赋值3.编织新组织
    	String currentMaxSuffix = selectMaxSubStructure.replaceFirst(superid, "");
    	int currentMaxSuffixInt=0;
    	int nextSuffixInt=0;
    	//赋值3#1.尝试强制转换
    	try {
    		// A remainder that is not numeric is ignored, leaving the suffix at 0, so the next
    		// suffix becomes 1.
    		currentMaxSuffixInt = Integer.valueOf(currentMaxSuffix);
    	}catch(NumberFormatException e){

    	}
    	//赋值3#2.最大后缀加一
    	nextSuffixInt = currentMaxSuffixInt+1;
    	//赋值3#2.1加零处理
    	String nextCode = superid+PermitUtil.preZerotoMinLenth(""+nextSuffixInt, 4);

        // Code and parentid are set only after both lookups succeed; the earlier return leaves the
        // object unchanged.
        tDeptVo.setCode(nextCode);
        tDeptVo.setParentid(parentid);
		return Result.newResult(tDeptVo);
    }
}
