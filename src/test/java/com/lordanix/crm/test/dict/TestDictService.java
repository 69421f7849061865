/*
 * Exercises DictService and WebUtils by printing their results: reading dictionary entries for
 * type LOCATION, reading the current user name, and copying every PRODUCT_TYPE key into new
 * PRODUCT_CATEGORY rows. No test asserts anything, so each passes unless a call throws.
 */
package com.lordanix.crm.test.dict;

import com.lordanix.crm.biz.common.DictKey;
import com.lordanix.crm.biz.common.WebUtils;
import com.lordanix.crm.biz.domain.dict.DictVo;
import com.lordanix.crm.biz.service.dict.DictService;
import com.lordanix.crm.test.BaseTest;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TestDictService extends BaseTest {

	@Autowired
	private DictService dictService;

	@Test
	public void testGetDicts() {
		// The second argument "0" is passed as given, and each returned entry's description is
		// printed under the label "province name".
		List<DictVo> vos = dictService.getDicts("LOCATION", "0");
		for (DictVo vo : vos) {
			System.out.println("province name = " + vo.getContextDesc());
		}
	}

	@Test
	public void getCurrentUsername() {
		String username = WebUtils.getCurrentUserName();
		System.out.println("username = " + username);
	}

	@Test
    public void addDict() {
        // Each key in the PRODUCT_TYPE collection gets its own fresh DictVo and addDict call; an
        // empty collection adds nothing, while a null one makes the for-each throw
        // NullPointerException.
        Collection<DictKey> collection = DictKey.DATA_LIST.get("PRODUCT_TYPE");
        for (DictKey dictKey : collection) {
            DictVo dictVo = new DictVo();
            dictVo.setDataType("PRODUCT_CATEGORY");
            dictVo.setDataTypeDesc("商品分类");
            dictVo.setContextCode(dictKey.getCode());
            dictVo.setContextDesc(dictKey.getDesc());
            dictVo.setParentCode(dictKey.getParentId());
            dictVo.setCreateUser("admin");
            dictVo.setUpdateUser("admin");
            dictVo.setCreateTime(new Date());
            dictVo.setUpdateTime(new Date());
            dictService.addDict(dictVo);
        }
    }
}
