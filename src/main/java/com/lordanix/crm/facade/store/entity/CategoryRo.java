/*
 * Serializable pair of category code and name as strings; the fixed serialVersionUID means that if
 * a field is added later, old serialized objects still load, leaving that field null.
 */
package com.lordanix.crm.facade.store.entity;

import java.io.Serializable;

/**
 * Title  :商品品类(编码、名称)
 */
public class CategoryRo implements Serializable {

  private static final long serialVersionUID = 7719204581735542286L;

  private String categoryId;//品类编码

  private String categoryDesc;//品类名称

  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public String getCategoryDesc() {
    return categoryDesc;
  }

  public void setCategoryDesc(String categoryDesc) {
    this.categoryDesc = categoryDesc;
  }
}
