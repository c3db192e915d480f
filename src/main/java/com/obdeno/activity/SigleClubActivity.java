/*
 * Home screen in single-venue mode. It is a TabActivity with two tabs, venue detail and user
 * center, and two radio buttons switch between them and recolor their labels. On create it
 * registers itself with the application, checks for an app update unless one was declined earlier
 * in this process, enables Umeng push, keeps the device token, and records itself as the
 * application's mFinishActivity. The Back key must be pressed twice within two seconds to exit.
 * That exit resets the update flag, unregisters the update check, and calls the application's
 * exit().
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TabHost;
import android.widget.Toast;

import com.obdeno.R;
import com.obdeno.databinding.MainTabsSigleClubBinding;
import com.obdeno.sys.MyApp;
import com.obdeno.widget.PromptDialog;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

/**
 * 单场馆模式首页
 */
public class SigleClubActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener {
    private MainTabsSigleClubBinding mBinding;
    /**
     * Time of the last Back press that showed the prompt. Starting at 0 makes the first press
     * always prompt.
     */
    private long exitTime = 0;
    //友盟返回给客户端接收消息的ID
    String device_token = "";
    /**
     * Static, so a declined update stays declined across re-creations of this activity until
     * exitApp resets it.
     */
    private static boolean isCancelUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.main_tabs_sigle_club);
        //将当前Activity添加到全局的容器
        ((MyApp) getApplication()).addActivity(this);
        // The update check is skipped once the user has cancelled the update dialog in this
        // process.
        if (!isCancelUpdate) {
            //检查版本更新
            setPGYUpdate();
        }
        // 为Tabs引用监听器
        mBinding.radioButton0.setOnCheckedChangeListener(this);
        mBinding.radioButton2.setOnCheckedChangeListener(this);
        // 首次，默认选中0
        mBinding.radioButton0.setTextColor(Color.rgb(2, 115, 191));
        // 设置去往不同的标签时，要跳转的目标Activity
        setupIntent();
        //推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // 开启推送服务
        mPushAgent.enable();
        //获取友盟的device_token
        device_token = UmengRegistrar.getRegistrationId(this);
        //使用自定义的资源包
        mPushAgent.setResourcePackageName("com.obdeno");
        /**
         * 记录当前Activity，退出时使用
         */
        ((MyApp) getApplicationContext()).mFinishActivity = SigleClubActivity.this;
    }


    /**
     * Umeng analytics sessions are tracked by pairing onResume with the onPause call below.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Destroyed without finishing (a configuration change, or the system reclaiming it), it drops
     * its pending update check; the home that is created next checks again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFinishing()) {
            PgyUpdateManager.unregister();
        }
        ((MyApp) getApplication()).removeActivity(this);
    }

    /**
     * 设置对应TAB的Intent
     */
    private void setupIntent() {
        // A_TAB is added first, so it is the tab shown on start. This matches radio button 0 being
        // colored as selected in onCreate.
        this.getTabHost().addTab(this.buildTabSpec("A_TAB", R.string.main_club,
                R.drawable.selector_tab_recommend, new Intent(this, ClubDetailActivity.class)));
        this.getTabHost().addTab(
                this.buildTabSpec("C_TAB", R.string.my, R.drawable.selector_tab_my,
                        new Intent(this, UserCenterActivity.class)));
    }

    private TabHost.TabSpec buildTabSpec(String tag, int resLabel, int resIcon,
                                 final Intent content) {
        return this.getTabHost().newTabSpec(tag).setIndicator(getString(resLabel), getResources().getDrawable(resIcon))
                .setContent(content);
    }
    /**
     * RadioButton切换时的状态设置
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 拿到选中项的id
        if (isChecked) {
            // Only the newly checked button is acted on. The callback for the button being
            // unchecked is ignored, so each switch is handled once. The selected label turns blue
            // and the other turns grey.
            switch (buttonView.getId()) {
                case R.id.radio_button0:
                    this.getTabHost().setCurrentTabByTag("A_TAB");
                    mBinding.radioButton0.setTextColor(Color.rgb(2, 115, 191));
                    mBinding.radioButton2.setTextColor(Color.rgb(118, 119, 119));
                    break;
                case R.id.radio_button2:
                    this.getTabHost().setCurrentTabByTag("C_TAB");
                    mBinding.radioButton0.setTextColor(Color.rgb(118, 119, 119));
                    mBinding.radioButton2.setTextColor(Color.rgb(2, 115, 191));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 连续点击两次退出
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        // Example: the first press at time t shows the prompt and sets exitTime to t. A press at
        // t+1500 ms exits. A press at t+2500 ms prompts again and sets exitTime to the new time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
        } else {
            MyApp myApp = (MyApp) getApplication();
            // Resetting the flag means the next home screen created in this process checks for
            // updates again.
            isCancelUpdate = false;
            PgyUpdateManager.unregister();
            myApp.exit();
        }
    }
    /**
     * 检查更新并提示下载
     */
    private void setPGYUpdate() {
        PgyUpdateManager.register(this,
                new UpdateManagerListener() {

                    @Override
                    public void onUpdateAvailable(final String result) {
                        // 将新版本信息封装到AppBean中
                        final AppBean appBean = getAppBeanFromString(result);
                        // 对新更新说明为空或者是其他情况判断
                        String releaseNote = appBean.getReleaseNote();
                        // A release note that is null, empty or contains the generic "updated to
                        // version" text is replaced by the app's own note string.
                        if (releaseNote == null || releaseNote.contains("更新到版本") || "".equals(releaseNote)) {
                            releaseNote = getResources().getString(R.string.releasenote);
                        }
                        final String message = getResources().getString(R.string.already_has_newVersion)
                                + appBean.getVersionName()
                                + "\n"
                                + releaseNote;
                        PromptDialog.Builder builder = new PromptDialog.Builder(SigleClubActivity.this);
                        builder.setTitle(R.string.check_for_update).setViewStyle(2).
                                setMessage(message).
                                setButton1(R.string.sure_to_update, new PromptDialog.OnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                        // Confirming starts a download from the URL carried in the
                                        // update info.
                                        startDownloadTask(
                                                SigleClubActivity.this,
                                                appBean.getDownloadURL());
                                    }
                                }).setButton2(R.string.dialog_cancal, new PromptDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                                // Cancelling sets the static flag, so home screens created later
                                // skip the update check.
                                isCancelUpdate = true;
                            }
                        }).show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        // 当前已是最新版本
                    }
                });
    }

}
