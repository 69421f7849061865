<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="crm" uri="/WEB-INF/tld/crm.tld" %>
<h3>变更记录</h3>
<table border="1" cellpadding="4">
    <tr><th>操作</th><th>对象</th><th>变更内容</th><th>结果</th><th>操作人</th><th>时间</th></tr>
    <c:forEach items="${logPage}" var="l">
        <tr>
            <td>${l.funName}</td>
            <td><c:out value="${l.logObj}"/></td>
            <td><c:out value="${l.logField}"/></td>
            <td>${l.resResult}</td>
            <td>${l.createUser} <c:out value="${crm:getByAccountId(l.createUser).name}"/></td>
            <td><fmt:formatDate value="${l.createTime}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
        </tr>
    </c:forEach>
</table>
<c:if test="${empty logPage}"><p>暂无记录</p></c:if>
