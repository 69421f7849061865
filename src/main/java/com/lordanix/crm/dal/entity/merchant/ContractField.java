/*
 * Holds one contract filing row as an Integer key plus a string id and name. Each getter and
 * setter reads or writes its field directly with no checks, so nulls pass through unchanged.
 */
package com.lordanix.crm.dal.entity.merchant;

/**
 * Title  :合同归档信息(ContractFieldMapper 结果类型)
 */
public class ContractField {

    private Integer id;

    private String contractFiledId;

    private String contractFiledName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContractFiledId() {
        return contractFiledId;
    }

    public void setContractFiledId(String contractFiledId) {
        this.contractFiledId = contractFiledId;
    }

    public String getContractFiledName() {
        return contractFiledName;
    }

    public void setContractFiledName(String contractFiledName) {
        this.contractFiledName = contractFiledName;
    }
}
