<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>商品详情</title></head>
<body>
<h2>商品详情</h2>
<p><a href="${ctx}/product/list">商品列表</a> | <a href="${ctx}/product/info?productId=${product.productId}">编辑</a></p>
<table border="1" cellpadding="4">
    <tr><th>商品ID</th><td>${product.productId}</td></tr>
    <tr><th>商品名称</th><td><c:out value="${product.productName}"/></td></tr>
    <tr><th>门店</th><td>${product.storeId} <c:out value="${product.storeVo.storeName}"/></td></tr>
    <tr><th>门店合同</th><td><c:out value="${product.storeVo.contractNos}"/></td></tr>
    <tr><th>一级分类</th><td>${product.firstCategory} <c:out value="${product.firstCategoryName}"/></td></tr>
    <tr><th>二级分类</th><td>${product.secondCategory} <c:out value="${product.secondCategoryName}"/></td></tr>
    <tr><th>描述</th><td><c:out value="${product.productDesc}"/></td></tr>
    <tr><th>结算价(分)</th><td>${product.clearAmt}</td></tr>
    <tr><th>销售价(分)</th><td>${product.saleAmt}</td></tr>
    <tr><th>市场价(分)</th><td>${product.marketAmt}</td></tr>
    <tr><th>审核状态</th><td>${product.productStatus}(1 待提交 2 待审批 3 审批中 4 审核通过 5 审核不通过 6 修改申请)</td></tr>
    <tr><th>上下架</th><td>${product.isOnline}</td></tr>
    <tr><th>可退款</th><td>${product.canRefund}</td></tr>
    <tr><th>创建</th><td>${product.createUser} <fmt:formatDate value="${product.createTime}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
    <tr><th>更新</th><td>${product.updateUser} <fmt:formatDate value="${product.updateTime}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
</table>
<form action="${ctx}/product/getRecordsByProductId" method="post">
    <input type="hidden" name="objId" value="${product.productId}">
    <button type="submit">变更记录</button>
</form>
</body>
</html>
