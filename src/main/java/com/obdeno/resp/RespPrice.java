package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;

import java.util.Map;

/** A day's prices (club/timeprice), keyed by start hour without a leading zero ("9", "14"). */
public class RespPrice extends BaseResult {
    public Map<String, String> data;
}
