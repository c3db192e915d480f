/*
 * Lists clubs page by page for one sports project, filtered by city and ordered by a chosen sort,
 * with pull-up loading of the next page. Two expand tabs pick the project and the sort; any change
 * clears the list and reloads from page 1, and so does every resume. A location fix is requested
 * at creation and is sent only when sorting by distance. Each search reply is appended to
 * clublist, which backs the adapter, and a tap opens the chosen club's detail route.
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
import com.obdeno.databinding.ActivityClubListBinding;
import com.obdeno.resp.ClubResult;
import com.obdeno.resp.HomeGymResult;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.ExpandTabView;
import com.obdeno.widget.ViewLeft;
import com.obdeno.widget.ViewRight;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class ClubListActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ActivityClubListBinding mBinding;

	private ExpandTabView expandTabView;
	private ViewLeft viewLeft;
	private ViewRight viewRight;

	private ArrayList<View> mViewArray = new ArrayList<View>();

	private List<Gym> clublist = new ArrayList<Gym>();
	private ClubListAdapter adapter;
	private ListView lv;
	private String city_code;
	private Long projectId;
	private LocationClient mLocationClient;
	private BDLocation mLocation;
	private String projectName;
	private List<HomeGymResult.Pros> proslist;

	/**
	 * Static so it outlives this screen; the value "allcity" drops the city filter, and the title
	 * button and onDestroy reset it to "".
	 */
	public static String allCity = ""; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_club_list);
		mBinding.clubListTitle.setPresenter(new Presenter());
		((MyApp) getApplication()).addActivity(this);
		/**
		 * 设置titleRight显示
		 */
		mBinding.clubListTitle.titleRight.setOnClickListener(this);
		mBinding.clubListTitle.tvTitle.setText("场馆列表");

		@SuppressWarnings("deprecation")
		PullToRefreshListView clubPullList = mBinding.lvClub;
		// Pull-up only, so each pull fetches the next page with the current filters.
		clubPullList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		clubPullList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getData();
					}
				});
		lv = clubPullList.getRefreshableView();

		// The extra is a Base64 map carrying projectName, projectId and the project list used by
		// the type tab.
		String dataStr = (String) getIntent().getExtras().get("dataMap");
		Map<String, Object> dataMap = Utils.decodeToMap(dataStr);
		projectName = (String) dataMap.get("projectName");
		projectId = Long.parseLong(dataMap.get("projectId").toString());
		proslist = JSON.parseArray(dataMap.get("prosList").toString(),HomeGymResult.Pros.class);
		
		// Read here and again on every resume, since the city can change on another screen.
		city_code = ((MyApp) getApplicationContext()).mcity.key;
		getCurrentLon_Lat();
		
		initView();
		initVaule();
		initListener();
		updataUI();

	}

	@Override
	protected void onResume() {
		super.onResume();
		city_code = ((MyApp)getApplicationContext()).mcity.key;
		
		// The title button shows "所有城市" for the all-city mode and the current city name otherwise.
		if(allCity.equals("allcity")){
			mBinding.clubListTitle.titleRight.setText("所有城市");
		}else {
			mBinding.clubListTitle.titleRight.setText(((MyApp)getApplicationContext()).mcity.name);
		}
		
		// Resume always reloads from page 1, so returning from the city screen applies a new city;
		// onCreate's setup is followed by this first load.
		clublist.clear();
		mPage = 1;
		getData();
	}



	private void initView() {
		expandTabView = mBinding.expandtabView;
		viewLeft = new ViewLeft(this);
		viewRight = new ViewRight(this);
	}

	/**
	 * Tab 0 is the type picker and tab 1 the sort picker; getPositon relies on this order.
	 */
	private void initVaule() {
		mViewArray.add(viewLeft);
		mViewArray.add(viewRight);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("类型");
		mTextArray.add("排序");
		expandTabView.setValue(mTextArray, mViewArray);
		expandTabView.setTitle(projectName, 0);
		expandTabView.setTitle(viewRight.getShowText(), 1);
	}

	private void initListener() {
		// The tab title is updated first; the list reloads only when the chosen text matches a
		// project name, whose id then becomes the filter.
		viewLeft.setOnSelectListener(new ViewLeft.OnSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				onRefresh(viewLeft, showText);
				if (proslist != null) {
					for (int i = 0; i < proslist.size(); i++) {
						if (showText.equals(proslist.get(i).projectName)) {
							projectId = proslist.get(i).id;
							clublist.clear();
							mPage = 1;
							getData();
							break;
						}
					}
				}
			}
		});
		viewRight.setOnSelectListener(new ViewRight.OnSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				onRefresh(viewRight, showText);
				// Sort codes: 1 for most popular, 2 for nearest, 3 for newest, with any other text
				// falling back to 1; every choice reloads page 1.
				if (showText.equals("人气最高")) {
					sort = 1;
				} else if (showText.equals("距离最近")) {
					sort = 2;
				} else if (showText.equals("最近加入")) {
					sort = 3;
				} else {
					sort = 1;
				}
				clublist.clear();
				mPage = 1;
				getData();
			}
		});
	}
	private int sort = 1;
	/**
	 * Next page to ask for; reset to 1 on any filter change and advanced after each successful
	 * reply.
	 */
	@SuppressWarnings("deprecation")
	int mPage = 1;
	
	/* 请求网络-获取场馆列表 */
	private void getData() {
		String cityCode = null;
		// A null city code means no city filter.
		if(!allCity.equals("allcity")){
			cityCode = city_code;
		}
		BDLocation location = null;
		// Location is sent only for the nearest sort and only once a fix has arrived; before that
		// the request goes out without it.
		if(sort == 2 && mLocation != null){
			location = mLocation;
		}
		// Asks for ten clubs per page.
		Deferred deferred = MyApp.mService.searchClub(cityCode,sort,location,10,mPage,projectId,null);
		deferred.done(new DoneCallback() {
			@Override
			public void onDone(Object o) {
				searchDone(o);
			}
		});
		// On failure the page number is left alone, so the next pull asks for the same page again.
		deferred.fail(new FailCallback() {
			@Override
			public void onFail(Object o) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
				mBinding.lvClub.onRefreshComplete();
			}
		});
	}

	/* 网络请求成功 */
	private void searchDone(Object o) {
		final ClubResult hr = JSON.parseObject(o.toString(), ClubResult.class);
		if ("0".equals(hr.getErrorCode())) {
			// A non-empty page is appended; an empty one gives "no more clubs" if the list has
			// items and "no clubs" if it is empty.
			if (hr.data != null && hr.data.size() != 0) {
				clublist.addAll(hr.data);
				adapter.notifyDataSetChanged();
			} else {
				if (clublist != null && clublist.size() != 0) {
					ToastUtil.showToastWithAlertPic("没有更多场馆");
				} else {
					ToastUtil.showToastWithAlertPic("没有场馆");
					clublist.clear();
					adapter.notifyDataSetChanged();
				}
			}
			// Advances even after an empty page, so the next pull asks for the page after it.
			mPage++;
		} else {
			ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
		}
		// Runs on both success and error codes so the pull spinner always stops.
		mBinding.lvClub.onRefreshComplete();
	}

	/* 更新UI */
	private void updataUI() {
		// The adapter holds clublist itself, so clearing or appending to it and then notifying
		// updates the list.
		adapter = new ClubListAdapter(this, clublist);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	private void getCurrentLon_Lat() {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Updates every 600000 ms, that is ten minutes, while the client runs.
        option.setScanSpan(1000*60*10);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }
	
	final BDLocationListener listener = new BDLocationListener() {

        public void onReceiveLocation(BDLocation location) {
            // A null location only shows a toast and keeps listening; the first real fix is stored
            // and the client is then stopped.
            if (location == null){
                ToastUtil.showToastWithAlertPic("获取当前地点失败,请打开定位");
            }else {
            	mLocation = location;
            	mLocationClient.unRegisterLocationListener(this);
                mLocationClient.stop();
			}
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right:
			// Leaves all-city mode before opening the city picker, so a city must be chosen there
			// again.
			allCity = "";
			Router.sharedRouter().open("hotCity/1");
			break;
		}
	}

	/**
	 * Collapses the open tab and sets that tab's title to the chosen text when it differs.
	 */
	private void onRefresh(View view, String showText) {
		expandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
	}

	/**
	 * Finds a tab view by identity, returning -1 when it is not one of the tabs.
	 */
	private int getPositon(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onBackPressed() {
		// Finishes only when expandTabView.onPressBack() returns false.
		if (!expandTabView.onPressBack()) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the all-city mode so the next list screen starts with the city filter.
		allCity = "";
		((MyApp) getApplication()).removeActivity(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(clublist != null && clublist.size() > 0){
			// The position is shifted down by one before indexing, so list position 1 opens
			// clublist.get(0); the club is passed as Base64 in the route.
			Router.sharedRouter().open("clubDetail/" + Utils.toBase64String(clublist.get(position - 1)));
		}
	}

}
