<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>编辑商品</title></head>
<body>
<h2>编辑商品 ${product.productId}</h2>
<p><a href="${ctx}/product/list">商品列表</a> | <a href="${ctx}/product/detail?productId=${product.productId}">详情</a></p>
<c:if test="${not empty message}"><p style="color:red"><c:out value="${message}"/></p></c:if>
<form action="${ctx}/product/edit" method="get">
    <input type="hidden" name="productId" value="${product.productId}">
    <input type="hidden" name="storeId" value="${product.storeId}">
    <input type="hidden" name="productStatus" value="${product.productStatus}">
    门店 <c:out value="${product.storeVo.storeName}"/> (${product.storeId}),合同 <c:out value="${product.storeVo.contractNos}"/><br>
    商品名称 <input name="productName" value="<c:out value='${product.productName}'/>"><br>
    一级分类 <select name="firstCategory">
        <c:forEach items="${first}" var="d"><option value="${d.code}" ${d.code == product.firstCategory ? 'selected' : ''}>${d.desc}</option></c:forEach>
        <c:forEach items="${firstCategory}" var="d"><option value="${d.contextCode}" ${d.contextCode == product.firstCategory ? 'selected' : ''}>${d.contextDesc}</option></c:forEach>
    </select><br>
    二级分类 <select name="secondCategory">
        <c:forEach items="${second}" var="d"><option value="${d.code}" ${d.code == product.secondCategory ? 'selected' : ''}>${d.desc}</option></c:forEach>
        <c:forEach items="${secondCategory}" var="d"><option value="${d.contextCode}" ${d.contextCode == product.secondCategory ? 'selected' : ''}>${d.contextDesc}</option></c:forEach>
    </select><br>
    商品描述 <input name="productDesc" size="40" value="<c:out value='${product.productDesc}'/>"><br>
    结算价(分) <input name="clearAmt" type="number" value="${product.clearAmt}">
    销售价(分) <input name="saleAmt" type="number" value="${product.saleAmt}">
    市场价(分) <input name="marketAmt" type="number" value="${product.marketAmt}"><br>
    可退款 <select name="canRefund">
        <option value="1" ${product.canRefund == '1' ? 'selected' : ''}>是</option>
        <option value="0" ${product.canRefund == '0' ? 'selected' : ''}>否</option>
    </select><br>
    <select name="dataFlag">
        <option value="">保存修改</option>
        <option value="modifyAmt">改价(审核通过的商品需审批,审批前价格不变)</option>
    </select>
    <button type="submit">提交</button>
</form>
</body>
</html>
