package com.obdeno.resp.vo;

/** The answer to user/dong8user as the member info screen reads it. */
public class BaseResultMemInfo extends BaseResult {
    private MemInfo data;

    public MemInfo getData() {
        return data;
    }

    public void setData(MemInfo data) {
        this.data = data;
    }

    public static class MemInfo {
        public String userName;
        public String email;
        public String nick;
    }
}
