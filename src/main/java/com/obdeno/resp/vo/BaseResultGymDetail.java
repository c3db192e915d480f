package com.obdeno.resp.vo;

import com.obdeno.resp.GymImg;

import java.util.List;

/** The backend's answer to club/clubdetail: the club and its pictures. */
public class BaseResultGymDetail extends BaseResult {
    private GymDetail data;

    public static class GymDetail {
        public Gym club;
        public List<GymImg> picList;
    }

    public GymDetail getData() {
        return data;
    }

    public void setData(GymDetail data) {
        this.data = data;
    }
}
