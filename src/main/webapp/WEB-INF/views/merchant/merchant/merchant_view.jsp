<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table border="1" cellpadding="4">
    <tr><th>商户ID</th><th>商户名称</th><th>品牌</th><th>等级</th><th>营业执照</th><th>地址</th><th>法人</th><th>创建时间</th><th>操作</th></tr>
    <c:forEach items="${page}" var="m">
        <tr>
            <td>${m.merchantId}</td>
            <td><c:out value="${m.merchantName}"/></td>
            <td><c:out value="${m.merchantBrandName}"/></td>
            <td><c:forEach items="${level}" var="d"><c:if test="${d.code == m.merchantType}">${d.desc}</c:if></c:forEach></td>
            <td><c:out value="${m.bizLicense}"/></td>
            <td><c:out value="${m.address}"/></td>
            <td><c:out value="${m.lawPerson}"/></td>
            <td><fmt:formatDate value="${m.createTime}" pattern="yyyy-MM-dd HH:mm"/></td>
            <td>
                <a href="${ctx}/merchant/info?merchantId=${m.merchantId}">编辑</a>
                <a href="${ctx}/merchant/del?merchantId=${m.merchantId}" onclick="return confirm('删除该商户?')">删除</a>
                <form action="${ctx}/merchant/getStoresByMerchantId" method="post" style="display:inline">
                    <input type="hidden" name="objId" value="${m.merchantId}"><button type="submit">门店</button></form>
                <form action="${ctx}/merchant/getRecordsByMerchantId" method="post" style="display:inline">
                    <input type="hidden" name="objId" value="${m.merchantId}"><button type="submit">变更记录</button></form>
            </td>
        </tr>
    </c:forEach>
</table>
<c:if test="${page != null}">
    <p>共 ${page.getTotal()} 条,第 ${page.getPageNum()} / ${page.getPages()} 页
        <c:if test="${page.getPageNum() > 1}">
            <a href="<c:url value='/merchant/list'><c:param name='pageNum' value='${page.getPageNum() - 1}'/><c:param name='merchantName' value='${merchantName}'/><c:param name='merchantType' value='${merchantType}'/><c:param name='provinceCode' value='${provinceCode}'/><c:param name='cityCode' value='${cityCode}'/><c:param name='area' value='${area}'/></c:url>">上一页</a>
        </c:if>
        <c:if test="${page.getPageNum() < page.getPages()}">
            <a href="<c:url value='/merchant/list'><c:param name='pageNum' value='${page.getPageNum() + 1}'/><c:param name='merchantName' value='${merchantName}'/><c:param name='merchantType' value='${merchantType}'/><c:param name='provinceCode' value='${provinceCode}'/><c:param name='cityCode' value='${cityCode}'/><c:param name='area' value='${area}'/></c:url>">下一页</a>
        </c:if>
    </p>
</c:if>
