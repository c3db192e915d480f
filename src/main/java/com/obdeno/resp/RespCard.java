package com.obdeno.resp;

/** The club's own service's answer to api/member/getMember: code 0 and the member. */
public class RespCard {
    public int code;
    public Member member;

    public static class Member {
        public String namec;
        public String m_id;
        public String cardbalance;
        public String name;
        public String name_c;
        public String mobilphone;
        /** Milliseconds since the epoch. */
        public String joindate;
        public String closedate;
    }
}
