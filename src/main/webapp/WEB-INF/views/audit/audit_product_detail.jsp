<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>商品审核</title></head>
<body>
<h2>商品审核: ${product.productName}</h2>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>商品编号</th><td>${product.productId}</td><th>门店</th><td>${product.storeId} ${product.storeName}</td></tr>
    <tr><th>一级分类</th><td>${product.firstCategory} ${product.firstCategoryName}</td><th>二级分类</th><td>${product.secondCategory} ${product.secondCategoryName}</td></tr>
    <tr><th>结算价</th><td>${product.clearAmt}</td><th>销售价</th><td>${product.saleAmt}</td></tr>
    <tr><th>市场价</th><td>${product.marketAmt}</td><th>可退款</th><td>${product.canRefund}</td></tr>
    <tr><th>审核状态</th><td><c:forEach var="d" items="${auditStatus}"><c:if test="${d.code == product.productStatus}">${d.desc}</c:if></c:forEach> (${product.productStatus})</td>
        <th>上架</th><td>${product.isOnline}</td></tr>
    <tr><th>描述</th><td colspan="3">${product.productDesc}</td></tr>
</table>
<h3>审核</h3>
<form action="${pageContext.request.contextPath}/audit/auditProduct" method="post">
    <input type="hidden" name="productId" value="${product.productId}">
    <input type="hidden" name="taskId" value="${taskId}">
    <label><input type="radio" name="option" value="Y" checked> 通过</label>
    <label><input type="radio" name="option" value="N"> 不通过</label>
    原因 <select name="reason">
        <c:forEach var="r" items="${auditReason}"><option value="${r.code}">${r.desc}</option></c:forEach>
    </select>
    备注 <input name="remark">
    结算价 <input name="clearAmt" value="${not empty param.clearAmt ? param.clearAmt : (not empty clearAmt ? clearAmt : product.clearAmt)}" size="8">
    销售价 <input name="saleAmt" value="${not empty param.saleAmt ? param.saleAmt : (not empty saleAmt ? saleAmt : product.saleAmt)}" size="8">
    <button type="submit">提交</button>
</form>
<p><a href="${pageContext.request.contextPath}/audit/product/list">返回</a></p>
</body>
</html>
