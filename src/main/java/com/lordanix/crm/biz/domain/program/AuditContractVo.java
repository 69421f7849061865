/*
 * Holds one contract for the audit page as a node in a two-level tree: a main contract carries its
 * supplementary contracts in children, and its photos appear both as one comma-separated string
 * and as a list. Both lists start empty, so readers can iterate them without a null check unless a
 * setter replaces one with null.
 */
package com.lordanix.crm.biz.domain.program;

import java.util.ArrayList;
import java.util.List;

/**
 * Title  :审核页面的合同(主合同及其补充合同)
 */
public class AuditContractVo {

    private String contractId;//合同id

    private String contractNo;//合同编号

    private String contractType;//1:主合同 2:补充合同

    private String contractPhotoUrls;//合同图片,逗号分隔

    /**
     * Not derived from contractPhotoUrls here; whoever fills the object must split that string, so
     * "a.jpg,b.jpg" becomes two entries, to keep the two in step.
     */
    private List<String> photoUrlList = new ArrayList<String>();//合同图片

    /**
     * The element type is this same class, so deeper nesting is possible even though contractType
     * names only two levels.
     */
    private List<AuditContractVo> children = new ArrayList<AuditContractVo>();//补充合同

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getContractPhotoUrls() {
        return contractPhotoUrls;
    }

    public void setContractPhotoUrls(String contractPhotoUrls) {
        this.contractPhotoUrls = contractPhotoUrls;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    /**
     * Returns the live list, so adding to it changes this contract's children.
     */
    public List<AuditContractVo> getChildren() {
        return children;
    }

    public void setChildren(List<AuditContractVo> children) {
        this.children = children;
    }
}
