/*
 * Reads the enabled, displayable permit rows and shapes them for role authorization.
 * getAuthorizePermits2 splits the rows by parentId into three groups: top-level portals (parentId
 * "0"), each portal's direct children, and every remaining row as a flat third list. getAllTPermit
 * applies the same two filters but returns the rows unordered and ungrouped. Both convert rows
 * with ConvertBase.beanConvert and neither writes data.
 */
package com.lordanix.crm.biz.service.permit.impl;

import com.lordanix.crm.biz.converter.user.ConvertBase;
import com.lordanix.crm.biz.domain.permit.TPermitItemSo;
import com.lordanix.crm.biz.domain.permit.TPermitPageListSo;
import com.lordanix.crm.biz.domain.permit.TPermitVo;
import com.lordanix.crm.biz.service.permit.TPermitService;
import com.lordanix.crm.biz.util.PermitUtil;
import com.lordanix.crm.dal.dao.permit.TPermitDao;
import com.lordanix.crm.dal.entity.permit.TPermitDo;
import com.lordanix.crm.dal.example.permit.TPermitExample;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;

@Service
public class TPermitServiceImpl implements TPermitService{

	String serviceName = "权限";
    private static final Logger LOGGER = LoggerFactory.getLogger(TPermitService.class);    
    @Resource(name="transactionTemplate")
    TransactionTemplate transactionTemplate;
	
	@Autowired
	TPermitDao tPermitDao;

	/***
	 * 获取可以展示的权限列表
	 */
	@Override
	public TPermitPageListSo getAuthorizePermits2() {
		//仅展示的被标记的权限
		TPermitPageListSo tPermitPageListSo = new TPermitPageListSo();
		//按照ParentId分,最外层为第一级门户
		List<TPermitItemSo> tPermitPageListSoList = new ArrayList<TPermitItemSo>();
		
		// Any exception is logged and thrown on, so the caller never gets a half-built object.
		try {
			TPermitExample example = new TPermitExample();
			TPermitExample.Criteria or = example.createCriteria();
			// getAllTPermit repeats these two conditions, so a change to the filter has to be made
			// in both methods.
			or.andPermitStatusEqualTo(PermitUtil.TPERMIT_PERMIT_STATUS_ON);
			//仅展示的权限类型
			or.andPermitTypeEqualTo(PermitUtil.TPERMIT_PERMIT_TYPE_AUTHORIZEPERMITS_SHOW);
			// Each later pass keeps the query order, so portals, children and the third list all
			// stay in PERMIT_CODE order.
			example.setOrderByClause("PERMIT_CODE ASC");
			List<TPermitDo> selectTPermitDoList = tPermitDao.selectByExample(example);
			// No matching permits yields null rather than an empty object, so callers must check
			// for null.
			if(selectTPermitDoList.size() == 0) {
				return null;
			}
			
			//产生list类型为TPermitItemSo的第一层和第二层权限
			List<TPermitDo> selectTPermitDoList2 = new ArrayList<TPermitDo>();
			for(TPermitDo tPermitDo : selectTPermitDoList) {
				// A null or blank parentId trims to empty and is not top level; only an exact "0"
				// is.
				if( StringUtils.trimToEmpty( tPermitDo.getParentId() ).equals("0") ) {
					//先获取第一层门户权限
					TPermitItemSo tPermitItemSo = new TPermitItemSo();		
					TPermitVo tPermitVo = ConvertBase.beanConvert(tPermitDo, TPermitVo.class);
					tPermitItemSo.setParentPermitVo(tPermitVo);
					tPermitPageListSoList.add(tPermitItemSo);
					//第一次的遍历记录存起来备用
					selectTPermitDoList2.add(tPermitDo);
				}
			}
			
			//移除已经记录过的权限
			selectTPermitDoList.removeAll(selectTPermitDoList2);
			
			String parentPermitIdTmp = "";
			//将tPermitItemSoList中每一项的第二级权限补齐
			for( TPermitDo tPermitDo : selectTPermitDoList ) {
				//每一个权限的parentId与每一个门户的permitId进行比对
				String thisParentId = StringUtils.trimToEmpty( tPermitDo.getParentId() );
				//找到第一个对应元素,并且添加相应权限项
				for(TPermitItemSo tPermitItemSo : tPermitPageListSoList) {
					// Portal ids are compared as strings because parentId is a String, e.g. portal
					// permitId 12 matches a trimmed parentId of "12".
					parentPermitIdTmp = tPermitItemSo.getParentPermitVo().getPermitId()+"";
					//从doList转到VoList
					if( parentPermitIdTmp.equals( thisParentId ) ) {
						tPermitItemSo.getChildrenPermitVoList().add(ConvertBase.beanConvert(tPermitDo, TPermitVo.class));
						//第二次添加直接记录
						selectTPermitDoList2.add(tPermitDo);
						// Only the first portal with a matching id receives the row.
						break;
					}
				}
			}
			// What is left has no portal as parent: with portal 1, row 5 (parent "1") and row 9
			// (parent "5"), row 9 lands in the third list, as does any row whose parent matches
			// nothing.
			selectTPermitDoList.removeAll(selectTPermitDoList2);
			tPermitPageListSo.setOneAndTwoPermitItemSo(tPermitPageListSoList);
			
			List<TPermitVo> list = new ArrayList<>();
			for( TPermitDo tPermitDo : selectTPermitDoList ) {
				list.add(ConvertBase.beanConvert(tPermitDo, TPermitVo.class));
			}
			tPermitPageListSo.setThirdPermitVo(list);
			
			return tPermitPageListSo;
        }catch (Exception e) {
            LOGGER.error(new StringBuilder(String.valueOf(this.getClass())).append(".").append(Thread.currentThread().getStackTrace()[1].getMethodName())
                    .append(" ").append(e.getMessage()).toString(), e);
            throw new IllegalStateException(e);
        }
	}

	@Override
	public List<TPermitVo> getAllTPermit() {
		// Returns an empty list rather than null when nothing matches, and DAO exceptions pass
		// through unwrapped.
		List<TPermitVo> tPermitVoList = new ArrayList<TPermitVo>();
		TPermitExample example = new TPermitExample();
		TPermitExample.Criteria or = example.createCriteria();
		or.andPermitStatusEqualTo(PermitUtil.TPERMIT_PERMIT_STATUS_ON);
		or.andPermitTypeEqualTo(PermitUtil.TPERMIT_PERMIT_TYPE_AUTHORIZEPERMITS_SHOW);
		List<TPermitDo> selectTPermitDoList = tPermitDao.selectByExample(example);
		for(TPermitDo tPermitDo : selectTPermitDoList) {
			tPermitVoList.add(ConvertBase.beanConvert(tPermitDo, TPermitVo.class));
		}
		return tPermitVoList;
	}
	
}
