/*
 * Pairs a total count with a raw, untyped List of result objects. The element type is not fixed,
 * so code that reads the list must cast each element.
 */
package com.lordanix.crm.biz.domain.program;

import java.util.List;

public class AuditQueryResult {

    private int total;
    private List businessVoList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List getBusinessVoList() {
        return businessVoList;
    }

    public void setBusinessVoList(List businessVoList) {
        this.businessVoList = businessVoList;
    }
}
