/*
 * Holds one feedback entry: a numeric type, a description, a phone and a list of URLs, all set by
 * the single four-argument constructor.
 */
package com.rennoren.jct.requestbean;

import java.util.List;

public class UserFeedbackReq {
    /**
     * Always given through the constructor, since there is no no-argument constructor; it can
     * change later only through setFeedbackType.
     */
    private int feedbackType;
    private String feedbackDescribe;
    private String phone;
    /**
     * The list is stored and returned by reference. Changes the caller makes to it after
     * construction, or to the list that getUrls returns, show up in this object.
     */
    private List<String> urls;

    public UserFeedbackReq(int feedbackType, String feedbackDescribe, String phone, List<String> urls) {
        this.feedbackType = feedbackType;
        this.feedbackDescribe = feedbackDescribe;
        this.phone = phone;
        this.urls = urls;
    }

    public String getFeedbackDescribe() {
        return feedbackDescribe;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setFeedbackDescribe(String feedbackDescribe) {
        this.feedbackDescribe = feedbackDescribe;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
