/*
 * Store records are read and written here, with paged and filtered listing, creation with a
 * generated store code, updates, deletion and handover of stores to another owner, and the
 * settlement (safety), product, contract, merchant and log data attached to a store. Most reads go
 * through storeDao and copy entities into view objects with ConvertBase; paged lists start
 * PageHelper right before the DAO query it should apply to. A store cache keyed by store id is
 * kept in step after each successful insert, update, contract link and delete. Handover runs
 * inside a TransactionTemplate so a failed store row rolls back the product and contract changes
 * already made.
 */
package com.lordanix.crm.biz.service.merchant.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.domain.merchant.StoreSafetyVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.biz.domain.program.AuditQueryObj;
import com.lordanix.crm.biz.domain.program.AuditStoreVo;
import com.lordanix.crm.biz.domain.user.UserInfoVo;
import com.lordanix.crm.biz.service.log.LogService;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.biz.service.merchant.StoreService;
import com.lordanix.crm.biz.service.permit.TDeptService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.biz.service.user.UserService;
import com.lordanix.crm.biz.util.CodeGenarator;
import com.lordanix.crm.biz.util.Log;
import com.lordanix.crm.dal.cache.StoreCache;
import com.lordanix.crm.dal.cache.UserCache;
import com.lordanix.crm.dal.dao.area.AreaDao;
import com.lordanix.crm.dal.dao.merchant.ContractDao;
import com.lordanix.crm.dal.dao.merchant.MerchantDao;
import com.lordanix.crm.dal.dao.merchant.ProductDao;
import com.lordanix.crm.dal.dao.merchant.StoreDao;
import com.lordanix.crm.dal.dao.merchant.StoreSafetyDao;
import com.lordanix.crm.dal.dao.user.UserInfoDao;
import com.lordanix.crm.dal.entity.area.Area;
import com.lordanix.crm.dal.entity.merchant.Contract;
import com.lordanix.crm.dal.entity.merchant.MerchantInfo;
import com.lordanix.crm.dal.entity.merchant.Product;
import com.lordanix.crm.dal.entity.merchant.Store;
import com.lordanix.crm.dal.entity.merchant.StoreSafety;
import com.lordanix.crm.dal.entity.user.UserEnum;
import com.lordanix.crm.dal.entity.user.UserInfoDo;
import com.lordanix.crm.dal.entity.workflow.AuditQuery;
import com.lordanix.crm.dal.entity.workflow.AuditStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

@Service
@Log(target = "门店", targetName = "storeName")
public class StoreServiceImpl implements StoreService {

	Logger log = LoggerFactory.getLogger(getClass());

	@Resource
	StoreDao storeDao;

	@Resource
	MerchantDao merchantDao;

	@Resource
	StoreSafetyDao storeSafetyDao;

	@Resource
	ProductDao productDao;

	@Resource
	ContractDao contractDao;

	@Resource
	SequenceService sequenceService;

	@Autowired
	TDeptService tDeptService;

	@Autowired
	UserInfoDao userInfoDao;

	@Resource
	StoreCache storeCache;

	@Resource
	MerchantService merchantService;

	@Autowired
	UserCache userCache;

	@Autowired
	UserService userService;

	@Resource
	LogService logService;

	@Autowired
	AreaDao areaDao;

	private final static String LOG_TYPE = "门店";

	/**
	 * Accepts only a comma-separated list of column names, dots allowed, each with an optional asc
	 * or desc in any case, e.g. "t_store.BELONG_USER, create_time desc".
	 */
	private final static Pattern ORDER_BY_PATTERN = Pattern.compile(
			"^\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?)*\\s*$");

	/**
	 * Passes a blank or well-formed ORDER BY text through unchanged and turns anything else into
	 * null, so free text from the caller never reaches PageHelper's ordering.
	 */
	private static String checkOrderBy(String orderBy) {
		if (StringUtils.isBlank(orderBy) || ORDER_BY_PATTERN.matcher(orderBy).matches()) {
			return orderBy;
		}
		return null;
	}

	@Resource(name = "transactionTemplate")
	TransactionTemplate transactionTemplate;

	@Override
	public Map<String, Store> getStoreCache() {
		// All stores are held in the cache under the single key "ALL_STORE" as a map from store id
		// to entity.
		return storeCache.get("ALL_STORE");
	}

	@Override
	public StoreVo getStoreCacheById(String storeId) {
		Map<String, Store> maps = getStoreCache();
		Store store = maps.get(storeId);
		if (store == null) {
			return null;
		}
		// The merchant name is filled from the merchant cache each time, since the cached store
		// row is not read with it.
		store.setMerchantName(getMerchantName(store.getMerchantId()));
		return ConvertBase.beanConvert(store, StoreVo.class);
	}

	public String getMerchantName(String merchantId) {
		// Returns null both when the merchant id is absent from the merchant cache and when its
		// entry has no name.
		Map<String, MerchantInfo> merchantMap = merchantService.getMerchantCache();
		MerchantInfo merchantInfo = merchantMap.get(merchantId);
		if (merchantInfo != null) {
			return merchantInfo.getMerchantName();
		}

		return null;
	}

	@Override
	public Page<?> getUserStore(String userId) {
		StoreVo storeVo = new StoreVo();
		// Only the user's own id is used as the filter, so the query returns stores whose
		// BELONG_USER is that id.
		UserInfoVo userInfoVo = userService.getByUserId(userId);
		storeVo.setBelongUser(userInfoVo.getUserId());
		Store store = ConvertBase.beanConvert(storeVo, Store.class);
		// PageHelper applies to the next query on this thread and fills the returned Page with its
		// rows, so startPage must stay directly before getStores; the result is always the first
		// ten rows.
		Page<?> page = PageHelper.startPage(1, 10);
		storeDao.getStores(store);
		return page;
	}

	@Override
	public Page getStores(StoreVo storeVo, int pageNum, int pageSize, String orderBy, String option) {
		try {
			// The returned text is a SQL fragment limiting stores to the users the current user
			// may see; when it contains "and 1=1" the caller is marked as seeing only their own
			// data.
			String authority = tDeptService.getDataAuthStr("t_user_info.DOMINATION_DEPTS", "t_store.BELONG_USER",
					UserEnum.UserId);
			storeVo.setAuthority(authority);
			if (authority.indexOf("and 1=1") > -1) {
				storeVo.setMyself(true);
			}
			// "-1" is the "any" choice from the area selectors and is cleared so the query does
			// not filter on it.
			if ("-1".equals(storeVo.getProvinceCode())) {
				storeVo.setProvinceCode("");
			}
			if ("-1".equals(storeVo.getCityCode())) {
				storeVo.setCityCode("");
			}
			if ("-1".equals(storeVo.getArea())) {
				storeVo.setArea("");
			}
			// 输入电话号码或经济人，查询用户Id
			String belongUserAndUserId = storeVo.getBelongUserAndUserId();
			if (belongUserAndUserId != null && belongUserAndUserId.length() > 0) {
				// Takes the text between the last "[" and the following "]", e.g. "abc[123]" gives
				// phone "123"; with no brackets the whole input is used.
				storeVo.setPhone(StringUtils.substringBefore(belongUserAndUserId.substring(belongUserAndUserId.lastIndexOf("[") + 1),
						"]"));
			}
			Store store = ConvertBase.beanConvert(storeVo, Store.class);
			String storeStatus = storeVo.getStoreStatus();
			if (storeStatus != null && storeStatus.length() > 0) {
				// A comma list such as "2,3" becomes an array so the query can match several
				// statuses.
				store.setStoreStatusArray(storeStatus.split(","));
			}
			// 提单(交接)列表按所属人排列
			if ("pickUp".equals(option)) {
				// The owner column is put first so handover lists group stores by owner before the
				// caller's own ordering.
				orderBy = "t_store.BELONG_USER, " + orderBy;
			}
			// The order is set before startPage; PageHelper carries an order-only setting into the
			// page started next on the same thread.
			PageHelper.orderBy(checkOrderBy(orderBy));
			Page page = PageHelper.startPage(pageNum, pageSize);
			// 所有门店
			List<Store> stores = storeDao.getStores(store);

			// 转换门店列表中的经纪人信息，易于前端组合展示
			List<StoreVo> storeVos = ConvertBase.batchBeanConvert(stores, StoreVo.class);
			for (StoreVo tempStoreVo : storeVos) {
				// Stores whose owner is missing from the user cache keep whatever name, phone and
				// mail came from the query.
				Map<String, UserInfoDo> map = userCache.get("ALL_USER");

				UserInfoDo user = map.get(tempStoreVo.getBelongUser());
				if (user != null) {
					tempStoreVo.setName(user.getName());
					tempStoreVo.setPhone(user.getPhone());
					tempStoreVo.setMail(user.getMail());
				}
			}
			// The Page holds the raw Store rows from the query; they are swapped for the converted
			// view objects while keeping its page number and total count.
			page.clear();
			page.addAll(storeVos);
			return page;
		} catch (Exception e) {
			// Any failure, including a bad filter or order, is logged and turned into a null
			// result, so callers must handle null.
			log.error("当前用户:{},用户信息,异常原因{}", "user", e.getMessage(), e);
			return null;
		}
	}

	/**
	 * 根据合同id查询合同
	 * 
	 * @param contractIds
	 * @return
	 */
	private ContractVo getContract(String contractIds) {
		// The value is used as a single contract id; the contract's child contracts come back with
		// it and are converted as well.
		if (StringUtils.isNotEmpty(contractIds)) {
			Contract contract = contractDao.getContract(contractIds);
			if (contract != null) {
				ContractVo contractVo = ConvertBase.beanConvert(contract, ContractVo.class);
				List<Contract> children = contract.getChildren();
				if (CollectionUtils.isNotEmpty(children)) {
					List<ContractVo> contractVos = ConvertBase.batchBeanConvert(children, ContractVo.class);
					contractVo.setChildren(contractVos);
				}
				return contractVo;
			}
		}
		return null;
	}

	@Override
	public List<StoreVo> getByMerchantId(StoreVo vo) {
		// Same data-permission filter as getStores, but no paging: every matching store is
		// returned, filtered by whatever fields the view object carries.
		String authority = tDeptService.getDataAuthStr("t_user_info.DOMINATION_DEPTS", "t_store.BELONG_USER",
				UserEnum.UserId);
		vo.setAuthority(authority);
		if (authority.indexOf("and 1=1") > -1) {
			vo.setMyself(true);
		}
		Store store = ConvertBase.beanConvert(vo, Store.class);
		List<Store> stores = storeDao.getStores(store);
		return ConvertBase.batchBeanConvert(stores, StoreVo.class);
	}

	@Override
	@Log(action = "add", actionName = "添加")
	public int addStore(StoreVo storeVo) {

		// An explicit createUser on the input wins over the logged-in user, so calls made without
		// a web session can still name the creator.
		String userName = WebUtils.getCurrentUserName();
		if (StringUtils.isNotEmpty(storeVo.getCreateUser())) {
			userName = storeVo.getCreateUser();
		}
		Store store = ConvertBase.beanConvert(storeVo, Store.class);
		int rows = 0;
		// The owner is the user id of the creator's account and is null when no user row has that
		// account.
		store.setBelongUser(getUserIdByAccount(userName));
		store.setCreateUser(userName);
		store.setUpdateUser(userName);
		// New stores start with status "01".
		store.setStatus("01");
		// 默认：新单
		store.setStoreStatus("2");
		// Needs the store id and city code already set on the input, since the code is built from
		// both.
		String storeCode = generateStoreCode(storeVo);
		store.setStoreCode(storeCode);
		rows = storeDao.insert(store);
		// Settlement rows and the cache entry are only written after exactly one store row was
		// inserted; a failure in addSafe throws and leaves the store row in place.
		if (rows == 1) {
			List<StoreSafetyVo> storeSafetyVos = storeVo.getStoreSafetyVoList();
			if (storeSafetyVos != null) {
				List<StoreSafety> storeSafetyList = ConvertBase.batchBeanConvert(storeSafetyVos, StoreSafety.class);
				for (StoreSafety tempStoreSafety : storeSafetyList) {
					addSafe(tempStoreSafety, storeVo.getStoreId());
				}
			}
			storeCache.addStore(storeVo.getStoreId(), store);
		}
		return rows;
	}

	@Override
	@Log(action = "modify", actionName = "修改", queryMethod = "getByStoreId", queryParam = "storeId")
	public int modifyStore(StoreVo storeVo) {
		String userName = WebUtils.getCurrentUserName();
		if (StringUtils.isNotEmpty(storeVo.getUpdateUser())) {
			userName = storeVo.getUpdateUser();
		}
		Store store = ConvertBase.beanConvert(storeVo, Store.class);
		// When the input already names an update user, that value is copied by beanConvert and
		// kept.
		if (StringUtils.isEmpty(storeVo.getUpdateUser())) {
			store.setUpdateUser(userName);
		}
		int rows = storeDao.update(store);
		if (rows == 1) {
			List<StoreSafetyVo> storeSafetyVos = storeVo.getStoreSafetyVoList();
			if (CollectionUtils.isNotEmpty(storeSafetyVos)) {
				for (StoreSafetyVo tempStoreSafety : storeSafetyVos) {
					String payWay = tempStoreSafety.getPayWay();
					// Existing settlement rows are only rewritten when the store status is not "4"
					// and the row's pay way is "1"; rows without an id are inserted as new ones.
					if (StringUtils.isNotEmpty(tempStoreSafety.getStoreSafetyId())) {
						if (!Objects.equals("4", storeVo.getStoreStatus()) && Objects.equals("1", payWay)) {
							modifySafe(tempStoreSafety);
						}
						continue;
					}
					StoreSafety storeSafety = ConvertBase.beanConvert(tempStoreSafety, StoreSafety.class);
					addSafe(storeSafety, store.getStoreId());
				}
			}
			// The row is read back from the database so the cache holds the full stored record,
			// not just the fields sent in the update.
			store = storeDao.getStore(store.getStoreId());
			storeCache.updateStore(storeVo.getStoreId(), store);
		}
		return rows;
	}

	@Override
	@Log(action = "modify", actionName = "修改", queryMethod = "getByStoreId", queryParam = "storeId")
	public int updateStoreByVo(StoreVo storeVo) {
		// Plain update: unlike modifyStore it touches neither settlement rows nor the store cache.
		String userName = WebUtils.getCurrentUserName();
		if (StringUtils.isNotEmpty(storeVo.getUpdateUser())) {
			userName = storeVo.getUpdateUser();
		}
		Store store = ConvertBase.beanConvert(storeVo, Store.class);
		store.setUpdateUser(userName);
		return storeDao.update(store);
	}

	@Override
	@Log(action = "modify", actionName = "修改", queryMethod = "getByStoreId", queryParam = "storeId")
	public int modifyStoreByVo(StoreVo storeVo) {
		// Called on this instance directly, so Spring proxy advice on updateStoreByVo is not
		// applied a second time.
		return updateStoreByVo(storeVo);
	}

	@Override
	public StoreVo getByStoreId(String storeId) {
		Store store = storeDao.getStore(storeId);
		return ConvertBase.beanConvert(store, StoreVo.class);
	}

	public void addSafe(StoreSafety storeSafety, String storeId) {
		try {
			String userName = WebUtils.getCurrentUserName();
			if (StringUtils.isNotEmpty(storeSafety.getCreateUser())) {
				userName = storeSafety.getCreateUser();
			}
			// Settlement ids come from the "storeSafetySequenceID" sequence, which is incremented
			// on each call.
			Integer storeSafetyId = sequenceService.getSequenceAndIncrement("storeSafetySequenceID");
			storeSafety.setStoreSafetyId(storeSafetyId + "");
			storeSafety.setStoreId(storeId);
			// 默认支付方式为非共管账户
			storeSafety.setPayWay("1");
			storeSafety.setCreateUser(userName);
			storeSafety.setUpdateUser(userName);
			storeSafetyDao.insert(storeSafety);
		} catch (Exception e) {
			log.error("门店{}添加结算信息失败", storeId, e);
			// Wrapping the failure makes it propagate, so addStore and modifyStore stop instead of
			// silently losing a settlement row.
			throw new IllegalStateException(e);
		}
	}

	@Override
	@Log(action = "modify", actionName = "修改", queryMethod = "getStoreSafeByStoreId", queryParam = "storeId")
	public int modifySafe(StoreSafetyVo storeSafetyVo) {

		String userName = WebUtils.getCurrentUserName();
		if (StringUtils.isNotEmpty(storeSafetyVo.getUpdateUser())) {
			userName = storeSafetyVo.getUpdateUser();
		}
		storeSafetyVo.setUpdateUser(userName);
		// Pay way is always reset to "1" on update, as in addSafe.
		storeSafetyVo.setPayWay("1");
		try {
			StoreSafety storeSafety = ConvertBase.beanConvert(storeSafetyVo, StoreSafety.class);
			return storeSafetyDao.update(storeSafety);
		} catch (Exception e) {
			log.info("e:{}", e.getMessage());
			// A failed update is logged at info level and reported as zero rows rather than
			// thrown.
			return 0;
		}
	}

	@Override
	public StoreVo getStore(String storeId) {
		Store store = storeDao.getStore(storeId);
		Map<String, MerchantInfo> merchantMap = merchantService.getMerchantCache();
		// Merchant name, id and business license are filled from the merchant cache when the
		// merchant is found there; otherwise the store's own values stay.
		if (store != null) {
			if (merchantMap != null) {
				String merchantId = store.getMerchantId();
				MerchantInfo merchantInfo = merchantMap.get(merchantId);
				if (merchantInfo != null) {
					store.setMerchantName(merchantInfo.getMerchantName());
					store.setMerchantId(merchantInfo.getMerchantId());
					store.setBizLicense(merchantInfo.getBizLicense());
				}
			}
			List<StoreSafety> storeSafetyList = storeSafetyDao.selectByStoreId(storeId);
			List<Product> productList = productDao.getProductByStoreId(storeId);
			StoreVo storeVo = ConvertBase.beanConvert(store, StoreVo.class);
			List<StoreSafetyVo> storeSafetyVos = ConvertBase.batchBeanConvert(storeSafetyList, StoreSafetyVo.class);
			storeVo.setStoreSafetyVoList(storeSafetyVos);
			storeVo.setProductVos(ConvertBase.batchBeanConvert(productList, ProductVo.class));
			String contractIds = store.getContractIds();
			if (StringUtils.isNotEmpty(contractIds)) {
				// Only one contract, with its children, is attached, using the stored contractIds
				// value as its id.
				ContractVo contractVo = getContract(contractIds);
				storeVo.setContractVo(contractVo);
			}
			return storeVo;
		}
		return null;
	}

	private List<Contract> getContracts(Store store) {
		List<Contract> contracts = new ArrayList<Contract>();
		if (StringUtils.isNotEmpty(store.getContractIds())) {
			// One lookup per comma-separated id, in order; whatever the DAO returns for an id is
			// added, so entries can be null.
			String[] contractIds = store.getContractIds().split(",");
			for (String contractId : contractIds) {
				Contract contract = contractDao.getContract(contractId);
				contracts.add(contract);
			}
			return contracts;
		}

		return contracts;
	}

	@Override
	public Page<StoreVo> getStoreListByUserId(StoreVo storeVo, Integer pageNum, Integer pageSize, String orderBy) {
		// Here startPage comes first and orderBy then sets the order on that same page, so the
		// next query gets both.
		Page page = PageHelper.startPage(pageNum, pageSize);

		PageHelper.orderBy(checkOrderBy(orderBy));
		Store store = ConvertBase.beanConvert(storeVo, Store.class);
		if (store.getStoreStatus() != null && store.getStoreStatus().length() > 0) {
			store.setStoreStatusArray(store.getStoreStatus().split(","));
		}
		List<Store> stores = storeDao.getStoreListByUserId(store);

		List<StoreVo> storeVos = ConvertBase.batchBeanConvert(stores, StoreVo.class);

		page.clear();
		page.addAll(storeVos);
		return page;
	}

	@Override
	public int updateStoreStatus(StoreVo storeVo) {
		if (storeVo != null) {
			// Status and online flag are written together; a null input writes nothing and returns
			// 0.
			return storeDao.modifyStoreStatus(storeVo.getStoreId(), storeVo.getStoreStatus(), storeVo.getIsOnline());
		}
		return 0;
	}

	@Override
	@Log(action = "remove", actionName = "删除", queryMethod = "getStore")
	public int remove(String storeId) {
		int rows = storeDao.delete(storeId);
		// The cache entry is dropped even when no row was deleted.
		storeCache.removeStore(storeId);
		return rows;
	}

	public String getUserIdByAccount(String userName) {
		UserInfoDo userInfoDo = userInfoDao.selectByAccountId(userName);
		if (userInfoDo == null) {
			return null;
		}
		return userInfoDo.getUserId();
	}

	@Override
	@Log(action = "modify", actionName = "交接门店", queryMethod = "getStore", queryParam = "storeId")
	public int handoverStore(String[] storeIds, String userId) {
		// A final list is used as a result holder because the anonymous callback cannot assign to
		// a local variable; it ends with one entry, the result count or 0.
		final List<Integer> list = new ArrayList<Integer>();
		transactionTemplate.execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				try {
					int count = 0;
					for (int i = 0; i < storeIds.length; i++) {
						String storeId = storeIds[i];
						// Blank or null-padded ids are skipped but still counted in the returned
						// length.
						if (!StringUtils.trimToEmpty(storeId).equals("")) {
							// Products and contracts move first; if the store row then does not
							// update exactly one row, the whole transaction is rolled back and 0
							// is returned.
							handoverProduct(storeId, userId);
							handoverContract(storeId, userId);
							int num = storeDao.modifyHandoverStore(storeId, userId);
							if (num != 1) {
								list.add(0);
								status.setRollbackOnly();
								return;
							}
							count++;
						}
					}
					// On success the result is the number of ids passed, e.g. three ids with one
					// blank still return 3.
					list.add(storeIds.length);
				} catch (Exception e) {
					status.setRollbackOnly();
					// Element 1 of the stack trace is the frame of this callback method, giving
					// its location in the log line.
					log.error(Thread.currentThread().getStackTrace()[1].toString() + " " + e.getMessage());
					list.add(0);
				}
			}
		});
		if (CollectionUtils.isEmpty(list)) {
			return 0;
		} else {
			return list.get(0);
		}

	}

	/**
	 * 交接门店下的合同
	 * 
	 * @param storeId
	 * @param userId
	 */
	public void handoverContract(String storeId, String userId) {
		Store store = storeDao.getStore(storeId);
		// The store's contractIds value is used as a single parent contract id; children are found
		// by that same id as parent.
		String contractIds = store.getContractIds();
		Contract contract = contractDao.getContract(contractIds);
		if (contract == null) return; // 门店未关联合同
		contract.setBelongUser(userId);
		contractDao.modifyContract(contract);
		List<Contract> contracts = contractDao.getContractsByParentId(contractIds);
		for (Contract child : contracts) {
			child.setBelongUser(userId);
			contractDao.modifyContract(child);
		}
	}

	/**
	 * 交接门店下的产品
	 * 
	 * @param storeId
	 * @param userId
	 */
	public void handoverProduct(String storeId, String userId) {
		// Reassigns every product of the store to the new owner in one update.
		productDao.modifyProductByStoreId(storeId, userId);
	}

	@Override
	public int relatedContract(String storeId, String contractIds) {
		int rows = storeDao.relatedContract(storeId, contractIds);
		// The cache is refreshed from the database only when the link changed a row.
		if (rows > 0) storeCache.updateStore(storeId, storeDao.getStore(storeId));
		return rows;
	}

	@Override
	public MerchantVo getMerchantByStore(StoreVo storeVo) {
		Store store = storeDao.getStore(storeVo.getStoreId());
		// The store must exist, since its merchant id is read without a null check.
		MerchantInfo merchant = merchantDao.selectById(store.getMerchantId());
		return ConvertBase.beanConvert(merchant, MerchantVo.class);
	}

	@Override
	public Page<ProductVo> getProductsByStore(StoreVo storeVo) {
		List<Product> products = productDao.getProductByStoreId(storeVo.getStoreId());
		// A Page is built by hand so this non-paged list has the same return type as the paged
		// ones.
		Page page = new Page();
		page.addAll(ConvertBase.batchBeanConvert(products, ProductVo.class));
		return page;
	}

	@Override
	public ContractVo getContractByStore(StoreVo storeVo) {
		// The contract is found from the ids on the given view object, not from the stored record.
		return getContract(storeVo.getContractIds());
	}

	@Override
	public Page<SysLogVo> getRecordsByStore(StoreVo storeVo) {
		SysLogVo sysLogVo = new SysLogVo();
		sysLogVo.setLogObj(LOG_TYPE);
		sysLogVo.setLogObjId(storeVo.getStoreId());
		return logService.getLogs(sysLogVo);
	}

	/**
	 * 生成门店编码：城市区号 + 补零 + 门店编号编码
	 * 
	 * @param vo
	 * @return
	 */
	private String generateStoreCode(StoreVo vo) {
		String code = CodeGenarator.generateCode(NumberUtils.toInt(vo.getStoreId()));
		// The city code must map to an area row; a non-numeric code parses to 0.
		Area area = areaDao.getById(NumberUtils.toInt(vo.getCityCode()));
		// Pads the generated code to six characters, indexed by its length: a 4-character code
		// gets "00"; codes of 5 to 7 characters get no padding.
		String[] fillStrs = { "00000", "0000", "000", "00", "0", "", "", "" };
		return area.getAreaNo() + fillStrs[code.length()] + code;
	}

	@Override
	public Page<AuditStoreVo> getAuditStores(AuditQueryObj auditQueryObj) {
		// Paging is taken from the query object, and the audit rows are swapped into the Page
		// after conversion so its totals stay.
		Page<AuditStoreVo> page = PageHelper.startPage(auditQueryObj.getPageNum(), auditQueryObj.getPageSize());
		List<AuditStore> auditStores = storeDao.getAuditStores(ConvertBase.beanConvert(auditQueryObj, AuditQuery.class));
		List<AuditStoreVo> list = ConvertBase.batchBeanConvert(auditStores, AuditStoreVo.class);
		page.clear();
		page.addAll(list);
		return page;
	}

	public Page<AuditStoreVo> getStoresByAuditProduct(AuditQueryObj auditQueryObj) {
		// Same paging pattern as getAuditStores, but the DAO query selects stores through their
		// products under audit.
		Page<AuditStoreVo> page = PageHelper.startPage(auditQueryObj.getPageNum(), auditQueryObj.getPageSize());
		List<AuditStore> auditStores = storeDao
				.getStoresByAuditProduct(ConvertBase.beanConvert(auditQueryObj, AuditQuery.class));
		List<AuditStoreVo> list = ConvertBase.batchBeanConvert(auditStores, AuditStoreVo.class);
		page.clear();
		page.addAll(list);
		return page;
	}

	@Override
	public List<StoreVo> getStoreByName(String storeName) {

		try {
			List<Store> stores = storeDao.getStoreByName(storeName);
			return ConvertBase.batchBeanConvert(stores, StoreVo.class);
		} catch (Exception e) {
			// A query failure is logged and an empty list is returned, so callers cannot tell an
			// error from no matches.
			log.error("查询出错，{}", e.getMessage());
			return Collections.emptyList();
		}

	}

	@Override
	public StoreSafetyVo getStoreSafeByStoreId(String storeId) {
		List<StoreSafety> storeSafeties = storeSafetyDao.selectByStoreId(storeId);
		// A store can have several settlement rows; only the first one returned by the DAO is
		// given back, and null when there are none.
		if (storeSafeties.size() > 0) {
			return ConvertBase.beanConvert(storeSafeties.get(0), StoreSafetyVo.class);
		}
		return null;
	}

}
