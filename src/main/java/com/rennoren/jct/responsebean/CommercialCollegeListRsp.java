/*
 * Groups CommercialCollegeRsp items into four separate lists in one response that extends BaseRsp:
 * advertorial, picture, video and a general records list. Each list is set on its own and is null
 * until set.
 */
package com.rennoren.jct.responsebean;

import java.util.List;

public class CommercialCollegeListRsp extends BaseRsp {
    /**
     * All four lists share one element type, so the field an item sits in, not its class, tells
     * which group it belongs to.
     */
    private List<CommercialCollegeRsp> advertorial;
    private List<CommercialCollegeRsp> picture;
    private List<CommercialCollegeRsp> records;
    private List<CommercialCollegeRsp> video;

    public List<CommercialCollegeRsp> getAdvertorial() {
        return advertorial;
    }

    public List<CommercialCollegeRsp> getPicture() {
        return picture;
    }

    public List<CommercialCollegeRsp> getRecords() {
        return records;
    }

    public List<CommercialCollegeRsp> getVideo() {
        return video;
    }

    public void setAdvertorial(List<CommercialCollegeRsp> advertorial) {
        this.advertorial = advertorial;
    }

    public void setPicture(List<CommercialCollegeRsp> picture) {
        this.picture = picture;
    }

    public void setRecords(List<CommercialCollegeRsp> records) {
        this.records = records;
    }

    public void setVideo(List<CommercialCollegeRsp> video) {
        this.video = video;
    }
}
