/*
 * Activiti task listener that only logs the delegate task each time the engine notifies it; the
 * userService field is not used by the shown code.
 */
package com.lordanix.crm.biz.workflow;

import com.lordanix.crm.biz.service.user.UserService;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自定义流程监听器
 */

public class WorkFlowNoteListener implements TaskListener {
    Logger log = LoggerFactory.getLogger(WorkFlowNoteListener.class);

    UserService userService;

    /**
     * The engine calls this for whichever task events the process definition registers this
     * listener on.
     */
    @Override
    public void notify(DelegateTask delegateTask) {
        log.info("进入流程监听节点:{}", delegateTask);
    }
}
