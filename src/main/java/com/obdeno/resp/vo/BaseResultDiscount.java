package com.obdeno.resp.vo;

/** The backend's answer to memberRechargeDiscounts: one page of the club's recharge bonuses. */
public class BaseResultDiscount extends BaseResult {
    private RechargeDiscount data;

    public RechargeDiscount getData() {
        return data;
    }

    public void setData(RechargeDiscount data) {
        this.data = data;
    }
}
