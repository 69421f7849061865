<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="m" value="${merchant}"/>
<h3>所属商户</h3>
<c:if test="${m == null}"><p>未找到商户</p></c:if>
<c:if test="${m != null}">
<table border="1" cellpadding="4">
    <tr><td>商户ID</td><td>${m.merchantId}</td><td>商户名称</td><td><c:out value="${m.merchantName}"/></td></tr>
    <tr><td>品牌</td><td><c:out value="${m.merchantBrandName}"/></td><td>等级</td>
        <td><c:forEach items="${mLevel}" var="d"><c:if test="${d.code == m.merchantType}">${d.desc}</c:if></c:forEach></td></tr>
    <tr><td>营业执照</td><td><c:out value="${m.bizLicense}"/></td><td>地址</td><td><c:out value="${m.address}"/></td></tr>
    <tr><td>法人</td><td><c:out value="${m.lawPerson}"/></td><td>商户电话</td><td>${m.merchantPhone}</td></tr>
    <tr><td>关联业务员</td><td><c:out value="${m.manager}"/></td><td>业务员电话</td><td>${m.managerMobilePhone}</td></tr>
</table>
</c:if>
