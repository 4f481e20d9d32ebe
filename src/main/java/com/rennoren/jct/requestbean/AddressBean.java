/*
 * Holds one delivery address as six String fields, filled either by the six-argument constructor
 * or one field at a time through setters. No value is checked or converted on the way in or out.
 */
package com.rennoren.jct.requestbean;

public class AddressBean {
    private String addressId;
    private String info;
    private String name;
    private String tel;
    private String area;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller sets is stored and
     * returned unchanged, with no true/false parsing here.
     */
    private String isDefault;

    public AddressBean() {
    }

    public String getAddressId() {
        return addressId;
    }

    public String getArea() {
        return area;
    }

    public String getInfo() {
        return info;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Arguments are assigned in the same order as the field declarations. All six are Strings, so
     * passing two of them in swapped positions still compiles; callers have to keep this order.
     */
    public AddressBean(String addressId, String info, String name, String tel, String area, String isDefault) {
        this.addressId = addressId;
        this.info = info;
        this.name = name;
        this.tel = tel;
        this.area = area;
        this.isDefault = isDefault;
    }
}
