/*
 * Holds a named counter's current value and its step as Integers, so both can be null until set.
 * The holder never adds increment to currentValue itself; it only carries the two numbers.
 */
package com.lordanix.crm.dal.entity.user;

/**
 * Title  :序列表,主键为name
 */
public class SequenceDo {

	/** 序列名 */
	private String name;

	/** 当前值 */
	private Integer currentValue;

	/** 步长 */
	private Integer increment;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(Integer currentValue) {
		this.currentValue = currentValue;
	}

	public Integer getIncrement() {
		return increment;
	}

	public void setIncrement(Integer increment) {
		this.increment = increment;
	}
}
