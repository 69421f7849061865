<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${empty vo ? '新增用户' : '编辑用户'}</title></head>
<body>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<h2>${empty vo ? '新增用户' : '编辑用户'}</h2>
<%-- 部门为部门编码;管辖部门用"职位对应的组织架构"查出编码;角色ID多个以逗号分隔 --%>
<form action="${ctx}/user/${empty vo ? 'add' : 'edit'}" method="post">
    <c:if test="${not empty vo}"><input type="hidden" name="userId" value="${vo.userId}"></c:if>
    <p>账号 <input name="accountId" value="${vo.accountId}"></p>
    <p>密码 <input name="accountPwd" type="password"> ${empty vo ? '' : '(不填则不修改)'}</p>
    <p>姓名 <input name="name" value="${vo.name}"></p>
    <p>性别 <select name="sex">
        <option value="1" ${vo.sex == '1' ? 'selected' : ''}>男</option>
        <option value="2" ${vo.sex == '2' ? 'selected' : ''}>女</option>
    </select></p>
    <p>工号 <input name="empid" value="${vo.empid}"></p>
    <p>入职日期 <input name="hireTime" type="date" value="<fmt:formatDate value="${vo.hireTime}" pattern="yyyy-MM-dd"/>"></p>
    <p>出生日期 <input name="bornTime" type="date" value="<fmt:formatDate value="${vo.bornTime}" pattern="yyyy-MM-dd"/>"></p>
    <p>手机 <input name="phone" value="${vo.phone}"></p>
    <p>邮箱 <input name="mail" value="${vo.mail}"></p>
    <p>QQ <input name="qq" value="${vo.qq}"></p>
    <p>微信 <input name="wechatNo" value="${vo.wechatNo}"></p>
    <p>职位 <select name="position">
        <c:forEach var="p" items="${positions}">
            <option value="${p.contextCode}" ${p.contextCode == vo.position ? 'selected' : ''}>${p.contextDesc}</option>
        </c:forEach>
    </select></p>
    <p>所属部门(编码) <input name="depts" value="${vo.depts[0]}">
        <a href="${ctx}/permit/getDeptList" target="_blank">组织架构</a></p>
    <p>管辖部门(编码) <input name="dominationDepts" value="<c:forEach var="d" items="${deptsList}" varStatus="s">${s.first ? '' : ','}${d.code}</c:forEach>">
        职位对应的组织架构:
        <c:forEach var="p" items="${positions}"><c:if test="${not empty p.contextCode}">
            <a href="${ctx}/permit/getDeptListWithPosition?contextCode=${p.contextCode}&amp;id=dominationDepts" target="_blank">${p.contextDesc}</a>
        </c:if></c:forEach></p>
    <p>上级(用户ID) <input name="leader" value="${vo.leader}"> ${vo.leaderName}</p>
    <p>角色ID <input name="roleIds" value="<c:forEach var="r" items="${userRoles}" varStatus="s">${s.first ? '' : ','}${r.roleId}</c:forEach>">
        <a href="${ctx}/permit/getRoloInfoJson" target="_blank">可用角色</a></p>
    <p>状态 <select name="status">
        <option value="01" ${vo.status == '00' ? '' : 'selected'}>有效</option>
        <option value="00" ${vo.status == '00' ? 'selected' : ''}>无效</option>
    </select></p>
    <button type="submit">保存</button>
</form>
<p><a href="${ctx}/user/list">用户列表</a></p>
</body>
</html>
