/*
 * Shows a health report as one page per model. A row of radio buttons acts as tabs above a
 * ViewPager whose pages each hold an inner ViewPager of report images. onCreate decodes the report
 * from the intent, builds the tabs, and requests image URLs for every model code behind a loading
 * dialog. On success, MyThread downloads bitmaps into moreReportImage in model order and signals
 * the main-thread handler, which builds the pager and closes the dialog. After a failed or
 * rejected request, the pager is built at once with placeholder pages. Picking a tab scrolls the
 * strip, switches page and updates the image count.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.MyPagerAdapter;
import com.obdeno.databinding.HealthDetailLayoutBinding;
import com.obdeno.databinding.ZoomImageLayoutBinding;
import com.obdeno.resp.HealthResult;
import com.obdeno.resp.vo.BaseResultCommon;
import com.obdeno.sys.MyApp;
import com.obdeno.util.ImageLoaderHelper;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.Presenter;
import com.obdeno.util.SizeHelper;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class HealthDetailActivity extends Activity implements RadioGroup.OnCheckedChangeListener{
	
	private HealthDetailLayoutBinding mBinding;
	private HorizontalScrollView mHorizontalContent;
	private HealthResult mData;
	private CustomViewPager mViewPager;
	/**
	 * One entry per model; this order fixes the order of the tabs, the outer pages and
	 * moreReportImage.
	 */
	private List<HealthResult.ModelData> mModelData;
	private TextView mInfoMsg;
	private Dialog mLoadingDialog;
	private Map<String, Object> mImageMap;
	/**
	 * Scratch array that holds the images of whichever model was handled last.
	 */
	private Bitmap[] mReportImage;
	/**
	 * Bitmaps per model, indexed like mModelData; filled by MyThread and read on the main thread
	 * after the handler message.
	 */
	private List<Bitmap[]> moreReportImage;
	private MyPagerAdapter mPagerAdapter;
	private List<View> mViewList;
	/**
	 * Cleared after one full pass, so MyThread's loop runs getImages once.
	 */
	private boolean isWorking = true;
	/**
	 * Index of the selected tab, which is also the outer page index.
	 */
	private int mCurrentPage = 0;
	private float mCurrentCheckedRadioLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.health_detail_layout);
		mBinding.titleBar.setPresenter(new Presenter());
		mBinding.titleBar.tvTitle.setText("报告详情");
		mHorizontalContent = mBinding.titleContent;
		// The screen needs a "healthData" extra holding Base64 text of the report JSON.
		String dataStr = (String) getIntent().getExtras().get("healthData");
		mData = JSON.parseObject(Utils.decodeBase64String(dataStr), HealthResult.class);
		mInfoMsg = mBinding.imageInfo;
		
		mModelData = mData.getModels();
		moreReportImage = new ArrayList<Bitmap[]>();
		getImageUrl();
		initModelTitle();
	}
	
	/**
	 * Sends the order number with every model code in mModelData order. A failed request still
	 * builds the pager, with a placeholder page per model because moreReportImage stays empty.
	 */
	private void getImageUrl(){
		createLoadingDialog();
		String[] modelCodes = new String[mModelData.size()];
		for (int i = 0; i < modelCodes.length; i++) {
			modelCodes[i] = mModelData.get(i).getModelCode();
		}
		Deferred deferred = MyApp.mService.getHealthImageUrl(mData.getOrderNo(), modelCodes);
		deferred.done(new DoneCallback() {
			@Override
			public void onDone(Object result) {
				getUrlDone(result);
			}
		});
		deferred.fail(new FailCallback() {
			@Override
			public void onFail(Object result) {
				dismissDialog();
				initViewPager();
			}
		});
	}

	/**
	 * The reply's data maps each model code to an image URL string. With error code "0" and a
	 * non-null map, the download thread takes over, and the handler closes the dialog later.
	 * Otherwise, including a null map, the dialog closes and the pager is built now.
	 */
	private void getUrlDone(Object result) {
		BaseResultCommon  baseResult = JSON.parseObject(result.toString(), BaseResultCommon.class);
		if (baseResult.getErrorCode().equals("0")) {
			mImageMap = baseResult.getData();
			if(mImageMap!=null){
				new MyThread().start();
				return;
			}
		} else {
			ToastUtil.showToastWithAlertPic(baseResult.getErrorMsg());
		}
		dismissDialog();
		initViewPager();
	}
	
	/**
	 * initViewPager checks the group's first child, so these buttons must already exist when it
	 * runs; with no models it checks none.
	 */
	private void initModelTitle(){
		if(mModelData==null||mModelData.size() == 0){
			return;
		}
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < mModelData.size(); i++) {
			titles.add(mModelData.get(i).getModelName());
		}
		for (int i = 0; i < titles.size(); i++) {
			String channel = titles.get(i);
			RadioButton radio = new RadioButton(this);
			radio.setButtonDrawable(android.R.color.transparent);
			radio.setBackgroundResource(R.drawable.my_radiobtn_selector);
			ColorStateList csl = getResources().getColorStateList(R.color.radiobtn_text_color);
			radio.setTextColor(csl);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// The screen width is split evenly; for example 1080 pixels and two tabs request 540
			// each. With three or more tabs, each button wraps its text and the strip scrolls.
			int width = metrics.widthPixels/titles.size();
			LinearLayout.LayoutParams params = null;
			if(titles.size() == 1){
				params = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT,17);
			} else if (titles.size() == 2){
				params = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT,17);
			} else {
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT,17);
			}
			radio.setLayoutParams(params);
			radio.setTextSize(15);
			radio.setPadding(8, 0, 8, 0);
			radio.setGravity(Gravity.CENTER);
			radio.setText(channel);
			// The tag holds the tab index, which onCheckedChanged reads back as the page number.
			radio.setTag(i);
			mBinding.modelGroup.addView(radio);
		}
		mBinding.modelGroup.setOnCheckedChangeListener(this);
	}
	
	private void initViewPager() {
		mViewPager = mBinding.viewPager;
		mViewList = new ArrayList<View>();
		// One outer page per model, each an inner ViewPager over that model's images.
		for (int i = 0; i < mModelData.size(); i++) {
			List<View> moreImageView = new ArrayList<View>();
			ViewPager imagePager = new ViewPager(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
			imagePager.setLayoutParams(params);
			// no images are loaded when the request failed
			mReportImage = i < moreReportImage.size() ? moreReportImage.get(i) : null;
			if (mReportImage != null) {
				for (int j = 0; j < mReportImage.length; j++) {
					ZoomImageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.zoom_image_layout,null, false);
					binding.healthImage.setImageBitmap(mReportImage[j]);
					moreImageView.add(binding.getRoot());
				}
			} else {
				// A model without images gets a single page with its message view shown.
				ZoomImageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.zoom_image_layout,null, false);
				moreImageView.add(binding.getRoot());
				binding.msgView.setVisibility(View.VISIBLE);
			}
			imagePager.setAdapter(new MyPagerAdapter(moreImageView));
			mViewList.add(imagePager);
		}
		mPagerAdapter = new MyPagerAdapter(mViewList);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setCurrentItem(0);
		// Checking the first button fires onCheckedChanged, which selects page 0 and sets the info
		// message. With no models there is no button to check.
		if (mBinding.modelGroup.getChildCount() > 0) {
			mBinding.modelGroup.check(mBinding.modelGroup.getChildAt(0).getId());
		}
	}

	/**
	 * The count message shows only when the current model has two or more images. One image, none,
	 * or no download leaves it hidden.
	 */
	private void setInfoMsg() {
		mReportImage = mCurrentPage < moreReportImage.size() ? moreReportImage.get(mCurrentPage) : null;
		if (mReportImage != null && mReportImage.length > 1) {
			mInfoMsg.setVisibility(View.VISIBLE);
			String msg = getString(R.string.image_info_msg, mReportImage.length);
			mInfoMsg.setText(msg);
		} else {
			mInfoMsg.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int radioButtonId = group.getCheckedRadioButtonId();
		RadioButton rb = (RadioButton) findViewById(radioButtonId);
		// The tag set in initModelTitle gives the page index. Scrolling to the button's left edge
		// minus 140 dp keeps the chosen tab in view, and a negative target, as for the first tab,
		// is clamped to the start.
		mCurrentPage = (Integer) rb.getTag();
		mCurrentCheckedRadioLeft = rb.getLeft();
		int width = (int) SizeHelper.dp2px(this, 140);
		mHorizontalContent.smoothScrollTo((int) mCurrentCheckedRadioLeft - width, 0);
		mViewPager.setCurrentItem(mCurrentPage);
		setInfoMsg();
	}
	
	/**
	 * The dialog is made non-cancelable, so the back key cannot dismiss it while the report loads.
	 */
	private void createLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog = null;
		}
		mLoadingDialog = MgqJsonHandler.createLoadingDialog(this, "努力加载中");
		mLoadingDialog.setCancelable(false);
		if (mLoadingDialog != null) {
			mLoadingDialog.show();
		}
	}
	
	private void dismissDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}
	
	/**
	 * Created on the main thread, so handleMessage runs there. The empty message only signals that
	 * all downloads are finished.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			initViewPager();
			dismissDialog();
		}
	};
	
	/**
	 * Downloads every model's images in model order. A URL value containing commas is split into
	 * one image per part, so "a.png,b.png" gives two bitmaps, while a plain value gives one.
	 */
	class MyThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (isWorking) {
				getImages();
			}
		}

		private void getImages() {
			for (int i = 0; i < mModelData.size(); i++) {
				Object value = mImageMap.get(mModelData.get(i).getModelCode());
				// Reset for each model, so a model with no URL adds null rather than the previous
				// model's images.
				mReportImage = null;
				if (value != null) {
					String url = value.toString();
					if (url.contains(",")) {
						String[] list = url.split(",");
						mReportImage = new Bitmap[list.length];
						for (int j = 0; j < mReportImage.length; j++) {
							Bitmap bitmap = ImageLoaderHelper.getHttpBitmap(list[j]);
							mReportImage[j] = bitmap;
						}
					} else {
						mReportImage = new Bitmap[1];
						Bitmap bitmap = ImageLoaderHelper.getHttpBitmap(url);
						mReportImage[0] = bitmap;
					}
				}
				// one entry per model, null when it has no images
				moreReportImage.add(mReportImage);
			}
			// Clearing the flag ends MyThread's loop after this single pass, before the main
			// thread is signalled.
			isWorking = false;
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Closes the loading dialog if the screen goes away while it is still showing.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissDialog();
	}
	
}
