/*
 * Base for around-advice that writes a change to an older store before letting the intercepted
 * method run. invoke picks a branch from the method name and calls the subclass hook on the first
 * argument. The target runs through process only when the hook reports a count above 0. Otherwise
 * invoke returns the Integer 0 and the target never executes.
 */
package com.lordanix.crm.migration.interceptor;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAspect {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Branches are tested in order: add, then remove, then modify. A name containing both "add"
     * and "modify" takes the add path. Each of the first three branches reads args[0], so those
     * methods need at least one argument.
     */
    protected Object invoke(ProceedingJoinPoint joinPoint){
        String methodName = joinPoint.getSignature().getName();
        Object[] args = joinPoint.getArgs();
        // Call order matters on the add path: add runs first, then the target, then
        // modifySequence. Subclasses write generated keys back into the argument, so the target
        // and modifySequence both see them. modifySequence runs only if the target returns
        // normally, and its result is discarded.
        if(methodName.contains("add")) {
            int count = add(args[0]);
            if(count > 0) {
                Object process = process(joinPoint);
                //修改sequence
                modifySequence(args[0]);
                return process;
            }
        } else if (methodName.contains("remove")){
            // removeUsers(List) 传入id列表：逐个写老库
            int count = 0;
            // A List argument is removed element by element, anything else as a single id. For [3,
            // 5] with each remove returning 1, count becomes 2 and the target proceeds. An empty
            // list leaves count at 0.
            for (Object id : args[0] instanceof List ? (List<?>) args[0] : Collections.singletonList(args[0])) {
                count += remove(String.valueOf(id));
            }
            // If the removes touched nothing, the target is skipped and the 0 below is returned.
            if(count > 0) {
                return process(joinPoint);
            }
        } else if (methodName.contains("modify")){
            int count = modify(args[0]);
            if(count > 0) {
                return process(joinPoint);
            }
        } else {
            int count = otherMethod(joinPoint);
            if (count > 0) {
                return process(joinPoint);
            }
        }
        // Reached whenever the chosen hook returns 0 or less, whatever the target method's own
        // return type.
        return 0;
    }

    abstract protected int add(Object object);
    abstract protected int remove(String id);
    abstract protected int modify(Object object);

    abstract protected int otherMethod(ProceedingJoinPoint joinPoint);

    abstract protected int modifySequence(Object object);

    /**
     * Any Throwable from the target is logged and thrown on to the caller.
     */
    private Object process(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable throwable) {
            logger.error("操作出错：{}", throwable.getMessage());
            // rethrow always throws the Throwable unchecked. The return only satisfies the
            // compiler's need for a value.
            return ExceptionUtils.rethrow(throwable);
        }
    }
}
