package com.lordanix.crm.biz.service.permit;

import com.lordanix.crm.biz.common.BatchResult;
import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.domain.permit.TResourceVo;
import com.lordanix.crm.biz.domain.permit.TRoleInfoVo;
import com.lordanix.crm.biz.domain.permit.TRolePermitVo;
import com.lordanix.crm.dal.entity.permit.TPermitDo;

import java.util.List;

/**
 * Description: 角色信息与角色权限的service层接口
 */
public interface TRoleInfoAndRolePermitService {
    /**
	 * 新增角色
	 * @param roleInfo
     * @param rolePermits
	 * @return
	 */
	public Result<Integer> addRole(TRoleInfoVo roleInfo, List<TRolePermitVo> rolePermits);

	/**
	 * 修改角色
	 * @param roleInfo
     * @param rolePermits
	 * @return
	 */
	public Result<Integer> modifyRole(TRoleInfoVo roleInfo, List<TRolePermitVo> rolePermits);

	/**
	 * 角色状态修改
	 * @param id
	 */
	Result<Integer> modifyRoleStatus(Integer id);

	/**
	 * 根据id删除角色信息和角色权限
	 * @param id
	 * @param roleId
	 * @return
	 */
	public Result<Integer> removeRole(Integer id, Integer roleId);

    /*Description: 角色信息增\删\改\查方法定义*/

	/**
	* 添加角色信息
	* @param roleInfo 
	* @return 结果数量
	*/
	public Result<Integer> addRoleInfo(TRoleInfoVo roleInfo);
	
	/**
	 * 根据主键删除角色信息
	 * @param id 主键
	 * @return 返回受影响结果数和相关提示信息
	 */
	public Result<Integer> removeRoleInfoByPrimaryKey(Integer id);
	
	/**
	 * 根据主键更新角色信息
	 * @param roleInfo 
	 * @return 返回受影响结果数和相关提示信息
	 */
	public Result<Integer> modifyRoleInfoByPrimaryKey(TRoleInfoVo roleInfo);

	/**
	 * 根据主键查询角色信息
	 * @param id 主键
	 * @return 角色信息和相关提示信息
	 */
	public Result<TRoleInfoVo> getRoleInfoByPrimaryKey(Integer id);

	/**
	 * 根据条件查询角色信息列表
	 * @param example 
	 * @return 角色信息和相关提示信息
	 */
	public BatchResult<TRoleInfoVo> getRoleInfoByExample(TRoleInfoVo example);
	
	/**
	 * 根据条件返回结果数量
	 * @param example 查询条件
	 * @return 结果数量
	 */
	public int getRoleInfoCountByExample(TRoleInfoVo example);
	
	/*Description: 角色权限信息增\删\改\查方法定义*/

	/**
	 * 添加角色权限信息列表
	 * @param rolePermits 
	 * @return 返回受影响结果数和相关提示信息
	 */
	public Result<Integer> addRolePermitList(List<TRolePermitVo> rolePermits);

	/**
	 * 根据角色id类删除角色权限信息
	 * @param id 主键
	 * @return 返回受影响结果数和相关提示信息
	 */
	public Result<Integer> removeRolePermitByPrimaryKey(String id);
	
	/**
	 * 根据条件查询角色权限信息列表
	 * @param example 
	 * @return 角色信息和相关提示信息
	 */
	public BatchResult<TRolePermitVo> getRolePermitByExample(TRolePermitVo example);
	
	/**
	 * 根据角色的id查询角色权限信息
	 * @return 角色信息和相关提示信息
	 */
	public BatchResult<TRolePermitVo> getRolePermitByRolePrimaryKey(Integer id);

	/**
	 * 根据权限id，角色id,资源路径id返回uri的路径集合
	 * @return
	 */
	public BatchResult<TPermitDo> selectByRoleinfoId(String roleInfoId);

	/**
	 * 返回所有的资源路径
	 */
	public BatchResult<TResourceVo> selectAllResourcePath();
}
