/*
 * Shows a venue on a Baidu map and plans a driving, transit or walking route to it from the user's
 * current position. onCreate decodes the venue from the intent, centers the map on it after a
 * short delay, reverse-geocodes its city for transit searches, and starts a one-shot location
 * request. The first fix starts a driving search through the same MyPresenter that the layout's
 * buttons use. Each search shows a progress dialog, and the matching route callback dismisses it
 * after writing time, distance and, for driving, a fare estimate, then draws the route overlay.
 * mLocation, mCity and mSearch carry state between these steps.
 */
package com.obdeno.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.obdeno.R;
import com.obdeno.databinding.ActivityMapViewBinding;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.CrashHandler;
import com.obdeno.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is itself the route-search listener, so mSearch reports straight to the three
 * onGet...RouteResult methods below; the lint suppression covers the anonymous Handler built in
 * onCreate.
 */
@SuppressLint("HandlerLeak")
public class MapViewActivity extends BaseActivity implements
		OnGetRoutePlanResultListener {
	/**
	 * 地图视图
	 */
	MapView mMapView = null;
	/**
	 * 地图管理器
	 */
	BaiduMap mBaiduMap;

	RoutePlanSearch mSearch = null; // 搜索模块
	/**
	 * Starts at -2 and is set to -1 whenever a new route is drawn.
	 */
	int nodeIndex = -2; // 节点索引
	
	/**
	 * 当前路线数据
	 */
	RouteLine route = null;
	/**
	 * Overlay of the route drawn last; it is replaced on each result, while mBaiduMap.clear() in
	 * onClick wipes the old drawing.
	 */
	OverlayManager routeOverlay = null;
	/**
	 * 控制起终点覆盖物是否显示
	 */
	boolean useDefaultIcon = false;

	/** 场馆 **/
	Gym gym;

	/**
	 * One-shot locator: its listener unregisters and stops it after the first non-null fix, and
	 * onDestroy stops it again in case no fix came.
	 */
	private LocationClient mLocationClient = null;
	/** 当前位置 **/
	public BDLocation mLocation = null;
	/** 场馆所在城市 **/
	public String mCity = "";

	/**
	 * Spinner for the pending route search; it is reassigned on each search, so callbacks dismiss
	 * the most recently shown one.
	 */
	ProgressDialog progressDialog;
	private ActivityMapViewBinding mBinding;

	/**
	 * Order matters: the SDK is initialized before the layout holding the MapView is inflated, and
	 * gym is parsed before the delayed handler and the address text read it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_map_view);
		mBinding.setPresenter(new MyPresenter());

		// The extra is a string passed through Utils.decodeBase64String and then parsed by
		// fastjson into a Gym, whose lat, lng, address and phone are used below.
		String gymStr = (String) getIntent().getExtras().get("gym");
		gym = JSON.parseObject(Utils.decodeBase64String(gymStr), Gym.class);

		mMapView = mBinding.bmapView;
		mBaiduMap = mMapView.getMap();
		// Turns on the my-location layer, which the location listener later feeds with
		// MyLocationData.
		mBaiduMap.setMyLocationEnabled(true);

		// Created on the main thread, so handleMessage runs there even though the Timer below
		// fires on its own thread; it centers the map on the venue, pins its info window and
		// starts the city lookup.
		final Handler handle = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				LatLng ll = new LatLng(gym.lat, gym.lng);
				MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(statusUpdate);
				addLocation();

				// Kept in a field so onDestroy can release it; until the reply arrives, mCity
				// stays empty and a transit search sends an empty city.
				mGeoCoder = GeoCoder.newInstance();
				// 通过逆地理编码获取场馆所在城市
				mGeoCoder
						.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

							@Override
							public void onGetGeoCodeResult(
									GeoCodeResult result) {
								if (result != null
										&& result.error != SearchResult.ERRORNO.NO_ERROR) {
								}
							}

							@Override
							public void onGetReverseGeoCodeResult(
									ReverseGeoCodeResult result) {
								if (result != null
										&& result.error == SearchResult.ERRORNO.NO_ERROR) {
									mCity = result.getAddressDetail().city;
									// A successful reply can still lack a city, so mCity is kept
									// non-null for the transit option.
									if (mCity == null) {
										mCity = "";
									}
								}
							}
						});
				mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
			}
		};
		// Waits 200 ms, and the Timer thread only posts message 0, so all map work stays on the
		// main thread.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				handle.sendEmptyMessage(0);
			}
		}, 200);

		// Null fixes are ignored and leave the client running for the next one.
		BDLocationListener listener = new BDLocationListener() {

			public void onReceivePoi(BDLocation poiLocation) {
			}

			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location == null) {
					return;
				}
				// Stored before the teardown so that onClick can use it as the route start from
				// now on.
				mLocation = location;

				// 只定位一次
				mLocationClient.unRegisterLocationListener(this);
				mLocationClient.stop();

				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(mLocation.getRadius())
						// 此处设置开发者获取到的方向信息，顺时针0-360
						.direction(100).latitude(mLocation.getLatitude())
						.longitude(mLocation.getLongitude()).build();
				// The first fix selects the driving button through a fresh presenter, which starts
				// a driving search; any failure here is reported with the fix's radius and
				// coordinates instead of crashing.
				try {
					mBaiduMap.setMyLocationData(locData);
					// 默认选择驾车路线
					MyPresenter presenter = new MyPresenter();
					presenter.onClick(mBinding.left);
				} catch (Exception e) {
					CrashHandler.getInstance().sendExceptionToServer(
							new Exception(String.format(
									"Baidu Map error! radius = %s, latitude = %s, longitude = %s",
									mLocation.getRadius(),
									mLocation.getLatitude(),
									mLocation.getLongitude()), e));
				}

			}
		};

		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// 600000 ms requests a fix every ten minutes, but the listener stops the client after the
		// first usable one.
		option.setScanSpan(600000);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		
		// Shows the venue's address at once, independent of the map delay and the location fix.
		mBinding.add.setText(gym.address);
	}

	/**
	 * Inflates map_btn and shows it as an info window exactly on the venue coordinates with no
	 * vertical offset; onClick calls it again after each mBaiduMap.clear().
	 */
	void addLocation() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Button button = (Button) inflater.inflate(R.layout.map_btn, null);

		LatLng pt = new LatLng(gym.lat, gym.lng);

		InfoWindow mInfoWindow = new InfoWindow(button, pt, 0);
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	@Override
	protected void onPause() {
		// The MapView follows the activity lifecycle: paused and resumed here, destroyed in
		// onDestroy.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops locating when the screen closes before the first fix.
		mLocationClient.stop();
		if (mSearch != null)
			mSearch.destroy();

		if (mGeoCoder != null) {
			mGeoCoder.destroy();
		}

		mMapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * Shown when a route button is pressed before any location fix; the cancel button is hidden,
	 * so the confirm button or back closes it.
	 */
	public void showDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(R.layout.dialog);
		dialog.setCancelable(true);

		Button btnOK = (Button) dialog.findViewById(R.id.confirm);
		btnOK.setText("我知道了");
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.findViewById(R.id.cancel).setVisibility(View.GONE);

		TextView tvInfo = (TextView) dialog.findViewById(R.id.msg);
		tvInfo.setText("还没有获取到您当前位置");
		dialog.show();
	}

	/**
	 * Returns a new spinner that is not yet shown and that back can cancel; showProgressDialog
	 * stores it in progressDialog.
	 */
	public ProgressDialog createProgressDialog() {
		ProgressDialog mprogressDialog = new ProgressDialog(this);
		mprogressDialog.setMessage("正在读取路线...");
		mprogressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置类型
		mprogressDialog.setCancelable(true);// 设置时候可以按返回键关闭

		return mprogressDialog;
	}

	void showProgressDialog() {
		// Shown on the main thread, before the search whose result dismisses it.
		progressDialog = createProgressDialog();
		progressDialog.show();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Bound to the layout as its presenter, so the layout's views call onClick; the location
	 * listener also calls it directly with the driving button.
	 */
	public class MyPresenter {
		public void onClick(View view) {
			// Calling and back are handled before the location check, so they work without a fix;
			// every route button needs mLocation.
			if (R.id.call == view.getId()) {
				// 创建intent对象
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ gym.phone));
				// 开始执行启动Activity
				startActivity(intent);
				
			}else if(R.id.ibBack == view.getId()){
				finish();
			}else if(mLocation == null){
				showDialog();
			} else {
				// The search client is created on the first route request and then reused;
				// onDestroy destroys it only if it exists.
				if (mSearch == null) {
					mSearch = RoutePlanSearch.newInstance();
					mSearch.setOnGetRoutePlanResultListener(MapViewActivity.this);
				}
				// Clearing removes the previous route, so the venue window is added back, and only
				// the pressed mode button stays selected.
				mBaiduMap.clear();
				addLocation();
				mBinding.left.setSelected(false);
				mBinding.mid.setSelected(false);
				mBinding.right.setSelected(false);
				view.setSelected(true);

				LatLng sLatLng = new LatLng(mLocation.getLatitude(),
						mLocation.getLongitude());
				LatLng eLatLng = new LatLng(gym.lat, gym.lng);

				PlanNode stNode = PlanNode.withLocation(sLatLng);
				PlanNode enNode = PlanNode.withLocation(eLatLng);

				// left, mid and right map to driving, transit and walking, and each shows the
				// spinner first so the callback has a dialog to dismiss; any other view id clears
				// the map and selects itself but starts no search.
				switch (view.getId()) {
				case R.id.left:
					showProgressDialog();
					mSearch.drivingSearch(new DrivingRoutePlanOption().from(
							stNode).to(enNode));
					break;
				case R.id.mid:
					showProgressDialog();
					mSearch.transitSearch(new TransitRoutePlanOption()
							.from(stNode).city(mCity).to(enNode));
					break;
				case R.id.right:
					showProgressDialog();
					mSearch.walkingSearch(new WalkingRoutePlanOption()
							.from(stNode).to(enNode));
					break;
				}
			}
		}
	}

	/**
	 * The three checks overlap: any failure shows a toast and dismisses the spinner, null or
	 * ambiguous addresses return here, and other errors fall past the last check with nothing
	 * drawn.
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			progressDialog.dismiss();
			Toast.makeText(MapViewActivity.this, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		}
		if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			progressDialog.dismiss();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			int distance = result.getRouteLines().get(0)
					.getDistance();

			String disStr = "";
			// Distances under 1000 m show as is, for example 850 gives 850米; longer ones show
			// whole kilometres plus the zero-padded remainder, for example 2045 gives qian 2, bai
			// 45, 2.045千米.
			if (distance < 1000) {
				disStr = distance + "米";
			} else {
				int qian = distance / 1000;
				int bai = distance - qian * 1000;
				disStr = qian + "." + String.format("%03d", bai) + "千米";
			}

			int second = result.getRouteLines().get(0)
					.getDuration();

			// Seconds split into hours and whole minutes, with leftover seconds dropped: 3725
			// gives 1 hour and (3725 - 3600) / 60 = 2 minutes.
			int hour = second / 3600;
			int minute = (second - 3600 * hour) / 60;
			((TextView) findViewById(R.id.distance)).setText(hour + "小时"
					+ minute + "分钟" + "    " + disStr);

			// Route and overlay are recorded, and the overlay becomes the marker-click listener
			// before its data is set and drawn.
			nodeIndex = -1;
			route = result.getRouteLines().get(0);
			MyWalkingRouteOverlay overlay = new MyWalkingRouteOverlay(
					mBaiduMap);
			mBaiduMap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			// A failure while drawing or zooming is reported as a route unsuited to walking; the
			// spinner is dismissed on both paths.
			try {
				overlay.addToMap();
				overlay.zoomToSpan();
				progressDialog.dismiss();
			} catch (Exception e) {
				Toast.makeText(MapViewActivity.this, "不适合步行，请您选择其他方式",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}

		}
	}

	/**
	 * Same checks and formatting as the walking callback, but drawing is not wrapped in a try
	 * block.
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			progressDialog.dismiss();
			Toast.makeText(MapViewActivity.this, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		}
		if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			progressDialog.dismiss();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			int distance = result.getRouteLines().get(0)
					.getDistance();

			String disStr = "";
			if (distance < 1000) {
				disStr = distance + "米";
			} else {
				int qian = distance / 1000;
				int bai = distance - qian * 1000;
				disStr = qian + "." + String.format("%03d", bai) + "千米";
			}

			int second = result.getRouteLines().get(0)
					.getDuration();

			int hour = second / 3600;
			int minute = (second - 3600 * hour) / 60;
			((TextView) findViewById(R.id.distance)).setText(hour + "小时"
					+ minute + "分钟" + "    " + disStr);

			nodeIndex = -1;
			route = result.getRouteLines().get(0);
			MyTransitRouteOverlay overlay = new MyTransitRouteOverlay(mBaiduMap);
			mBaiduMap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
			progressDialog.dismiss();

		}

	}

	/**
	 * Like the other callbacks, except that a successful result with no route lines draws nothing
	 * and only dismisses the spinner.
	 */
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			progressDialog.dismiss();
			Toast.makeText(MapViewActivity.this, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		}
		if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			progressDialog.dismiss();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			if (result.getRouteLines().size() > 0) {
				int distance = result.getRouteLines().get(0).getDistance();

				String disStr = "";
				if (distance < 1000) {
					disStr = distance + "米";
				} else {
					int qian = distance / 1000;
					int bai = distance - qian * 1000;
					disStr = qian + "." + String.format("%03d", bai) + "千米";
				}

				int second = result.getRouteLines().get(0).getDuration();

				// Fare estimate: 10 covers the first 3000 m, then 1.6 per further kilometre,
				// truncated by the int cast when shown; 5500 m is 2.5 km over, so 10 + 4.0 = 14,
				// and 4000 m gives 11.6, shown as 11.
				float gasPrice = 10;
				if (result.getRouteLines().get(0).getDistance() > 3000) {
					int gltrue = result.getRouteLines().get(0).getDistance() - 3000;
					float gl = (float) gltrue / 1000;
					gasPrice += gl * 1.6;
				}

				int hour = second / 3600;
				int minute = (second - 3600 * hour) / 60;
				mBinding.distance.setText(hour + "小时" + minute + "分钟" + "    "
						+ disStr);
				mBinding.price.setText(String.valueOf((int) gasPrice));

				nodeIndex = -1;
				route = result.getRouteLines().get(0);
				MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
				routeOverlay = overlay;
				mBaiduMap.setOnMarkerClickListener(overlay);
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
			}
			progressDialog.dismiss();
		}
	}

	/**
	 * While useDefaultIcon is false, as initialized, both marker getters return null instead of
	 * the icon_st and icon_en resources.
	 */
	private class MyTransitRouteOverlay extends TransitRouteOverlay {

		public MyTransitRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_st);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_en);
			}
			return null;
		}
	}

	/**
	 * Same marker rule as the transit overlay, for walking routes.
	 */
	private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

		public MyWalkingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_st);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_en);
			}
			return null;
		}
	}
	/** 逆地理编码，由场馆经纬度获取城市 **/
	public GeoCoder mGeoCoder;

	/**
	 * Same marker rule, for driving routes.
	 */
	private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_st);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_en);
			}
			return null;
		}
	}

}
