/*
 * Shows an about screen with the partner's name and platform, the app's version, and a QR code for
 * the partner's download link. onCreate builds the text from the MyApp.partner map, then
 * createQrcode reads the same map for the URL.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.obdeno.R;
import com.obdeno.databinding.ActivityAboutWeBinding;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Utils;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class UserAboutUsActivity extends Activity {
	private ImageView mDownloadImage;
	private ActivityAboutWeBinding mBinding;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_we);
		mBinding.aboutTitlebar.setPresenter(new Presenter());
		mDownloadImage = mBinding.downloadQrcodeImage;
		// With partnerId 0 the first line ends in "版权所有" (all rights reserved). Any other partner
		// shows only the full name. The version name is appended after the label.
		String format = "%s版权所有\n%s当前版本：";
		if(MyApp.partnerId != 0){
			format = "%s\n%s当前版本：";
		}
		String msg = String.format(format, MyApp.partner.get("fullName"),MyApp.partner.get("platform"));
		mBinding.tvAboutWe.setText(msg + Utils.getVersionName(this));
		createQrcode();
	}
	private void createQrcode() {
		String qrcodeData = (String) MyApp.partner.get("downloadUrl");
		// An empty downloadUrl falls back to androidDownloadUrl, the same as a missing one. If the
		// fallback is null too, no image is set.
		if(qrcodeData == null || qrcodeData.equals("")){
			qrcodeData = (String) MyApp.partner.get("androidDownloadUrl");
		}
		if (qrcodeData == null) {
			return;
		}
		// The URL is rendered as a 500 by 500 pixel bitmap.
		Bitmap bitmap = EncodingUtils.createQRCode(qrcodeData, 500, 500, null);
		mDownloadImage.setImageBitmap(bitmap);
	}
	
}
