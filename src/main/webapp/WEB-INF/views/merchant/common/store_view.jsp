<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<%-- 合同列表(/contract/async/list),供选择门店要关联的合同 --%>
<table border="1" cellpadding="4">
    <tr><th>合同ID</th><th>合同编号</th><th>合同名称</th><th>类型</th><th>门店</th><th>签署时间</th></tr>
    <c:forEach items="${page}" var="t">
        <tr>
            <td><a href="${ctx}/contract/detail?contractId=${t.contractId}">${t.contractId}</a></td>
            <td><c:out value="${t.contractNo}"/></td>
            <td><c:out value="${t.contractName}"/></td>
            <td>${t.contractType == '1' ? '主合同' : (t.contractType == '2' ? '补充合同' : t.contractType)}</td>
            <td>${t.storeId} <c:out value="${t.storeName}"/></td>
            <td>${t.contractTime}</td>
        </tr>
    </c:forEach>
</table>
<c:if test="${page != null}"><p>共 ${page.getTotal()} 条,第 ${page.getPageNum()} / ${page.getPages()} 页</p></c:if>
