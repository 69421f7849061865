<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>编辑合同</title></head>
<body>
<h2>编辑合同 ${contract.contractId}</h2>
<p><a href="${ctx}/contract/list">合同列表</a> | <a href="${ctx}/contract/detail?contractId=${contract.contractId}">详情</a></p>
<form action="${ctx}/contract/edit" method="post">
    <input type="hidden" name="contractId" value="${contract.contractId}">
    合同名称 <input name="contractName" required value="<c:out value='${contract.contractName}'/>"><br>
    合同编号 <input name="contractNo" required value="<c:out value='${contract.contractNo}'/>"><br>
    类型 <select name="contractType">
        <option value="1" ${contract.contractType == '1' ? 'selected' : ''}>主合同</option>
        <option value="2" ${contract.contractType == '2' ? 'selected' : ''}>补充合同</option>
    </select><br>
    主合同ID <input name="contractPartId" value="<c:out value='${contract.contractPartId}'/>">
    主合同编号 <input name="contractPartNo" value="<c:out value='${contract.contractPartNo}'/>">(主合同保存时清空)<br>
    签署时间 <input name="contractTime" required value="<c:out value='${contract.contractTime}'/>"><br>
    门店ID(逗号分隔) <input name="storeId" value="<c:out value='${contract.storeId}'/>"> <c:out value="${contract.storeName}"/><br>
    合同门店名称 <input name="contractStoreName" value="<c:out value='${contract.contractStoreName}'/>">
    合同商户名称 <input name="contractMerchantName" value="<c:out value='${contract.contractMerchantName}'/>"><br>
    合同图片 <input name="contractPhoto01" size="40" value="<c:out value='${contract.contractPhoto01}'/>"><br>
    <button type="submit">保存</button>
</form>
</body>
</html>
