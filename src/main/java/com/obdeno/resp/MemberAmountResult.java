package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

import java.math.BigDecimal;

/** The member price of an order (order/discount); memberAmount -1 means none. */
public class MemberAmountResult extends BaseResult {
    public Amount data;

    public static class Amount {
        public BigDecimal memberAmount;
    }
}
