<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>组织架构</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>组织架构</h2>
<p><a href="${ctx}/permit/getDeptTreeJson" target="_blank">组织架构树(JSON)</a> |
    <a href="${ctx}/permit/getDeptDict" target="_blank">部门字典(JSON)</a></p>
<h3>部门列表</h3>
<iframe src="${ctx}/permit/getDeptListJson" width="100%" height="160"></iframe>
<h3>新增</h3>
<form action="${ctx}/permit/addDept" method="post">
    <input type="hidden" name="isAjax" value="isAjax">
    上级编码 <input name="superid" value="0001">
    名称 <input name="name">
    备注 <input name="remark">
    <button type="submit">新增</button>
</form>
<h3>修改</h3>
<form action="${ctx}/permit/modifyDept" method="post">
    <input type="hidden" name="isAjax" value="isAjax">
    主键 <input name="pkid" size="4">
    名称 <input name="name">
    备注 <input name="remark">
    <button type="submit">修改</button>
</form>
<h3>删除</h3>
<form action="${ctx}/permit/removeDept" method="post">
    <input type="hidden" name="isAjax" value="isAjax">
    主键 <input name="pkid" size="4">
    <button type="submit">删除</button>
</form>
<p><a href="${ctx}/sys/home">首页</a></p>
</body>
</html>
