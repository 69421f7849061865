<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>操作日志</title></head>
<body>
<h2>操作日志</h2>
<form action="${pageContext.request.contextPath}/log/query" method="post">
    操作代码 <select name="funCode">
        <option value="">全部</option>
        <c:forEach var="f" items="add,modify,remove,handover">
            <option value="${f}" ${vo.funCode == f ? 'selected' : ''}>${f}</option>
        </c:forEach>
    </select>
    操作对象 <input name="logObj" value="${vo.logObj}" placeholder="商户 / 门店 / 商品 / 合同">
    对象编号 <input name="logObjId" value="${vo.logObjId}">
    操作人 <input name="createUser" value="${vo.createUser}">
    每页 <input name="pageSize" value="${vo.pageSize}" size="3">
    <input type="hidden" name="pageNum" value="1">
    <button type="submit">查询</button>
</form>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>时间</th><th>操作人</th><th>操作</th><th>操作对象</th><th>对象编号</th><th>变更内容</th><th>结果</th><th>耗时(毫秒)</th></tr>
    <c:forEach var="log" items="${logs}">
        <tr>
            <td><fmt:formatDate value="${log.updateTime}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
            <td>${log.createUser}</td>
            <td>${log.funName}</td>
            <td>${log.logObj}</td>
            <td>${log.logObjId}</td>
            <td>${log.logField}</td>
            <td>${log.resResult}</td>
            <td>${log.runTime}</td>
        </tr>
    </c:forEach>
    <c:if test="${empty logs}"><tr><td colspan="8">没有日志</td></tr></c:if>
</table>
<p>共 ${logs.getTotal()} 条, 第 ${logs.getPageNum()} / ${logs.getPages()} 页
<c:forEach var="p" begin="1" end="${logs.getPages()}">
    <c:url var="pageUrl" value="/log/list">
        <c:param name="pageNum" value="${p}"/><c:param name="pageSize" value="${vo.pageSize}"/>
        <c:param name="funCode" value="${vo.funCode}"/><c:param name="logObj" value="${vo.logObj}"/>
        <c:param name="logObjId" value="${vo.logObjId}"/><c:param name="createUser" value="${vo.createUser}"/>
    </c:url>
    <a href="${pageUrl}">${p}</a>
</c:forEach>
</p>
</body>
</html>
