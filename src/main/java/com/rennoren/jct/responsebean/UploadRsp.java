/*
 * Holds the result of an image upload: two photo addresses, localPhotoUrl and photoUrl, and
 * outTradeNo, which the field note gives as the image name. All three are Strings that are null
 * until set.
 */
package com.rennoren.jct.responsebean;

/**
 * @ClassName: UploadRsp
 * @Description: 上传图片返回
 */

public class UploadRsp {
    /**
     * Kept apart from photoUrl; setting one does not change the other.
     */
    private String localPhotoUrl;
    /**
     * 图片名称
     */
    private String outTradeNo;
    private String photoUrl;

    public String getLocalPhotoUrl() {
        return localPhotoUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setLocalPhotoUrl(String localPhotoUrl) {
        this.localPhotoUrl = localPhotoUrl;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
