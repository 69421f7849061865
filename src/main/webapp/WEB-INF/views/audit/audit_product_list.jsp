<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>商品审核</title></head>
<body>
<h2>有待我审核商品的门店</h2>
<form action="${pageContext.request.contextPath}/audit/product/query" method="post">
    省 <input name="provinceCode" value="${param.provinceCode}" size="6">
    市 <input name="cityCode" value="${param.cityCode}" size="6">
    区域 <input name="area" value="${param.area}" size="6">
    提交日期 <input name="auditStrDate" value="${param.auditStrDate}" placeholder="yyyy-MM-dd" size="10">
    申请人 <input name="belongUserAndUserId" value="${param.belongUserAndUserId}" placeholder="姓名[电话]">
    每页 <input name="pageSize" value="${page.getPageSize()}" size="3">
    <input type="hidden" name="pageNum" value="1">
    <button type="submit">查询</button>
</form>
<jsp:include page="_audit_product_list.jsp"/>
<p><a href="${pageContext.request.contextPath}/audit/getHistoryProductLog">我的商品审核记录</a>
 | <a href="${pageContext.request.contextPath}/audit/store/list">门店审核</a></p>
</body>
</html>
