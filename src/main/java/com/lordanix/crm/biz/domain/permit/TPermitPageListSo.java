/*
 * Holds permits split two ways: a list of parent-with-children groups built from TPermitItemSo and
 * a separate flat list of TPermitVo. Unlike TPermitItemSo, both getters return null until the
 * matching setter is called.
 */
package com.lordanix.crm.biz.domain.permit;

import java.util.List;

public class TPermitPageListSo{
    private List<TPermitItemSo> oneAndTwoPermitItemSo;
    private List<TPermitVo> thirdPermitVo;

    public TPermitPageListSo() {
    }
    public List<TPermitItemSo> getOneAndTwoPermitItemSo() {
        return oneAndTwoPermitItemSo;
    }

    public void setOneAndTwoPermitItemSo(List<TPermitItemSo> oneAndTwoPermitItemSo) {
        this.oneAndTwoPermitItemSo = oneAndTwoPermitItemSo;
    }

    public List<TPermitVo> getThirdPermitVo() {
        return thirdPermitVo;
    }

    public void setThirdPermitVo(List<TPermitVo> thirdPermitVo) {
        this.thirdPermitVo = thirdPermitVo;
    }
}
