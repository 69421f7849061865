/*
 * Plain holder for one city record: an Integer id, an area number kept as text and a name.
 */
package com.lordanix.crm.dal.entity.area;

/**
 * Title  :地区(城市)实体,id 为城市编码
 */
public class Area {

    private Integer id;

    /**
     * A String, so leading zeros in an area number survive, which an integer type would drop.
     */
    private String areaNo;//城市区号,用于生成门店编号

    private String areaName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
