/*
 * Shows one club's detail screen: it works out which club to show, fetches its full record from
 * the service, then fills the binding, the discount list, the apply card, an auto-advancing
 * picture pager and a one-row grid of sports. The club record mGym and its setting map are
 * replaced by the service response, and every later click, booking route and phone call reads them
 * from there. Clicks arrive through MyPresenter and the grid listener, and each one opens another
 * screen by a route string with a Base64-encoded payload. A Timer ticks on its own thread and
 * posts to the handler, which turns the pager on the main thread; the lifecycle methods pause and
 * stop it.
 */
package com.obdeno.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.ClubTagAdapter;
import com.obdeno.adapter.ExerciseTypeAdapter;
import com.obdeno.databinding.ActivityGymDetailBinding;
import com.obdeno.resp.GymImg;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseResultCode;
import com.obdeno.resp.vo.BaseResultGymDetail;
import com.obdeno.resp.vo.Gym;
import com.obdeno.resp.vo.MoveVo;
import com.obdeno.sys.MyApp;
import com.obdeno.util.ImageLoaderHelper;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

@SuppressLint("HandlerLeak")
public class ClubDetailActivity extends BaseActivity {

	private ActivityGymDetailBinding mBinding;

	/**
	 * Pages of the picture pager, built once per detail response; MyAdapter hands them out as
	 * pages and the handler uses their count to wrap.
	 */
	private List<ImageView> imageViews = new ArrayList<>();

	private ViewPager viewPager;
	/**
	 * Starts as either the passed-in club or a bare object holding only an id, and is replaced by
	 * the full club once the detail request succeeds.
	 */
	private Gym mGym;

	private GridView gv_exercise_type;
	private ExerciseTypeAdapter adapter;
	private List<MoveVo> moveVos = new ArrayList<>();
	private ListView listTag;
	
	/**
	 * Taken from the club's setting in the detail response; the keys read are
	 * MemberApplication_Enable, Ticket_Type and Ticket_Presale_Period, compared as unboxed ints.
	 */
	private Map<String, Integer> setting; //用来判断显示占位或是购票

	/**
	 * True while the screen is paused or destroyed, so timer ticks then send no page-turn message.
	 */
	private boolean isExit = false;
	/** Moves the picture pager on; cancelled when the screen is destroyed. */
	private Timer timer;

	/**
	 * Binds the layout, attaches the click presenter, registers the activity with the
	 * application's list and then starts loading the club.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_gym_detail);
		mBinding.setPresenter(new MyPresenter());
		((MyApp) getApplication()).addActivity(this);
		initView();
	}

	private void initView() {
		// A club picked from a list comes in as the extra "gym" (Base64 JSON from a route, or the
		// Gym itself), with the back and collect controls shown; so does every club when clubId is
		// 0. Otherwise only the app's own club id is known, and those controls are hidden.
		long id = ((MyApp) getApplicationContext()).clubId;
		Object gym = getIntent().getExtras() == null ? null : getIntent().getExtras().get("gym");
		if(id == 0 || gym != null){
			// A Gym extra is used as is; any other extra is taken as a String, Base64-decoded and
			// parsed as Gym JSON.
			mGym = gym instanceof Gym ? (Gym) gym : JSON.parseObject(Utils.decodeBase64String((String) gym), Gym.class);
			mBinding.ivLeft.setVisibility(View.VISIBLE);
			mBinding.tvRightGymDetail.setVisibility(View.VISIBLE);
		}else {
			mGym = new Gym();
			mGym.id = id;
			mBinding.ivLeft.setVisibility(View.GONE);
			mBinding.tvRightGymDetail.setVisibility(View.GONE);
		}
		// The request needs only mGym.id, which both branches above have set.
		getSportsTypeData();
		gv_exercise_type = mBinding.gvExerciseTypeInfo;

		// Records this screen's name in ClubActivity's static activity field.
		ClubActivity.activity = "ClubDetailActivity";
		listTag = mBinding.gymDetail.clubdetailDiscount;
	}

	/**
	 * Shows the discount block only when the club has at least one discount message; with none,
	 * the block's show flag is left untouched.
	 */
	@SuppressWarnings("deprecation")
	private void setDiscountMsg() {
		if (mGym.discountMessages != null && mGym.discountMessages.size() > 0) {
			mBinding.gymDetail.setShow(true);
			ClubTagAdapter adapter = new ClubTagAdapter(this,
					mGym.discountMessages);
			listTag.setAdapter(adapter);
		}
	}

	// 访问网络获取运动类型数据
	private void getSportsTypeData() {
		// Asks the service for the club by id; only the done callback is attached, so a failed
		// request leaves the screen unfilled.
		Deferred deferred = MyApp.mService.getClubDetail(mGym.id);
		deferred.done(new DoneCallback() {
			@Override
			public void onDone(Object o) {
				getDetailDone(o);
			}
		});
	}

	/**
	 * Parses the service reply and, on error code "0", fills the whole screen; any other code
	 * changes nothing.
	 */
	private void getDetailDone(Object o) {
		BaseResultGymDetail result = JSON.parseObject(o.toString(),
				BaseResultGymDetail.class);
		if ("0".equals(result.getErrorCode())) {
			// From here on mGym is the server's copy, so the binding and later clicks see the full
			// record.
			mGym = result.getData().club;
			mBinding.setGym(mGym);
			
			moveVos = result.getData().club.projects;

			// Must be set before showApplyLayout and the grid click listener, which both read it.
			setting = result.getData().club.setting;
			setDiscountMsg();
			showApplyLayout();

			List<GymImg> img = result.getData().picList;
			int count = img.size();
			// With no pictures a single grey placeholder is added, but the pager gets no adapter
			// and no timer is started.
			if (count == 0) {
				ImageView imageView1 = new ImageView(this);
				imageView1.setBackgroundColor(0xffcccccc);
				imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView1.setImageResource(R.drawable.default_img_big);
				imageViews.add(imageView1);
			} else {
				for (int i = 0; i < count; i++) {
					ImageView imageView = new ImageView(this);
					// Ids start at 10000, so three pictures get ids 10000, 10001 and 10002; each
					// picture URL gets the suffix "-appxbig" appended.
					imageView.setId(i + 10000);
					imageView.setBackgroundColor(0xffcccccc);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					ImageLoaderHelper.displayImage(R.drawable.default_img_big,
							imageView, img.get(i).url+"-appxbig");
					imageViews.add(imageView);
				}
				viewPager = mBinding.vp;
				viewPager.setAdapter(new MyAdapter());
				viewPager.setOnPageChangeListener(new MyPageChangeListener());
				// First tick after 3000 ms, then one every 5000 ms; the tick runs off the main
				// thread, so it only sends a message to the handler.
				timer = new Timer();
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						if (!isExit) {
							handler.sendEmptyMessage(0);
						}
					}
				}, 3000, 5000);
			}
			// 设置金刚GridView
			setGridView();
		}
	}
	
	/**
	 * The apply card is shown only when MemberApplication_Enable is present and equals 1; a
	 * missing key or any other value hides it.
	 */
	private void showApplyLayout(){
		if(setting.containsKey("MemberApplication_Enable") && setting.get("MemberApplication_Enable") == 1){
			mBinding.applyCard.applyLayout.setVisibility(View.VISIBLE);
		}else {
			mBinding.applyCard.applyLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Pages are the prebuilt image views, so each view itself serves as the page key.
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The same view is added to the pager and returned, which is what lets
			// isViewFromObject compare by identity.
			container.addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(imageViews.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Dispatches clicks by view id; the bound layout routes the back, collect, phone, apply,
	 * detail and address clicks here.
	 */
	public class MyPresenter {

		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.tv_right_gym_detail:
				CollectMyClub();
				break;
			case R.id.tel:
				showDialog("提示", "是否拨打场馆电话: " + mGym.phone);
				break;
			
			// Applying needs a logged-in user; without one a toast is shown and the login route is
			// opened instead.
			case R.id.apply_layout:
				RespUser.User user = Utils.getUserInfo(ClubDetailActivity.this);
				if (user == null) {
					Toast.makeText(ClubDetailActivity.this, "请先登录账号", Toast.LENGTH_SHORT).show();
					Router.sharedRouter().open("loginView");
					return;
				}
				Map<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("gym", mGym);
				String dataStr = Utils.toBase64String(dataMap);
				Router.sharedRouter().open("applyCard/" + dataStr);
				break;
			// Passes only the description and club name to the description screen, as a Base64 map
			// in the route path.
			case R.id.detail:
				dataMap = new HashMap<String, Object>();
				dataMap.put("desc", mGym.description);
				dataMap.put("title", mGym.clubName);
				dataStr = Utils.toBase64String(dataMap);
				Router.sharedRouter().open("gymDesc/" + dataStr);
				break;
			case R.id.addr:
				// Here the whole Gym object is Base64-encoded into the map route, not a map around
				// it.
				Router.sharedRouter().open("mapView/" + Utils.toBase64String(mGym));
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Every callback is empty; it is attached but reacts to no page change.
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

	/**
	 * Runs on the main thread and moves the pager one page on, wrapping to the first page.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// With three pictures, page 0 goes to 1, page 1 goes to 2, and page 2 goes back to 0.
			int pos = viewPager.getCurrentItem();
			if (pos < imageViews.size() - 1) {
				viewPager.setCurrentItem(pos + 1);
			} else {
				viewPager.setCurrentItem(0);
			}
		};
	};


	/**
	 * 拨打电话
	 */
	public void showDialog(String title, String text) {
		// Two-button prompt: the first dismisses and starts a direct call, the second only
		// dismisses.
		new PromptDialog.Builder(this).setTitle(title).setViewStyle(2)
				.setMessage(text)
				.setButton1("确定", new PromptDialog.OnClickListener() {
					@SuppressLint("InlinedApi")
					@Override
					public void onClick(Dialog dialog, int which) {
						dialog.dismiss();
						// ACTION_CALL dials without the dialer confirming, using the club phone
						// number read when the button is pressed.
						Intent intent = new Intent(Intent.ACTION_CALL,
								Uri.parse("tel:" + mGym.phone));
						startActivity(intent);
					}
				}).setButton2("取消", new PromptDialog.OnClickListener() {

					@Override
					public void onClick(Dialog dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Collecting needs a logged-in user; otherwise a toast is shown and the login route is opened.
	 * The result arrives in collectDone.
	 */
	private void CollectMyClub() {
		RespUser.User user = Utils.getUserInfo(this);
		if (user == null) {
			Toast.makeText(this, "请先登录账号", Toast.LENGTH_SHORT).show();
			Router.sharedRouter().open("loginView");
		} else {
			Deferred deferred = MyApp.mService.collectClub(mGym.id);
			deferred.done(new DoneCallback() {
				@Override
				public void onDone(Object o) {
					collectDone(o);
				}
			});
		}
	}

	/**
	 * Error code "0" shows a success toast; any other code shows the server's error message.
	 */
	private void collectDone(Object o) {
		final BaseResultCode hr = JSON.parseObject(o.toString(),
				BaseResultCode.class);
		if ("0".equals(hr.getErrorCode())) {
			ToastUtil.showToastWithOkPic("收藏成功");
		} else {
			ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
		}
	}

	/**
	 * Sizes the grid so that all sports sit in one row that is wider than the screen, then opens
	 * the matching booking route on a click.
	 */
	private void setGridView() {
		int size = moveVos.size();
		int length = 100;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// At density 2.75 this gives 55 px, while itemWidth is 275 px.
		int horizontalSpacing = (int) (density * 20);
		int itemWidth = (int) (length * density);
		// Each item takes one width plus one spacing; with 4 sports at density 2.75 this is 4 *
		// 275 + 4 * 55 = 1320 px.
		int gridviewWidth = size * itemWidth + size * horizontalSpacing;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		gv_exercise_type.setLayoutParams(params); // 设置GridView布局参数
		gv_exercise_type.setColumnWidth(itemWidth); // 设置列表项宽
		gv_exercise_type.setHorizontalSpacing(horizontalSpacing); // 设置列表项水平间距
		gv_exercise_type.setStretchMode(GridView.NO_STRETCH);
		// One column per sport keeps every item in a single row.
		gv_exercise_type.setNumColumns(size); // 设置列数量=列表集合数
		adapter = new ExerciseTypeAdapter(this, moveVos);
		gv_exercise_type.setAdapter(adapter);
		gv_exercise_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MoveVo field = moveVos.get(position);
				String activityName;
				Map<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("projectCode", field.getProjectCode());// 场馆项目Code
				dataMap.put("typeName", field.getName());
				dataMap.put("gym", mGym);
				// Kind 0 goes to item ordering with the type code; any other kind goes to one of
				// the two ticket routes.
				if (field.getKindType() == 0) {
					dataMap.put("typeCode", field.getCode()); // 类型Code
					activityName = "itemOrder/";
				} else {
					// Ticket_Type 1 opens the date picker with a presale span, defaulting to 90
					// days unless Ticket_Presale_Period is set; otherwise tickets are ordered
					// straight away.
					if(setting.containsKey("Ticket_Type") && setting.get("Ticket_Type") == 1){ //购票
						int days = 90;
						if(setting.containsKey("Ticket_Presale_Period")){
							days = setting.get("Ticket_Presale_Period");
						}
						dataMap.put("days", days); // 提前预知几天的课程表
						activityName = "ticketDate/";
					}else {
						activityName = "ticketOrder/";
					}
				}
				String dataStr = Utils.toBase64String(dataMap);
				String routerUrl = activityName + dataStr;
				Router.sharedRouter().open(routerUrl);// 跳转
			}
		});

	}

	/**
	 * Lets timer ticks turn pages again once the screen is visible.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		isExit = false;
	}

	/**
	 * Ticks keep firing while paused but are dropped by the isExit check.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isExit = true;
	}

	/**
	 * Stops the ticks, cancels the timer if pictures had started it, and removes the activity from
	 * the application's list.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isExit = true;
		if (timer != null) {
			timer.cancel();
		}
		((MyApp) getApplication()).removeActivity(this);
	}

}
