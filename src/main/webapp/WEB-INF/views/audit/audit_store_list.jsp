<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>门店审核</title></head>
<body>
<h2>待我审核的门店</h2>
<form action="${pageContext.request.contextPath}/audit/store/query" method="post">
    业务类型 <select name="bizCode">
        <option value="">全部</option>
        <option value="2" ${param.bizCode == '2' ? 'selected' : ''}>新增门店</option>
        <option value="4" ${param.bizCode == '4' ? 'selected' : ''}>修改门店</option>
    </select>
    省 <input name="provinceCode" value="${param.provinceCode}" size="6">
    市 <input name="cityCode" value="${param.cityCode}" size="6">
    区域 <input name="area" value="${param.area}" size="6">
    提交日期 <input name="auditStrDate" value="${param.auditStrDate}" placeholder="yyyy-MM-dd" size="10">
    申请人 <input name="belongUserAndUserId" value="${param.belongUserAndUserId}" placeholder="姓名[电话]">
    每页 <input name="pageSize" value="${page.getPageSize()}" size="3">
    <input type="hidden" name="pageNum" value="1">
    <button type="submit">查询</button>
</form>
<jsp:include page="_audit_store_list.jsp"/>
<p><a href="${pageContext.request.contextPath}/audit/getHistoryStoreLog">我的门店审核记录</a>
 | <a href="${pageContext.request.contextPath}/audit/product/list">商品审核</a></p>
</body>
</html>
