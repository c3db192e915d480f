/*
 * A caller first sets a ShareSDK platform name and a listener, then calls login. login authorizes
 * on that platform and sends the platform's user id, with the Umeng registration id, to the
 * backend's third-party login. The backend's answer goes to the listener.
 */
package com.obdeno.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.obdeno.sys.MyApp;
import com.umeng.message.UmengRegistrar;

import org.jdeferred.DoneCallback;

/** Signs in on a third-party platform, then logs in to the backend with that account. */
public class LoginApi {

    private String platform;
    private OnLoginListener loginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * setPlatform and setOnLoginListener must be called first: the name picks the ShareSDK
     * platform, and the listener is called without a null check when the answer arrives.
     */
    public void login(Context context) {
        Platform plat = ShareSDK.getPlatform(platform);
        plat.authorize();
        MyApp.mService.thirdLogin(UmengRegistrar.getRegistrationId(context), plat.getUserId(), platform)
                .done(new DoneCallback() {
                    @Override
                    public void onDone(Object result) {
                        loginListener.onLogin(result);
                    }
                });
    }
}
