package com.obdeno.resp;

/** The backend's answer to user/memberinfo: one member card in full. */
public class MemberInfoResp {
    private String errorCode;
    private String errorMsg;
    public Member data;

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

    public static class Member {
        public String cardNo;
        public String memKindName;
        public String fullName;
        public String phone;
        public String balance;
        public int score;
        /** Timestamps such as "2024-03-01 10:00:00"; the screen shows their date part. */
        public String attendDate;
        public String endDate;
    }
}
