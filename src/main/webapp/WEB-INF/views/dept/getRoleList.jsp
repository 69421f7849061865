<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>组织架构</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<%-- addDept/modifyDept/removeDept without isAjax: the department (tDeptVo) and the form to save it --%>
<c:choose>
    <c:when test="${not empty tDeptVo}">
        <h2>组织架构 ${tDeptVo.name}</h2>
        <p>编码 ${tDeptVo.code}, 上级编码 ${tDeptVo.superid}, 层级 ${tDeptVo.level}</p>
        <form action="${ctx}/permit/modifyDept" method="post">
            <input type="hidden" name="isAjax" value="isAjax">
            <input type="hidden" name="pkid" value="${tDeptVo.pkid}">
            名称 <input name="name" value="${tDeptVo.name}">
            备注 <input name="remark" value="${tDeptVo.remark}">
            <button type="submit">修改</button>
        </form>
        <form action="${ctx}/permit/removeDept" method="post">
            <input type="hidden" name="isAjax" value="isAjax">
            <input type="hidden" name="pkid" value="${tDeptVo.pkid}">
            <button type="submit">删除</button>
        </form>
    </c:when>
    <c:otherwise>
        <h2>新增组织架构</h2>
        <form action="${ctx}/permit/addDept" method="post">
            <input type="hidden" name="isAjax" value="isAjax">
            上级编码 <input name="superid" value="${param.superid}">
            名称 <input name="name">
            备注 <input name="remark">
            <button type="submit">新增</button>
        </form>
    </c:otherwise>
</c:choose>
<p><a href="${ctx}/permit/getDeptList">组织架构</a></p>
</body>
</html>
