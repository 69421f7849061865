/*
 * Renders the system log list page. Both handlers bind the request into a SysLogVo filter and pass
 * it to LogService.getLogs. They then place the results and the filter back in the model for the
 * log/list_logs view.
 */
package com.lordanix.crm.biz.controller.log;

import com.lordanix.crm.biz.controller.BaseController;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.service.log.LogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/log")
public class LogController extends BaseController{
    
    @Autowired
    private LogService logService;

    @RequestMapping("/list")
    public String getLogs(SysLogVo vo,ModelMap map){
        List<SysLogVo> logs=logService.getLogs(vo);
        map.addAttribute("logs", logs);
        map.addAttribute("vo", vo);
        return "log/list_logs";
    }

    /**
     * Identical to /list except that it accepts only POST requests.
     */
    @RequestMapping(value="/query",method=RequestMethod.POST)
    public String queryLogs(SysLogVo vo,ModelMap map){
        List<SysLogVo> logs=logService.getLogs(vo);
        map.addAttribute("logs", logs);
        map.addAttribute("vo", vo);
        return "log/list_logs";
    }
}
