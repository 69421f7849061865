/*
 * Stores log VOs through LogDao and reads them back as a page limited by the caller's
 * data-authority clause. getLogs writes the authority string, and possibly the myself flag, onto
 * the VO passed in, so the caller's object is changed.
 */
package com.lordanix.crm.biz.service.log.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.dal.dao.log.LogDao;
import com.lordanix.crm.dal.entity.log.SysLogDo;
import com.lordanix.crm.dal.entity.user.UserEnum;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LogServiceImpl implements LogService {

    @Autowired
    private LogDao dao;
    @Autowired
    private TDeptService tDeptService;

    @Override
    public int addLog(SysLogVo logVo) {
        SysLogDo sysLogDo = ConvertBase.beanConvert(logVo, SysLogDo.class);
        return dao.insertLog(sysLogDo);
    }

    @Override
    public Page<SysLogVo> getLogs(SysLogVo logVo) {
        String authority = tDeptService.getDataAuthStr("t_user_info.DOMINATION_DEPTS", "t_sys_log.create_user", UserEnum.AccountId);
        logVo.setAuthority(authority);
        //当登陆用户为最高权限 则查询全部用户的日志 和其本人的日志
        if (authority.indexOf("and 1=1") > -1) {
            logVo.setMyself(true);
        }

        SysLogDo logDo = ConvertBase.beanConvert(logVo, SysLogDo.class);
        // startPage and orderBy apply to the next query run on this thread, so the conversion is
        // done first and selectLogs follows them directly.
        Page page = PageHelper.startPage(logVo.getPageNum(), logVo.getPageSize());
        PageHelper.orderBy("t_sys_log.UPDATE_TIME  DESC");
        List<SysLogDo> logs = dao.selectLogs(logDo);
        List<SysLogVo> vos = ConvertBase.batchBeanConvert(logs, SysLogVo.class);
        // Clearing and refilling swaps the DO rows for VOs, while the Page keeps the totals
        // PageHelper recorded.
        page.clear();
        page.addAll(vos);

        // The returned Page is the one PageHelper filled while selectLogs ran, now holding the VOs.
        return page;
    }
}
