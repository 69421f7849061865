/*
 * Mapper contract for system log rows: primary-key CRUD plus selectLogs, which takes a SysLogDo as
 * its filter and returns a list.
 */
package com.lordanix.crm.dal.mapper.log;

import com.lordanix.crm.dal.entity.log.SysLogDo;

import java.util.List;

public interface SysLogMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(SysLogDo log);

    int insertSelective(SysLogDo log);

    SysLogDo selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SysLogDo log);

    int updateByPrimaryKey(SysLogDo log);

    List<SysLogDo> selectLogs(SysLogDo log);
}
