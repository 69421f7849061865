/*
 * Runtime-retained marker for classes or methods, carrying target, action and query descriptors as
 * strings that all default to empty.
 */
package com.lordanix.crm.biz.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 日志标识
 */
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Log {
	String target() default "";

	String targetName() default "";

	String action() default "";

	String actionName() default "";

	String queryMethod() default "";

	String queryParam() default "";
}
