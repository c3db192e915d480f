package com.obdeno.resp.vo;

import java.util.List;

/**
 * The backend's answer with a list of clubs (club/listbykey, club/listbycity, user/getmyclub).
 * The clubs are read as type.Gym, which is a resp.vo.Gym, so either list type takes them.
 */
public class BaseResultGym extends BaseResult {
    private List<com.obdeno.type.Gym> data;

    @SuppressWarnings("unchecked")
    public <T extends Gym> List<T> getData() {
        return (List<T>) data;
    }

    public void setData(List<com.obdeno.type.Gym> data) {
        this.data = data;
    }
}
