/*
 * Registers a new member, or binds a phone to a third-party login when the intent carries a
 * non-null "thirdJson" extra. hidePwd picks the mode in onCreate and hides the password fields for
 * binding. getCode validates the phone, requests an SMS code and, on success, runs a 60-second
 * countdown on the send button. registerUser validates the form and calls the service.
 * registerDone stores the returned user and credentials in preferences and finishes.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityApplyMemberBinding;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseResultCode;
import com.obdeno.resp.vo.BaseResultLogin;
import com.obdeno.sys.MyApp;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Presenter;
import com.obdeno.util.ToastUtil;
import com.obdeno.widget.PromptDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class UserRegisterActivity extends BaseActivity{
	private Button sendButton;

	private String mCode = null;
	private boolean bindingTel = false;
	/**
	 * result keeps the countdown loop running. time holds the seconds left and goes back to 60
	 * when the loop ends.
	 */
	private boolean result = true;
	private int time = 60;
	private ActivityApplyMemberBinding mBinding;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_member);
		mBinding.setPresenter(new MyPresenter());
		mBinding.registerTitle.setPresenter(new Presenter());
		sendButton =mBinding.getcode;
		// Must run before the title choice below, because bindingTel is only set here.
		hidePwd();
		if(bindingTel){
			mBinding.registerTitle.tvTitle.setText("绑定手机");
		}else{
			mBinding.registerTitle.tvTitle.setText(MyApp.partner.get("platform")+"会员申请");
		}
		((MyApp) getApplicationContext()).addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void hidePwd() {
		if (getIntent().hasExtra("thirdJson") && getIntent().getStringExtra("thirdJson") != null) {
			bindingTel = true;
			mBinding.pwdLayout.setVisibility(View.GONE);
			mBinding.pwdRepeatLayout.setVisibility(View.GONE);
		} else {
			bindingTel = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((MyApp) getApplicationContext()).removeActivity(this);
	}

	public void showTime() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Trace: time goes 60 to 59, one second of sleep, then the button shows "59秒后重新获取"
				// and is unclickable. When time reaches 0, the loop stops and a second post
				// restores "获取验证码" and clickability. Posts run in order, so the restore wins.
				while (result) {
					time--;
					try {
						Thread.sleep(1000);
						// This loop runs on a background thread, so button changes are posted to
						// the view's thread.
						sendButton.post(new Runnable() {
							@Override
							public void run() {
								sendButton.setText(time + "秒后重新获取");
								sendButton.setClickable(false);
							}
						});
						if (time < 1) {
							result = false;
							sendButton.post(new Runnable() {
								@Override
								public void run() {
									sendButton.setText("获取验证码");
									sendButton.setClickable(true);
								}
							});
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Resets the flag and counter so a later countdown starts again from 60.
				result = true;
				time = 60;
			}
		}).start();
	}

	void getCode() {
		String tel = ((EditText) this.findViewById(R.id.tel)).getText().toString();
		if (!isMobileNO(tel)) {
			ToastUtil.showToastWithAlertPic("您输入手机号码不正确，请重新输入");
			return;
		}
		// Type 0 requests a code for registration and 2 for binding.
		int type = 0;
		if (bindingTel) {
			type = 2;
		}
		Deferred def = MyApp.mService.getVerifyCode(tel, type);
		def.done(new DoneCallback<Object>() {
			public void onDone(Object result) {
				getCodeDone(result);
			}
		});
		def.fail(new FailCallback<Object>() {
			public void onFail(Object result) {
				((MyApp) getApplicationContext()).mSeconds = 0;
			}
		});
	}

	private void getCodeDone(Object result) {
		BaseResultCode codeResult = JSON.parseObject(result.toString(), BaseResultCode.class);
		// On success the app timer starts, the server's code is kept and the button countdown
		// begins. Otherwise mSeconds resets and the server's message is shown.
		if ("0".equals(codeResult.getErrorCode())) {
			((MyApp) getApplicationContext()).startTimer();
			mCode = codeResult.getData();
			showTime();
		} else {
			((MyApp) getApplicationContext()).mSeconds = 0;
			ToastUtil.showToastWithAlertPic(codeResult.getErrorMsg());
		}
	}
	private void registerUser(){
		String tel = mBinding.tel.getText().toString();
		String code = mBinding.code.getText().toString();
		final String pwd = mBinding.pwd.getText().toString();
		String pwd0 = mBinding.pwd0.getText().toString();
		String email =mBinding.emil.getText().toString();
		// Phone and code are required in both modes. Password checks apply only when registering,
		// because binding hides those fields. Email is passed on as typed.
		if (tel.length() == 0 || code.length() == 0) {
			ToastUtil.showToastWithAlertPic("电话号码&验证码不能为空");
			return;
		}
		if(!bindingTel) {
			if (pwd.length() == 0 || pwd0.length() == 0) {
				ToastUtil.showToastWithAlertPic("密码不能为空");
				return;
			}
			if (!pwd.equals(pwd0)) {
				ToastUtil.showToastWithAlertPic("两次输入密码不一致");
				return;
			}
		}
		Deferred def;
		if(bindingTel){
			String thirdJson =getIntent().getStringExtra("thirdJson");
			String thirdType =getIntent().getStringExtra("thirdType");
			def = MyApp.mService.bindingTel(tel,code,email,thirdJson,thirdType);
		}else{
			def = MyApp.mService.registerUser(tel,pwd,code,email);
		}
		// pwd is final so this callback can hand it to registerDone, which stores it.
		def.done(new DoneCallback<Object>() {
			public void onDone(Object result) {
				registerDone(result, pwd);
			}
		});
	}

	private void registerDone(Object result,String pwd) {
		BaseResultLogin respUser = JSON.parseObject(result.toString(), BaseResultLogin.class);
		if ("0".equals(respUser.getErrorCode())) {
			((MyApp) getApplicationContext()).mSeconds = 0;
			RespUser.User user = new RespUser.User();
			user.id = respUser.getData().getUserId();
			user.username = respUser.getData().getUserName();
			// The server's user name is stored as both username and phone.
			user.phone = respUser.getData().getUserName();
			user.nick = respUser.getData().getNick();
			user.password = respUser.getData().getPassword();
			// The user is stored as JSON of this object. user_pwd gets the typed password, which
			// in binding mode is whatever the hidden field holds.
			PreferencesUtils.putString(this, "user", JSON.toJSONString(user));
			PreferencesUtils.putString(this, "user_pwd", pwd);
			PreferencesUtils.putString(this, "secret", respUser.getData().getSecret());
			PreferencesUtils.putString(this, "userid", respUser.getData().getUserId() + "");
			if (bindingTel) {
				ToastUtil.showToastWithAlertPic("登录成功");
			} else {
				ToastUtil.showToastWithAlertPic(MyApp.partner.get("platform") + "会员申请成功");
			}
			finish();
		} else {
			ToastUtil.showToastWithAlertPic(respUser.getErrorMsg());
		}
	}

	public void showQueryDialog() {
		EditText tel = (EditText)this.findViewById(R.id.tel);
		new PromptDialog.Builder(this)
				.setTitle("提示")
				.setViewStyle(2)
				.setMessage("验证码已经发到您" + tel.getText().toString() + "的手机号，如您在" + ((MyApp) getApplicationContext()).mSeconds + "秒后还未收到信息，请点击“获取验证码”获取新的验证码。")
				.setButton1("我知道了", new PromptDialog.OnClickListener() {
					@Override
					public void onClick(Dialog dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	public boolean isMobileNO(String mobiles) {
		// Accepts an optional 0, 86 or 17951 prefix, one of the listed three-digit prefixes, then
		// exactly eight digits. "8613812345678" matches; "12345678901" fails because 123 is not
		// listed.
		Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0678]|18[0-9]|14[57])[0-9]{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	public class MyPresenter{
		public void onClick(View view){
			// getcode requests a code; login submits the form.
			switch (view.getId()) {
			case R.id.getcode:
				getCode();
				break;
			case R.id.login:
				registerUser();
				break;
			default:
				break;
			}
		}
	}
}
