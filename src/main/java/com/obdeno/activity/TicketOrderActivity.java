/*
 * Order screen without a date. It loads all ticket codes for the gym and project, collects their
 * distinct price types, and builds one radio tab plus one badge per type when there are two or
 * more. With exactly one type, it lists that type directly. Picking a tab keeps only the
 * internet-sale codes of that type, moves the underline, and rebuilds the adapter. showOrderList
 * totals the cart and sets the current tab's badge. Submit checks the stored user and password,
 * then handler shows the login route or opens the confirm route with "null" as the time.
 */
package com.obdeno.activity;

import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.TicketCodeAdapter;
import com.obdeno.databinding.ActivityTicketOrderBinding;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.TicketCodeVo;
import com.obdeno.resp.vo.BaseResultTicketCode;
import com.obdeno.resp.vo.Gym;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.resp.vo.TicketPriceType;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.TicketUtil;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.jauker.widget.BadgeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class TicketOrderActivity extends BaseActivity {

	private List<TicketCodeVo> tclist = new ArrayList<>();
	private Gym mGym;
	private long clubId;
	private String title;// 门票类型显示
	private String projectCode;
	private ActivityTicketOrderBinding mBinding;
	/**
	 * Null until a successful load; initGroup returns early while it is null, so no tabs or list
	 * appear.
	 */
	private List<String> names;//门票类型

	private RadioGroup myRadioGroup;
	private String channel;//门票类型
	/**
	 * Index shared by names, mRadioButtonList and mBadgeViewList. It stays 0 when there is only
	 * one type, so showOrderList then compares against names.get(0).
	 */
	private int mCurrentTab = 0;// 当前所在选项卡
	private TextView mTabLine;
	private List<BadgeView> mBadgeViewList = null;
	private List<RadioButton> mRadioButtonList = null;
	private LinearLayout myButtonGroup;
	private RelativeLayout myRelativeLayout;
	/**
	 * Screen width divided by the number of types, e.g. 1080 px with 3 types gives 360 per tab.
	 */
	private int mButtonWidth;//每个按钮宽度

	private ListView listTicketCode;// 门票list
	private TicketCodeAdapter ticketCodeAdapter;
	public Map<String, TicketList> orderList = new HashMap<>();// 购物车列表
	private ImageView dotIcon;
	private TextView ticketTotal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_order);
		mBinding.ticketOrderTitle.setPresenter(new Presenter());
		mBinding.setPresenter(new MyPresenter());
		initHeader();
	}

	// 设置抬头
	private void initHeader() {
		Bundle bun = getIntent().getExtras();
		String dataStr = (String)bun.get("dataMap");
		Map dataMap = Utils.decodeToMap(dataStr);

		title = (String)dataMap.get("typeName");
		projectCode = (String)dataMap.get("projectCode");
		mGym = JSON.parseObject(dataMap.get("gym").toString(), Gym.class);
		clubId = mGym.id;
		mBinding.ticketOrderTitle.tvTitle.setText("预订" + title);
		dotIcon = mBinding.dotIcon;
		dotIcon.setVisibility(View.INVISIBLE);
		ticketTotal = mBinding.ticketTotal;

		getTicketCodeList();
	}

	// 获取price并转换成ticket列表
	private void getTicketCodeList() {
		// Passes null where the dated order screen passes the picked date.
		Deferred deferred = MyApp.mService.getTicketList(clubId,projectCode,null);
		deferred.done(new DoneCallback() {
			public void onDone(Object result) {
				getTicketDone(result);
			}
		});

		deferred.fail(new FailCallback() {
			@Override
			public void onFail(Object result) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}
		});

	}

	private void getTicketDone(Object result){
		BaseResultTicketCode resultTicket = JSON.parseObject(result.toString(), BaseResultTicketCode.class);
		if("0".equals(resultTicket.getErrorCode())){
			tclist = resultTicket.getData().getTicketCodeVos();
			names = getTicketType(tclist);
		}
		// Runs even after an error; initGroup stops at once when names was never set.
		initGroup();
	}
	
	//获取门票所有类型
	private List<String> getTicketType(List<TicketCodeVo> list) {
		List<TicketPriceType> types = new ArrayList<>();
		for (TicketCodeVo vo : list) {
			for (TicketPriceType ticketPriceType : vo.getTicket_price_types()) {
				if (!types.equals(ticketPriceType)) {
					types.add(ticketPriceType);
				}
			}
		}

		List<String> tlist = new ArrayList<>();

		// Removes duplicates by price_type, keeping first-seen order. For example, codes with
		// types A,B and B,C give [A, B, C].
		for (TicketPriceType type : types) {
			if (!tlist.contains(type.getPrice_type())) {
				tlist.add(type.getPrice_type());
			}
		}
		return tlist;
	}

	private void initGroup() {
		// 获取失败时没有门票类型
		if (names == null) {
			return;
		}

		// Two or more types build the tab bar. An empty list matches neither branch, so nothing is
		// shown.
		if (!names.isEmpty() && names.size() > 1) {

			myRelativeLayout = mBinding.ticketTabbarContent;
			myRadioGroup = mBinding.myRadioGroup;
			myButtonGroup = mBinding.myButtonGroup;

			myRelativeLayout.setVisibility(View.VISIBLE);
			mTabLine = (TextView)findViewById(R.id.tabline);
            mTabLine.setVisibility(View.VISIBLE);

			// 每个按钮宽度 = 屏幕宽度 / 门票类型数
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			mButtonWidth = dm.widthPixels / names.size();

			mBadgeViewList = new ArrayList<>();// 保存BadgeView对象,方便后续更新每个Button消息数
			mRadioButtonList = new ArrayList<>();

			// Must run before the listener and the check below. check needs child 0, and
			// setRadioButtonState indexes mRadioButtonList.
			createRadioButton();

			createButtonAndBadgeView();
			// Registered before the initial check, so checking the first tab fires it and loads
			// that tab's list.
			myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					int radioButtonId = group.getCheckedRadioButtonId();
					RadioButton rb = (RadioButton)findViewById(radioButtonId);
					// 更新界面
					channel = (String)rb.getTag();
					setRadioButtonState(channel);
					updateUI(channel); // 对用户感兴趣的内容进行更新
				}
			});

			// 初始化这一页面的内容
			if (!names.isEmpty()) {
				myRadioGroup.check(myRadioGroup.getChildAt(0).getId());
				((RadioButton)myRadioGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_ticket));
			}
		} else if(!names.isEmpty() && names.size() == 1){
			// A single type gets no tabs or badges. mBadgeViewList stays null, so
			// updateBadgeViewCount does nothing.
			updateUI(names.get(0));

		}
	}

	/**
	 * 创建RadioButton 个数与需要显示的界面数相等
	 */
	private void createRadioButton() {
		for (int i = 0; i < names.size(); i++) {
			String priceType = names.get(i);
			RadioButton radio = new RadioButton(this);
			radio.setButtonDrawable(android.R.color.transparent);
			ColorStateList csl = getResources().getColorStateList(R.color.login_textcolor);
			radio.setTextColor(csl);
			LayoutParams params = new LayoutParams(mButtonWidth, LayoutParams.MATCH_PARENT);
			radio.setLayoutParams(params);
			radio.setTextSize(17.0f);
			radio.setGravity(Gravity.CENTER);
			radio.setText(TicketUtil.getTickPriceTypeDescription(priceType));
			// The tag holds the raw price type. The listener reads it back as channel, and
			// setRadioButtonState matches it against names.
			radio.setTag(priceType);
			mRadioButtonList.add(radio);
			myRadioGroup.addView(radio);
		}
	}

	/**
	 * 创建BadgeView
	 */
	private void createButtonAndBadgeView() {
		for (int i = 0; i < names.size(); i++) {
			// Width 0 with weight 1 makes every container share the row equally, lining them up
			// with the radio tabs.
			LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.setLayoutParams(params);
			Button button = new Button(this);
			LayoutParams buttonParams =
					new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
			button.setLayoutParams(buttonParams);
			// INVISIBLE still takes layout space, so the badge sits where the label would be
			// rather than at the container's centre.
			button.setVisibility(View.INVISIBLE);
			linearLayout.addView(button);
			button.setTextSize(16.0f);
			button.setGravity(Gravity.CENTER);
			button.setText(TicketUtil.getTickPriceTypeDescription(names.get(i)));
			myButtonGroup.addView(linearLayout);
			BadgeView badgeView = new BadgeView(this);
			badgeView.setBadgeCount(0);
			badgeView.setSingleLine();
			badgeView.setBackground(9, getResources().getColor(R.color.header_ticket));// 设置BadgeView背景
			mBadgeViewList.add(badgeView); // 保留BadgeView实例,以便后续随意更新
			linearLayout.addView(badgeView);
		}
		// With four or more types, the badge row is hidden and only the radio tabs remain.
		if(names.size() > 3){//有四种以上的门票，只显示radio
			myButtonGroup.setVisibility(View.GONE);
		}
	}

	private void setRadioButtonState(String tag) {
		int location = -1;
		for (int i = 0; i < names.size(); i++) {
			if (tag.equals(names.get(i))) {
				location = i;
				mRadioButtonList.get(i).setTextColor(getResources().getColor(R.color.header_ticket));
			} else {
				mRadioButtonList.get(i).setTextColor(getResources().getColor(R.color.login_textcolor));
			}
		}
		mCurrentTab = location;
		LayoutParams lp = (LayoutParams)mTabLine.getLayoutParams();
		lp.width = mButtonWidth * 3 / 4;//line is 3/4 width of radiobutton;
		// The underline is 3/4 of a tab and centred on it. With a 360 px tab, the width is 270 and
		// tab 1 gets a margin of 360 + 45 = 405.
		lp.leftMargin = mButtonWidth * location + (mButtonWidth - lp.width) / 2;
		mTabLine.setLayoutParams(lp);
	}

	/**
	 * 更新当前选项卡的BadgeView显示数量
	 *
	 * @param number
	 *            显示的门票数
	 */
	public void updateBadgeViewCount(int number) {
		// Guards the one-type case, where no badges were created.
		if (mBadgeViewList != null && mBadgeViewList.size() > 0) {
			mBadgeViewList.get(mCurrentTab).setBadgeCount(number);
		}
	}

	private void updateUI(String channel) {
		listTicketCode = mBinding.listTicketCode;
		ticketCodeAdapter = new TicketCodeAdapter(TicketOrderActivity.this,adapterTicketList(tclist,channel));
		listTicketCode.setAdapter(ticketCodeAdapter);
	}

	// 按门票类型筛选网上可售的门票并转换成ticket列表
	private List<TicketList> adapterTicketList(List<TicketCodeVo> list,
											   String channel) {
		List<TicketList> tlist = new ArrayList<>();
		for (TicketCodeVo ticketCodeVo : list) {

			// Keeps only codes with sale_for_internet == 1 for which TicketList.getTicketList
			// gives a non-null entry for this type; the same call builds the added entry.
			if (ticketCodeVo.getSale_for_internet() == 1
					&& TicketList.getTicketList(ticketCodeVo, channel) != null) {
				tlist.add(TicketList.getTicketList(ticketCodeVo, channel));
			}
		}
		return tlist;
	}

	// 显示订单列表
	public void showOrderList() {
		if (orderList.isEmpty()) {
			dotIcon.setVisibility(View.INVISIBLE);
			ticketTotal.setText("您还没订单");
			updateBadgeViewCount(0);
		} else {
			dotIcon.setVisibility(View.VISIBLE);
			BigDecimal total = new BigDecimal(0);
			int ticketsNumber = 0;
			for (Entry<String, TicketList> entry : orderList.entrySet()) {
				TicketList tl = entry.getValue();
				total = total.add(tl.getPrice().multiply(
						new BigDecimal(tl.getNumber())));
				// The total covers every type, but the badge counts only tickets of the current
				// tab's type. For example, 2 of tab type A and 3 of type B put 2 on A's badge.
				if(tl.getTicket_price_type().equals(names.get(mCurrentTab))){
					ticketsNumber += tl.getNumber() ;
				}
			}
			updateBadgeViewCount(ticketsNumber);
			ticketTotal.setText("总计：" + total + "元");
		}
	}

	// 获取购物车列表
	private List<TicketList> getTicketList() {
		List<TicketList> list = new ArrayList<>();
		for (Entry<String, TicketList> entry : orderList.entrySet()) {
			list.add(entry.getValue());
		}
		return list;
	}

	public class MyPresenter {
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.shopping_cart:
				// Both views open the cart, and only when it is not empty.
				case R.id.the_bottom:
					if (!orderList.isEmpty()) {
						List<TicketList> tickets = getTicketList();
						Router.sharedRouter().open("ticketsList/" + Utils.toBase64String(tickets));
					}
					break;
				case R.id.ticket_submit:
					if (orderList.isEmpty()) {
						Toast.makeText(TicketOrderActivity.this, "订单不能为空！", Toast.LENGTH_SHORT).show();
					} else {
					RespUser.User user = Utils.getUserInfo(TicketOrderActivity.this);
					if(user == null) {
						Utils.gotoLogin(TicketOrderActivity.this);
					} else {
						// With no stored password, the check is skipped and the confirm route
						// opens through message 1.
						if (user.password == null) {
							handler.sendEmptyMessage(1);
						} else {
							Utils.checkUserPwd(user, TicketOrderActivity.this, new MgqRestClient.CheckListener() {
								@Override
								public void getCheck(boolean check) {
									if (!check) {
										// A failed password check sends message 0, which shows a
										// toast and opens the login route.
										handler.sendEmptyMessage(0);
									} else {
										handler.sendEmptyMessage(1);
									}
								}
							});
						}
					}
					}
					break;
			}
		}
	}

	/**
	 * Created on the activity's thread, so the confirm and login routing runs there. It also runs
	 * there when the result comes from the checkUserPwd callback. Message 0 means the check
	 * failed; any other value opens the confirm route.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				Toast.makeText(TicketOrderActivity.this, "密码更改，请重新再试", Toast.LENGTH_SHORT).show();
				Router.sharedRouter().open("loginView");
			} else {
				Map dataMap = new HashMap();
				dataMap.put("title",title);
				dataMap.put("projectCode",projectCode);
				// This screen has no date, so the literal string "null" is sent as the time.
				dataMap.put("resTime","null");
				dataMap.put("gym",mGym);
				String dataStr = Utils.toBase64String(dataMap);
				String orderListStr = Utils.toBase64String(orderList);

				String routerUrl = "confirmTicket/" + dataStr + "/" + orderListStr;
				Router.sharedRouter().open(routerUrl);
			}
		}
	};

}
