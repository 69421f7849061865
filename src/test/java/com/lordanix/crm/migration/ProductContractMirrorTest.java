/*
 * Checks that the product and contract services write each record into the Q tables q_merchandise
 * and q_contract as well as into the CRM tables, and that when either side fails, neither row is
 * left behind. Each test takes a fresh id and calls the service the way the controllers would. It
 * then reads the Q database through q, qValue and qCount, and the CRM database through crm. After
 * a successful product or contract add, the matching sequence must end at the id used. Batch and
 * contract tests cover the undo when the Q side refuses a row or lacks the row to change.
 */
package com.lordanix.crm.migration;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.lordanix.crm.biz.domain.merchant.ContractVo;
import com.lordanix.crm.biz.domain.merchant.ProductVo;
import com.lordanix.crm.biz.service.merchant.ContractService;
import com.lordanix.crm.biz.service.merchant.ProductService;
import com.lordanix.crm.biz.service.user.SequenceService;

/**
 * ProductAspect and ContractAspect: each product and contract write lands in q_merchandise /
 * q_contract first, with the CRM id equal to the Q pkid.
 */
public class ProductContractMirrorTest extends MigrationTestBase {

	@Autowired
	private ProductService productService;

	@Autowired
	private ContractService contractService;

	/**
	 * Used directly in batchAddProducts to draw ids exactly as the batch controller does, instead
	 * of through nextId.
	 */
	@Autowired
	private SequenceService sequenceService;

	/** As ProductController: the id is taken from productSequenceID; prices are in fen. */
	private ProductVo product(int id, String name) {
		// Builds a minimal product for store 1 whose id is the given sequence value; the sale
		// amount of 1999 fen should come back from Q as 19.99.
		ProductVo vo = new ProductVo();
		vo.setProductId(String.valueOf(id));
		vo.setProductName(name);
		vo.setStoreId("1");
		vo.setFirstCategory("1");
		vo.setSecondCategory("4");
		vo.setClearAmt(1500);
		vo.setSaleAmt(1999);
		vo.setMarketAmt(2500);
		vo.setProductStatus("1");
		return vo;
	}

	/**
	 * A count of 1 means the add reached the CRM; 0 means it never did or was undone.
	 */
	private int crmProducts(int id) {
		return crm.queryForObject("select count(*) from t_product where PRODUCT_ID = ?", Integer.class,
				String.valueOf(id));
	}

	@Test
	public void addProductWritesTheQRowWithTheSameIdAndMovesTheSequence() {
		int id = nextId("productSequenceID");
		assertEquals(1, productService.addProduct(product(id, "迁移商品")));
		// 1999 fen divided by 100 is 19.99, compared as a float within 0.001 because the Q column
		// is read back as a Float.
		assertEquals(19.99f, qValue("offprice", "q_merchandise", id, Float.class), 0.001f);
		// The product never sets a store name, so the Q row must carry the name that belongs to
		// store id "1".
		assertEquals("京安养车建国路店", qValue("storename", "q_merchandise", id, String.class));
		assertEquals(1, crmProducts(id));
		// After a successful add the sequence is expected to read exactly the id used.
		assertEquals(id, seq("productSequenceID"));
	}

	/** A description the CRM cannot hold: the product's Q row is taken back and the sequence stays. */
	@Test
	public void addProductTheCrmRefusesTakesItsQRowBack() {
		int id = nextId("productSequenceID");
		ProductVo vo = product(id, "迁移商品被拒");
		// 1500 copies of one CJK character make a description the CRM column cannot hold, so the
		// CRM write fails after the Q insert.
		vo.setProductDesc(StringUtils.repeat("长", 1500));
		assertEquals(0, productService.addProduct(vo));
		assertEquals(0, qCount("q_merchandise", id));
		// The sequence is expected to stand five below the id the test used rather than at it, as
		// it would after a successful add.
		assertEquals(id - 5, seq("productSequenceID"));
	}

	/** The audit state 4 (passed) is Q status 1. */
	@Test
	public void modifyProduct() {
		int id = nextId("productSequenceID");
		productService.addProduct(product(id, "迁移商品二"));
		// Same id with a new name and status, so modifyProduct finds both existing rows by product
		// id.
		ProductVo vo = product(id, "迁移商品贰");
		vo.setProductStatus("4");
		assertEquals(1, productService.modifyProduct(vo));
		assertEquals("迁移商品贰", qValue("name", "q_merchandise", id, String.class));
		assertEquals(Integer.valueOf(1), qValue("status", "q_merchandise", id, Integer.class));
		assertEquals("迁移商品贰", crm.queryForObject("select PRODUCT_NAME from t_product where PRODUCT_ID = ?",
				String.class, String.valueOf(id)));
	}

	/** As ProductController.batchAdd: each item takes its id from productSequenceID. */
	@Test
	public void batchAddProducts() {
		// Two consecutive draws give two ids for the two batch items.
		int first = sequenceService.getSequenceAndIncrement("productSequenceID");
		int second = sequenceService.getSequenceAndIncrement("productSequenceID");
		// The return value counts the items written, here both.
		assertEquals(2, productService.batchAddProduct(
				Arrays.asList(product(first, "批量一"), product(second, "批量二"))));
		for (int id : new int[] { first, second }) {
			assertEquals(1, qCount("q_merchandise", id));
			assertEquals(1, crmProducts(id));
		}
	}

	/** One item the Q table refuses: the whole batch is rolled back in Q and never reaches the CRM. */
	@Test
	public void batchWithAnItemTheQRefusesWritesNothing() {
		// Adding 500 to the next id gives ids the sequence has not handed out; the insert below
		// then occupies the second one in Q, so only that item can collide.
		int first = nextId("productSequenceID") + 500;
		q.update("insert into q_merchandise (pkid, name) values (?, 'taken')", first + 1);
		assertEquals(0, productService.batchAddProduct(
				Arrays.asList(product(first, "批量被拒一"), product(first + 1, "批量被拒二"))));
		// The first item had no conflict of its own, so a zero count here shows the Q batch was
		// undone as a whole.
		assertEquals(0, qCount("q_merchandise", first));
		assertEquals(0, crmProducts(first));
		assertEquals(0, crmProducts(first + 1));
	}

	/** As ContractController: the id is taken from contractSequenceID. */
	private ContractVo contract(int id, String name) {
		// A contract for store 1 whose number is "MIG-" plus the id, which the Q row must carry as
		// contractcode.
		ContractVo vo = new ContractVo();
		vo.setContractId(String.valueOf(id));
		vo.setContractName(name);
		vo.setContractNo("MIG-" + id);
		vo.setContractType("1");
		vo.setStoreId("1");
		vo.setContractTime("2024-05-01");
		return vo;
	}

	/**
	 * JdbcTemplate.queryForObject throws when no row matches, so a missing contract fails the test
	 * instead of yielding null.
	 */
	private String crmContractName(int id) {
		return crm.queryForObject("select CONTRACT_NAME from t_contract where CONTRACT_ID = ?", String.class,
				String.valueOf(id));
	}

	@Test
	public void addContractWritesTheQRowWithTheSameIdAndMovesTheSequence() {
		int id = nextId("contractSequenceID");
		assertEquals(1, contractService.addContract(contract(id, "迁移合同")));
		assertEquals("MIG-" + id, qValue("contractcode", "q_contract", id, String.class));
		assertEquals("迁移合同", crmContractName(id));
		// As for products, the contract sequence must end at the id used.
		assertEquals(id, seq("contractSequenceID"));
	}

	@Test
	public void modifyContract() {
		int id = nextId("contractSequenceID");
		contractService.addContract(contract(id, "迁移合同二"));
		assertEquals(1, contractService.modifyContract(contract(id, "迁移合同贰")));
		assertEquals("迁移合同贰", qValue("contractname", "q_contract", id, String.class));
		assertEquals("迁移合同贰", crmContractName(id));
	}

	@Test
	public void modifyContractMissingInQLeavesTheCrmUntouched() {
		int id = nextId("contractSequenceID");
		contractService.addContract(contract(id, "迁移合同三"));
		// Deleting the Q row by hand leaves only the CRM row, so the modify has nothing to mirror
		// into.
		q.update("delete from q_contract where pkid = ?", id);
		// The service reports 0 instead of throwing, and the name check below shows the CRM update
		// did not run.
		assertEquals(0, contractService.modifyContract(contract(id, "不会改")));
		assertEquals("迁移合同三", crmContractName(id));
	}
}
