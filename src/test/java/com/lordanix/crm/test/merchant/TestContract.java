/*
 * Fetches contracts for number T.A0014 through ContractService and prints how many came back and
 * each contract number.
 */
package com.lordanix.crm.test.merchant;

import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.service.merchant.ContractService;
import com.lordanix.crm.test.BaseTest;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TestContract extends BaseTest{
	
	@Autowired
	private ContractService contractService;
	
	@Test
	public void testGetContractsByNo() {
		List<ContractVo> contracts = contractService.getContractsByNo("T.A0014");
		
		// The printed "pageSize" is just the size of the returned list; no paging happens here.
		System.out.println("pageSize = " + contracts.size());
		for(ContractVo contract : contracts) {
			System.out.println(contract.getContractNo());
		}
	}
	

}
