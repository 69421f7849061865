<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>新增门店</title></head>
<body>
<h2>新增门店</h2>
<p><a href="${ctx}/merchant/store/list">返回门店列表</a></p>
<form action="${ctx}/merchant/merchants" method="get">
    查找商户ID(JSON) <input name="merchantName" placeholder="商户名称"> <button type="submit">查找</button>
</form>
<form action="${ctx}/merchant/store/add" method="post">
    <table>
        <tr><td>商户ID*</td><td><input name="merchantId"></td></tr>
        <tr><td>门店名称*</td><td><input name="storeName"></td></tr>
        <tr><td>省份编码*</td><td><input name="provinceCode" placeholder="如 110000"></td></tr>
        <tr><td>城市编码*</td><td><input name="cityCode" placeholder="如 110100"></td></tr>
        <tr><td>区域编码*</td><td><input name="area" placeholder="如 110105"></td></tr>
        <tr><td>门店地址*</td><td><input name="address" size="40"></td></tr>
        <tr><td>营业执照*</td><td><input name="storeLicense"></td></tr>
        <tr><td>营业时间*</td><td><input name="bizStartTime" size="6" placeholder="08:00"> - <input name="bizEndTime" size="6" placeholder="20:00"></td></tr>
        <tr><td>主营业务*</td><td><c:forEach items="${mainBiz}" var="d"><label><input type="checkbox" name="mainBiz" value="${d.code}">${d.desc}</label> </c:forEach></td></tr>
        <tr><td>门店标签</td><td><select name="tag"><c:forEach items="${storeTags}" var="d"><option value="${d.code}">${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>服务级别</td><td><select name="serviceLevel"><c:forEach items="${serviceLevel}" var="d"><option value="${d.code}">${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>负责人*</td><td><input name="header"></td></tr>
        <tr><td>负责人手机</td><td><input name="headerMobilePhone"></td></tr>
        <tr><td>负责电话*</td><td><input name="telephone"></td></tr>
        <tr><td>门店座机*</td><td><input name="tel"></td></tr>
        <tr><td>纬度 / 经度</td><td><input name="storeLat" size="10"> <input name="storeLng" size="10"></td></tr>
        <tr><td>门店图片</td><td><input name="titlePhotoPath" size="40"></td></tr>
        <tr><td>门店介绍</td><td><textarea name="storeDesc" rows="3" cols="40"></textarea></td></tr>
    </table>
    <h3>收款信息</h3>
    <table>
        <tr><td>收款人</td><td><input name="storeSafetyVoList[0].receiver"></td></tr>
        <tr><td>开户银行</td><td><select name="storeSafetyVoList[0].bankCode"><c:forEach items="${bankCodes}" var="d"><option value="${d.code}">${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>银行名称</td><td><input name="storeSafetyVoList[0].bankName"></td></tr>
        <tr><td>开户省 / 市编码</td><td><input name="storeSafetyVoList[0].provinceCode" size="8"> <input name="storeSafetyVoList[0].cityCode" size="8"></td></tr>
        <tr><td>开户支行</td><td><input name="storeSafetyVoList[0].bankBranch" size="30"></td></tr>
        <tr><td>收款账号</td><td><input name="storeSafetyVoList[0].payAccount" size="30"></td></tr>
    </table>
    <button type="submit">保存</button>
</form>
</body>
</html>
