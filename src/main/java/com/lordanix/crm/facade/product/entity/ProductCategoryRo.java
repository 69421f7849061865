/*
 * Serializable pairing of one CategoryRo with a list of CategoryRo values, returned in BatchResult
 * form by StoreFacade's category query.
 */
package com.lordanix.crm.facade.product.entity;

import com.lordanix.crm.facade.store.entity.CategoryRo;

import java.io.Serializable;
import java.util.List;

public class ProductCategoryRo implements Serializable{

  private static final long serialVersionUID = 83137746668198229L;

  /**
   * The single CategoryRo of the pair; nothing here keeps it consistent with the list.
   */
  private CategoryRo firstProductCategory;

  /**
   * A plain list reference that is stored and returned as is.
   */
  private List<CategoryRo> secondProductCategory;

  public CategoryRo getFirstProductCategory() {
    return firstProductCategory;
  }

  public void setFirstProductCategory(CategoryRo firstProductCategory) {
    this.firstProductCategory = firstProductCategory;
  }

  public List<CategoryRo> getSecondProductCategory() {
    return secondProductCategory;
  }

  public void setSecondProductCategory(List<CategoryRo> secondProductCategory) {
    this.secondProductCategory = secondProductCategory;
  }
}
