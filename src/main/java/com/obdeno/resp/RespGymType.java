package com.obdeno.resp;

import com.obdeno.type.GymType;

import java.util.List;

/** The answer to club/mtcount: the sport types with their club counts. */
public class RespGymType {
    public String code;
    public String mesg;
    public List<GymType> data;
}
