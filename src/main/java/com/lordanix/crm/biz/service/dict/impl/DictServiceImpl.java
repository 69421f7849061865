/*
 * Dictionary service that maps VOs to DOs with ConvertBase, runs each operation through DictDao,
 * and maps results back to VOs. Writes return the DAO's int result unchanged.
 * getProductCategoryCodeAndDescMap builds on getDicts and adds no query of its own.
 */
package com.lordanix.crm.biz.service.dict.impl;

import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.dal.dao.dict.DictDao;
import com.lordanix.crm.dal.entity.dict.DictDo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictServiceImpl implements DictService {

    @Autowired
    private DictDao dictDao;

    @Override
    public int addDict(DictVo dictVo) {
        // The VO is copied into a DictDo because DictDao works only with entity objects.
        DictDo dictDo = ConvertBase.beanConvert(dictVo, DictDo.class);
        return dictDao.insertDict(dictDo);
    }

    @Override
    public int modifyDict(DictVo dictVo) {
        DictDo dictDo = ConvertBase.beanConvert(dictVo, DictDo.class);
        return dictDao.updateDict(dictDo);
    }

    @Override
    public int removeDict(Integer id) {
        return dictDao.deleteDict(id);
    }

    @Override
    public List<DictVo> getDicts(String dataType) {
        List<DictDo> dictDos = dictDao.selectDicts(dataType);
        return ConvertBase.batchBeanConvert(dictDos, DictVo.class);
    }

    @Override
    public List<DictVo> getChildDict(String parentCode) {
        List<DictDo> dictDos = dictDao.selectChildDict(parentCode);
        return ConvertBase.batchBeanConvert(dictDos, DictVo.class);
    }

    @Override
    public  List<DictVo> getDicts(String dataType, String parentCode){
        List<DictDo> dictDos = dictDao.selectDicts(dataType, parentCode);
        return ConvertBase.batchBeanConvert(dictDos, DictVo.class);
    }

    @Override
    public DictVo getDictByContextCode(String contextCode) {
        DictDo dictDo = dictDao.getDictByContextCode(contextCode);
        return ConvertBase.beanConvert(dictDo, DictVo.class);
    }

    @Override
    public Map<String, String> getProductCategoryCodeAndDescMap() {
        // The fixed data type "PRODUCT_CATEGORY" selects the product category entries.
        List<DictVo> dictVos = getDicts("PRODUCT_CATEGORY");
        Map<String, String> productCategoryMap = new HashMap<>();
        // HashMap put overwrites, so if two entries share a context code, the later one's
        // description wins. An empty list gives an empty map.
        for (DictVo dictVo : dictVos) {
            productCategoryMap.put(dictVo.getContextCode(), dictVo.getContextDesc());
        }
        return productCategoryMap;
    }
}
