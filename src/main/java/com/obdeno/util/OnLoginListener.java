/*
 * Callback for a login with untyped user info, and for a registration with a LoginUser.
 */
package com.obdeno.util;

import com.obdeno.resp.LoginUser;

public interface OnLoginListener {
    void onLogin(Object userInfoMap);
    void onRegister(LoginUser user);
}
