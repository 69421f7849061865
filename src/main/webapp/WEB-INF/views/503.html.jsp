<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>请求无效</title></head>
<body>
<h2>请求无效</h2>
<p>参数缺失或无效,请返回重试。</p>
<p><a href="javascript:history.back()">返回</a></p>
</body>
</html>
