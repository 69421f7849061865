/*
 * Encodes a non-negative number as a short code: it is written in base 36 and each digit is
 * swapped for the character at that digit's index in a fixed table. A static block builds the
 * reverse map from table characters back to base-36 digits.
 */
package com.lordanix.crm.biz.util;

import java.util.HashMap;
import java.util.Map;

public class CodeGenarator {

	/**
	 * 生成邀请码。 最大支持6个字符，每个36进制位映射为一个字符。
	 * 
	 * @param code
	 *            基值。
	 * @return 邀请码
	 */
	public static String generateCode(long code) {
		char[] arr = new char[6];
		int i = 0;
		// Digits '0'-'9' (48-57) give c-48 = 0-9 and letters 'a'-'z' (97-122) give c-87 = 10-35,
		// so 36 becomes "10" and uses table entries 1 then 0; values from 36^6 up need seven
		// digits and overflow arr.
		for (char c : Long.toString(code, 36).toCharArray())
			arr[i++] = inviteCodeTurn[c < 87 ? c - 48 : c - 87];
		return new String(arr, 0, i);
	}

	private static final char[] inviteCodeTurn = "OW2BEY01M3P5FVGNZH6AS7RIXJUK4LD9QC8T".toCharArray();
	private static final Map<Character, Character> inviteCodeMap = new HashMap<Character, Character>(64);

	static {
		// Runs after inviteCodeTurn is set, since that field is declared above this block; index
		// 12 maps back to 'c'.
		for (int i = 0; i < inviteCodeTurn.length; i++)
			inviteCodeMap.put(inviteCodeTurn[i], (char) (i < 10 ? '0' + i : 'a' + (i - 10)));
	}
}
