/*
 * Holds one share poster: a code address, a position and an image id. It can be built empty and
 * filled through its setters, or filled in one step by the three-argument constructor.
 */
package com.rennoren.jct.responsebean;

public class SharePosterRsp {
    private String codeUrl;
    private int position;
    private int imageId;

    public SharePosterRsp() {
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public int getImageId() {
        return imageId;
    }

    public int getPosition() {
        return position;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Arguments run codeUrl, position, imageId, not the getter order; position and imageId are
     * both int, so swapping them still compiles.
     */
    public SharePosterRsp(String codeUrl, int position, int imageId) {

        this.codeUrl = codeUrl;
        this.position = position;
        this.imageId = imageId;
    }
}
