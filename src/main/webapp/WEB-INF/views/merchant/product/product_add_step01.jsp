<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>新增商品 - 选择门店</title></head>
<body>
<h2>新增商品:第一步 选择门店和合同</h2>
<p><a href="${ctx}/product/list">商品列表</a> | <a href="${ctx}/merchant/store/list">查找门店</a> | <a href="${ctx}/contract/list">查找合同</a></p>
<form action="${ctx}/product/step2" method="get">
    门店ID <input name="storeId" required>
    合同ID <input name="contractId" required>
    <button type="submit">下一步</button>
</form>
<h3>门店已有商品(JSON)</h3>
<form action="${ctx}/product/info" method="post">
    门店ID <input name="storeId" required>
    <button type="submit">查看</button>
</form>
</body>
</html>
