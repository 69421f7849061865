/*
 * Declares two permit reads: a portal, child and third-level structure for building roles, and a
 * flat list of displayable permits.
 */
package com.lordanix.crm.biz.service.permit;

import com.lordanix.crm.biz.domain.permit.TPermitPageListSo;
import com.lordanix.crm.biz.domain.permit.TPermitVo;

import java.util.List;

public interface TPermitService {
	/**
	 * 为创建角色提供的权限列表,按照 门户－部门－权限的层次结构输出
	 * @return
	 */
	public TPermitPageListSo getAuthorizePermits2();
	
	/**
	 * 获取所有有效的可展示权限
	 * @return
	 */
	public List<TPermitVo> getAllTPermit();
	
}
