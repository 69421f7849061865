/*
 * Around advice that copies store writes made through StoreServiceImpl into QStore and QContract
 * records, handing each intercepted call to the inherited invoke and supplying AbstractAspect's
 * add, remove, modify, otherMethod and modifySequence hooks. add and modify turn a StoreVo into a
 * QStore with convert, which builds the store number from the area table and reads certificate
 * data from the cached merchant map. add also updates the linked contract and writes the new key
 * back onto the StoreVo, whose storeId modifySequence uses for the store sequence. Handover and
 * status changes build bare QStore records from the call's arguments.
 */
package com.lordanix.crm.migration.interceptor;

import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.CodeGenarator;
import com.lordanix.crm.dal.cache.MerchantCache;
import com.lordanix.crm.dal.dao.area.AreaDao;
import com.lordanix.crm.dal.entity.area.Area;
import com.lordanix.crm.dal.entity.merchant.MerchantInfo;
import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.migration.domain.QContract;
import com.lordanix.crm.migration.domain.QStore;
import com.lordanix.crm.migration.service.QContractService;
import com.lordanix.crm.migration.service.QStoreService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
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

/**
 * 门店 Aspect
 *
 */
@Component
@Aspect
@Order(1)
public class StoreAspect extends AbstractAspect {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private QStoreService storeService;
    @Autowired
    private QContractService contractService;
    /**
     * Supplies the "ALL_MERCHANT" map, keyed by merchant id text, and is read only in convert.
     */
    @Autowired
    private MerchantCache merchantCache;
    /**
     * Read only by generateStoreCode, to fetch the city's area number.
     */
    @Autowired
    private AreaDao areaDao;
    @Autowired
    private SequenceService sequenceService;
    @Autowired
    private UserService userService;

    /**
     * In AspectJ && binds tighter than ||, so the modifySafe* exclusion narrows only the modify*
     * branch; add*, remove*, handover* and updateStoreStatus* are matched without it.
     */
    @Pointcut("execution(* com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl.add*(..))||execution(* com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl.remove*(..))||execution(* com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl.modify*(..)) " +
            "&& !execution(* com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl.modifySafe*(..))" +
            "||execution(* com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl.handover*(..))" +
            "||execution(* com.lordanix.crm.biz.service.merchant.impl.StoreServiceImpl.updateStoreStatus*(..))")
    private void anyMethod(){}//定义一个切入点

    @Around("anyMethod()")
    public Object doAround(ProceedingJoinPoint joinPoint) {
        // All handling is left to the inherited invoke, and its return becomes the result seen by
        // the caller of the intercepted method.
        return invoke(joinPoint);
    }

    @Override
    protected int add(Object object) {
        // Only a StoreVo is mirrored; any other argument type writes nothing and yields 0.
        if (object instanceof StoreVo) {
            StoreVo vo = (StoreVo) object;
            QStore store = convert(vo);
            // New stores always start at status 0 and marketable, whatever status the vo carries.
            store.setStatus(0);//把门店设置为审核中
            store.setIsMarketable(true);
            String currentUserName = WebUtils.getCurrentUserName();
            UserInfoVo userInfoVo = userService.getByAccountId(currentUserName);
            // The owner is the logged-in account's userId as an int; a non-numeric userId becomes
            // 0 through NumberUtils.toInt.
            store.setOwner(NumberUtils.toInt(userInfoVo.getUserId()));
            int count = storeService.addStore(store);
            // Runs after addStore because it copies store.getPkid() into the contract; the same
            // key is then written back to the vo, both as storeId text and as id.
            modifyContract(vo, store);
            // 回填复制PKID
            vo.setStoreId(String.valueOf(store.getPkid()));
            vo.setId(store.getPkid());
            return count;
        }
        return 0;
    }

    @Override
    protected int remove(String id) {
        // A null or non-numeric id becomes 0 before removeStore is called.
        return storeService.removeStore(NumberUtils.toInt(id));
    }

    @Override
    protected int modify(Object object) {
        // Same type guard as add, but status, marketability and owner are not set here, so only
        // the fields convert fills reach modifyStore.
        if (object instanceof StoreVo) {
            StoreVo vo = (StoreVo) object;
            QStore store = convert(vo);
            return storeService.modifyStore(store);
        }
        return 0;
    }

    @Override
    protected int otherMethod(ProceedingJoinPoint joinPoint) {
        // Dispatch is by substring of the method name, so every handover or updateStoreStatus
        // variant lands here; any other name writes nothing and returns 1.
        String methodName = joinPoint.getSignature().getName();
        if (methodName.contains("handover")) {
            return handOver(joinPoint);
        }
        if (methodName.contains("updateStoreStatus")) {
            return updateStoreStatus(joinPoint);
        }

        return 1;
    }

    /**
     * Expects args[0] to be a String[] of store ids and args[1] the new owner's user id; each id
     * becomes a QStore carrying only pkid and owner, so {"12","15"} with "7" gives two rows
     * reassigned to owner 7, sent in one batchModifyStore call.
     */
    private int handOver(ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        // Fewer than two arguments is rejected before any cast; a wrong argument type fails at the
        // casts with ClassCastException instead.
        if (ArrayUtils.isEmpty(args) || args.length < 2) {
            throw new IllegalArgumentException("参数错误，参数个数应该为两个");
        }
        String[] storeIds = (String[]) joinPoint.getArgs()[0];
        String belongUser = (String) joinPoint.getArgs()[1];
        // A null or empty id array is logged and counted as 0 rows.
        if (ArrayUtils.isEmpty(storeIds)) {
            logger.warn("交接门店数量为0，无需交接");
            return 0;
        }
        List<QStore> stores = new ArrayList<>();
        for (String storeId : storeIds) {
            QStore store = new QStore();
            store.setPkid(NumberUtils.toInt(storeId));
            store.setOwner(NumberUtils.toInt(belongUser));
            stores.add(store);
        }
        return storeService.batchModifyStore(stores);
    }

    private int updateStoreStatus(ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        // An empty argument list, or a first argument that is not a StoreVo, returns 0 with no
        // write.
        if (ArrayUtils.isNotEmpty(args)) {
            Object object = args[0];
            if (!(object instanceof StoreVo)) {
                return 0;
            }
            StoreVo vo = (StoreVo) object;
            String storeId = vo.getStoreId();
            String storeStatus = vo.getStoreStatus();
            QStore store = new QStore();
            // Only pkid and status are set, so modifyStore gets a record with just those fields;
            // storeId "40" with status "4" ends as status 2 on row 40.
            store.setPkid(NumberUtils.toInt(storeId));
            // 查询条件转换，1=>0，2=>0,未支付 3=>已动作 4=>2,未通过
            if (StringUtils.equals("1", storeStatus)) {
                store.setStatus(0);
            } else if (StringUtils.equals("2", storeStatus)) {
                store.setStatus(0);
            } else if (StringUtils.equals("3", storeStatus)) {
                // TODO 是否要加入 coop_fee_change_log
                return 1;
            } else if (StringUtils.equals("4", storeStatus)) {
                store.setStatus(2);
            } else if(StringUtils.equals("5",storeStatus)){
            	store.setStatus(5);
            }else {
                // Any value outside 1 to 5, null included, returns 1 without a write, as "3" does.
                return 1;
            }
            return storeService.modifyStore(store);
        }
        return 0;
    }

    @Override
    protected int modifySequence(Object object) {
        // The cast is unchecked, so a non-StoreVo argument throws ClassCastException; the sequence
        // takes the vo's storeId, which add fills with the new pkid, and a missing or non-numeric
        // id sets it to 0.
        StoreVo storeVo = (StoreVo) object;
        String nextSequence = storeVo.getStoreId();
        SequenceDo sequenceDo = new SequenceDo();
        sequenceDo.setName("storeSequenceID");
        sequenceDo.setIncrement(1);
        sequenceDo.setCurrentValue(NumberUtils.toInt(nextSequence));
        return sequenceService.modifySequenece(sequenceDo);
    }

    /**
     * 转换
     * @param vo 门店信息
     * @return 门店信息
     */
    private QStore convert(StoreVo vo){
        // add dereferences the returned store, so a StoreVo must be present there.
        if (vo == null) {
            logger.error("参数StoreVo不能为空");
            return null;
        }
        QStore store = new QStore();
        // pkid is set only when storeId is non-empty; area, city and province are always set and
        // become 0 when missing or non-numeric.
        if (StringUtils.isNotEmpty(vo.getStoreId())) {
            store.setPkid(NumberUtils.toInt(vo.getStoreId()));
        }
        store.setStoreName(vo.getStoreName());
        store.setAreaId(NumberUtils.toInt(vo.getArea()));
        store.setCity(NumberUtils.toInt(vo.getCityCode()));
        store.setProvinces(NumberUtils.toInt(vo.getProvinceCode()));
        store.setGmtModified(new Date());
        // Joins start and end times with a dash, so "09:00" and "21:00" give "09:00-21:00"; a null
        // time appends as the text "null".
        String officeTime = new StringBuilder().append(vo.getBizStartTime()).append("-").append(vo.getBizEndTime()).toString();
        store.setOfficeTime(officeTime);
        store.setImage(vo.getTitlePhotoPath());
        String titlePhotoPath = vo.getTitlePhotoPath();
        // The raw path is set first, then a fixed prefix is stripped when present so only the
        // remainder is stored.
        if (titlePhotoPath != null) {
            titlePhotoPath = titlePhotoPath.replace("http://static.imagehost.example/thumb/twl/", "");
            store.setImage(titlePhotoPath);
        }
        store.setRemark(vo.getStoreDesc());
        store.setStoreOwner(vo.getHeader());
        store.setLinktel(vo.getHeaderMobilePhone());
        store.setStoreTel(vo.getTelephone());
        // Empty status means not deleted; otherwise only "01" maps to "N" and every other code to
        // "Y".
        if (StringUtils.isEmpty(vo.getStatus())) {
            store.setIsDelete("N");
        } else {
            // 01为未删除
            String isDelete = StringUtils.equals(vo.getStatus(),"01") ? "N" : "Y";
            store.setIsDelete(isDelete);
        }
        store.setStoreLat(vo.getStoreLat());
        store.setStoreLng(vo.getStoreLng());
        store.setStoreAdd(vo.getAddress());
        store.setLicense(vo.getBizLicense());
        // The store number is regenerated on every conversion, so modify writes it as well as add.
        String storeNo = generateStoreCode(vo);
        store.setStoreNo(storeNo);
        String merchantId = vo.getMerchantId();
        // Certificate fields are filled only for a merchant id other than empty and "0"; a missing
        // cache map or entry throws inside the try, is logged, and leaves both fields unset.
        if (!StringUtils.isEmpty(merchantId) && !"0".equals(merchantId)) {
            Map<String, MerchantInfo> merchants = merchantCache.get("ALL_MERCHANT");
            try {	
                MerchantInfo merchant = merchants.get(merchantId);
                store.setCertificatetype(NumberUtils.toInt(merchant.getLawPersonType()));
                store.setCertificateno(merchant.getLawPersonId());
            } catch (Exception e) {
                logger.error(new StringBuilder().append("获取缓存失败:{}").append(e.toString()).toString());
            }
        }
        setPayInfo(vo, store);
        String detailPhotoPath = vo.getDetailPhotoPath();
        // The same prefix is stripped as for the title photo, then commas become semicolons, so
        // "a.jpg,b.jpg" is stored as "a.jpg;b.jpg".
        if (StringUtils.isNotEmpty(detailPhotoPath)) {
            detailPhotoPath = detailPhotoPath.replace("http://static.imagehost.example/thumb/twl/", "");
            String imgUrl = detailPhotoPath.replace(",", ";");
            store.setImgUrl(imgUrl);
        }
        // An empty merchant id stores 0; the second set repeats the same parse when the id is
        // present.
        store.setMerchantid(NumberUtils.toInt(vo.getMerchantId()));
        if (StringUtils.isNotEmpty(merchantId)) {
            store.setMerchantid(NumberUtils.toInt(merchantId));
        }

        return store;
    }

    /**
     * 生成门店代码
     * @param vo  门店信息
     * @return    门店代码
     */
    private String generateStoreCode(StoreVo vo){
        // Pads the generated code to five characters by indexing fillStrs with its length, after
        // the area number of the city: "37" picks "000" and gives area number + "00037"; codes of
        // 5 to 7 characters get no padding, and 8 or more has no entry and throws
        // ArrayIndexOutOfBoundsException.
        String code = CodeGenarator.generateCode(NumberUtils.toInt(vo.getStoreId()));
        Area area = areaDao.getById(NumberUtils.toInt(vo.getCityCode()));
        String[] fillStrs = {"00000",	"0000",	"000", "00", "0", "", "", ""};
        return new StringBuilder().append(area.getAreaNo()).append(fillStrs[code.length()]).append(code).toString();
    }

    /**
     * 设置收款信息
     * @param vo 门店信息
     * @param store 门店
     */
    private void setPayInfo(StoreVo vo, QStore store){
        List<StoreSafetyVo> storeSafetyVos = vo.getStoreSafetyVoList();
        // Only the first StoreSafetyVo is used; a null or empty list leaves every payee field
        // unset.
        if (CollectionUtils.isNotEmpty(storeSafetyVos)) {
            StoreSafetyVo payInfo = vo.getStoreSafetyVoList().get(0);
            store.setPayee(payInfo.getReceiver());
            store.setAccounttype(NumberUtils.toInt(payInfo.getPayWay()));
            store.setAccountNo(payInfo.getPayAccount());
            store.setOpBank(payInfo.getBankCode());
            store.setBranchbank(payInfo.getBankBranch());
            store.setPayeeprovince(payInfo.getProvinceCode());
            store.setPayeecity(payInfo.getCityCode());
        }
    }

    /**
     * 更新老CRM的合同信息
     * @param vo   门店信息
     * @param store 门店
     */
    private void modifyContract(StoreVo vo, QStore store) {
        String contractIds = vo.getContractIds();
        // Nothing is written without a contract id; the whole string is parsed as one integer, so
        // non-numeric text targets pkid 0.
        if (StringUtils.isNotEmpty(contractIds)) {
            QContract contract = new QContract();
            contract.setPkid(NumberUtils.toInt(contractIds));
            contract.setStoreId(store.getPkid());
            contract.setStorename(store.getStoreName());
            // Province and city are ints on QStore and become text here, so 0 becomes "0".
            contract.setProvinces(String.valueOf(store.getProvinces()));
            contract.setCity(String.valueOf(store.getCity()));
            contract.setStoreAdd(store.getStoreAdd());
            contract.setStoreTel(store.getStoreTel());
            contract.setStoreMobile(store.getStoreMobile());
            contract.setStoreOwner(store.getStoreOwner());
            contract.setLinktel(store.getLinktel());
            contract.setLicense(store.getLicense());
            contract.setCorporation(store.getCorporation());
            contract.setCertificatetype(store.getCertificatetype());
            contract.setCertificateno(store.getCertificateno());
            contract.setPayee(store.getPayee());
            contract.setPayeeprovince(store.getPayeeprovince());
            contract.setPayeecity(store.getPayeecity());
            contract.setAccounttype(store.getAccounttype());
            contract.setOpBank(store.getOpBank());
            contract.setBranchbank(store.getBranchbank());
            contract.setAccountNo(store.getAccountNo());
            contract.setAlipayAccount(store.getAlipayAccount());
            contractService.modifyContract(contract);
        }
    }

}
