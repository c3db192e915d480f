package com.obdeno.resp.vo;

import com.obdeno.resp.MemberApplicationDto;

import java.util.List;

/** The backend's answer to memberApplications: the user's card applications. */
public class BaseApplyMember extends BaseResult {
    private List<MemberApplicationDto> data;

    public List<MemberApplicationDto> getData() {
        return data;
    }

    public void setData(List<MemberApplicationDto> data) {
        this.data = data;
    }
}
