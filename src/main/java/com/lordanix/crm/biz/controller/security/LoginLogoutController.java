/*
 * Serves the session pages under /sys: logout, timeout and no-permission notices, and the home
 * page. The home page reads the UserInfoVo that LoginSuccessHandler stores under the session key
 * "user", so that attribute is the state both classes share, and without it the request goes to
 * the login page. For a logged-in user it puts that user's authorities, every resource row, a
 * five-entry page of logs and the user's name into the model before rendering the index view.
 */
package com.lordanix.crm.biz.controller.security;

import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.permit.AuthorityVo;
import com.lordanix.crm.biz.domain.permit.TResourceVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.dal.dao.permit.TResourceDao;
import com.lordanix.crm.dal.entity.permit.TResourceDo;
import com.lordanix.crm.dal.example.permit.TResourceExample;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/sys")
public class LoginLogoutController {
    @Autowired
    private UserService userService;
    @Autowired
    private TResourceDao tResourceDao;
    @Autowired
    private LogService logService;

    protected static final Logger LOGGER = LoggerFactory.getLogger(LoginLogoutController.class);

    /**
     * 登出
     *
     * @param request
     * @param response
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/logout")
    public String loggout(final HttpServletRequest request, final HttpServletResponse response, final ModelMap modelMap) throws Exception {
        // Removes only the "user" attribute that home checks, so later home requests forward to
        // login, while the session itself stays valid.
        request.getSession().removeAttribute("user");
        return null;
    }

    /**
     * 登出提示
     *
     * @param request
     * @param response
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/timeout")
    public String timeout(final HttpServletRequest request, final HttpServletResponse response, final ModelMap modelMap) throws Exception {
        return "global/timeout";
    }

    /**
     * 首页
     *
     * @param request
     * @param response
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/home")
    public String home(final HttpServletRequest request, final HttpServletResponse response, final ModelMap modelMap) throws Exception {
        final UserInfoVo userInfoVo = (UserInfoVo) request.getSession().getAttribute("user");
        // A missing attribute means no login was recorded in this session or logout removed it, so
        // the request is handed to the login page instead of building the model.
        if (userInfoVo == null) {
            request.getRequestDispatcher("/user/login").forward(request, response);
            return null;
        }
        // The account id serves as the username here, matching LoginSuccessHandler, which loads
        // the session user by the same login name.
        final List<AuthorityVo> authorityVoList = userService.getUserAuthorityByUsername(userInfoVo.getAccountId());
        modelMap.put("authorityVoList", authorityVoList);

        TResourceExample example = new TResourceExample();
        // An example with no criteria selects every resource row, and each row is then converted
        // to a view object.
        List<TResourceDo> tResourceDoList = tResourceDao.selectByExample(example);
        List<TResourceVo> tResourceVoList = new ArrayList<>();
        for (TResourceDo tResourceDo : tResourceDoList) {
            tResourceVoList.add(ConvertBase.beanConvert(tResourceDo, TResourceVo.class));
        }
        modelMap.put("tResourceVoList", tResourceVoList);
        // 获取前5条日志
        SysLogVo vo = new SysLogVo();
        vo.setPageNum(1);
        vo.setPageSize(5);
        // PageHelper pages the next query run on this thread, so this call must stay directly
        // before getLogs; page 1 with size 5 yields at most five logs.
        PageHelper.startPage(1, 5);
        List<SysLogVo> logs = logService.getLogs(vo);
        modelMap.put("logs", logs);
        modelMap.put("name", userInfoVo.getName());
        return "index";
    }

    /**
     * 无权限提示
     *
     * @param request
     * @param response
     * @param modelMap
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/noAuth")
    public String noAuth(final HttpServletRequest request, final HttpServletResponse response, final ModelMap modelMap) throws Exception {
        return "global/noAuth";
    }
}
