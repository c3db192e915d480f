/*
 * Adapts a gym home screen into a list of exactly three rows: a grid of exercise types from
 * proslist, an auto-scrolling advert pager, and a tabbed pager with "my venues" and "recommended
 * venues" lists. The constructor builds the two venue list views and one ImageView per advert up
 * front, and getView only binds them into the rows. The adapter is also the click listener for the
 * grid and for both venue lists, and it tells them apart by the clicked view's id. startVp and
 * stopVp act on the advert pager saved when row 1 was last bound, so they do nothing until that
 * row has been shown.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obdeno.R;
import com.obdeno.activity.ClubListActivity;
import com.obdeno.activity.GymDetailHeadActivity;
import com.obdeno.activity.LoginActivity;
import com.obdeno.resp.HomeGymResult;
import com.obdeno.resp.RespUser;
import com.obdeno.type.Gym;
import com.obdeno.util.ImageLoaderHelper;
import com.obdeno.util.Utils;
import com.obdeno.widget.AutoScrollViewPager;
import com.obdeno.widget.ViewPagerIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GymAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, View.OnClickListener {
    private Context context;
    private List<HomeGymResult.Adverts> adverlist;
    private List<HomeGymResult.Pros> proslist;
    /**
     * clublist backs the recommended tab and mclublist backs the user's own venues; onItemClick
     * indexes each directly by the clicked row position.
     */
    private List<Gym> clublist, mclublist;
    /**
     * Built once in the constructor and reused every time row 1 is bound.
     */
    private List<ImageView> imagelist;
    private String city;
    /**
     * The keys are the tab titles that row 2's indicator view shows, and the values are the
     * prebuilt list views for those tabs.
     */
    Map<String, View> map;
    private int height;
    /** The advert pager that row 1 shows. */
    private AutoScrollViewPager vp;

    public GymAdapter(Context context, List<HomeGymResult.Adverts> adverlist, List<HomeGymResult.Pros> proslist, List<Gym> clubslist, String city, List<Gym> mClub) {
        this.context = context;
        this.adverlist = adverlist;
        this.proslist = proslist;
        this.clublist = clubslist;
        this.city = city;
        this.mclublist = mClub;
        // 多页viewpager切换
        map = new HashMap<String, View>();
        // Both tab views must exist before row 2 is inflated, because setupLayout receives this
        // map. Login state is read only here, so the "my venues" tab reflects the user as of
        // construction.
        View hotv = setHotClubList();
        View myv = setMyClubList();
        map.put("我的场馆", myv);
        map.put("推荐场馆", hotv);
        // 广告图
        imagelist = new ArrayList<ImageView>();
        // When adverlist is null, imagelist stays empty but not null, so row 1 still gets an
        // adapter with no pages.
        if (adverlist != null) {
            for (int i = 0; i < adverlist.size(); i++) {
                ImageView imageview = new ImageView(context);
                // Gives ids 10000 upwards by advert index; for example, the third advert gets
                // 10002.
                imageview.setId(i + 10000);
                imageview.setBackgroundColor(Color.LTGRAY);
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderHelper.displayImage(R.drawable.adverts_img_big, imageview, adverlist.get(i).img);
                imagelist.add(imageview);
            }
        }
    }

    @Override
    public int getCount() {
        // The row count is fixed, so getItem and getItemId carry no data.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // Each row has its own layout, so a row's view is recycled only for that row.
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position (0 to 2), so a recycled convertView always comes from
        // the same row and its holder has that row's field set.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            switch (position) {
                case 0:
                    v = View.inflate(context, R.layout.gym_item1, null);
                    holder.gv = (GridView) v.findViewById(R.id.gv_exercise_type);
                    break;
                case 1:
                    v = View.inflate(context, R.layout.gym_item2, null);
                    holder.vp = (AutoScrollViewPager) v.findViewById(R.id.vp_ad);
                    break;
                case 2:
                    v = View.inflate(context, R.layout.gym_item3, null);
                    holder.viewPagerIndicatorView = (ViewPagerIndicatorView) v.findViewById(R.id.viewpager_indicator_view);
                    // Tabs are set up only when the row is inflated, since the second switch has
                    // no case for row 2.
                    holder.viewPagerIndicatorView.setupLayout(map);
                    break;
            }
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Rows 0 and 1 are rebound on every call, each time with a freshly created inner adapter.
        switch (position) {
            case 0:
                holder.gv.setOnItemClickListener(this);
                holder.gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
                GymTypeAdapter adapter = new GymTypeAdapter(context, proslist);
                holder.gv.setAdapter(adapter);
                break;
            case 1:
                // Saves the most recently bound pager so that startVp and stopVp can reach it from
                // outside getView.
                vp = holder.vp;
                if (imagelist != null) {
                    AdvertsAdapter adadapter = new AdvertsAdapter(context, imagelist);
                    holder.vp.setAdapter(adadapter);
                    holder.vp.startAutoScroll();
                    // Autoscroll starts first and the interval is then set to 4000 ms.
                    holder.vp.setInterval(4000);
                }
                break;
        }
        return v;
    }

    private static class ViewHolder {
        private GridView gv;
        private ViewPagerIndicatorView viewPagerIndicatorView;

        private AutoScrollViewPager vp;
    }

    public void startVp() {
        if (vp != null) {
            vp.startAutoScroll();
        }
    }

    public void stopVp() {
        if (vp != null) {
            vp.stopAutoScroll();
        }
    }

    /**
     * 我的场馆表
     */
    private View setMyClubList() {
        View v = View.inflate(context, R.layout.activity_my_club, null);
        // With no stored user, only the login prompt is wired up, and it routes to onClick;
        // otherwise the list shows mclublist.
        RespUser.User user = Utils.getUserInfo(context);
        if (user == null) {
            v.findViewById(R.id.tv_mclub_login).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tv_mclub_login).setOnClickListener(this);
        } else {
            v.findViewById(R.id.tv_mclub_login).setVisibility(View.GONE);
            ListView list = (ListView) v.findViewById(R.id.lv_my_club);
            ClubListAdapter adapter = new ClubListAdapter(context, mclublist);
            list.setOnItemClickListener(this);
            list.setAdapter(adapter);
        }

        return v;
    }

    /**
     * 热门场馆表
     */
    private View setHotClubList() {
        View v = View.inflate(context, R.layout.activity_hot_club, null);
        ListView list = (ListView) v.findViewById(R.id.lv_hot_club);
        ClubListAdapter adapter = new ClubListAdapter(context, clublist);
        list.setOnItemClickListener(this);
        list.setAdapter(adapter);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid and the two venue lists all register this listener, so the parent's id selects
        // the branch.
        switch (parent.getId()) {
            // 点击推荐列表子项
            case R.id.lv_hot_club:
                // The empty-list guard prevents a get(position) on an empty or null list.
                if ((clublist != null) && (clublist.size() > 0)) {
                    Intent intenthot = new Intent(context, GymDetailHeadActivity.class);
                    Bundle bundle = new Bundle();
                    // The Gym is stored under "gym"; putSerializable requires that Gym be
                    // Serializable.
                    bundle.putSerializable("gym", clublist.get(position));
                    intenthot.putExtras(bundle);
                    context.startActivity(intenthot);
                }
                break;
            // 点击我的场馆列表子项
            case R.id.lv_my_club:
                if ((mclublist != null) && (mclublist.size() > 0)) {
                    Intent intenthot = new Intent(context, GymDetailHeadActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("gym", mclublist.get(position));
                    intenthot.putExtras(bundle);
                    context.startActivity(intenthot);
                }
                break;
            // 点击运动类型
            case R.id.gv_exercise_type:
                Intent intent = new Intent(context, ClubListActivity.class);
                // Sends the selected project's name and id, the city code, and the whole project
                // list cast to Serializable.
                intent.putExtra("projectName", proslist.get(position).projectName);
                intent.putExtra("city_code", city);
                intent.putExtra("projectId", proslist.get(position).id);
                intent.putExtra("proslist", (Serializable) proslist);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the login prompt created in setMyClubList registers this listener.
        switch (view.getId()) {
            case R.id.tv_mclub_login:
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }
}
