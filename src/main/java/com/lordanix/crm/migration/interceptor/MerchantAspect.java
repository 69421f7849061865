/*
 * Mirrors merchant creation, enabling or disabling, and editing from MerchantServiceImpl into a
 * second merchant store through QMerchantService. doAround passes each matched call to the
 * inherited invoke. This class supplies the overridden hooks: add, remove, modify, otherMethod and
 * modifySequence. add and modify build a QMerchant from a MerchantVo, stamping the creator from
 * the current web user. add writes the generated key back into the vo, and modifySequence later
 * reads it as merchantId.
 */
package com.lordanix.crm.migration.interceptor;

import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.migration.domain.QMerchant;
import com.lordanix.crm.migration.service.QMerchantService;

import org.apache.commons.lang3.math.NumberUtils;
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
public class MerchantAspect extends AbstractAspect{
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private QMerchantService merchantService;
	
	@Autowired
	private SequenceService sequenceService;
	
	@Autowired
	private UserService userService;
	
	/**
	 * Matches only methods whose names begin with add, remove or modify on MerchantServiceImpl, so
	 * no other merchant service method reaches this aspect.
	 */
	@Pointcut(value = "execution(* com.lordanix.crm.biz.service.merchant.impl.MerchantServiceImpl.add*(..))||" + 		// 新建商户
			"execution(* com.lordanix.crm.biz.service.merchant.impl.MerchantServiceImpl.remove*(..))||" + 				// 启用/禁用商户
			"execution(* com.lordanix.crm.biz.service.merchant.impl.MerchantServiceImpl.modify*(..))")					// 编辑商户
	private void anyMethod(){}//定义一个切入点
	
	@Around("anyMethod()")
	public Object doAround(ProceedingJoinPoint jp){
		return this.invoke(jp);
	}
	
	/**
	 * Returns the insert count, or 0 when the argument is not a MerchantVo.
	 */
	@Override
	protected int add(Object object) {
		if(object instanceof MerchantVo){
			MerchantVo vo = (MerchantVo) object;
			QMerchant merchant = convert(vo);
			// The insert fills the generated pkid on merchant. It is copied back as merchantId
			// because modifySequence reads that field to advance the sequence.
			int count = merchantService.addMerchant(merchant);
			
			//或新建商户的id，并重新设置到merchantVo里面
			vo.setMerchantId(String.valueOf(merchant.getPkid()));
			return count;
		}
		return 0;
	}

	/**
	 * NumberUtils.toInt yields 0 for a null or non-numeric id, so "abc" removes by id 0.
	 */
	@Override
	protected int remove(String id) {
		return merchantService.removeMerchantById(NumberUtils.toInt(id));
	}

	@Override
	protected int modify(Object object) {
		if(object instanceof MerchantVo){
			MerchantVo vo = (MerchantVo) object;
			QMerchant merchant = convert(vo);
			return merchantService.modifyMerchant(merchant);
		}
		return 0;
	}
	
	/**
	 * Every matched method that has no dedicated hook gets a positive count of 1.
	 */
	@Override
	protected int otherMethod(ProceedingJoinPoint joinPoint) {
		return 1;
	}
	
	/**
	 * Casts without a check, so a non-MerchantVo argument throws. For example, merchantId "120"
	 * sets merchantSequenceID to current value 120 with increment 1.
	 */
	@Override
	protected int modifySequence(Object object) {
		MerchantVo merchantVo = (MerchantVo) object;
		String nextSequence = merchantVo.getMerchantId();
		SequenceDo sequenceDo = new SequenceDo();
		sequenceDo.setName("merchantSequenceID");
		sequenceDo.setIncrement(1);
		sequenceDo.setCurrentValue(NumberUtils.toInt(nextSequence));
		return sequenceService.modifySequenece(sequenceDo);
	}
	
	/**
	 * A null vo is logged and yields null. Numeric fields pass through toInt, so missing or
	 * non-numeric text becomes 0.
	 */
	private QMerchant convert(MerchantVo vo){
		if(vo == null){
			logger.error("MerchantVo对象不能为空");
			return null;
		}
		QMerchant merchant = new QMerchant();
		merchant.setPkid(NumberUtils.toInt(vo.getMerchantId()));
		merchant.setName(vo.getMerchantName());
		merchant.setBrandname(vo.getMerchantBrandName());
		merchant.setMerlevel(NumberUtils.toInt(vo.getMerchantType()));
		merchant.setBusinessno(vo.getBizLicense());
		merchant.setCustomer(NumberUtils.toInt(vo.getClientSource()));
		merchant.setAddress(vo.getAddress());
		merchant.setAreas(vo.getArea());
		merchant.setCitys(vo.getCityCode());
		merchant.setProvinces(vo.getProvinceCode());										
		merchant.setLink(NumberUtils.toInt(vo.getManager()));								//关联业务员ID
		merchant.setLinkmobile(vo.getManagerMobilePhone());									//关联业务员电话
		merchant.setTel(vo.getMerchantPhone());
		merchant.setCorporation(vo.getLawPerson());
		merchant.setCertificatetype(NumberUtils.toInt(vo.getLawPersonType()));
		merchant.setCertificateno(vo.getLawPersonId());
		// The creator id comes from the user record looked up by the logged-in account name.
		String currentUserName = WebUtils.getCurrentUserName();
		UserInfoVo userInfoVo = userService.getByAccountId(currentUserName);
		merchant.setCreateby(NumberUtils.toInt(userInfoVo.getUserId()));
		return merchant;
	}
}
