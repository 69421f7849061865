/*
 * Spring component that forwards store safety records to StoreSafetyMapper for insert, update and
 * lookup by store id, with no logic of its own. Write methods return the mapper's int result
 * unchanged.
 */
package com.lordanix.crm.dal.dao.merchant;

import com.lordanix.crm.dal.entity.merchant.StoreSafety;
import com.lordanix.crm.dal.mapper.merchant.StoreSafetyMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StoreSafetyDao {

    @Autowired
    StoreSafetyMapper mapper;

    public int insert(StoreSafety storeSafety) {
        return mapper.insert(storeSafety);
    }

    public int update(StoreSafety storeSafety) {
        return mapper.update(storeSafety);
    }

    public List<StoreSafety> selectByStoreId(String storeId) {
        return mapper.selectByStoreId(storeId);
    }
}
