/*
 * Groups one parent permit with its list of child permits, forming one two-level node of a permit
 * tree. The children getter creates an empty ArrayList on first read, so it never returns null.
 * The setter can still store null, and the next read replaces it with a new empty list.
 */
package com.lordanix.crm.biz.domain.permit;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限对象VO，包含父权限及其子权限列表
 */
public class TPermitItemSo {
    private TPermitVo parentPermitVo;
    private List<TPermitVo> childrenPermitVoList;

    public TPermitItemSo(){}

    public TPermitVo getParentPermitVo() {
        return parentPermitVo;
    }

    public void setParentPermitVo(TPermitVo parentPermitVo) {
        this.parentPermitVo = parentPermitVo;
    }

    public List<TPermitVo> getChildrenPermitVoList() {
        if(childrenPermitVoList == null){
            childrenPermitVoList = new ArrayList<>();
        }
        return childrenPermitVoList;
    }

    public void setChildrenPermitVoList(List<TPermitVo> childrenPermitVoList) {
        this.childrenPermitVoList = childrenPermitVoList;
    }
}
