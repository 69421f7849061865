package com.lordanix.crm.biz.service.permit;

import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.TDeptDictVo;
import com.lordanix.crm.biz.domain.permit.TDeptJsonVo;
import com.lordanix.crm.biz.domain.permit.TDeptSo;
import com.lordanix.crm.biz.domain.permit.TDeptVo;
import com.lordanix.crm.dal.entity.user.UserEnum;

import java.util.List;
import java.util.Map;

/**
 * 部门 t_dept 的服务接口
 */
public interface TDeptService {

	/**
	 * 增加一条部门基本信息，以及与部门权限相关的信息
	 * @param tDeptVo
	 * @return Result<TDeptVo>
	 */
	Result<TDeptVo> addTDept(TDeptVo tDeptVo);
	
	/**
	 * 修改一条部门基本信息，以及与部门权限相关的信息
	 * @param tDeptVo
	 * @return Result<Integer>
	 */
	Result<Integer> modifyTDept(TDeptVo tDeptVo);
	
	/**
	 * 删除一条部门基本信息，以及与部门权限相关的信息
	 * @param deptId
	 * @param modifier
	 * @return Result<Integer>
	 */
	Result<Integer> removeTDept(Integer deptId,String modifier);
	
	/**
	 * 查询部门信息
	 * @return BatchResult<TDeptVo>
	 */
	BatchResult<TDeptVo> getAllTDept();
	
	/**
	 * 查询部门信息,按照分页格式
	 * @return BatchResult<TDeptJsonVo>
	 */
	BatchResult<TDeptJsonVo> getAllTDeptForPage();
	
	/**
	 * 查询部门信息,按照字典格式
	 * @return BatchResult<TDeptDictVo>
	 */
	BatchResult<TDeptDictVo> getAllTDeptForDict();
	
	/**
	 * 查询部门信息
	 * @param deptId
	 * @return Result<TDeptVo>
	 */
	Result<TDeptVo> selectTDept(Integer deptId);
	
	/**
	 * 查询与部门相关的信息
	 * @param deptVo
	 * @return BatchResult<TDeptVo>
	 */
	BatchResult<TDeptVo> selectTDept(TDeptVo deptVo);
	
	/**
	 * 通过部门编码查询部门信息
	 * @param deptCodeNums
	 * @return BatchResult<TDeptVo>
	 */
	BatchResult<TDeptVo> selectTDeptByCodes(String deptCodeNums);
	
	/**
	 * 通过部门ID查询部门信息
	 * @param deptIds
	 * @return BatchResult<TDeptVo>
	 */
	BatchResult<TDeptVo> selectTDeptByIds(String deptIds);
	
	/**
	 * 构造部门维护的树形结构
	 * @param deptVoList
	 * @param rootTDeptSo
	 * @return
	 */
	TDeptSo getTDeptTree(List<TDeptVo> deptVoList,TDeptSo rootTDeptSo);
	
	/**
	 * @return 包含岗位及支持的数据权限范围的部门结构
	 */
	List<TDeptVo> getDeptListWithPosition(String contextCode, String name);
	
	/**
	 * 匹配岗位信息获取部门简称
	 * @param deptIds
	 * @return Result<Map<String, String>>
	 */
	Result<Map<String, String>> getDept(String[] deptIds);
	
	/**
	 * 获取部门下的所有部门
	 * @param deptIds
	 * @return
	 */
	public List<TDeptVo> getSubDept(List<String> deptIds);

	/**
	 * 获取已登录用户的数据权限及其所属部门信息
	 * @return
	 */
	public String getCurrentuserDominationDept();
	
	/**
	 * 获取用户所属部门的数据权限及下级部门范围（id之间逗号拼接）
	 * @param deptName
	 * @param owerName
	 * @param userEnum
	 * @return
	 */
	public String getDataAuthStr(String deptName, String owerName, UserEnum userEnum);
	
	/**
	 * 获取上级部门
	 * @param deptId
	 * @return
	 */
	public String getSuperDept(String deptId);
}
