/*
 * Shows a pending court booking for confirmation and then submits it. onCreate decodes the gym,
 * periods and order form passed in the "dataMap" extra. Each onResume fills in the phone number,
 * requests the member discount and member card for the club, and lists each court's times and
 * prices. Pressing pay checks the stored password, and the handler either warns the user or calls
 * getData, which fills in the user's details, submits the order and hands the reply to initDone.
 * The static finish flag lets another screen close this one on its next resume.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityConfirmOrderBinding;
import com.obdeno.resp.MemberAmountResult;
import com.obdeno.resp.MyInfoResp;
import com.obdeno.resp.ReservationResult;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.RespOrderResult;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.SpaceSection;
import com.obdeno.resp.vo.Gym;
import com.obdeno.resp.vo.GymPerJson;
import com.obdeno.resp.vo.OrderItemJsonObject;
import com.obdeno.sys.CrashHandler;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.StringUtils;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.umeng.message.UmengRegistrar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class ConfirmOrderActivity extends BaseActivity implements
		View.OnClickListener {
	RespUser.User mUser;
	/**
	 * Decoded in onCreate; after a successful submission, initDone replaces it with the server's
	 * first returned order.
	 */
	RespOrder.OrderForm orderForm;
	/**
	 * Umeng registration id, sent along with initOrder.
	 */
	String device_token = "";
	private ActivityConfirmOrderBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_confirm_order);
		mBinding.layoutTop.setPresenter(new Presenter());

		Bundle extras = this.getIntent().getExtras();
		// The caller must supply a "dataMap" string extra holding "gym", "periods" and "orderForm"
		// entries, each parsed with fastjson.
		String str = (String) extras.get("dataMap");
		Map dataMap = Utils.decodeToMap(str);
		mGym = JSON.parseObject(dataMap.get("gym").toString(), Gym.class);
		periods = JSON.parseArray(dataMap.get("periods").toString(),
				ReservationResult.Periods.class);
		orderForm = JSON.parseObject(dataMap.get("orderForm").toString(),
				RespOrder.OrderForm.class);
		device_token = UmengRegistrar.getRegistrationId(this);

		mBinding.layoutTop.tvTitle.setText("订单确认");
		mBinding.pay.setOnClickListener(this);
		try {

			// A missing user only opens login with finish "0"; this screen stays open underneath.
			RespUser.User user = Utils.getUserInfo(this);
			if (user == null) {
				Toast.makeText(this, "请先登录账号", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("finish", "0");
				startActivity(intent);
			}
		} catch (Exception e) {
			CrashHandler.getInstance().sendExceptionToServer(e);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.pay:
			final RespUser.User user = Utils.getUserInfo(this);
			if (user != null) {
				// With no stored password there is nothing to verify, so message 1 goes straight
				// to submitting the order.
				if (user.password == null) {
					handler.sendEmptyMessage(1);
					break;
				}
				// The check result is turned into handler messages: false sends 0 (warn), true
				// sends 1 (submit), so the follow-up work runs through the handler.
				Utils.checkUserPwd(user, this, new MgqRestClient.CheckListener() {

					@Override
					public void getCheck(boolean b) {
						if (!b) {
							handler.sendEmptyMessage(0);
						} else {
							handler.sendEmptyMessage(1);
						}
					}
				});
			} else {
				Utils.gotoLogin(this);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Static, so it is shared by every instance; another screen sets it to "1" to have this one
	 * close when it resumes.
	 */
	public static String finish = "0";

	@Override
	protected void onResume() {
		super.onResume();
		if (finish.equals("1")) {
			// Reset before finishing so a later instance is not closed on its first resume.
			finish = "0";
			finish();
		}

		try {
			RespUser.User user = Utils.getUserInfo(this);
			if (user != null) {
				mBinding.tvPhone.setText(user.username);
				// Both requests finish asynchronously, so a discount reply can restyle tvPrice
				// after updateUI has set it.
				getMemberPrice();
				getMemberCard();
				updateUI();
			}
		} catch (Exception e) {
			CrashHandler.getInstance().sendExceptionToServer(e);
		}
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// The app-wide exception flag tells a network failure (flag cleared after the
				// toast) apart from a changed password, which opens the login view.
				if (((MyApp) ConfirmOrderActivity.this.getApplicationContext()).exception) {
					Toast.makeText(ConfirmOrderActivity.this, "网络异常，请重新再试",
							Toast.LENGTH_SHORT).show();
					((MyApp) ConfirmOrderActivity.this.getApplicationContext()).exception = false;
				} else {
					Toast.makeText(ConfirmOrderActivity.this, "密码更改，请重新再试",
							Toast.LENGTH_SHORT).show();
					Router.sharedRouter().open("loginView");
				}
			} else {
				getData();
			}
		};
	};

	/**
	 * 确认订单
	 */
	private void getData() {
		mUser = Utils.getUserInfo(this);
		// The user is written to preferences as JSON and read back, and the order fields below are
		// taken from that parsed copy.
		PreferencesUtils.putString(this, "user",
				com.alibaba.fastjson.JSON.toJSONString(mUser));
		String user = PreferencesUtils.getString(this, "user");
		RespUser.User ruser = com.alibaba.fastjson.JSON.parseObject(user,
				RespUser.User.class);
		orderForm.user_id = ruser.id;
		orderForm.cust_name = ruser.nick;
		orderForm.phone = ruser.username;
		orderForm.user_name = ruser.username;
		orderForm.create_time = "";
		// Only a done callback is registered, so a failed request gives the user no message.
		Deferred deferred = MyApp.mService.initOrder(
				JSON.toJSONString(orderForm), device_token, 0);
		deferred.done(new DoneCallback<Object>() {

			@Override
			public void onDone(Object result) {
				initDone(result);
			}
		});

	}

	/**
	 * Error code 1001 (duplicate) and 1002 (gym offline) show a blocking dialog, "0" completes the
	 * booking, and any other code shows the server's message.
	 */
	private void initDone(Object result) {
		RespOrderResult orderResult = com.alibaba.fastjson.JSON.parseObject(
				result.toString(), RespOrderResult.class);
		if ("1001".equals(orderResult.getErrorCode())) {

			final Dialog dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(R.layout.dialog);
			dialog.setCancelable(false);
			// With confirm hidden and the dialog not cancelable, cancel is the only way out, and
			// it closes the activity.
			dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
			dialog.findViewById(R.id.cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
							finish();
						}
					});
			((TextView) dialog.findViewById(R.id.msg)).setText("请勿重复操作，暂时不能支付");
			dialog.show();
		}
		if ("1002".equals(orderResult.getErrorCode())) {

			final Dialog dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(R.layout.dialog);
			dialog.setCancelable(false);
			dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
			dialog.findViewById(R.id.cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
							finish();
						}
					});
			((TextView) dialog.findViewById(R.id.msg)).setText("场馆不在线，暂时不能支付");
			dialog.show();
		}
		if ("0".equals(orderResult.getErrorCode())) {
			// The locally built order_item string is kept and put back onto the returned order
			// form.
			String orderitem = orderForm.order_item;
			orderForm = orderResult.data.get(0);
			orderForm.order_item = orderitem;
			// compareTo treats 0 and 0.00 alike; a free booking ends here with a success toast,
			// otherwise the order and its type go base64-encoded to the payment route.
			if (orderForm.amount.compareTo(new BigDecimal(0)) == 0) {
				finish();

				ToastUtil.showToastWithOkPic("场地预订成功");
			} else {

				Map<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("orderForm", orderForm);
				dataMap.put("orderType", orderForm.orderType);
				Router.sharedRouter().open(
						"payOrder/" + Utils.toBase64String(dataMap));
				finish();
			}
		} else if ("1001".equals(orderResult.getErrorCode()) || "1002".equals(orderResult.getErrorCode())) {
		} else {
			ToastUtil.showToastWithAlertPic(orderResult.getErrorMsg());
		}
	}

	/**
	 * Rebuilds the court list: for each court name it gathers the matching reservation items,
	 * looks up each item's price by period id, and shows one line per time slot.
	 */
	private void updateUI() {
		try {
			mUser = Utils.getUserInfo(this);
			if (orderForm != null) {
				mBinding.tvPrice.setText(Html.fromHtml("<font color=#F8763F>¥"
						+ orderForm.amount + "元</font>"));
				mBinding.setOrderForm(orderForm);
				OrderItemJsonObject order_item = StringUtils
						.getOrderItemJsonObjectByStr(orderForm.order_item);
				String splace = SpaceSection.getSingleSpaceInfo(orderForm.order_item);
				mBinding.tvDate.setText(order_item.getResDate());
				Log.i("TAG", splace + "=============splace");
				// Drops the first three characters and treats the rest as comma-separated court
				// names; a shorter string throws, and the catch below only prints the stack trace.
				splace = splace.substring(3);
				String[] split = splace.split(",");
				List<GymPerJson> glist = order_item.getGlist();
				LinearLayout ll_spalce_info = mBinding.llSpalceInfo1;
				ll_spalce_info.removeAllViews();
				for (int i = 0; i < split.length; i++) {
					String time = "";
					for (int j = 0; j < glist.size(); j++) {
						// For example, court "2" with items at 08:00 and 09:00 whose periods cost
						// 50 gives time "08:00 ¥50,09:00 ¥50,".
						if (glist.get(j).getItemName().equals(split[i])) {
							String price = "";
							for (int j2 = 0; j2 < periods.size(); j2++) {
								// The first period whose sid matches wins; with no match the price
								// stays empty.
								if (glist.get(j).getPeriodId() == periods.get(j2).sid) {
									price = periods.get(j2).price;
									break;
								}
							}
							time += glist.get(j).getResTime() + " ¥" + price
									+ ",";
						}
					}
					// split drops the trailing empty piece, so the example above becomes "08:00
					// ¥50\n09:00 ¥50" with no blank last line.
					String[] split2 = time.split(",");
					String temp = "";
					for (int j2 = 0; j2 < split2.length; j2++) {
						if (j2 < (split2.length - 1)) {
							temp = temp + split2[j2] + "\n";
						} else {
							temp = temp + split2[j2];
						}

					}
					LinearLayout ll = (LinearLayout) View.inflate(this,
							R.layout.spalce_info, null);
					((TextView) ll.findViewById(R.id.tv_spalce)).setText("  场地"
							+ split[i]);
					((TextView) ll.findViewById(R.id.tv_time)).setText(temp);
					ll_spalce_info.addView(ll);
				}
				mBinding.tvPhone.setText(mUser.username);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decoded in onCreate and used only for the price lookup in updateUI.
	 */
	private List<ReservationResult.Periods> periods;
	/**
	 * Its settings map decides whether the gym is members-only in getCardDone.
	 */
	private Gym mGym;
	/**
	 * Set only when the discount reply has error code "0".
	 */
	private MemberAmountResult privilege_amount;
	private List<MyInfoResp.Member> list;

	/**
	 * Requests the user's member cards for this order's club; a reply goes to getCardDone, and a
	 * failure shows a retry toast.
	 */
	public void getMemberCard() {
		Deferred deferred = MyApp.mService.getMemberCard(orderForm.club_id);

		deferred.done(new DoneCallback<Object>() {

			@Override
			public void onDone(Object result) {
				getCardDone(result);
			}
		});
		deferred.fail(new FailCallback<Object>() {

			@Override
			public void onFail(Object result) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}
		});
	}

	private void getCardDone(Object result) {
		MyInfoResp myInfoResp = JSON.parseObject(result.toString(),
				MyInfoResp.class);
		RespUser.User user = null;
		try {
			user = Utils.getUserInfo(this);
		} catch (Exception e) {

			CrashHandler.getInstance().sendExceptionToServer(e);
		}
		// On a successful reply, pay is hidden only when the gym is members-only, the card list is
		// null or empty, and a user is logged in.
		if ("0".equals(myInfoResp.getErrorCode())) {
			list = myInfoResp.data;

			if (mGym != null && mGym.setting != null
					&& mGym.setting.containsKey("Member_Only_Pay")) {
				if (mGym.setting.get("Member_Only_Pay").intValue() == 1
						&& (list == null || list.size() <= 0) && user != null) {
					ToastUtil.showToastWithAlertPic("当前场馆仅限会员预订");
					mBinding.pay.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			// On a failed reply, any logged-in user at a members-only gym loses the pay button,
			// whatever cards they hold.
			if (mGym != null
					&& mGym.setting != null
					&& mGym.setting.containsKey("Member_Only_Pay")
					&& mGym.setting.get("Member_Only_Pay").intValue() == 1 && user != null) {
				ToastUtil.showToastWithAlertPic("当前场馆仅限会员预订");
				mBinding.pay.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Asks for the discounted price of this club, project and order item; the reply goes to
	 * getDiscountDone.
	 */
	private void getMemberPrice() {
		Deferred deferred = MyApp.mService.getDiscount(orderForm.club_id,
				orderForm.project_code, orderForm.order_item, 0);
		deferred.done(new DoneCallback<Object>() {

			@Override
			public void onDone(Object result) {
				getDiscountDone(result);

			}
		});
		deferred.fail(new FailCallback<Object>() {

			@Override
			public void onFail(Object result) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}
		});
	}

	private void getDiscountDone(Object result) {
		MemberAmountResult mar = com.alibaba.fastjson.JSON.parseObject(
				result.toString(), MemberAmountResult.class);
		if ("0".equals(mar.getErrorCode())) {
			privilege_amount = mar;
			// A member amount of -1 means there is no member price, so tvPrice keeps the colored
			// price from updateUI.
			if (privilege_amount.data.memberAmount
					.compareTo(new BigDecimal(-1)) == 0) {

			} else {
				mBinding.tvMemberPrice.setText("¥"
						+ privilege_amount.data.memberAmount + "元");
				String mprice = "¥" + orderForm.amount + "元";
				SpannableString spanString = new SpannableString(mprice);
				StrikethroughSpan span = new StrikethroughSpan();
				// The strike covers the whole "¥…元" text, marking the original amount as replaced
				// by the member price.
				spanString.setSpan(span, 0, mprice.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Clearing and then appending sets the span-styled text, replacing the
				// HTML-colored price.
				mBinding.tvPrice.setText("");
				mBinding.tvPrice.append(spanString);
			}
		}
	}

}
