<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>门店编号</th><th>门店名称</th><th>商户名称</th><th>门店状态</th><th>申请人</th><th>处理人</th><th>处理时间</th><th>意见</th></tr>
    <c:forEach var="b" items="${listBusiness}">
        <tr>
            <td>${b.vo.storeId}</td>
            <td>${b.vo.storeName}</td>
            <td>${b.vo.merchantName}</td>
            <td><c:forEach var="d" items="${auditStatus}"><c:if test="${d.code == b.vo.storeStatus}">${d.desc}</c:if></c:forEach></td>
            <td>${b.assignee.name}</td>
            <td>${b.auditor}</td>
            <td><fmt:formatDate value="${b.auditDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
            <td>${b.comment}</td>
        </tr>
    </c:forEach>
    <c:if test="${empty listBusiness}"><tr><td colspan="8">没有记录</td></tr></c:if>
</table>
<p>共 ${page.getTotal()} 个任务, 第 ${page.getPageNum()} / ${page.getPages()} 页
<c:forEach var="p" begin="1" end="${page.getPages()}">
    <a href="${pageContext.request.contextPath}/audit/getHistoryStoreLog?pageNum=${p}&amp;pageSize=${page.getPageSize()}&amp;bizCode=${param.bizCode}&amp;auditStrDate=${param.auditStrDate}">${p}</a>
</c:forEach>
</p>
