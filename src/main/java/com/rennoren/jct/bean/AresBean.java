package com.rennoren.jct.bean;

/**
 * 省市区: id is the parentId for loading the next level; code is what the address keeps.
 */
public class AresBean {
    private String id;
    private String code;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }
}
