/*
 * Gives each subclass a Spring context built from springbeans-base.xml, so its @Autowired fields
 * are filled before each JUnit 4 test.
 */
package com.lordanix.crm.test;

import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations="classpath:springbeans-base.xml")
public class BaseTest {
	
}
