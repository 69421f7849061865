<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>批量添加商品</title></head>
<body>
<h2>批量添加商品:门店 <c:out value="${storeVo.storeName}"/> (${storeId}),合同 <c:out value="${contractId}"/></h2>
<p>每行都要填结算价(元);销售价同结算价,市场价为结算价的 1.2 倍。结果以 JSON 返回。</p>
<form action="${ctx}/product/batchAdd" method="post">
    <input type="hidden" name="storeId" value="<c:out value='${storeId}'/>">
    <table border="1" cellpadding="4">
        <tr><th>一级分类</th><th>二级分类(服务名称)</th><th>结算价(元)</th><th>描述</th></tr>
        <c:forEach items="${voList}" var="v">
            <tr>
                <td><input type="hidden" name="firstCategory" value="${v.firstCategory}"><c:out value="${v.firstCategoryName}"/></td>
                <td><input type="hidden" name="secondCategory" value="${v.secondCategory}">
                    <input type="hidden" name="secondCategoryDesc" value="<c:out value='${v.secondCategoryName}'/>"><c:out value="${v.secondCategoryName}"/></td>
                <td><input name="clearAmt" type="number" required></td>
                <td><input name="productDesc" size="30" value="<c:out value='${v.productDesc}'/>"></td>
            </tr>
        </c:forEach>
    </table>
    <button type="submit">保存</button>
</form>
<p><a href="${ctx}/product/step2?storeId=${storeId}&contractId=${contractId}">返回</a></p>
</body>
</html>
