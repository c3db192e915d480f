package com.obdeno.resp.vo;

import com.obdeno.resp.LoginUser;

/** The answer to user/login, user/register and user/modifypwdbysms. */
public class BaseResultLogin extends BaseResult {
    private LoginUser data;

    public LoginUser getData() {
        return data;
    }

    public void setData(LoginUser data) {
        this.data = data;
    }
}
