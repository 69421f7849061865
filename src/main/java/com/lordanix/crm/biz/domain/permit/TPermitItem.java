/*
 * Empty class in the permit domain package that declares no fields, methods or annotations.
 */
package com.lordanix.crm.biz.domain.permit;

public class TPermitItem {
}
