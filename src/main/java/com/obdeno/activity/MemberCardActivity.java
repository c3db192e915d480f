/*
 * Shows the user's venue membership cards and their membership application records as two pages of
 * a ViewPager kept in step with a two-button RadioGroup. On creation, and on resume when the
 * static reloadData flag is set, a fresh page list and pager adapter are built and getData
 * requests the cards for the application's clubId. Whether that request succeeds or fails, a card
 * page is appended first and the application-record request follows, so the record page, added
 * when that request succeeds, lands at index 1. Pages come from setPagerView, each showing either
 * a list or a message. The loading dialog opened in getData is closed once the record request
 * finishes or fails.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.ApplyRecordAdapter;
import com.obdeno.adapter.MemberAdapter;
import com.obdeno.adapter.MyPagerAdapter;
import com.obdeno.databinding.ActivityMemberCardBinding;
import com.obdeno.databinding.MyCardListLayoutBinding;
import com.obdeno.resp.MemberApplicationDto;
import com.obdeno.resp.MyInfoResp;
import com.obdeno.resp.vo.BaseApplyMember;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class MemberCardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Static, so it is shared by every instance of this screen; onResume clears it and rebuilds
     * both pages when it is true.
     */
    public static boolean reloadData = false;

    private ActivityMemberCardBinding mBinding;

    private Dialog mLoadingDialog;

    private List<MyInfoResp.Member> mList;

    /**
     * Backing list of the pager, filled only by setPagerView in request order: index 0 is the card
     * page and index 1 the application-record page.
     */
    private List<View> mViewList;

    private MemberAdapter adapter;

    private List<MemberApplicationDto> mApplyRecordList;

    private MyPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_card);
        mBinding.memberTitlebar.setPresenter(new Presenter());
        mBinding.memberTitlebar.tvTitle.setText("场馆会员卡");
        mBinding.memberTitlebar.titleRight.setVisibility(View.GONE);

        mBinding.myCardGroup.setOnCheckedChangeListener(this);
        mBinding.cardViewPager.setOnPageChangeListener(this);

        mViewList = new ArrayList<>();
        mPagerAdapter = new MyPagerAdapter(mViewList);
        mBinding.cardViewPager.setAdapter(mPagerAdapter);

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadData) {
            reloadData = false;
            // A new list and adapter replace the old ones so the pages from the previous load are
            // dropped; appending to the old list would leave the earlier two pages in front of the
            // new ones.
            mViewList = new ArrayList<>();
            mPagerAdapter = new MyPagerAdapter(mViewList);
            mBinding.cardViewPager.setAdapter(mPagerAdapter);
            getData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void createLoadingDialog() {
        mLoadingDialog = MgqJsonHandler.createLoadingDialog(this, "加载中");
        // The show step is skipped when the helper returns no dialog; cancelable lets the user
        // close it while the requests are still running.
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
            mLoadingDialog.setCancelable(true);
        }
    }

    private void dismissDialog() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    /**
     * A non-null adapter shows its list and hides the message, and a null adapter shows msg
     * instead; the inflated page is appended and the pager adapter is notified so the new page
     * becomes visible.
     */
    private void setPagerView(BaseAdapter adapter, String msg) {
        MyCardListLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_card_list_layout, null, false);
        if (null != adapter) {
            binding.listview.setAdapter(adapter);
            binding.listview.setVisibility(View.VISIBLE);
            binding.tvNodata.setVisibility(View.GONE);
        } else {
            binding.tvNodata.setText(msg);
            binding.listview.setVisibility(View.GONE);
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
        mViewList.add(binding.getRoot());
        mPagerAdapter.notifyDataSetChanged();
    }

    private void getApplyRecord() {
        Deferred deferred = MyApp.mService.getApplyRecord();
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getRecordDone(result);
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                dismissDialog();
            }
        });
    }

    /**
     * Error code "0" with a non-empty list gives an ApplyRecordAdapter page, "0" with a null or
     * empty list gives the no-records message, and any other code gives the failure message.
     */
    private void getRecordDone(Object result) {
        BaseApplyMember member = JSON.parseObject(result.toString(), BaseApplyMember.class);
        if (member.getErrorCode().equals("0")) {
            mApplyRecordList = member.getData();
            if (mApplyRecordList != null && mApplyRecordList.size() > 0) {
                ApplyRecordAdapter adapter = new ApplyRecordAdapter(MemberCardActivity.this, mApplyRecordList);
                setPagerView(adapter, null);
            } else {
                setPagerView(null, "没有申请记录");
            }
        } else {
            setPagerView(null, "获取数据失败，请稍后重试");
        }
        // This is the last request of the chain, so the loading dialog opened in getData is closed
        // here.
        dismissDialog();
    }

    private void getData() {
        // The card request is scoped to the club id held on the application object.
        long clubId = ((MyApp) getApplicationContext()).clubId;
        Deferred deferred = MyApp.mService.getMemberCard(clubId);
        createLoadingDialog();
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getCardDone(result);
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                // A failure page is still added so that the card slot stays at index 0 and the
                // record page still follows at index 1.
                setPagerView(null, "获取数据失败，请稍后重试");
                getApplyRecord();
            }
        });
    }

    /**
     * Same three outcomes as getRecordDone: a MemberAdapter page for a non-empty card list, the
     * no-cards message for an empty or null list, or the failure message for a non-"0" code.
     */
    private void getCardDone(Object result) {
        MyInfoResp myInfoResp = JSON.parseObject(result.toString(), MyInfoResp.class);
        if ("0".equals(myInfoResp.getErrorCode())) {
            mList = myInfoResp.data;
            if (mList != null && mList.size() > 0) {
                MemberAdapter adapter = new MemberAdapter(MemberCardActivity.this, mList);
                setPagerView(adapter, null);
            } else {
                setPagerView(null, "没有会员卡");
            }
        } else {
            setPagerView(null, "获取数据失败，请稍后重试");
        }
        // The record request is chained here, after the card page is added, which fixes the page
        // order.
        getApplyRecord();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the card button to page 0 and the record button to page 1.
        switch (checkedId) {
            case R.id.cardButton:
                mBinding.cardViewPager.setCurrentItem(0);
                break;
            case R.id.recordButton:
                mBinding.cardViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the buttons in step with swipes; check() fires onCheckedChanged, which sets the
        // pager to the page it already shows.
        if (position == 0) {
            mBinding.myCardGroup.check(R.id.cardButton);
        } else if (position == 1) {
            mBinding.myCardGroup.check(R.id.recordButton);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
