package com.obdeno.resp;

import java.math.BigDecimal;

/** A recharge of a member card: sent with the amount and the card, answered in full. */
public class MemberRecharge {
    public long id;
    public String orderCode;
    public BigDecimal amount;
    public Club club;
    public Member member;

    public static class Club {
        public long id;
    }

    public static class Member {
        public long id;
    }
}
