/*
 * Serializable code and description pair for dictionary items; its fields match BankRo's names and
 * types, but the two classes are separate types.
 */
package com.lordanix.crm.facade.store.entity;

import java.io.Serializable;

/**
 * Title  :编码及描述(省市等字典项)
 */
public class CodeDescRo implements Serializable {

  private static final long serialVersionUID = -2417869035164437090L;

  private String code;//编码

  private String desc;//描述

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
