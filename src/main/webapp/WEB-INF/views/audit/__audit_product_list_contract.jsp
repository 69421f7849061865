<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>门店合同与待审商品</title></head>
<body>
<h2>门店 ${param.storeId} 的合同</h2>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>类型</th><th>合同编号</th><th>合同图片</th></tr>
    <tr><td>主合同</td><td>${auditContractVo.contractNo}</td>
        <td><c:forEach var="u" items="${auditContractVo.photoUrlList}"><a href="${u}">${u}</a> </c:forEach></td></tr>
    <c:forEach var="child" items="${auditContractVo.children}">
        <tr><td>补充合同</td><td>${child.contractNo}</td>
            <td><c:forEach var="u" items="${child.photoUrlList}"><a href="${u}">${u}</a> </c:forEach></td></tr>
    </c:forEach>
</table>
<h2>待审核商品</h2>
<table border="1" cellspacing="0" cellpadding="4">
    <tr><th>商品编号</th><th>业务类型</th><th>一级分类</th><th>二级分类</th><th>结算价</th><th>申请结算价</th><th>申请销售价</th><th>描述</th><th>申请人</th><th>提交时间</th><th>操作</th></tr>
    <c:forEach var="p" items="${page}">
        <tr>
            <td>${p.productId}</td>
            <td>${p.bizType}</td>
            <td>${p.firstCategory}</td>
            <td>${p.secondCategory}</td>
            <td>${p.clearAmt}</td>
            <td>${p.auditClearAmt}</td>
            <td>${p.bizTypeCode == '4' ? p.saleAmt : ''}</td>
            <td>${p.description}</td>
            <td>${p.proposer}</td>
            <td><fmt:formatDate value="${p.proposeDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
            <td><c:url var="detailUrl" value="/audit/product/detail">
                    <c:param name="productId" value="${p.productId}"/><c:param name="taskId" value="${p.taskId}"/>
                    <c:param name="clearAmt" value="${p.auditClearAmt}"/><c:param name="saleAmt" value="${p.bizTypeCode == '4' ? p.saleAmt : ''}"/>
                </c:url><a href="${detailUrl}">审核</a></td>
        </tr>
    </c:forEach>
    <c:if test="${empty page}"><tr><td colspan="11">没有待审核的商品</td></tr></c:if>
</table>
<c:if test="${not empty page}">
<h3>批量审核</h3>
<form action="${pageContext.request.contextPath}/audit/auditProductBatch" method="post">
    <textarea name="products" rows="6" cols="120">[<c:forEach var="p" items="${page}" varStatus="st">{"productId":"${p.productId}","taskId":"${p.taskId}","option":"Y","reason":"","remark":"","clearAmt":"${p.auditClearAmt}","saleAmt":"${p.saleAmt}"}${st.last ? '' : ','}</c:forEach>]</textarea>
    <br><button type="submit">全部提交</button> (option: Y 通过 / N 不通过, reason: 原因代码)
</form>
</c:if>
<p><a href="${pageContext.request.contextPath}/audit/product/list">返回</a></p>
</body>
</html>
