package com.lordanix.crm.biz.workflow;

/**
 * 流程引擎服务
 *
 */
public interface IProcessEngineService {
    /**
     * 部署流程资源
     */
    public void deployment();
}
