package com.lordanix.crm.biz.common;

/**
 * 文件类型
 */
public enum FileType {
	/**
	 * Constant names are lowercase, so name() and valueOf() use exactly these strings.
	 */
	image, //图片
	media, //视频
	file   //文件
}
