/*
 * Spring component that forwards merchant queries and writes to MerchantInfoMapper one to one. The
 * only added behavior is an info log line before the full merchant load in cacheMerchants.
 */
package com.lordanix.crm.dal.dao.merchant;

import com.lordanix.crm.dal.entity.merchant.MerchantInfo;
import com.lordanix.crm.dal.mapper.merchant.MerchantInfoMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public  class MerchantDao {
    Logger log = LoggerFactory.getLogger(MerchantDao.class);
    @Autowired
    MerchantInfoMapper mapper;

    public MerchantInfo selectById(String merchantId ){
        return mapper.selectById(merchantId);
    }
    public List<MerchantInfo> getMerchants(MerchantInfo merchantInfo){
        return mapper.getMerchants(merchantInfo);
    }

    public int insert(MerchantInfo merchantInfo){
        return mapper.insert(merchantInfo);
    }

    public int update(MerchantInfo merchantInfo){
        return mapper.update(merchantInfo);
    }

    public int delete(String merchantId){
        return mapper.delete(merchantId);
    }

    /**
     * Loads the merchant list through the mapper's cache query after logging the request at info
     * level. The list is returned as the mapper gives it, and this class holds no cache of its
     * own.
     */
    public List<MerchantInfo> cacheMerchants(){
        log.info("请求商户数据");
      return mapper.cacheMerchants();
    }

    public List<MerchantInfo> selectByMerchantName(String  merchantName){
       return mapper.selectByMerchantName(merchantName);
    }
}
