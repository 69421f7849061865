<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>新增商户</title></head>
<body>
<h2>新增商户</h2>
<p><a href="${ctx}/merchant/list">返回商户列表</a></p>
<form action="${ctx}/merchant/addMerchant" method="post">
    <table>
        <tr><td>商户名称*</td><td><input name="merchantName"></td></tr>
        <tr><td>品牌名称</td><td><input name="merchantBrandName"></td></tr>
        <tr><td>商户等级</td><td><select name="merchantType">
            <c:forEach items="${level}" var="d"><option value="${d.code}">${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>营业执照*</td><td><input name="bizLicense"></td></tr>
        <tr><td>客户来源</td><td><select name="clientSource">
            <c:forEach items="${channel}" var="d"><option value="${d.code}">${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>省份编码*</td><td><input name="provinceCode" placeholder="如 110000"></td></tr>
        <tr><td>城市编码*</td><td><input name="cityCode" placeholder="如 110100"></td></tr>
        <tr><td>区域编码*</td><td><input name="area" placeholder="如 110105"></td></tr>
        <tr><td>商户地址*</td><td><input name="address" size="40"></td></tr>
        <tr><td>关联业务员</td><td><input name="manager"></td></tr>
        <tr><td>业务员电话</td><td><input name="managerMobilePhone"></td></tr>
        <tr><td>商户电话</td><td><input name="merchantPhone"></td></tr>
        <tr><td>法人</td><td><input name="lawPerson"></td></tr>
        <tr><td>法人证件类型</td><td><select name="lawPersonType">
            <c:forEach items="${idType}" var="d"><option value="${d.code}">${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>法人证件号码</td><td><input name="lawPersonId"></td></tr>
    </table>
    <button type="submit">保存</button>
</form>
</body>
</html>
