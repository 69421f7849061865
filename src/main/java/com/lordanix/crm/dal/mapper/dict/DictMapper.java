/*
 * Mapper contract for dictionary entries, found by Integer id, by code, by context code, by type,
 * or as children of a parent code.
 */
package com.lordanix.crm.dal.mapper.dict;

import com.lordanix.crm.dal.entity.dict.DictDo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DictMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(DictDo dict);

    DictDo selectByPrimaryKey(Integer id);
    /**根据code获取dict
     * */
    DictDo getDictByCode(String code);

    int updateByPrimaryKeySelective(DictDo dict);
    /**
     * 根据type查询字典
     * */
    List<DictDo> selectByType(String type);

    List<DictDo> selectChildDicts(String pCode);

    List<DictDo> selectDicts(@Param("dataType") String dataType, @Param("parentCode") String parentCode);

    DictDo getDictByContextCode(@Param("contextCode") String contextCode);
}
