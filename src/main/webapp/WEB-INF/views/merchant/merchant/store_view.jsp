<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h3>商户的门店</h3>
<table border="1" cellpadding="4">
    <tr><th>门店ID</th><th>门店编号</th><th>门店名称</th><th>地址</th><th>所属人</th><th>审核状态</th></tr>
    <c:forEach items="${storePage}" var="s">
        <tr>
            <td><a href="${ctx}/merchant/store/info?storeId=${s.storeId}">${s.storeId}</a></td>
            <td>${s.storeCode}</td>
            <td><c:out value="${s.storeName}"/></td>
            <td><c:out value="${s.address}"/></td>
            <td><c:out value="${s.name}"/></td>
            <td>${s.storeStatus}</td>
        </tr>
    </c:forEach>
</table>
<c:if test="${empty storePage}"><p>暂无门店</p></c:if>
