package com.obdeno.resp;

import com.obdeno.resp.vo.Gym;

import java.util.List;

/** The backend's answer to club/search: one page of clubs. */
public class ClubResult {
    private String errorCode;
    private String errorMsg;
    public List<Gym> data;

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
}
