<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<table border="1" cellpadding="4">
    <tr><th>合同ID</th><th>合同编号</th><th>合同名称</th><th>类型</th><th>主合同编号</th><th>门店</th><th>签署时间</th><th>所属人</th><th>更新时间</th><th>操作</th></tr>
    <c:forEach items="${page}" var="t">
        <tr>
            <td>${t.contractId}</td>
            <td><c:out value="${t.contractNo}"/></td>
            <td><c:out value="${t.contractName}"/></td>
            <td>${t.contractType == '1' ? '主合同' : (t.contractType == '2' ? '补充合同' : t.contractType)}</td>
            <td><c:out value="${t.contractPartNo}"/></td>
            <td>${t.storeId} <c:out value="${t.storeName}"/></td>
            <td>${t.contractTime}</td>
            <td><c:out value="${t.belongUserName}"/></td>
            <td><fmt:formatDate value="${t.updateTime}" pattern="yyyy-MM-dd HH:mm"/></td>
            <td>
                <a href="${ctx}/contract/detail?contractId=${t.contractId}">详情</a>
                <a href="${ctx}/contract/info?contractId=${t.contractId}">编辑</a>
            </td>
        </tr>
    </c:forEach>
</table>
<c:if test="${page != null}">
    <p>共 ${page.getTotal()} 条,第 ${page.getPageNum()} / ${page.getPages()} 页
        <c:if test="${page.getPageNum() > 1}">
            <a href="<c:url value='/contract/list'><c:param name='pageNum' value='${page.getPageNum() - 1}'/><c:param name='contractNo' value='${contractVo.contractNo}'/><c:param name='contractName' value='${contractVo.contractName}'/><c:param name='contractType' value='${contractVo.contractType}'/><c:param name='storeId' value='${contractVo.storeId}'/></c:url>">上一页</a>
        </c:if>
        <c:if test="${page.getPageNum() < page.getPages()}">
            <a href="<c:url value='/contract/list'><c:param name='pageNum' value='${page.getPageNum() + 1}'/><c:param name='contractNo' value='${contractVo.contractNo}'/><c:param name='contractName' value='${contractVo.contractName}'/><c:param name='contractType' value='${contractVo.contractType}'/><c:param name='storeId' value='${contractVo.storeId}'/></c:url>">下一页</a>
        </c:if>
    </p>
</c:if>
