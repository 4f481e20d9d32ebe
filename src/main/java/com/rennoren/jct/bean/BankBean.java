/*
 * Carries one bank card binding as sixteen String fields, set and read through plain accessors
 * with no validation. Four of them (provinceCode, cityCode, province, city) are public, so code
 * can also assign them directly without the setters. The nine-argument constructor fills only the
 * identity and bank fields; the location fields, bankPhone, idCard and bindComplete stay null
 * until set separately.
 */
package com.rennoren.jct.bean;

public class BankBean {
    private String id;
    private String userId;
    private String payeeName;
    private String bankCardNo;
    private String bankId;
    private String bankNo;
    private String bankName;
    private String bankBranchName;
    private String settleBankNo;
    /**
     * Public like the next three fields, so a direct write and setProvinceCode have the same
     * effect, and neither form checks the value.
     */
    public String provinceCode;
    public String cityCode;
    public String province;
    public String city;
    private String bankPhone;
    private String idCard;
    /**
     * A String, not a boolean, so any meaning comes from the text a caller compares it against.
     */
    private String bindComplete;


    /**
     * Every field starts null; callers fill the ones they need through setters or the public
     * fields.
     */
    public BankBean() {
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getBindComplete() {
        return bindComplete;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getSettleBankNo() {
        return settleBankNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBindComplete(String bindComplete) {
        this.bindComplete = bindComplete;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSettleBankNo(String settleBankNo) {
        this.settleBankNo = settleBankNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets nine fields in the order given; provinceCode, cityCode, province, city, bankPhone,
     * idCard and bindComplete are left null, so a caller needing them must set them afterwards.
     * All parameters are String, so a mixed-up argument order compiles without warning.
     */
    public BankBean(String id, String userId, String payeeName, String bankCardNo, String bankId, String bankNo, String bankName, String bankBranchName, String settleBankNo) {
        this.id = id;
        this.userId = userId;
        this.payeeName = payeeName;
        this.bankCardNo = bankCardNo;
        this.bankId = bankId;
        this.bankNo = bankNo;
        this.bankName = bankName;
        this.bankBranchName = bankBranchName;
        this.settleBankNo = settleBankNo;
    }
}
