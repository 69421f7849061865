<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table border="1" cellpadding="4">
    <tr><th>门店ID</th><th>门店编号</th><th>门店名称</th><th>商户</th><th>所属人(用户ID)</th><th>审核状态</th></tr>
    <c:forEach items="${page}" var="s">
        <tr>
            <td>${s.storeId}</td>
            <td>${s.storeCode}</td>
            <td><a href="${ctx}/merchant/store/info?storeId=${s.storeId}"><c:out value="${s.storeName}"/></a></td>
            <td><c:out value="${s.merchantName}"/></td>
            <td><c:out value="${s.name}"/> ${s.phone} (${s.belongUser})</td>
            <td>${s.storeStatus}</td>
        </tr>
    </c:forEach>
</table>
<c:if test="${page != null}">
    <p>共 ${page.getTotal()} 条,第 ${page.getPageNum()} / ${page.getPages()} 页
        <c:if test="${page.getPageNum() > 1}">
            <a href="<c:url value='/merchant/pickUp'><c:param name='pageNum' value='${page.getPageNum() - 1}'/><c:param name='storeName' value='${storeName}'/></c:url>">上一页</a>
        </c:if>
        <c:if test="${page.getPageNum() < page.getPages()}">
            <a href="<c:url value='/merchant/pickUp'><c:param name='pageNum' value='${page.getPageNum() + 1}'/><c:param name='storeName' value='${storeName}'/></c:url>">下一页</a>
        </c:if>
    </p>
</c:if>
