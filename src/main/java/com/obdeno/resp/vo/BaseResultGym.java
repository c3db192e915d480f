package com.obdeno.resp.vo;

import java.util.List;

/**
 * The backend's answer with a list of clubs (club/listbykey, club/listbycity, user/getmyclub).
 * The clubs are read as type.Gym, which is a resp.vo.Gym, so either list type takes them.
 */
public class BaseResultGym {
    private String errorCode;
    private String errorMsg;
    private List<com.obdeno.type.Gym> data;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @SuppressWarnings("unchecked")
    public <T extends Gym> List<T> getData() {
        return (List<T>) data;
    }

    public void setData(List<com.obdeno.type.Gym> data) {
        this.data = data;
    }
}
