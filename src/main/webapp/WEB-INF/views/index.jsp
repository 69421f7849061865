<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>首页</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>欢迎, ${name}</h2>
<p>
    <a href="${ctx}/user/info?userId=${sessionScope.user.userId}">个人中心</a> |
    <a href="${ctx}/user/changePwd">修改密码</a> |
    <a href="${ctx}/logout">退出</a>
</p>
<h3>菜单</h3>
<ul>
    <c:forEach var="portal" items="${authorityVoList}">
        <c:if test="${portal.parentId == '0'}">
            <li>${portal.permitName}
                <ul>
                    <c:forEach var="page" items="${authorityVoList}">
                        <c:if test="${page.parentId == portal.permitId and not empty page.path}">
                            <li><a href="${ctx}${page.path}">${page.permitName}</a></li>
                        </c:if>
                    </c:forEach>
                </ul>
            </li>
        </c:if>
    </c:forEach>
</ul>
<h3>页面</h3>
<ul>
    <c:forEach var="r" items="${tResourceVoList}">
        <c:forEach var="a" items="${authorityVoList}">
            <c:if test="${a.path == r.path and (fn:endsWith(r.path, '/list') or fn:endsWith(r.path, 'List'))}">
                <li><a href="${ctx}${r.path}">${r.resourceName}</a></li>
            </c:if>
        </c:forEach>
    </c:forEach>
</ul>
<h3>最新日志</h3>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>时间</th><th>操作人</th><th>操作</th><th>操作对象</th><th>对象编号</th><th>结果</th></tr>
    <c:forEach var="log" items="${logs}">
        <tr>
            <td><fmt:formatDate value="${log.updateTime}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
            <td>${log.createUser}</td>
            <td>${log.funName}</td>
            <td>${log.logObj}</td>
            <td>${log.logObjId}</td>
            <td>${log.resResult}</td>
        </tr>
    </c:forEach>
    <c:if test="${empty logs}"><tr><td colspan="6">没有日志</td></tr></c:if>
</table>
<p><a href="${ctx}/log/list">全部日志</a></p>
</body>
</html>
