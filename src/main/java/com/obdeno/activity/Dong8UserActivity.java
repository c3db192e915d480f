/*
 * Shows a user's details from a Base64 map extra and routes to the password change screen when the
 * modify view is clicked.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityMemberInfoBinding;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.UserDetail;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.Utils;

public class Dong8UserActivity extends BaseActivity {
	
	private ActivityMemberInfoBinding mBinding;
	private UserDetail mUserDetail;

	RespUser.User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mBinding = DataBindingUtil.setContentView(this,R.layout.activity_member_info);
		mBinding.userTitlebar.tvTitle.setText("用户信息");

		String userStr = (String) getIntent().getExtras().get("dataMap");
		// The "dataMap" extra must decode to a map whose "userInfo" value is JSON for UserDetail;
		// otherwise parsing here throws.
		mUserDetail = JSON.parseObject(Utils.decodeToMap(userStr).get("userInfo").toString(),UserDetail.class);
		mBinding.setDetail(mUserDetail);
		mBinding.setPresenter(new MyPresenter());
		mBinding.userTitlebar.setPresenter(new Presenter());
	}
	/**
	 * Bound through the layout; only clicks on the modify id act, all others are ignored.
	 */
	public class MyPresenter{
		public void onClick(View view){
			switch(view.getId()){
				case R.id.modify:
					Router.sharedRouter().open("modifyPwd");
					break;
			}
		}
	}
}
