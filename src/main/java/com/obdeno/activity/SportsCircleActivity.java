/*
 * Sports circle screen. It hides the title's back button, sets the title text with a colored
 * drawable on its left, and registers itself with the application while it exists. Back presses
 * are passed to the parent activity, so it expects to be embedded in a host such as a tab
 * activity.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.obdeno.R;
import com.obdeno.databinding.ActivityExerciseCircleBinding;
import com.obdeno.sys.MyApp;

/**
 * 运动圈的界面
 */
public class SportsCircleActivity extends Activity {
    private ActivityExerciseCircleBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exercise_circle);
        ((MyApp) getApplication()).addActivity(this);
        mBinding.sportsTitle.llLeft.setVisibility(View.GONE);//隐藏掉返回按钮
        mBinding.sportsTitle.tvCenter.setText("运动圈");
        //标题左侧的图标
        Drawable drawable = getResources().getDrawable(R.color.top_naiv);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片的大小，否则不显示
        // setCompoundDrawables uses the bounds already set on the drawable, which is why the line
        // above must run first.
        mBinding.sportsTitle.tvCenter.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApp) getApplication()).removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // getParent() gives the hosting activity only when this one is embedded, so the Back press
        // is handled there rather than closing this screen on its own.
        getParent().onBackPressed();
    }
}
