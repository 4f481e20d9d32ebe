/*
 * Holds a user's video-task figures: a reward amount and a sign flag as Strings, plus today's task
 * count and the user task count as ints that read 0 when unset. It does not extend BaseRsp.
 */
package com.rennoren.jct.responsebean;

public class VideoUserTaskRsp {
    private String rewardAmt;
    private String signFlag;
    /**
     * As ints, these counts compare directly, for example 3 < 5, unlike the String counts in
     * TaskRsp.
     */
    private int todayTaskCnt;
    private int userTaskCnt;

    public String getRewardAmt() {
        return rewardAmt;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public int getTodayTaskCnt() {
        return todayTaskCnt;
    }

    public int getUserTaskCnt() {
        return userTaskCnt;
    }

    public void setRewardAmt(String rewardAmt) {
        this.rewardAmt = rewardAmt;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public void setTodayTaskCnt(int todayTaskCnt) {
        this.todayTaskCnt = todayTaskCnt;
    }

    public void setUserTaskCnt(int userTaskCnt) {
        this.userTaskCnt = userTaskCnt;
    }
}
