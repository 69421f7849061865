package com.lordanix.crm.biz.domain.log;

import com.lordanix.crm.biz.domain.merchant.MerchantVo;

import java.lang.reflect.InvocationTargetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each constant pairs a display label with the name of the getter that returns that kind of
 * object's id.
 */
public enum MarchantSpecies {
	 MERCHANT("商户","getMerchantId"),
	STORE("门店","getStoreId"),
	PRODUCT("商品","getProductId"),
	CONTRACT("合同","getContractId");

    private static final  Logger LOGGER = LoggerFactory.getLogger(MarchantSpecies.class);

    private  String name;
    private  String getIdMethodName;

    private MarchantSpecies(String name,String getIdMethodName){
        this.name=name;
        this.getIdMethodName=getIdMethodName;
    }

    public String getName() {
        return name;
    }

    public String getGetIdMethodName() {
        return getIdMethodName;
    }

    /**
     * businessType is compared with the display label, not the constant name, and must not be
     * null. On a match, args[0] must be present and have a public no-arg getter returning String.
     * Returns null when nothing matches or the reflective call fails.
     */
    public static String matchObj(String businessType,Object ... args){
        for(MarchantSpecies ms:MarchantSpecies.values()){
            if(businessType.equals(ms.getName())){
                try {
                    return (String) args[0].getClass().getMethod(ms.getGetIdMethodName()).invoke(args[0]);
                } catch (IllegalAccessException e) {
                    LOGGER.error("反射失败!", e);
                } catch (IllegalArgumentException e) {
                    LOGGER.error("反射失败!", e);
                } catch (InvocationTargetException e) {
                    LOGGER.error("反射失败!", e);
                } catch (NoSuchMethodException e) {
                    LOGGER.error("反射失败!", e);
                } catch (SecurityException e) {
                }

            }
        }
        return  null;
    }

    public static void main(String[] args) {
        Object [] objs = new Object[1];
        MerchantVo mv= new MerchantVo();
        mv.setMerchantId("TTTTTtttttttttttttttt");
        objs[0]=mv;
        matchObj("aaaa",mv);
    }


}
