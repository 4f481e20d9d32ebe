/*
 * Holds the data for one task submission: an Integer id, a String taskId, and personal and account
 * details. No constructor is declared, so every field starts null and is filled through setters.
 */
package com.rennoren.jct.requestbean;

public class TaskReq {
    private String dyNo;
    /**
     * id is a boxed Integer and taskId is a separate String. The class does not relate the two, so
     * each must be set on its own.
     */
    private Integer id;
    private String idCardNo;
    private String phone;
    private String qq;
    /**
     * Stored as plain text next to qq; this class applies no masking to it.
     */
    private String qqPassword;
    private String realName;
    private String taskId;

    public String getDyNo() {
        return dyNo;
    }

    public Integer getId() {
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

    public String getTaskId() {
        return taskId;
    }

    public void setDyNo(String dyNo) {
        this.dyNo = dyNo;
    }

    public void setId(Integer id) {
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

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
