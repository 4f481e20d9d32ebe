/*
 * Holds one withdrawal request: the payout method, which balance it draws from, the amount, the
 * receiving bank account details, and the balance before the operation. The eight-argument
 * constructor fills every field except beforeAmt, which only its setter can fill. The no-argument
 * constructor leaves all fields null, so they can be filled one by one through the setters. Every
 * field is a String, so codes and amounts are compared and parsed as text.
 */
package com.rennoren.jct.requestbean;

/**
 * @ClassName: WithdrawReq
 * @Description: 申请提款
 */

public class WithdrawReq {
    /**
     * The codes are Strings, so compare them with equals rather than ==; this value belongs with
     * the payout-method codes in the withdrawType field note.
     */
    public static final String WITHDRAW_TYPE_BANK = "1";//银行账户
    /**
     * Matched against amtType, not withdrawType, even though both constants hold the same text
     * "1".
     */
    public static final String AMT_TYPE_CONTRIBUTEAMT = "1";//贡献金
    /**
     * 提现方式（1银行  2支付宝  3微信）
     */
    private String withdrawType;
    /**
     * 余额类型(1贡献金  2牧人奖)
     */
    private String amtType;
    /**
     * 提现金额
     */
    private String withdrawAmt;
    /**
     * 账户姓名
     */
    private String settleAcctNm;
    /**
     * 银行账号
     */
    private String settleAcct;
    /**
     * 开户银行
     */
    private String settleBankNm;
    /**
     * 开户支行
     */
    private String settleBranchNm;
    /**
     * 银行联行号
     */
    private String settleBankNo;
    /**
     * 操作前余额
     */
    private String beforeAmt;


    /**
     * Arguments follow the field order and are all Strings, so swapping two of them, such as
     * settleAcct and settleAcctNm, still compiles.
     */
    public WithdrawReq(String withdrawType, String amtType, String withdrawAmt, String settleAcctNm, String settleAcct, String settleBankNm, String settleBranchNm, String settleBankNo) {
        this.withdrawType = withdrawType;
        this.amtType = amtType;
        this.withdrawAmt = withdrawAmt;
        this.settleAcctNm = settleAcctNm;
        this.settleAcct = settleAcct;
        this.settleBankNm = settleBankNm;
        this.settleBranchNm = settleBranchNm;
        this.settleBankNo = settleBankNo;
    }

    public WithdrawReq() {
    }

    public String getAmtType() {
        return amtType;
    }

    public String getBeforeAmt() {
        return beforeAmt;
    }

    public String getSettleAcct() {
        return settleAcct;
    }

    public String getSettleAcctNm() {
        return settleAcctNm;
    }

    public String getSettleBankNm() {
        return settleBankNm;
    }

    public String getSettleBankNo() {
        return settleBankNo;
    }

    public String getSettleBranchNm() {
        return settleBranchNm;
    }

    public String getWithdrawAmt() {
        return withdrawAmt;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setAmtType(String amtType) {
        this.amtType = amtType;
    }

    /**
     * The only way to fill beforeAmt, since neither constructor takes it; until this is called,
     * getBeforeAmt returns null.
     */
    public void setBeforeAmt(String beforeAmt) {
        this.beforeAmt = beforeAmt;
    }

    public void setSettleAcct(String settleAcct) {
        this.settleAcct = settleAcct;
    }

    public void setSettleAcctNm(String settleAcctNm) {
        this.settleAcctNm = settleAcctNm;
    }

    public void setSettleBankNm(String settleBankNm) {
        this.settleBankNm = settleBankNm;
    }

    public void setSettleBankNo(String settleBankNo) {
        this.settleBankNo = settleBankNo;
    }

    public void setSettleBranchNm(String settleBranchNm) {
        this.settleBranchNm = settleBranchNm;
    }

    public void setWithdrawAmt(String withdrawAmt) {
        this.withdrawAmt = withdrawAmt;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

}
