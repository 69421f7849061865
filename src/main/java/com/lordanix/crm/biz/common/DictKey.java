/*
 * Holds the application's code tables in memory. A static initializer fills one shared multimap
 * with code/description entries when the class loads, keyed by table name. The static lookups read
 * from that multimap: getByType lists a table's entries in insertion order, and getByTypeAndValue
 * scans that list to turn a code into its description. Product categories form two levels, and
 * each second-level entry's parentId names a first-level code.
 */
package com.lordanix.crm.biz.common;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Iterator;

/**
 * Title  :字典
 */
public class DictKey {

	/**
	 * Maps a table name to its entries. ArrayListMultimap keeps duplicates and per-key insertion
	 * order. The field is public and non-final, so any code can add to it or replace it.
	 */
	public static ArrayListMultimap<String, DictKey> DATA_LIST = ArrayListMultimap.create();

	private String code;
	private String desc;
	private String parentId;

	/**
	 * Hands back the shared multimap itself, not a copy, so changes made through the result reach
	 * every later lookup.
	 */
	public static Multimap<String, DictKey> getAll() {
		return DATA_LIST;
	}

	/**
	 * Guava's get never returns null: an unknown type name yields an empty collection, and that
	 * collection is a live view into DATA_LIST.
	 */
	public static Collection<DictKey> getByType(String typeName) {
		return DATA_LIST.get(typeName);
	}

	/**
	 * Scans the table in order and returns the description of the first entry whose code equals
	 * value as a string. It returns null when the type is unknown or nothing matches. Codes are
	 * compared exactly, so ("AUDIT_REASON", "05") gives 信息录入错误 while "5" gives null. A null value
	 * also gives null, since equals(null) is false.
	 */
	public static String getByTypeAndValue(String typeName, String value) {
		Iterator<DictKey> dictKeys = getByType(typeName).iterator();
		while (dictKeys.hasNext()) {
			DictKey dictKey = dictKeys.next();
			// Every entry scanned here needs a non-null code, because getCode() is called on each
			// one.
			if (dictKey.getCode().equals(value)) {
				return dictKey.getDesc();
			}
		}
		return null;
	}


	/**
	 * The no-arg form leaves code, desc and parentId null, to be filled through the setters.
	 */
	public DictKey() {

	}

	/**
	 * Flat-table entry: parentId stays null.
	 */
	public DictKey(String code, String desc) {
		super();
		this.code = code;
		this.desc = desc;
	}


	/**
	 * Hierarchical entry: parentId holds the code of the entry one level up, as used by the
	 * product type tables below.
	 */
	public DictKey(String code, String desc, String parentId) {
		this(code, desc);
		this.parentId = parentId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}


	static {
		/* 主营业务 MAIN_BIZ */
		DATA_LIST.put("MAIN_BIZ", new DictKey("1", "汽车美容"));
		// Within each type, getByType returns entries in the order they are put here, so these
		// lines also set the order of each list.
		DATA_LIST.put("MAIN_BIZ", new DictKey("2", "轮胎服务"));
		DATA_LIST.put("MAIN_BIZ", new DictKey("3", "汽车保养"));

		/* 支付方式 PAY_WAY */
		DATA_LIST.put("PAY_WAY", new DictKey("1", "银行卡"));
		DATA_LIST.put("PAY_WAY", new DictKey("2", "支付宝"));

		/* 商户级别M_LEVEL */
		DATA_LIST.put("M_LEVEL", new DictKey("1", "普通商户"));
		DATA_LIST.put("M_LEVEL", new DictKey("2", "优质商户"));

		/* 签约渠道 M_CHANNEL */
		DATA_LIST.put("M_CHANNEL", new DictKey("27", "客户介绍"));
		DATA_LIST.put("M_CHANNEL", new DictKey("28", "主动联系"));
		// Order is kept, not sorted: M_CHANNEL iterates as 27, 28, 26, 0.
		DATA_LIST.put("M_CHANNEL", new DictKey("26", "网络推广"));
		DATA_LIST.put("M_CHANNEL", new DictKey("0", "主动签约"));

		/* 证件类型 ID_TYPE */
		DATA_LIST.put("ID_TYPE", new DictKey("1531", "身份证"));
		DATA_LIST.put("ID_TYPE", new DictKey("1532", "驾驶证"));

		/*一级商品类型*/
		DATA_LIST.put("PRODUCT_FIR_TYPE", new DictKey("1", "汽车美容", "0"));
		// First-level product types use parentId "0" as their root marker. Their codes mix short
		// forms such as "1" with padded forms such as "0400".
		DATA_LIST.put("PRODUCT_FIR_TYPE", new DictKey("2", "轮胎服务", "0"));
		DATA_LIST.put("PRODUCT_FIR_TYPE", new DictKey("3", "保养服务", "0"));
		DATA_LIST.put("PRODUCT_FIR_TYPE", new DictKey("0400", "汽车改装", "0"));
		DATA_LIST.put("PRODUCT_FIR_TYPE", new DictKey("0500", "道路救援", "0"));

		/*二级商品类型*/
		/*汽车美容*/
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0101", "全车打蜡", "1"));
		// Each PRODUCT_TYPE parentId must equal a PRODUCT_FIR_TYPE code exactly as a string. For
		// example, 0101 has parent "1", which is the first-level entry coded "1".
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0103", "全车封釉", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0104", "全车镀膜", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0105", "全车镀晶", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0107", "全车玻璃雨膜", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0108", "臭氧消毒", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0109", "蒸汽桑拿", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0110", "光触媒消毒", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0111", "内饰镀膜", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0112", "空调除臭", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0113", "发动机外部镀膜", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0114", "轮毂镀膜", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("4", "普通洗车-5座", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("5", "普通洗车-7座", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("6", "精细洗车-5座", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("7", "精细洗车-7座", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("9", "全车抛光", "1"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("10", "内饰清洗", "1"));

		/*轮胎服务*/
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0301", "充氮气", "2"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("13", "轮胎安装(普通)", "2"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("14", "轮胎安装(18寸以上)", "2"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("15", "轮胎安装(防爆胎)", "2"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("16", "四轮定位", "2"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("18", "轮胎换位", "2"));

		/*保养服务*/
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0201", "更换火花塞", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0202", "添加防冻液", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0203", "燃油系统养护", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0204", "刹车系统养护", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0205", "更换助力转向油", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0206", "更换自动变速箱油", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0207", "更换手动变速箱油", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0208", "更换电瓶", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0209", "更换减震器", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("12", "更换机油、机滤", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("19", "更换空气滤清器", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("20", "更换燃油滤清器（外置）", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("21", "更换燃油滤清器（内置）", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("22", "更换空调滤清器", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("50", "更换空调制冷剂", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("51", "更换PM2.5滤芯", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("52", "更换刹车油", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("53", "发动机内部清洗", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("54", "空调管路清洗", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("55", "节气门清洗", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("56", "更换雨刮片(2只)", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("57", "更换前刹车片(4片)", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("58", "更换后刹车片(4片)", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("59", "更换前刹车盘(2片)", "3"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("60", "更换后刹车盘(2片)", "3"));

		// These children point at "0400", which matches the padded first-level code; a parent of
		// "400" would match nothing.
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0401", "换轮毂", "0400"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0402", "胎压监测", "0400"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0403", "更换大灯灯泡", "0400"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0404", "行车记录仪", "0400"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0405", "导航", "0400"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0406", "座套坐垫", "0400"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0407", "儿童座椅", "0400"));

		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0501", "轮胎充气", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0502", "电瓶搭电", "0500"));
		// Descriptions may repeat across parents: 更换电瓶 appears under 0208 (parent 3) and 0503
		// (parent 0500). Both can exist because lookups go by code.
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0503", "更换电瓶", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0504", "更换电瓶(有自备电瓶)", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0505", "补胎(胶条补)", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0506", "补胎(蘑菇钉补)", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0507", "应急补胎", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0508", "更换备胎（有自备胎）", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0509", "更换备胎（无自备胎）", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0510", "拖车", "0500"));
		DATA_LIST.put("PRODUCT_TYPE", new DictKey("0511", "补胎(冷补)", "0500"));

		/*审核状态*/
		DATA_LIST.put("AUDIT_STATUS", new DictKey("1", "待提交"));
		DATA_LIST.put("AUDIT_STATUS", new DictKey("2", "待审批"));
		DATA_LIST.put("AUDIT_STATUS", new DictKey("3", "审批中"));
		DATA_LIST.put("AUDIT_STATUS", new DictKey("4", "审核通过"));
		DATA_LIST.put("AUDIT_STATUS", new DictKey("5", "审核不通过"));
		DATA_LIST.put("AUDIT_STATUS", new DictKey("6", "修改申请"));

		/*审核不通过原因*/
		DATA_LIST.put("AUDIT_REASON", new DictKey("05", "信息录入错误"));
		DATA_LIST.put("AUDIT_REASON", new DictKey("06", "合同错误"));
		DATA_LIST.put("AUDIT_REASON", new DictKey("07", "取消合作"));

		/*门店标签*/
		DATA_LIST.put("STORE_TAG", new DictKey("REPAIR_SHOP", "快修店"));
		// Store tags and service levels use symbolic codes rather than numbers; getByTypeAndValue
		// treats both kinds the same way.
		DATA_LIST.put("STORE_TAG", new DictKey("REPAIR_FACTORY", "维修厂"));
		DATA_LIST.put("STORE_TAG", new DictKey("S4_SHOP", "4S店"));

		/*服务级别*/
		DATA_LIST.put("SERVICE_LEVEL", new DictKey("NORMAL", "普通"));
		DATA_LIST.put("SERVICE_LEVEL", new DictKey("GOOD", "优质"));

		/*门店银行*/
		DATA_LIST.put("BANK_CODE", new DictKey("36", "建设银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("37", "工商银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("38", "中国银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("39", "农业银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("40", "招商银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("41", "交通银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("42", "邮政储蓄银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("43", "民生银行"));
		DATA_LIST.put("BANK_CODE", new DictKey("44", "其他银行"));




		/*合同类型*/
		DATA_LIST.put("CONTRACT_TYPE", new DictKey("21", "修改门店敏感信息协议"));


		// Code numbering here is shared with AUDIT_DATA_TYPE and AUDIT_PROCESS_KEY below. For the
		// same code, the part of this description before the first colon equals the
		// AUDIT_PROCESS_KEY description; code 3 gives editProductAudit in both.
		DATA_LIST.put("PROGRAM_TYPE", new DictKey("1", "addProductAudit:1:302510"));
		DATA_LIST.put("PROGRAM_TYPE", new DictKey("2", "addStoreAudit:1:302512"));
		DATA_LIST.put("PROGRAM_TYPE", new DictKey("3", "editProductAudit:1:302511"));
		DATA_LIST.put("PROGRAM_TYPE", new DictKey("4", "editStoreAudit:1:302513"));

		/*审核数据类型*/
		DATA_LIST.put("AUDIT_DATA_TYPE", new DictKey("1", "新增商品"));
		DATA_LIST.put("AUDIT_DATA_TYPE", new DictKey("2", "新增门店"));
		DATA_LIST.put("AUDIT_DATA_TYPE", new DictKey("3", "修改商品"));
		DATA_LIST.put("AUDIT_DATA_TYPE", new DictKey("4", "修改门店"));

		/*审核流程类型*/
		DATA_LIST.put("AUDIT_PROCESS_KEY", new DictKey("1", "addProductAudit"));
		DATA_LIST.put("AUDIT_PROCESS_KEY", new DictKey("2", "addStoreAudit"));
		DATA_LIST.put("AUDIT_PROCESS_KEY", new DictKey("3", "editProductAudit"));
		DATA_LIST.put("AUDIT_PROCESS_KEY", new DictKey("4", "editStoreAudit"));


	}
}
