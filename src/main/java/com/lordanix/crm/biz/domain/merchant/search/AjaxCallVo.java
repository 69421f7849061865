/*
 * Binds the single object id sent by a page's asynchronous request.
 */
package com.lordanix.crm.biz.domain.merchant.search;

/**
 * Title  :页面异步请求参数
 */
public class AjaxCallVo {

    private String objId;//请求对象的id

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
