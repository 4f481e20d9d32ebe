/*
 * Pairs a goodsId with one goodsDetailsImg string through plain accessors; with no constructor
 * declared, the default one leaves both null.
 */
package com.rennoren.jct.bean;

public class GoodsImageBean {
    private String goodsDetailsImg;
    private String goodsId;

    public String getGoodsDetailsImg() {
        return goodsDetailsImg;
    }

    public String getGoodsId() {
        return goodsId;
    }


    public void setGoodsDetailsImg(String goodsDetailsImg) {
        this.goodsDetailsImg = goodsDetailsImg;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
