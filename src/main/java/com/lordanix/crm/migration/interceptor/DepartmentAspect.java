/*
 * Aspect that mirrors department changes made through TDeptServiceImpl into QDepartmentService
 * before the real method runs. AbstractAspect.invoke converts each add, remove or modify to a
 * QDepartment and writes it first. The target runs only when that write touches rows. doAround
 * then makes sure the caller always gets a Result back.
 */
package com.lordanix.crm.migration.interceptor;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.migration.domain.QDepartment;
import com.lordanix.crm.migration.service.QDepartmentService;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Aspect
@Order(1)
public class DepartmentAspect extends AbstractAspect {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private QDepartmentService departmentService;


    /**
     * All matched names start with add, remove or modify, so invoke always takes one of its first
     * three branches.
     */
    @Pointcut(value = "execution(* com.lordanix.crm.biz.service.permit.impl.TDeptServiceImpl.add*(..))||" +
            "execution(* com.lordanix.crm.biz.service.permit.impl.TDeptServiceImpl.remove*(..))||" +
            "execution(* com.lordanix.crm.biz.service.permit.impl.TDeptServiceImpl.modify*(..))")
    private void anyMethod(){}

    @Around(value = "anyMethod()")
    public Object doAround(ProceedingJoinPoint joinPoint) {
        // Any return that is not a Result becomes a failure Result with code -1. This covers
        // invoke's 0, and also a null from the target.
        Object result = invoke(joinPoint);
        // 老库写失败或出错时 invoke 返回 0，而 TDeptServiceImpl 的方法返回 Result
        return result instanceof Result ? result : Result.newResult("同步老库失败");
    }

    /**
     * The new department key is written into the TDeptVo before the target runs, so the target
     * receives it in the same object.
     */
    @Override
    protected int add(Object object) {
        if (object instanceof TDeptVo) {
            TDeptVo vo = ((TDeptVo) object);
            QDepartment department = convert(vo);
            // convert is reached only after the instanceof check, so the department is not null
            // here.
            int count = departmentService.addDepartment(department);
            //回写新增部门的主键
            vo.setPkid(department.getPkid());
            return count;
        }
        return 0;
    }

    /**
     * A null or non-numeric id becomes key 0 through NumberUtils.toInt.
     */
    @Override
    protected int remove(String id) {
        return departmentService.removeDepartment(NumberUtils.toInt(id));
    }

    @Override
    protected int modify(Object object) {
        if (object instanceof TDeptVo) {
            TDeptVo vo = (TDeptVo)object;
            QDepartment department = convert(vo);
            return departmentService.modifyDepartment(department);
        }
        return 0;
    }

    @Override
    protected int otherMethod(ProceedingJoinPoint joinPoint) {
        return 1;
    }

    /**
     * Departments have no sequence to move. The 1 is returned but not read, since invoke ignores
     * this result.
     */
    @Override
    protected int modifySequence(Object object) {
        return 1;
    }

    private QDepartment convert(TDeptVo vo) {
        if (vo == null) {
            logger.error("组织架构对象不能为空");
            return null;
        }
        // Field copying is delegated to ConvertBase.beanConvert. Only the modify date is set by
        // hand below.
        QDepartment dept = ConvertBase.beanConvert(vo, QDepartment.class);
        if (vo.getUpdateTime() != null) {
            // The update time is formatted as the pattern "yyyy-MM-dd HH:mm:ss" in the JVM default
            // time zone. When it is null, the modify date stays as beanConvert left it.
            String updateTime = DateFormatUtils.format(vo.getUpdateTime(),
                    "yyyy-MM-dd HH:mm:ss");
            dept.setModifydate(updateTime);
        }
        return dept;
    }
}
