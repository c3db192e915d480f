/*
 * Shows the user's health records in a paged list that loads the next page on pull-up. Each
 * getHealthData call shows a loading dialog and requests page mCurrentPage with 20 rows; a
 * non-empty page is appended to mHealthData, which backs the one adapter, and the page number
 * advances. Tapping a row opens a healthDetail route carrying that record encoded by
 * Utils.toBase64String.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.MyHealthAdapter;
import com.obdeno.databinding.ActivityMyHealthBinding;
import com.obdeno.resp.HealthResult;
import com.obdeno.resp.vo.BaseHealthResult;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class MyHealthActivity extends Activity implements AdapterView.OnItemClickListener{

    private ActivityMyHealthBinding mBinding;

    private PullToRefreshListView mHealthPullList;

    private MyHealthAdapter mAdapter;

    private ListView mHealthList;

    private List<HealthResult> mHealthData;

    private Dialog mLoadingDialog;

    /**
     * Next page to request; it advances only after a non-empty page arrives, so after two loaded
     * pages it is 3, and an empty or failed response requests the same page again on the next
     * pull.
     */
    private int mCurrentPage = 1;

    private final int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_health);
        mBinding.healthTitlebar.tvTitle.setText("我的健康");
        mBinding.healthTitlebar.setPresenter(new Presenter());
        mHealthPullList = mBinding.lvMyHealth;
        mHealthPullList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mHealthPullList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getHealthData();
            }
        });
        mHealthList = mHealthPullList.getRefreshableView();
        mHealthList.setSelector(R.color.transparent);
        mHealthList.setOnItemClickListener(this);

        // Created once and filled in place; the adapter holds this same list, so addAll plus
        // notifyDataSetChanged shows the new rows.
        mHealthData = new ArrayList<HealthResult>();
        mAdapter = new MyHealthAdapter(this, mHealthData);
        mHealthList.setAdapter(mAdapter);
        getHealthData();
    }

    private void getHealthData() {
        createLoadingDialog();
        Deferred deferred = MyApp.mService.getHealthData(mCurrentPage, mPageSize);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getDataDone(result);
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                dismissDialog();
                // The failure path must also end the pull-up indicator, not just close the dialog.
                mHealthPullList.onRefreshComplete();
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
            }
        });
    }

    /**
     * For code "0", an empty page shows "all loaded" when rows already exist and "no data" when
     * none do; "0" with null data shows nothing. The dialog and refresh indicator are closed on
     * every outcome.
     */
    private void getDataDone(Object result) {
        BaseHealthResult healthResult = JSON.parseObject(result.toString(), BaseHealthResult.class);
        if ("0".equals(healthResult.getErrorCode())) {
            if (healthResult.getData() != null) {
                List<HealthResult> list = healthResult.getData().getContent();
                if (list != null && list.size() > 0) {
                    mHealthData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mCurrentPage++;
                } else {
                    if (mHealthData != null && mHealthData.size() > 0) {
                        ToastUtil.showToastWithAlertPic("已经全部加载完成");
                    } else {
                        ToastUtil.showToastWithAlertPic("没有数据");
                    }
                }
            }
        } else {
            ToastUtil.showToastWithAlertPic(healthResult.getErrorMsg());
        }
        dismissDialog();
        mHealthPullList.onRefreshComplete();
    }

    private void createLoadingDialog() {
        mLoadingDialog = MgqJsonHandler.createLoadingDialog(this, "加载中");
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    private void dismissDialog() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are shifted by one against mHealthData: a tap at position 1 opens the
        // record at index 0.
        Router.sharedRouter().open("healthDetail/" + Utils.toBase64String(mHealthData.get(position-1)));
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog still showing when the activity is destroyed.
        super.onDestroy();
        dismissDialog();
    }
}
