<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>合同列表</title></head>
<body>
<h2>合同列表</h2>
<p><a href="${ctx}/contract/forward">新增合同</a> | <a href="${ctx}/merchant/store/list">门店列表</a></p>
<form action="${ctx}/contract/list" method="get">
    合同编号 <input name="contractNo" value="<c:out value='${contractVo.contractNo}'/>">
    合同名称 <input name="contractName" value="<c:out value='${contractVo.contractName}'/>">
    类型 <select name="contractType">
        <option value="">全部</option>
        <option value="1" ${contractVo.contractType == '1' ? 'selected' : ''}>主合同</option>
        <option value="2" ${contractVo.contractType == '2' ? 'selected' : ''}>补充合同</option>
    </select>
    门店ID <input name="storeId" size="6" value="<c:out value='${contractVo.storeId}'/>">
    <button type="submit">查询</button>
</form>
<form action="${ctx}/contract/contracts" method="get">
    按编号和类型查找(JSON) 编号 <input name="contractNo"> 类型 <select name="contractType"><option value="">全部</option><option value="1">主合同</option><option value="2">补充合同</option></select>
    <button type="submit">查找</button>
</form>
<form action="${ctx}/contract/getContractByContractId" method="get">
    按合同ID查找(JSON) <input name="contractId" required> <button type="submit">查找</button>
</form>
<jsp:include page="contract_view.jsp"/>
</body>
</html>
