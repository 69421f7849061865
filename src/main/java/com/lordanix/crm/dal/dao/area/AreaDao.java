/*
 * Fetches one Area by its integer primary key through the injected AreaMapper.
 */
package com.lordanix.crm.dal.dao.area;

import com.lordanix.crm.dal.entity.area.Area;
import com.lordanix.crm.dal.mapper.area.AreaMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AreaDao {
	@Autowired
	private AreaMapper mapper;
	
	public Area getById(Integer id){
		return mapper.selectByPrimaryKey(id);
	}
}
