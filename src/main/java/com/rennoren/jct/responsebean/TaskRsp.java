/*
 * Describes a task and a user's progress on it: ids and type, name, icon and description, reward
 * amount and text, counts, review and completion codes, and user details tied to the task such as
 * phone, real name and account names. It also nests a list of TaskBean records and a list of
 * TaskConfigRsp reward tiers, so one object carries a task's details along with two child lists.
 * It extends BaseRsp, and the status, review and type codes are ints that read 0 when unset.
 */
package com.rennoren.jct.responsebean;

import com.rennoren.jct.bean.TaskBean;

import java.util.List;

/**
 * @ClassName: TaskRsp
 * @Description: 任务列表
 */

public class TaskRsp extends BaseRsp {
    /**
     * 审核状态（0审核中 1未通过 2通过）
     */
    private int auditStatus;
    private String description;
    /**
     * 抖音名称
     */
    private String dyNo;
    /**
     * 0：作答 1：去观看 2：去订购
     */
    private String finishFlag;
    private String icon;
    /**
     * id and taskId are two separate int fields; both read 0 when unset, so a 0 cannot tell a
     * missing id from a real id of 0.
     */
    private int id;
    /**
     * 身份证号码
     */
    private String idCardNo;
    /**
     * 用户手机号
     */
    private String phone;
    /**
     * qq昵称
     */
    private String qq;
    /**
     * qq密码
     */
    private String qqPassword;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * Nested TaskBean list, separate from the list in TaskListRsp, which holds TaskRsp elements; a
     * task list can therefore hold tasks that each carry their own records.
     */
    private List<TaskBean> records;
    private  String remark;
    private String rewardAmt;
    /**
     * Separate from auditStatus; both are ints that default to 0, which for auditStatus is the
     * under-review code.
     */
    private int status;
    /**
     * taskCnt and userTaskCnt are Strings, while VideoUserTaskRsp keeps its userTaskCnt as an int,
     * so progress such as "3" of "10" must be parsed before comparison.
     */
    private String taskCnt;
    /**
     * Reward tiers, one TaskConfigRsp per level, each with its own count and reward range.
     */
    private List<TaskConfigRsp> taskConfig;
    /**
     * 任务id
     */
    private int taskId;
    /**
     * 任务名称
     */
    private String taskName;
    /**
     * 任务奖励描述
     */
    private String taskRewardStr;
    /**
     * 任务类型（0视频 1浏览商品）
     */
    private int taskType;
    /**
     * An int here, while ShopInfoRsp keeps userId as a String.
     */
    private int userId;
    private String userTaskCnt;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getDyNo() {
        return dyNo;
    }

    /**
     * The codes in the field note are text, so check them with equals against "0", "1" or "2", not
     * as ints; an unset flag is null.
     */
    public String getFinishFlag() {
        return finishFlag;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getQqPassword() {
        return qqPassword;
    }

    public String getRealName() {
        return realName;
    }

    public List<TaskBean> getRecords() {
        return records;
    }

    public String getRemark() {
        return remark;
    }

    public String getRewardAmt() {
        return rewardAmt;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskCnt() {
        return taskCnt;
    }

    public List<TaskConfigRsp> getTaskConfig() {
        return taskConfig;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskRewardStr() {
        return taskRewardStr;
    }

    /**
     * An int that reads 0 when unset, which is the same value as the video type code in the field
     * note.
     */
    public int getTaskType() {
        return taskType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserTaskCnt() {
        return userTaskCnt;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDyNo(String dyNo) {
        this.dyNo = dyNo;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQqPassword(String qqPassword) {
        this.qqPassword = qqPassword;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecords(List<TaskBean> records) {
        this.records = records;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRewardAmt(String rewardAmt) {
        this.rewardAmt = rewardAmt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskCnt(String taskCnt) {
        this.taskCnt = taskCnt;
    }

    public void setTaskConfig(List<TaskConfigRsp> taskConfig) {
        this.taskConfig = taskConfig;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskRewardStr(String taskRewardStr) {
        this.taskRewardStr = taskRewardStr;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTaskCnt(String userTaskCnt) {
        this.userTaskCnt = userTaskCnt;
    }
}
