/*
 * Thin Spring component that hands system log entities to the MyBatis SysLogMapper for inserting
 * and querying, and adds no logic of its own.
 */
package com.lordanix.crm.dal.dao.log;

import com.lordanix.crm.dal.entity.log.SysLogDo;
import com.lordanix.crm.dal.mapper.log.SysLogMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogDao {

    @Autowired
    private SysLogMapper mapper;

    public int insertLog(SysLogDo sysLogDo) {
        return mapper.insert(sysLogDo);
    }

    public List<SysLogDo> selectLogs(SysLogDo sysLogDo) {
        return mapper.selectLogs(sysLogDo);
    }
}
