/*
 * Lets a user apply for membership by phone number. getCode checks the number, asks the server for
 * an SMS verification code and shows a prompt, while registerUser checks the form and posts phone,
 * password, code and email to the register endpoint. Both share the countdown value mSeconds held
 * on the MyApp application object: getCode reads it to decide whether to send, and the response
 * handlers start the timer or reset it to 0. On successful registration the user record and typed
 * password are saved to preferences and the screen closes. The activity adds itself to MyApp on
 * create and removes itself on destroy.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseResultCode;
import com.obdeno.resp.vo.BaseResultLogin;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.ToastUtil;
import com.obdeno.widget.PromptDialog;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ApplyMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the data field of a successful verification-code response.
     */
    String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_member);

        TextView title = (TextView) findViewById(R.id.
                tv_title);
        title.setText("动吧会员申请");
        findViewById(R.id.ibBack).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.getcode).setOnClickListener(this);
        ((MyApp) getApplicationContext()).addActivity(this);

    }

    @Override
    public void onClick(View v) {
        // The button with id login submits the registration form; getcode requests the SMS code.
        switch (v.getId()) {
            case R.id.getcode:
                getCode();
                break;
            case R.id.login:
                registerUser();
                break;
            case R.id.ibBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApp) getApplicationContext()).removeActivity(this);
    }

    /**
     * 获取手机验证码
     */
    void getCode() {
        String tel = ((EditText) findViewById(R.id.tel)).getText().toString();

        // The phone pattern is checked first. Then a countdown is taken to be running when
        // mSeconds is anything other than 120 or 0, and only the prompt is shown again, so no new
        // request goes out until the value is back at one of those two.
        if (!isMobileNO(tel)) {
            ToastUtil.showToastWithAlertPic("您输入手机号码不正确，请重新输入");
        } else if (((MyApp) getApplicationContext()).mSeconds != 120 && ((MyApp) getApplicationContext()).mSeconds != 0) {
            // 倒计时进行中，只提示不重新发送
            showQueryDialog();
        } else {
            MgqJsonHandler handler = new MgqJsonHandler(this, true, false) {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    BaseResultCode codeResult = JSON.parseObject(response.toString(), BaseResultCode.class);
                    // Error code "0" starts the shared timer and shows the prompt, which reads
                    // mSeconds at that moment. Any other code resets mSeconds to 0 so the next tap
                    // passes the check and requests again.
                    if ("0".equals(codeResult.getErrorCode())) {

                        ((MyApp) getApplicationContext()).startTimer();
                        mCode = codeResult.getData();
                        showQueryDialog();
                    } else {
                        ((MyApp) getApplicationContext()).mSeconds = 0;
                        ToastUtil.showToastWithAlertPic(codeResult.getErrorMsg());
                    }

                }

                // A network failure also resets mSeconds to 0, re-enabling the request.
                public void onFailure(Throwable e) {
                    ((MyApp) getApplicationContext()).mSeconds = 0;
                }
            };
            RequestParams params = new RequestParams();
            params.put("phone", tel);
            // Sent as a GET with the phone number as its only parameter.
            MgqJsonClient.get("https://www.sports.example/api/user/verification", params, handler);
        }
    }

    /**
     * 注册账户
     */
    private void registerUser() {

        String tel = ((EditText) findViewById(R.id.tel)).getText()
                .toString();
        String code = ((EditText) findViewById(R.id.code)).getText().toString();
        final String pwd = ((EditText) findViewById(R.id.pwd)).getText().toString();
        final String pwd0 = ((EditText) findViewById(R.id.pwd0)).getText().toString();
        String email = ((EditText) findViewById(R.id.emil)).getText().toString();
        // Phone, both passwords and code must be non-empty; email may be left blank and is sent as
        // entered.
        if (tel.length() != 0 && pwd.length() != 0 && pwd0.length() != 0 && code.length() != 0) {

            // The two passwords must be exactly equal (case-sensitive String.equals).
            if ((pwd.length() != 0 && pwd0.length() != 0 && pwd.equals(pwd0))) {

                MgqJsonHandler handler = new MgqJsonHandler(this, true, false) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        BaseResultLogin respUser = JSON
                                .parseObject(response.toString(),
                                        BaseResultLogin.class);
                        // On "0" the countdown is cleared and a User is built from the response
                        // data; phone is filled from the returned user name field.
                        if ("0".equals(respUser.getErrorCode())) {


                            ((MyApp) getApplicationContext()).mSeconds = 0;
                            RespUser.User user = new RespUser.User();
                            user.id = respUser.getData().getUserId();
                            user.username = respUser.getData().getUserName();
                            user.phone = respUser.getData().getUserName();
                            user.password = respUser.getData().getPassword();

                            // 保存用户信息
                            PreferencesUtils.putString(ApplyMemberActivity.this, "user", JSON.toJSONString(user));
                            // The password stored here is the one typed in the form, kept under
                            // its own key beside the serialized user.
                            PreferencesUtils.putString(ApplyMemberActivity.this, "user_pwd", pwd);
                            ToastUtil.showToastWithAlertPic(
                                    "动吧会员申请成功");
                            finish();
                        } else {
                            ToastUtil.showToastWithAlertPic(respUser
                                    .getErrorMsg());
                        }

                    }

                    // A request failure produces no action, leaving the form as entered.
                    public void onFailure(Throwable e) {
                    }
                };
                RequestParams params = new RequestParams();
                params.put("phone", tel);
                params.put("password", pwd);
                // The verification code is sent under the parameter name yzm.
                params.put("yzm", code);
                params.put("email", email);

                MgqJsonClient.post(
                        "https://www.sports.example/api/user/register", params,
                        handler);

            } else {
                ToastUtil.showToastWithAlertPic("两次输入密码不一致");
            }
        } else {
            ToastUtil.showToastWithAlertPic("电话号码&密码&验证码不能为空");
        }
    }


    /**
     * 显示获取验证码成功提示
     */
    public void showQueryDialog() {
        // The message embeds the entered phone number and the current mSeconds as the seconds to
        // wait.
        String tel = ((EditText) findViewById(R.id.tel)).getText().toString();
        new PromptDialog.Builder(this).setTitle("提示")
                .setViewStyle(2).setMessage("验证码已经发到您" + tel + "的手机号，如您在" + ((MyApp) getApplicationContext()).mSeconds + "秒后还未收到信息，请点击“获取验证码”获取新的验证码。")
                .setButton1("我知道了", new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public boolean isMobileNO(String mobiles) {
        // Optional prefix 0, 86 or 17951, then one of the listed three-digit starts and exactly 8
        // more digits, so 11 digits in all. For example, 13000000000 and 8613000000000 match,
        // while 12000000000 fails because 12 is not an allowed start.
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();

    }
}
