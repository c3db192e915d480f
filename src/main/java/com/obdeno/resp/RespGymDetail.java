/*
 * Venue detail response: the venue plus its picture and movement-type lists, both starting as
 * empty lists.
 */
package com.obdeno.resp;

import com.obdeno.type.DetailGymType;
import com.obdeno.type.Gym;
import com.obdeno.type.GymImg;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆详情服务器返回接口
 */
public class RespGymDetail extends Resp {
    public Gym club;
    public List<GymImg> picList = new ArrayList<>();
    public List<DetailGymType> movetypeList = new ArrayList<>();
}
