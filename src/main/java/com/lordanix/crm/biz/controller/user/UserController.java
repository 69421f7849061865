/*
 * Spring MVC controller under /user that serves the login, personal-center, password and profile
 * pages and the JSON endpoints that list, add, edit and remove users. Most handlers read the
 * logged-in user from the session attribute "user" and hand persistence to UserService, while
 * department and role data come from the department, user-role and role-info services. Add and
 * edit follow one path: bean validation, a presence check on departments and roles, a match of
 * position to department level, then setDeptIds to turn submitted department codes into
 * comma-joined pkids before saving. Role links are written through addUserRole once the user id is
 * known.
 */
package com.lordanix.crm.biz.controller.user;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.controller.BaseController;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.biz.domain.permit.TRoleInfoVo;
import com.lordanix.crm.biz.domain.permit.TUserRoleVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.permit.TRoleInfoAndRolePermitService;
import com.lordanix.crm.biz.service.permit.TUserRoleService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.dal.entity.permit.PositionEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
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
@RequestMapping(value = "/user")
public class UserController extends BaseController {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private UserService userService;
    @Autowired
    private DictService dictService;
    @Autowired
    private SequenceService sequenceService;
    @Autowired
    private TUserRoleService userRoleService;
    @Autowired
    private TDeptService tDeptService;
    @Autowired
    private TRoleInfoAndRolePermitService tRoleInfoAndRolePermitService;


    /**
     * 登陆页面
     *
     * @param request
     * @return
     */
    @RequestMapping("/login")
    public String login(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) {
        // Only resolves the login view; the request, response and model are not read.
        return "global/login";
    }


    /**
     * 个人中心
     *
     * @param userId
     * @param map
     * @return
     */
    @RequestMapping("/info")
    public String getPersonInfo(@RequestParam("userId") String userId, ModelMap map) {
        // An empty userId only puts a message in the model; the lookup below still runs with it.
        if (StringUtils.isEmpty(userId)) {
            logger.error("用户名不能为空");
            map.addAttribute("message", "用户名不能为空");
        }
        UserInfoVo vo = userService.getByUserId(userId);
        // 组织架构名称
        try {
            // The stored deptid is parsed as an integer pkid and the first matching department's
            // name is copied onto vo; any exception here, such as a null vo, a non-numeric deptid
            // or an empty result, is swallowed and departmentName stays unset.
            String deptid = vo.getDeptid();
            TDeptVo tDeptVo = new TDeptVo();
            tDeptVo.setPkid(Integer.parseInt(deptid));
            BatchResult<TDeptVo> selectTDeptResult = tDeptService.selectTDept(tDeptVo);
            vo.setDepartmentName(selectTDeptResult.getData().get(0).getName());
        } catch (Exception e) {

        }
        // 角色
        String roleName = "";
        // Role names for every role linked to the user are concatenated with no separator, e.g.
        // roles named A and B give "AB"; a failure partway through keeps whatever was appended
        // before it.
        try {
            // 获取用户使用的角色
            List<TUserRoleVo> userRole = userRoleService.getUserRoleByUserId(userId);
            for (TUserRoleVo tUserRoleVo : userRole) {
                String roleId = tUserRoleVo.getRoleId();
                TRoleInfoVo tRoleInfoVo = new TRoleInfoVo();
                // 根据角色Id查询角色名
                tRoleInfoVo.setRoleId(roleId);
                BatchResult<TRoleInfoVo> roleInfoByExample = tRoleInfoAndRolePermitService.getRoleInfoByExample(tRoleInfoVo);
                roleName += roleInfoByExample.getData().get(0).getRoleName();
            }
        } catch (Exception e) {

        }
        map.addAttribute("roleName", roleName);
        map.addAttribute("user", vo);
        return "user/personal_center";
    }

    /**
     * 修改密码
     *
     * @param accountPwd
     * @param newAccountPwd
     * @param repeatAccountPwd
     * @return
     */
    @RequestMapping(value = "/changePwd", method = RequestMethod.POST)
    @ResponseBody
    public Result<?> changePwd(@RequestParam("accountPwd") String accountPwd,
                               @RequestParam("newAccountPwd") String newAccountPwd,
                               @RequestParam("repeatAccountPwd") String repeatAccountPwd,
                               HttpServletRequest request) {
        // The session attribute "user" holds the logged-in UserInfoVo; without it the request is
        // answered as an expired login.
        UserInfoVo user = (UserInfoVo) request.getSession().getAttribute("user");
        if (user == null) {
            return Result.newResult("登录过期，请刷新浏览器重新登录");
        }
        String userId = user.getUserId();
        String accountId = user.getAccountId();
        if (StringUtils.isAnyEmpty(userId, accountPwd)) {
            return Result.newResult("账号或密码不能为空");
        }
        // The current password is checked by attempting a login with the session account id; a
        // null result means it did not match.
        UserInfoVo userInfoVo = userService.getLoginUser(accountId, accountPwd);
        if (userInfoVo == null) {
            return Result.newResult("当前密码错误");
        }
        // New and repeated passwords must match exactly; StringUtils.equals also treats two nulls
        // as equal.
        if (!StringUtils.equals(newAccountPwd, repeatAccountPwd)) {
            return Result.newResult("新密码不同，请重新输入");
        }
        // A fresh vo carrying only userId and the new password is sent, so no other field value is
        // passed to modifyUser.
        UserInfoVo userToUpdate = new UserInfoVo();
        userToUpdate.setUserId(userId);
        userToUpdate.setAccountPwd(newAccountPwd);
        int result = userService.modifyUser(userToUpdate);
        // A positive row count is returned as the result data; zero means nothing was updated.
        if (result > 0) {
            return Result.newResult(result);
        }
        return Result.newResult("修改失败");
    }

    /**
     * 到修改密码界面
     *
     * @return
     */
    @RequestMapping(value = "/changePwd", method = RequestMethod.GET)
    public String toChangePwd(HttpServletRequest request, ModelMap map) {
        UserInfoVo userInfoVo = (UserInfoVo) request.getSession().getAttribute("user");
        // Without a session user the login view is rendered directly with a message instead of the
        // password form.
        if (userInfoVo == null) {
            map.addAttribute("message", "登录过期，请重新登录");
            return "global/login";
        }
        map.addAttribute("userId", userInfoVo.getUserId());
        return "user/change_password";
    }

    /**
     * 修改个人信息
     *
     * @param userInfoVo
     * @return
     */
    @RequestMapping(value = "/changeInfo")
    @ResponseBody
    public String changePersonInfo(UserInfoVo userInfoVo, HttpServletRequest request) {
        UserInfoVo user = (UserInfoVo) request.getSession().getAttribute("user");
        // Only the session user's own record may be changed: the submitted userId must equal the
        // session user's id.
        if (user == null || !StringUtils.equals(user.getUserId(), userInfoVo.getUserId())) {
            // This endpoint serializes the Result to a JSON string with fastjson itself rather
            // than returning the object.
            return JSON.toJSONString(Result.newResult("修改失败"));
        }
        int result = userService.modifyUser(userInfoVo);
        if (result > 0) {
            return JSON.toJSONString(Result.newResult(result));
        }
        return JSON.toJSONString(Result.newResult("修改失败"));
    }

    /**
     * 用户列表
     *
     * @param userInfoVo
     * @param map
     * @return
     */
    @RequestMapping(value = "/list")
    public String getUsers(UserInfoVo userInfoVo, ModelMap map) {
        // The bound vo is the filter and is echoed back as "vo" so the list page can redisplay the
        // search criteria.
        List<UserInfoVo> users = userService.getUsers(userInfoVo);
        map.addAttribute("users", users);
        map.addAttribute("vo", userInfoVo);
        return "user/list_user";
    }

    /**
     * 删除user
     *
     * @param userId 用户id
     * @return
     */
    @RequestMapping(value = "removeOne", method = RequestMethod.POST)
    @ResponseBody
    public Result<?> removeUser(@RequestParam(value = "userId") String userId) {
        // 判断用户是否存在或未被关联
        Result<?> couldRemoveUser = userService.couldRemoveUser(userId);
        // couldRemoveUser runs first and its error text is passed through unchanged when it fails.
        if (couldRemoveUser.isFail()) {
            return Result.newResult(couldRemoveUser.getError());
        }

        int count = userService.removeByUserId(userId);
        if (count > 0) {
            // Success always reports 1, not the number of rows removed.
            return Result.newResult(1);
        }
        return Result.newResult("删除失败，用户不存在或系统错误");
    }

    /**
     * 批量删除
     *
     * @param userIds
     * @return
     */
    @RequestMapping(value = "remove", method = RequestMethod.POST)
    @ResponseBody
    public Result<?> removeUsers(@RequestParam(value = "userIds[]") String[] userIds) {
        // Ids arrive as the form array userIds[]; the whole list goes to removeUsers in one call,
        // and success reports 1 when any row was removed.
        List<String> list = Arrays.asList(userIds);
        int count = userService.removeUsers(list);
        if (count > 0) {
            return Result.newResult(1);
        }
        return Result.newResult("删除失败，用户不存在，或者系统错误");
    }


    /**
     * 到添加用户界面
     * - 添加用户
     *
     * @param map
     * @return
     */
    @RequestMapping(value = "/add", method = RequestMethod.GET)
    public String toAddPage(ModelMap map) {
        // The add form reuses the edit view with dictionaries loaded and an empty role collection,
        // so no role is preselected.
        setUserDict(map);
        map.addAttribute("userRoles", CollectionUtils.EMPTY_COLLECTION);
        return "user/edit_user";
    }

    /**
     * 添加用户
     *
     * @param userInfoVo
     * @param result
     * @return
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @ResponseBody
    public Result<?> addUser(@Valid UserInfoVo userInfoVo, BindingResult result, HttpServletRequest request) {
        // 校验参数合法性
        if (result.hasErrors()) {
            // Binding errors are turned into one message by the inherited getErrorMessage and
            // returned as a failure.
            String errorMessage = super.getErrorMessage(result);
            return Result.newResult(errorMessage);
        }
        // 校验所属部门、角色
        if (ArrayUtils.isEmpty(userInfoVo.getDepts()) || userInfoVo.getDepts()[0] == null) {
            return Result.newResult("所属部门不能为空");
        }
        if (ArrayUtils.isEmpty(userInfoVo.getRoleIds()) || userInfoVo.getRoleIds()[0] == null) {
            return Result.newResult("角色不能为空");
        }
        // 校验所选岗位与组织架构的对应关系
        String position = userInfoVo.getPosition();
        String dominationDepts = userInfoVo.getDominationDepts();
        // The department level is derived from dominationDepts by PermitUtil; each position listed
        // below requires exactly one level, e.g. ZONGJIAN with a department that is not at BUMEN
        // level is rejected, while positions not listed skip the check.
        int deptLevle = PermitUtil.getDeptLevle(dominationDepts);
        if (position.equals(PositionEnum.ZONGJIAN.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_BUMEN) {
                return Result.newResult("该职位必须选择部级别的组织架构");
            }
        } else if (position.equals(PositionEnum.DAQUJINGLI.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_DAQU) {
                return Result.newResult("该职位必须选择大区级别的组织架构");
            }
        } else if (position.equals(PositionEnum.QUYUJINGLI.getPositionValue()) || position.equals(PositionEnum.XIAOSHOUZHULI.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_SHENGFEN) {
                return Result.newResult("该职位必须选择省份级别的组织架构");
            }
        } else if (position.equals(PositionEnum.XIAOSHOU.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_CHENGSHI) {
                return Result.newResult("该职位必须选择城市级别的组织架构");
            }
        }
        // Runs only after validation so that the codes in depts and dominationDepts are replaced
        // by pkids before the user is stored.
        setDeptIds(userInfoVo);

        // 根据账号判断用户名是否存在
        UserInfoVo vo = new UserInfoVo();
        vo.setAccountId(userInfoVo.getAccountId());
        // Any user returned for a filter on the submitted accountId marks it as taken; the two
        // literal account ids below are refused even when no row exists.
        Page<UserInfoVo> users = userService.getUsers(vo);
        // 如果已经存在,则提示
        if (userInfoVo.getAccountId().equals("admin") || userInfoVo.getAccountId().equals("TWL")) {
            return Result.newResult("账号已存在");
        } else if (CollectionUtils.isNotEmpty(users)) {
            return Result.newResult("账号：" + userInfoVo.getAccountId() + "已存在");
        } else {
            // Create and update user are both set to the session user's id; without a session user
            // nothing is written and a login-expired result is returned.
            UserInfoVo sessionUser = (UserInfoVo) request.getSession().getAttribute("user");
            if (sessionUser != null) {
                userInfoVo.setCreateUser(String.valueOf(sessionUser.getUserId()));
                userInfoVo.setUpdateUser(String.valueOf(sessionUser.getUserId()));
                // 获取UserId
                int userId = sequenceService.getSequenceAndIncrement("userInfoSequenceID");
                userInfoVo.setUserId(userId + "");
                //添加用户角色
                String[] ids = userInfoVo.getRoleIds();
                // Role links are written before the user row itself.
                addUserRole(userInfoVo, ids);
                int count = userService.addUser(userInfoVo);
                if (count > 0) {
                    return Result.newResult(count);
                } else {
                    return Result.newResult("添加失败，请查看日志");
                }
            }
            return Result.newResult(0, "登录过期", "登录过期，请重新登录");
        }
    }

    /**
     * 到编辑页面
     *
     * @param userId 对应用户Id
     * @param map
     * @return
     */
    @RequestMapping(value = "/edit", method = RequestMethod.GET)
    public String toEditPage(@RequestParam("userId") String userId,
                             ModelMap map) {
        // An unknown userId sends the browser back to the user list.
        UserInfoVo userInfoVo = userService.getByUserId(userId);
        if (userInfoVo == null) {
            map.addAttribute("message", "当前用户不存");
            return "redirect:/user/list";
        }
        setUserDict(map);
        // The leader's display name is found by querying users with the leader id as userId; it is
        // set only when leader is non-empty and the query returns a row, taking the first.
        UserInfoVo leaderVo = new UserInfoVo();
        leaderVo.setUserId(userInfoVo.getLeader());
        Page<UserInfoVo> usersPage = userService.getUsers(leaderVo);
        if (StringUtils.isNotEmpty(userInfoVo.getLeader()) && usersPage.size() > 0) {
            userInfoVo.setLeaderName(usersPage.get(0).getName());
        }
        map.addAttribute("vo", userInfoVo);
        //userinfoVo中选择的管辖部门Id；根据管辖部门ID查询组织架构
        String depts = userInfoVo.getDominationDepts();
        BatchResult<TDeptVo> tDeptVoResult = tDeptService.selectTDeptByIds(depts);
        List<TDeptVo> deptsList = tDeptVoResult.getData();
        map.put("deptsList", deptsList);
        //根据userId查询对应的角色
        List<TUserRoleVo> userRoles = userRoleService.getUserRoleByUserId(userInfoVo.getUserId());
        map.addAttribute("userRoles", userRoles);
        return "user/edit_user";
    }

    /**
     * 编辑
     *
     * @param userInfoVo
     * @return
     */
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    @ResponseBody
    public Result<?> editUser(@Valid UserInfoVo userInfoVo, BindingResult result) {
        // Validation mirrors addUser step for step, so a change to the position and level rules
        // must be made in both.
        if (result.hasErrors()) {
            String errorMessage = super.getErrorMessage(result);
            return Result.newResult(errorMessage);
        }
        // 校验所属部门、角色
        if (ArrayUtils.isEmpty(userInfoVo.getDepts()) || userInfoVo.getDepts()[0] == null) {
            return Result.newResult("所属部门不能为空");
        }
        if (ArrayUtils.isEmpty(userInfoVo.getRoleIds()) || userInfoVo.getRoleIds()[0] == null) {
            return Result.newResult("角色不能为空");
        }
        // 校验所选岗位与组织架构的对应关系
        String position = userInfoVo.getPosition();
        String dominationDepts = userInfoVo.getDominationDepts();
        int deptLevle = PermitUtil.getDeptLevle(dominationDepts);
        if (position.equals(PositionEnum.ZONGJIAN.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_BUMEN) {
                return Result.newResult("该职位必须选择部级别的组织架构");
            }
        } else if (position.equals(PositionEnum.DAQUJINGLI.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_DAQU) {
                return Result.newResult("该职位必须选择大区级别的组织架构");
            }
        } else if (position.equals(PositionEnum.QUYUJINGLI.getPositionValue()) || position.equals(PositionEnum.XIAOSHOUZHULI.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_SHENGFEN) {
                return Result.newResult("该职位必须选择省份级别的组织架构");
            }
        } else if (position.equals(PositionEnum.XIAOSHOU.getPositionValue())) {
            if (deptLevle != PermitUtil.DEPT_LEVEL_CHENGSHI) {
                return Result.newResult("该职位必须选择城市级别的组织架构");
            }
        }
        setDeptIds(userInfoVo);
        // 编辑用户
        int count = userService.modifyUser(userInfoVo);
        //更新关联表
        String[] ids = userInfoVo.getRoleIds();
        userInfoVo = userService.getByUserId(userInfoVo.getUserId());
        addUserRole(userInfoVo, ids);
        if (count > 0) {
            return Result.newResult(1);
        } else {
            return Result.newResult("修改失败");
        }
    }

    /**
     * 添加用户角色关联表数据
     */
    private void addUserRole(UserInfoVo vo, String[] roleIds) {
        // Builds one TUserRoleVo per non-empty role id, with createUser set to the user's
        // accountId; empty strings are skipped, e.g. ["3","","5"] yields two rows. The first row
        // is passed alongside the full list to userRoleService.add, and no call is made when no
        // row is built.
        if (roleIds != null && roleIds.length > 0) {
            List<TUserRoleVo> userRoleVos = new ArrayList<TUserRoleVo>();
            for (int i = 0; i < roleIds.length; i++) {
                if (StringUtils.isNotEmpty(roleIds[i])) {
                    TUserRoleVo userRoleVo = new TUserRoleVo();
                    userRoleVo.setUserId(vo.getUserId());
                    userRoleVo.setRoleId(roleIds[i]);
                    userRoleVo.setCreateUser(vo.getAccountId());
                    userRoleVos.add(userRoleVo);
                }
            }
            if (CollectionUtils.isNotEmpty(userRoleVos)) {
                userRoleService.add(userRoleVos.get(0), userRoleVos);
            }
        }
    }

    /**
     * 表单中的所属部门(depts)、管辖部门(dominationDepts)是部门编码,存的是pkid
     */
    private void setDeptIds(UserInfoVo vo) {
        // Only the first entry of depts becomes deptid, while dominationDepts has all of its codes
        // replaced by their pkids.
        vo.setDeptid(deptCodesToIds(vo.getDepts()[0]));
        vo.setDominationDepts(deptCodesToIds(vo.getDominationDepts()));
    }

    /**
     * Looks the codes up through selectTDeptByCodes and joins the returned pkids with commas in
     * the service's order, e.g. departments with pkids 12 and 40 give "12,40"; a failed lookup or
     * no match gives an empty string.
     */
    private String deptCodesToIds(String codes) {
        List<String> ids = new ArrayList<String>();
        BatchResult<TDeptVo> tDeptVoResult = tDeptService.selectTDeptByCodes(codes);
        if (tDeptVoResult.isSuccess()) {
            for (TDeptVo tDeptVo : tDeptVoResult.getData()) {
                ids.add(String.valueOf(tDeptVo.getPkid()));
            }
        }
        return StringUtils.join(ids, ",");
    }

    /**
     * 用户字典
     *
     * @param map
     */
    private void setUserDict(ModelMap map) {
        // 职位信息
        List<DictVo> positions = dictService.getDicts("POSITION");
        // A blank DictVo is put first only when there are at least two entries, giving the select
        // an empty first choice; a single entry stays the only option.
        if (positions.size() > 1) {
            positions.add(0, new DictVo());
        }
        map.addAttribute("positions", positions);
        // 所属部门信息
        List<DictVo> departments = dictService.getDicts("DEPARTMENT");
        if (departments.size() > 1) {
            departments.add(0, new DictVo());
        }
        map.addAttribute("departments", departments);
    }

    /**
     * 获取领导选项
     *
     * @return
     */
    @RequestMapping("getLeaderOption")
    @ResponseBody
    public List<UserInfoVo> getLeaderOption(String dept, String position) {
        // Passes both filters straight to the service; either may be null since neither parameter
        // is required.
        return userService.getLeaderOption(dept, position);
    }

    /**
     * 获取用户登录名搜索提示
     *
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getUserSearchTips", method = RequestMethod.POST)
    public List<String> getUserSearchTips(@RequestParam String key) {
        // A null key yields an empty list without calling the service.
        if (key == null) {
            return new ArrayList<String>();
        }
        return userService.getUserSearchTips(key);
    }

    /**
     * 根据部门编码和职位获取用户选项
     */
    @RequestMapping(value = "getUserOptionByDeptAndPosition")
    @ResponseBody
    public List<UserInfoVo> getUserOptionByDeptAndPosition(String dept, String position) {
        // dept arrives as a department code and is replaced by the pkid of the first department
        // with that code before the user query; no match or any failure returns an empty list, as
        // does a null service result.
        List<UserInfoVo> list = new ArrayList<UserInfoVo>();
        TDeptVo tDeptVo = new TDeptVo();
        tDeptVo.setCode(dept);
        BatchResult<TDeptVo> selectTDept = tDeptService.selectTDept(tDeptVo);
        try {
            dept = selectTDept.getData().get(0).getPkid() + "";
        } catch (Exception e) {
            return list;
        }
        List<UserInfoVo> voList = userService.getUserOptionByDeptAndPosition(dept, position);
        if (voList == null) {
            return list;
        }
        return voList;
    }

    /*
     * 个人修改信息
     */
    @RequestMapping(value = "userChangeInfo")
    public String userChangeInfo(HttpServletRequest request, HttpServletResponse response) {
        // The record is loaded by the logged-in account name from WebUtils and accountPwd is
        // nulled before saving; only phone, qq and wechatNo come from the request, and a missing
        // parameter sets that field to null.
        UserInfoVo userInfoVo = userService.getByAccountId(WebUtils.getCurrentUserName());
        userInfoVo.setAccountPwd(null);
        userInfoVo.setPhone(request.getParameter("phone"));
        userInfoVo.setQq(request.getParameter("qq"));
        userInfoVo.setWechatNo(request.getParameter("wechatNo"));
        userService.modifyUser(userInfoVo);
        // Redirects to the personal center of the same user.
        return "redirect:/user/info?userId=" + userInfoVo.getUserId();
    }
}
