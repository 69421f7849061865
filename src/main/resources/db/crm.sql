-- CRM schema and seed rows, applied on a database that has no t_user_info table yet
-- (springbeans-base.xml). The legacy Q tables are in crm-q.sql.

-- ==================== user ====================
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

-- t_sequence: named counters (SequenceService.getSequenceAndIncrement adds INCREMENT and returns it)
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

-- ==================== dict-log ====================
-- CRM tables and seed rows: dict-log
-- 数据字典 (DictMapper): LOCATION 省 -> 市 -> 区, PRODUCT_CATEGORY 一级 -> 二级, POSITION, DEPARTMENT
CREATE TABLE t_dict (
    ID INT NOT NULL AUTO_INCREMENT,
    DATA_TYPE VARCHAR(32) NOT NULL,
    DATA_TYPE_DESC VARCHAR(64),
    CONTEXT_CODE VARCHAR(32) NOT NULL,
    CONTEXT_DESC VARCHAR(128),
    PARENT_CODE VARCHAR(32) NOT NULL DEFAULT '0',
    REMARKS VARCHAR(255),
    CREATE_USER VARCHAR(64),
    CREATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
    UPDATE_USER VARCHAR(64),
    UPDATE_TIME DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (ID),
    KEY IDX_DICT_TYPE_PARENT (DATA_TYPE, PARENT_CODE),
    KEY IDX_DICT_PARENT (PARENT_CODE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 系统日志 (SysLogMapper; LogAspect 写入, /log/list 与各详情页的变更记录读取)
CREATE TABLE t_sys_log (
    ID INT NOT NULL AUTO_INCREMENT,
    LOG_ID VARCHAR(32),
    LOG_NAME VARCHAR(64),
    `LEVEL` VARCHAR(16),
    FUN_CODE VARCHAR(32),
    FUN_NAME VARCHAR(64),
    LOG_OBJ VARCHAR(255),
    LOG_OBJ_ID VARCHAR(64),
    LOG_FIELD TEXT,
    REQ_CONTEXT MEDIUMTEXT,
    RES_RESULT VARCHAR(255),
    RUN_TIME BIGINT,
    CREATE_USER VARCHAR(64),
    CREATE_TIME DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3),
    UPDATE_USER VARCHAR(64),
    UPDATE_TIME DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3),
    PRIMARY KEY (ID),
    KEY IDX_SYS_LOG_OBJ (LOG_OBJ_ID),
    KEY IDX_SYS_LOG_UPDATE_TIME (UPDATE_TIME)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 省 (parent 0), 市, 区: 国家行政区划代码
INSERT INTO t_dict (DATA_TYPE, DATA_TYPE_DESC, CONTEXT_CODE, CONTEXT_DESC, PARENT_CODE) VALUES
('LOCATION', '地区', '110000', '北京市', '0'),
('LOCATION', '地区', '120000', '天津市', '0'),
('LOCATION', '地区', '310000', '上海市', '0'),
('LOCATION', '地区', '320000', '江苏省', '0'),
('LOCATION', '地区', '330000', '浙江省', '0'),
('LOCATION', '地区', '420000', '湖北省', '0'),
('LOCATION', '地区', '440000', '广东省', '0'),
('LOCATION', '地区', '500000', '重庆市', '0'),
('LOCATION', '地区', '510000', '四川省', '0'),
('LOCATION', '地区', '110100', '北京市', '110000'),
('LOCATION', '地区', '120100', '天津市', '120000'),
('LOCATION', '地区', '310100', '上海市', '310000'),
('LOCATION', '地区', '320100', '南京市', '320000'),
('LOCATION', '地区', '330100', '杭州市', '330000'),
('LOCATION', '地区', '420100', '武汉市', '420000'),
('LOCATION', '地区', '440100', '广州市', '440000'),
('LOCATION', '地区', '440300', '深圳市', '440000'),
('LOCATION', '地区', '500100', '重庆市', '500000'),
('LOCATION', '地区', '510100', '成都市', '510000'),
('LOCATION', '地区', '110101', '东城区', '110100'),
('LOCATION', '地区', '110102', '西城区', '110100'),
('LOCATION', '地区', '110105', '朝阳区', '110100'),
('LOCATION', '地区', '110108', '海淀区', '110100'),
('LOCATION', '地区', '120101', '和平区', '120100'),
('LOCATION', '地区', '120102', '河东区', '120100'),
('LOCATION', '地区', '120103', '河西区', '120100'),
('LOCATION', '地区', '120104', '南开区', '120100'),
('LOCATION', '地区', '310101', '黄浦区', '310100'),
('LOCATION', '地区', '310104', '徐汇区', '310100'),
('LOCATION', '地区', '310105', '长宁区', '310100'),
('LOCATION', '地区', '310115', '浦东新区', '310100'),
('LOCATION', '地区', '320102', '玄武区', '320100'),
('LOCATION', '地区', '320104', '秦淮区', '320100'),
('LOCATION', '地区', '320105', '建邺区', '320100'),
('LOCATION', '地区', '320106', '鼓楼区', '320100'),
('LOCATION', '地区', '330102', '上城区', '330100'),
('LOCATION', '地区', '330105', '拱墅区', '330100'),
('LOCATION', '地区', '330106', '西湖区', '330100'),
('LOCATION', '地区', '330108', '滨江区', '330100'),
('LOCATION', '地区', '420102', '江岸区', '420100'),
('LOCATION', '地区', '420103', '江汉区', '420100'),
('LOCATION', '地区', '420106', '武昌区', '420100'),
('LOCATION', '地区', '420111', '洪山区', '420100'),
('LOCATION', '地区', '440103', '荔湾区', '440100'),
('LOCATION', '地区', '440104', '越秀区', '440100'),
('LOCATION', '地区', '440106', '天河区', '440100'),
('LOCATION', '地区', '440303', '罗湖区', '440300'),
('LOCATION', '地区', '440304', '福田区', '440300'),
('LOCATION', '地区', '440305', '南山区', '440300'),
('LOCATION', '地区', '500103', '渝中区', '500100'),
('LOCATION', '地区', '500105', '江北区', '500100'),
('LOCATION', '地区', '500106', '沙坪坝区', '500100'),
('LOCATION', '地区', '500108', '南岸区', '500100'),
('LOCATION', '地区', '510104', '锦江区', '510100'),
('LOCATION', '地区', '510105', '青羊区', '510100'),
('LOCATION', '地区', '510106', '金牛区', '510100'),
('LOCATION', '地区', '510107', '武侯区', '510100');

-- 商品分类: 一级 (parent 0) 与二级, 编码同 DictKey PRODUCT_FIR_TYPE / PRODUCT_TYPE; 二级的备注即商品描述
INSERT INTO t_dict (DATA_TYPE, DATA_TYPE_DESC, CONTEXT_CODE, CONTEXT_DESC, PARENT_CODE, REMARKS) VALUES
('PRODUCT_CATEGORY', '商品分类', '1', '汽车美容', '0', NULL),
('PRODUCT_CATEGORY', '商品分类', '2', '轮胎服务', '0', NULL),
('PRODUCT_CATEGORY', '商品分类', '3', '保养服务', '0', NULL),
('PRODUCT_CATEGORY', '商品分类', '0400', '汽车改装', '0', NULL),
('PRODUCT_CATEGORY', '商品分类', '0500', '道路救援', '0', NULL),
('PRODUCT_CATEGORY', '商品分类', '0101', '全车打蜡', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0103', '全车封釉', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0104', '全车镀膜', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0105', '全车镀晶', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0107', '全车玻璃雨膜', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0108', '臭氧消毒', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0109', '蒸汽桑拿', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0110', '光触媒消毒', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0111', '内饰镀膜', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0112', '空调除臭', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0113', '发动机外部镀膜', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0114', '轮毂镀膜', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '4', '普通洗车-5座', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '5', '普通洗车-7座', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '6', '精细洗车-5座', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '7', '精细洗车-7座', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '9', '全车抛光', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '10', '内饰清洗', '1', '到店施工，含材料'),
('PRODUCT_CATEGORY', '商品分类', '0301', '充氮气', '2', '含工时费，轮胎另计'),
('PRODUCT_CATEGORY', '商品分类', '13', '轮胎安装(普通)', '2', '含工时费，轮胎另计'),
('PRODUCT_CATEGORY', '商品分类', '14', '轮胎安装(18寸以上)', '2', '含工时费，轮胎另计'),
('PRODUCT_CATEGORY', '商品分类', '15', '轮胎安装(防爆胎)', '2', '含工时费，轮胎另计'),
('PRODUCT_CATEGORY', '商品分类', '16', '四轮定位', '2', '含工时费，轮胎另计'),
('PRODUCT_CATEGORY', '商品分类', '18', '轮胎换位', '2', '含工时费，轮胎另计'),
('PRODUCT_CATEGORY', '商品分类', '0201', '更换火花塞', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0202', '添加防冻液', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0203', '燃油系统养护', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0204', '刹车系统养护', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0205', '更换助力转向油', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0206', '更换自动变速箱油', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0207', '更换手动变速箱油', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0208', '更换电瓶', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0209', '更换减震器', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '12', '更换机油、机滤', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '19', '更换空气滤清器', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '20', '更换燃油滤清器（外置）', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '21', '更换燃油滤清器（内置）', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '22', '更换空调滤清器', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '50', '更换空调制冷剂', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '51', '更换PM2.5滤芯', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '52', '更换刹车油', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '53', '发动机内部清洗', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '54', '空调管路清洗', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '55', '节气门清洗', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '56', '更换雨刮片(2只)', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '57', '更换前刹车片(4片)', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '58', '更换后刹车片(4片)', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '59', '更换前刹车盘(2片)', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '60', '更换后刹车盘(2片)', '3', '含工时费，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0401', '换轮毂', '0400', '含安装工时，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0402', '胎压监测', '0400', '含安装工时，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0403', '更换大灯灯泡', '0400', '含安装工时，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0404', '行车记录仪', '0400', '含安装工时，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0405', '导航', '0400', '含安装工时，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0406', '座套坐垫', '0400', '含安装工时，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0407', '儿童座椅', '0400', '含安装工时，配件另计'),
('PRODUCT_CATEGORY', '商品分类', '0501', '轮胎充气', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0502', '电瓶搭电', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0503', '更换电瓶', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0504', '更换电瓶(有自备电瓶)', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0505', '补胎(胶条补)', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0506', '补胎(蘑菇钉补)', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0507', '应急补胎', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0508', '更换备胎（有自备胎）', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0509', '更换备胎（无自备胎）', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0510', '拖车', '0500', '市区范围内上门服务'),
('PRODUCT_CATEGORY', '商品分类', '0511', '补胎(冷补)', '0500', '市区范围内上门服务');

-- 职位 (PositionEnum) 与所属部门
INSERT INTO t_dict (DATA_TYPE, DATA_TYPE_DESC, CONTEXT_CODE, CONTEXT_DESC, PARENT_CODE) VALUES
('POSITION', '职位', '29', '总监', '0'),
('POSITION', '职位', '30', '大区经理', '0'),
('POSITION', '职位', '31', '区域经理', '0'),
('POSITION', '职位', '32', '销售', '0'),
('POSITION', '职位', '33', '销售助理', '0'),
('DEPARTMENT', '部门', 'D01', '销售部', '0'),
('DEPARTMENT', '部门', 'D02', '市场部', '0'),
('DEPARTMENT', '部门', 'D03', '运营部', '0'),
('DEPARTMENT', '部门', 'D04', '财务部', '0');

-- ==================== merchant ====================
-- CRM tables and seed rows: merchant
-- 商户、门店、门店收款(银行卡)信息、城市区号
-- Removes are soft: t_merchant_info.STORE_STATUES and t_store.STATUS go from '01' to '00',
-- so that the row stays readable after the call (the operation log reads it back).

CREATE TABLE t_merchant_info (
  MERCHANT_ID VARCHAR(32) NOT NULL,
  MERCHANT_NAME VARCHAR(128),
  MERCHANT_BRAND_NAME VARCHAR(128),
  MERCHANT_TYPE VARCHAR(16),
  BIZ_LICENSE VARCHAR(64),
  CLIENT_SOURCE VARCHAR(16),
  ADDRESS VARCHAR(256),
  AREA VARCHAR(32),
  PROVINCE_CODE VARCHAR(32),
  CITY_CODE VARCHAR(32),
  MANAGER VARCHAR(64),
  MANAGER_MOBILE_PHONE VARCHAR(32),
  MERCHANT_PHONE VARCHAR(32),
  LAW_PERSON VARCHAR(64),
  LAW_PERSON_TYPE VARCHAR(16),
  LAW_PERSON_ID VARCHAR(64),
  STORE_ID VARCHAR(32),
  STORE_STATUES VARCHAR(8) NOT NULL DEFAULT '01',
  BELONG_USER VARCHAR(32),
  CREATE_TIME DATETIME,
  CREATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME,
  UPDATE_USER VARCHAR(64),
  PRIMARY KEY (MERCHANT_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE t_store (
  ID INT NOT NULL AUTO_INCREMENT,
  STORE_ID VARCHAR(32) NOT NULL,
  STORE_NAME VARCHAR(128),
  STORE_CODE VARCHAR(32),
  MERCHANT_ID VARCHAR(32),
  ADDRESS VARCHAR(256),
  AREA VARCHAR(32),
  CITY_CODE VARCHAR(32),
  PROVINCE_CODE VARCHAR(32),
  STORE_LICENSE VARCHAR(64),
  BIZ_START_TIME VARCHAR(16),
  BIZ_END_TIME VARCHAR(16),
  MAIN_BIZ VARCHAR(64),
  TITLE_PHOTO_PATH VARCHAR(512),
  DETAIL_PHOTO_PATH VARCHAR(2048),
  IS_ONLINE VARCHAR(8),
  CHANGE_COUNT INT NOT NULL DEFAULT 0,
  STORE_DESC VARCHAR(1024),
  HEADER VARCHAR(64),
  HEADER_MOBILE_PHONE VARCHAR(32),
  TELEPHONE VARCHAR(32),
  TEL VARCHAR(32),
  TAG VARCHAR(64),
  SERVICE_LEVEL VARCHAR(32),
  STORE_LAT VARCHAR(32),
  STORE_LNG VARCHAR(32),
  STATUS VARCHAR(8) NOT NULL DEFAULT '01',
  STORE_STATUS VARCHAR(8),
  CONTRACT_IDS VARCHAR(256),
  BELONG_USER VARCHAR(32),
  REMARK VARCHAR(512),
  SUBMIT_TIME VARCHAR(32),
  CREATE_TIME DATETIME,
  CREATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME,
  UPDATE_USER VARCHAR(64),
  PRIMARY KEY (ID),
  UNIQUE KEY UK_STORE_ID (STORE_ID),
  KEY IDX_STORE_MERCHANT (MERCHANT_ID),
  KEY IDX_STORE_BELONG_USER (BELONG_USER)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE t_store_safety (
  ID INT NOT NULL AUTO_INCREMENT,
  STORE_SAFETY_ID VARCHAR(32) NOT NULL,
  STORE_ID VARCHAR(32) NOT NULL,
  PAY_WAY VARCHAR(8),
  RECEIVER VARCHAR(64),
  BANK_CODE VARCHAR(16),
  BANK_NAME VARCHAR(64),
  PROVINCE_CODE VARCHAR(32),
  CITY_CODE VARCHAR(32),
  BANK_BRANCH VARCHAR(128),
  PAY_ACCOUNT VARCHAR(64),
  CHANGE_COUNT INT NOT NULL DEFAULT 0,
  CREATE_TIME DATETIME,
  CREATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME,
  UPDATE_USER VARCHAR(64),
  PRIMARY KEY (ID),
  UNIQUE KEY UK_STORE_SAFETY_ID (STORE_SAFETY_ID),
  KEY IDX_SAFETY_STORE (STORE_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 城市:ID = 城市编码(字典 LOCATION),AREA_NO = 区号(门店编号前缀)
CREATE TABLE t_area (
  ID INT NOT NULL,
  AREA_NO VARCHAR(8) NOT NULL,
  AREA_NAME VARCHAR(64),
  PRIMARY KEY (ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

INSERT INTO t_area (ID, AREA_NO, AREA_NAME) VALUES
  (110100, '010', '北京市'),
  (120100, '022', '天津市'),
  (310100, '021', '上海市'),
  (320100, '025', '南京市'),
  (330100, '0571', '杭州市'),
  (420100, '027', '武汉市'),
  (440100, '020', '广州市'),
  (440300, '0755', '深圳市'),
  (500100, '023', '重庆市'),
  (510100, '028', '成都市');

INSERT INTO t_merchant_info (MERCHANT_ID, MERCHANT_NAME, MERCHANT_BRAND_NAME, MERCHANT_TYPE, BIZ_LICENSE, CLIENT_SOURCE,
  ADDRESS, AREA, PROVINCE_CODE, CITY_CODE, MANAGER, MANAGER_MOBILE_PHONE, MERCHANT_PHONE, LAW_PERSON, LAW_PERSON_TYPE,
  LAW_PERSON_ID, STORE_STATUES, BELONG_USER, CREATE_TIME, CREATE_USER, UPDATE_TIME, UPDATE_USER) VALUES
  ('1', '京安汽车服务有限公司', '京安养车', '2', '110105000000001', '27', '朝阳区建国路88号', '110105', '110000', '110100',
   '张伟', '13800000011', '010-65000001', '王建国', '1531', '110105198001010011', '01', '1', NOW(), 'admin', NOW(), 'admin'),
  ('2', '申城车业有限公司', '申城车业', '1', '310115000000002', '28', '浦东新区世纪大道100号', '310115', '310000', '310100',
   '李娜', '13800000012', '021-58000002', '陈立', '1531', '310115198202020022', '01', '1', NOW(), 'admin', NOW(), 'admin');

-- 门店 1 已生效并上线(有收款信息);门店 2 为新单
INSERT INTO t_store (STORE_ID, STORE_NAME, STORE_CODE, MERCHANT_ID, ADDRESS, AREA, CITY_CODE, PROVINCE_CODE, STORE_LICENSE,
  BIZ_START_TIME, BIZ_END_TIME, MAIN_BIZ, IS_ONLINE, CHANGE_COUNT, STORE_DESC, HEADER, HEADER_MOBILE_PHONE, TELEPHONE, TEL,
  TAG, SERVICE_LEVEL, STORE_LAT, STORE_LNG, STATUS, STORE_STATUS, CONTRACT_IDS, BELONG_USER, CREATE_TIME, CREATE_USER,
  UPDATE_TIME, UPDATE_USER) VALUES
  ('1', '京安养车建国路店', '0100000W', '1', '朝阳区建国路88号', '110105', '110100', '110000', '110105000000101',
   '08:00', '20:00', '1,3', '1', 0, '洗车、保养', '赵磊', '13900000001', '13900000001', '010-65000101',
   'REPAIR_SHOP', 'GOOD', '39.908', '116.461', '01', '4', '1', '1', NOW(), 'admin', NOW(), 'admin'),
  ('2', '申城车业世纪大道店', '02100002', '2', '浦东新区世纪大道100号', '310115', '310100', '310000', '310115000000102',
   '09:00', '21:00', '2', '0', 0, '轮胎服务', '孙悦', '13900000002', '13900000002', '021-58000102',
   'REPAIR_FACTORY', 'NORMAL', '31.235', '121.506', '01', '2', NULL, '1', NOW(), 'admin', NOW(), 'admin');

INSERT INTO t_store_safety (STORE_SAFETY_ID, STORE_ID, PAY_WAY, RECEIVER, BANK_CODE, BANK_NAME, PROVINCE_CODE, CITY_CODE,
  BANK_BRANCH, PAY_ACCOUNT, CHANGE_COUNT, CREATE_TIME, CREATE_USER, UPDATE_TIME, UPDATE_USER) VALUES
  ('1', '1', '1', '京安汽车服务有限公司', '36', '建设银行', '110000', '110100', '建设银行北京建国路支行',
   '6217000010000000001', 0, NOW(), 'admin', NOW(), 'admin');

-- ==================== product ====================
-- CRM tables and seed rows: product
-- 商品、合同。金额以分为单位;PRODUCT_STATUS 取字典 AUDIT_STATUS(1 待提交 2 待审批 3 审批中 4 审核通过 5 审核不通过 6 修改申请)。
-- 合同 CONTRACT_TYPE:1 主合同,2 补充合同(CONTRACT_PART_ID/NO 指向主合同);STORE_ID 为逗号分隔的门店 id。
-- 种子 id 低于 t_sequence 的起始值 1000。

CREATE TABLE t_product (
  ID INT NOT NULL AUTO_INCREMENT,
  PRODUCT_ID VARCHAR(32),
  PRODUCT_NAME VARCHAR(128),
  STORE_ID VARCHAR(32),
  FIRST_CATEGORY VARCHAR(32),
  SECOND_CATEGORY VARCHAR(32),
  PRODUCT_DESC VARCHAR(1024),
  CLEAR_AMT INT,
  SALE_AMT INT,
  MARKET_AMT INT,
  PRODUCT_STATUS VARCHAR(8),
  STATUS VARCHAR(8) NOT NULL DEFAULT '01',
  IS_ONLINE VARCHAR(8),
  CAN_REFUND VARCHAR(8),
  BELONG_USER VARCHAR(32),
  CREATE_TIME DATETIME,
  CREATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME,
  UPDATE_USER VARCHAR(64),
  PRIMARY KEY (ID),
  KEY IDX_PRODUCT_ID (PRODUCT_ID),
  KEY IDX_PRODUCT_STORE (STORE_ID, SECOND_CATEGORY),
  KEY IDX_PRODUCT_BELONG_USER (BELONG_USER)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE t_contract (
  ID INT NOT NULL AUTO_INCREMENT,
  CONTRACT_ID VARCHAR(32) NOT NULL,
  CONTRACT_NAME VARCHAR(128),
  CONTRACT_NO VARCHAR(64),
  CONTRACT_TYPE VARCHAR(8),
  CONTRACT_PART_ID VARCHAR(32),
  CONTRACT_PART_NO VARCHAR(64),
  CONTRACT_STATUS VARCHAR(8),
  STORE_ID VARCHAR(512),
  CONTRACT_FILED_ID VARCHAR(8),
  CONTRACT_TIME VARCHAR(32),
  BELONG_USER VARCHAR(32),
  CONTRACT_PHOTO01 VARCHAR(2048),
  CONTRACT_STORE_NAME VARCHAR(128),
  CONTRACT_MERCHANT_NAME VARCHAR(128),
  CREATE_TIME DATETIME,
  CREATE_USER VARCHAR(64),
  UPDATE_TIME DATETIME,
  UPDATE_USER VARCHAR(64),
  PRIMARY KEY (ID),
  UNIQUE KEY UK_CONTRACT_ID (CONTRACT_ID),
  KEY IDX_CONTRACT_NO (CONTRACT_NO),
  KEY IDX_CONTRACT_PART (CONTRACT_PART_ID),
  KEY IDX_CONTRACT_BELONG_USER (BELONG_USER)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 合同 1 为门店 1 的主合同(t_store.CONTRACT_IDS = '1'),合同 2 为它的补充合同
INSERT INTO t_contract (CONTRACT_ID, CONTRACT_NAME, CONTRACT_NO, CONTRACT_TYPE, CONTRACT_PART_ID, CONTRACT_PART_NO,
  CONTRACT_STATUS, STORE_ID, CONTRACT_FILED_ID, CONTRACT_TIME, BELONG_USER, CONTRACT_PHOTO01, CONTRACT_STORE_NAME,
  CONTRACT_MERCHANT_NAME, CREATE_TIME, CREATE_USER, UPDATE_TIME, UPDATE_USER) VALUES
  ('1', '京安养车合作协议', 'HT-2024-0001', '1', '', '', '01', '1', '01', '2024-01-15', '1', 'contract/ht-2024-0001.jpg',
   '京安养车建国路店', '京安汽车服务有限公司', NOW(), 'admin', NOW(), 'admin'),
  ('2', '京安养车补充协议', 'HT-2024-0001-B1', '2', '1', 'HT-2024-0001', '01', '1', '01', '2024-03-01', '1', NULL,
   '京安养车建国路店', '京安汽车服务有限公司', NOW(), 'admin', NOW(), 'admin');

-- 门店 1 的两个已上线商品,门店 2 的一个待提交商品
INSERT INTO t_product (PRODUCT_ID, PRODUCT_NAME, STORE_ID, FIRST_CATEGORY, SECOND_CATEGORY, PRODUCT_DESC, CLEAR_AMT,
  SALE_AMT, MARKET_AMT, PRODUCT_STATUS, STATUS, IS_ONLINE, CAN_REFUND, BELONG_USER, CREATE_TIME, CREATE_USER,
  UPDATE_TIME, UPDATE_USER) VALUES
  ('901', '普通洗车-5座', '1', '1', '4', '到店施工，含材料', 2000, 2000, 2400, '4', '01', '1', '1', '1', NOW(), 'admin', NOW(), 'admin'),
  ('902', '更换机油、机滤', '1', '3', '12', '含工时费，配件另计', 8000, 8000, 9600, '4', '01', '1', '1', '1', NOW(), 'admin', NOW(), 'admin'),
  ('903', '四轮定位', '2', '2', '16', '含工时费，轮胎另计', 10000, 10000, 12000, '1', '01', '-1', '1', '1', NOW(), 'admin', NOW(), 'admin');

-- ==================== workflow ====================
-- CRM seed rows for the audit workflow: one department chain of users
-- The audit runs 销售(32) -> 销售助理(33) -> 区域经理(31) -> 大区经理(30) (UserInfoMapper.getAccounts):
-- the next approver holds the next position and manages (DOMINATION_DEPTS) the submitter's
-- department or one above it. Departments are those of the user section above (3 华东大区, 4 浙江省, 5 杭州市).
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
