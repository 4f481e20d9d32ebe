/*
 * Holds one business-school entry read from the server; type decides how title, cover and material
 * are used.
 */
package com.rennoren.jct.responsebean;

/**
 * 商学院条目. type: 1 视频课程, 2 软文素材, other 图片素材. material is the video url, the
 * article html, or the image paths joined by ";".
 */
public class CommercialCollegeRsp {
    private int id;
    private int type;
    private String title;
    private String cover;
    /**
     * For image entries this is split on ";", so "a.jpg;b.jpg" gives two paths; for the other
     * types it is used whole.
     */
    private String material;
    /**
     * A plain int count as sent by the server; nothing here increments it.
     */
    private int learnNumber;
    private String createTime;

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLearnNumber() {
        return learnNumber;
    }

    public String getMaterial() {
        return material;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearnNumber(int learnNumber) {
        this.learnNumber = learnNumber;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
