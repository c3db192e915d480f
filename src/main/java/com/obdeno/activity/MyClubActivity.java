/*
 * Lists the user's saved venues and lets a long press remove one. getData requests the list and
 * getClubDone replaces hList and rebuilds the adapter through updateUI. A long press opens a
 * confirmation dialog whose delete button calls DelData, which requests removal by the venue's id
 * and reloads the list through getData on success. Only success callbacks are attached to these
 * requests.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.ClubListAdapter;
import com.obdeno.databinding.ActivityMyFavoriteBinding;
import com.obdeno.resp.vo.BaseResultCode;
import com.obdeno.resp.vo.BaseResultGym;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.ToastUtil;
import com.obdeno.widget.PromptDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public class MyClubActivity extends BaseActivity {

	private ActivityMyFavoriteBinding mBinding;
	
	ListView listview;

    private ClubListAdapter adapter;

	private PullToRefreshListView mClubPullList;

    /**
     * Starts empty and is replaced by each successful load; the long-press handler offers deletion
     * only while it holds items.
     */
    List<Gym> hList = new ArrayList<Gym>();

    TextView tvNodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_favorite);
        mBinding.myTitlebar.setPresenter(new Presenter());
        tvNodata = mBinding.tvNodata;
        mBinding.myTitlebar.tvTitle.setText("我的场馆");
        mClubPullList = mBinding.listview;
        // Pull-up refresh mode; getClubDone calls onRefreshComplete to end the refresh indicator.
        mClubPullList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        listview = mClubPullList.getRefreshableView();
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (hList != null && hList.size() > 0) {
                    showDeleteDialog(position);
                }
                // Returning true consumes the long press so it is not also handled as a normal
                // click.
                return true;
            }
        });
		getData();
	}

    private void DelData(int position) {
        // List positions are shifted by one against hList: a long press reported at position 1
        // deletes hList.get(0).
        Deferred deferred = MyApp.mService.delMyClub(hList.get(position-1).id);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                delDone(result);
            }
        });
    }

    private void delDone(Object result) {
        BaseResultCode hr = JSON.parseObject(result.toString(), BaseResultCode.class);
        // A successful delete reloads the whole list so the removed venue disappears.
        if ("0".equals(hr.getErrorCode())) {
            ToastUtil.showToastWithOkPic("删除成功");
            getData();
        } else {
            ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
        }
    }

    private void getData() {
        Deferred deferred = MyApp.mService.getMyClub();
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getClubDone(result);
            }
        });
    }

    private void getClubDone(Object result) {
        BaseResultGym hr = JSON.parseObject(result.toString(), BaseResultGym.class);
        if ("0".equals(hr.getErrorCode())) {
            hList = hr.getData();
            updateUI();
        } else {
            ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
        }
        // Called in both branches so the refresh indicator stops whatever the error code.
        mClubPullList.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateUI(){
        // A new adapter is built on each load; the no-data text shows only when the list is
        // non-null and empty, and a null list hides it.
        adapter = new ClubListAdapter(MyClubActivity.this, hList);
        listview.setAdapter(adapter);
        if (hList != null && hList.size() <= 0) {
            tvNodata.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setVisibility(View.GONE);
        }
    }


    /**
     * The position is captured as final so the dialog's delete button can pass it to DelData
     * later.
     */
    public void showDeleteDialog(final int position){
        new PromptDialog.Builder(MyClubActivity.this)
                .setTitle("提示")
                .setViewStyle(2)
                .setMessage("是否删除该场馆")
                .setButton1("删除", new PromptDialog.OnClickListener() {

                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        DelData(position);

                    }
                })
                .setButton2("取消", new PromptDialog.OnClickListener() {

                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

}
