<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="s" value="${store}"/>
<html>
<head><title>门店详情</title></head>
<body>
<h2>门店详情:<c:out value="${s.storeName}"/></h2>
<p><a href="${ctx}/merchant/store/update?storeId=${s.storeId}">编辑</a>
    | <a href="${ctx}/merchant/store/del?storeId=${s.storeId}" onclick="return confirm('删除该门店?')">删除</a>
    | <a href="${ctx}/merchant/store/list">返回门店列表</a></p>
<table border="1" cellpadding="4">
    <tr><td>门店ID</td><td>${s.storeId}</td><td>门店编号</td><td>${s.storeCode}</td></tr>
    <tr><td>商户</td><td>${s.merchantId} <c:out value="${s.merchantName}"/></td><td>商户营业执照</td><td><c:out value="${s.bizLicense}"/></td></tr>
    <tr><td>省/市/区</td><td>${s.provinceCode} / ${s.cityCode} / ${s.area}</td><td>地址</td><td><c:out value="${s.address}"/></td></tr>
    <tr><td>营业执照</td><td><c:out value="${s.storeLicense}"/></td><td>营业时间</td><td>${s.bizStartTime} - ${s.bizEndTime}</td></tr>
    <tr><td>主营业务</td><td><c:forEach items="${mainBiz}" var="d"><c:if test="${fn:contains(s.mainBiz, d.code)}">${d.desc} </c:if></c:forEach></td>
        <td>标签 / 服务级别</td><td><c:forEach items="${storeTags}" var="d"><c:if test="${d.code == s.tag}">${d.desc}</c:if></c:forEach>
            / <c:forEach items="${serviceLevel}" var="d"><c:if test="${d.code == s.serviceLevel}">${d.desc}</c:if></c:forEach></td></tr>
    <tr><td>负责人</td><td><c:out value="${s.header}"/> ${s.headerMobilePhone}</td><td>负责电话 / 座机</td><td>${s.telephone} / ${s.tel}</td></tr>
    <tr><td>审核状态</td><td><c:forEach items="${auditStatus}" var="d"><c:if test="${d.code == s.storeStatus}">${d.desc}</c:if></c:forEach></td>
        <td>上线</td><td>${s.isOnline == '1' ? '上线' : '未上线'}</td></tr>
    <tr><td>关联合同</td><td>${s.contractIds}</td><td>创建</td><td>${s.createUser} <fmt:formatDate value="${s.createTime}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
    <tr><td>门店介绍</td><td colspan="3"><c:out value="${s.storeDesc}"/></td></tr>
</table>

<h3>收款信息</h3>
<table border="1" cellpadding="4">
    <tr><th>收款人</th><th>开户银行</th><th>开户省/市</th><th>开户支行</th><th>收款账号</th></tr>
    <c:forEach items="${s.storeSafetyVoList}" var="b">
        <tr>
            <td><c:out value="${b.receiver}"/></td>
            <td><c:forEach items="${bankCodes}" var="d"><c:if test="${d.code == b.bankCode}">${d.desc}</c:if></c:forEach> <c:out value="${b.bankName}"/></td>
            <td><c:forEach items="${province2s}" var="d"><c:if test="${d.contextCode == b.provinceCode}">${d.contextDesc}</c:if></c:forEach>
                <c:forEach items="${citie2s}" var="d"><c:if test="${d.contextCode == b.cityCode}">${d.contextDesc}</c:if></c:forEach></td>
            <td><c:out value="${b.bankBranch}"/></td>
            <td>${b.payAccount}</td>
        </tr>
    </c:forEach>
</table>

<h3>关联合同</h3>
<form action="${ctx}/merchant/related/contract" method="post">
    <input type="hidden" name="storeId" value="${s.storeId}">
    合同ID <input name="relatedContractId" value="${s.contractIds}"> <button type="submit">关联</button>
</form>

<h3>更多</h3>
<form action="${ctx}/merchant/getMerchantByStoreId" method="post" style="display:inline">
    <input type="hidden" name="objId" value="${s.storeId}"><button type="submit">所属商户</button></form>
<form action="${ctx}/merchant/getProductsByStoreId" method="post" style="display:inline">
    <input type="hidden" name="objId" value="${s.storeId}"><button type="submit">商品</button></form>
<form action="${ctx}/merchant/getContractByStoreId" method="post" style="display:inline">
    <input type="hidden" name="objId" value="${s.contractIds}"><button type="submit">合同</button></form>
<form action="${ctx}/merchant/getRecordsByStoreId" method="post" style="display:inline">
    <input type="hidden" name="objId" value="${s.storeId}"><button type="submit">变更记录</button></form>
</body>
</html>
