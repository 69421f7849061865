/*
 * Around advice that copies user add, remove and modify calls on UserServiceImpl into QUser
 * records through QUserService, handing each call to the inherited invoke. add and modify turn a
 * UserInfoVo into a QUser with convert; remove only marks the user inactive. add writes the
 * assigned key back onto the vo, and modifySequence sets the user sequence from the vo's userId.
 */
package com.lordanix.crm.migration.interceptor;

import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.migration.domain.QUser;
import com.lordanix.crm.migration.service.QUserService;
import com.lordanix.crm.biz.util.MD5;

import org.apache.commons.lang3.StringUtils;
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

/**
 * 用户信息 Aspect
 *
 */
@Component
@Aspect
@Order(1)
public class UserAspect extends AbstractAspect {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private QUserService userService;
    @Autowired
    private SequenceService sequenceService;

    /**
     * Matches every add*, remove* and modify* method of UserServiceImpl, with no exclusions.
     */
    @Pointcut("execution(* com.lordanix.crm.biz.service.user.impl.UserServiceImpl.add*(..))||execution(* com.lordanix.crm.biz.service.user.impl.UserServiceImpl.remove*(..))||execution(* com.lordanix.crm.biz.service.user.impl.UserServiceImpl.modify*(..))")
    private void anyMethod(){}//定义一个切入点

    @Around("anyMethod()")
    public Object doAround(ProceedingJoinPoint joinPoint) {
        return invoke(joinPoint);
    }

    @Override
    protected int add(Object object) {
        // A non-UserInfoVo argument writes nothing and returns 0; after addUser the QUser's pkid
        // is copied back to the vo as userId text and as id.
        if (object instanceof UserInfoVo) {
            UserInfoVo vo = (UserInfoVo) object;
            QUser user = convert(vo);
            int count = userService.addUser(user);
            vo.setUserId(String.valueOf(user.getPkid()));
            vo.setId(user.getPkid());
            return count;
        }
        return 0;
    }

    @Override
    protected int remove(String userId) {
        // Removal is a status change, not a delete: only pkid and status 0 go to modifyUser, and a
        // non-numeric id becomes pkid 0.
        QUser user = new QUser();
        user.setPkid(NumberUtils.toInt(userId));
        user.setStatus(0);
        return userService.modifyUser(user);
    }

    @Override
    protected int modify(Object object) {
        if (object instanceof UserInfoVo) {
            UserInfoVo vo = (UserInfoVo) object;
            // convert always sets status 1, so a modify also writes the user back as active.
            QUser user = convert(vo);
            return userService.modifyUser(user);
        }
        return 0;
    }

    @Override
    protected int otherMethod(ProceedingJoinPoint joinPoint) {
        // Any other matched method writes nothing and reports 1.
        return 1;
    }

    @Override
    protected int modifySequence(Object object) {
        // The cast is unchecked; "userInfoSequenceID" is set to the vo's userId with step 1, and a
        // missing or non-numeric id gives 0.
        UserInfoVo vo = (UserInfoVo) object;
        String nextSequence = vo.getUserId();
        SequenceDo sequenceDo = new SequenceDo();
        sequenceDo.setName("userInfoSequenceID");
        sequenceDo.setCurrentValue(NumberUtils.toInt(nextSequence));
        sequenceDo.setIncrement(1);
        return sequenceService.modifySequenece(sequenceDo);
    }

    /**
     * 转换
     * @param vo 参与转换的对象
     * @return   被转换的对象
     */
    private QUser convert(UserInfoVo vo){
        if (vo == null) {
            logger.error("参数对象不能为空");
            return null;
        }
        QUser user = new QUser();
        // pkid is set whenever userId is non-null, so an empty userId becomes 0.
        if (vo.getUserId() != null) {
            user.setPkid(NumberUtils.toInt(vo.getUserId()));
        }
        user.setCode(vo.getAccountId());
        // The password is MD5-hashed only when given; otherwise the password field is left unset.
        if (StringUtils.isNotEmpty(vo.getAccountPwd())) {
            String encodePwd = MD5.getMD5Code(vo.getAccountPwd());
            user.setPassword(encodePwd);
        }
        user.setName(vo.getName());
        user.setUsercode(vo.getEmpid());
        user.setSex(NumberUtils.toInt(vo.getSex()));
        if (vo.getHireTime() != null) {
            // Dates are written as text in yyyy-MM-dd form, for example 1990-03-05; a null date
            // leaves its field unset.
            String hireTime =  DateFormatUtils.format(vo.getHireTime(), "yyyy-MM-dd");
            user.setIntime(hireTime);
        }
        if (vo.getBornTime() != null) {
            String bornTime =  DateFormatUtils.format(vo.getBornTime(), "yyyy-MM-dd");
            user.setBirthday(bornTime);
        }
        user.setMobile(vo.getPhone());
        user.setEmail(vo.getMail());
        user.setQq(vo.getQq());
        user.setWechat(vo.getWechatNo());
        user.setLeaderid(NumberUtils.toInt(vo.getLeader()));
        // Every converted user gets status 1 whatever the vo holds; leader and dept ids become 0
        // when missing or non-numeric.
        user.setStatus(1);
        user.setProvinces(vo.getProvinceCode());
        user.setCity(vo.getCityCode());
        user.setIssuper("0");//默认都是普通用户
        user.setDeptid(NumberUtils.toInt(vo.getDeptid()));
        user.setEmplevel(vo.getPosition());
        return user;
    }

}
