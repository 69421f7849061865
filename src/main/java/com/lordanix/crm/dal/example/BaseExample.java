/*
 * Base for query-condition builders, keeping a list of Criteria branches plus ordering and
 * distinct settings, with each subclass supplying newCriteria to create its own Criteria type.
 * Each Criteria gathers Criterion entries through addCriterion, which marks each entry as carrying
 * no value, one value or a list.
 */
package com.lordanix.crm.dal.example;

import java.util.ArrayList;
import java.util.List;

/**
 * Title  :查询条件基类(MyBatis-Generator 形式):oredCriteria 之间为 or,每个 Criteria 内为 and
 */
public abstract class BaseExample<C extends BaseExample.BaseCriteria> {

	protected String orderByClause;

	protected boolean distinct;

	protected List<C> oredCriteria = new ArrayList<C>();

	public String getOrderByClause() {
		return orderByClause;
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}

	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public List<C> getOredCriteria() {
		return oredCriteria;
	}

	/**
	 * Always appends a fresh branch, so createCriteria().andA(..) followed by or().andB(..) leaves
	 * two branches, read as (A) or (B).
	 */
	public C or() {
		C criteria = newCriteria();
		oredCriteria.add(criteria);
		return criteria;
	}

	/** 第一次调用时加入oredCriteria,之后返回的新条件不会加入 */
	public C createCriteria() {
		C criteria = newCriteria();
		if (oredCriteria.size() == 0) {
			oredCriteria.add(criteria);
		}
		return criteria;
	}

	/**
	 * Resets all three settings, so a reused example starts with no branches, no ordering and
	 * distinct off.
	 */
	public void clear() {
		oredCriteria.clear();
		orderByClause = null;
		distinct = false;
	}

	protected abstract C newCriteria();

	public static class BaseCriteria {

		protected List<Criterion> criteria = new ArrayList<Criterion>();

		/**
		 * A branch with no conditions reports false, for example one taken from or() but never
		 * filled.
		 */
		public boolean isValid() {
			return criteria.size() > 0;
		}

		public List<Criterion> getAllCriteria() {
			return criteria;
		}

		public List<Criterion> getCriteria() {
			return criteria;
		}

		protected void addCriterion(String condition) {
			criteria.add(new Criterion(condition, null));
		}

		protected void addCriterion(String condition, Object value, String property) {
			// Null is rejected with the property in the message, so andCodeEqualTo(null) throws
			// "Value for code cannot be null", and noValue arises only from the one-argument form.
			if (value == null) {
				throw new RuntimeException("Value for " + property + " cannot be null");
			}
			criteria.add(new Criterion(condition, value));
		}
	}

	public static class Criterion {

		private String condition;

		private Object value;

		private Object secondValue;

		private boolean noValue;

		private boolean singleValue;

		private boolean betweenValue;

		private boolean listValue;

		private String typeHandler;

		public String getCondition() {
			return condition;
		}

		public Object getValue() {
			return value;
		}

		public Object getSecondValue() {
			return secondValue;
		}

		public boolean isNoValue() {
			return noValue;
		}

		public boolean isSingleValue() {
			return singleValue;
		}

		public boolean isBetweenValue() {
			return betweenValue;
		}

		public boolean isListValue() {
			return listValue;
		}

		public String getTypeHandler() {
			return typeHandler;
		}

		protected Criterion(String condition, Object value) {
			this.condition = condition;
			this.value = value;
			// Flags follow the value's runtime type: null gives noValue, any List gives listValue
			// (as andCodeIn passes), and anything else, a Set included, gives singleValue.
			if (value == null) {
				this.noValue = true;
			} else if (value instanceof List<?>) {
				this.listValue = true;
			} else {
				this.singleValue = true;
			}
		}
	}
}
