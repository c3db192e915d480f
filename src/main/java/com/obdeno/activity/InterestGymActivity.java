/*
 * Shows sport types with their club counts in one list and, after a type is tapped, slides in a
 * second list of clubs for that type. onCreate wires both lists and calls getData, which fetches
 * and sorts the types into typeList. A type tap stores mSelected and movetype, then getGym fetches
 * that type's clubs into gymList. Both adapters read these shared lists directly, so each response
 * handler replaces a list and then calls notifyDataSetChanged. A rightward swipe over the club
 * list, caught in onTouch, hides the club panel and clears the selection.
 */
package com.obdeno.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.RespGym;
import com.obdeno.resp.RespGymType;
import com.obdeno.type.Gym;
import com.obdeno.type.GymType;
import com.obdeno.util.ImageLoaderHelper;
import com.obdeno.util.MgqDataHandler;
import com.obdeno.util.MgqRestClient;
import com.obdeno.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.Collections;
import java.util.List;

/**
 * Listens to touches on the club list so a horizontal swipe can close the club panel.
 */
public class InterestGymActivity extends BaseActivity implements View.OnTouchListener {
	MyAdapter m_adapter;
	/**
	 * Tracks whether the club panel is visible. It is set on the first type tap and cleared by the
	 * swipe in onTouch, so the slide-in animation runs only while the panel is hidden.
	 */
	boolean m_is_show = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interest_gym);
	
		findViewById(R.id.titleRight).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(InterestGymActivity.this, HotCityListActivity.class));
			}
		});
	
		ListView listview = (ListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
		
				// Animates only when the panel is hidden; later taps just swap the panel's
				// contents.
				if (!m_is_show) {
					m_is_show = true;
					findViewById(R.id.gym_layout).setAnimation(AnimationUtils.loadAnimation(InterestGymActivity.this, R.anim.push_left_out));
					findViewById(R.id.gym_layout).setVisibility(View.VISIBLE);
				}
				// mSelected drives the highlight in TypeAdapter.getView, so the type list is
				// redrawn right after it changes.
				mSelected = position;
				m_TypeAdapter.notifyDataSetChanged();
				
				// The type list has no header row, so position indexes typeList directly. typeList
				// is non-null here because TypeAdapter reports zero rows while it is null.
				movetype = typeList.get(position).id;
				getGym(true);
			}
		});
		
		
		m_TypeAdapter = new TypeAdapter();
		listview.setAdapter(m_TypeAdapter);
		
		
		ListView listview0 = (ListView) findViewById(R.id.listview_0);
		// onTouch always returns false, so the list still scrolls and takes item clicks while
		// swipes are watched.
		listview0.setOnTouchListener(this); 
		m_adapter = new MyAdapter();
		listview0.setAdapter(m_adapter);
		
		listview0.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
		
				// position 0 is the filter header row, which opens no club
				if (position == 0) {
					return;
				}
				Intent intent = new Intent(InterestGymActivity.this, ClubDetailActivity.class);
				Bundle bundle = new Bundle();
				// Row positions run one ahead of gymList because MyAdapter puts the filter row at
				// position 0.
				bundle.putSerializable("gym", gymList.get(position-1));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		// Loads the sport types; true lets the handler show its loading dialog.
		getData(true);
    }
	
	
	

	/**
	 * Touch-down coordinates, kept between events so later events can measure how far the finger
	 * has moved.
	 */
	private float xPos = 0;
	private float yPos = 0;
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// Example: a down at x=50, y=200 and a later event at x=180, y=250 give dx=130, which is
		// at least 120, and dy=50, which is under 100, so the panel closes. A leftward or mostly
		// vertical drag never matches.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xPos = event.getX();
			yPos = event.getY();
		}

		// a horizontal swipe to the right hides the gym list
		else if(event.getX()-xPos >= 120 && Math.abs(yPos-event.getY())<100)
		{
			// Setting mSelected to -1 removes the highlight, since no row position equals -1.
			m_is_show = false;
			findViewById(R.id.gym_layout).setAnimation(AnimationUtils.loadAnimation(InterestGymActivity.this, R.anim.push_right_out));
			findViewById(R.id.gym_layout).setVisibility(View.GONE);
			mSelected = -1;
			m_TypeAdapter.notifyDataSetChanged();
		}
		return false;
	}
	
	
	
	TypeAdapter m_TypeAdapter;
	/**
	 * Null until the first successful type response; TypeAdapter shows no rows while it is null.
	 */
	List<GymType> typeList = null;
	private void getData(boolean showDialog) {
		MgqDataHandler responseHandler = new MgqDataHandler(this, showDialog, false){

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				RespGymType result = JSON.parseObject(response, RespGymType.class);
				// code is compared as a string. Any other value toasts the server message and
				// keeps the previous list.
				if (result.code.equals("0")) {

					typeList = result.data;
					// Collections.sort relies on GymType's own ordering, and that order decides
					// which row position maps to which type.
					Collections.sort(typeList);
					
					m_TypeAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToastWithAlertPic(result.mesg);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				
			}};
			
		RequestParams params = new RequestParams();
    	MgqRestClient.get("https://www.gymhub.example/club/mtcount", params, responseHandler);
	}
	
	/**
	 * movetype is the id of the tapped type and is sent as the query parameter. mSelected is the
	 * highlighted row, or -1 for none.
	 */
	String movetype = "";
	int mSelected = -1;
	private void getGym(boolean showDialog) {
		MgqDataHandler responseHandler = new MgqDataHandler(this, showDialog, false){

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				RespGym result = JSON.parseObject(response, RespGym.class);
				// A non-zero code clears gymList, so the panel shows no rows rather than the
				// previous type's clubs.
				if (result.code.equals("0")) {
					gymList = result.data;
					
					m_adapter.notifyDataSetChanged();
				} else {
					gymList = null;
					m_adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				// the previous type's clubs are not shown under the new type
				gymList = null;
				m_adapter.notifyDataSetChanged();
			}};
			
		RequestParams params = new RequestParams();
		// movetype is read from the field here, so it must be set before getGym is called.
		params.put("movetype", movetype);
    	MgqRestClient.get("https://www.gymhub.example/club/slist", params, responseHandler);
	}

	

	
	/**
	 * Null means the club list shows no rows at all, not even the filter header.
	 */
	List<Gym> gymList = null;
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Adds one row for the filter header at position 0. For example, 3 clubs give 4 rows,
			// and positions 1 to 3 map to gymList indexes 0 to 2.
			return gymList == null?0:gymList.size()+1;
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
			
			
			LayoutInflater mInflater = (LayoutInflater) InterestGymActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view;
			// Each call inflates a fresh layout and ignores convertView, so a recycled header view
			// never ends up showing a club or the other way round.
			if (position == 0) {
				view = mInflater.inflate(R.layout.item_gym_filter, null);
			} else {
				view = mInflater.inflate(R.layout.item_gym, null);
				Gym gym = gymList.get(position-1);
				
				((TextView)view.findViewById(R.id.title)).setText(gym.clubName);
				((TextView)view.findViewById(R.id.distance)).setText(gym.price);
				((TextView)view.findViewById(R.id.price)).setText(gym.price);
				
				ImageLoaderHelper.displayImage(R.drawable.default_img_small, (ImageView)view.findViewById(R.id.img), gym.img);
			
			}
			return view;
		}

	}
	

	class TypeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return typeList == null?0:typeList.size();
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
			// The holder caches a row's child views as its tag, so findViewById runs only when the
			// row is first inflated.
			ViewHolder holder;
			
			if (convertView == null) {

				holder = new ViewHolder();
				
				
				LayoutInflater mInflater = (LayoutInflater) InterestGymActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.item_sport_type, null);
				holder.img = (ImageView) convertView
						.findViewById(R.id.img);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.distance = (TextView) convertView.findViewById(R.id.distance);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			GymType type = typeList.get(position);
			holder.title.setText(type.typename);
			holder.distance.setText(" " + type.count+ "家");
			
			// Maps each known type id to an icon. An id not in this chain sets no background, so a
			// recycled row keeps the icon it showed last.
			if (type.id.equals("archery")) {
				holder.img.setBackgroundResource(R.drawable.ic_archery);
			} else if (type.id.equals("badminton")) {
				holder.img.setBackgroundResource(R.drawable.ic_badminton);
			} else if (type.id.equals("basketball")) {
				holder.img.setBackgroundResource(R.drawable.ic_basketball);
			} else if (type.id.equals("bicycle")) {
				holder.img.setBackgroundResource(R.drawable.ic_bicycle);
			} else if (type.id.equals("billiards")) {
				holder.img.setBackgroundResource(R.drawable.ic_billiards);
			} else if (type.id.equals("bowling")) {
				holder.img.setBackgroundResource(R.drawable.s8);
			} else if (type.id.equals("car")) {
				holder.img.setBackgroundResource(R.drawable.ic_car);
			} else if (type.id.equals("darts")) {
				holder.img.setBackgroundResource(R.drawable.ic_darts);
			} else if (type.id.equals("equestrian")) {
				holder.img.setBackgroundResource(R.drawable.ic_equestrian);
			} else if (type.id.equals("football")) {
				holder.img.setBackgroundResource(R.drawable.ic_football);
			} else if (type.id.equals("golf")) {
				holder.img.setBackgroundResource(R.drawable.ic_golf);
			} else if (type.id.equals("kart")) {
				holder.img.setBackgroundResource(R.drawable.ic_car);
			} else if (type.id.equals("roller")) {
				holder.img.setBackgroundResource(R.drawable.ic_roller);
			} else if (type.id.equals("shooting")) {
				holder.img.setBackgroundResource(R.drawable.ic_shooting);
			} else if (type.id.equals("skating")) {
				holder.img.setBackgroundResource(R.drawable.ic_skating);
			} else if (type.id.equals("ski")) {
				holder.img.setBackgroundResource(R.drawable.ic_ski);
			} else if (type.id.equals("squash")) {
				holder.img.setBackgroundResource(R.drawable.s8);
			} else if (type.id.equals("swimming")) {
				holder.img.setBackgroundResource(R.drawable.ic_swimming);
			} else if (type.id.equals("tableTennis")) {
				holder.img.setBackgroundResource(R.drawable.ic_tabletennis);
			} else if (type.id.equals("tennis")) {
				holder.img.setBackgroundResource(R.drawable.ic_tennis);
			}
			 
			// Both branches set both colours, so a recycled row never carries over another
			// position's highlight.
			if (mSelected == position) {
				convertView.setBackgroundColor(Color.rgb(234, 99, 51));
				holder.title.setTextColor(Color.WHITE);
			} else {
				convertView.setBackgroundColor(Color.WHITE);
				holder.title.setTextColor(Color.rgb(109, 109, 109));
			}
			
			return convertView;
		}
	}
	/**
	 * Holds the child views of one sport-type row and is stored as that row's tag.
	 */
	public final class ViewHolder {
		public TextView title;
		public TextView distance;
		public ImageView img;
		public TextView tvNum;
	}

	@Override
	public void onBackPressed() {
		// Back is handed to the parent activity that hosts this one.
		getParent().onBackPressed();
	}

}
