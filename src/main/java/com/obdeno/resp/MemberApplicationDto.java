/*
 * Holds one member-card application in private fields with a getter and setter each, so the same
 * object serves both the application form and the records list. The club and the card kind each
 * appear as an id and a name, while the status and creation time are kept only as text.
 */
package com.obdeno.resp;

/** An application for a member card, as the form fills it and the records list it. */
public class MemberApplicationDto {
    /**
     * The three ids are primitive longs, so each reads 0, not null, until set.
     */
    private long userId;
    private long clubId;
    private String clubName;
    private long memKindId;
    private String memKindName;
    private String userName;
    private String phone;
    private String sex;
    private String applicationRemark;
    /**
     * The status comes only as a description; no numeric status code is kept.
     */
    private String statusDesc;
    /**
     * Kept as text, not parsed into a date.
     */
    private String createTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getClubId() {
        return clubId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public long getMemKindId() {
        return memKindId;
    }

    public void setMemKindId(long memKindId) {
        this.memKindId = memKindId;
    }

    public String getMemKindName() {
        return memKindName;
    }

    public void setMemKindName(String memKindName) {
        this.memKindName = memKindName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getApplicationRemark() {
        return applicationRemark;
    }

    public void setApplicationRemark(String applicationRemark) {
        this.applicationRemark = applicationRemark;
    }

    /** The records show the remark the form took as applicationRemark. */
    public String getRemark() {
        // There is no setRemark, so remark can only be read, and changing applicationRemark
        // changes what this returns.
        return applicationRemark;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
