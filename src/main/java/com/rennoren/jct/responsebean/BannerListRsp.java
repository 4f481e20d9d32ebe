/*
 * Describes one banner: where it shows (bannerType, matched against the three type constants), an
 * image address, a link address and a title. It does not extend BaseRsp, unlike the list responses
 * beside it.
 */
package com.rennoren.jct.responsebean;

/**
 * @Description: 列表图片
 */

public class BannerListRsp {
    /**
     * 首页
     */
    public static final int BANNER_TYPE_HOME = 1;
    /**
     * 我的
     */
    public static final int BANNER_TYPE_ME = 2;
    /**
     * 任务
     */
    public static final int BANNER_TYPE_TASK = 3;
    /**
     * bannerType is an int, so an unset value reads 0, which matches none of the constants 1, 2 or
     * 3.
     */
    private int bannerType;
    private String imgUrl;
    private String linkUrl;
    private String title;
    private int positionType;

    public int getBannerType() {
        return bannerType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
