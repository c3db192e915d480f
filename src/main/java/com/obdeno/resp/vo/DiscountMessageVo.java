package com.obdeno.resp.vo;

/** One of a club's discount tags. */
public class DiscountMessageVo {
    public String title;
    public String message;
}
