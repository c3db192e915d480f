/*
 * Shows a login screen that accepts either a phone number and password or a third-party sign-in
 * through ShareSDK, and hands both kinds of result to loginDone. Password login goes through
 * MyHttpRequestService.loginRequest and sends the Umeng push registration id that onCreate stores
 * in device_token. Third-party login goes through LoginApi. When the error code is "0", loginDone
 * saves the user JSON, secret, user id and password to preferences, sets the static finish flags
 * on ConfirmOrderActivity and ConfirmTicketActivity, and closes the screen. onResume also closes
 * it whenever Utils.getUserInfo returns a non-null user.
 */
package com.obdeno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.LoginUser;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseResultLogin;
import com.obdeno.service.MyHttpRequestService;
import com.obdeno.util.LoginApi;
import com.obdeno.util.OnLoginListener;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public class LoginActivity extends  BaseActivity implements View.OnClickListener {

    private MyHttpRequestService mHttpService;
    private ImageButton QQLoginBtn;
    private ImageButton WXLoginBtn;
    private ImageButton SinaLoginBtn;
     /**
      * Holds the push registration id read in onCreate; getData sends it unchanged with each
      * password login request.
      */
     String device_token="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        mHttpService = new MyHttpRequestService(this);

        ((TextView) findViewById(R.id.tv_title)).setText("登录");

        findViewById(R.id.ibBack).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.regist).setOnClickListener(this);
        findViewById(R.id.forget).setOnClickListener(this);

        initLoginButton();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable();
         device_token = UmengRegistrar.getRegistrationId(this);

        // The "finish" extra picks a flag to set before login. "1" sets
        // ConfirmTicketActivity.finish to "2", any other non-null value sets
        // ConfirmOrderActivity.finish to "1", and with no extra neither flag is touched.
        if ( getIntent().getStringExtra("finish")!=null)
        { if  ( getIntent().getStringExtra("finish").equals("1")) {
            ConfirmTicketActivity.finish = "2";
        }
            else
        {ConfirmOrderActivity.finish="1";}
    }}

    private void initLoginButton()
    {

        QQLoginBtn = (ImageButton) this.findViewById(R.id.login_qq_btn);
        WXLoginBtn = (ImageButton)this.findViewById(R.id.login_wx_btn);
        SinaLoginBtn = (ImageButton)this.findViewById(R.id.login_sina_btn);

        QQLoginBtn.setOnClickListener(this);
        WXLoginBtn.setOnClickListener(this);
        SinaLoginBtn.setOnClickListener(this);

        // The tags are the platform names that thirdLogin passes to ShareSDK.getPlatform, so they
        // must match the names ShareSDK uses.
        QQLoginBtn.setTag("QQ");
        WXLoginBtn.setTag("Wechat");
        SinaLoginBtn.setTag("SinaWeibo");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 检查是否已经登录了
        RespUser.User user = Utils.getUserInfo(this);
        // Runs on every resume, so a user saved while this screen was in the background closes it
        // as soon as it returns.
        if (user != null)
        {
            finish();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                getData();
                break;
            case R.id.ibBack:
                finish();
                break;
            case R.id.regist:
                Router.sharedRouter().open("register");
                break;
            case R.id.forget:
                Router.sharedRouter().open("forgetPwd");
                break;
            case R.id.login_qq_btn:
                thirdLogin(QQLoginBtn.getTag());
                break;
            case R.id.login_wx_btn:
                thirdLogin(WXLoginBtn.getTag());
                break;
            case R.id.login_sina_btn:
                thirdLogin(SinaLoginBtn.getTag());
                break;
            
            default:
                break;
        }
    }

    private void thirdLogin(Object tag) {
        ShareSDK.initSDK(this);

        String platformName = (String)tag;
        Platform plat = ShareSDK.getPlatform(platformName);
        // Only WeChat is checked for an installed client; QQ and Sina Weibo go straight to
        // LoginApi.
        if ("Wechat".equals(platformName) && !plat.isClientValid()) {
            Toast.makeText(LoginActivity.this, "手机还没有安装微信客户端哦", Toast.LENGTH_SHORT).show();
            return;
        }

        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            public void onRegister(LoginUser info) {}
            public void onLogin(Object d) {
                // Third-party results carry no password, so loginDone receives null as the value
                // to store under user_pwd.
                loginDone(d, null);
            }
        });
        api.login(this);
    }

    private void getData() {

        EditText edTel = (EditText) findViewById(R.id.tel);
        String tel = edTel.getText().toString();

        EditText edPwd = (EditText) findViewById(R.id.pwd);
        final String pwd = edPwd.getText().toString();

        // Checks only that neither field is empty, with no format check on the phone number. If
        // either field is empty, a toast is shown and no request is sent.
        if (pwd.length() == 0||tel.length()==0) {
            ToastUtil.showToastWithAlertPic("手机号/密码不能为空");
            return;
        }

        // Only a done callback is attached, and it passes the raw response object on to loginDone,
        // which parses its toString value.
        Deferred promise = mHttpService.loginRequest(tel, pwd,device_token);
        promise.done(new DoneCallback() {
            public void onDone(Object result) {
                loginDone(result, pwd);
            }
        });
    }

    private void loginDone(Object result, String pwd) {
        // The response text must be JSON that fits BaseResultLogin. An error code of "0" means
        // success, and any other code, including null, shows the server's errorMsg in a toast
        // instead.
        BaseResultLogin bl = JSON.parseObject(result.toString(), BaseResultLogin.class);
        if ("0".equals(bl.getErrorCode())) {
            RespUser.User user = new RespUser.User();
            user.id = bl.getData().getUserId();
            user.username = bl.getData().getUserName();
            // phone is filled from getUserName, so it holds the same value as username.
            user.phone = bl.getData().getUserName();
            user.nick = bl.getData().getNick();
            user.password = bl.getData().getPassword();

            PreferencesUtils.putString(this, "user", JSON.toJSONString(user));

            PreferencesUtils.putString(this, "secret", bl.getData().getSecret());
            PreferencesUtils.putString(this, "userid", "" + bl.getData().getUserId());
            PreferencesUtils.putString(this, "user_pwd", pwd);
            ToastUtil.showToastWithOkPic("登录成功");
            // On success both flags are overwritten, whatever onCreate set them to:
            // ConfirmOrderActivity gets "0" and ConfirmTicketActivity gets "1".
            ConfirmOrderActivity.finish="0";
            ConfirmTicketActivity.finish="1";
            finish();
        } else {
            Toast.makeText(this, bl.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
