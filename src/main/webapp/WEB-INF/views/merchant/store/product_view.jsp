<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<h3>门店商品</h3>
<table border="1" cellpadding="4">
    <tr><th>商品ID</th><th>商品名称</th><th>分类</th><th>销售价(元)</th><th>结算价(元)</th><th>审核状态</th></tr>
    <c:forEach items="${productPage}" var="p">
        <tr>
            <td>${p.productId}</td>
            <td><c:out value="${p.productName}"/></td>
            <td><c:forEach items="${first}" var="d"><c:if test="${d.code == p.firstCategory}">${d.desc}</c:if></c:forEach>
                / <c:forEach items="${second}" var="d"><c:if test="${d.code == p.secondCategory}">${d.desc}</c:if></c:forEach></td>
            <td><fmt:formatNumber value="${p.saleAmt / 100}" pattern="0.00"/></td>
            <td><fmt:formatNumber value="${p.clearAmt / 100}" pattern="0.00"/></td>
            <td><c:forEach items="${auditStatus}" var="d"><c:if test="${d.code == p.productStatus}">${d.desc}</c:if></c:forEach></td>
        </tr>
    </c:forEach>
</table>
<c:if test="${empty productPage}"><p>暂无商品</p></c:if>
