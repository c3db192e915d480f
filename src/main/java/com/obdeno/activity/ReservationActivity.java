/*
 * Shows a grid of bookable court slots for one club over the next seven days and collects the
 * slots the user taps. initView reads the club extras and fills seven date buttons. getData then
 * fetches spaces, periods and booked periods for the date on the selected button, and
 * initBottomView and initReserView rebuild the summary list and the grid. MyScrollAdapter draws
 * one row per period with one cell per space, and clickListener adds or removes cells in the
 * static listplace, which the bottom adapter also shows. Each row's horizontal scroller is
 * registered through addHViews so onScrollChanged can keep the header and rows aligned.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.RserBottomAdapter;
import com.obdeno.resp.ReserBtn;
import com.obdeno.resp.ReservationResult;
import com.obdeno.resp.ReservationResult.NoPeriods;
import com.obdeno.resp.ReservationResult.Periods;
import com.obdeno.resp.ReservationResult.Spaces;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.SelectPlace;
import com.obdeno.resp.vo.Gym;
import com.obdeno.util.DateUtil;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.CHScrollView2;
import com.loopj.android.http.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ReservationActivity extends Activity implements OnClickListener{
	private ListView mListView;

	private Button btn; 
	
	public HorizontalScrollView mTouchView;
	protected List<CHScrollView2> mHScrollViews = new ArrayList<CHScrollView2>();
	
	/**
	 * Static, so the selection is shared by every instance of this activity. It is cleared on
	 * resume, on each date change and in initView, and the bottom adapter and the grid adapter
	 * both read this same list.
	 */
	private static List<SelectPlace> listplace = new ArrayList<SelectPlace>();//点击选中的场地列表
	private RserBottomAdapter adapter_rserbottom; //底部列表适配器
	private String club_name;       //俱乐部名称
	private long clubId;
	private String mtypeId;
	private String fmtype_code;     //项目代号
	private String opening = "";  
	/**
	 * Derived in getData from the minutes of the first period, e.g. "30" for "08:00-08:30". It
	 * stays "00" until a load sets it and, being static, keeps the last value across instances.
	 */
	private static String time_interval="00"; //时间段间隔
	private String order_desc;

	private Gym mGym; 
	/**
	 * Copied from the response; when it is 0, free cells get no click listener.
	 */
	private int gymStatus;
	
	private List<Spaces> spaces;
	private List<Periods> periods;
	private List<NoPeriods> noPeriods;
	
	/**
	 * ReserBtn.select is 1 for an unpicked cell and 0 for a picked one. Tapping a picked cell
	 * turns it green and removes the listplace entry with the same placeX and timeY. Tapping an
	 * unpicked cell adds it unless the list is full: the check is size > 7, so sizes 0 to 7 may
	 * still grow, giving at most eight picks.
	 */
	protected OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			SelectPlace sele = new SelectPlace();

			sele.placeX = ((ReserBtn) v.getTag()).placeX;
			sele.timeY = ((ReserBtn) v.getTag()).timeY;

			if (((ReserBtn) v.getTag()).select != 1) {
				v.setBackgroundResource(R.drawable.shape_reser_tv_green);
				for (int i = 0; i < listplace.size(); i++) {
					SelectPlace selectPlace = listplace.get(i);
					if (selectPlace.placeX == sele.placeX
							&& selectPlace.timeY == sele.timeY) {
						listplace.remove(i);
						adapter_rserbottom.notifyDataSetChanged();
						break;
					}
				}
				((ReserBtn) v.getTag()).select = 1;
			} else {
				if (listplace.size() >7) {
					ToastUtil.showToastWithAlertPic("单次下单场地太多,请分多次预订");
				} else {
					v.setBackgroundResource(R.drawable.shape_reser_tv_blue);
					((ReserBtn) v.getTag()).select = 0;
					listplace.add(sele);
					adapter_rserbottom.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservation);
		initView();
		getData(); 

	}

	/**
	 * Clears the selection and reloads the selected date. On first start onCreate has already
	 * called getData, so two requests go out, and each rebuilds both lists when it answers.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		listplace.clear();
		
		
		getData();
	}
	
	/**
	 * Rebuilds the space header and the period grid from the fields last set by getData, so it
	 * must run after a successful response.
	 */
	private void initReserView() {
		
		// 将HScrollView加入头部
		CHScrollView2 headerScroll = (CHScrollView2) findViewById(R.id.item_scroll_title);
		LinearLayout ll_place = (LinearLayout) findViewById(R.id.ll_place);

		// Cleared first, since each load would otherwise append another row of space labels.
		ll_place.removeAllViews();
		
		//场地号
		if (spaces != null && spaces.size() > 0) {
			for (int i = 0; i < spaces.size(); i++) {
				TextView tv = new TextView(ReservationActivity.this);
				tv.setSingleLine(true);
				tv.setMaxEms(3);
				tv.setEllipsize(TruncateAt.START);
				tv.setBackgroundResource(R.drawable.shape_reser_tv_place);
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(Color.BLACK);
				tv.setText("场地"+spaces.get(i).item_name);
				ll_place.addView(tv);
			}
		}
		
		// The header is registered first, so rows added later through addHViews take its scroll
		// offset. The rows of the previous load are gone with its adapter, so the list starts over.
		headerScroll.scrollTo(0, 0);
		mHScrollViews.clear();
		mHScrollViews.add(headerScroll);
		
		
		mListView = (ListView) findViewById(R.id.hlistview_scroll_list);
		
		//如果选择的时间是当天，则已经过去的时间不显示，若是当天以外的选择的时间，全部显示
		String time = (String) btn.getTag();
		//当前时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date currTime = new Date(System.currentTimeMillis());
		String today = formatter.format(currTime);
		// The tag is "yyyy-MM-dd" and so is today, so this matches only when the chosen date is
		// today.
		if(time.equals(today)){
			// Each period's start "HH:mm" is parsed onto the same base day as the current time cut
			// to "HH:mm", so only clock times are compared. Periods starting at or before now are
			// collected and removed. The loop stops at the first later one, so the list must be in
			// ascending order: at 10:15, "10:00-10:30" is dropped and "10:30-11:00" ends the loop.
			// A start that fails to parse is kept.
			if(periods != null&&periods.size()>0){
				List<Periods> periods_temp = new ArrayList<Periods>();
				 SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
           
            	Date d = new Date();  
                
				for (int i = 0; i < periods.size(); i++) {
					try {
						Date dd = sdf.parse(periods.get(i).period.substring(0, 5));//每个时间段的时间
						
						Log.i("TAG", periods.get(i).period.substring(0, 5)+"=========(periods.get(i).period.substring(0, 5))");
						Log.i("TAG", dd.getTime()+"=========dd");
						 d=sdf.parse(sdf.format(d));
				            //将系统时间赋值给该日期
						 Log.i("TAG", d.getTime()+"=========d");
				            
				        
				        if(dd.getTime()>d.getTime())
				        {
				       
				            //时间段晚于当前时间，之后的时间段都可以预订，直接跳出循环
				            break;
				        }else{
				        	periods_temp.add(periods.get(i));
				        }
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// removeAll changes the periods field itself, so the grid adapter below receives
				// the trimmed list.
				periods.removeAll(periods_temp);
			}
			}
		
		// A new adapter on each load means new row views, which register their scrollers again
		// through addHViews.
		MyScrollAdapter  adapter=new MyScrollAdapter(this,spaces,noPeriods,periods,listplace);
		mListView.setAdapter(adapter);
		
		
		
	}
	
	/**
	 * Rows follow periods and columns follow spaces. Each cell's ReserBtn tag holds its column
	 * placeX, its row timeY, reserve and select.
	 */
	private class MyScrollAdapter extends BaseAdapter {

		private Context context;
		private List<Spaces> spaces;
		private List<NoPeriods> noPeriods;
		
		private List<Periods> periods;
		private List<SelectPlace> listplace;

		public MyScrollAdapter(Context context, List<Spaces> spaces,List<NoPeriods> noPeriods,
				List<Periods> periods, List<SelectPlace> listplace) {
			this.context = context;
			this.spaces = spaces;
			
			this.noPeriods = noPeriods;
			this.periods = periods;
			this.listplace = listplace;
		}

		@Override
		public int getCount() {
			// A null periods list shows an empty grid.
			return periods == null ? 0 : periods.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Only newly inflated rows build their cells and register their scroller. Recycled
			// rows reuse both, and their tag data is rewritten below.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context,
						R.layout.common_item_hlistview, null);
				addHViews((CHScrollView2) convertView.findViewById(R.id.item_chscroll_scroll));
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.item_titlev);
				holder.ll_item = (LinearLayout) convertView
						.findViewById(R.id.ll_item);
				holder.tv_item = new TextView[spaces.size()];

				for (int i = 0; i < spaces.size(); i++) {
					TextView tv = new TextView(context);
					ReserBtn reser = new ReserBtn();
					reser.placeX = i;
					// New cells start unpicked.
					reser.select = 1;
					tv.setSingleLine(true);
					tv.setMaxEms(3);
					tv.setEllipsize(TruncateAt.END);
					
					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.shape_reser_tv_green);
					tv.setGravity(Gravity.CENTER);
					tv.setTag(reser);

					holder.ll_item.addView(tv);
					holder.tv_item[i] = tv;

				}

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The row label is the text before the dash, e.g. "08:00" from "08:00-08:30". A period
			// without a dash makes indexOf return -1, and substring then throws.
			String time = periods.get(position).period;
			int temp = time.indexOf("-");
			time = time.substring(0, temp);

			holder.tv_time.setText(time);
			
			String price = periods.get(position).price;
			for (int i = 0; i < spaces.size(); i++) {
				((ReserBtn) holder.tv_item[i].getTag()).timeY = position;
				// Ids are unique per cell while there are fewer than 1000 spaces: row 3, column 2
				// gives 3002.
				holder.tv_item[i].setId(position * 1000 + i);
				
				// A cell counts as booked when some noPeriods entry has the space's item_code and
				// the period's sid. A price of "-1" marks the whole row unavailable. Booked cells
				// turn gray, lose their text and take no taps.
				if (noPeriods != null&&noPeriods.size()>0) {
					
				for (int j = 0; j < noPeriods.size(); j++) {
					if (noPeriods.get(j).itemCode.equals(spaces.get(i).item_code)
							&& noPeriods.get(j).periodId == periods.get(position).sid) {
						((ReserBtn) holder.tv_item[i].getTag()).reserve = 1;
						break;
					} else {
						((ReserBtn) holder.tv_item[i].getTag()).reserve = 0;
					}
				}
				if (price.equals("-1")) {
					((ReserBtn) holder.tv_item[i].getTag()).reserve = 1;
				}
				if (((ReserBtn) holder.tv_item[i].getTag()).reserve == 1) {
					holder.tv_item[i].setBackgroundResource(R.drawable.shape_reser_tv_gray);
					holder.tv_item[i].setText("");
					holder.tv_item[i].setOnClickListener(null);
				}else{
					
					
					holder.tv_item[i].setText("¥" + price);
					holder.tv_item[i].setBackgroundResource(R.drawable.shape_reser_tv_green);
					// When gymStatus is 0 the cells get no listener, so they take no taps.
					holder.tv_item[i].setOnClickListener(gymStatus == 0 ? null : clickListener);
					
				}	
			}else{
				// With no booked list, only the "-1" price decides availability.
				if (price.equals("-1")) {
					holder.tv_item[i].setBackgroundResource(R.drawable.shape_reser_tv_gray);
					holder.tv_item[i].setText("");
					holder.tv_item[i].setOnClickListener(null);
				} else{
					holder.tv_item[i].setText("¥" + price);
					holder.tv_item[i].setBackgroundResource(R.drawable.shape_reser_tv_green);
					holder.tv_item[i].setOnClickListener(gymStatus == 0 ? null : clickListener);
				}	
			}
				// Cells found in listplace are shown blue and marked picked. The rest are set back
				// to unpicked so a recycled row does not keep an old pick, and unpicked free cells
				// go green.
				if (listplace.size() > 0) {
					for (int j = 0; j < listplace.size(); j++) {
						if (listplace.get(j).placeX == i
								&& listplace.get(j).timeY == position) {
							((ReserBtn) holder.tv_item[i].getTag()).select = 0;
							break;
						} else {
							((ReserBtn) holder.tv_item[i].getTag()).select = 1;
						}
					}

					if (((ReserBtn) holder.tv_item[i].getTag()).select == 1) {
						if (((ReserBtn) holder.tv_item[i].getTag()).reserve == 1) {
							holder.tv_item[i].setBackgroundResource(R.drawable.shape_reser_tv_gray);
						} else {
							if (!price.equals("-1")) {
								holder.tv_item[i].setBackgroundResource(R.drawable.shape_reser_tv_green);
							}
						}
					} else {
						holder.tv_item[i].setBackgroundResource(R.drawable.shape_reser_tv_blue);
					}
				}
			}
			return convertView;
		}

		public final class ViewHolder {
			TextView tv_time;
			LinearLayout ll_item;
			TextView[] tv_item;
		}
	}

	
	/**
	 * Reads the intent extras and builds the date strip. It must run before getData, which reads
	 * the date from btn's tag.
	 */
	private void initView() {
		findViewById(R.id.ll_order_time).setVisibility(View.VISIBLE);
		
		findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		((Button)findViewById(R.id.titleRight)).setText("订单");
		findViewById(R.id.titleRight).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RespUser.User user = Utils.getUserInfo(ReservationActivity.this);
				if (user==null) {
					Toast.makeText(ReservationActivity.this,"请先登录账号", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(ReservationActivity.this,LoginActivity.class));
				} else {
				startActivity(new Intent(ReservationActivity.this,MyOrderActivity.class));}
			}
		});
		
		
		// 传过来的mGym
		mGym = (Gym) getIntent().getSerializableExtra("gym");
		
		if (mGym != null) {
			Log.i("TAG", "ReservationActivity.mGym============");
		}
		club_name = getIntent().getExtras().getString("club_name");
		// Defaults to 1 when the extra is missing; getData uses the same default in its request.
		clubId = getIntent().getLongExtra("clubId",1);
		mtypeId = getIntent().getExtras().getString("mtypeId");
		fmtype_code = getIntent().getExtras().getString("fmtype_code");
		TextView tv = (TextView) findViewById(R.id.tv_title); // 获得相应ID的 TextView 对象
		tv.setText(getIntent().getExtras().getString("field_name"));
		order_desc = tv.getText()+"";
		
	
		Calendar c = Calendar.getInstance();
		
		//初始化近期7天时间
		long second = System.currentTimeMillis();

		// Buttons are found as order_time_0 plus 0 to 6, so their ids must be consecutive. Each
		// shows "MM月dd日" with the weekday on a second line, and carries a "yyyy-MM-dd" tag used
		// for requests. The clock moves on by 86,400,000 ms per day.
		for (int i = 0; i < 7; i++) {

			Date date = new Date(second);
			SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
			String date_temp = format.format(date);
			
			try {
				c.setTime(date);	
				date_temp = date_temp+"\n"+DateUtil.week(c.get(Calendar.DAY_OF_WEEK));
			} catch (android.net.ParseException e) {
				e.printStackTrace();
			}
			
			btn = (Button) findViewById(R.id.order_time_0 + i);
			btn.setOnClickListener(this);
			btn.setText(date_temp);
			btn.setTag(new SimpleDateFormat("yyyy-MM-dd").format(date));
			second += ((1000 * 60) * 60) * 24;
		}

		// After the loop btn holds the last day, so it is pointed back at today, which is the date
		// of the first request.
		btn = (Button) findViewById(R.id.order_time_0);
		btn.setSelected(true); 
		btn.setTextColor(Color.rgb(113, 124, 156));
		
		listplace.clear();
	}

	/**
	 * A new bottom adapter is built on each load with the current spaces, periods, opening hours
	 * and date. It shares listplace with the grid, which is why clickListener calls its
	 * notifyDataSetChanged.
	 */
	private void initBottomView() {

		ListView lv_select_place = (ListView) findViewById(R.id.lv_select_place);

		adapter_rserbottom = new RserBottomAdapter(this,
				listplace, opening, spaces, periods, time_interval, order_desc,mtypeId,fmtype_code,(String)btn.getTag(),mGym,gymStatus);
		
		adapter_rserbottom.setClubId(clubId);
		adapter_rserbottom.setClubName(club_name);
		lv_select_place.setAdapter(adapter_rserbottom);
	}
	
	
	
	/**
	 * Requests spaces and prices for the date on btn. The date is captured so that a late answer
	 * for an earlier selection is ignored.
	 */
	private void getData() {
		final String date = (String) btn.getTag();
		MgqJsonHandler handler = new MgqJsonHandler(ReservationActivity.this,true,false) {
			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				// An answer for a date that is no longer selected is dropped.
				if (!date.equals(btn.getTag())) {
					return;
				}
				Log.i("TAG", response.toString()+"==========response");
				ReservationResult hr = JSON.parseObject(response.toString(), ReservationResult.class);
					
				// Any errorCode other than "0" only shows the server message and leaves the grid
				// as it was. A gymStatus of 0 still draws the grid, but with taps off.
				if("0".equals(hr.getErrorCode())) {
					if (hr.data.gymStatus==0) {
						ToastUtil.showToastWithAlertPic("场馆不在线,暂时不能预订");
					}
					spaces = hr.data.spaces;
					periods = hr.data.periods;
					noPeriods = hr.data.noPeriods;
					gymStatus = hr.data.gymStatus;
					//场馆营业时间
					if (periods != null && periods.size() > 0) {
						int temp = periods.get(0).period.indexOf("-");
						String per = periods.get(0).period;
						String front = per.substring(0, temp);
						String back = per.substring(temp+1);
						if (front.substring(3).equals("00")) {
							time_interval = back.substring(3);
						} else {
							time_interval = front.substring(3);
						}
						
						String open_time = periods.get(0).period;
						open_time = open_time.substring(0, temp);
						
						String close_time = periods.get(periods.size() - 1).period;
						close_time = close_time.substring(temp + 1);
						opening = open_time + "-" + close_time;
					}
					
					// Both builders read btn's tag, which the check above has matched to this
					// answer's date.
					initBottomView();
					initReserView();
				} else {
					ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
				}
			}

			// Nothing is done on failure, so the grid keeps what the last successful load drew.
			public void onFailure(Throwable throwable) {
			}
		};

		RequestParams params = new RequestParams();
		// Parameters come straight from the intent, with the club id defaulting to 1 as in
		// initView.
		params.put("clubId", getIntent().getLongExtra("clubId",1));
		params.put("projectcode", getIntent().getStringExtra("mtypeId"));
		params.put("movetype", getIntent().getStringExtra("fmtype_code"));
		params.put("date", (String)btn.getTag());
		
		MgqJsonClient.get("https://www.sports-booking.example/api/club/spacetimeprice",params, handler);
	}

	
	@Override
	public void onClick(View v) {

		// Date buttons are recognized by the id range order_time_0 to order_time_0 + 10. The old
		// button is dimmed, the tapped one is highlighted, and the selection is cleared before the
		// new date loads.
		if (v.getId() >= R.id.order_time_0	&& v.getId() <= R.id.order_time_0 + 10) {
			btn.setSelected(false); 
			btn.setTextColor(Color.rgb(212, 219, 225));
		
			btn = (Button) v;
			btn.setSelected(true); 
			btn.setTextColor(Color.rgb(113, 124, 156));
			listplace.clear();
			getData();
			
		}
	}
	
	/**
	 * 添加头滑动，水平滑动事件的分发
	 */
	public void addHViews(final CHScrollView2 hScrollView) {
		// A new row's scroller takes the scroll offset of the last registered one. The scrollTo is
		// posted so it runs after the view is laid out. initReserView registers the header before
		// setting the adapter, so rows always find an offset to copy.
		if (!mHScrollViews.isEmpty()) {
			int size = mHScrollViews.size();
			CHScrollView2 scrollView = mHScrollViews.get(size - 1);
			final int scrollX = scrollView.getScrollX();
			if (scrollX != 0) {
				mListView.post(new Runnable() {
					@Override
					public void run() {
						hScrollView.scrollTo(scrollX, 0);
					}
				});
			}
		}
		mHScrollViews.add(hScrollView);
	}
	/**
	 * 左右滑动同步
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Each registered scroller, header included, is moved to the same x, except the one held
		// in mTouchView.
		for (CHScrollView2 scrollView : mHScrollViews) {
			// 防止重复滑动
			if (mTouchView != scrollView)
				scrollView.smoothScrollTo(l, t);
		}

	}

}
