/*
 * Shows a booking grid for one gym and booking type: a row of date buttons, a header of venue
 * columns, one list row per time period, and a bottom list of picked cells. Choosing a date or
 * resuming calls getData. If the answer is still for the selected date, getInfoDone stores spaces,
 * periods and blocked periods, derives the minute field and opening hours, and then rebuilds the
 * bottom adapter and the grid, in that order. Grid cells toggle entries in the static listplace,
 * which both adapters read, so it is cleared whenever the date or screen changes. Each row's
 * horizontal scroll view registers in mHScrollViews so that scrolling one moves the rest.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.RserBottomAdapter;
import com.obdeno.databinding.ActivityReservationBinding;
import com.obdeno.resp.ReserBtn;
import com.obdeno.resp.ReservationResult;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.SelectPlace;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.MyApp;
import com.obdeno.util.DateUtil;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.CHScrollView2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public class ItemOrderActivity extends Activity implements View.OnClickListener {

    private ActivityReservationBinding mBinding;
    private ListView mListView;
    private Button btn;
    private RserBottomAdapter adapter_rserbottom;
    /**
     * Opening hours as "start-end", taken from the first and last period; a load with no periods
     * leaves the previous value.
     */
    private String opening = "";
    private List<ReservationResult.Spaces> spaces;
    private List<ReservationResult.NoPeriods> noPeriods;
    private List<ReservationResult.Periods> periods;
    /**
     * Picked cells as column/row pairs, shared with both adapters; static, so it outlives this
     * activity, and its rows index the possibly trimmed periods list.
     */
    private static List<SelectPlace> listplace = new ArrayList<SelectPlace>();
    /**
     * Two-digit minute field taken from the first period in getInfoDone and passed to the bottom
     * adapter; static, so it keeps its last value when a load has no periods.
     */
    private static String time_interval = "00";
    private Gym mGym;
    private long clubId;
    /**
     * Read in initView, where Min_Pre_Order_Days and Pre_Order_Days set the first offered day and
     * the number of days.
     */
    private Map<String, Integer> mClubSetting;
    private String mtypeId;   //typeId
    private String fmtype_code;  //type_code
    private String order_desc = "";
    private String club_name;
    /**
     * Also decides whether grid cells get a click handler, and is handed to the bottom adapter.
     */
    private int gymStatus;//场馆状态0非营业,1营业

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "dong8_agree" flag, the same dataMap extra is forwarded to the "region/"
        // route and this screen closes without inflating its layout.
        boolean res = PreferencesUtils.getBoolean(this,
                "dong8_agree");
        if (!res) {
            String dataStr = (String) getIntent().getExtras().get("dataMap");
            String routerUrl = "region/" + dataStr;
            Router.sharedRouter().open(routerUrl);
            finish();
        } else {
            mBinding = DataBindingUtil.setContentView(this,
                    R.layout.activity_reservation);
            mBinding.reservationTitle.setPresenter(new Presenter());
            // initParams must run first: initView reads order_desc and mClubSetting, and getData
            // needs the ids plus the date button that initView creates.
            initParams();
            initView();
            getData();
        }
    }

    private void initParams() {
        String dataStr = (String) getIntent().getExtras().get("dataMap");
        // The "gym" entry is itself JSON parsed into a Gym; the three type entries are cast to
        // strings.
        Map dataMap = Utils.decodeToMap(dataStr);
        mGym = JSON.parseObject(dataMap.get("gym").toString(), Gym.class);
        mClubSetting = mGym.setting;
        club_name = mGym.clubName;
        clubId = mGym.id;
        mtypeId = (String) dataMap.get("projectCode");
        fmtype_code = (String) dataMap.get("typeCode");
        order_desc = (String) dataMap.get("typeName");
    }

    protected List<CHScrollView2> mHScrollViews = new ArrayList<CHScrollView2>();

    @Override
    protected void onResume() {
        super.onResume();
        // Picks are dropped on every return to the screen, and the grid reloads for the selected
        // date.
        listplace.clear();
        getData();
    }

    private void initReserView() {
        CHScrollView2 headerScroll = (CHScrollView2) findViewById(R.id.item_scroll_title);
        LinearLayout ll_place = (LinearLayout) findViewById(R.id.ll_place);
        // Header labels are rebuilt on each load, one per space, in the same order as the grid
        // columns.
        ll_place.removeAllViews();
        if (spaces != null && spaces.size() > 0) {
            for (int i = 0; i < spaces.size(); i++) {
                TextView tv = new TextView(this);
                tv.setMaxEms(3);
                tv.setMaxLines(2);
                tv.setEllipsize(TextUtils.TruncateAt.START);
                tv.setBackgroundResource(R.drawable.shape_reser_tv_place);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.BLACK);
                // Names longer than three characters get a smaller size; shorter ones get the "场地"
                // prefix, so "1" shows as "场地1".
                if (spaces.get(i).item_name != null
                        && !"".equals(spaces.get(i).item_name) && spaces.get(i).item_name.length() > 3) {
                    tv.setTextSize(11);
                    tv.setText(spaces.get(i).item_name);
                } else {
                    tv.setText("场地" + spaces.get(i).item_name);
                }
                ll_place.addView(tv);
            }
        }
        // New rows copy the offset of the last registered view, which is this header, so resetting
        // it starts the new grid at the left edge.
        headerScroll.scrollTo(0, 0);
        // The rows of the previous load are gone with its adapter, so the sync list starts over.
        mHScrollViews.clear();
        mHScrollViews.add(headerScroll);
        mListView = (ListView) findViewById(R.id.hlistview_scroll_list);
        // Only for today's date are slots that have already begun hidden; the tag holds the
        // yyyy-MM-dd date set in initView.
        if (btn.getTag().equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())))) {
            if (periods != null && periods.size() > 0) {
                List<ReservationResult.Periods> periods_temp = new ArrayList<ReservationResult.Periods>();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date d = new Date();
                for (int i = 0; i < periods.size(); i++) {
                    try {
                        // Both times are parsed as HH:mm alone, so they land on the same epoch day
                        // and compare as times of day.
                        Date dd = sdf.parse(periods.get(i).period.substring(0, 5));
                        Log.i("TAG", periods.get(i).period.substring(0, 5) + "=========(periods.get(i).period.substring(0, 5))");
                        Log.i("TAG", dd.getTime() + "=========dd");
                        // Reformatting now to HH:mm and parsing it back drops the date and
                        // seconds; at 10:30, "10:00-11:00" is removed and "11:00-12:00" ends the
                        // loop.
                        d = sdf.parse(sdf.format(d));      // 当前时间
                        Log.i("TAG", d.getTime() + "=========d");
                        // The loop stops at the first slot that starts after now, so periods must
                        // be in ascending order.
                        if (dd.getTime() > d.getTime()) {
                            break;
                        }
                        periods_temp.add(periods.get(i));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // Trims the list in place; it is the same list object handed to the bottom adapter
                // just before, and opening was derived before the trim.
                periods.removeAll(periods_temp);
            }

        }
        // The grid gets the same lists, so cell rows index the trimmed periods.
        MyScrollAdapter adapter = new MyScrollAdapter(this, spaces,
                noPeriods, periods, listplace);
        mListView.setAdapter(adapter);
    }

    private void initView() {
        mBinding.reservationTitle.titleRight.setText("订单");
        // Orders need a logged-in user; otherwise the login screen opens.
        mBinding.reservationTitle.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                RespUser.User user = Utils.getUserInfo(ItemOrderActivity.this);
                if (user == null) {
                    Utils.gotoLogin(ItemOrderActivity.this);
                } else {
                    Router.sharedRouter().open("myOrder");
                }
            }
        });
        mBinding.reservationTitle.tvTitle.setText(order_desc);
        Calendar c = Calendar.getInstance();
        int minPreDays = 0;
        // Defaults to 0, so the first button is today.
        if (mClubSetting != null && mClubSetting.containsKey("Min_Pre_Order_Days")) {
            minPreDays = mClubSetting.get("Min_Pre_Order_Days");
        }
        int preDays = 7;
        if (mClubSetting != null && mClubSetting.containsKey("Pre_Order_Days")) {
            preDays = mClubSetting.get("Pre_Order_Days");
            // A negative count falls back to 7; zero is kept and creates no buttons.
            if (preDays < 0) {
                preDays = 7;
            }

        }
        // The first offered day is now plus minPreDays whole days; minPreDays 1 with preDays 3
        // gives tomorrow and the two days after it.
        long second = System.currentTimeMillis() + (24 * 60 * 60 * 1000) * minPreDays;
        LinearLayout llDate = mBinding.llDate;
        for (int i = 0; i < preDays; i++) {
            Date date = new Date(second);
            // The label is month and day with the weekday on a second line; the tag keeps
            // yyyy-MM-dd for requests and for the today check.
            String dateStr = new SimpleDateFormat("MM月dd日").format(date);
            try {
                c.setTime(date);
                dateStr += ("\n" + DateUtil.week(c.get(Calendar.DAY_OF_WEEK)));
            } catch (android.net.ParseException e) {
                e.printStackTrace();
            }
            Button button = new Button(this);
            // Zero width with weight 1 spreads the buttons evenly over the row.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            button.setLayoutParams(l);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(getResources().getColor(R.color.reservation_color));
            button.setBackgroundResource(R.drawable.btn_time);
            button.setTextSize(13);
            button.setOnClickListener(this);
            button.setText(dateStr);
            button.setTag(new SimpleDateFormat("yyyy-MM-dd").format(date));
            llDate.addView(button);
            second += 24 * 60 * 60 * 1000;
            // The first day starts selected, and getData reads its tag.
            if (i == 0) {
                btn = button;
                btn.setSelected(true);
                btn.setTextColor(Color.rgb(113, 124, 156));
            }
        }
        // Drops picks left from an earlier instance, since listplace is static.
        listplace.clear();
    }

    private void initBottomView() {
        ListView lv_select_place = mBinding.lvSelectPlace;
        // Receives the current load's date and gymStatus along with the periods list before
        // today's trim.
        adapter_rserbottom = new RserBottomAdapter(this, listplace,
                opening, spaces, periods, time_interval, order_desc, mtypeId, fmtype_code, (String) btn.getTag(), mGym, gymStatus);
        adapter_rserbottom.setClubId(clubId);
        adapter_rserbottom.setClubName(club_name);
        lv_select_place.setAdapter(adapter_rserbottom);
    }

    private void getData() {
        // A booking range of zero days makes no date button, so there is no date to ask for.
        if (btn == null) {
            return;
        }
        final String date = (String) btn.getTag();
        // The call is asynchronous and only its done path is handled, so a failed call leaves the
        // previous grid in place.
        Deferred deferred = MyApp.mService.getPlacesInfo(clubId, mtypeId, fmtype_code, date);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                // An answer for a date that is no longer selected is dropped.
                if (date.equals(btn.getTag())) {
                    getInfoDone(result);
                }
            }
        });
    }

    private void getInfoDone(Object result) {
        // An errorCode of "0" marks success; any other code shows the server's message and keeps
        // the current grid.
        ReservationResult hr = JSON.parseObject(result.toString(), ReservationResult.class);

        if ("0".equals(hr.getErrorCode())) {
            if (hr.data.gymStatus == 0) {
                // Cells bound while the gym is offline get no click handler, so it shows prices
                // but nothing can be picked.
                ToastUtil.showToastWithAlertPic("场馆不在线,暂时不能预订");
            }
            spaces = hr.data.spaces;
            periods = hr.data.periods;
            noPeriods = hr.data.noPeriods;
            gymStatus = hr.data.gymStatus;
            if (periods != null && periods.size() > 0) {
                // Periods are read as "HH:mm-HH:mm": temp is the dash index, and substring(3)
                // takes the minutes.
                int temp = periods.get(0).period.indexOf("-");
                String per = periods.get(0).period;
                String front = per.substring(0, temp);
                String back = per.substring(temp + 1);
                // If the first slot starts on the hour, the end's minutes are used, otherwise the
                // start's: "09:00-09:30" gives "30", "09:30-10:00" gives "30", "09:00-10:00" gives
                // "00".
                if (front.substring(3).equals("00")) {
                    time_interval = back.substring(3);
                } else {
                    time_interval = front.substring(3);
                }
                String open_time = periods.get(0).period;
                open_time = open_time.substring(0, temp);
                // Reuses the first period's dash index on the last one, so all periods need the
                // same layout; "09:00-10:00" through "21:00-22:00" gives "09:00-22:00".
                String close_time = periods.get(periods.size() - 1).period;
                close_time = close_time.substring(temp + 1);
                opening = open_time + "-" + close_time;
            }
            initBottomView();
            initReserView();
        } else {
            ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
        }
    }

    @Override
    public void onClick(View v) {
        // Date buttons are the only views using this listener; the old one is greyed and the
        // tapped one becomes the selection.
        btn.setSelected(false);
        btn.setTextColor(Color.rgb(212, 219, 225));
        btn = (Button) v;
        btn.setSelected(true);
        btn.setTextColor(Color.rgb(113, 124, 156));
        // Picks belong to one date, so they are cleared before the new date loads.
        listplace.clear();
        getData();
    }

    /**
     * Called for each newly inflated grid row. The row copies the current offset of the last
     * registered scroll view, and the scroll is posted so it runs after layout.
     */
    public void addHViews(final CHScrollView2 hScrollView) {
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
     * Skipped by onScrollChanged; public and not assigned within this class.
     */
    public HorizontalScrollView mTouchView;

    /**
     * Mirrors a scroll onto every registered view except mTouchView, keeping the header and all
     * rows aligned.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (CHScrollView2 scrollView : mHScrollViews) {
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * Shared by every bookable cell. In a cell's ReserBtn, select 1 means not picked and 0 means
     * picked; placeX is the column and timeY the row.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            SelectPlace sele = new SelectPlace();
            sele.placeX = ((ReserBtn) v.getTag()).placeX;
            sele.timeY = ((ReserBtn) v.getTag()).timeY;
            // A picked cell is released: it turns green, its entry leaves listplace and the bottom
            // list refreshes.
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
                // The check runs before adding, so 8 picks already held block a ninth, which caps
                // an order at 8 cells.
                if (listplace.size() > 7) {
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

    /**
     * Rows are periods and columns are spaces; each cell's ReserBtn tag records its column, row,
     * blocked state and pick state.
     */
    private class MyScrollAdapter extends BaseAdapter {

        private Context context;
        private List<ReservationResult.Spaces> spaces;
        private List<ReservationResult.NoPeriods> noPeriods;
        private List<ReservationResult.Periods> periods;
        private List<SelectPlace> listplace;

        public MyScrollAdapter(Context context, List<ReservationResult.Spaces> spaces,
                               List<ReservationResult.NoPeriods> noPeriods, List<ReservationResult.Periods> periods,
                               List<SelectPlace> listplace) {
            this.context = context;
            this.spaces = spaces;
            this.noPeriods = noPeriods;
            this.periods = periods;
            this.listplace = listplace;
        }

        @Override
        public int getCount() {
            // One row per time slot; a date without a period list has none.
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
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context,
                        R.layout.common_item_hlistview, null);
                // Each new row's scroll view joins the sync list and picks up the current offset.
                addHViews((CHScrollView2) convertView
                        .findViewById(R.id.item_chscroll_scroll));
                holder.tv_time = (TextView) convertView.findViewById(R.id.item_titlev);
                holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                // Cells are made once per row view, one per space; recycled rows reuse them, so
                // the spaces list must keep its size for this adapter.
                holder.tv_item = new TextView[spaces.size()];
                for (int i = 0; i < spaces.size(); i++) {
                    TextView tv = new TextView(context);
                    ReserBtn reser = new ReserBtn();
                    reser.placeX = i;
                    reser.select = 1;
                    tv.setSingleLine(true);
                    tv.setMaxEms(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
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
            String time = periods.get(position).period;
            int temp = time.indexOf("-");
            // The row label is the period's start, e.g. "09:00" from "09:00-10:00".
            time = time.substring(0, temp);
            holder.tv_time.setText(time);
            String price = periods.get(position).price;

            for (int i = 0; i < spaces.size(); i++) {
                ((ReserBtn) holder.tv_item[i].getTag()).timeY = position;
                // The id encodes row and column, so row 3, column 2 gets 3002; ids stay unique
                // while there are fewer than 1000 spaces.
                holder.tv_item[i].setId(position * 1000 + i);
                // A cell is blocked when some noPeriods entry has this column's item_code and this
                // row's sid, or when the row's price is "-1".
                if (noPeriods != null && noPeriods.size() > 0) {
                    for (int j = 0; j < noPeriods.size(); j++) {
                        if (noPeriods.get(j).itemCode.equals(spaces.get(i).item_code) &&
                                noPeriods.get(j).periodId == periods.get(position).sid) {
                            ((ReserBtn) holder.tv_item[i].getTag()).reserve = 1;
                            break;
                        } else {
                            ((ReserBtn) holder.tv_item[i].getTag()).reserve = 0;
                        }
                    }
                    if (price.equals("-1")) {
                        ((ReserBtn) holder.tv_item[i].getTag()).reserve = 1;
                    }
                    // Blocked cells are grey, blank and unclickable; the others show the price and
                    // take clicks only while gymStatus is not 0.
                    if (((ReserBtn) holder.tv_item[i].getTag()).reserve == 1) {
                        holder.tv_item[i]
                                .setBackgroundResource(R.drawable.shape_reser_tv_gray);
                        holder.tv_item[i].setText("");
                        holder.tv_item[i].setOnClickListener(null);
                    } else {
                        holder.tv_item[i].setText("\u00a5" + price);
                        holder.tv_item[i]
                                .setBackgroundResource(R.drawable.shape_reser_tv_green);
                        holder.tv_item[i].setOnClickListener(gymStatus == 0 ? null : clickListener);// 添加点击事件
                    }
                } else {
                    // With no blocked periods, only a "-1" price greys a cell.
                    if (price.equals("-1")) {
                        holder.tv_item[i]
                                .setBackgroundResource(R.drawable.shape_reser_tv_gray);
                        holder.tv_item[i].setText("");
                        holder.tv_item[i].setOnClickListener(null);
                    } else {
                        holder.tv_item[i].setText("\u00a5" + price);
                        holder.tv_item[i]
                                .setBackgroundResource(R.drawable.shape_reser_tv_green);
                        holder.tv_item[i].setOnClickListener(gymStatus == 0 ? null : clickListener);// 添加点击事件
                    }

                }
                // Pick state is recomputed from listplace so recycled rows show the right colour;
                // picked cells are blue.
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
                            holder.tv_item[i]
                                    .setBackgroundResource(R.drawable.shape_reser_tv_gray);
                        } else {
                            if (!price.equals("-1")) {
                                holder.tv_item[i]
                                        .setBackgroundResource(R.drawable.shape_reser_tv_green);
                            }
                        }
                    } else {
                        holder.tv_item[i]
                                .setBackgroundResource(R.drawable.shape_reser_tv_blue);
                    }
                }
            }
            return convertView;
        }

        /**
         * Holds a row's time label, its cell container and the cells indexed by column.
         */
        public final class ViewHolder {
            TextView tv_time;
            LinearLayout ll_item;
            TextView[] tv_item;
        }
    }

}
