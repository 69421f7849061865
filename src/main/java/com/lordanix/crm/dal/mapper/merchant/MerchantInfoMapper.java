package com.lordanix.crm.dal.mapper.merchant;

import com.lordanix.crm.dal.entity.merchant.MerchantInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * List queries here return an empty list rather than null when nothing matches.
 */
public interface MerchantInfoMapper {
    /**
     * Returns null for an unknown id; MyBatis throws if the id matches more than one row.
     */
    MerchantInfo selectById(String id);

    /**
     * 获取商家对象
     * @param qMerchantInfo
     * @return
     */
    List<MerchantInfo> getMerchants(MerchantInfo qMerchantInfo);

    /**
     * 根据ID删除商家对象
     * @param id
     * @return
     */
    int delete(String id);

    /**
     * 更新商家对象
     * @param merchantInfo
     * @return
     */
    int update(MerchantInfo merchantInfo);

    /**
     * 插入商家对象
     * @param merchantInfo
     * @return
     */
    int insert(MerchantInfo merchantInfo);

    /**
     * 获取所有可缓存的商家信息
     * @return
     */
    List<MerchantInfo> cacheMerchants();

    /**
     * 根据商家名称获取商家
     * @param merchantName  商家名称
     * @return
     */
    List<MerchantInfo> selectByMerchantName(@Param("merchantName") String merchantName);
}
