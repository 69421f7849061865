<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>商品编号</th><th>商品名称</th><th>门店</th><th>结算价</th><th>销售价</th><th>审核状态</th><th>上架</th><th>当前审核人</th><th>最近审核意见</th><th>操作</th></tr>
    <c:forEach var="b" items="${businessList}">
        <tr>
            <td>${b.vo.productId}</td>
            <td>${b.vo.productName}</td>
            <td>${b.vo.storeId} ${b.vo.storeName}</td>
            <td>${b.vo.clearAmt}</td>
            <td>${b.vo.saleAmt}</td>
            <td><c:forEach var="d" items="${auditStatus}"><c:if test="${d.code == b.vo.productStatus}">${d.desc}</c:if></c:forEach></td>
            <td>${b.vo.isOnline}</td>
            <td>${b.auditor}</td>
            <td>${b.comment}</td>
            <td><c:if test="${b.vo.productStatus == '1' || b.vo.productStatus == '5'}">
                <form action="${pageContext.request.contextPath}/audit/store/proposeAudit" method="post">
                    <input type="hidden" name="auditType" value="20">
                    <input type="hidden" name="productId" value="${b.vo.productId}">
                    <button type="submit">${b.vo.productStatus == '5' ? '重新提交' : '提交审核'}</button>
                </form>
            </c:if></td>
        </tr>
    </c:forEach>
    <c:if test="${empty businessList}"><tr><td colspan="10">没有商品</td></tr></c:if>
</table>
<c:if test="${productPage != null}">
<p>共 ${productPage.getTotal()} 条, 第 ${productPage.getPageNum()} / ${productPage.getPages()} 页
<c:forEach var="p" begin="1" end="${productPage.getPages()}">
    <a href="${pageContext.request.contextPath}/propose/product/list?pageNum=${p}&amp;pageSize=${productPage.getPageSize()}&amp;productStatus=${productVo.productStatus}">${p}</a>
</c:forEach>
</p>
</c:if>
