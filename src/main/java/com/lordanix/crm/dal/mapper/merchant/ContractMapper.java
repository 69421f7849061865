package com.lordanix.crm.dal.mapper.merchant;

import com.lordanix.crm.dal.entity.merchant.Contract;
import com.lordanix.crm.dal.entity.workflow.AuditContract;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Each method binds by name to the mapped statement with the same id, so renaming a method breaks
 * the binding.
 */
public interface ContractMapper {
    /**
     * Returns null when no contract has this id; MyBatis throws if several rows match.
     */
    Contract selectById(String id);
    /**
     * Returns an empty list, not null, when the store has no contracts.
     */
    List<Contract> selectByStoreId(String storeId);

    /**
     * 获取合同列表
     * @param qContract
     * @return
     */
    List<Contract> getContracts(Contract qContract);

    /**
     * 获取合同对象
     * @param id 合同id
     * @return
     */
    Contract getContract(String id);


    /**
     * 添加合同
     * @param contract  合同对象
     * @return
     */
    int addContract(Contract contract);

    /**
     * 修改合同
     * @param contract
     * @return
     */
    int modifyContract(Contract contract);

    /**
     * 获取合同信息By合同编号
     * @param contractNo
     * @return
     */
    List<Contract> getContractsByNo(String contractNo);

    /**
     * 获取合同信息By合同编号
     * @param contractNo
     * @return
     */
    Contract getContractByNo(String contractNo);


    /**
     * 更改合同类型
     * @param contractType
     * @param contractId
     * @return
     */
    int modifyContractType(@Param("contractType") String contractType, @Param("contractId") String contractId);


    /**
     * 根据storeId查找合同
     * @param storeId
     * @return
     */
    Contract queryContractByStoreId(String storeId);

    /**
     * 获取子合同
     * @param parentId
     * @return
     */
    List<Contract> getContractsByParentId(String parentId);

    /**
     * 获取门店所配置的合同列表
     * @param storeId   门店id
     * @return
     */
    List<AuditContract> getContractsByStoreId(String storeId);

}
