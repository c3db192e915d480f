/*
 * Shows the details of one venue member card and the actions on it. onCreate reads memberId and
 * cardNo from the launching intent, then init wires the click handlers and requests the member
 * info by memberId, binding the result into the layout. Clicks open the consumption record route
 * for cardNo, start MenberCardPasswordActivity to change the login or payment password, or confirm
 * and request unbinding the card, which closes this screen on success.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityMemberCardInfoBinding;
import com.obdeno.resp.MemberInfoResp;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

/**
 * 会员卡信息Activity
 */
public class MemberCardInfoActivity extends BaseActivity implements View.OnClickListener{

    private ActivityMemberCardInfoBinding mBinding;

    private String memberId, cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_card_info);
        mBinding.infoTitlebar.setPresenter(new Presenter());

        // Both ids are read by key and cast to String, then kept in fields because the click
        // handlers and requests use them later.
        memberId = (String) getIntent().getExtras().get("memberId");
        cardNo = (String) getIntent().getExtras().get("cardNo");
        init();
    }

    private void init() {
        mBinding.infoTitlebar.tvTitle.setText("场馆VIP卡详情");
        findViewById(R.id.payment_log).setOnClickListener(this);//消费记录
        findViewById(R.id.chenge_login_pwd).setOnClickListener(this);
        findViewById(R.id.chenge_pay_pwd).setOnClickListener(this);

        getDataForMember();
    }

    private void getDataForMember() {
        Deferred deferred = MyApp.mService.getMemberInfo(memberId);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getInfoDone(result);
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
            }
        });
    }

    /**
     * Code "0" with data binds it through setMember; "0" with null data leaves the views as they
     * were; any other code shows the server's error message.
     */
    private void getInfoDone(Object result) {
        MemberInfoResp memberInfoResp = JSON.parseObject(result.toString(), MemberInfoResp.class);
        if ("0".equals(memberInfoResp.getErrorCode())) {
            if (memberInfoResp.data != null) {
                mBinding.setMember(memberInfoResp.data);
            }
        } else {
            ToastUtil.showToastWithAlertPic(memberInfoResp.getErrorMsg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_log://消费记录
                // The route is built from cardNo, so a card number of 123 opens
                // "consumeRecord/123".
                Router.sharedRouter().open("consumeRecord/"+cardNo);
                break;
            case R.id.chenge_login_pwd://修改登录密码
            case R.id.chenge_pay_pwd://修改支付密码
                Intent intent = new Intent(this, MenberCardPasswordActivity.class);
                // Both password entries share one case; the clicked view id picks type "1" for the
                // login password or "2" for the payment password, and the card number goes under
                // the lowercase key "cardno".
                intent.putExtra("type", v.getId() == R.id.chenge_login_pwd ? "1" : "2");
                intent.putExtra("cardno", cardNo);
                intent.putExtra("memberId", memberId);
                startActivity(intent);
                break;
            case R.id.binder_member://解绑会员卡
                // Confirmation dialog: confirm sends the unbind request and then dismisses, cancel
                // only dismisses.
                final Dialog dialog = new Dialog(this, R.style.dialog);
                dialog.setContentView(R.layout.dialog);
                dialog.setCancelable(true);
                ((Button) dialog.findViewById(R.id.confirm)).setText("解绑会员卡");
                dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unBinderMember();
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ((TextView)dialog.findViewById(R.id.msg)).setText("是否解绑会员卡？");
                dialog.show();
                break;
            default:
                break;
        }
    }

    //解绑会员卡
    public void unBinderMember() {
        // The unbind request is keyed by memberId; a failed request shows a generic retry toast.
        Deferred deferred = MyApp.mService.unBindCard(memberId);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                unBindDone(result);
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
            }
        });
    }

    /**
     * Only the error code of the response is used; on "0" a success toast shows and the screen
     * finishes, and any other code gives no feedback.
     */
    private void unBindDone(Object result) {
        MemberInfoResp memberInfoResp = JSON.parseObject(result.toString(), MemberInfoResp.class);
        if ("0".equals(memberInfoResp.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("解绑会员卡成功");

            finish();
        }
    }
}
