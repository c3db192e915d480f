/*
 * Feeds a list of sport types into an Android list widget, with one row per entry showing the
 * type's name and an icon chosen by its id. Each row keeps a view holder in its tag, so a recycled
 * row skips inflation and lookups and only has its text and icon set again. Changing the current
 * position stores it and asks the widget to redraw its rows.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.type.GymType;

import java.util.List;

public class TypeAdapter extends BaseAdapter {
	private Context context;
	List<GymType> typeList;
	/**
	 * Caches the child views of one row so that later binds of a recycled row skip findViewById;
	 * it is kept as the row view's tag.
	 */
	public final class ViewHolder {
		public ImageView img;
		public TextView title;
		public TextView distance;
		public TextView tvNum;
	}
	private int mCurrentPosition;
	public TypeAdapter(Context context, List<GymType> gList) {
		this.context = context;
		this.typeList = gList;
	}
	/**
	 * Stores the position, then notifyDataSetChanged makes the list call getView again for its
	 * visible rows.
	 */
	public void setCurrentPosition(int pos){
		this.mCurrentPosition = pos;
		notifyDataSetChanged();
	}
	/**
	 * A null list counts as empty, so the widget shows no rows instead of failing.
	 */
	@Override
	public int getCount() {
		return typeList == null ? 0 : typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return typeList.get(position);
	}

	/**
	 * Row ids are just positions, so an entry's id shifts whenever entries are inserted or removed
	 * ahead of it.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle: inflate the row layout, look up its
		// children once and attach the holder as the tag. Otherwise the holder comes back from the
		// tag and no lookup is repeated.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_sport_type, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.distance = (TextView) convertView.findViewById(R.id.distance);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final GymType type = typeList.get(position);
		holder.title.setText(type.typename);
		// Ids are matched exactly and case-sensitively, and the first match wins; for example
		// "kart" and "car" both get ic_car, and "tableTennis" only matches with its capital T.
		if(type.id.equals("archery")){
			holder.img.setBackgroundResource(R.drawable.ic_archery);
		}else if(type.id.equals("badminton")){
			holder.img.setBackgroundResource(R.drawable.ic_badminton);
		}else if(type.id.equals("basketball")){
			holder.img.setBackgroundResource(R.drawable.ic_basketball);
		}else if(type.id.equals("bicycle")){
			holder.img.setBackgroundResource(R.drawable.ic_bicycle);
		}else if(type.id.equals("billiards")){
			holder.img.setBackgroundResource(R.drawable.ic_billiards);
		}else if(type.id.equals("bowling")){
			holder.img.setBackgroundResource(R.drawable.s8);
		}else if(type.id.equals("car")){
			holder.img.setBackgroundResource(R.drawable.ic_car);
		}else if(type.id.equals("darts")){
			holder.img.setBackgroundResource(R.drawable.ic_darts);
		}else if(type.id.equals("equestrian")){
			holder.img.setBackgroundResource(R.drawable.ic_equestrian);
		}else if(type.id.equals("football")){
			holder.img.setBackgroundResource(R.drawable.ic_football);
		}else if(type.id.equals("golf")){
			holder.img.setBackgroundResource(R.drawable.ic_golf);
		}else if(type.id.equals("kart")){
			holder.img.setBackgroundResource(R.drawable.ic_car);
		}else if(type.id.equals("roller")){
			holder.img.setBackgroundResource(R.drawable.ic_roller);
		}else if(type.id.equals("shooting")){
			holder.img.setBackgroundResource(R.drawable.ic_shooting);
		}else if(type.id.equals("skating")){
			holder.img.setBackgroundResource(R.drawable.ic_skating);
		}else if(type.id.equals("ski")){
			holder.img.setBackgroundResource(R.drawable.ic_ski);
		}else if(type.id.equals("squash")){
			holder.img.setBackgroundResource(R.drawable.s8);
		}else if(type.id.equals("swimming")){
			holder.img.setBackgroundResource(R.drawable.ic_swimming);
		}else if(type.id.equals("tableTennis")){
			holder.img.setBackgroundResource(R.drawable.ic_tabletennis);
		}else if(type.id.equals("tennis")){
			holder.img.setBackgroundResource(R.drawable.ic_tennis);
		}
		return convertView;
	}

}
