package com.lordanix.crm.biz.service.merchant;

import com.github.pagehelper.Page;
import com.lordanix.crm.biz.domain.log.SysLogVo;
import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.domain.merchant.StoreVo;
import com.lordanix.crm.dal.entity.merchant.MerchantInfo;

import java.util.List;
import java.util.Map;

public interface MerchantService {

    int removeMerchant(String merchantId);

    int addMerchant(MerchantVo merchantVo);

    MerchantVo getMerchantById(String merchantId);

    /**
     * Both getMerchants overloads take a caller-built orderBy string. The second also pages by
     * pageNum and pageSize and returns a raw Page.
     */
    List getMerchants(MerchantVo merchantVo, String orderBy);

    Page getMerchants(MerchantVo merchantVo, int pageNum, int pageSize, String orderBy);

    int modifyMerchant(MerchantVo merchantVo);

    /**
     * Keyed by String, with entity MerchantInfo values rather than view objects.
     */
    Map<String,MerchantInfo> getMerchantCache();

    List<MerchantVo> getByMerchantName(String merchantName);

    /**
     * 商户下的门店
     *
     * @param merchantVo
     * @return
     */
    Page<StoreVo> getStoresByMerchant(MerchantVo merchantVo);


    /**
     * 日志记录
     *
     * @param merchantVo
     */
    Page<SysLogVo> getRecordsByMerchant(MerchantVo merchantVo);
}
