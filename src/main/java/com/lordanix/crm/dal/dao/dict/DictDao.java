/*
 * Wraps DictMapper for dictionary records. Insert, selective update and delete by ID return the
 * mapper's int result, and the query methods pass their filters straight through. No method adds
 * checks of its own, so null arguments reach the mapper unchanged.
 */
package com.lordanix.crm.dal.dao.dict;

import com.lordanix.crm.dal.entity.dict.DictDo;
import com.lordanix.crm.dal.mapper.dict.DictMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("dictDao")
public class DictDao {

	@Autowired
	private DictMapper mapper;
	public int insertDict(DictDo dictDo){
		return mapper.insert(dictDo);
	}
	public int updateDict(DictDo dictDo){
		return mapper.updateByPrimaryKeySelective(dictDo);
	}
	public int deleteDict(Integer id){
		return mapper.deleteByPrimaryKey(id);
	}
	public List<DictDo> selectDicts(String dataType){
		return mapper.selectByType(dataType);
	}
	public List<DictDo> selectChildDict(String parentCode){
		return mapper.selectChildDicts(parentCode);
	}
	/**
	 * Overload that filters by both type and parent code, unlike the single-argument selectDicts.
	 */
	public List<DictDo> selectDicts(String dataType,String parentCode){
		return mapper.selectDicts(dataType, parentCode);
	}
	public DictDo getDictByContextCode(String contextCode){
		return mapper.getDictByContextCode(contextCode);
	}
	public DictDo getDictById(Integer id){
		return mapper.selectByPrimaryKey(id);
	}
	public DictDo getDictByCode(String contextCode){
		return mapper.getDictByCode(contextCode);
	}
}
