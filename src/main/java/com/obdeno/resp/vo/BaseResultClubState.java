package com.obdeno.resp.vo;

import java.util.List;

/** club/spacestate's answer: the day's held cells as "sid-item_code". */
public class BaseResultClubState extends BaseResult {
    public List<String> data;
}
