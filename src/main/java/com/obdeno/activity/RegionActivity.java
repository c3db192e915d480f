/*
 * Shows the venue booking rules and lets the user accept or leave them. On create, the rule
 * template is filled with the platform name and a venue name, and the result is put into the text
 * view. The bound presenter handles taps. On the confirm button it records acceptance, opens the
 * order route with the incoming dataMap extra, and closes. Any other tapped view only closes the
 * screen.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obdeno.R;
import com.obdeno.databinding.ActivityRegionBinding;
import com.obdeno.sys.MyApp;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Router;

public class RegionActivity extends BaseActivity {
    private ActivityRegionBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_region);

        mBinding.setPresenter(new MyPresenter());
        // The platform name comes from the shared partner map and may be null, which the branch
        // below allows for; item 1 then names no platform.
        String platformName =(String) MyApp.partner.get("platform");
        // The template has six %s slots. The first two, in item 1, take the platform name. The
        // four later ones, in items 5, 6 (twice) and 7, take the venue name, which matches the
        // argument order in the format call below.
        String rules=
                "    1、%s会员在手机上下载%sAPP，并用手机号码注册为会员，进行预订；\n\n"+
                "    2、每张会员卡仅可绑定一个注册号（手机号），每个注册号可以绑定多张会员卡，但在同一个时间段每个注册号仅可预订一块场地，用户每次预订场地不得少于1小时；\n\n"+
                "    3、会员在手机上最长可以预订七天（日历天）以内的场地；\n\n"+
                "    4、会员在手机上预订并成功付费后，系统将自动冻结相应活动费用，如需取消当次预订，应至少在开场前四小时在网络上取消预订，系统将给予退费处理；未在开场前四小时取消预订的，视同确认消费；\n\n"+
                "    5、为充分有效利用社会资源，如预订会员超过开场时间15分钟未到且未通过其他方式通知，%s有权将场地另行分配；\n\n"+
                "    6、如遇特殊情况，场地不具备活动条件，%s将至少提前4小时告知会员取消当次预订，会员应予配合，在手机上取消预订，费用系统自动退回；如未自行取消，%s有权取消当次预订，并将费用退回会员卡中；\n\n"+
                "    7、预订场地只限对应项目的会员健身锻炼，不得用于其它用途（包括但不限于培训、比赛等项目），否则%s有权制止并终止本预订协议；";
                String name="";
       // The venue name depends only on whether the platform name contains the given text. A null
       // platform name falls to the generic venue name.
       if(platformName!=null&&platformName.contains("徐州奥体")) {
            name="奥体中心";
        }else {
            name="体育中心";
        }
        String shown = platformName == null ? "" : platformName;
        String msg = String.format(rules,shown,shown,name,name,name,name);
        mBinding.tvNodata.setText(msg);
    }

    public class MyPresenter {
        public void onClick(View view) {
            if (view.getId() == R.id.confirm) {
                // Acceptance is stored under this preference key before routing, so it is saved
                // even if the route fails to open.
                PreferencesUtils.putBoolean(RegionActivity.this, "dong8_agree", true);
                // The dataMap extra must be present. It is passed on unchanged as the path after
                // the order route prefix, and finish() keeps this screen out of the back stack.
                String dataStr = (String) getIntent().getExtras().get("dataMap");
                String routerUrl = "itemOrder/" + dataStr;
                Router.sharedRouter().open(routerUrl);
                finish();
            } else {
                finish();
            }
        }
    }

}
