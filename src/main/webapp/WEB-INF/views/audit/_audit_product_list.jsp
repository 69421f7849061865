<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>门店编号</th><th>门店名称</th><th>商户名称</th><th>门店状态</th><th>所属人</th><th>操作</th></tr>
    <c:forEach var="s" items="${page}">
        <tr>
            <td>${s.storeId}</td>
            <td>${s.storeName}</td>
            <td>${s.merchantName}</td>
            <td>${s.storeStatus}</td>
            <td>${s.proposer}</td>
            <td>
                <form action="${pageContext.request.contextPath}/audit/product/getContractAndProductByStoreId" method="post">
                    <input type="hidden" name="storeId" value="${s.storeId}">
                    <button type="submit">合同与待审商品</button>
                </form>
            </td>
        </tr>
    </c:forEach>
    <c:if test="${empty page}"><tr><td colspan="6">没有待审核的商品</td></tr></c:if>
</table>
<p>共 ${page.getTotal()} 条, 第 ${page.getPageNum()} / ${page.getPages()} 页
<c:forEach var="p" begin="1" end="${page.getPages()}">
    <a href="${pageContext.request.contextPath}/audit/product/list?pageNum=${p}&amp;pageSize=${page.getPageSize()}">${p}</a>
</c:forEach>
</p>
