package com.obdeno.resp.vo;

import com.obdeno.resp.MemberRecharge;

/** The backend's answer to members/recharges: the recharge it created. */
public class BaseMemberRecharge extends BaseResult {
    private MemberRecharge data;

    public MemberRecharge getData() {
        return data;
    }

    public void setData(MemberRecharge data) {
        this.data = data;
    }
}
