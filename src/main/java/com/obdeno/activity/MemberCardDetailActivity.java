/*
 * Shows the details of one member card. onCreate puts the passed name in the header and calls
 * getMemberMoney, which requests the member record for the passed card number from the current
 * gym's service address. On code 0 it writes a multi-line summary into a single text view. The
 * intent must carry "name" and "card" extras, or the getString calls fail.
 */
package com.obdeno.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.RespCard;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqDataHandler;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCardDetailActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_member_card_detail);
		
		((TextView) findViewById(R.id.tv_title)).setText("会员卡详情");
		
		findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		((TextView)findViewById(R.id.tvTitle)).setText(getIntent().getExtras().getString("name"));
		
		getMemberMoney();
	}
	
	/**
	 * The request uses no loading dialog, so the card text stays empty until a response arrives.
	 */
	private void getMemberMoney() {
		MgqDataHandler handler = new MgqDataHandler(this, false, false){

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				RespCard cardResp = JSON.parseObject(response, RespCard.class);
				
				// Any other code leaves the text view unchanged and shows no message.
				if (cardResp.code == 0) {
					
					String str = "";
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");


					str+="会员姓名: "+cardResp.member.namec;
					str+="\n会员卡号: "+cardResp.member.m_id;
					str+="\n当前余额: "+cardResp.member.cardbalance+"元";
					str+="\n会籍种类: "+cardResp.member.name;
					str+="\n客户身份: "+cardResp.member.name_c;
					str+="\n手机号码: "+cardResp.member.mobilphone;
					// joindate and closedate are parsed as millisecond timestamps and formatted as
					// year-month-day in the device time zone. A non-numeric value makes
					// Long.valueOf throw NumberFormatException.
					str+="\n入会日期: "+sdf.format(new Date(Long.valueOf(cardResp.member.joindate)));
					str+="\n截止日期: "+sdf.format(new Date(Long.valueOf(cardResp.member.closedate)));

					((TextView)findViewById(R.id.tvCard)).setText(str);

				}
				
				try {
					JSONObject jo = new JSONObject(response);
					jo.getInt("code");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				// A network failure only shows a retry toast; nothing requests the data again
				// automatically.
				ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
			}};
		
		
		RequestParams params = new RequestParams(); 
    	params.put("card", getIntent().getExtras().getString("card"));
		// The base address comes from the gym held by the application object, so mCurrentGym must
		// be set before this screen opens.
		MgqRestClient.get(((MyApp)getApplicationContext()).mCurrentGym.service+"/api/member/getMember", params, handler);
	}
}
