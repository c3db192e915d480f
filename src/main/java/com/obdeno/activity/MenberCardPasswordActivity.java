/*
 * Changes either the login or the payment password of a member card, chosen by the "type" extra.
 * onCreate reads type, cardno and memberId from the intent and sets the title to match. The submit
 * button runs modifyPassword, which checks the three fields locally and then posts memberId with
 * the old and new passwords to one of two paths. On error code "0" it toasts success and closes
 * the screen; otherwise it toasts the server message.
 */
package com.obdeno.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.vo.BaseResult;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class MenberCardPasswordActivity extends BaseActivity implements View.OnClickListener {
	
	private String type;
	private String cardno;
	public String memberId;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menber_card_password);
		
		TextView title = (TextView) findViewById(R.id.tv_title);
		
		type = getIntent().getStringExtra("type");
		cardno = getIntent().getStringExtra("cardno");
		memberId = getIntent().getStringExtra("memberId");
		// This test matches the one in modifyPassword, so the title always names the password that
		// will actually be changed.
		if("1".equals(type))
		{
			title.setText("修改会员卡登录密码");
		}
		else
		{
			title.setText("修改会员卡支付密码");
		}
		
		findViewById(R.id.ibBack).setOnClickListener(this);
		findViewById(R.id.login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			modifyPassword();
			break;
		case R.id.ibBack:
			finish();
			break;
			default:
				break;
		}
	}
	
	
	@SuppressWarnings("deprecation")
	private void modifyPassword() {
		// pwd is the current password, and pwd0 and pwd1 are the new password typed twice.
		String pwd = ((EditText)findViewById(R.id.pwd)).getText().toString();
		String pwd0 = ((EditText)findViewById(R.id.pwd0)).getText().toString();
		String pwd1 = ((EditText)findViewById(R.id.pwd1)).getText().toString();

		// Every field must be non-empty; spaces count as content, since nothing is trimmed.
		if (pwd0.length() == 0 || pwd.length() ==0 || pwd1.length() ==0) {
			ToastUtil.showToastWithAlertPic("所有密码不能为空");
			return;
		}

		// Only when both copies match exactly is pwd1 sent as newpwd. For example, "abc" and "abd"
		// stop here with a mismatch toast and no request.
		if (!pwd0.equals(pwd1)) {
			ToastUtil.showToastWithAlertPic("两次密码输入不一致，请重新输入");
			return;
		}
		
		MgqJsonHandler handler = new MgqJsonHandler(this, true, false){

			@Override
			public void onSuccess(JSONObject jo) {
				super.onSuccess(jo);
				BaseResult br = JSON.parseObject(jo.toString(),BaseResult.class);
				if ("0".equals(br.getErrorCode())) {
					ToastUtil.showToastWithOkPic("密码修改成功");
					// The screen closes only on success; on an error code it stays open so the
					// fields can be corrected and sent again.
					MenberCardPasswordActivity.this.finish();
					
					Log.i("TAG", "成功==================");
					
				} else {
					
					Log.i("TAG", "错误==================");
					ToastUtil.showToastWithAlertPic(br.getErrorMsg());
				}
			}

			public void onFailure(Throwable throwable) {
				
			}};
			
		Log.i("TAG", memberId+"==================memberId");
		Log.i("TAG", cardno+"==================cardno");
		Log.i("TAG", type+"==================type");
			
		// type "1" changes the login password, anything else the payment password
		if("1".equals(type))
		{
			// Both branches send the same three parameters; only the request path differs.
			RequestParams params = new RequestParams();
			params.put("memberId", memberId);
			params.put("oldpwd", pwd);
			params.put("newpwd", pwd1);
			MgqJsonClient.post("https://www.gymhub.example/api/user/memberloginpwd", params, handler);
		}
		else
		{
			RequestParams params = new RequestParams();
	    	params.put("memberId", memberId);
			params.put("oldpwd", pwd);
			params.put("newpwd", pwd1);
	    	MgqJsonClient.post("https://www.gymhub.example/api/user/memberpaypwd", params, handler);
		}
		
	}
}
