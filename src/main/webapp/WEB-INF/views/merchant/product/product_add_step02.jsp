<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>新增商品</title></head>
<body>
<h2>新增商品:第二步 门店 <c:out value="${storeId}"/>,合同 <c:out value="${contractId}"/></h2>
<p><a href="${ctx}/product/start">重新选择门店</a> | <a href="${ctx}/product/show">本次已添加的商品(JSON)</a> | <a href="${ctx}/product/list">商品列表</a></p>
<h3>逐个添加(返回 JSON)</h3>
<form action="${ctx}/product/add" method="post">
    <input type="hidden" name="storeId" value="<c:out value='${storeId}'/>">
    商品名称 <input name="productName" required><br>
    一级分类编码 <input name="firstCategory" required placeholder="如 1"><br>
    二级分类编码 <input name="secondCategory" required placeholder="如 6"><br>
    商品描述 <input name="productDesc" size="40"><br>
    结算价(分) <input name="clearAmt" type="number" required>
    销售价(分) <input name="saleAmt" type="number" required>
    市场价(分) <input name="marketAmt" type="number"><br>
    可退款 <select name="canRefund"><option value="1">是</option><option value="0">否</option></select><br>
    <select name="productStatus"><option value="2">提交审批</option><option value="1">暂存(待提交)</option></select>
    <button type="submit">添加</button>
</form>
<h3>按分类批量添加</h3>
<form action="${ctx}/product/batchAdd" method="get">
    <input type="hidden" name="storeId" value="<c:out value='${storeId}'/>">
    <input type="hidden" name="contractId" value="<c:out value='${contractId}'/>">
    一级分类编码(逗号分隔) <input name="categorys" required placeholder="如 1,3,">
    <button type="submit">列出二级分类</button>
</form>
<p>一级分类:1 汽车美容 2 轮胎服务 3 保养服务 0400 汽车改装 0500 道路救援</p>
</body>
</html>
