<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>合同详情</title></head>
<body>
<h2>合同详情</h2>
<p><a href="${ctx}/contract/list">合同列表</a> | <a href="${ctx}/contract/info?contractId=${contract.contractId}">编辑</a></p>
<table border="1" cellpadding="4">
    <tr><th>合同ID</th><td>${contract.contractId}</td></tr>
    <tr><th>合同编号</th><td><c:out value="${contract.contractNo}"/></td></tr>
    <tr><th>合同名称</th><td><c:out value="${contract.contractName}"/></td></tr>
    <tr><th>类型</th><td>${contract.contractType == '1' ? '主合同' : (contract.contractType == '2' ? '补充合同' : contract.contractType)}</td></tr>
    <tr><th>主合同</th><td>${contract.contractPartId} <c:out value="${contract.contractPartNo}"/></td></tr>
    <tr><th>门店</th><td>${contract.storeId} <c:out value="${contract.storeName}"/></td></tr>
    <tr><th>合同门店/商户</th><td><c:out value="${contract.contractStoreName}"/> / <c:out value="${contract.contractMerchantName}"/></td></tr>
    <tr><th>签署时间</th><td>${contract.contractTime}</td></tr>
    <tr><th>状态</th><td>${contract.contractStatus}</td></tr>
    <tr><th>合同图片</th><td><c:out value="${contract.contractPhoto01}"/></td></tr>
    <tr><th>所属人</th><td>${contract.belongUser}</td></tr>
    <tr><th>更新</th><td>${contract.updateUser} <fmt:formatDate value="${contract.updateTime}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
</table>
<h3>补充合同</h3>
<table border="1" cellpadding="4">
    <tr><th>合同ID</th><th>合同编号</th><th>合同名称</th><th>签署时间</th></tr>
    <c:forEach items="${contract.children}" var="k">
        <tr><td><a href="${ctx}/contract/detail?contractId=${k.contractId}">${k.contractId}</a></td><td><c:out value="${k.contractNo}"/></td><td><c:out value="${k.contractName}"/></td><td>${k.contractTime}</td></tr>
    </c:forEach>
</table>
<h3>关联门店(JSON)</h3>
<form action="${ctx}/contract/update" method="post">
    <input type="hidden" name="contractId" value="${contract.contractId}">
    门店ID <input name="storeId" required> <button type="submit">关联</button>
</form>
<h3>更改合同类型(JSON)</h3>
<form action="${ctx}/contract/related" method="post">
    <input type="hidden" name="contractId" value="${contract.contractId}">
    <select name="contractType"><option value="1">主合同</option><option value="2">补充合同</option></select>
    <button type="submit">更改</button>
</form>
<form action="${ctx}/contract/getRecordsByContractId" method="post">
    <input type="hidden" name="objId" value="${contract.contractId}">
    <button type="submit">变更记录</button>
</form>
</body>
</html>
