/*
 * Shows the signed-in user's profile and routes taps on its entries to other screens, to logout or
 * to an update check. On each resume the stored user is read. With none, the binding is cleared.
 * Otherwise checkData either re-verifies the stored password, which it does only after a tap here
 * has set fromChildActivity, or goes straight to the detail load. Both paths post to the handler:
 * message 0 means the check failed and 1 means fetch the profile from the service. MyPresenter
 * sets fromChildActivity before routing and checkData clears it.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityUserCenterBinding;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.UserDetail;
import com.obdeno.resp.vo.BaseResultUserDetail;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.PromptDialog;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.HashMap;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class UserCenterActivity extends BaseActivity {
	private ActivityUserCenterBinding mUserBinding;
	String device_token = "";
	private UserDetail user;
	public boolean fromChildActivity;

	/**
	 * Runs asynchronously. Success goes to getDetailDone. Failure only shows a retry toast and
	 * leaves the current binding as it is.
	 */
	private void getUserDetail(){
		Deferred def = MyApp.mService.getUserDetail();
		def.done(new DoneCallback<Object>() {
			public void onDone(Object result) {
				getDetailDone(result);
			}
		});
		def.fail(new FailCallback<Object>() {
			public void onFail(Object result) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}
		});
	}

	private void getDetailDone(Object result) {
		// Only errorCode "0" counts as success. Any other code leaves user and the binding
		// unchanged, with no message.
		BaseResultUserDetail detailResult = JSON.parseObject(result.toString(), BaseResultUserDetail.class);
		if("0".equals(detailResult.getErrorCode())){
			user = detailResult.getData();
			mUserBinding.setUser(user);
		}
	}

	private void updateUI() {
		// myHealth is only ever made visible here, and only for the partner whose id equals
		// MyApp.XZPartnerId. Otherwise it keeps its layout visibility.
		if(MyApp.partnerId == MyApp.XZPartnerId){
			mUserBinding.myHealth.setVisibility(View.VISIBLE);
		}
		// Messages are hidden for any positive partnerId and shown for zero or a negative id. My
		// club is shown only while the application's clubId is 0.
		if(MyApp.partnerId > 0){
			mUserBinding.myNews.setVisibility(View.GONE);
		}else{
			mUserBinding.myNews.setVisibility(View.VISIBLE);
		}
		if(((MyApp) getApplicationContext()).clubId == 0 ){
			mUserBinding.myClub.setVisibility(View.VISIBLE);
		}else{
			mUserBinding.myClub.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MyApp) getApplication()).addActivity(this);
		// 开启推送
		PushAgent mPushAgent = PushAgent.getInstance(this);
		// Enables push delivery for this device and keeps its registration id in device_token.
		mPushAgent.enable();
		device_token = UmengRegistrar.getRegistrationId(this);
		mUserBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_center);
		mUserBinding.setPresenter(new MyPresenter());
		// Runs once per creation, so partner or club changes made later show only after the
		// activity is created again.
		updateUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every resume, so a login or logout done on another screen is reflected
		// here.
		RespUser.User mUser = Utils.getUserInfo(this);
		if(mUser == null){
			mUserBinding.setUser(null);
		}else{
			checkData(mUser);
		}
	}

	private void checkData(RespUser.User mUser) {
		// A stored user without a password skips the check and goes straight to the detail load.
		boolean validUser = mUser.password != null;
		if (fromChildActivity && validUser) {
			// Cleared before the check, so the password is verified once per tap-and-return, not
			// on every resume.
			fromChildActivity = false;
			// The result is passed through the handler, so the UI work runs on the thread that
			// created it, the main thread.
			Utils.checkUserPwd(mUser, this, new MgqRestClient.CheckListener() {
				@Override
				public void getCheck(boolean check) {
					if (!check) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}
				}
			});
		} else {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * With message 0, a network exception flagged by the app only shows a toast and resets the
	 * flag, keeping the user. Otherwise the password is treated as changed: the stored user and
	 * the binding are cleared. Any other message loads the detail.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (((MyApp) getApplicationContext()).exception) {
					ToastUtil.showToastShort(UserCenterActivity.this, "网络异常，请重新再试");
					((MyApp) getApplicationContext()).exception = false;
				} else {
					ToastUtil.showToastShort(UserCenterActivity.this, "密码更改，请重新登录");
					PreferencesUtils.putString(UserCenterActivity.this, "user", "");
					mUserBinding.setUser(null);
				}
			} else {
				getUserDetail();
			}
		};
	};
	
	/**
	 * 蒲公英应用自动更新
	 */
	private void setPGYUpdate() {
		// Registers a listener each time "update" is tapped. onDestroy unregisters it.
		PgyUpdateManager.register(this, new UpdateManagerListener() {
			@Override
			public void onUpdateAvailable(final String result) {
				final AppBean appBean = getAppBeanFromString(result);
				String releaseNote = appBean.getReleaseNote();
				// Release notes that are missing, empty or contain the default phrase "更新到版本" are
				// replaced by the app's own releasenote string.
				if (releaseNote == null || releaseNote.contains("更新到版本") || "".equals(releaseNote)) {
					releaseNote = getResources().getString(R.string.releasenote);
				}
				// The message is the "new version" prefix string, the version name, a newline,
				// then the notes.
				String msg = getResources().getString(R.string.already_has_newVersion) + appBean.getVersionName() + "\n" + releaseNote;
				new PromptDialog.Builder(UserCenterActivity.this)
						.setTitle(R.string.check_for_update)
						.setViewStyle(2)
						.setMessage(msg)
						.setButton1(R.string.sure_to_update, new PromptDialog.OnClickListener() {
							@Override
							public void onClick(Dialog dialog, int which) {
								// Starts downloading from the URL carried in the update info.
								startDownloadTask(UserCenterActivity.this, appBean.getDownloadURL());
							}
						})
						.setButton2(R.string.dialog_cancal, new PromptDialog.OnClickListener() {
							@Override
							public void onClick(Dialog dialog, int which) {
								dialog.dismiss();
							}
						}).show();
			}

			@Override
			public void onNoUpdateAvailable() {
				Toast.makeText(UserCenterActivity.this, R.string.no_updated_version, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showQueryDialog() {

		// Asks for confirmation first. Only the first button calls loginOut.
		new PromptDialog.Builder(this).setTitle("提示").setViewStyle(2).setMessage("是否退出该账号？").setButton1("退出账号", new PromptDialog.OnClickListener() {
			@Override
			public void onClick(Dialog dialog, int which) {
				loginOut();
				dialog.dismiss();
			}
		}).setButton2("取消", new PromptDialog.OnClickListener() {
			@Override
			public void onClick(Dialog dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
	
	private void loginOut(){
		// Local credentials are cleared before the server call, so the user counts as signed out
		// even if the request fails. Both outcomes call Utils.closeThread and clear the binding.
		PreferencesUtils.putString(this, "user", "");
		PreferencesUtils.putString(this, "secret", null);
		PreferencesUtils.putString(this, "userid", null);
		Deferred def = MyApp.mService.loginOut();
		def.done(new DoneCallback<Object>() {
			public void onDone(Object result) {
				Utils.closeThread();
				ToastUtil.showToastWithOkPic("您已成功退出");
				mUserBinding.setUser(null);
			}
		}).fail(new FailCallback<Object>() {
			public void onFail(Object result) {
				Utils.closeThread();
				ToastUtil.showToastWithAlertPic("网络异常，请重新再试");
				mUserBinding.setUser(null);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back is handed to the hosting parent activity instead of finishing this one.
		getParent().onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in setPGYUpdate.
		PgyUpdateManager.unregister();
		((MyApp) getApplication()).removeActivity(this);
	}

	/**
	 * Click handler bound from the layout. With no stored user, every tap opens the login route,
	 * whichever view was tapped.
	 */
	public class MyPresenter{
		public void onClick(View v){
			RespUser.User user = Utils.getUserInfo(UserCenterActivity.this);
			if(user == null){
				Router.sharedRouter().open("loginView");
			}else{
				// Set before routing, so the next onResume re-checks the stored password.
				fromChildActivity = true;
				switch (v.getId()) {
				case R.id.user_info:
					Map<String, Object> dataMap = new HashMap<String, Object>();
					// The profile from the last successful detail load, or null if none, is put in
					// a map, Base64-encoded and placed in the route path.
					dataMap.put("userInfo", UserCenterActivity.this.user);
					Router.sharedRouter().open("dong8User/"+Utils.toBase64String(dataMap));
					break;
				case R.id.order:
					Router.sharedRouter().open("myOrder");
					break;
				case R.id.member:
					Router.sharedRouter().open("memberCard");
					break;
				case R.id.my_club:
					Router.sharedRouter().open("myClub");
					break;
				case R.id.my_health:	
					Router.sharedRouter().open("myHealth");
					break;
				case R.id.my_news:
					Router.sharedRouter().open("myMsg");
					break;
				case R.id.update:
					setPGYUpdate();
					break;
				case R.id.tvAbout:
					Router.sharedRouter().open("aboutUs");
					break;
				case R.id.logout:
					showQueryDialog();
					break;
				default:
					break;
				}
			}
			
		}
	}
}
