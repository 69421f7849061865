<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>门店列表</title></head>
<body>
<h2>门店列表</h2>
<p><a href="${ctx}/merchant/store/forward">新增门店</a> | <a href="${ctx}/merchant/pickUp">门店交接</a> | <a href="${ctx}/merchant/list">商户列表</a></p>
<form action="${ctx}/merchant/store/list" method="get">
    门店名称 <input name="storeName" value="<c:out value='${storeName}'/>">
    所属人 <input name="belongUserAndUserId" placeholder="姓名[手机号]" value="<c:out value='${storeVo.belongUserAndUserId}'/>">
    商户ID <input name="merchantId" size="6" value="<c:out value='${storeVo.merchantId}'/>">
    审核状态 <select name="storeStatus">
        <option value="">全部</option>
        <c:forEach items="${auditStatus}" var="d"><option value="${d.code}" ${d.code == storeVo.storeStatus ? 'selected' : ''}>${d.desc}</option></c:forEach>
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
    <button type="submit">查询</button>
</form>
<form action="${ctx}/merchant/store/getStoreSearchTips" method="post">
    门店名称提示(JSON) <input name="key"> <button type="submit">提示</button>
</form>
<jsp:include page="store_view.jsp"/>
</body>
</html>
