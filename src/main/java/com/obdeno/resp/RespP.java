package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

import java.math.BigDecimal;

/** What an order costs on a member card (order/orderprice); discount in percent. */
public class RespP extends BaseResult {
    public Price data;

    public static class Price {
        public BigDecimal price;
        public BigDecimal discount;
    }
}
