package com.rennoren.jct.bean;

import java.util.List;

/**
 * 商品信息, for the goods lists and the goods detail. Every value is a String as the server sends it;
 * parse amounts and stock before doing arithmetic. The lists carry goodsId (mall) or id
 * (classify/search), the detail also carries the shop and the detail images.
 */
public class SkuInfoResultBean {
    private String id;
    private String goodsId;
    private String shopId;
    private String shopName;
    private String categoryId;
    private String goodsName;
    private String mainImg;
    private String goodsPrice;
    private String originalPrice;
    private String preAmt;
    private String prePerStr;
    private String goodsStock;
    private String goodsCnt;
    private String saleCnt;
    private String address;
    private List<GoodsImageBean> goodsDetailsImgList;

    public String getAddress() {
        return address;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getGoodsCnt() {
        return goodsCnt;
    }

    public List<GoodsImageBean> getGoodsDetailsImgList() {
        return goodsDetailsImgList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public String getId() {
        return id;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPreAmt() {
        return preAmt;
    }

    public String getPrePerStr() {
        return prePerStr;
    }

    public String getSaleCnt() {
        return saleCnt;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsCnt(String goodsCnt) {
        this.goodsCnt = goodsCnt;
    }

    public void setGoodsDetailsImgList(List<GoodsImageBean> goodsDetailsImgList) {
        this.goodsDetailsImgList = goodsDetailsImgList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPreAmt(String preAmt) {
        this.preAmt = preAmt;
    }

    public void setPrePerStr(String prePerStr) {
        this.prePerStr = prePerStr;
    }

    public void setSaleCnt(String saleCnt) {
        this.saleCnt = saleCnt;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
