<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>登录超时</title></head>
<body>
<h2>登录已超时</h2>
<p><a href="${pageContext.request.contextPath}/user/login">重新登录</a></p>
</body>
</html>
