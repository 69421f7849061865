<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>商户列表</title></head>
<body>
<h2>商户列表</h2>
<p><a href="${ctx}/merchant/forward">新增商户</a> | <a href="${ctx}/merchant/store/list">门店列表</a></p>
<form action="${ctx}/merchant/list" method="get">
    商户名称 <input name="merchantName" value="<c:out value='${merchantName}'/>">
    商户等级 <select name="merchantType">
        <option value="">全部</option>
        <c:forEach items="${level}" var="d"><option value="${d.code}" ${d.code == merchantType ? 'selected' : ''}>${d.desc}</option></c:forEach>
    </select>
    省 <select name="provinceCode">
        <option value="-1">全部</option>
        <c:forEach items="${provinces}" var="d"><option value="${d.contextCode}" ${d.contextCode == provinceCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach>
    </select>
    市 <select name="cityCode">
        <option value="-1">全部</option>
        <c:forEach items="${cities}" var="d"><option value="${d.contextCode}" ${d.contextCode == cityCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach>
    </select>
    区 <select name="area">
        <option value="-1">全部</option>
        <c:forEach items="${areas}" var="d"><option value="${d.contextCode}" ${d.contextCode == area ? 'selected' : ''}>${d.contextDesc}</option></c:forEach>
    </select>
    营业执照 <input name="bizLicense" value="<c:out value='${merchantVo.bizLicense}'/>">
    <button type="submit">查询</button>
</form>
<form action="${ctx}/merchant/merchants" method="get">
    按名称查找(JSON) <input name="merchantName"> <button type="submit">查找</button>
</form>
<jsp:include page="merchant_view.jsp"/>
</body>
</html>
