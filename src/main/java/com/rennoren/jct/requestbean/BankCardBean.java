/*
 * Carries one bank card record as six Strings, set either all at once by the six-argument
 * constructor or individually through setters, with no validation or formatting.
 */
package com.rennoren.jct.requestbean;

public class BankCardBean {
    private String id;
    private String payeeName;
    private String bankCardNo;
    private String bankId;
    private String idCard;
    private String bankPhone;

    /**
     * Leaves every field null until a setter runs.
     */
    public BankCardBean() {
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankPhone() {
        return bankPhone;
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

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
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

    /**
     * Parameters follow field order. Every one is a String, so the compiler cannot catch a card
     * number passed where the bank id belongs.
     */
    public BankCardBean(String id, String payeeName, String bankCardNo, String bankId, String idCard, String bankPhone) {
        this.id = id;
        this.payeeName = payeeName;
        this.bankCardNo = bankCardNo;
        this.bankId = bankId;
        this.idCard = idCard;
        this.bankPhone = bankPhone;
    }
}
