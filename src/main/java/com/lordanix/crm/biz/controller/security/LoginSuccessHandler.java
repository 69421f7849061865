/*
 * Runs after Spring Security authenticates a user. It prints the granted authorities and username
 * to standard output, loads that user's UserInfoVo by login name and stores it in the session
 * under "user", where the /sys/home page reads it. It then hands off to the parent class's
 * saved-request redirect.
 */
package com.lordanix.crm.biz.controller.security;

import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.UserService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;

/**
 * Description: 登录成功后处理
 */

public class LoginSuccessHandler extends SavedRequestAwareAuthenticationSuccessHandler {

    @Autowired
    private UserService userService;

    /**
     * The principal is cast to UserDetails, so an authentication whose principal is another type
     * fails with ClassCastException.
     */
    @Override
    public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication)
            throws IOException, ServletException {
        // 获取用户信息
        UserDetails userDetails = (UserDetails) authentication.getPrincipal();

        // 打印权限信息
        System.out.print("权限: ");
        for (GrantedAuthority ga : authentication.getAuthorities())
            System.out.print(ga.getAuthority() + "  ");
        System.out.println("--------------------用户" + userDetails.getUsername() + " 登录---------------------");

        // 放入session中
        UserInfoVo userInfoVo = userService.getByAccountId(userDetails.getUsername());
        // Set before delegating, so the attribute already exists when the redirect sent by the
        // parent class is followed.
        request.getSession().setAttribute("user", userInfoVo);

        super.onAuthenticationSuccess(request, response, authentication);
    }

}
