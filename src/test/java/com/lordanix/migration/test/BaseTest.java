/*
 * Runs subclasses under Spring's JUnit 4 runner with the classpath context
 * conf/spring-context.xml, which fills their injected fields.
 */
package com.lordanix.migration.test;

import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(
		SpringJUnit4ClassRunner.class)
@ContextConfiguration(
		locations = {"classpath:conf/spring-context.xml"
})
public class BaseTest {

}
