<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>商品列表</title></head>
<body>
<h2>商品列表</h2>
<p><a href="${ctx}/product/start">新增商品</a> | <a href="${ctx}/product/show">待提交的商品(JSON)</a> | <a href="${ctx}/merchant/store/list">门店列表</a></p>
<form action="${ctx}/product/list" method="get">
    商品名称 <input name="productName" value="<c:out value='${productName}'/>">
    所属人 <input name="belongUserAndUserId" placeholder="姓名[手机号]">
    门店ID <input name="storeId" size="6" value="<c:out value='${storeId}'/>">
    审核状态 <select name="productStatus">
        <option value="">全部</option>
        <option value="1" ${status == '1' ? 'selected' : ''}>待提交</option>
        <option value="2" ${status == '2' ? 'selected' : ''}>待审批</option>
        <option value="3" ${status == '3' ? 'selected' : ''}>审批中</option>
        <option value="4" ${status == '4' ? 'selected' : ''}>审核通过</option>
        <option value="5" ${status == '5' ? 'selected' : ''}>审核不通过</option>
        <option value="6" ${status == '6' ? 'selected' : ''}>修改申请</option>
    </select>
    <button type="submit">查询</button>
</form>
<jsp:include page="product_view.jsp"/>
</body>
</html>
