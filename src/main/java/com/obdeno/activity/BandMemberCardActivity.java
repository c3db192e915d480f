/*
 * Binds a membership card to the current user. bindCard reads the card number and password, takes
 * the user id from Utils.getUserInfo and posts all three. On error code "0" it shows a success
 * toast and closes; otherwise it shows the server's message. The back button finishes the screen.
 */
package com.obdeno.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.vo.BaseResult;
import com.obdeno.util.MgqDataHandler;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.loopj.android.http.RequestParams;

/****
 * 绑定会员卡
 *
 */
@SuppressLint("HandlerLeak")
public class BandMemberCardActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_member_card);

        TextView title = (TextView) findViewById(R.id.
                tv_title);
        title.setText("绑定会员卡");
        // Hides the right-hand title item without removing its space from the layout.
        findViewById(R.id.titleRight).setVisibility(View.INVISIBLE);
        findViewById(R.id.ibBack).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        findViewById(R.id.band).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.band:
                bindCard();
                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    private void bindCard() {
        // The card number is read from the field with id tel.
        String card = ((EditText) findViewById(R.id.tel)).getText()
                .toString();
        String pwd = ((EditText) findViewById(R.id.pwd)).getText()
                .toString();

        // Both card number and password must be non-empty, or only a prompt is shown.
        if (card.length() != 0 && pwd.length() != 0) {
            MgqDataHandler handler = new MgqDataHandler(this, true,
                    false) {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // The raw string response is trimmed before it is parsed as a BaseResult.
                    BaseResult result = JSON.parseObject(response.trim(),
                            BaseResult.class);
                    Log.i("TAG", result.getErrorCode() + "===============ErrorCode");
                    if ("0".equals(result.getErrorCode())) {


                        ToastUtil
                                .showToastWithOkPic("绑定成功");
                        finish();
                    } else {
                        // Server error messages are shown with the same OK-picture toast as
                        // success.
                        ToastUtil.showToastWithOkPic(result.getErrorMsg());
                    }

                }

                @Override
                public void onFailure(Throwable e) {


                }
            };
            Log.i("TAG", "=================Constants.BINDE_MEMBER");
            Log.i("TAG", String.valueOf(Utils.getUserInfo(this).id) + "=================userid");
            Log.i("TAG", card + "=================card");


            RequestParams params = new RequestParams();
            // The user id is sent as a string under userId, alongside pwd and card.
            params.put("userId", String.valueOf(Utils.getUserInfo(this).id));
            params.put("pwd", pwd);
            params.put("card", card);
            MgqRestClient.post("https://www.sports.example/api/user/bindermember", params,
                    handler);
        } else {
            ToastUtil.showToastWithAlertPic("请输入会员卡号/密码");
        }
    }

}
