/*
 * Lists four audit flows: adding or editing a product, and adding or editing a store. Each
 * constant has a two-digit code, a description and a key string, all set through the constructor.
 */
package com.lordanix.crm.biz.domain.program;

public enum ProgramCode {
    ADD_PRODUCT_PROGRAM("10", "添加商品的流程", "addProductAudit"),
    EDIT_PRODUCT_PROGRAM("11", "修改商品的流程", "editProductAudit"),
    ADD_STORE_PROGRAM("20", "添加门店的流程", "addStoreAudit"),
    EDIT_STORE_PROGRAM("21", "修改门店的流程", "editStoreAudit");


    private String code;
    private String desc;
    private String key;

    ProgramCode(String code, String desc, String key) {
        this.code = code;
        this.desc = desc;
        this.key = key;
    }
}
