package com.lordanix.crm;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.annotation.Resource;
import javax.servlet.Filter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Base of the suite's tests: the web application's two contexts on the test databases
 * (db.url / qdb.url from the Surefire configuration), dropped once per run before the context
 * loads, so that the schema and seed rows are applied afresh.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
		@ContextConfiguration(locations = "classpath:springbeans-base.xml"),
		@ContextConfiguration(locations = "classpath:spring-mvc.xml") })
public abstract class ContextTestBase {

	static {
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
				Statement statement = connection.createStatement()) {
			for (String url : new String[] { System.getProperty("db.url"), System.getProperty("qdb.url") }) {
				String name = url.replaceAll("^.*:\\d+/([^?]+).*$", "$1");
				statement.execute("DROP DATABASE IF EXISTS `" + name + "`");
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot recreate the test databases", e);
		}
	}

	@Autowired
	protected WebApplicationContext wac;

	@Resource(name = "springSecurityFilterChain")
	private Filter springSecurityFilterChain;

	@Resource(name = "userDetailsService")
	private UserDetailsService userDetailsService;

	/**
	 * MockMvc through the real security filter chain and AuthInterceptor. As in the container,
	 * where the DispatcherServlet is mapped to "/", the servlet path is the whole path, which
	 * AuthInterceptor compares with the resource paths.
	 */
	protected MockMvc mvc() {
		return MockMvcBuilders.webAppContextSetup(wac).addFilters(springSecurityFilterChain)
				.defaultRequest(get("/").with(request -> {
					request.setServletPath(request.getRequestURI());
					request.setPathInfo(null);
					return request;
				})).build();
	}

	/** Signs in through the login form, as a browser does; the session carries the login. */
	protected MockHttpSession login(String account, String password) throws Exception {
		return (MockHttpSession) mvc().perform(post("/login").param("username", account).param("password", password))
				.andExpect(redirectedUrl("/sys/home")).andReturn().getRequest().getSession();
	}

	/** For calls made straight to the services: the given account is the current user. */
	protected void actAs(String account) {
		UserDetails user = userDetailsService.loadUserByUsername(account);
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
	}

	@After
	public void signOut() {
		SecurityContextHolder.clearContext();
	}
}
