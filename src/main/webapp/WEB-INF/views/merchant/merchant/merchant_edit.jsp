<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="m" value="${merchantVo}"/>
<html>
<head><title>编辑商户</title></head>
<body>
<h2>编辑商户 ${m.merchantId}</h2>
<p><a href="${ctx}/merchant/list">返回商户列表</a></p>
<form action="${ctx}/merchant/edit" method="post">
    <input type="hidden" name="merchantId" value="${m.merchantId}">
    <table>
        <tr><td>商户名称*</td><td><input name="merchantName" value="<c:out value='${m.merchantName}'/>"></td></tr>
        <tr><td>品牌名称</td><td><input name="merchantBrandName" value="<c:out value='${m.merchantBrandName}'/>"></td></tr>
        <tr><td>商户等级</td><td><select name="merchantType">
            <c:forEach items="${level}" var="d"><option value="${d.code}" ${d.code == m.merchantType ? 'selected' : ''}>${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>营业执照*</td><td><input name="bizLicense" value="<c:out value='${m.bizLicense}'/>"></td></tr>
        <tr><td>客户来源</td><td><select name="clientSource">
            <c:forEach items="${channel}" var="d"><option value="${d.code}" ${d.code == m.clientSource ? 'selected' : ''}>${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>省份*</td><td><select name="provinceCode">
            <c:forEach items="${provinces}" var="d"><option value="${d.contextCode}" ${d.contextCode == m.provinceCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
        <tr><td>城市*</td><td><select name="cityCode">
            <c:forEach items="${cities}" var="d"><option value="${d.contextCode}" ${d.contextCode == m.cityCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
        <tr><td>区域*</td><td><select name="area">
            <c:forEach items="${areas}" var="d"><option value="${d.contextCode}" ${d.contextCode == m.area ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
        <tr><td>商户地址*</td><td><input name="address" size="40" value="<c:out value='${m.address}'/>"></td></tr>
        <tr><td>关联业务员</td><td><input name="manager" value="<c:out value='${m.manager}'/>"></td></tr>
        <tr><td>业务员电话</td><td><input name="managerMobilePhone" value="<c:out value='${m.managerMobilePhone}'/>"></td></tr>
        <tr><td>商户电话</td><td><input name="merchantPhone" value="<c:out value='${m.merchantPhone}'/>"></td></tr>
        <tr><td>法人</td><td><input name="lawPerson" value="<c:out value='${m.lawPerson}'/>"></td></tr>
        <tr><td>法人证件类型</td><td><select name="lawPersonType">
            <c:forEach items="${idType}" var="d"><option value="${d.code}" ${d.code == m.lawPersonType ? 'selected' : ''}>${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>法人证件号码</td><td><input name="lawPersonId" value="<c:out value='${m.lawPersonId}'/>"></td></tr>
    </table>
    <button type="submit">保存</button>
</form>
</body>
</html>
