/*
 * Declares adding a system log entry and a paged log query.
 */
package com.lordanix.crm.biz.service.log;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.domain.log.SysLogVo;

public interface LogService {
    int addLog(SysLogVo logVo);

    Page<SysLogVo> getLogs(SysLogVo logVo);
}
