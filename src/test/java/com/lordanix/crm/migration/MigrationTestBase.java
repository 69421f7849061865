package com.lordanix.crm.migration;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lordanix.crm.ContextTestBase;

/**
 * Shared steps of the migration tests: admin is the current user (the aspects read it), and the
 * rows are checked in the CRM database ({@link #crm}) and in the legacy Q database ({@link #q}).
 */
public abstract class MigrationTestBase extends ContextTestBase {

	@Resource(name = "dataSource")
	private DataSource dataSource;

	@Resource(name = "qDataSource")
	private DataSource qDataSource;

	protected JdbcTemplate crm;

	protected JdbcTemplate q;

	@Before
	public void actAsAdmin() {
		crm = new JdbcTemplate(dataSource);
		q = new JdbcTemplate(qDataSource);
		actAs("admin");
	}

	/** Current value of a t_sequence counter. */
	protected int seq(String name) {
		return crm.queryForObject("select CURRENT_VALUE from t_sequence where NAME = ?", Integer.class, name);
	}

	/** A free id a little above the sequence, so that the test sees the aspect move the sequence to it. */
	protected int nextId(String sequence) {
		return seq(sequence) + 5;
	}

	protected int qCount(String table, Object pkid) {
		return q.queryForObject("select count(*) from " + table + " where pkid = ?", Integer.class, pkid);
	}

	protected <T> T qValue(String column, String table, Object pkid, Class<T> type) {
		return q.queryForObject("select " + column + " from " + table + " where pkid = ?", type, pkid);
	}
}
