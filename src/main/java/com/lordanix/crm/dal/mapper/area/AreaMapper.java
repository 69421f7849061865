/*
 * Mapper contract for Area rows keyed by an Integer id, offering single-row insert, select, update
 * and delete; write methods return an int count.
 */
package com.lordanix.crm.dal.mapper.area;

import com.lordanix.crm.dal.entity.area.Area;

public interface AreaMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(Area record);

    int insertSelective(Area record);

    Area selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(Area record);

    int updateByPrimaryKey(Area record);
}
