<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>无权限</title></head>
<body>
<h2>没有访问该页面的权限</h2>
<p><a href="${pageContext.request.contextPath}/sys/home">返回首页</a></p>
</body>
</html>
