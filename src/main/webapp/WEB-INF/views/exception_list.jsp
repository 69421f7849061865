<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>操作失败</title></head>
<body>
<h2>操作失败</h2>
<p>没有找到待办任务或数据,或当前用户无审核权限。</p>
<p><a href="${pageContext.request.contextPath}/audit/store/list">门店审核</a>
 | <a href="${pageContext.request.contextPath}/audit/product/list">商品审核</a>
 | <a href="${pageContext.request.contextPath}/propose/store/list">我的门店</a>
 | <a href="${pageContext.request.contextPath}/propose/product/list">我的商品</a></p>
</body>
</html>
