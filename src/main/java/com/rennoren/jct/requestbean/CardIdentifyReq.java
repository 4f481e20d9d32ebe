package com.rennoren.jct.requestbean;

/**
 * 实名认证提交: the same field names CardRsp reads back.
 */
public class CardIdentifyReq {
    private String idCard;
    private String realName;

    public CardIdentifyReq(String idCard, String realName) {
        this.idCard = idCard;
        this.realName = realName;
    }
}
