/*
 * Shows the confirmation page for a ticket order and submits it. initHeader decodes the intent
 * extras into the gym, title, optional reservation time and the ticket map; onResume then builds
 * the order item JSON and display text, asks the service for a member discount, fills the bindings
 * and prepares the order form string. Tapping pay sends that stored form string to initOrder, and
 * payTicketDone either shows a blocking dialog, finishes after a free order, or routes to the
 * payment screen.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.databinding.ActivityConfirmTicketBinding;
import com.obdeno.resp.MemberAmountResult;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.RespOrderResult;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.Gym;
import com.obdeno.resp.vo.TicketJson;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.resp.vo.TicketsObject;
import com.obdeno.sys.CrashHandler;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.TicketUtil;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.umeng.message.UmengRegistrar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class ConfirmTicketActivity extends BaseActivity implements View.OnClickListener {

	private ActivityConfirmTicketBinding mBinding;

	public static String finish = "0";
	private Gym mGym;
	private String projectCode;
	private String title;
	private String resTime;
	private long clubId;
	private String orderItem;//票务信息的JSON字符串
	private String ticketListStr;//用于显示的票务信息
	private String orderFormStr;
	private String device_token="";
	private RespOrder.OrderForm orderForm;
	private Map<String, TicketList> orderList;

	/**
	 * A message with what 0 shows a password-changed toast and opens the login route; any other
	 * value calls payTicketOrder again.
	 */
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what==0){
				Toast.makeText(ConfirmTicketActivity.this, "密码更改，请重新再试",
						Toast.LENGTH_SHORT).show();
				Router.sharedRouter().open("loginView");
			}else{
				payTicketOrder();
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_confirm_ticket);
		mBinding.ticketTitlebar.setPresenter(new Presenter());
		initHeader();
	}

	private void initHeader() {
		orderList = new HashMap<>();
		mBinding.ticketTitlebar.tvTitle.setText("确认订单");
		device_token = UmengRegistrar.getRegistrationId(this);
		mBinding.payTicket.setOnClickListener(this);
		Bundle bundle = getIntent().getExtras();
		// Both the dataMap and orderList extras must be present; a missing key or value makes the
		// toString or decode calls throw here.
		Map<String, Object> dataMap = Utils.decodeToMap(bundle.get("dataMap").toString());
		title = dataMap.get("title").toString();
		// resTime is taken from dataMap only when it holds a value other than the string "null".
		// Otherwise it stays null, and each ticket line shows its price-type description instead.
		if(!dataMap.get("resTime").equals("null")){
			resTime = dataMap.get("resTime").toString();
		}
		mGym = JSON.parseObject(dataMap.get("gym").toString(),Gym.class);
		clubId = mGym.id;
		projectCode = dataMap.get("projectCode").toString();
		String orderStr = Utils.decodeBase64String((String) bundle.get("orderList"));
		JSONObject jsonObject = JSON.parseObject(orderStr);
		// Each entry value is re-serialized and parsed separately, so orderList keeps the sender's
		// keys and holds one TicketList per entry.
		for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
			TicketList ticket = JSON.parseObject(entry.getValue().toString(), TicketList.class);
			orderList.put(entry.getKey(), ticket);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// getTicketStr runs first because the discount request and the order form both read
		// orderItem, and showUI reads ticketListStr. An exception at any step skips the remaining
		// steps and is only reported through CrashHandler.
		try {
			getTicketStr();
			getTicketDiscount();
			showUI();
			createOrderForm();
		} catch (Exception e) {
			CrashHandler.getInstance().sendExceptionToServer(e);
		}
	}

	/**
	 * 循环获得场票订单信息字符串
	 * 		1.预订的场地信息(日期+时间段)
	 * 		2.支付场地信息字符串
	 */
	private void getTicketStr() {
		StringBuffer ticketStr = new StringBuffer();
		// The empty case sets both strings to "" so the trailing-newline trim below is never
		// applied to an empty buffer, where substring(0, -1) would throw.
		if(orderList.isEmpty()) {
			this.orderItem = "";
			this.ticketListStr = "";
		}else{
			TicketsObject ticketsObject = new TicketsObject();
			List<TicketJson> ticketJsons = new ArrayList<TicketJson>();
			// orderList is a HashMap, so the order of display lines and of ticket_list entries is
			// not fixed.
			for (Map.Entry<String, TicketList> entry : orderList.entrySet()) {
				String times;
				TicketList ticket = entry.getValue();
				if(resTime!=null){
					times = resTime;
				}else{
					times = TicketUtil.getTickPriceTypeDescription(ticket.getTicket_price_type());
				}
				ticketStr.append(ticket.getName() + " " + times + "共" + ticket.getNumber() + "张" + "\n");
				TicketJson ticketJson = new TicketJson();
				ticketJson.setTicket_code_id(ticket.getTicket_code_id());
				ticketJson.setTicket_price_type(ticket.getTicket_price_type());
				ticketJson.setNumber(ticket.getNumber());
				ticketJsons.add(ticketJson);
			}
			ticketsObject.setRes_date(resTime);
			ticketsObject.setTicket_list(ticketJsons);
			this.orderItem = JSON.toJSONString(ticketsObject);
			// Every appended line ends in a newline and only the last one is cut. For example "A
			// 全天共2张\nB 全天共1张\n" becomes "A 全天共2张\nB 全天共1张".
			this.ticketListStr = ticketStr.toString().substring(0, ticketStr.toString().length() - 1);
		}
	}

	private void getTicketDiscount() {
		Deferred deferred = MyApp.mService.getDiscount(
				clubId,
				projectCode,
				this.orderItem, 1);
		deferred.done(new DoneCallback() {

			@Override
			public void onDone(Object result) {
				getDiscountDone(result);
			}
		});
		deferred.fail(new FailCallback() {

			@Override
			public void onFail(Object result) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}
		});
	}

	private void getDiscountDone(Object result) {
		MemberAmountResult amountResult = JSON.parseObject(result.toString(),MemberAmountResult.class);
		if("0".equals(amountResult.getErrorCode())){
			// A member amount equal to -1 makes the page show the plain total instead. compareTo
			// is used because BigDecimal.equals would treat -1 and -1.00 as different. Any error
			// code other than "0" leaves the member price unchanged.
			if (amountResult.data.memberAmount.compareTo(new BigDecimal(-1)) != 0) {
				mBinding.tcMemberPrice.setText(Html.fromHtml("<font color=#F8763F>"+"¥"+amountResult.data.memberAmount+"元</font>"));
			}else{
				mBinding.tcMemberPrice.setText(Html.fromHtml("<font color=#F8763F>"+"¥"+getTotalAmount()+"元</font>"));
			}
		}
	}

	private BigDecimal getTotalAmount(){
		BigDecimal total = new BigDecimal(0);
		if(orderList.isEmpty()){
			return total;
		}
		for (Map.Entry<String, TicketList> entry : orderList.entrySet()) {
			// Sums price times count per ticket: 30 × 2 plus 20 × 1 gives 80.
			total = total.add(entry.getValue().getPrice().multiply(new BigDecimal(entry.getValue().getNumber())));
		}
		return total;
	}
	private void showUI() {
		mBinding.setGym(mGym);
		mBinding.setTitle(title);
		mBinding.setTicketStr(ticketListStr);
		mBinding.tcAmount.setText(Html.fromHtml("¥"+getTotalAmount()+"元"));
		// OR-ing in the strike-through flag keeps the paint's existing flags, so the full price
		// shows struck out next to the member price.
		mBinding.tcAmount.getPaint().setFlags(mBinding.tcAmount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.payTicket:
				payTicketOrder();
				break;
			default:
				break;
		}
	}

	private void createOrderForm() {

		final RespUser.User user = Utils.getUserInfo(this);
		JSONObject orderForm = new JSONObject();
		try {
			// The amount sent is the undiscounted total from getTotalAmount, not the member price
			// shown on screen.
			orderForm.put("amount", getTotalAmount());
			orderForm.put("club_id", clubId);
			orderForm.put("club_name", mGym.clubName);
			orderForm.put("order_desc", title);
			orderForm.put("id", 0);
			orderForm.put("create_time", "");
			orderForm.put("cust_name", "");
			orderForm.put("order_code", "");
			orderForm.put("order_item", orderItem);
			orderForm.put("phone", mGym.phone);
			orderForm.put("status", "");
			orderForm.put("user_id", user.id);
			orderForm.put("user_name", user.nick);
			orderForm.put("project_code", projectCode);
		} catch (JSONException e) {
			Toast.makeText(this, "订单错误", Toast.LENGTH_SHORT).show();
		}
		// orderFormStr is assigned even after a JSONException, so pay then sends whatever fields
		// were added before the failure.
		orderFormStr = orderForm.toString();
	}

	private void payTicketOrder() {
		// This sends the form string built by the latest onResume; nothing here rebuilds it before
		// the request.
		Deferred deferred = MyApp.mService.initOrder(orderFormStr, device_token, 1);
		deferred.done(new DoneCallback() {

			@Override
			public void onDone(Object result) {
				payTicketDone(result);
			}
		});
	}


	private void payTicketDone(Object result) {
		RespOrderResult orderResult=JSON.parseObject(result.toString(), RespOrderResult.class);

		// For codes 1001 and 1002 the dialog cannot be cancelled, and its only visible button
		// dismisses it and finishes the activity.
		if("1001".equals(orderResult.getErrorCode())){
			final Dialog dialog = new Dialog(ConfirmTicketActivity.this, R.style.dialog);
			dialog.setContentView(R.layout.dialog);
			dialog.setCancelable(false);

			dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
			dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			});
			((TextView)dialog.findViewById(R.id.msg)).setText("请勿重复操作，暂时不能支付");
			dialog.show();
		}

		if("1002".equals(orderResult.getErrorCode())){
			final Dialog dialog = new Dialog(ConfirmTicketActivity.this, R.style.dialog);
			dialog.setContentView(R.layout.dialog);
			dialog.setCancelable(false);

			dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
			dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			});
			((TextView)dialog.findViewById(R.id.msg)).setText("场馆不在线，暂时不能支付");
			dialog.show();
		}

		if("0".equals(orderResult.getErrorCode())){

				orderForm = orderResult.data.get(0);
				// A zero amount ends the flow here with a success toast; any other amount passes
				// the order form and its type, Base64-encoded, to the payOrder route.
				if(orderForm.amount.compareTo(new BigDecimal(0)) == 0){
					finish();
					ToastUtil.showToastWithOkPic("场地预订成功");
				}else {
					Map<String,Object> dataMap = new HashMap<String,Object>();
					dataMap.put("orderForm",orderForm);
					dataMap.put("orderType", orderForm.orderType);
					Router.sharedRouter().open("payOrder/"+ Utils.toBase64String(dataMap));
					finish();
				}
		}else if(!"1002".equals(orderResult.getErrorCode())){
			ToastUtil.showToastWithAlertPic(orderResult.getErrorMsg());
		}

	}
}
