/*
 * Empty class in the interceptor package that declares no members or annotations.
 */
package com.lordanix.crm.biz.interceptor;

public class FacadeLogAsprct {
}
