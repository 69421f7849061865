/*
 * Shared constants and static helpers for permission, department and position handling. The
 * constants cover result and action labels, "00"/"01" status codes, department depth levels and
 * position dictionary ids. The helpers pad numbers, dump request and model data to standard
 * output, convert between arrays and comma strings, compute department depth from code length and
 * walk the position chain upward.
 */
package com.lordanix.crm.biz.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.ui.ModelMap;
import org.springframework.util.StringUtils;

public class PermitUtil {
    /**
     * 成功
     */
    public static final String SUCCESS = "成功";
    /**
     * 失败
     */
    public static final String FAIL = "失败";
    /**
     * 创建
     */
    public static final String CREATE = "创建";
    /**
     * 修改
     */
    public static final String UPDATE = "修改";
    /**
     * 删除
     */
    public static final String DELETE = "删除";
    /**
     * 查询
     */
    public static final String QUERY = "查询";

    /**
     * 角色不可用
     */
    public static final String TROLE_INFO_ROLE_STATUS_OFF = "00";
    /**
     * 角色可用
     */
    public static final String TROLE_INFO_ROLE_STATUS_ON = "01";
    /**
     * 权限不可用
     */
    public static final String TPERMIT_PERMIT_STATUS_OFF = "00";
    /**
     * 权限可用
     */
    public static final String TPERMIT_PERMIT_STATUS_ON = "01";
    /**
     * 资源可用
     */
    public static final String TRESOURCE_RESOURCE_STATUS = "01";

    /**
     * 显示
     */
    public static final Byte TPERMIT_PERMIT_TYPE_AUTHORIZEPERMITS_SHOW = 0;

    /**
     * 角色可用
     */
    public static final String TROLEINFO_ROLESTATUS_ON = "01";

    /**
     * 部门层级 部门
     */
    public static final int DEPT_LEVEL_BUMEN = 2;
    /**
     * 部门层级 大区
     */
    public static final int DEPT_LEVEL_DAQU = 3;
    /**
     * 部门层级 省份
     */
    public static final int DEPT_LEVEL_SHENGFEN = 4;
    /**
     * 部门层级 城市 为最低层级
     */
    public static final int DEPT_LEVEL_CHENGSHI = 5;

    /*
     * 员工职位
     */
    /**
     * 职位 总监
     */
    public static final int DICT_POSITION_ZONGJIAN = 29;
    /**
     * 职位 大区经理
     */
    public static final int DICT_POSITION_DAQUJINGLI = 30;
    /**
     * 职位 区域经理
     */
    public static final int DICT_POSITION_QUYUJINGLI = 31;
    /**
     * 职位 销售助理
     */
    public static final int DICT_POSITION_XIAOSHOUZULI = 33;
    /**
     * 职位 销售
     */
    public static final int DICT_POSITION_XIAOSHOU = 32;

    /**
     * 将过短长度的字符前面补齐0，补齐到minLength位
     *
     * @param currentValue
     * @param minLength
     * @return
     */
    public static String preZerotoMinLenth(String currentValue, int minLength) {
        // A null currentValue throws here; ("7", 3) gives "007", and values already minLength or
        // longer come back unchanged.
        int currentLength = currentValue.length();
        StringBuffer result = new StringBuffer("");

        if (currentLength < minLength) {
            int preZeroCount = minLength - currentLength;
            for (int i = 0; i < preZeroCount; i++) {
                result.append("0");
            }
        }
        result.append(currentValue);
        return result.toString();
    }

    /**
     * Prints each parameter name with only its first value, since getParameter drops extra values.
     */
    public static void sysoutRequest(HttpServletRequest request) {
        Enumeration<String> paraNames = request.getParameterNames();
        for (Enumeration<String> e = paraNames; e.hasMoreElements(); ) {
            String thisName = e.nextElement().toString();
            String thisValue = request.getParameter(thisName);
            System.out.println(thisName + "--------------" + thisValue);

        }
    }

    public static void sysoutModleMap(ModelMap modelMap) {
        Set<String> keySet = modelMap.keySet();
        System.out.println("ModelMap---------------key and value");
        for (String key : keySet) {
            // Values are serialized with fastjson so nested objects print as JSON.
            System.out.println("key:" + key + "    value:" + JSON.toJSONString(modelMap.get(key)));
        }
    }

    /**
     * Same walk as sysoutRequest but collected into a map; multi-valued parameters keep only their
     * first value.
     */
    public static Map<String, String> getRequestNameAndValueMap(HttpServletRequest request) {
        Map<String, String> map = new HashMap<String, String>();
        Enumeration<String> paraNames = request.getParameterNames();
        for (Enumeration<String> e = paraNames; e.hasMoreElements(); ) {
            String thisName = e.nextElement().toString();
            String thisValue = request.getParameter(thisName);
            map.put(thisName, thisValue);

        }
        return map;
    }

    /**
     * 将String[] 转换string 以逗号隔开并用单引号括起来的字符串
     *
     * @param strs
     * @return
     */
    public static String stringArrayToCommaSplitString(String[] strs) {
        if (strs == null) {
            return "";
        }

        String result = "";
        // {"a","b"} yields "'a','b',", and the trailing comma is cut below; an empty array leaves
        // result empty so the cut is skipped and "" is returned.
        for (String str : strs) {
            result += "'" + str + "'" + ",";
        }

        if (result.length() > 0) {
            result = result.substring(0, (result.length() - 1));
        }

        return result;
    }

    /**
     * 将以逗号隔开的字符串转换为String[]
     *
     * @param strs
     * @return
     */
    public static String[] commaSplitStringToStringArray(String strs) {
        if (strs == null) {
            return new String[0];
        }

        // String.split drops trailing empty entries, so "a,b,," gives two elements while ",a"
        // keeps a leading "".
        return strs.split(",");
    }

    /**
     * 将以逗号分隔的字符串中，如果有连续两个逗号，就替换为一个逗号（最多替换1000次）
     *
     * @param dept
     * @return
     */
    public static String replaceMultiCommaToOneComma(String dept) {
        if (dept == null) {
            return "";
        }

        // replaceAll collapses non-overlapping pairs, so ",,,," becomes ",," then "," over two
        // passes; the counter caps the loop at 1000 passes.
        int i = 0;
        while (true) {
            if (dept.indexOf(",,") > -1) {
                dept = dept.replaceAll(",,", ",");
            } else {
                break;
            }

            i++;
            if (i >= 1000) {
                break;
            }
        }

        return dept;

    }

    /**
     * 部门按照固定格式，每个层级为四位，按长度获得部门层级
     *
     * @param dept
     * @return 部门为空时返回-1
     */
    public static int getDeptLevle(String dept) {
        if (dept == null) {
            return -1;
        }

        if (dept.length() == 0) {
            return -1;

        }
        // Each level is four characters; Math.rint rounds half to even, so lengths 8 and 10 give 2
        // and length 14 gives 4.
        Double deptLength = 0.0 + dept.length();
        deptLength = deptLength / 4;
        double level = Math.rint(deptLength);
        return (int) level;
    }

    /**
     * 获得某个职位的上一职位
     *
     * @param position
     * @return 如果传值不是数字，就返回原有的值
     */
    public static String getSuperPosition(String position) {
        String result = "";
        // Null or non-numeric input returns as is; a decimal such as "1.5" passes this check but
        // makes Integer.valueOf throw NumberFormatException.
        if (!NumberUtils.isNumber(position)) {
            return position;
        }

        int positionInt = Integer.valueOf(position);

        // 29 maps to itself, 30 to 29, 31 to 30, and both 32 and 33 to 31; any other number
        // returns "".
        switch (positionInt) {
            case DICT_POSITION_ZONGJIAN:
                result = position;
                break;
            case DICT_POSITION_DAQUJINGLI:
                result = "" + DICT_POSITION_ZONGJIAN;
                break;
            case DICT_POSITION_QUYUJINGLI:
                result = "" + DICT_POSITION_DAQUJINGLI;
                break;
            case DICT_POSITION_XIAOSHOU:
            case DICT_POSITION_XIAOSHOUZULI:
                result = "" + DICT_POSITION_QUYUJINGLI;
                break;
        }
        return result;
    }

    /**
     * 将数组中的空元素去除
     *
     * @param array
     * @return
     */
    public static String[] arrayTrim(String[] array) {
        List<String> list = new ArrayList<String>();
        if (array == null || array.length == 0) {
            return new String[0];
        }
        for (String str : array) {
            // Drops null and "" entries but keeps whitespace-only strings such as " ".
            if (!StringUtils.isEmpty(str)) {
                list.add(str);
            }
        }
        return list.toArray(new String[list.size()]);
    }

}
