/*
 * Lets the user pick one of their member cards to pay for a pending venue booking, which arrives
 * as JSON in the orderForm intent extra. Each time the screen resumes, getData fetches the user's
 * cards for the order's club, and updateUI fills the list. Tapping a card runs getPrice, which
 * asks the server for a quote on that card. Only a zero error code opens a password dialog, and
 * confirming it calls payOrder with the same list position. The quoted price is kept in mPrice
 * between the two requests, so payOrder depends on a successful getPrice just before it.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.MemberAdapter;
import com.obdeno.resp.MyInfoResp;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.RespP;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.SpaceSection;
import com.obdeno.resp.vo.BaseResult;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class SelectMemberCardActivity extends BaseActivity {

	ListView listview;
	MemberAdapter adapter;
	/**
	 * Cards returned by getData. This stays null until the first successful load, and list
	 * positions index into it in getPrice and payOrder.
	 */
	List<MyInfoResp.Member> mList;
	
	RespUser.User user;
	/**
	 * Price and discount from the last successful quote in getPrice; payOrder sends mPrice as the
	 * amount to charge.
	 */
	BigDecimal mPrice;
	BigDecimal discount;
	TextView tvNodata;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_member_card);
		
		((TextView) findViewById(R.id.tv_title)).setText("选择支付会员卡");
		findViewById(R.id.titleRight).setBackgroundResource(R.drawable.btn_add_card);
		findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				SelectMemberCardActivity.this.finish();
			}
			
		});
		
		// Hidden after its background and listener are set, and an invisible view receives no
		// clicks.
		findViewById(R.id.titleRight).setVisibility(View.INVISIBLE);
		findViewById(R.id.titleRight).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(SelectMemberCardActivity.this, BandMemberCardActivity.class));
			}
			
		});
		
		tvNodata = (TextView) findViewById(R.id.tvNodata);
		listview = (ListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes mList, the same list the adapter was built from in
				// updateUI.
				getPrice(position);
			}
			
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the card list whenever the user comes
		// back to this screen, for example from BandMemberCardActivity.
		getData();
	}

	private void payOrder(final int index, String pwd) {
		MgqJsonHandler handler = new MgqJsonHandler(this, true, false) {

			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				BaseResult result = JSON.parseObject(response.toString(),
						BaseResult.class);
				// The first two codes are read through BaseResult. Any other code is re-parsed as
				// RespP, and only zero counts as paid.
				if ("1001".equals(result.getErrorCode())) {
					ToastUtil.showToastWithAlertPic("请勿重复操作，暂时不能支付订单");
				} else if ("1002".equals(result.getErrorCode())) {
					ToastUtil.showToastWithAlertPic("场馆不在线，暂时不能支付订单");
				} else {
					RespP payResp = JSON.parseObject(response.toString(),
							RespP.class);
					if ("0".equals(payResp.getErrorCode())) {
						ToastUtil.showToastWithOkPic("场地预订支付成功");
						// Finishes the activity held in MyApp.mFinishActivity and clears that
						// reference. If its class name contains OrderFieldActivity, this screen is
						// finished first as well, ahead of the final finish below.
						if (((MyApp) getApplicationContext()).mFinishActivity != null){
							if (((MyApp) getApplicationContext()).mFinishActivity.getClass().getName().contains("OrderFieldActivity")) {
								finish();
							}
							((MyApp) getApplicationContext()).mFinishActivity
									.finish();
							((MyApp) getApplicationContext()).mFinishActivity = null;
						}
						MyOrderActivity.mPayResult = true;
						finish();
					} else {
						ToastUtil.showToastWithAlertPic(payResp
								.getErrorMsg());
					}
				}
			}

			public void onFailure(Throwable error) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
			}

		};
		// Every request re-parses the orderForm extra, so the screen needs that extra to be
		// present whenever a request is built.
		String orderForm = getIntent().getExtras().getString("orderForm");
		RespOrder.OrderForm order = JSON.parseObject(orderForm,
				RespOrder.OrderForm.class);

		RequestParams params = new RequestParams();
		params.put("userId", Utils.getUserInfo(this).id);
		params.put("card", mList.get(index).cardNo);
		params.put("projectcode", order.project_code);
		params.put("uid", "");
		// mPrice is the amount quoted by getPrice for this same card and is not recomputed here.
		params.put("price", mPrice);
		params.put("companyNo", "99");
		params.put("orderCode", order.order_code);
		params.put("paypwd", pwd);
		params.put("clubId",((MyApp) getApplicationContext()).mCurrentGym.id);
		String startTime = SpaceSection.getStartTime(order.order_item);
		
		// keep only the start of a "start~end" range
		int pos = startTime.indexOf("~");
		// For "18:00~19:00", pos is 5 and the value becomes "18:00". A value with no tilde, or one
		// that starts with it, is sent unchanged.
		if (pos > 0) {
			startTime = startTime.substring(0, pos);
		}
		params.put("start_time", startTime);
		params.put("item_code", SpaceSection.getFiledItem(order.order_item));
		params.put("item_name",SpaceSection.getSingleSpaceInfo0(order.order_item));
		params.put("order_item", order.order_item);

		MgqJsonClient.post("https://www.venuebooking.example/api/order/payorder", params, handler);
	}

	private void getPrice(final int index) {
		MgqJsonHandler handler = new MgqJsonHandler(this, true, false) {

			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				RespP priceResp = JSON.parseObject(response.toString(),
						RespP.class);
				Log.i("TAG", priceResp.getErrorCode()+"=================ErrorCode");
				// Codes 1001 and 1002 open a dialog that the back key cannot dismiss; its only
				// visible button closes both the dialog and this screen. Code 1003 and any other
				// non-zero code only show a toast and leave the list usable.
				if("1001".equals(priceResp.getErrorCode())){
					final Dialog dialog = new Dialog(SelectMemberCardActivity.this, R.style.dialog);
					dialog.setContentView(R.layout.dialog);
					dialog.setCancelable(false);
					dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
					dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener(){
						public void onClick(View arg0) {
							dialog.dismiss();
							SelectMemberCardActivity.this.finish();
						}});
					((TextView)dialog.findViewById(R.id.msg)).setText("请勿重复操作，暂时不能支付");
					dialog.show();
				} else if("1002".equals(priceResp.getErrorCode())){
					final Dialog dialog = new Dialog(SelectMemberCardActivity.this, R.style.dialog);
					dialog.setContentView(R.layout.dialog);
					dialog.setCancelable(false);
					dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
					dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener(){
						public void onClick(View arg0) {
							dialog.dismiss();
							SelectMemberCardActivity.this.finish();
						}});
					((TextView)dialog.findViewById(R.id.msg)).setText("场馆不在线，暂时不能支付");
					dialog.show();
				} else if("1003".equals(priceResp.getErrorCode())){
					ToastUtil.showToastWithAlertPic("该会员卡暂无法预订，请与场馆联系");
				} else if ("0".equals(priceResp.getErrorCode())) {
					
					final Dialog dialog = new Dialog(SelectMemberCardActivity.this, R.style.dialog);
					dialog.setContentView(R.layout.dialog_pay);
					// The password dialog is cancelable, and its cancel button only dismisses it,
					// so the user can still pick another card.
					dialog.setCancelable(true);
					dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener(){
						public void onClick(View arg0) {
							String pwd = ((EditText)dialog.findViewById(R.id.tel)).getText().toString();
							// An empty password keeps the dialog open. Otherwise the dialog is
							// closed and payOrder runs with the same list index the quote was made
							// for.
							if(pwd.length()==0){
								ToastUtil.showToastWithAlertPic("请输入密码，完成支付");
							}else{
								dialog.dismiss();
								payOrder(index,pwd);
							}
						}});
					dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener(){
						public void onClick(View arg0) {
							dialog.dismiss();
						}});
					// Stored before the dialog is shown, so payOrder later reads the price from
					// this quote.
					mPrice = priceResp.data.price;
					discount = priceResp.data.discount;
					((TextView)dialog.findViewById(R.id.confirm)).setText("支付");
					
					// compareTo ignores scale, so both 100 and 100.00 count as no discount.
					// Otherwise the discount is divided by ten for display, so 85.00 becomes 8.50.
					if(discount.compareTo(new BigDecimal("100.00"))==0){
						((TextView)dialog.findViewById(R.id.msg)).setText("您所预订的场地总共需要支付 "+mPrice+" 元，请输入您支付密码完成支付。支付完成后，离开场前4小时不能退订");
					}else{
						((TextView)dialog.findViewById(R.id.msg)).setText("您所预订的场地享受会员折扣"+discount.divide(new BigDecimal("10"))+"折，总共需要支付 "+mPrice+" 元，请输入您支付密码完成支付。支付完成后，离开场前4小时不能退订");
					}
					
					dialog.show();
					
				} else {
					ToastUtil.showToastWithAlertPic(priceResp.getErrorMsg());
				}
			}

			public void onFailure(Throwable error) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
			}

		};

		String orderForm = getIntent().getExtras().getString("orderForm");
		RespOrder.OrderForm order = JSON.parseObject(orderForm,
				RespOrder.OrderForm.class);
		// Same start-time trimming as in payOrder, so the quote and the payment send the same
		// start_time.
		String startTime = SpaceSection.getStartTime(order.order_item);
		int pos = startTime.indexOf("~");
		if (pos > 0) {
			startTime = startTime.substring(0, pos);
		}

		RequestParams params = new RequestParams();

		params.put("card", mList.get(index).cardNo);
		params.put("clubId",((MyApp) getApplicationContext()).mCurrentGym.id);
		params.put("projectcode", order.project_code);
		params.put("date", SpaceSection.getStartDate(order.order_item));
		params.put("sections", SpaceSection.minTimes(order.order_item));
		params.put("hour", "false");
		params.put("start_time", startTime);
		params.put("item_code", SpaceSection.getFiledItem(order.order_item));
		params.put("item_name",
				SpaceSection.getSingleSpaceInfo0(order.order_item));
		params.put("orderItem", order.order_item);
		Log.i("TAG", params.toString()+"=============params");
		MgqJsonClient.get("https://www.venuebooking.example/api/order/orderprice", params, handler);
	}

	private void getData() {

		MgqJsonHandler handler = new MgqJsonHandler(this, true, false) {

			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				MyInfoResp myInfoResp = JSON.parseObject(response.toString(),
						MyInfoResp.class);
				// On a non-zero code, mList keeps its earlier value and the list is not rebuilt;
				// the toast names the club taken from the order instead.
				if ("0".equals(myInfoResp.getErrorCode())) {
					mList = myInfoResp.data;
					updateUI();
				} else {
					String orderForm = getIntent().getExtras().getString(
							"orderForm");
					RespOrder.OrderForm order = JSON.parseObject(orderForm,
							RespOrder.OrderForm.class);
					 Toast.makeText(
					 SelectMemberCardActivity.this,
					 "您在"
					 + order.club_name
					 + "\n没有会员卡!",
					 Toast.LENGTH_LONG).show();

				}
			}

			public void onFailure(Throwable error) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}

		};

		String orderForm = getIntent().getExtras().getString("orderForm");
		RespOrder.OrderForm order = JSON.parseObject(orderForm,
				RespOrder.OrderForm.class);
		RespUser.User user = Utils.getUserInfo(this);

		RequestParams params = new RequestParams();
		params.put("userId", user.id);
		params.put("clubId", order.club_id);
		MgqJsonClient.get("https://www.venuebooking.example/api/user/memberdetail", params, handler);

	}

	private void updateUI() {

		// A new adapter replaces the old one on each successful load. The list is passed even when
		// it is null or empty, and in that case tvNodata is what tells the user.
		adapter = new MemberAdapter(this, mList);
		listview.setAdapter(adapter);
		if (mList == null || mList.size() == 0){
			tvNodata.setVisibility(View.VISIBLE);
		}else
		tvNodata.setVisibility(View.GONE);
	}
}
