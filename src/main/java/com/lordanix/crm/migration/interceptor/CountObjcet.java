/*
 * A mutable int box that starts at 0, which callers change only through setCount, for example
 * setCount(getCount() + n).
 */
package com.lordanix.crm.migration.interceptor;

/**
 * 计数器，供匿名回调内累加批量操作记录数
 */
public class CountObjcet {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
