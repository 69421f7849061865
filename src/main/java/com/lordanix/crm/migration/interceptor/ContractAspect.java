/*
 * Aspect that mirrors contract changes made through ContractServiceImpl into QContractService
 * before the real method runs. Through AbstractAspect.invoke, each add, remove or modify call is
 * converted to a QContract and written first. The target runs only if that write reports rows.
 * After a successful add, the sequence named contractSequenceID is moved to the new key.
 */
package com.lordanix.crm.migration.interceptor;

import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.migration.domain.QContract;
import com.lordanix.crm.migration.service.QContractService;

import org.apache.commons.lang3.StringUtils;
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
public class ContractAspect extends AbstractAspect {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private QContractService contractService;
    @Autowired
    private SequenceService sequenceService;


    /**
     * Every matched method name starts with add, remove or modify. Each therefore contains the
     * substring invoke tests for, and none falls into its last branch.
     */
    @Pointcut(value = "execution(* com.lordanix.crm.biz.service.merchant.impl.ContractServiceImpl.add*(..))||" +
            "execution(* com.lordanix.crm.biz.service.merchant.impl.ContractServiceImpl.remove*(..))||" +
            "execution(* com.lordanix.crm.biz.service.merchant.impl.ContractServiceImpl.modify*(..))")
    private void anyMethod(){}

    @Around(value = "anyMethod()")
    public Object doAround(ProceedingJoinPoint joinPoint) {
        return invoke(joinPoint);
    }

    /**
     * The key the store assigns is written back into the ContractVo as both id and contractId
     * before the target runs. Suppose the store returns pkid 1042: the target receives the vo with
     * contractId "1042".
     */
    @Override
    protected int add(Object object) {
        if (object instanceof ContractVo) {
            ContractVo vo = (ContractVo) object;
            QContract contract = convert(vo);
            // convert runs only after the instanceof check, so it never returns null here.
            int count = contractService.addContract(contract);
            //回写新增合同的主键
            vo.setId(contract.getPkid());
            // modifySequence reads this string later, so the order of these writes matters.
            vo.setContractId(String.valueOf(contract.getPkid()));

            return count;
        }
        return 0;
    }

    /**
     * NumberUtils.toInt yields 0 for a null or non-numeric id, so such ids are sent as key 0.
     */
    @Override
    protected int remove(String id) {
        return contractService.removeContractById(NumberUtils.toInt(id));
    }

    @Override
    protected int modify(Object object) {
        if (object instanceof ContractVo) {
            QContract contract = convert((ContractVo) object);
            return contractService.modifyContract(contract);
        }
        return 0;
    }

    @Override
    protected int otherMethod(ProceedingJoinPoint joinPoint) {
        return 1;
    }

    /**
     * Reached only after add returned above 0, which happens only for a ContractVo, so the cast
     * holds.
     */
    @Override
    protected int modifySequence(Object object) {
        ContractVo contractVo = (ContractVo) object;
        String nextSequence = contractVo.getContractId();
        SequenceDo sequenceDo = new SequenceDo();
        sequenceDo.setName("contractSequenceID");
        sequenceDo.setIncrement(1);
        // With contractId "1042", the sequence gets current value 1042 and increment 1; a
        // non-numeric id gives 0.
        sequenceDo.setCurrentValue(NumberUtils.toInt(nextSequence));
        return sequenceService.modifySequenece(sequenceDo);
    }

    /**
     * Maps ContractVo fields onto QContract. singlemodule and acculate are always 0.
     */
    private QContract convert(ContractVo vo) {
        if (vo == null) {
            logger.error("StoreVo不能为空");
            return null;
        }
        QContract contract = new QContract();
        // On add, this pkid comes from a contractId that may be blank, giving 0; the store's
        // returned pkid replaces it afterward.
        contract.setPkid(NumberUtils.toInt(vo.getContractId()));
        contract.setContractname(vo.getContractName());
        contract.setContractcode(vo.getContractNo());
        String status = vo.getContractStatus();
        // Status "00" maps to delflag 0. Any other status, and null or empty, maps to delflag 1.
        if (StringUtils.isNotEmpty(status)) {
            if (StringUtils.equals("00", status)) {
                contract.setDelflag(0);
            } else {
                contract.setDelflag(1);
            }
        } else {
            contract.setDelflag(1);
        }

        contract.setSinglemodule(0);
        contract.setAcculate(0);
        contract.setStoreId(NumberUtils.toInt(vo.getStoreId()));
        contract.setSdate(vo.getContractTime());
        return contract;
    }

}
