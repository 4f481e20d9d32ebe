/*
 * Describes one shop: its id, name and category, owner and admin login details, contact numbers,
 * location and area radius, image and document references, goods and sales counts, a review status
 * and a userAmt value. Every field except status is a String, so coordinates, counts and distance
 * must be parsed before any numeric use. The getters and setters pass values through unchanged and
 * do no checks. ShopInfoListRsp holds a list of these objects.
 */
package com.rennoren.jct.responsebean;

public class ShopInfoRsp {
    /**
     * Free-text address, kept apart from lat and lng; nothing in this class keeps the text and the
     * coordinates in agreement.
     */
    private String address;
    /**
     * 管理员手机号
     */
    private String adminLink;
    /**
     * 管理员登陆密码
     */
    private String adminPassword;
    /**
     * 管理员登陆账号
     */
    private String adminUserName;
    /**
     * 店铺分类id
     */
    private String categoryId;
    /**
     * 店铺分类名称
     */
    private String categoryName;
    /**
     * 选择区域：多少公里以内
     */
    private String distance;
    /**
     * 商品数量
     */
    private String goodsCnt;
    /**
     * 身份证正面
     */
    private String idCardFront;
    /**
     * 身份证反面
     */
    private String idCardReverse;
    /**
     * 门店简介
     */
    private String introduction;
    /**
     * 店铺经纬度
     */
    private String lat;
    /**
     * 营业执照
     */
    private String license;
    /**
     * 店铺经纬度
     */
    private String lng;
    /**
     * 店铺logo
     */
    private String logo;
    /**
     * 门店照片
     */
    private String mainImg;
    /**
     * 行业code编号
     */
    private String mccCode;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 售出数量
     */
    private String saleCnt;
    /**
     * 客服电话
     */
    private String servicePhoneNo;
    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 店铺名称
     */
    private String shopName;
    /**
     * 店铺状态（0默认1 提交 2 正常 3不通过）
     */
    private int status;
    /**
     * Another numeric-looking value held as a String, so any sum or comparison over it must parse
     * it first.
     */
    private String userAmt;
    /**
     * 所属者 ID（用户表）
     */
    private String userId;
    /**
     * 微信
     */
    private String wechat;

    public String getAddress() {
        return address;
    }

    public String getAdminLink() {
        return adminLink;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public String getAdminUserName() {
        return adminUserName;
    }

    /**
     * categoryId and categoryName are set separately, so after changing one, set the other too or
     * the pair will disagree.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * A radius in kilometres per its field note, held as text such as "5"; parse it before
     * comparing, because as text "10" sorts before "5".
     */
    public String getDistance() {
        return distance;
    }

    /**
     * Counts are text; compare them only after parsing, because as text "10" sorts before "9".
     */
    public String getGoodsCnt() {
        return goodsCnt;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardReverse() {
        return idCardReverse;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Latitude and longitude are separate Strings set independently; a usable location needs both
     * set and both parsed to numbers.
     */
    public String getLat() {
        return lat;
    }

    public String getLicense() {
        return license;
    }

    public String getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getMccCode() {
        return mccCode;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like goodsCnt, the sales count is text and must be parsed before sorting or summing.
     */
    public String getSaleCnt() {
        return saleCnt;
    }

    public String getServicePhoneNo() {
        return servicePhoneNo;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * status is an int, so a shop whose status was never set reads 0, the default code in the
     * field note, not an error.
     */
    public int getStatus() {
        return status;
    }

    public String getUserAmt() {
        return userAmt;
    }

    /**
     * A String here, while TaskRsp stores userId as an int, so matching the two needs a
     * conversion.
     */
    public String getUserId() {
        return userId;
    }

    public String getWechat() {
        return wechat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdminLink(String adminLink) {
        this.adminLink = adminLink;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGoodsCnt(String goodsCnt) {
        this.goodsCnt = goodsCnt;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardReverse(String idCardReverse) {
        this.idCardReverse = idCardReverse;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSaleCnt(String saleCnt) {
        this.saleCnt = saleCnt;
    }

    public void setServicePhoneNo(String servicePhoneNo) {
        this.servicePhoneNo = servicePhoneNo;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserAmt(String userAmt) {
        this.userAmt = userAmt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
