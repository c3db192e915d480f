/*
 * Shows the user's messages in a list that loads more when pulled up, fetched from MyApp.mService.
 * onCreate connects the pull gesture to getData, starts the first request, then binds msglist to a
 * MsgAdapter in updateUI. Each successful response is parsed in getMsgDone, appended to msglist
 * and advances mPage, so the next pull asks for the next page.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.MsgAdapter;
import com.obdeno.databinding.ActivityMyMessageBinding;
import com.obdeno.resp.vo.BaseResultMsg;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class MyMessageActivity extends Activity {

	private List<BaseResultMsg.Msg> msglist = new ArrayList<BaseResultMsg.Msg>();
	private MsgAdapter adapter;
	private ListView lv_my_message;
	private ActivityMyMessageBinding mBinding;
	/**
	 * Next page to request. It starts at 1 and only grows, since nothing here resets it.
	 */
	int mPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
		mBinding.messageTitle.setPresenter(new Presenter());
		PullToRefreshListView messagePullList = mBinding.lvMyMessage;
		messagePullList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		messagePullList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}
		});
		lv_my_message = messagePullList.getRefreshableView();
		lv_my_message.setSelector(R.color.transparent);

		mBinding.messageTitle.tvTitle.setText("我的消息");
		// getData runs before updateUI creates the adapter. getMsgDone dereferences adapter, so it
		// relies on the response arriving after updateUI returns.
		getData();
		updateUI();
	}

	// 获取数据
	private void getData() {
		Deferred pr = MyApp.mService.getMyMsg(mPage, 10);
		pr.done(new DoneCallback() {
			@Override
			public void onDone(Object result) {
				getMsgDone(result);
			}
		});
		pr.fail(new FailCallback() {
			@Override
			public void onFail(Object result) {
				// Hide Pull-To-Refresh when the request fails
				((PullToRefreshListView) findViewById(R.id.lv_my_message)).onRefreshComplete();
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}
		});
	}

	private void getMsgDone(Object result) {
		// The raw result is turned into a string and parsed as JSON. An error code of "0" means
		// success. Any other code shows the server's message and leaves mPage unchanged, so the
		// next pull retries the same page.
		BaseResultMsg hr = JSON.parseObject(result.toString(), BaseResultMsg.class);
		if ("0".equals(hr.getErrorCode())) {
			if (hr.getData()== null || hr.getData().size() == 0) {
				if (msglist == null || msglist.size() == 0) {
					ToastUtil.showToastWithAlertPic("您还没有消息记录");
				} else {
					ToastUtil.showToastWithAlertPic("消息记录已到尾页");
				}
			} else {
				msglist.addAll(hr.getData());
				adapter.notifyDataSetChanged();
			}
			// The page advances after every success, even an empty one, so pulling past the last
			// page keeps asking for higher page numbers.
			mPage++;
		} else {
			ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
		}
		((PullToRefreshListView)findViewById(R.id.lv_my_message)).onRefreshComplete();
	}

	private void updateUI() {
		adapter = new MsgAdapter(this, msglist);
		lv_my_message.setAdapter(adapter);
	}
}
