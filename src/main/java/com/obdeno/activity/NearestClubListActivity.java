/*
 * Finds clubs near the device's current position and lists them, loading more as the user pulls
 * up. onCreate starts a location client and binds clublist to a ClubListAdapter. The first
 * non-null fix is stored in mLocation, stops the client and triggers the first search. Each result
 * is parsed in searchDone and appended, and tapping a row opens the club detail route with that
 * Gym Base64-encoded.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obdeno.R;
import com.obdeno.adapter.ClubListAdapter;
import com.obdeno.databinding.ActivityNearestClubListBinding;
import com.obdeno.resp.ClubResult;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.MyApp;
import com.obdeno.type.City;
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

public class NearestClubListActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView lv_nearest_club;
	private ClubListAdapter adapter;
	private City mcity;
	private List<Gym> clublist = new ArrayList<Gym>();
	int mPage=1;

	private ActivityNearestClubListBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_nearest_club_list);
		mBinding.nearTitle.setPresenter(new Presenter());
		// mcity is copied only when MyApp already holds a city. Otherwise it stays null.
		if (((MyApp) getApplicationContext()).mcity != null) {
			mcity = ((MyApp) getApplicationContext()).mcity;
		}
		PullToRefreshListView clubPullList = mBinding.lvNearestClub;
		clubPullList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		clubPullList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}
		});
		lv_nearest_club=  clubPullList.getRefreshableView();
		mBinding.nearTitle.tvTitle.setText("最近场馆");
		getCurrentLon_Lat();
		// The adapter is set here, while the first search waits for a location fix.
		updataUI();
	}
	private LocationClient mLocationClient;
	private BDLocation mLocation;

	private void getCurrentLon_Lat() {
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(600000);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	final BDLocationListener listener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix only shows a toast. The listener stays registered, so a later fix can
			// still start the search.
			if (location == null) {
				ToastUtil.showToastWithAlertPic("获取当前地点失败,请打开定位");
			}
			else {
				mLocation = location;
				// After the first usable fix, the listener is removed and the client is stopped.
				// From then on mLocation stays the same for this screen, and every later page
				// searches around that position.
				mLocationClient.unRegisterLocationListener(this); //取消注册监听函数
				mLocationClient.stop();
				getData();
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	};

	private void getData() {
		// mLocation is the stored fix, or null if none has arrived yet, and mPage selects which
		// page of results to fetch.
		Deferred pr = MyApp.mService.searchClub( null, 2, mLocation, 10,
				mPage, -1L, null);
		pr.done(new DoneCallback() {
			@Override
			public void onDone(Object result) {
				searchDone(result);
			}

		});
		pr.fail(new FailCallback() {
			@Override
			public void onFail(Object result) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
				mBinding.lvNearestClub.onRefreshComplete();
			}
		});
	}
	private void searchDone(Object result) {
		ClubResult hr = JSON.parseObject(result.toString(), ClubResult.class);
		if ("0".equals(hr.getErrorCode())) {
			if (hr.data == null || hr.data.size() == 0) {
				if(clublist==null||clublist.size()==0){
					ToastUtil.showToastWithAlertPic("没有场馆");
				}else{
					ToastUtil.showToastWithAlertPic("没有更多场馆");
				}
			} else {
				clublist.addAll(hr.data);
				adapter.notifyDataSetChanged();
			}
			// The page advances after every success, even an empty one. An error code leaves it
			// unchanged, so the next pull retries the same page.
			mPage++;
		} else {
			ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
		}
		mBinding.lvNearestClub.onRefreshComplete();
	}

	private void updataUI() {
		adapter = new ClubListAdapter(this, clublist);
		lv_nearest_club.setAdapter(adapter);
		lv_nearest_club.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position - 1 maps the ListView position to a clublist index, so position 1 opens
		// clublist.get(0). The non-empty check ignores taps while nothing has loaded.
		if(clublist!=null&&clublist.size()>0) {
			Router.sharedRouter().open("clubDetail/" + Utils.toBase64String(clublist.get(position - 1)));
		}
	}
}
