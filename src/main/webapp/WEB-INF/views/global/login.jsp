<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>登录</title></head>
<body>
<h2>商户管理系统 登录</h2>
<c:if test="${not empty param.error}"><p style="color:red">账号或密码错误</p></c:if>
<c:if test="${not empty message}"><p style="color:red">${message}</p></c:if>
<form action="${pageContext.request.contextPath}/login" method="post">
    <p>账号 <input name="username" autofocus></p>
    <p>密码 <input name="password" type="password"></p>
    <button type="submit">登录</button>
</form>
</body>
</html>
