<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="k" value="${contractVo}"/>
<h3>门店合同</h3>
<c:if test="${k == null}"><p>未关联合同</p></c:if>
<c:if test="${k != null}">
<table border="1" cellpadding="4">
    <tr><th>合同ID</th><th>合同编号</th><th>合同名称</th><th>类型</th><th>状态</th><th>签约时间</th></tr>
    <tr><td>${k.contractId}</td><td><c:out value="${k.contractNo}"/></td><td><c:out value="${k.contractName}"/></td>
        <td>${k.contractType}</td><td>${k.contractStatus}</td><td>${k.contractTime}</td></tr>
    <c:forEach items="${k.children}" var="ch">
        <tr><td>${ch.contractId}</td><td><c:out value="${ch.contractNo}"/></td><td><c:out value="${ch.contractName}"/></td>
            <td>${ch.contractType}</td><td>${ch.contractStatus}</td><td>${ch.contractTime}</td></tr>
    </c:forEach>
</table>
</c:if>
