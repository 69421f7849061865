/*
 * Maps each sales position to a display name and a numeric code held as a String, and converts
 * between the two by scanning values() in declaration order.
 */
package com.lordanix.crm.dal.entity.permit;

public enum PositionEnum {
	
	/** 总监 **/
	ZONGJIAN("总监", "29"),
	/** 大区经理 **/
	DAQUJINGLI("大区经理", "30"),
	/** 区域经理 **/
	QUYUJINGLI("区域经理", "31"),
	/** 销售 **/
	XIAOSHOU("销售", "32"),	
	/** 销售助理 **/
	XIAOSHOUZHULI("销售助理", "33");
	
	private String positionName;
	private String positionValue;
	
	private PositionEnum(String positionName, String positionValue) {
		this.positionName = positionName;
		this.positionValue = positionValue;
	}
	
	/**
	 * Returns null when no constant has the given code, including for a null argument, since
	 * equals on a non-null value is false for null.
	 */
	public static String getPositionName(String positionValue){
		for(PositionEnum pe : values()){
			if(pe.getPositionValue().equals(positionValue)){
				return pe.getPositionName();
			}
		}
		return null;
	}

	public static String getPositionValue(String postionName){
		for(PositionEnum pe : values()){
			if(pe.getPositionName().equals(postionName)){
				return pe.getPositionValue();
			}
		}
		return null;
	}

	public String getPositionName() {
		return positionName;
	}

	private void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getPositionValue() {
		return positionValue;
	}
	
	/**
	 * Integer.valueOf parses the stored code, so XIAOSHOU gives 32, which is then unboxed to an
	 * int.
	 */
	public int getPositionValueIntValue() {
		return Integer.valueOf(this.positionValue);
	}

	private void setPositionValue(String positionValue) {
		this.positionValue = positionValue;
	}
	
}
