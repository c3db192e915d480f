package com.obdeno.resp;

import java.util.List;

/** The backend's answer to user/memberdetail: the user's member cards. */
public class MyInfoResp {
    private String errorCode;
    private String errorMsg;
    public List<Member> data;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /** One member card of the user. */
    public static class Member {
        public long memberId;
        public long clubId;
        public String clubName;
        public String cardNo;
        public String memKindName;
        public String endDate;
        public String balance;
        public int score;
    }
}
