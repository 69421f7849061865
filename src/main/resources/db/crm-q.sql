-- Legacy "Q" database (the old CRM): the six tables the migration aspects write first.
-- Columns are the lower-case property names of migration/domain/Q*.java; pkid is the key
-- the CRM ids follow (Q pkid = CRM id).

CREATE TABLE q_user (
  pkid INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(64),
  password VARCHAR(64),
  name VARCHAR(64),
  usercode VARCHAR(64),
  sex INT,
  intime VARCHAR(20),
  birthday VARCHAR(20),
  mobile VARCHAR(32),
  phone VARCHAR(32),
  email VARCHAR(128),
  qq VARCHAR(32),
  wechat VARCHAR(64),
  address VARCHAR(255),
  leaderid INT,
  status INT,
  provinces VARCHAR(32),
  city VARCHAR(32),
  issuper VARCHAR(2),
  deptid INT,
  emplevel VARCHAR(32),
  PRIMARY KEY (pkid),
  KEY idx_q_user_code (code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE q_department (
  pkid INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(64),
  name VARCHAR(128),
  superid VARCHAR(64),
  parentid INT,
  level INT,
  remark VARCHAR(255),
  modifydate VARCHAR(20),
  PRIMARY KEY (pkid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE q_merchant (
  pkid INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(128),
  brandname VARCHAR(128),
  merlevel INT,
  businessno VARCHAR(64),
  customer INT,
  address VARCHAR(255),
  areas VARCHAR(32),
  citys VARCHAR(32),
  provinces VARCHAR(32),
  link INT,
  linkmobile VARCHAR(32),
  tel VARCHAR(32),
  corporation VARCHAR(64),
  certificatetype INT,
  certificateno VARCHAR(64),
  createby INT,
  PRIMARY KEY (pkid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE q_store (
  pkid INT NOT NULL AUTO_INCREMENT,
  storename VARCHAR(128),
  areaid INT,
  city INT,
  provinces INT,
  gmtmodified DATETIME,
  officetime VARCHAR(64),
  image VARCHAR(255),
  remark VARCHAR(1000),
  storeowner VARCHAR(64),
  linktel VARCHAR(32),
  storetel VARCHAR(32),
  storemobile VARCHAR(32),
  storeorigin INT,
  isdelete VARCHAR(1),
  storelat VARCHAR(32),
  storelng VARCHAR(32),
  storeadd VARCHAR(255),
  license VARCHAR(255),
  storeno VARCHAR(32),
  corporation VARCHAR(64),
  certificatetype INT,
  certificateno VARCHAR(64),
  payee VARCHAR(64),
  accounttype INT,
  accountno VARCHAR(64),
  opbank VARCHAR(64),
  branchbank VARCHAR(128),
  payeeprovince VARCHAR(32),
  payeecity VARCHAR(32),
  alipayaccount VARCHAR(64),
  imgurl VARCHAR(2000),
  merchantid INT,
  status INT,
  ismarketable TINYINT(1),
  owner INT,
  PRIMARY KEY (pkid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE q_merchandise (
  pkid INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(128),
  offprice DECIMAL(12,2),
  sprice DECIMAL(12,2),
  origprice DECIMAL(12,2),
  description VARCHAR(2000),
  isdelete VARCHAR(1),
  status INT,
  storeid INT,
  storename VARCHAR(128),
  onefenlei INT,
  twofenlei INT,
  isrefund INT,
  isseckill INT,
  PRIMARY KEY (pkid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE q_contract (
  pkid INT NOT NULL AUTO_INCREMENT,
  contractname VARCHAR(128),
  contractcode VARCHAR(64),
  delflag INT,
  singlemodule INT,
  acculate INT,
  storeid INT,
  sdate VARCHAR(32),
  storename VARCHAR(128),
  provinces VARCHAR(32),
  city VARCHAR(32),
  storeadd VARCHAR(255),
  storetel VARCHAR(32),
  storemobile VARCHAR(32),
  storeowner VARCHAR(64),
  linktel VARCHAR(32),
  license VARCHAR(255),
  corporation VARCHAR(64),
  certificatetype INT,
  certificateno VARCHAR(64),
  payee VARCHAR(64),
  payeeprovince VARCHAR(32),
  payeecity VARCHAR(32),
  accounttype INT,
  opbank VARCHAR(64),
  branchbank VARCHAR(128),
  accountno VARCHAR(64),
  alipayaccount VARCHAR(64),
  PRIMARY KEY (pkid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Seed: the rows the CRM seeds hold (db/crm.sql), as the aspects would have mirrored them,
-- so that the seeded users, departments, merchants, stores, products and contracts can be
-- changed (each change updates its Q row first) and new Q keys start above them.
INSERT INTO q_department (pkid, code, name, superid, parentid, level, remark) VALUES
  (1, '0001', '总公司', '0', 0, 1, '根节点'),
  (2, '00010001', '销售部', '0001', 1, 2, '部'),
  (3, '000100010001', '华东大区', '00010001', 2, 3, '大区'),
  (4, '0001000100010001', '浙江省', '000100010001', 3, 4, '省份'),
  (5, '00010001000100010001', '杭州市', '0001000100010001', 4, 5, '城市');

INSERT INTO q_user (pkid, code, password, name, sex, mobile, leaderid, status, provinces, city, issuper, deptid, emplevel) VALUES
  (1, 'admin', '0192023a7bbd73250516f069df18b500', '管理员', 1, '13800000000', 0, 1, NULL, NULL, '0', 1, '29'),
  (101, 'sales', 'e10adc3949ba59abbe56e057f20f883e', '王销售', 1, '13800000101', 103, 1, '330000', '330100', '0', 5, '32'),
  (102, 'assistant', 'e10adc3949ba59abbe56e057f20f883e', '李助理', 2, '13800000102', 103, 1, '330000', '330100', '0', 4, '33'),
  (103, 'leader', 'e10adc3949ba59abbe56e057f20f883e', '张经理', 1, '13800000103', 104, 1, '330000', '330100', '0', 4, '31'),
  (104, 'manager', 'e10adc3949ba59abbe56e057f20f883e', '陈总', 1, '13800000104', 1, 1, '330000', '330100', '0', 3, '30');

INSERT INTO q_merchant (pkid, name, brandname, merlevel, businessno, customer, address, areas, citys, provinces, link,
  linkmobile, tel, corporation, certificatetype, certificateno, createby) VALUES
  (1, '京安汽车服务有限公司', '京安养车', 2, '110105000000001', 27, '朝阳区建国路88号', '110105', '110100', '110000', 0,
   '13800000011', '010-65000001', '王建国', 1531, '110105198001010011', 1),
  (2, '申城车业有限公司', '申城车业', 1, '310115000000002', 28, '浦东新区世纪大道100号', '310115', '310100', '310000', 0,
   '13800000012', '021-58000002', '陈立', 1531, '310115198202020022', 1);

INSERT INTO q_store (pkid, storename, areaid, city, provinces, gmtmodified, officetime, remark, storeowner, linktel,
  storetel, isdelete, storelat, storelng, storeadd, license, storeno, merchantid, status, ismarketable, owner) VALUES
  (1, '京安养车建国路店', 110105, 110100, 110000, NOW(), '08:00-20:00', '洗车、保养', '赵磊', '13900000001',
   '13900000001', 'N', '39.908', '116.461', '朝阳区建国路88号', '110105000000101', '0100000W', 1, 2, 1, 1),
  (2, '申城车业世纪大道店', 310115, 310100, 310000, NOW(), '09:00-21:00', '轮胎服务', '孙悦', '13900000002',
   '13900000002', 'N', '31.235', '121.506', '浦东新区世纪大道100号', '310115000000102', '02100002', 2, 0, 1, 1);

INSERT INTO q_merchandise (pkid, name, offprice, sprice, origprice, description, isdelete, status, storeid, storename,
  onefenlei, twofenlei, isrefund, isseckill) VALUES
  (901, '普通洗车-5座', 20.00, 20.00, 24.00, '到店施工，含材料', 'N', 1, 1, '京安养车建国路店', 1, 4, 1, 0),
  (902, '更换机油、机滤', 80.00, 80.00, 96.00, '含工时费，配件另计', 'N', 1, 1, '京安养车建国路店', 3, 12, 1, 0),
  (903, '四轮定位', 100.00, 100.00, 120.00, '含工时费，轮胎另计', 'N', 0, 2, '申城车业世纪大道店', 2, 16, 1, 0);

INSERT INTO q_contract (pkid, contractname, contractcode, delflag, singlemodule, acculate, storeid, sdate, storename) VALUES
  (1, '京安养车合作协议', 'HT-2024-0001', 1, 0, 0, 1, '2024-01-15', '京安养车建国路店'),
  (2, '京安养车补充协议', 'HT-2024-0001-B1', 1, 0, 0, 1, '2024-03-01', '京安养车建国路店');
