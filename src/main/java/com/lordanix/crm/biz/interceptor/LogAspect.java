/*
 * Spring AOP aspect that writes audit log rows through LogService for calls into merchant service
 * implementations. Calls to add, remove and modify methods pass through doAround. There,
 * queryLogField records which fields change by comparing against the stored record before the
 * call; the call then proceeds, and generateLog and setValues fill in the row from the @Log
 * annotations on the class and the method before it is saved. Handover calls pass through
 * doHandOver instead, which reads each store before the call and writes one row per store
 * afterwards. Both advices are marked @Transactional and share only the injected services and the
 * user cache.
 */
package com.lordanix.crm.biz.interceptor;

import com.alibaba.fastjson.JSON;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.domain.log.MarchantSpecies;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.util.Log;
import com.lordanix.crm.biz.util.LogField;
import com.lordanix.crm.dal.cache.UserCache;
import com.lordanix.crm.dal.entity.user.UserInfoDo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Integer.MAX_VALUE is the lowest precedence, so among ordered aspects this one runs innermost,
 * closest to the target method.
 */
@Component
@Aspect //定义一个切面
@Order(Integer.MAX_VALUE)
public class LogAspect {
    @Autowired
    private LogService logService;
    /**
     * The cache holds the map of all users under the key "ALL_USER", which handover rows use to
     * turn user keys into names.
     */
    @Resource
    UserCache userCache;

    @Autowired
    private StoreService storeService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());





    //拦截所有DML操作，生成日志
    @Pointcut("execution(* com.lordanix.crm.biz.service.merchant.impl.*.add*(..))" +
            "||execution(* com.lordanix.crm.biz.service.merchant.impl.*.remove*(..))" +
            "||execution(* com.lordanix.crm.biz.service.merchant.impl.*.modify*(..)) && !execution(* com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl.modifySafe*(..))")
    public void DMLMethod() {
    }

    //门店交接切点
    @Pointcut("execution(* com.lordanix.crm.biz.service.merchant.impl.*.handoverStore*(..))")
    public void handover() {
    }


    //拦截DML方法
    @Around("DMLMethod()")
    @Transactional
    public Object doAround(ProceedingJoinPoint joinPoint) {

        // In the DML pointcut, && binds tighter than ||, so the modifySafe exclusion applies only
        // to the modify* branch. Since modifySafe names also start with "modify", the net effect
        // is that only StoreServiceImpl.modifySafe* calls are left out.
        logger.info("准备记录日志!");
        // The start time is read before queryLogField, so runTime also includes the lookup done
        // before the call.
        long startTime = System.currentTimeMillis();
        Object result = null;
        SysLogVo vo = new SysLogVo();//定义日志bean
        // This must run before proceed. It loads the record as stored before the modify; after the
        // call, the stored record would already match the arguments, and no changed fields would
        // be found.
        queryLogField(vo, joinPoint);
        try {
            // An exception from the target is logged and thrown on; no log row is written.
            result = joinPoint.proceed();
        } catch (Throwable e) {
            logger.error("方法执行出错：" + e.getMessage());
            return ExceptionUtils.rethrow(e);
        }

        // Runs after the call and fills in the object name, id, action, request context and audit
        // fields. For remove actions, its query by id also runs after the target method.
        generateLog(vo, joinPoint);
        long endTime = System.currentTimeMillis();
        // runTime spans the pre-call lookup, the call and generateLog's queries; for example, a
        // start of 1000 and an end of 1045 gives 45 ms.
        vo.setRunTime(endTime - startTime);
        // Sets the result text only for a positive Integer result. For any other result the text
        // stays unset, but the row below is still written.
        setResResult(vo, result, joinPoint);
        logger.info(joinPoint.getSignature() + "耗时：" + (endTime - startTime));
        if (vo != null) {
            int count = logService.addLog(vo);
            System.out.println("插入日志数：" + count);
        }
        // The target's result is returned unchanged; logging does not alter it.
        return result;
    }

    //拦截交接方法
    @Around("handover()")
    @Transactional
    public Object doHandOver(ProceedingJoinPoint joinPoint) {
        long startTime = System.currentTimeMillis();
        Object result = null;
        //交接前查询门店原信息
        final Object[] args = joinPoint.getArgs();
        // Expects the handover method to take a String[] of store ids first and the new owner's
        // user key second; other argument types make these casts throw ClassCastException.
        final String[] storeIds = (String[]) args[0];
        final String newBelongUser = (String) args[1];
        Map<String, StoreVo> idUserMap = new HashMap<>();
        // Stores are read before the call because the handover changes their owner, and the log
        // needs the previous owner. Ids with no store are left out of the map.
        for (String storeId : storeIds) {
            final StoreVo storeVo = storeService.getStore(storeId);
            if (storeVo != null) idUserMap.put(storeId, storeVo);
        }

        try {
            result = joinPoint.proceed();
            // The result is read as an int through its string form, so anything that is not a
            // number, including null, becomes 0 and counts as success. A negative value such as -1
            // returns 0 and writes no rows, while 3 goes on to logging.
            if (NumberUtils.toInt(String.valueOf(result)) < 0) {
                return 0;
            }
        } catch (Throwable e) {
            logger.error("方法执行出错：" + e.getMessage());
            return ExceptionUtils.rethrow(e);
        }
        // An empty id array returns 0 instead of the call's result and writes no rows.
        if (ArrayUtils.isEmpty(storeIds)) {
            logger.error("storeIds can't be null", new IllegalArgumentException("storeIds can't be null"));
            return 0;
        }
        SysLogVo sysLogVo = null;
        //执行完后开始记录日志
        for (String storeId : storeIds) {
            // endTime is read once per store while startTime stays fixed, so each row's runTime
            // also includes the inserts of the rows written before it.
            long endTime = System.currentTimeMillis();
            // generateHandoverLog ignores the object passed in and builds a new one, so each store
            // gets its own row with no shared state.
            sysLogVo = generateHandoverLog(sysLogVo, idUserMap.get(storeId), newBelongUser, joinPoint);
            sysLogVo.setRunTime(endTime - startTime);
            logService.addLog(sysLogVo);
        }
        return result;
    }

    private SysLogVo generateHandoverLog(SysLogVo sysLogVo, StoreVo storeVo, String newBelongUser, ProceedingJoinPoint joinPoint) {

        // The full user map is read on each call. Both the store's previous owner and the new
        // owner must be in it, because their names are read without a null check.
        final Map<String, UserInfoDo> map = userCache.get("ALL_USER");

        sysLogVo = new SysLogVo();//定义日志bean
        // The log id is the current time in milliseconds, so two rows built in the same
        // millisecond get the same id.
        sysLogVo.setLogId(String.valueOf(new Date().getTime()));
        sysLogVo.setLogName("DML日志");
        sysLogVo.setLevel("1001");

        sysLogVo.setFunName("交接门店");
        sysLogVo.setFunCode("handover");
        // A store named North gives the text 门店[North].
        sysLogVo.setLogObj("门店[" + storeVo.getStoreName() + "]");
        sysLogVo.setLogObjId(storeVo.getStoreId());
        // storeVo was read before the handover, so its belongUser is still the previous owner;
        // owners named A and B give 所属人:A->B.
        sysLogVo.setLogField("所属人:" + map.get(storeVo.getBelongUser()).getName() + "->" + map.get(newBelongUser).getName());
        final Map<String, Object> contextMap = new HashMap<>();
        contextMap.put("storeId", storeVo.getStoreId());
        contextMap.put("newBelongUser", newBelongUser);
        sysLogVo.setReqContext(JSON.toJSONString(contextMap));
        // Always reports success, because this point is reached only when the call returned a
        // non-negative result.
        sysLogVo.setResResult("操作成功");
        // Both the create and update user come from the current web user, not from the arguments.
        sysLogVo.setCreateUser(WebUtils.getCurrentUserName());
        sysLogVo.setUpdateUser(WebUtils.getCurrentUserName());
        return sysLogVo;
    }

    /**
     * 方法执行前查询原对象，与方法参数对比，记录修改的字段
     *
     * @param vo
     * @param joinPoint
     * @see #generateLog
     */
    private void queryLogField(SysLogVo vo, ProceedingJoinPoint joinPoint) {
        // The class is resolved from the target object's runtime class name, and the class-level
        // @Log supplies the target label.
        String className = joinPoint.getTarget().getClass().getName();
        String methodName = joinPoint.getSignature().getName();
        Method method = null;
        String target = "";
        try {
            Class<?> clz = Class.forName(className);
            final Log clzLog = clz.getAnnotation(Log.class);
            String targetName = "";
            if (clzLog != null) {
                target = clzLog.target();
                targetName = clzLog.targetName();
            }
            Object[] args = joinPoint.getArgs();
            // The method is matched by assignable parameter types, so an argument of a subtype, or
            // a null one, still finds it.
            method = MethodUtils.getMatchingAccessibleMethod(clz, methodName, getArgTypes(args));

        } catch (ClassNotFoundException e) {
            logger.error(e.getMessage());
        }
        // Without a method-level @Log, no logField is recorded and the call proceeds with a bare
        // row.
        final Log methodLog = method.getAnnotation(Log.class);
        if (methodLog == null) {
            return;
        }
        Object[] args = joinPoint.getArgs();
        try {
            String action = methodLog.action();
            String logObj = target;
            // Only modify actions that have a query method record field changes here; remove and
            // add actions are handled after the call in setValues.
            if (StringUtils.isNotEmpty(methodLog.queryMethod())) {
                Object result = null;
                if(StringUtils.equals("modify", action)) {
                    //按查询参数取出修改前的对象
                    final String queryParam = methodLog.queryParam();
                    // queryParam names a bean property of the first argument; for example,
                    // queryParam storeId reads args[0].getStoreId().
                    final Object queryParamValue = PropertyUtils.getProperty(args[0], queryParam);
                    // The query method is called on the raw target object taken from the join
                    // point, so this lookup does not pass through the aspect again.
                    result = MethodUtils.invokeMethod(joinPoint.getTarget(), methodLog.queryMethod(), queryParamValue);
                    // Compares the @LogField fields of the first argument with the record loaded
                    // before the change.
                    final String logField = getLogFields(args[0].getClass(), args[0], result);
                    vo.setLogField(logField);
                }
            }
        } catch (InvocationTargetException e) {
            // Reflective failures are logged and swallowed, so the target call still proceeds,
            // only without logField.
            logger.error(e.getMessage());
        } catch (NoSuchMethodException e) {
            logger.error(e.getMessage());
        } catch (IllegalAccessException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * 根据类及方法上的日志注解填充日志对象
     *
     * @param vo
     * @param joinPoint
     * @see #queryLogField
     */
    private void generateLog(SysLogVo vo, ProceedingJoinPoint joinPoint) {
        // Repeats the class and method lookup that queryLogField does, then hands off to
        // setValues; the two lookups run independently of each other.
        String className = joinPoint.getTarget().getClass().getName();
        String methodName = joinPoint.getSignature().getName();
        try {
            Class<?> clz = Class.forName(className);
            final Log clzLog = clz.getAnnotation(Log.class);
            String target = "";
            String targetName = "";
            if (clzLog != null) {
                target = clzLog.target();
                targetName = clzLog.targetName();
            }
            Object[] args = joinPoint.getArgs();
            Method method = MethodUtils.getMatchingAccessibleMethod(clz, methodName, getArgTypes(args));
            setValues(target, targetName, method, joinPoint, vo);

        } catch (ClassNotFoundException e) {
            logger.error(e.getMessage());
        }
    }

    private Class[] getArgTypes(Object[] args) {
        // Builds the runtime class of each argument for method matching; for example, ("a", null)
        // gives {String.class, null}.
        Class[] classes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            classes[i] = obj == null ? null : obj.getClass();
        }
        return classes;
    }

    private void setValues(String target, String targetName, Method method, ProceedingJoinPoint joinPoint, SysLogVo vo) {
        // A method without @Log leaves the row with only runTime and, from queryLogField,
        // logField.
        final Log methodLog = method.getAnnotation(Log.class);
        if (methodLog == null) {
            return;
        }
        Object[] args = joinPoint.getArgs();
        try {
            String action = methodLog.action();
            String logObj = target;
            if (StringUtils.isNotEmpty(methodLog.queryMethod())) {
                Object result = null;
                // For remove actions, the first argument is taken as the id: it is passed to the
                // query method and recorded as logObjId.
                if (StringUtils.equals("remove", action)) {
                    result = MethodUtils.invokeMethod(joinPoint.getTarget(), methodLog.queryMethod(), args[0]);
                    vo.setLogObjId(String.valueOf(args[0]));
                } else if (StringUtils.equals("modify", action)) {
                    // Same property lookup as in queryLogField; the resulting value is both the
                    // query argument and the logged object id.
                    final String queryParam = methodLog.queryParam();
                    final Object queryParamValue = PropertyUtils.getProperty(args[0], queryParam);
                    result = MethodUtils.invokeMethod(joinPoint.getTarget(), methodLog.queryMethod(), queryParamValue);
                    vo.setLogObjId(String.valueOf(queryParamValue));
                }
                // targetName names a property of the loaded record; a target of 门店 and a storeName
                // of North give 门店[North].
                final String targetValue = PropertyUtils.getProperty(result, targetName).toString();
                logObj += "[" + targetValue + "]";
            } else {
                // With no query method, the name is read from the first argument itself. A null
                // name becomes an empty string, giving for example 门店[], and the id comes from
                // MarchantSpecies.matchObj using the target and all arguments.
                final Object object = PropertyUtils.getProperty(args[0], targetName);
                final String targetValue = object == null ? "" : object.toString();
                logObj += "[" + targetValue + "]";
                vo.setLogObjId(MarchantSpecies.matchObj(target, args));
            }
            vo.setLogObj(logObj);
        } catch (InvocationTargetException e) {
            // After a reflective failure logObj stays unset, but the fields below are still
            // filled.
            logger.error(e.getMessage());
        } catch (NoSuchMethodException e) {
            logger.error(e.getMessage());
        } catch (IllegalAccessException e) {
            logger.error(e.getMessage());
        }
        String action = methodLog.action();
        // The action code and name are copied from the annotation whatever happened in the block
        // above.
        vo.setFunCode(action);
        vo.setFunName(methodLog.actionName());
        String json = "";
        // One argument is serialized on its own, and several are keyed arg0, arg1 and so on; for
        // example, ("7", "x") gives a map with arg0 "7" and arg1 "x". With no arguments the
        // context is an empty string.
        if (args.length == 1) {
            json = JSON.toJSONString(args[0]);
        } else if (args.length > 1) {
            Map<String, Object> params = new HashMap<>();
            for (int i = 0; i < args.length; i++) {
                params.put("arg" + i, args[i]);
            }
            json = JSON.toJSONString(params);
        }
        vo.setReqContext(json);
        // One Date feeds the create time, the update time and the log id, so all three agree.
        final Date currentDate = new Date();
        final String accountId = WebUtils.getCurrentUserName();
        vo.setCreateUser(accountId);
        vo.setUpdateUser(accountId);
        vo.setCreateTime(currentDate);
        vo.setUpdateTime(currentDate);
        vo.setLogId(String.valueOf(currentDate.getTime()));
        // The log name and level are the same fixed values used for handover rows.
        vo.setLogName("DML日志");
        vo.setLevel("1001");
    }

    private SysLogVo setResResult(SysLogVo sysLogVo, Object result, ProceedingJoinPoint joinPoint) {
        // A positive Integer such as 1 sets the success text. A result of 0 or below, or a
        // non-Integer result, only writes an error log and leaves resResult unset.
        if (result instanceof Integer) {
            if ((Integer) result > 0) {
                sysLogVo.setResResult("操作成功");
            } else {
                logger.error("方法：{}操作失败", joinPoint.getSignature());
                return null;
            }
            return sysLogVo;
        } else {
            logger.error("方法：{}返回类型错误，应该为整型", joinPoint.getSignature());
            return null;
        }
    }

    private String getLogFields(Class<?> clz, Object newObj, Object oldObj) {
        StringBuilder builder = new StringBuilder();
        // getDeclaredFields returns only fields declared on this class, so @LogField fields
        // inherited from a superclass are not compared.
        Field[] fields = clz.getDeclaredFields();
        for (Field field : fields) {
            final LogField logField = field.getAnnotation(LogField.class);
            if (logField != null) {
                String name = logField.name();
                String fieldName = field.getName();
                try {
                    // Values are read through getters; if either object lacks a property, the
                    // error is logged and that field is skipped.
                    final Object newValue = PropertyUtils.getProperty(newObj, fieldName);
                    final Object oldValue = PropertyUtils.getProperty(oldObj, fieldName);
                    // String forms are compared, so two nulls count as equal ("null" equals
                    // "null"), and so do values of different types that print the same.
                    if (!StringUtils.equals(String.valueOf(newValue), String.valueOf(oldValue))) {
                        // A field named price changing from 10 to 12 appends price:10->12;.
                        builder.append(name).append(":").append(oldValue).append("->").append(newValue).append(";");
                    }
                } catch (IllegalAccessException e) {
                    logger.error(e.getMessage());
                } catch (InvocationTargetException e) {
                    logger.error(e.getMessage());
                } catch (NoSuchMethodException e) {
                    logger.error(e.getMessage());
                }
            }
        }
        // The trailing separator is removed, so "a:1->2;b:x->y;" becomes "a:1->2;b:x->y". When
        // nothing changed, the result is an empty string.
        if (builder.length() > 0) {
            builder = builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
