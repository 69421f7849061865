<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="s" value="${store}"/>
<html>
<head><title>编辑门店</title></head>
<body>
<h2>编辑门店 ${s.storeId} (${s.storeCode})</h2>
<p><a href="${ctx}/merchant/store/info?storeId=${s.storeId}">门店详情</a> | <a href="${ctx}/merchant/store/list">返回门店列表</a></p>
<form action="${ctx}/merchant/store/edit" method="post">
    <input type="hidden" name="storeId" value="${s.storeId}">
    <input type="hidden" name="storeStatus" value="${s.storeStatus}">
    <table>
        <tr><td>商户</td><td><input name="merchantId" value="${s.merchantId}" size="6"> <c:out value="${s.merchantName}"/></td></tr>
        <tr><td>门店名称*</td><td><input name="storeName" value="<c:out value='${s.storeName}'/>"></td></tr>
        <tr><td>省份*</td><td><select name="provinceCode">
            <c:forEach items="${provinces}" var="d"><option value="${d.contextCode}" ${d.contextCode == s.provinceCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
        <tr><td>城市*</td><td><select name="cityCode">
            <c:forEach items="${cities}" var="d"><option value="${d.contextCode}" ${d.contextCode == s.cityCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
        <tr><td>区域*</td><td><select name="area">
            <c:forEach items="${areas}" var="d"><option value="${d.contextCode}" ${d.contextCode == s.area ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
        <tr><td>门店地址*</td><td><input name="address" size="40" value="<c:out value='${s.address}'/>"></td></tr>
        <tr><td>营业执照*</td><td><input name="storeLicense" value="<c:out value='${s.storeLicense}'/>"></td></tr>
        <tr><td>营业时间*</td><td><input name="bizStartTime" size="6" value="${s.bizStartTime}"> - <input name="bizEndTime" size="6" value="${s.bizEndTime}"></td></tr>
        <tr><td>主营业务*</td><td><c:forEach items="${mainBiz}" var="d"><label><input type="checkbox" name="mainBiz" value="${d.code}" ${fn:contains(s.mainBiz, d.code) ? 'checked' : ''}>${d.desc}</label> </c:forEach></td></tr>
        <tr><td>门店标签</td><td><select name="tag"><c:forEach items="${storeTags}" var="d"><option value="${d.code}" ${d.code == s.tag ? 'selected' : ''}>${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>服务级别</td><td><select name="serviceLevel"><c:forEach items="${serviceLevel}" var="d"><option value="${d.code}" ${d.code == s.serviceLevel ? 'selected' : ''}>${d.desc}</option></c:forEach></select></td></tr>
        <tr><td>负责人*</td><td><input name="header" value="<c:out value='${s.header}'/>"></td></tr>
        <tr><td>负责人手机</td><td><input name="headerMobilePhone" value="${s.headerMobilePhone}"></td></tr>
        <tr><td>负责电话*</td><td><input name="telephone" value="${s.telephone}"></td></tr>
        <tr><td>门店座机*</td><td><input name="tel" value="${s.tel}"></td></tr>
        <tr><td>纬度 / 经度</td><td><input name="storeLat" size="10" value="${s.storeLat}"> <input name="storeLng" size="10" value="${s.storeLng}"></td></tr>
        <tr><td>门店图片</td><td><input name="titlePhotoPath" size="40" value="<c:out value='${s.titlePhotoPath}'/>"></td></tr>
        <tr><td>门店介绍</td><td><textarea name="storeDesc" rows="3" cols="40"><c:out value="${s.storeDesc}"/></textarea></td></tr>
    </table>
    <h3>收款信息</h3>
    <p>门店生效(审核通过)后,收款信息的修改须选择"修改收款人"并经审核。
        <select name="dataFlag"><option value="">修改门店信息</option><option value="modifyReceiver">修改收款人</option></select></p>
    <c:forEach items="${s.storeSafetyVoList}" var="b" varStatus="st">
        <input type="hidden" name="storeSafetyVoList[${st.index}].storeSafetyId" value="${b.storeSafetyId}">
        <input type="hidden" name="storeSafetyVoList[${st.index}].payWay" value="1">
        <table border="1" cellpadding="3">
            <tr><td>收款人</td><td><input name="storeSafetyVoList[${st.index}].receiver" value="<c:out value='${b.receiver}'/>"></td></tr>
            <tr><td>开户银行</td><td><select name="storeSafetyVoList[${st.index}].bankCode"><c:forEach items="${bankCodes}" var="d"><option value="${d.code}" ${d.code == b.bankCode ? 'selected' : ''}>${d.desc}</option></c:forEach></select></td></tr>
            <tr><td>银行名称</td><td><input name="storeSafetyVoList[${st.index}].bankName" value="<c:out value='${b.bankName}'/>"></td></tr>
            <tr><td>开户省</td><td><select name="storeSafetyVoList[${st.index}].provinceCode"><c:forEach items="${province2s}" var="d"><option value="${d.contextCode}" ${d.contextCode == b.provinceCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
            <tr><td>开户市</td><td><select name="storeSafetyVoList[${st.index}].cityCode"><c:forEach items="${citie2s}" var="d"><option value="${d.contextCode}" ${d.contextCode == b.cityCode ? 'selected' : ''}>${d.contextDesc}</option></c:forEach></select></td></tr>
            <tr><td>开户支行</td><td><input name="storeSafetyVoList[${st.index}].bankBranch" size="30" value="<c:out value='${b.bankBranch}'/>"></td></tr>
            <tr><td>收款账号</td><td><input name="storeSafetyVoList[${st.index}].payAccount" size="30" value="${b.payAccount}"></td></tr>
        </table>
    </c:forEach>
    <c:if test="${empty s.storeSafetyVoList}"><p>暂无收款信息</p></c:if>
    <button type="submit">保存</button>
</form>
</body>
</html>
