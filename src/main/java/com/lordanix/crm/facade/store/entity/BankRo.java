/*
 * Serializable pair of bank code and name; the fixed serialVersionUID keeps older serialized forms
 * readable if fields are added, with the new fields read as null.
 */
package com.lordanix.crm.facade.store.entity;

import java.io.Serializable;

/**
 * Title  :银行信息(编码、名称)
 */
public class BankRo implements Serializable {

  private static final long serialVersionUID = 5302937472161409211L;

  private String code;//银行编码

  private String desc;//银行名称

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }
}
