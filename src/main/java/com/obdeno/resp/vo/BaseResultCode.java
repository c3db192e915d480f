package com.obdeno.resp.vo;

/** An answer whose data is one text, such as the verification code. */
public class BaseResultCode extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
