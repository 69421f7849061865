<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>门店编号</th><th>门店名称</th><th>创建时间</th><th>审核状态</th><th>上线</th><th>当前审核人</th><th>最近审核意见</th><th>操作</th></tr>
    <c:forEach var="b" items="${businessList}">
        <tr>
            <td>${b.vo.storeId}</td>
            <td>${b.vo.storeName}</td>
            <td><fmt:formatDate value="${b.vo.createTime}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
            <td><c:forEach var="d" items="${auditStatus}"><c:if test="${d.code == b.vo.storeStatus}">${d.desc}</c:if></c:forEach></td>
            <td>${b.vo.isOnline}</td>
            <td>${b.auditor}</td>
            <td>${b.comment}</td>
            <td><c:if test="${b.vo.storeStatus == '1' || b.vo.storeStatus == '5'}">
                <form action="${pageContext.request.contextPath}/audit/store/proposeAudit" method="post">
                    <input type="hidden" name="auditType" value="10">
                    <input type="hidden" name="storeId" value="${b.vo.storeId}">
                    <button type="submit">${b.vo.storeStatus == '5' ? '重新提交' : '提交审核'}</button>
                </form>
            </c:if></td>
        </tr>
    </c:forEach>
    <c:if test="${empty businessList}"><tr><td colspan="8">没有门店</td></tr></c:if>
</table>
<c:if test="${storePage != null}">
<p>共 ${storePage.getTotal()} 条, 第 ${storePage.getPageNum()} / ${storePage.getPages()} 页
<c:forEach var="p" begin="1" end="${storePage.getPages()}">
    <a href="${pageContext.request.contextPath}/propose/store/list?pageNum=${p}&amp;pageSize=${storePage.getPageSize()}&amp;storeStatus=${storeVo.storeStatus}">${p}</a>
</c:forEach>
</p>
</c:if>
