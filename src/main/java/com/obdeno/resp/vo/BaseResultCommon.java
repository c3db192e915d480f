package com.obdeno.resp.vo;

import java.util.Map;

/** An answer whose data is one plain object. */
public class BaseResultCommon extends BaseResult {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
