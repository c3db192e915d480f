package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

/** The backend's answer to user/memberinfo: one member card in full. */
public class MemberInfoResp extends BaseResult {
    public Member data;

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
