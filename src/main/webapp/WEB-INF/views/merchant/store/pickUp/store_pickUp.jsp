<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>门店交接</title></head>
<body>
<h2>门店交接(提单列表)</h2>
<p><a href="${ctx}/merchant/store/list">门店列表</a></p>
<form action="${ctx}/merchant/pickUp" method="get">
    门店名称 <input name="storeName" value="<c:out value='${storeName}'/>">
    所属人 <input name="belongUserAndUserId" placeholder="姓名[手机号]" value="<c:out value='${storeVo.belongUserAndUserId}'/>">
    省 <select name="provinceCode">
        <option value="-1">全部</option>
        <c:forEach items="${provinces}" var="d"><option value="${d.contextCode}" ${d.contextCode == provinceCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach>
    </select>
    市 <select name="cityCode">
        <option value="-1">全部</option>
        <c:forEach items="${cities}" var="d"><option value="${d.contextCode}" ${d.contextCode == cityCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach>
    </select>
    <button type="submit">查询</button>
</form>
<jsp:include page="_store_pickUp.jsp"/>
<h3>交接</h3>
<form action="${ctx}/merchant/handover" method="post">
    门店ID(逗号分隔) <input name="storeIds" size="30">
    交给用户ID <input name="userId" size="8">
    <button type="submit">交接</button>
</form>
</body>
</html>
