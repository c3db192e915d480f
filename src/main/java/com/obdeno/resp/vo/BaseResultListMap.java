package com.obdeno.resp.vo;

import java.util.List;
import java.util.Map;

/** A list of plain objects, such as the pay channels (code, enabled, useEnv). */
public class BaseResultListMap extends BaseResult {
    private List<Map<String, Object>> data;

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }
}
