/*
 * Holds one reward tier of a task: a level, a task count, and minimum and maximum rewards, all as
 * Strings. TaskRsp keeps a list of these in taskConfig.
 */
package com.rennoren.jct.responsebean;

public class TaskConfigRsp {
    /**
     * Both reward bounds are text, so a range check must parse them first: as text "10" sorts
     * before "2".
     */
    private String maxReward;
    private String minReward;
    private String taskCnt;
    private String taskLevel;

    public String getMaxReward() {
        return maxReward;
    }

    public String getMinReward() {
        return minReward;
    }

    public String getTaskCnt() {
        return taskCnt;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public void setMaxReward(String maxReward) {
        this.maxReward = maxReward;
    }

    public void setMinReward(String minReward) {
        this.minReward = minReward;
    }

    public void setTaskCnt(String taskCnt) {
        this.taskCnt = taskCnt;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }
}
