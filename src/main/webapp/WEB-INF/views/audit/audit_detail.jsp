<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>门店审核</title></head>
<body>
<h2>门店审核: ${store.storeName}</h2>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>门店编号</th><td>${store.storeId}</td><th>店铺编号</th><td>${store.storeCode}</td></tr>
    <tr><th>门店名称</th><td>${store.storeName}</td><th>商户编号</th><td>${store.merchantId}</td></tr>
    <tr><th>地址</th><td>${store.provinceCode} ${store.cityCode} ${store.area} ${store.address}</td><th>营业执照</th><td>${store.storeLicense}</td></tr>
    <tr><th>负责人</th><td>${store.header} ${store.headerMobilePhone}</td><th>门店电话</th><td>${store.telephone} ${store.tel}</td></tr>
    <tr><th>主营业务</th><td><c:forEach var="d" items="${mainBiz}"><c:if test="${d.code == store.mainBiz}">${d.desc}</c:if></c:forEach> (${store.mainBiz})</td>
        <th>服务等级</th><td><c:forEach var="d" items="${serviceLevel}"><c:if test="${d.code == store.serviceLevel}">${d.desc}</c:if></c:forEach> (${store.serviceLevel})</td></tr>
    <tr><th>营业时间</th><td>${store.bizStartTime} - ${store.bizEndTime}</td><th>合同</th><td>${store.contractNos}</td></tr>
    <tr><th>审核状态</th><td><c:forEach var="d" items="${auditStatus}"><c:if test="${d.code == store.storeStatus}">${d.desc}</c:if></c:forEach> (${store.storeStatus})</td>
        <th>上线</th><td>${store.isOnline}</td></tr>
    <tr><th>描述</th><td colspan="3">${store.storeDesc}</td></tr>
</table>
<h3>收款信息</h3>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th></th><th>收款人</th><th>开户银行</th><th>开户地</th><th>支行</th><th>账号</th></tr>
    <c:forEach var="ss" items="${store.storeSafetyVoList}">
        <tr><td>当前</td><td>${ss.receiver}</td><td>${ss.bankCode} ${ss.bankName}</td><td>${ss.provinceCode} ${ss.cityCode}</td><td>${ss.bankBranch}</td><td>${ss.payAccount}</td></tr>
    </c:forEach>
    <c:if test="${not empty storeSafetyId}">
        <tr><td>申请修改为</td><td>${receiver}</td><td>${bankCode} ${bankName}</td><td>${provinceCode} ${cityCode}</td><td>${bankBranch}</td><td>${payAccount}</td></tr>
    </c:if>
</table>
<h3>审核</h3>
<form action="${pageContext.request.contextPath}/audit/storeAudit" method="post">
    <input type="hidden" name="storeId" value="${store.storeId}">
    <input type="hidden" name="taskId" value="${store.taskId}">
    <c:if test="${not empty storeSafetyId}">
        <input type="hidden" name="storeSafetyId" value="${storeSafetyId}">
        <input type="hidden" name="payWay" value="${payWay}">
        <input type="hidden" name="receiver" value="${receiver}">
        <input type="hidden" name="bankCode" value="${bankCode}">
        <input type="hidden" name="bankName" value="${bankName}">
        <input type="hidden" name="provinceCode" value="${provinceCode}">
        <input type="hidden" name="cityCode" value="${cityCode}">
        <input type="hidden" name="bankBranch" value="${bankBranch}">
        <input type="hidden" name="payAccount" value="${payAccount}">
    </c:if>
    <label><input type="radio" name="option" value="Y" checked> 通过</label>
    <label><input type="radio" name="option" value="N"> 不通过</label>
    原因 <select name="reason">
        <c:forEach var="r" items="${auditReason}"><option value="${r.code}">${r.desc}</option></c:forEach>
    </select>
    备注 <input name="remark">
    <button type="submit">提交</button>
</form>
<p><a href="${pageContext.request.contextPath}/audit/store/list">返回</a></p>
</body>
</html>
