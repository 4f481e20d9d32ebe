/*
 * Holds a payee's phone number and a list of image strings; it does not extend BaseRsp, and both
 * fields are null until set.
 */
package com.rennoren.jct.responsebean;

import java.util.List;

public class PayeeInfoRsp {
    private List<String> imageList;
    private String phone;

    public List<String> getImageList() {
        return imageList;
    }

    public String getPhone() {
        return phone;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
