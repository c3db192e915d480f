package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

import java.util.List;

/** The backend's answer to user/memberdetail: the user's member cards. */
public class MyInfoResp extends BaseResult {
    public List<Member> data;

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
