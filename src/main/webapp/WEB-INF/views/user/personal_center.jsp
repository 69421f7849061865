<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>个人中心</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>个人中心</h2>
<c:if test="${not empty message}"><p style="color:red">${message}</p></c:if>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>账号</th><td>${user.accountId}</td></tr>
    <tr><th>姓名</th><td>${user.name}</td></tr>
    <tr><th>工号</th><td>${user.empid}</td></tr>
    <tr><th>性别</th><td>${user.sex == '1' ? '男' : (user.sex == '2' ? '女' : '')}</td></tr>
    <tr><th>邮箱</th><td>${user.mail}</td></tr>
    <tr><th>部门</th><td>${user.departmentName}</td></tr>
    <tr><th>职位</th><td>${user.position}</td></tr>
    <tr><th>上级</th><td>${user.leaderName}</td></tr>
    <tr><th>角色</th><td>${roleName}</td></tr>
    <tr><th>入职日期</th><td><fmt:formatDate value="${user.hireTime}" pattern="yyyy-MM-dd"/></td></tr>
</table>
<h3>修改联系方式</h3>
<form action="${ctx}/user/userChangeInfo" method="post">
    <p>手机 <input name="phone" value="${user.phone}"></p>
    <p>QQ <input name="qq" value="${user.qq}"></p>
    <p>微信 <input name="wechatNo" value="${user.wechatNo}"></p>
    <button type="submit">保存</button>
</form>
<p><a href="${ctx}/user/changePwd">修改密码</a> | <a href="${ctx}/sys/home">首页</a></p>
</body>
</html>
