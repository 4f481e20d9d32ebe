/*
 * Holds one address record as seven String fields with plain getters and setters, and none of them
 * checks or converts its value. Callers either fill fields through setters after the empty
 * constructor, or pass all seven values at once to the full constructor.
 */
package com.rennoren.jct.bean;

public class AddressInfo {
    private String addressId;
    private String userId;
    private String info;
    private String name;
    private String tel;
    private String area;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; the class reads no
     * meaning into it.
     */
    private String isDefault;

    /**
     * Leaves every field null until a setter runs.
     */
    public AddressInfo() {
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

    public String getUserId() {
        return userId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Arguments are taken in field order; since all seven are String, swapping two of them
     * compiles without any warning.
     */
    public AddressInfo(String addressId, String userId, String info, String name, String tel, String area, String isDefault) {
        this.addressId = addressId;
        this.userId = userId;
        this.info = info;
        this.name = name;
        this.tel = tel;
        this.area = area;
        this.isDefault = isDefault;
    }


}
