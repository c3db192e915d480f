package com.obdeno.resp.vo;

import java.util.List;

/** The backend's answer to user/mymsg: one page of the user's messages. */
public class BaseResultMsg extends BaseResult {
    private List<Msg> data;

    public static class Msg {
        public String title;
        public String content;
        public String time;
    }

    public List<Msg> getData() {
        return data;
    }

    public void setData(List<Msg> data) {
        this.data = data;
    }
}
