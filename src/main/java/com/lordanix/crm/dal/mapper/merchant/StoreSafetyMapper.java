/*
 * Reads store safety records by integer id or by store id, and inserts or updates them.
 */
package com.lordanix.crm.dal.mapper.merchant;

import com.lordanix.crm.dal.entity.merchant.StoreSafety;

import java.util.List;

public interface StoreSafetyMapper {
    StoreSafety selectById(Integer id);

    int insert(StoreSafety storeSafety);
    int update(StoreSafety storeSafety);

    List<StoreSafety> selectByStoreId(String storeId);
}
