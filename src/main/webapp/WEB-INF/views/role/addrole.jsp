<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${empty tRoleInfoVo ? '新增角色' : '修改角色'}</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>${empty tRoleInfoVo ? '新增角色' : '修改角色'}</h2>
<%-- hadTRolePermitVoList: the permits the role holds, as JSON text --%>
<form action="${ctx}/permit/${empty tRoleInfoVo ? 'addRole' : 'modifyRole'}" method="post">
    <input type="hidden" name="ajax" value="isAjax">
    <c:if test="${not empty tRoleInfoVo}">
        <input type="hidden" name="id" value="${tRoleInfoVo.id}">
        <input type="hidden" name="roleId" value="${tRoleInfoVo.roleId}">
    </c:if>
    <p>名称 <input name="roleName" value="${tRoleInfoVo.roleName}"></p>
    <p>备注 <input name="roleRemark" value="${tRoleInfoVo.roleRemark}"></p>
    <p>状态 <select name="roleStatus">
        <option value="01" ${tRoleInfoVo.roleStatus == '00' ? '' : 'selected'}>有效</option>
        <option value="00" ${tRoleInfoVo.roleStatus == '00' ? 'selected' : ''}>无效</option>
    </select></p>
    <h3>权限</h3>
    <ul>
        <c:forEach var="item" items="${oneAndTwoPermitItemSo}">
            <c:set var="p" value="${item.parentPermitVo}"/>
            <li><label><input type="checkbox" name="permit_${p.permitId}" value="${p.permitId}"
                ${fn:contains(hadTRolePermitVoList, '"permitId":"' += p.permitId += '"') ? 'checked' : ''}>${p.permitName}</label>
                <ul>
                    <c:forEach var="child" items="${item.childrenPermitVoList}">
                        <li><label><input type="checkbox" name="permit_${child.permitId}" value="${child.permitId}"
                            ${fn:contains(hadTRolePermitVoList, '"permitId":"' += child.permitId += '"') ? 'checked' : ''}>${child.permitName}</label>
                            <c:forEach var="third" items="${thirdPermitVo}">
                                <c:if test="${third.parentId == child.permitId}">
                                    <label><input type="checkbox" name="permit_${third.permitId}" value="${third.permitId}"
                                        ${fn:contains(hadTRolePermitVoList, '"permitId":"' += third.permitId += '"') ? 'checked' : ''}>${third.permitName}</label>
                                </c:if>
                            </c:forEach>
                        </li>
                    </c:forEach>
                </ul>
            </li>
        </c:forEach>
    </ul>
    <button type="submit">保存</button>
</form>
<p><a href="${ctx}/permit/getRoleList">角色列表</a></p>
</body>
</html>
