/*
 * Drives ProductService with fixed sample data: inserting a product whose id comes from
 * SequenceService, loading products for a list of ids, setting one status on several ids at once
 * through a parameter map, and looking up products for a store and second category. Each test
 * prints counts or names and none asserts, so a test fails only when a call throws.
 */
package com.lordanix.crm.test.merchant;

import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.test.BaseTest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商品相关
 */
public class TestProductService extends BaseTest {
	@Autowired
	private ProductService productService;
	@Autowired
	private SequenceService sequenceService;

	@Test
	public void testAddProduct() {
		// The value returned for the sequence named porductsequenceID becomes the product id after
		// string conversion.
		String productId = sequenceService.getSequenceAndIncrement("porductsequenceID") + "";
		ProductVo productVo = new ProductVo();
		productVo.setProductId(productId);
		productVo.setCreateUser("admin");
		productVo.setCreateTime(new Date());
		productVo.setUpdateUser("admin");
		productVo.setUpdateTime(new Date());
		productVo.setMarketAmt(120);
		productVo.setClearAmt(80);
		productVo.setSaleAmt(100);
		productVo.setProductDesc("火腿肠");
		productVo.setStatus("01");
		productVo.setStoreId("1263");
		productVo.setFirstCategory("1");
		productVo.setSecondCategory("10");
		productVo.setProductStatus("1");
		productVo.setProductName("双汇火腿肠");
		int count = productService.addProduct(productVo);
		System.out.println("插入条数" + count);
	}

	@Test
	public void testGetByProductIds() {
		List<String> productIds = new ArrayList<>();
		productIds.add("1551");
		productIds.add("1552");
		productIds.add("1553");
		productIds.add("1554");
		// The list mixes four numeric ids with the non-numeric "abcde"; the printed size shows how
		// many products came back for these five ids.
		productIds.add("abcde");
		List<ProductVo> productVos = productService.getByProductIds(productIds);
		System.out.println("size = " + productVos.size());
		for (ProductVo productVo : productVos) {
			System.out
					.println(productVo.getFirstCategoryName() + "||" + productVo.getSecondCategoryName() + "||" + productVo.getProductName());
		}
	}

	@Test
	public void testBatchModifyStatus() {
		// batchModifyStatus takes a map: key productStatus holds the new status as the Integer 1,
		// and key productIds holds the four target ids.
		Map<String, Object> params = new HashMap<>();
		params.put("productStatus", 1);
		List<String> productIds = new ArrayList<>();
		productIds.add("1551");
		productIds.add("1552");
		productIds.add("1553");
		productIds.add("1554");
		params.put("productIds", productIds);
		int count = productService.batchModifyStatus(params);
		// A count of zero is reported as an update failure; any positive count is printed as the
		// number of modified records.
		if (count > 0) {
			System.out.println("修改记录数" + count);
		} else {
			System.out.println("更新失败");
		}
	}

	@Test
	public void testGetByProduct() {
		ProductVo vo = new ProductVo();
		vo.setStoreId("10000");
		vo.setSecondCategory("202");
		List<ProductVo> products = productService.getByProduct(vo);
		// A non-empty result is read as a duplicate, meaning a product already exists for store
		// 10000 in second category 202.
		if (CollectionUtils.isNotEmpty(products)) {
			System.out.println("有重复数据");
		} else {
			System.out.println("没重复数据");
		}
	}
}
