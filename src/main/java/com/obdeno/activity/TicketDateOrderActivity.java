/*
 * Lets the user pick a visit date, loads that date's ticket codes from MyApp.mService, lists them,
 * and shows the total of the cart held in orderList. initHeader reads the "dataMap" extra, sets
 * the date to today and requests the list. The async result goes through getTicketDone to
 * updateUI, which rebuilds the adapter and empties the cart. The date dialog reloads on an
 * accepted confirm. MyPresenter opens the date dialog, opens the cart, or submits an order that
 * carries currDate as its time.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.TicketCodeDateAdapter;
import com.obdeno.databinding.ActivityTicketDateOrderBinding;
import com.obdeno.resp.TicketCodeVo;
import com.obdeno.resp.vo.BaseResultTicketCode;
import com.obdeno.resp.vo.Gym;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.sys.MyApp;
import com.obdeno.util.DateUtil;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.datepicker.DatePicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

//选择日期的下单界面
public class TicketDateOrderActivity extends BaseActivity {

	private String title;// 门票类型显示
	private String projectCode;
	/**
	 * The date shown and loaded. Confirm checks the last date scrolled to in the picker and stores
	 * it here only when accepted, so submit sends the date that the list and cart belong to.
	 */
	private String currDate;
	private Gym mGym;
	private long clubId;
	private ActivityTicketDateOrderBinding mBinding;
	private List<TicketCodeVo> tclist = new ArrayList<>();
	/**
	 * Read from the "days" entry of dataMap and passed to DateUtil.isCheckOrderDate on confirm; it
	 * is also shown in the toast that rejects a date.
	 */
	private int orderTicketDays;// 可选择下单的天数

	//下单页
	private TicketCodeDateAdapter ticketCodeAdapter;
	private ListView listTicketCode;// 门票list
	/**
	 * Cart keyed by String. updateUI clears it on every reload, so items picked from one date's
	 * list never carry over to the next one.
	 */
	public Map<String, TicketList> orderList = new HashMap<>();// 购物车列表
	private ImageView dotIcon;
	private TextView ticketTotal;
	private TextView selectDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_date_order);
		mBinding.dateOrderTitle.setPresenter(new Presenter());
		mBinding.setPresenter(new MyPresenter());
		initHeader();
	}

	// 设置抬头
	private void initHeader() {
		Bundle bun = getIntent().getExtras();
		// The intent must carry a "dataMap" string extra whose decoded map holds typeName,
		// projectCode, days as an Integer, and gym.
		String dataStr = (String)bun.get("dataMap");
		Map dataMap = Utils.decodeToMap(dataStr);

		title = (String)dataMap.get("typeName");
		projectCode = (String)dataMap.get("projectCode");
		// Unboxed into an int, so a missing "days" entry throws here.
		orderTicketDays = (Integer)dataMap.get("days");//可下单天数
		// The gym value is turned back into text and parsed as a Gym; its id becomes clubId for
		// every list request.
		mGym = JSON.parseObject(dataMap.get("gym").toString(), Gym.class);
		clubId = mGym.id;
		mBinding.dateOrderTitle.tvTitle.setText("预订"+title);
		dotIcon = mBinding.dotIcon;
		dotIcon.setVisibility(View.INVISIBLE);
		ticketTotal = mBinding.ticketTotal;
		// Today's date in yyyy-MM-dd form, the same form sent to the service and set by the date
		// picker.
		currDate = DateUtil.dateToString(new Date(),"yyyy-MM-dd");

		mBinding.orderDate.setText(currDate);

		getTicketCodeList(currDate);
	}
	
	private void getTicketCodeList(String pickDate) {
		// Asynchronous; a failure only shows a toast, so the list and cart on screen stay as they
		// were.
		Deferred deferred = MyApp.mService.getTicketList(clubId, projectCode, pickDate);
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

	private void getTicketDone(Object result) {
		// A non-"0" errorCode keeps the previous tclist but still calls updateUI, which redraws
		// that list and empties the cart.
		BaseResultTicketCode resultTicket = JSON.parseObject(result.toString(), BaseResultTicketCode.class);
		if("0".equals(resultTicket.getErrorCode())) {
			tclist = resultTicket.getData().getTicketCodeVos();
		}
		updateUI();
	}

	private void updateUI() {
		listTicketCode = mBinding.listTicketCode;
		ticketCodeAdapter = new TicketCodeDateAdapter(TicketDateOrderActivity.this, adapterTicketList(tclist,currDate));
		listTicketCode.setAdapter(ticketCodeAdapter);
		// Cart entries came from the list being replaced, so they are dropped before the total is
		// redrawn as empty.
		orderList.clear();
		showOrderList();
	}

	// 获取天数的价格列表并转换成ticket列表
	private List<TicketList> adapterTicketList(List<TicketCodeVo> list,String date) {
		List<TicketList> tlst = new ArrayList<>();
		for(TicketCodeVo ticketCodeVo: list) {
			// One entry per code with no filtering, priced for the given date by
			// TicketList.getTicketListDate.
			tlst.add(TicketList.getTicketListDate(ticketCodeVo, date));
		}
		return tlst;
	}

	// 显示订单列表
	public void showOrderList() {
		if (orderList.isEmpty()) {
			dotIcon.setVisibility(View.INVISIBLE);
			ticketTotal.setText("您还没订单");
		} else {
			dotIcon.setVisibility(View.VISIBLE);
			// Sums price × number over every cart entry. For example, 2 tickets at 30 plus 1 at 50
			// give 110, shown as 小计：110元.
			BigDecimal total = new BigDecimal(0);
			for (Entry<String, TicketList> entry : orderList.entrySet()) {
				TicketList tl = entry.getValue();
				total = total.add(tl.getPrice().multiply(new BigDecimal(tl.getNumber())));
			}
			ticketTotal.setText("小计：" + total + "元");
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

	private void selectDateDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		// One-element array so the anonymous listeners can write to it. It starts at currDate, so
		// confirming without scrolling re-checks and reloads the current date, which also empties
		// the cart.
		final String[] pickDate = {currDate};
		dialog.setContentView(R.layout.dialog_select_date);
		dialog.setCancelable(true);

		dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The list reloads only when DateUtil.isCheckOrderDate accepts the picked date within
				// orderTicketDays. Otherwise the shown date, currDate and the list are left alone.
				if(DateUtil.isCheckOrderDate(pickDate[0],orderTicketDays)){
					currDate = pickDate[0];
					mBinding.orderDate.setText(currDate);
					getTicketCodeList(currDate);
				} else {
					Toast.makeText(TicketDateOrderActivity.this,"只能购买" + orderTicketDays + "天内的门票",Toast.LENGTH_SHORT).show();
				}
				// Dismissed whether the date was accepted or rejected; the user must reopen the
				// dialog to try again.
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		// 时间选择器
		DatePicker mDatePicker = (DatePicker)dialog.findViewById(R.id.date_picker);
		mDatePicker.setTextColor(Color.rgb(67, 119, 197))
			.setFlagTextColor(Color.rgb(67, 119, 197))
			.setBackground(Color.WHITE)
			.setTextSize(25f)
			.setFlagTextSize(15f)
			.setRowNumber(5)
			.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {

				@Override
				public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// Only records the scrolled date; nothing is checked or loaded until confirm.
					pickDate[0] = DateUtil.getStandardDateString(year, monthOfYear, dayOfMonth);
				}
		});
		dialog.show();
	}

	public class MyPresenter {
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.order_date:
					selectDateDialog();
					break;
				case R.id.shopping_cart:
					if (!orderList.isEmpty()) {
						List<TicketList> tickets = getTicketList();
						// The cart is Base64-encoded into the route path, so it is only opened
						// when it holds at least one entry.
						Router.sharedRouter().open("ticketsList/" + Utils.toBase64String(tickets));
					}
					break;
				case R.id.ticket_submit:
					if (orderList.isEmpty()) {
						Toast.makeText(TicketDateOrderActivity.this, "订单不能为空！", Toast.LENGTH_SHORT).show();
					} else {
						Map dataMap = new HashMap();
						dataMap.put("title",title);
						dataMap.put("projectCode",projectCode);
						// currDate is the date the shown list and cart were loaded for, because it
						// changes only on an accepted confirm.
						dataMap.put("resTime",currDate);
						dataMap.put("gym",mGym);
						String dataStr = Utils.toBase64String(dataMap);
						String orderListStr = Utils.toBase64String(orderList);

						String routerUrl = "confirmTicket/" + dataStr + "/" + orderListStr;
						Router.sharedRouter().open(routerUrl);
					}
					break;
			}
		}
	}
}
