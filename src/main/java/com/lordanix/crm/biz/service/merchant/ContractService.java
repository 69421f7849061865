/*
 * Declares contract lookups by id, store or number, paged search, add and modify, linking a
 * contract type to a contract, and paged log records for a contract.
 */
package com.lordanix.crm.biz.service.merchant;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.program.AuditContractVo;
import com.lordanix.crm.dal.entity.merchant.Contract;

import java.util.List;

public interface ContractService {

    Contract getById(String id);

    List<Contract> getByStoreId(String storeId);

    List<AuditContractVo> getContractsByStoreId(String storeId);

    /**
     * Returns a raw Page, so its element type is not fixed by the signature.
     */
    Page getContracts(ContractVo contractVo);

    int addContract(ContractVo contractVo);

    int modifyContract(ContractVo contractVo);

    ContractVo getContract(String contractId);

    List<ContractVo> getContractsByNo(String number);

    /**
     * The type comes first and the contract id second.
     */
    int relatedContractType(String contractType,String contractId);

    Page<SysLogVo> getRecordsByContractId(ContractVo contractVo);
}
