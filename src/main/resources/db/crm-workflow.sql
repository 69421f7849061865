-- CRM seed rows for the audit workflow: one department chain of users
-- The audit runs 销售(32) -> 销售助理(33) -> 区域经理(31) -> 大区经理(30) (UserInfoMapper.getAccounts):
-- the next approver holds the next position and manages (DOMINATION_DEPTS) the submitter's
-- department or one above it. Departments are those of crm-user.sql (3 华东大区, 4 浙江省, 5 杭州市).
-- Every account below signs in with the password 123456.

-- Role "0002" 业务员: the merchant and audit pages
INSERT INTO t_role_info (ID, ROLE_ID, ROLE_NAME, ROLE_REMARK, ROLE_STATUS, CREATE_USER, UPDATE_USER) VALUES
  (2, '0002', '业务员', '商户管理与审核', '01', 'admin', 'admin');
INSERT INTO t_role_permit (ROLE_ID, PERMIT_ID, CREATE_USER) SELECT '0002', PERMIT_ID, 'admin' FROM t_permit
  WHERE PERMIT_ID IN (2, 21, 22, 23, 24, 3, 31, 32);

INSERT INTO t_user_info (USER_ID, ACCOUNT_ID, ACCOUNT_PWD, NAME, SEX, PHONE, LEADER, PROVINCE_CODE, CITY_CODE, DEPTID, POSITION, DOMINATION_DEPTS, IS_SUPER, STATUS, CREATE_USER, UPDATE_USER) VALUES
  ('101', 'sales', 'e10adc3949ba59abbe56e057f20f883e', '王销售', '1', '13800000101', '103', '330000', '330100', '5', '32', '5', 0, '01', 'admin', 'admin'),
  ('102', 'assistant', 'e10adc3949ba59abbe56e057f20f883e', '李助理', '2', '13800000102', '103', '330000', '330100', '4', '33', '4', 0, '01', 'admin', 'admin'),
  ('103', 'leader', 'e10adc3949ba59abbe56e057f20f883e', '张经理', '1', '13800000103', '104', '330000', '330100', '4', '31', '4', 0, '01', 'admin', 'admin'),
  ('104', 'manager', 'e10adc3949ba59abbe56e057f20f883e', '陈总', '1', '13800000104', '1', '330000', '330100', '3', '30', '3', 0, '01', 'admin', 'admin');

INSERT INTO t_user_role (USER_ID, ROLE_ID, CREATE_USER) VALUES
  ('101', '0002', 'admin'),
  ('102', '0002', 'admin'),
  ('103', '0002', 'admin'),
  ('104', '0002', 'admin');
