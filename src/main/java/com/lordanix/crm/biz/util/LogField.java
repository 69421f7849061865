/*
 * Runtime-retained marker for fields, with an optional display name defaulting to empty.
 */
package com.lordanix.crm.biz.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 日志记录字段标识
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogField {
	String name() default "";
}
