/*
 * Spring MVC interceptor that decides per request whether the handler may run, keyed on the
 * servlet path. Paths under /sys/ and /user/login pass straight through. For any other path, the
 * principal is read from the Spring Security context and the set of protected paths is loaded from
 * the permission service. Only paths in that set require an authority string equal to the path. A
 * missing user or any exception forwards to /user/login, and a missing authority forwards to
 * /sys/noAuth.
 */
package com.lordanix.crm.interceptor;

import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.domain.permit.TResourceVo;
import com.lordanix.crm.biz.service.permit.TRoleInfoAndRolePermitService;
import com.lordanix.crm.biz.service.user.UserService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class AuthInterceptor extends HandlerInterceptorAdapter {

    @Autowired
    UserService userService;

    @Autowired
    TRoleInfoAndRolePermitService tRoleInfoAndRolePermitService;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        String servletPath = request.getServletPath();
        // /user/login and /sys/ must be exempt, because every forward below targets one of them.
        // Re-checking them would send a forward back into this same check.
        if (servletPath.startsWith("/sys/") || servletPath.equals("/user/login")) {
            return super.preHandle(request, response, handler);
        } else {
            //进行权限的判断
            List<String> authoritieList = new ArrayList<>();
            try {
                // With no authentication the context returns null, and the chained call throws. A
                // principal that is not a UserDetails fails the cast. The catch below routes both
                // cases to login.
                UserDetails userDetails = (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
                // A username that is null, empty or only blanks counts as not logged in.
                if (StringUtils.trimToNull(userDetails.getUsername()) == null) {
                    request.getRequestDispatcher("/user/login").forward(request, response);
                    return false;
                } else {

                    List<String> needCheckAuthPathArray = new ArrayList<>();

                    // The protected-path list is fetched again on every request; nothing is cached
                    // here.
                    BatchResult<TResourceVo> tResourceVoResult = tRoleInfoAndRolePermitService.selectAllResourcePath();
                    // If the service reports failure, the list stays empty, so the containment
                    // test below lets the path through.
                    if (tResourceVoResult.isSuccess()) {
                        List<TResourceVo> needCheckAuthPathList = tResourceVoResult.getData();
                        for (TResourceVo tResourceVo : needCheckAuthPathList) {
                            needCheckAuthPathArray.add(tResourceVo.getPath());
                        }
                    }

                    // Exact string match on the servlet path. If only /a is listed, /a/ or /a/b is
                    // not protected and proceeds without any authority check.
                    if (!needCheckAuthPathArray.contains(servletPath)) {
                        return super.preHandle(request, response, handler);
                    } else {
                        // Authorities are compared as path strings. Blank ones are dropped before
                        // the exact-path lookup.
                        for (GrantedAuthority authoritie : userDetails.getAuthorities()) {
                            if (StringUtils.trimToNull(authoritie.getAuthority()) != null) {
                                authoritieList.add(authoritie.getAuthority());
                            }
                        }

                        if (!authoritieList.contains(servletPath)) {
                            request.getRequestDispatcher("/sys/noAuth").forward(request, response);
                            return false;
                        } else {
                            return super.preHandle(request, response, handler);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the checks above ends here, including a failed service call or
                // a failed forward, and the request stops with a login forward.
                request.getRequestDispatcher("/user/login").forward(request, response);
                return false;
            }
        }
    }
}
