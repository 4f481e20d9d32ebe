/*
 * Holds one task record as seven String fields with plain accessors; no constructor is declared,
 * so all fields start null.
 */
package com.rennoren.jct.bean;

public class TaskBean {

    private String userId;
    private String id;
    /**
     * taskCnt, taskReward and surplusCnt are text, so arithmetic such as taskCnt minus surplusCnt
     * needs the caller to parse them; the bean never derives surplusCnt from the others.
     */
    private String taskCnt;
    private String taskReward;
    private String surplusCnt;
    /**
     * taskDate and createTime are separate, unparsed Strings.
     */
    private String taskDate;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getSurplusCnt() {
        return surplusCnt;
    }

    public String getTaskCnt() {
        return taskCnt;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public String getTaskReward() {
        return taskReward;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSurplusCnt(String surplusCnt) {
        this.surplusCnt = surplusCnt;
    }

    public void setTaskCnt(String taskCnt) {
        this.taskCnt = taskCnt;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public void setTaskReward(String taskReward) {
        this.taskReward = taskReward;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
