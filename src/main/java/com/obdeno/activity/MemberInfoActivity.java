/*
 * Shows the signed-in user's phone number, email and nickname. onCreate hides some views, wires
 * the back and change-password buttons, and calls getUserInfo. getUserInfo reads the stored user
 * through Utils.getUserInfo and requests that user's profile by id. The JSON response is parsed
 * again with fastjson into BaseResultMemInfo, and an error code of "0" fills the text views.
 */
package com.obdeno.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseResultMemInfo;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class MemberInfoActivity extends BaseActivity implements
		View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_info);

		((TextView) findViewById(R.id.tv_title)).setText("动吧用户信息");

		findViewById(R.id.point).setVisibility(View.GONE);

		findViewById(R.id.ibBack).setOnClickListener(this);
		findViewById(R.id.body).setVisibility(View.GONE);
		getUserInfo();
		
		// The change-password button opens ModifyPwdActivity; it has its own listener, so onClick
		// below only handles back.
		findViewById(R.id.modify).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MemberInfoActivity.this, ModifyPwdActivity.class));
			}
		});
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibBack:
			finish();
			break;
		default:
			break;
		}
	}

	RespUser.User user;
	@SuppressWarnings("deprecation")
	private void getUserInfo() {
		MgqJsonHandler handler = new MgqJsonHandler(this, true, false) {

			@Override
			public void onSuccess(JSONObject jo) {
				super.onSuccess(jo);
				
				Log.i("TAG", jo.toString()+"=======");

				BaseResultMemInfo bm = JSON.parseObject(jo.toString(),
						BaseResultMemInfo.class);


				// errorCode is compared as the string "0". Any other value shows errorMsg in a
				// toast and leaves the fields as they were.
				if ("0".equals(bm.getErrorCode())) {

					((TextView) findViewById(R.id.tel)).setText("手机号码: "+bm.getData().userName);
					// The email counts as absent when it is null, empty or the literal text
					// "null". In each of these cases only the label is shown.
					if(bm.getData().email != null && !"null".equals(bm.getData().email) && !"".equals(bm.getData().email))
					{
						((TextView) findViewById(R.id.birthday)).setText("邮箱: "+bm.getData().email);
					}
					else
					{
						((TextView) findViewById(R.id.birthday)).setText("邮箱: ");
					}
					
					((TextView) findViewById(R.id.tvNick)).setText(bm.getData().nick);
					
				} else {

					ToastUtil.showToastWithAlertPic(bm.getErrorMsg());
				}

			}

			public void onFailure(Throwable error) {
				
			}
		};
		
		RespUser.User user = Utils.getUserInfo(this);
		RequestParams params = new RequestParams();
		// The numeric id is turned into a string and sent as the userId parameter.
		params.put("userId", ""+user.id);
		Log.i("TAG", params.toString()+"============params");
		MgqJsonClient.get("https://www.gymhub.example/api/user/dong8user", params,
				handler);
	}

}
