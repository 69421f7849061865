<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>门店编号</th><th>门店名称</th><th>商户名称</th><th>业务类型</th><th>审核状态</th><th>申请人</th><th>提交时间</th><th>操作</th></tr>
    <c:forEach var="s" items="${page}">
        <tr>
            <td>${s.storeId}</td>
            <td>${s.storeName}</td>
            <td>${s.merchantName}</td>
            <td>${s.bizType}</td>
            <td>${s.storeStatus}</td>
            <td>${s.proposer}</td>
            <td><fmt:formatDate value="${s.proposeDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
            <td><a href="${pageContext.request.contextPath}/audit/detail?storeId=${s.storeId}&amp;biz=${s.biz}">审核</a></td>
        </tr>
    </c:forEach>
    <c:if test="${empty page}"><tr><td colspan="8">没有待审核的门店</td></tr></c:if>
</table>
<p>共 ${page.getTotal()} 条, 第 ${page.getPageNum()} / ${page.getPages()} 页
<c:forEach var="p" begin="1" end="${page.getPages()}">
    <a href="${pageContext.request.contextPath}/audit/store/list?pageNum=${p}&amp;pageSize=${page.getPageSize()}">${p}</a>
</c:forEach>
</p>
