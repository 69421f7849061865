/*
 * Runs MerchantService's create, read-modify-save, delete and name search against fixed sample
 * data, printing results rather than asserting. The modify test reads merchant 602 and writes it
 * back with two changed fields, so that row must already exist.
 */
package com.lordanix.crm.test.merchant;

import com.lordanix.crm.biz.domain.merchant.MerchantVo;
import com.lordanix.crm.biz.service.merchant.MerchantService;
import com.lordanix.crm.test.BaseTest;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商户操作
 */
public class TestMerchantService extends BaseTest {

	@Autowired
	private MerchantService merchantService;

	@Test
	public void testAddMerchant() {
		MerchantVo vo = new MerchantVo();
		vo.setCreateUser("admin");
		vo.setAddress("文一西路2");
		vo.setArea("翠苑一区");
		vo.setBizLicense("10009919");
		vo.setCityCode("23");
		vo.setClientSource("01");
		vo.setCreateTime(new Date());
		vo.setLawPerson("胡汉三");
		vo.setLawPersonId("1011");
		vo.setLawPersonType("地主");
		vo.setManager("蒋介石");
		vo.setManagerMobilePhone("18800000000");
		vo.setMerchantBrandName("工商银行");
		// The merchant id is set to null explicitly; the test supplies no id of its own.
		vo.setMerchantId(null);
		vo.setMerchantName("哈哈哈");
		vo.setMerchantPhone("456789");
		vo.setProvinceCode("22");
		vo.setStoreId("989");
		vo.setUpdateTime(new Date());
		vo.setUpdateUser("admin");

		merchantService.addMerchant(vo);
	}

	@Test
	public void testModifyMerchant() {
		// The merchant id is passed as a String; a null result would make the setter calls below
		// throw.
		MerchantVo vo = merchantService.getMerchantById("602");
		vo.setBizLicense("19900109");
		vo.setMerchantName("文一西路东口ERTERTSFSDFSDF");
		merchantService.modifyMerchant(vo);
	}

	@Test
	public void testRemoveMerchant() {
		// Removal uses the identifier form "MERCHANT100013" rather than the numeric id read above.
		merchantService.removeMerchant("MERCHANT100013");
	}

	@Test
	public void testgetByMerchantName() {
		List<MerchantVo> merchantVos = merchantService.getByMerchantName("广安");
		// The emptiness check only picks the message; the loop below still runs, printing nothing
		// for an empty list, and a null list would throw there.
		if (CollectionUtils.isNotEmpty(merchantVos)) {
			System.out.println("size = " + merchantVos.size());
		} else {
			System.out.println("为查找到数据");
		}
		for (MerchantVo merchantVo : merchantVos) {
			System.out.println(merchantVo.getMerchantName());
		}

	}
}
