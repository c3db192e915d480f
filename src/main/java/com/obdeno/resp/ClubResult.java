package com.obdeno.resp;

import com.obdeno.resp.vo.BaseResult;
import com.obdeno.resp.vo.Gym;

import java.util.List;

/** The backend's answer to club/search: one page of clubs. */
public class ClubResult extends BaseResult {
    public List<Gym> data;
}
