/*
 * Spring-managed data access for contracts that forwards each call straight to the injected
 * ContractMapper. The one exception is getContract, which combines two mapper queries. It loads
 * one contract and then attaches the contracts returned by the parent-id query as its children, so
 * callers get a one-level tree from a single call.
 */
package com.lordanix.crm.dal.dao.merchant;

import com.lordanix.crm.dal.entity.merchant.Contract;
import com.lordanix.crm.dal.entity.workflow.AuditContract;
import com.lordanix.crm.dal.mapper.merchant.ContractMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ContractDao {

    @Autowired
    private ContractMapper mapper;

    public Contract selectById(String contractId) {
        return mapper.selectById(contractId);
    }

    public List<Contract> selectByStoreId(String storeId) {
        return mapper.selectByStoreId(storeId);
    }

    public List<AuditContract> getContractsByStoreId(String storeId) {
        return mapper.getContractsByStoreId(storeId);
    }

    public List<Contract> getContracts(Contract contract) {
        return mapper.getContracts(contract);
    }

    public int addContract(Contract contract) {
        return mapper.addContract(contract);
    }

    public int modifyContract(Contract contract) {
        return mapper.modifyContract(contract);
    }

    /**
     * Returns null when the mapper finds no row, so the children query runs only for an existing
     * contract. For example, id C1 with two rows under parent C1 yields C1 with a children list of
     * size two.
     */
    public Contract getContract(String contractId) {
        Contract contract = mapper.getContract(contractId);
        if (contract != null) {
            List<Contract> contractList = getContractsByParentId(contractId);
            contract.setChildren(contractList);
            return contract;
        } else
            return null;
    }

    public List<Contract> getContractsByNo(@Param("contractNo") String contractNo) {
        return mapper.getContractsByNo(contractNo);
    }

    public Contract getContractByNo(String contractNo) {
        return mapper.getContractByNo(contractNo);
    }

    public int modifyContractType(String contractType, String contractId) {
        return mapper.modifyContractType(contractType, contractId);
    }

    public List<Contract> getContractsByParentId(String parentId) {
        return mapper.getContractsByParentId(parentId);
    }
}
