package com.obdeno.resp;

/** One picture of a club. */
public class GymImg {
    public String url;
}
