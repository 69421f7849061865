package com.lordanix.crm.biz.workflow.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.lordanix.crm.biz.workflow.IProcessEngineService;

import javax.annotation.Resource;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.repository.Deployment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description : 流程引擎
 */
@Service
public class ProcessEngineServiceImpl implements IProcessEngineService {

    Logger log = LoggerFactory.getLogger(ProcessEngineServiceImpl.class);

    @Resource
    private RepositoryService repositoryService;

    @Override
    public void deployment() {
        try {
            // Deploys the BPMN definition and its diagram as one deployment. Each call adds a new
            // deployment, and the engine stores the same process key again as a new version.
            // The four processes share the first task id "sales", so the XSD check (unique ids) is off.
            Deployment deployment = repositoryService.createDeployment()
                    .name("门店信息审核流程")
                    .disableSchemaValidation()
                    .addClasspathResource("diagrams/storeAudit.bpmn")
                    .addClasspathResource("diagrams/storeAudit.png")
                    .deploy();
            log.info("流程引擎初始化成功,部署ID为:{},流程名称:{}", deployment.getId(), deployment.getName());

        } catch (Exception e) {
            // Failures are only logged, with their stack trace. The caller gets no signal that
            // deployment failed.
            log.error("流程引擎初始化失败:{}", e.getMessage(), e);
        }

    }
}
