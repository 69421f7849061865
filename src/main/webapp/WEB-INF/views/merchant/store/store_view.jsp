<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table border="1" cellpadding="4">
    <tr><th>门店ID</th><th>门店编号</th><th>门店名称</th><th>商户</th><th>地址</th><th>所属人</th><th>审核状态</th><th>创建时间</th><th>操作</th></tr>
    <c:forEach items="${page}" var="s">
        <tr>
            <td>${s.storeId}</td>
            <td>${s.storeCode}</td>
            <td><c:out value="${s.storeName}"/></td>
            <td><c:out value="${s.merchantName}"/></td>
            <td><c:out value="${s.address}"/></td>
            <td><c:out value="${s.name}"/> ${s.phone}</td>
            <td><c:forEach items="${auditStatus}" var="d"><c:if test="${d.code == s.storeStatus}">${d.desc}</c:if></c:forEach></td>
            <td><fmt:formatDate value="${s.createTime}" pattern="yyyy-MM-dd HH:mm"/></td>
            <td>
                <a href="${ctx}/merchant/store/info?storeId=${s.storeId}">详情</a>
                <a href="${ctx}/merchant/store/update?storeId=${s.storeId}">编辑</a>
                <a href="${ctx}/merchant/store/del?storeId=${s.storeId}" onclick="return confirm('删除该门店?')">删除</a>
            </td>
        </tr>
    </c:forEach>
</table>
<c:if test="${page != null}">
    <p>共 ${page.getTotal()} 条,第 ${page.getPageNum()} / ${page.getPages()} 页
        <c:if test="${page.getPageNum() > 1}">
            <a href="<c:url value='/merchant/store/list'><c:param name='pageNum' value='${page.getPageNum() - 1}'/><c:param name='storeName' value='${storeName}'/><c:param name='provinceCode' value='${provinceCode}'/><c:param name='cityCode' value='${cityCode}'/><c:param name='area' value='${area}'/></c:url>">上一页</a>
        </c:if>
        <c:if test="${page.getPageNum() < page.getPages()}">
            <a href="<c:url value='/merchant/store/list'><c:param name='pageNum' value='${page.getPageNum() + 1}'/><c:param name='storeName' value='${storeName}'/><c:param name='provinceCode' value='${provinceCode}'/><c:param name='cityCode' value='${cityCode}'/><c:param name='area' value='${area}'/></c:url>">下一页</a>
        </c:if>
    </p>
</c:if>
