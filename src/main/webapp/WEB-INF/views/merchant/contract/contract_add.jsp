<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>新增合同</title></head>
<body>
<h2>新增合同</h2>
<p><a href="${ctx}/contract/list">合同列表</a></p>
<form action="${ctx}/contract/add" method="post">
    合同名称 <input name="contractName" required><br>
    合同编号 <input name="contractNo" required><br>
    类型 <select name="contractType"><option value="1">主合同</option><option value="2">补充合同</option></select><br>
    主合同ID <input name="contractPartId"> 主合同编号 <input name="contractPartNo">(补充合同填写)<br>
    签署时间 <input name="contractTime" type="date" required><br>
    门店ID(逗号分隔) <input name="storeId"><br>
    合同门店名称 <input name="contractStoreName"> 合同商户名称 <input name="contractMerchantName"><br>
    合同图片 <input name="contractPhoto01" size="40"><br>
    <button type="submit">保存</button>
</form>
</body>
</html>
