/*
 * Generic page of results: the requested page number and size, the total count of matches and the
 * rows of the current page. total is a long while the page fields are int, and result stays null
 * until it is set; nothing here derives one value from another.
 */
package com.lordanix.crm.biz.domain.merchant;

import java.util.List;

/**
 * Title  :分页结果
 */
public class PageBean<T> {

    private int pageNum;

    private int pageSize;

    private long total;

    private List<T> result;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
