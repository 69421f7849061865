<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table border="1" cellpadding="4">
    <tr><th>商品ID</th><th>商品名称</th><th>门店</th><th>一级分类</th><th>二级分类</th><th>结算价(分)</th><th>销售价(分)</th><th>市场价(分)</th><th>审核状态</th><th>上下架</th><th>创建时间</th><th>操作</th></tr>
    <c:forEach items="${page}" var="p">
        <tr>
            <td>${p.productId}</td>
            <td><c:out value="${p.productName}"/></td>
            <td>${p.storeId} <c:out value="${p.storeName}"/></td>
            <td><c:out value="${p.firstCategoryName}"/></td>
            <td><c:out value="${p.secondCategoryName}"/></td>
            <td>${p.clearAmt}</td>
            <td>${p.saleAmt}</td>
            <td>${p.marketAmt}</td>
            <td>${p.productStatus}</td>
            <td>${p.isOnline}</td>
            <td><fmt:formatDate value="${p.createTime}" pattern="yyyy-MM-dd HH:mm"/></td>
            <td>
                <a href="${ctx}/product/detail?productId=${p.productId}">详情</a>
                <a href="${ctx}/product/info?productId=${p.productId}">编辑</a>
            </td>
        </tr>
    </c:forEach>
</table>
<p>审核状态:1 待提交 2 待审批 3 审批中 4 审核通过 5 审核不通过 6 修改申请</p>
<c:if test="${page != null}">
    <p>共 ${page.getTotal()} 条,第 ${page.getPageNum()} / ${page.getPages()} 页
        <c:if test="${page.getPageNum() > 1}">
            <a href="<c:url value='/product/list'><c:param name='pageNum' value='${page.getPageNum() - 1}'/><c:param name='productName' value='${productName}'/><c:param name='productStatus' value='${status}'/><c:param name='storeId' value='${storeId}'/></c:url>">上一页</a>
        </c:if>
        <c:if test="${page.getPageNum() < page.getPages()}">
            <a href="<c:url value='/product/list'><c:param name='pageNum' value='${page.getPageNum() + 1}'/><c:param name='productName' value='${productName}'/><c:param name='productStatus' value='${status}'/><c:param name='storeId' value='${storeId}'/></c:url>">下一页</a>
        </c:if>
    </p>
</c:if>
