<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色列表</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>角色列表</h2>
<c:if test="${not empty permitNames}"><p>角色权限: ${permitNames}</p></c:if>
<form action="${ctx}/permit/getRoleList" method="get">
    角色ID <input name="roleId" value="${tRoleInfoVo.roleId}" size="6">
    名称 <input name="roleName" value="${tRoleInfoVo.roleName}">
    备注 <input name="roleRemark" value="${tRoleInfoVo.roleRemark}">
    状态 <select name="roleStatus">
        <option value="">全部</option>
        <option value="01" ${tRoleInfoVo.roleStatus == '01' ? 'selected' : ''}>有效</option>
        <option value="00" ${tRoleInfoVo.roleStatus == '00' ? 'selected' : ''}>无效</option>
    </select>
    <button type="submit">查询</button>
    <a href="${ctx}/permit/addRole">新增角色</a>
</form>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>角色ID</th><th>名称</th><th>备注</th><th>状态</th><th>操作</th></tr>
    <c:forEach var="r" items="${result.data}">
        <tr>
            <td>${r.roleId}</td>
            <td>${r.roleName}</td>
            <td>${r.roleRemark}</td>
            <td>${r.roleStatus == '01' ? '有效' : '无效'}</td>
            <td>
                <a href="${ctx}/permit/getRole?id=${r.id}">权限</a>
                <a href="${ctx}/permit/modifyRole?id=${r.id}">编辑</a>
                <form action="${ctx}/permit/changeRoleStatus" method="post" style="display:inline">
                    <input type="hidden" name="id" value="${r.id}"><button type="submit">${r.roleStatus == '01' ? '停用' : '启用'}</button>
                </form>
                <form action="${ctx}/permit/removeRole" method="post" style="display:inline">
                    <input type="hidden" name="id" value="${r.id}"><button type="submit">删除</button>
                </form>
            </td>
        </tr>
    </c:forEach>
    <c:if test="${empty result.data}"><tr><td colspan="5">没有角色</td></tr></c:if>
</table>
<c:if test="${not empty totalCount}"><p>共 ${totalCount} 条, 第 ${pageIndex} / ${totalPage} 页</p></c:if>
<p><a href="${ctx}/sys/home">首页</a></p>
</body>
</html>
