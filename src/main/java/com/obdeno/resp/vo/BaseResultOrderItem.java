package com.obdeno.resp.vo;

import com.obdeno.resp.RespOrder;

/** One order (order/getorder, order/payorder). */
public class BaseResultOrderItem extends BaseResult {
    public RespOrder.OrderForm data;
}
