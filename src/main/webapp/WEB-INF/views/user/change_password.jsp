<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>修改密码</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>修改密码</h2>
<form action="${ctx}/user/changePwd" method="post">
    <input type="hidden" name="userId" value="${userId}">
    <p>当前密码 <input name="accountPwd" type="password"></p>
    <p>新密码 <input name="newAccountPwd" type="password"></p>
    <p>确认新密码 <input name="repeatAccountPwd" type="password"></p>
    <button type="submit">修改</button>
</form>
<p><a href="${ctx}/user/info?userId=${userId}">个人中心</a></p>
</body>
</html>
