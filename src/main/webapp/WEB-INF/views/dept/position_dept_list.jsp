<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择组织架构</title></head>
<body>
<h2>职位 ${contextCode} 对应的组织架构</h2>
<form action="${pageContext.request.contextPath}/permit/getDeptListWithPosition" method="get">
    <input type="hidden" name="contextCode" value="${contextCode}">
    <input type="hidden" name="id" value="${id}">
    名称 <input name="name" value="${name}">
    <button type="submit">查询</button>
</form>
<p>把编码填入 ${id}:</p>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>编码</th><th>名称</th><th>备注</th></tr>
    <c:forEach var="d" items="${tDeptVoList}">
        <tr><td>${d.code}</td><td>${d.name}</td><td>${d.remark}</td></tr>
    </c:forEach>
    <c:if test="${empty tDeptVoList}"><tr><td colspan="3">没有组织架构</td></tr></c:if>
</table>
</body>
</html>
