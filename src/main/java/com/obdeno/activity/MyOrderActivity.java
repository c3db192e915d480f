/*
 * Lists the user's orders for the club id held in MyApp, loaded page by page as the user pulls up,
 * and lets each row open detail, payment or cancellation. getData and getOrderDone append pages to
 * orderList, which updateUI hands to a ReserveAdapter. A cancellation and the static mPayResult
 * flag both restart the list: they clear orderList, reset mPage to 1 and load again. Routes to the
 * detail and pay screens are built by Base64-encoding a map that holds the chosen OrderForm.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.ReserveAdapter;
import com.obdeno.databinding.ActivityMyReserveBinding;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.vo.BaseResult;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.PromptDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class MyOrderActivity extends BaseActivity{
	List<RespOrder.OrderForm> orderList=new ArrayList();
	ReserveAdapter adapter;
	ListView listview;
	int mPage=1;
	TextView tvNodata;
	/**
	 * This flag is static, so it outlives this instance. onResume reloads from page one whenever
	 * it is true, and onCreate clears it after starting the first load.
	 */
	static boolean mPayResult=false;
	private PullToRefreshListView mOrderPullList;
	private ActivityMyReserveBinding mBinding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_my_reserve);
		mBinding.orderTitleBar.setPresenter(new Presenter());
		mBinding.orderTitleBar.tvTitle.setText("我的订单");

		tvNodata= mBinding.tvNodata;
		mOrderPullList= mBinding.listview;

		mOrderPullList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		mOrderPullList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}

		});

		listview= mOrderPullList.getRefreshableView();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// position - 1 turns the refreshable ListView position into an orderList index.
				// For example, tapping position 1 opens orderList.get(0).
				RespOrder.OrderForm orderForm=orderList.get(position-1);
				Map map = new HashMap();
				map.put("orderForm", orderForm);
				Router.sharedRouter().open("orderDetail/" + Utils.toBase64String(map));
			}
		});
		getData();
		updateUI();
		mPayResult=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(mPayResult){
			mPayResult=false;
			// Clearing and notifying before resetting mPage keeps old rows from mixing with the
			// reloaded first page.
			orderList.clear();
			adapter.notifyDataSetChanged();
			mPage=1;
			getData();
		}
	}

	public void getData(){
		// The club id is read on every call, so each page request uses whatever value MyApp holds
		// at that moment.
		long clubid=((MyApp)this.getApplicationContext()).clubId;
		Deferred pr=MyApp.mService.getMyOrder(10,mPage,clubid);
		pr.done(new DoneCallback() {
			@Override
			public void onDone(Object o) {
				getOrderDone(o);
			}
		});
		pr.fail(new FailCallback() {
			@Override
			public void onFail(Object o) {
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
				mOrderPullList.onRefreshComplete();
			}
		});

	}

	private void getOrderDone(Object o) {
		RespOrder orders = JSON.parseObject(o.toString(), RespOrder.class);
		if ("0".equals(orders.getErrorCode())) {
			// A successful but empty page picks its toast by whether earlier pages loaded
			// anything. In either case mPage still advances below.
			if (orders.data.data==null||orders.data.data.size()==0) {
				if (orderList!=null&&orderList.size()>0) {
					ToastUtil.showToastWithAlertPic("没有更多订单信息");
				}else{
					ToastUtil.showToastWithAlertPic("没有订单信息");
				}
			} else {
				orderList.addAll(orders.data.data);
				adapter.notifyDataSetChanged();
			}
			mPage++;
		} else {
			ToastUtil.showToastWithAlertPic(orders.getErrorMsg());
		}
		// This runs for both success and server errors, so the pull indicator closes. The fail
		// callback closes it separately.
		mOrderPullList.onRefreshComplete();
	}

	public void payOrder(int position){
		// Indexes orderList directly, so callers must pass a list index, not a ListView position.
		RespOrder.OrderForm orderForm=orderList.get(position);

		Map map = new HashMap();
		map.put("orderForm", orderForm);
		map.put("orderType", orderForm.orderType);

		Router.sharedRouter().open("payOrder/" + Utils.toBase64String(map));
	}



	public void cancelOrder(final int index){
		// Only the confirm button calls cancle. The back button just dismisses the dialog and
		// leaves the order untouched.
		new PromptDialog.Builder(this)
				.setTitle("提示")
				.setViewStyle(2)
				.setMessage("确认取消该订单?")
				.setButton1("继续取消", new PromptDialog.OnClickListener() {
					@Override
					public void onClick(Dialog dialog, int which) {
						dialog.dismiss();
						cancle(index);
					}
				})
				.setButton2("返回", new PromptDialog.OnClickListener() {
					@Override
					public void onClick(Dialog dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
	/**
	 * The order code is looked up from orderList when the user confirms, and the response is
	 * handled in cancelDone.
	 */
	void cancle(int index){
		// index is a position in orderList and must still be valid when the user confirms.
		Deferred pr=MyApp.mService.cancelOrder(orderList.get(index).order_code);
		pr.done(new DoneCallback() {
			@Override
			public void onDone(Object o) {
				cancelDone(o);
			}

		});
	}

	private void cancelDone(Object o) {
		BaseResult rorder = JSON.parseObject(o.toString(), BaseResult.class);

		// Codes 1001 and 1002 get fixed messages and keep the current list. Any other code,
		// success or not, shows its message and reloads from page one. For example, "0" shows the
		// success toast, clears orderList and requests page 1.
		if("1001".equals(rorder.getErrorCode())){
			ToastUtil.showToastWithAlertPic("请勿重复操作，暂时不能取消订单");
		}else if("1002".equals(rorder.getErrorCode())){
			ToastUtil.showToastWithAlertPic("场馆不在线，暂时不能取消订单");
		}else{
			if ("0".equals(rorder.getErrorCode())) {
				ToastUtil.showToastWithAlertPic("订单成功取消");
			} else {
				ToastUtil.showToastWithAlertPic(rorder.getErrorMsg());
			}
			orderList.clear();
			adapter.notifyDataSetChanged();
			mPage=1;
			getData();
		}
	}
	private void updateUI() {
		adapter = new ReserveAdapter(this, orderList);
		listview.setAdapter(adapter);
	}

}
