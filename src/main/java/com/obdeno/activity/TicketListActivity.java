/*
 * Shows the tickets of one order. initHeader sets the title and reads the "orderCode" extra, then
 * getTicketsData asks MyApp.mService for that order. Only a result whose errorCode is "0" reaches
 * updateUI, which gives a new adapter the tickets. Any other result, or a request that never
 * completes, leaves the list unset.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.TicketListAdapter;
import com.obdeno.databinding.ActivityTicketListBinding;
import com.obdeno.resp.vo.BaseResultTicket;
import com.obdeno.resp.vo.TicketVo;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public class TicketListActivity extends BaseActivity {

	private ListView listTicks;
	private TicketListAdapter ticketListAdapter;
	private ActivityTicketListBinding mBinding;
	private List<TicketVo> tickets;
	private String orderCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_list);
		mBinding.listTitle.setPresenter(new Presenter());
		initHeader();
	}

	// 设置抬头
	private void initHeader() {

		mBinding.listTitle.tvTitle.setText("门票列表");
		orderCode = getIntent().getStringExtra("orderCode");
		getTicketsData();
	}

	private void getTicketsData() {
		Deferred deferred = MyApp.mService.getTicketOrder(orderCode);
		deferred.done(new DoneCallback() {
			public void onDone(Object result) {
				BaseResultTicket resultTicket = JSON.parseObject(result.toString(), BaseResultTicket.class);
				if("0".equals(resultTicket.getErrorCode())) {
					// Copied into a new ArrayList so the adapter gets a list separate from the
					// parsed result object.
					tickets = new ArrayList<TicketVo>(resultTicket.getData().getTickets());
					updateUI();
				}
			}
		});
	}

	private void updateUI() {
		listTicks = mBinding.listTickets;
		ticketListAdapter = new TicketListAdapter(TicketListActivity.this, tickets);
		listTicks.setAdapter(ticketListAdapter);
	}

}
