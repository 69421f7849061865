/*
 * Declares dictionary entry add, modify and remove, plus lookups by data type, parent code or
 * context code, and a code-to-description map of product categories.
 */
package com.lordanix.crm.biz.service.dict;

import com.lordanix.crm.biz.domain.dict.DictVo;

import java.util.List;
import java.util.Map;

public interface DictService {

    int addDict(DictVo dictVo);

    int modifyDict(DictVo dictVo);

    int removeDict(Integer id);

    List<DictVo> getDicts(String dataType);

    List<DictVo> getChildDict(String parentCode);

    /**
     * Overload that filters by both data type and parent code.
     */
    List<DictVo> getDicts(String dataType, String parentCode);

    DictVo getDictByContextCode(String contextCode);

    /**
     * 获取 产品分类 key 为 context_code, value 为 context_desc
     */
    Map<String, String> getProductCategoryCodeAndDescMap();
}
