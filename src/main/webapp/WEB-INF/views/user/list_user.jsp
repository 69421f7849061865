<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户列表</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>用户列表</h2>
<form action="${ctx}/user/list" method="get">
    账号 <input name="accountId" value="${vo.accountId}">
    姓名 <input name="name" value="${vo.name}">
    手机 <input name="phone" value="${vo.phone}">
    部门编码 <input name="depts" value="${param.depts}">
    职位 <input name="position" value="${vo.position}" size="3">
    状态 <select name="status">
        <option value="">全部</option>
        <option value="01" ${vo.status == '01' ? 'selected' : ''}>有效</option>
        <option value="00" ${vo.status == '00' ? 'selected' : ''}>无效</option>
    </select>
    每页 <input name="pageSize" value="${vo.pageSize}" size="3">
    <button type="submit">查询</button>
    <a href="${ctx}/user/add">新增用户</a>
</form>
<form action="${ctx}/user/remove" method="post">
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th></th><th>用户ID</th><th>账号</th><th>姓名</th><th>手机</th><th>部门</th><th>职位</th><th>状态</th><th>操作</th></tr>
    <c:forEach var="u" items="${users}">
        <tr>
            <td><input type="checkbox" name="userIds[]" value="${u.userId}"></td>
            <td>${u.userId}</td>
            <td>${u.accountId}</td>
            <td>${u.name}</td>
            <td>${u.phone}</td>
            <td>${u.deptid}</td>
            <td>${u.position}</td>
            <td>${u.status}</td>
            <td>
                <a href="${ctx}/user/edit?userId=${u.userId}">编辑</a>
                <button type="submit" formaction="${ctx}/user/removeOne?userId=${u.userId}">删除</button>
            </td>
        </tr>
    </c:forEach>
    <c:if test="${empty users}"><tr><td colspan="9">没有用户</td></tr></c:if>
</table>
<button type="submit">删除选中</button>
</form>
<c:if test="${not empty users}">
<p>共 ${users.getTotal()} 条, 第 ${users.getPageNum()} / ${users.getPages()} 页
<c:forEach var="p" begin="1" end="${users.getPages()}">
    <c:url var="pageUrl" value="/user/list">
        <c:param name="pageNum" value="${p}"/><c:param name="pageSize" value="${vo.pageSize}"/>
        <c:param name="accountId" value="${vo.accountId}"/><c:param name="name" value="${vo.name}"/>
        <c:param name="phone" value="${vo.phone}"/><c:param name="position" value="${vo.position}"/>
        <c:param name="status" value="${vo.status}"/>
    </c:url>
    <a href="${pageUrl}">${p}</a>
</c:forEach>
</p>
</c:if>
<p><a href="${ctx}/sys/home">首页</a></p>
</body>
</html>
