/*
 * Lets the user pick a gym from a list fetched by location, keyword, type filter or city. onCreate
 * starts a Baidu location client and a five-second timer. The first non-null fix stops both and
 * runs getData, while a timer firing with no fix shows a failure toast and closes the screen.
 * Searches, the filter toggle and the city picker refill the shared m_array_list, which MyAdapter
 * renders with distances from mLocation. Tapping a row stores that gym in preferences and on
 * MyApp, then opens the club screen and finishes.
 */
package com.obdeno.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obdeno.R;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseResultGym;
import com.obdeno.sys.MyApp;
import com.obdeno.type.Gym;
import com.obdeno.util.ImageLoaderHelper;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.UtilAPI;
import com.obdeno.util.Utils;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class RecommendGymActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Gyms currently shown. It is null until a request succeeds, and getCityData sets it back to
     * null on an error code; MyAdapter and the row click both index into it.
     */
    private List<Gym> m_array_list = null;
    /**
     * Filter type sent as the type parameter; onClick flips it between 0 and 1.
     */
    int mType = 0;
    /**
     * Search keyword from the title field, sent URL-encoded as key; it is empty until the user
     * submits a search.
     */
    String mKey = "";

    // 定位
    private LocationClient mLocationClient = null;
    /**
     * Latest fix, null until the listener receives one. While it stays null, getData does nothing
     * and the timer task reports failure.
     */
    public BDLocation mLocation = null;
	/**
	 * One timer for the location timeout. Cancelling a java.util.Timer is final, so once a fix
	 * arrives or the city picker opens, the timeout can no longer close the screen.
	 */
	private final Timer timer = new Timer();

	/**
	 * Stays false until getData succeeds, and until then onKeyDown swallows the back key.
	 */
	private Boolean isback = false;

	BDLocationListener listener = new BDLocationListener() {

        @Override
        public void onReceivePoi(BDLocation arg0) {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored, so the timeout keeps running and may still end the
            // screen.
            if (location != null) {
            	mLocation=location;
            	// The first fix ends tracking: the listener is removed and the client stopped, so
            	// the ten-minute scan span never yields a second update. The timer is cancelled so
            	// the timeout cannot fire.
            	mLocationClient.unRegisterLocationListener(this);
            	mLocationClient.stop();
                timer.cancel();
                findViewById(R.id.loc).setVisibility(View.GONE);
                getData(true);
            }
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_gym);
		// Only when a gym was already chosen does the back button get the back icon and a click
		// handler here; otherwise getData wires it up after its first success.
		if (((MyApp)getApplicationContext()).mCurrentGym != null){
            ImageButton ibBack = (ImageButton)findViewById(R.id.ibBack);
            ibBack.setBackgroundResource(R.drawable.btn_back);
            ibBack.setImageBitmap(null);
            ibBack.setOnClickListener(this);
        }

		ListView list = (ListView)findViewById(R.id.listview);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any activity registered to be finished is closed and cleared before the home
                // opens.
                if (((MyApp)getApplicationContext()).mFinishActivity != null){
                    ((MyApp)getApplicationContext()).mFinishActivity.finish();
                    ((MyApp)getApplicationContext()).mFinishActivity = null;
                }
                // The chosen gym is saved as JSON under user_gym and also set as the in-memory
                // current gym before the club screen opens.
                PreferencesUtils.putString(RecommendGymActivity.this,"user_gym", JSON.toJSONString(m_array_list.get(position)));
                ((MyApp)getApplicationContext()).mCurrentGym = m_array_list.get(position);
                startActivity(new Intent(RecommendGymActivity.this,SigleClubActivity.class));
                RecommendGymActivity.this.finish();
            }
        });

        m_adapter = new MyAdapter();
        list.setAdapter(m_adapter);

        findViewById(R.id.titleRight).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Uses request code 100. Opening the picker also cancels the location timeout, so
                // the screen stays open while a city is chosen.
                startActivityForResult(new Intent(RecommendGymActivity.this,HotCityListActivity.class), 100);
                timer.cancel();
            }
        });
        EditText textview = (EditText)findViewById(R.id.tv_title);
        textview.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm.isActive()){
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // The keyword is kept in mKey before the field is cleared, so later filter toggles
                // and the fix-triggered fetch reuse it.
                mKey = ((EditText)findViewById(R.id.tv_title)).getText().toString();
                getData(true);
                ((EditText)findViewById(R.id.tv_title)).setText("");
                return true;
            }
        });
        // Runs on the main thread; the timer task posts here because its own thread cannot show a
        // toast or finish the activity.
        Handler handler = new Handler(){
            public void handleMessage(Message msg){
                ToastUtil.showToastWithAlertPic("定位失败");
                finish();
                super.handleMessage(msg);
            }
        };
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(listener);
        LocationClientOption mOption = new LocationClientOption();
        mOption.setOpenGps(true);
        mOption.setCoorType("bd09ll");
        // GPS on, Baidu bd09ll coordinates, and a 600000 ms (ten-minute) scan span.
        mOption.setScanSpan(600000);
        mLocationClient.setLocOption(mOption);
        mLocationClient.start();

        TimerTask task = new TimerTask(){

		    public void run() {
                if (mLocation == null){
                    handler.sendEmptyMessage(0);
                }
            }
		};
        // Five seconds after start, a still-null mLocation sends message 0, which toasts the
        // failure and finishes the activity.
        timer.schedule(task, 5000);
	}
	
	@Override
	protected void onDestroy() {
		// No fix or location timeout reaches a closed screen.
		mLocationClient.unRegisterLocationListener(listener);
		mLocationClient.stop();
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("TAG","========onKeyDown");
		// Until isback is set, the back key is consumed and does nothing; afterwards it falls
		// through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			if(!isback){
				return true;
			}else{
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code, not the request code, is checked: a result of 100 carries the chosen
        // city code under the extra code, which getCityData then lists.
        if (resultCode == 100)
            getCityData(data.getExtras().getString("code"));
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders m_array_list. getItem and getItemId return placeholders, so rows are reached by
     * position only.
     */
    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return m_array_list == null?0:m_array_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflated rows cache their views in a ViewHolder tag so recycled rows skip
            // findViewById.
            if (convertView == null){
                holder = new ViewHolder();
                convertView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_gym, null);
                holder.distance = (TextView)convertView.findViewById(R.id.distance);
                holder.title = (TextView)convertView.findViewById(R.id.title);
                holder.price = (TextView)convertView.findViewById(R.id.price);
                holder.img = (ImageView)convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            Gym item = m_array_list.get(position);
            // Title and distance are filled only when a fix exists. Distance comes from
            // UtilAPI.gps2m and is shown with three decimals and the 千米 unit, so 2.5 shows as
            // 2.500千米.
            if (mLocation != null){
                double distance=UtilAPI.gps2m(mLocation.getLatitude(),mLocation.getLongitude(),item.lat, item.lng);
                holder.title.setText(item.clubName);
                holder.distance.setText(String.format("%.3f千米", distance));
            }
            holder.price.setText(item.price);
            Log.i("TAG",item.img+"===================gym.img");
            ImageLoaderHelper.displayImage(R.drawable.default_img_small, holder.img,item.img);
            return convertView;
        }
    }
    public final class ViewHolder{
        public TextView distance;
        public TextView title;
        public TextView price;
        public ImageView img;
    }
    
    MyAdapter m_adapter;
	
	/**
	 * Haversine distance on a sphere of radius 6378137 m, returned in kilometres. For example, two
	 * points on the equator one degree of longitude apart give a = 0 and b = π/180, so s = π/180
	 * rad, about 111319.49 m.
	 */
	public double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
		double radLat1 = (lat_a * Math.PI / 180.0);
		double radLat2 = (lat_b * Math.PI / 180.0);
		double a = radLat1 - radLat2;
		double b = (lng_a - lng_b) * Math.PI / 180.0;
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * 6378137;
		// 输出单位为km
		s = Math.round(s * 10000) / 10000;
		s = s / 1000;
		return s;
	}

    private void getData(boolean isDialog){
    	// Without a fix a search or filter waits for it: the fix runs getData with the key and type
    	// kept.
    	if (mLocation == null) {
    		return;
    	}
    	// isDialog is passed to the handler. Only an error code of "0" changes the list; any other
    	// code leaves the previous list and empty-state view as they were.
    	MgqJsonHandler responseHandler = new MgqJsonHandler(this, isDialog, false) {
    		
			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				BaseResultGym result = JSON.parseObject(response.toString(),BaseResultGym.class);
		           if("0".equals(result.getErrorCode())){
		        	   m_array_list = result.getData();
		        	   m_adapter.notifyDataSetChanged();
		        	   if (m_array_list.size() == 0){
		        		   findViewById(R.id.tvNodata).setVisibility(View.VISIBLE);
		        	   }else{
		        		   findViewById(R.id.tvNodata).setVisibility(View.GONE);
		        	   }
		        	   // The first successful fetch enables the back button and the back key, so
		        	   // the screen cannot be left before a list loads.
		        	   findViewById(R.id.ibBack).setOnClickListener(RecommendGymActivity.this);
					   isback = true;
		           }
			}
			
			public void onFailure(Throwable error) {
			}
		};
    	

    	RequestParams params = new RequestParams();
    	// Coordinates come from the fix, type comes from the filter, and userId is added only when
    	// a user is stored.
    	params.put("lat", mLocation.getLatitude());
    	params.put("lng", mLocation.getLongitude());
    	params.put("type", mType);
    	RespUser.User m_user = Utils.getUserInfo(this);
        if (m_user != null)
            params.put("userId", m_user.id);
        try {
            // mKey is URL-encoded as UTF-8 before being added; an empty key stays empty.
            params.put("key",URLEncoder.encode(mKey,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("TAG",params.toString()+"================params");
    	MgqJsonClient.get("https://www.gymapp.example/api/club/listbykey", params, responseHandler);
    }
    
    private void getCityData(String cityCode){
    	// Lists gyms by city code and needs no fix. Unlike getData, an error code clears the list,
    	// and success leaves isback unchanged.
    	MgqJsonHandler responseHandler = new MgqJsonHandler(this, true, false) {
    		
			@Override
			public void onSuccess(JSONObject response) {
				super.onSuccess(response);
				BaseResultGym result = JSON.parseObject(response.toString(),BaseResultGym.class);
		           if("0".equals(result.getErrorCode())){
		        	   m_array_list = result.getData();
		           } else{
		        	   m_array_list = null;
		           }
		           m_adapter.notifyDataSetChanged();
		           // Null and empty lists both show the no-data view.
		           if (m_array_list == null || m_array_list.size() == 0){
		        	   findViewById(R.id.tvNodata).setVisibility(View.VISIBLE);
		           }else{
		        	   findViewById(R.id.tvNodata).setVisibility(View.GONE);
		           }
			}
			
			public void onFailure(Throwable error) {
			}
		};
    	

    	RequestParams params = new RequestParams();
    	Log.i("TAG",cityCode+"=================citycode");
    	params.put("citycode", cityCode);
    	MgqJsonClient.get("https://www.gymapp.example/api/club/listbycity", params, responseHandler);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
            // ibBack gets this listener only from onCreate when a gym was already chosen, or after
            // getData succeeds.
            case R.id.ibBack:
                finish();
            break;
			case R.id.filter:
				// 1 - mType flips 0 to 1 and 1 to 0. The view's selected state follows, and the
				// list is refetched with the current keyword.
				mType=1-mType;
				if (mType == 0)
					v.setSelected(false);
				else
					v.setSelected(true);
				
				getData(true);
				break;
		}
		
	}
}
