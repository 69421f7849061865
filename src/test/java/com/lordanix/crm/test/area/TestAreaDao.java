/*
 * Loads one Area through the injected AreaDao and prints its name and number; nothing is asserted.
 */
package com.lordanix.crm.test.area;

import com.lordanix.crm.dal.dao.area.AreaDao;
import com.lordanix.crm.dal.entity.area.Area;
import com.lordanix.crm.test.BaseTest;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TestAreaDao extends BaseTest{
	@Autowired
	private AreaDao dao;
	@Test
	public void testGetById(){
		Area area=dao.getById(22);
		// Throws NullPointerException if getById returns null for id 22.
		System.out.println(area.getAreaName()+"    "+area.getAreaNo());
	}
}
