<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>门店审核记录</title></head>
<body>
<h2>我处理过的门店审核</h2>
<form action="${pageContext.request.contextPath}/audit/queryHistoryStoreLog" method="post">
    业务类型 <select name="bizCode">
        <option value="2" ${param.bizCode == '2' ? 'selected' : ''}>新增门店</option>
        <option value="4" ${param.bizCode == '4' ? 'selected' : ''}>修改门店</option>
    </select>
    处理日期起 <input name="auditStrDate" value="${param.auditStrDate}" placeholder="yyyy-MM-dd" size="10">
    每页 <input name="pageSize" value="${page.getPageSize()}" size="3">
    <input type="hidden" name="pageNum" value="1">
    <button type="submit">查询</button>
</form>
<jsp:include page="_store_log_list.jsp"/>
<p><a href="${pageContext.request.contextPath}/audit/store/list">门店审核</a>
 | <a href="${pageContext.request.contextPath}/audit/getHistoryProductLog">商品审核记录</a></p>
</body>
</html>
