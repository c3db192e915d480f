/*
 * Changes the user's login password. The login button runs getData, which checks three input
 * fields and sends the modify request, and modifyDone stores the new password in preferences and
 * closes the screen on success or shows the server message otherwise.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityModifyPasswordBinding;
import com.obdeno.resp.vo.BaseResult;
import com.obdeno.sys.MyApp;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Presenter;
import com.obdeno.util.ToastUtil;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener{

    private ActivityModifyPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
        mBinding.modifyTitle.setPresenter(new Presenter());
        mBinding.modifyTitle.tvTitle.setText("修改密码");
        mBinding.login.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login:
                getData();
                break;
        }
    }

    /**
     * All three fields must be non-empty and pwd0 must equal pwd1; for example "abc" and "abd"
     * fail the match check and no request is sent. pwd1 and pwd go to modifyLoginPwd in that
     * order, and only a success callback is attached.
     */
    private void getData() {
        final String pwd = mBinding.pwd.getText().toString();
        String pwd0 = mBinding.pwd0.getText().toString();
        final String pwd1 = mBinding.pwd1.getText().toString();
        if (pwd0.length()==0 || pwd.length()==0 || pwd1.length()==0) {
            ToastUtil.showToastWithAlertPic("所有密码不能为空");
        }else if (!pwd0.equals(pwd1)) {
            ToastUtil.showToastWithAlertPic("两次密码输入不一致，请重新输入");
        }else {
            Deferred deferred = MyApp.mService.modifyLoginPwd(pwd1,pwd);
            deferred.done(new DoneCallback() {
                @Override
                public void onDone(Object result) {
                    modifyDone(result,pwd1);
                }
            });
        }
    }

    /**
     * On code "0" the value from pwd1 is saved under "user_pwd" and the screen finishes; otherwise
     * the server's error message is shown and the screen stays open.
     */
    private void modifyDone(Object result, String newPwd) {
        BaseResult br = JSON.parseObject(result.toString(),BaseResult.class);
        if ("0".equals(br.getErrorCode())) {
            PreferencesUtils.putString(ModifyPwdActivity.this, "user_pwd", newPwd);
            ToastUtil.showToastWithOkPic("密码修改成功");
            finish();
        }else {
            ToastUtil.showToastWithAlertPic(br.getErrorMsg());
        }
    }
}
