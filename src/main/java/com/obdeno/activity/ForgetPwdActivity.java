/*
 * Resets a password by phone number: the user enters a number, asks for a verification code, then
 * submits the code with a new password typed twice. MyPresenter routes clicks on the two buttons
 * to getCode and modifyPwd. Each of those calls the shared MyApp.mService and handles the Deferred
 * result in a done callback. A successful code request starts both MyApp's timer and this screen's
 * button countdown. MyApp.mSeconds is zeroed when a request fails and after a successful password
 * change. The activity registers itself with MyApp in onCreate and removes itself in onDestroy.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityInputTelephoneBinding;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseResultCode;
import com.obdeno.resp.vo.BaseResultLogin;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.ToastUtil;
import com.obdeno.widget.PromptDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class ForgetPwdActivity extends BaseActivity {

	int mType = 0;
	private ActivityInputTelephoneBinding mBinding;
	String mCode;
	private Button sendButton;
	/**
	 * result and time are driven by the countdown thread: result keeps its loop going, and both
	 * are reset to true and 60 when the loop ends.
	 */
	private boolean result = true;
	private int time = 60;
	/**
	 * Kept so showTime can tell whether a countdown thread is still alive.
	 */
	private Thread countdown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_input_telephone);
		mBinding.forgetTitle.setPresenter(new Presenter());
		mBinding.setPresenter(new MyPresenter());
		mBinding.forgetTitle.tvTitle.setText("忘记密码");
		// Kept so the countdown thread can post text and clickability changes to this button.
		sendButton = mBinding.getcode;
		((MyApp) getApplicationContext()).addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((MyApp) getApplicationContext()).removeActivity(this);
	}

	/**
	 * Counts down on a background thread, one tick per second. time is decremented before the
	 * sleep, so the first text shown is "59秒后…" after one second. A countdown already running
	 * (a second code asked for before the first tick disables the button) is left to run alone.
	 */
	public void showTime() {
		if (countdown != null && countdown.isAlive()) {
			return;
		}
		countdown = new Thread(new Runnable() {
			public void run() {
				while (result) {
					time--;
					try {
						Thread.sleep(1000);
						// Posting runs the update on the UI thread, because views must not be
						// touched from this background thread.
						sendButton.post(new Runnable() {
							public void run() {
								sendButton.setText(time + "秒后重新获取");
								sendButton.setClickable(false);
							}
						});
						// Once time reaches 0 the loop flag is cleared and the button is restored.
						// The "0秒" text posted just before is replaced straight after, since posts
						// run in order.
						if (time < 1) {
							result = false;
							sendButton.post(new Runnable() {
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
				// Resetting after the loop exits lets the next showTime start again from 60.
				result = true;
				time = 60;
			}
		});
		countdown.start();
	}

	/**
	 * Bound as the layout's presenter: the view id decides the action, and clicks from any other
	 * id are ignored.
	 */
	public class MyPresenter {

		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.getcode:
				getCode();
				break;
			case R.id.login:
				modifyPwd();
				break;
			}
		}
	}

	/**
	 * Rejects the request if any of the four fields is empty, then requires the two password
	 * entries to match. Only the done path is handled, so a failed request shows nothing here.
	 */
	void modifyPwd() {
		String code = mBinding.code.getText().toString();
		String pwd = mBinding.pwd.getText().toString();
		String pwd0 = mBinding.pwd0.getText().toString();
		String tel = mBinding.tel.getText().toString();
		if (tel.length() == 0 || pwd.length() == 0 || pwd0.length() == 0
				|| code.length() == 0) {
			ToastUtil.showToastWithAlertPic("请输入所有信息");
			return;
		}
		// Only the equality test can fail here, because empty fields were already rejected. For
		// example "abc123" against "abc124" stops with the mismatch toast.
		if (pwd.length() == 0 || pwd0.length() == 0 || !pwd.equals(pwd0)) {
			ToastUtil.showToastWithAlertPic("密码输入不一致");
			return;
		}
		Deferred deferred = MyApp.mService.modifyPwd(tel, pwd, code);
		deferred.done(new DoneCallback() {
			@Override
			public void onDone(Object result) {
				modifyDone(result);
			}
		});
	}

	/**
	 * An errorCode of "0" means success: MyApp.mSeconds is zeroed, a User is filled from the reply
	 * with phone taken from the user name, a toast shows and the screen finishes. Any other code
	 * shows the server's errorMsg.
	 */
	private void modifyDone(Object result) {
		BaseResultLogin respUser = JSON.parseObject(result.toString(),
				BaseResultLogin.class);
		if ("0".equals(respUser.getErrorCode())) {
			((MyApp) getApplicationContext()).mSeconds = 0;
			RespUser.User user = new RespUser.User();
			user.id = respUser.getData().getUserId();
			user.username = respUser.getData().getUserName();
			user.phone = respUser.getData().getUserName();
			user.password = respUser.getData().getPassword();
			ToastUtil.showToastWithAlertPic("密码修改成功");
			finish();
		} else {
			ToastUtil.showToastWithAlertPic(respUser.getErrorMsg());
		}
	}

	/**
	 * The number must pass isMobileNO before a code is requested. A failed request zeroes
	 * MyApp.mSeconds, as does an error reply in getCodeDone.
	 */
	void getCode() {
		String tel = mBinding.tel.getText().toString();
		if (!isMobileNO(tel)) {
			ToastUtil.showToastWithAlertPic("您输入手机号码不正确，请重新输入");
			return;
		}
		Deferred deferred = MyApp.mService.getVerifyCode(tel, 1);
		deferred.done(new DoneCallback() {
			@Override
			public void onDone(Object result) {
				getCodeDone(result);
			}
		});
		deferred.fail(new FailCallback() {
			@Override
			public void onFail(Object result) {
				((MyApp) getApplicationContext()).mSeconds = 0;
			}
		});
	}

	private void getCodeDone(Object result) {
		BaseResultCode codeResult = JSON.parseObject(result.toString(),
				BaseResultCode.class);
		// Only a successful reply starts the timers, so after an error the button stays clickable.
		if ("0".equals(codeResult.getErrorCode())) {
			((MyApp) getApplicationContext()).startTimer();
			showTime();
		} else {
			((MyApp) getApplicationContext()).mSeconds = 0;
			ToastUtil.showToastWithAlertPic(codeResult.getErrorMsg());
		}
	}

	/**
	 * A one-button prompt that repeats the typed number and the current MyApp.mSeconds value, and
	 * closes when the button is pressed.
	 */
	public void showQueryDialog() {
		String tel = mBinding.tel.getText().toString();
		new PromptDialog.Builder(this)
				.setTitle("提示")
				.setViewStyle(2)
				.setMessage(
						"验证码已经发到您" + tel + "的手机号，如您在"
								+ ((MyApp) getApplicationContext()).mSeconds
								+ "秒后还未收到信息，请点击“获取验证码”获取新的验证码。")
				.setButton1("我知道了", new PromptDialog.OnClickListener() {

					@Override
					public void onClick(Dialog dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Matches the whole string. It allows an optional prefix of 0, 86 or 17951, then a block from
	 * 13x, 14[57], 15x except 154, 17[0678] or 18x, then exactly eight digits. For example
	 * 13812345678 and 8613812345678 pass. 12345678901 fails because 12 is not an allowed block,
	 * and an empty string fails too.
	 */
	public boolean isMobileNO(String mobiles) {
		Pattern pattern = Pattern
				.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0678]|18[0-9]|14[57])[0-9]{8}$");
		Matcher matcher = pattern.matcher(mobiles);
		return matcher.matches();
	}
}
