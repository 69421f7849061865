-- CRM tables and seed rows: user
-- Users, sequences, departments, permits, resources, roles and their links.
-- Status values: "01" on, "00" off (t_dept.STATUS: 1 on).

-- t_user_info: one row per account; ACCOUNT_ID is the login name.
--   DEPTID           the own department of the user: t_dept.PKID (as text)
--   POSITION         "29" 总监, "30" 大区经理, "31" 区域经理, "32" 销售, "33" 销售助理
--   DOMINATION_DEPTS the departments the user manages: t_dept.PKIDs, comma-separated
--   LEADER           USER_ID of the leader
--   ACCOUNT_PWD      lower-case MD5 hex of the password (biz.util.MD5)
CREATE TABLE t_user_info (
  ID INT NOT NULL AUTO_INCREMENT,
  USER_ID VARCHAR(32) NOT NULL,
  ACCOUNT_ID VARCHAR(64) NOT NULL,
  ACCOUNT_PWD VARCHAR(64),
  NAME VARCHAR(64),
  SEX VARCHAR(8),
  EMPID VARCHAR(32),
  HIRE_TIME DATETIME,
  BORN_TIME DATETIME,
  PHONE VARCHAR(32),
  MAIL VARCHAR(128),
  QQ VARCHAR(32),
  WECHAT_NO VARCHAR(64),
  LEADER VARCHAR(32),
  PROVINCE_CODE VARCHAR(32),
  CITY_CODE VARCHAR(32),
  AREA_CODE VARCHAR(32),
  DEPTID VARCHAR(32),
  POSITION VARCHAR(8),
  DOMINATION_DEPTS VARCHAR(512),
  IS_SUPER TINYINT(1) NOT NULL DEFAULT 0,
  STATUS VARCHAR(2) NOT NULL DEFAULT '01',
  CREATE_USER VARCHAR(64),
  CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
  UPDATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (ID),
  UNIQUE KEY uk_user_info_user_id (USER_ID),
  UNIQUE KEY uk_user_info_account_id (ACCOUNT_ID),
  KEY idx_user_info_dept (DEPTID, POSITION)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- t_sequence: named counters (SequenceService.getSequenceAndIncrement adds 1 and returns it)
CREATE TABLE t_sequence (
  NAME VARCHAR(64) NOT NULL,
  CURRENT_VALUE INT NOT NULL DEFAULT 0,
  `INCREMENT` INT NOT NULL DEFAULT 1,
  PRIMARY KEY (NAME)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- t_dept: CODE is the CODE of the parent plus 4 digits, so LEVEL = length(CODE) / 4;
-- SUPERID is the CODE of the parent, PARENTID its PKID. The root is CODE "0001", PKID 1.
CREATE TABLE t_dept (
  PKID INT NOT NULL AUTO_INCREMENT,
  CODE VARCHAR(64) NOT NULL,
  NAME VARCHAR(64) NOT NULL,
  SUPERID VARCHAR(64),
  PARENTID INT,
  LEVEL INT,
  STATUS INT NOT NULL DEFAULT 1,
  REMARK VARCHAR(255),
  CREATE_USER VARCHAR(64),
  CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
  UPDATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (PKID),
  UNIQUE KEY uk_dept_code (CODE),
  KEY idx_dept_superid (SUPERID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- t_permit: portals have PARENT_ID "0"; PERMIT_TYPE 0 is shown on the role page
CREATE TABLE t_permit (
  ID INT NOT NULL AUTO_INCREMENT,
  PERMIT_ID INT NOT NULL,
  PERMIT_NAME VARCHAR(64) NOT NULL,
  PERMIT_CODE VARCHAR(32),
  PARENT_ID VARCHAR(32),
  PERMIT_STATUS VARCHAR(2) NOT NULL DEFAULT '01',
  PERMIT_TYPE TINYINT NOT NULL DEFAULT 0,
  CREATE_USER VARCHAR(64),
  CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
  UPDATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (ID),
  UNIQUE KEY uk_permit_permit_id (PERMIT_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- t_resource: a PATH listed here (status "01", with a PERMIT_ID) opens only to users whose
-- roles hold that permit (AuthInterceptor compares it with the servlet path)
CREATE TABLE t_resource (
  ID INT NOT NULL AUTO_INCREMENT,
  RESOURCE_NAME VARCHAR(64),
  PATH VARCHAR(255),
  PERMIT_ID VARCHAR(32),
  RESOURCE_STATUS VARCHAR(2) NOT NULL DEFAULT '01',
  CREATE_USER VARCHAR(64),
  CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
  UPDATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE t_role_info (
  ID INT NOT NULL AUTO_INCREMENT,
  ROLE_ID VARCHAR(32) NOT NULL,
  ROLE_NAME VARCHAR(64) NOT NULL,
  ROLE_REMARK VARCHAR(255),
  ROLE_STATUS VARCHAR(2),
  CREATE_USER VARCHAR(64),
  CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
  UPDATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (ID),
  UNIQUE KEY uk_role_info_role_id (ROLE_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE t_role_permit (
  ID INT NOT NULL AUTO_INCREMENT,
  ROLE_ID VARCHAR(32) NOT NULL,
  PERMIT_ID VARCHAR(32) NOT NULL,
  CREATE_USER VARCHAR(64),
  CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (ID),
  KEY idx_role_permit_role (ROLE_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE t_user_role (
  ID INT NOT NULL AUTO_INCREMENT,
  USER_ID VARCHAR(32) NOT NULL,
  ROLE_ID VARCHAR(32) NOT NULL,
  CREATE_USER VARCHAR(64),
  CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (ID),
  KEY idx_user_role_user (USER_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Seed: the department chain, one per level (PKID 1..5)
INSERT INTO t_dept (PKID, CODE, NAME, SUPERID, PARENTID, LEVEL, STATUS, REMARK, CREATE_USER) VALUES
  (1, '0001', '总公司', '0', 0, 1, 1, '根节点', 'admin'),
  (2, '00010001', '销售部', '0001', 1, 2, 1, '部', 'admin'),
  (3, '000100010001', '华东大区', '00010001', 2, 3, 1, '大区', 'admin'),
  (4, '0001000100010001', '浙江省', '000100010001', 3, 4, 1, '省份', 'admin'),
  (5, '00010001000100010001', '杭州市', '0001000100010001', 4, 5, 1, '城市', 'admin');

-- Seed: the administrator, admin / admin123 (总监, sees every department)
INSERT INTO t_user_info (ID, USER_ID, ACCOUNT_ID, ACCOUNT_PWD, NAME, SEX, PHONE, DEPTID, POSITION, DOMINATION_DEPTS, IS_SUPER, STATUS, CREATE_USER, UPDATE_USER) VALUES
  (1, '1', 'admin', '0192023a7bbd73250516f069df18b500', '管理员', '1', '13800000000', '1', '29', '2', 1, '01', 'admin', 'admin');

-- Seed: the permit tree (portals 1..3 with PARENT_ID "0", their pages, and the page actions)
INSERT INTO t_permit (PERMIT_ID, PERMIT_NAME, PERMIT_CODE, PARENT_ID, PERMIT_STATUS, PERMIT_TYPE, CREATE_USER) VALUES
  (1, '系统管理', '01', '0', '01', 0, 'admin'),
  (11, '用户管理', '0101', '1', '01', 0, 'admin'),
  (111, '新增用户', '010101', '11', '01', 0, 'admin'),
  (112, '编辑用户', '010102', '11', '01', 0, 'admin'),
  (113, '删除用户', '010103', '11', '01', 0, 'admin'),
  (12, '组织架构', '0102', '1', '01', 0, 'admin'),
  (121, '维护组织架构', '010201', '12', '01', 0, 'admin'),
  (13, '角色管理', '0103', '1', '01', 0, 'admin'),
  (131, '维护角色', '010301', '13', '01', 0, 'admin'),
  (14, '操作日志', '0104', '1', '01', 0, 'admin'),
  (2, '商户管理', '02', '0', '01', 0, 'admin'),
  (21, '商户', '0201', '2', '01', 0, 'admin'),
  (22, '门店', '0202', '2', '01', 0, 'admin'),
  (23, '商品', '0203', '2', '01', 0, 'admin'),
  (24, '合同', '0204', '2', '01', 0, 'admin'),
  (3, '审核管理', '03', '0', '01', 0, 'admin'),
  (31, '门店审核', '0301', '3', '01', 0, 'admin'),
  (32, '商品审核', '0302', '3', '01', 0, 'admin');

-- Seed: the protected pages and the permit each needs
INSERT INTO t_resource (RESOURCE_NAME, PATH, PERMIT_ID, RESOURCE_STATUS, CREATE_USER) VALUES
  ('用户列表', '/user/list', '11', '01', 'admin'),
  ('新增用户', '/user/add', '111', '01', 'admin'),
  ('编辑用户', '/user/edit', '112', '01', 'admin'),
  ('删除用户', '/user/removeOne', '113', '01', 'admin'),
  ('批量删除用户', '/user/remove', '113', '01', 'admin'),
  ('组织架构', '/permit/getDeptList', '12', '01', 'admin'),
  ('新增组织架构', '/permit/addDept', '121', '01', 'admin'),
  ('修改组织架构', '/permit/modifyDept', '121', '01', 'admin'),
  ('删除组织架构', '/permit/removeDept', '121', '01', 'admin'),
  ('角色列表', '/permit/getRoleList', '13', '01', 'admin'),
  ('新增角色', '/permit/addRole', '131', '01', 'admin'),
  ('修改角色', '/permit/modifyRole', '131', '01', 'admin'),
  ('启停角色', '/permit/changeRoleStatus', '131', '01', 'admin'),
  ('删除角色', '/permit/removeRole', '131', '01', 'admin'),
  ('操作日志', '/log/list', '14', '01', 'admin'),
  ('商户列表', '/merchant/list', '21', '01', 'admin'),
  ('门店列表', '/merchant/store/list', '22', '01', 'admin'),
  ('商品列表', '/product/list', '23', '01', 'admin'),
  ('合同列表', '/contract/list', '24', '01', 'admin'),
  ('门店审核', '/audit/store/list', '31', '01', 'admin'),
  ('商品审核', '/audit/product/list', '32', '01', 'admin');

-- Seed: role "0001" holds every permit and is given to admin
INSERT INTO t_role_info (ID, ROLE_ID, ROLE_NAME, ROLE_REMARK, ROLE_STATUS, CREATE_USER, UPDATE_USER) VALUES
  (1, '0001', '系统管理员', '全部权限', '01', 'admin', 'admin');
INSERT INTO t_role_permit (ROLE_ID, PERMIT_ID, CREATE_USER) SELECT '0001', PERMIT_ID, 'admin' FROM t_permit;
INSERT INTO t_user_role (USER_ID, ROLE_ID, CREATE_USER) VALUES ('1', '0001', 'admin');

-- Seed: the sequences, above every seeded id
INSERT INTO t_sequence (NAME, CURRENT_VALUE, `INCREMENT`) VALUES
  ('userInfoSequenceID', 1000, 1),
  ('permitequenceID', 1000, 1),
  ('merchantSequenceID', 1000, 1),
  ('storeSequenceID', 1000, 1),
  ('storeSafetySequenceID', 1000, 1),
  ('productSequenceID', 1000, 1),
  ('contractSequenceID', 1000, 1);
