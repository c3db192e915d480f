/*
 * Shows a list of tickets passed in by the launching intent and closes on any tap. The "orderList"
 * extra is Base64-decoded, parsed as a JSON array of TicketList, and handed to a TicketsAdapter
 * bound to the layout's list view.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.TicketsAdapter;
import com.obdeno.databinding.AlertTicketDialogBinding;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.util.Utils;

import java.util.List;

public class TicketPopupWindow extends BaseActivity {
	private List<TicketList> tlist;
	private ListView listTicks;
	private AlertTicketDialogBinding mBinding;
	private TicketsAdapter ticketsAdapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding=DataBindingUtil.setContentView(this, R.layout.alert_ticket_dialog);
		
		String orderListStr = (String)getIntent().getExtras().get("orderList");
		// The decoded text must be a JSON array whose objects map onto TicketList fields.
		tlist=JSON.parseArray(Utils.decodeBase64String(orderListStr),TicketList.class);
		
		listTicks=mBinding.listTicket;
		ticketsAdapter=new TicketsAdapter(this, tlist);
		listTicks.setAdapter(ticketsAdapter);
		listTicks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is ignored, so every row simply closes the window.
				finish();
			}
		});
	}
	
}
