package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

import java.util.List;

/** The order that order/initorder created, as a one-item list. */
public class RespOrderResult extends BaseResult {
    public List<RespOrder.OrderForm> data;
}
