<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的门店</title></head>
<body>
<h2>我的门店与审核进度</h2>
<form action="${pageContext.request.contextPath}/propose/store/query" method="post">
    审核状态 <select name="storeStatus">
        <option value="">全部</option>
        <c:forEach var="d" items="${auditStatus}"><option value="${d.code}" ${storeVo.storeStatus == d.code ? 'selected' : ''}>${d.desc}</option></c:forEach>
    </select>
    每页 <input name="pageSize" value="${storeVo.pageSize}" size="3">
    <input type="hidden" name="pageNum" value="1">
    <button type="submit">查询</button>
</form>
<jsp:include page="_propose_store_list.jsp"/>
<p><a href="${pageContext.request.contextPath}/propose/product/list">我的商品</a></p>
</body>
</html>
