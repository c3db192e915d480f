/*
 * Wraps the user/dong8user answer's data as a UserDetail, which is null until setData is called.
 */
package com.obdeno.resp.vo;

import com.obdeno.resp.UserDetail;

/** The backend's answer to user/dong8user. */
public class BaseResultUserDetail extends BaseResult {
    private UserDetail data;

    public UserDetail getData() {
        return data;
    }

    public void setData(UserDetail data) {
        this.data = data;
    }
}
