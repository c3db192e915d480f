package com.obdeno.resp.vo;

import java.math.BigDecimal;
import java.util.List;

/** A page of recharge bonus groups; each gives a bonus per minimum amount. */
public class RechargeDiscount {
    public List<DiscountContent> content;

    public static class DiscountContent {
        public DiscountType type;
        public List<DiscountDetail> details;

        /** value 1: the bonus is a percentage of the amount; else a sum of money. */
        public static class DiscountType {
            public int value;
        }

        public static class DiscountDetail {
            public BigDecimal minAmount;
            public BigDecimal discount;
            public String otherDiscount;
        }
    }
}
