/*
 * Declares a lookup of one contract field by its integer id.
 */
package com.lordanix.crm.dal.mapper.merchant;

import com.lordanix.crm.dal.entity.merchant.ContractField;

public interface ContractFieldMapper {
    ContractField selectById(Integer id);
}
