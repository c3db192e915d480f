package com.obdeno.resp;

import com.obdeno.type.Gym;

import java.util.List;

/** The answer to club/slist: the clubs of one sport type. */
public class RespGym {
    public String code;
    public String mesg;
    public List<Gym> data;
}
