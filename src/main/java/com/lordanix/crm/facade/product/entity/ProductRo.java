/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.lordanix.crm.facade.product.entity;

public class ProductRo {
}
