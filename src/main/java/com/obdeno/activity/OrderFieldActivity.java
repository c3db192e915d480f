/*
 * Lets a user pick a date, a time section and one court of a club, then packs the picked slots and
 * their prices into an order that is handed to ConfirmOrderActivity. At creation, eight date
 * buttons starting today are built, of which seven are shown. A space request then loads the
 * sections and courts; its success builds the section list and a three-column court grid, then
 * requests that day's booked state and hour prices. Picking a section sets mSelectedTime and
 * setFieldState repaints the grid, and tapping a court opens a time dialog that adds or removes
 * contiguous slots. Responses arrive asynchronously, and every view update reads the shared lists
 * below, so those lists must stay in step with each other.
 */
package com.obdeno.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.resp.ReservationResult;
import com.obdeno.resp.RespPrice;
import com.obdeno.resp.SpaceInfo;
import com.obdeno.resp.vo.BaseResultClubState;
import com.obdeno.resp.vo.BaseResultSpace;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.CrashHandler;
import com.obdeno.sys.MyApp;
import com.obdeno.util.DateUtil;
import com.obdeno.util.MathUtil;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.MgqJsonHandler;
import com.obdeno.util.TLog;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields shared by the network callbacks, the listeners and both list adapters.
 * Every click and response handler reads or rewrites these lists in place rather than passing
 * values between methods, so a change to one list's format or order affects all of its readers.
 */
@SuppressLint("SimpleDateFormat") public class OrderFieldActivity extends BaseActivity implements OnClickListener {
    private ViewPager viewPager;
    private long clubId; //场馆编号
    /**
     * Holds the two inflated pager pages, each carrying four date buttons, built once in initUI
     * and served unchanged by MyAdapter.
     */
    private List<View> datePages = new ArrayList<View>();
    /**
     * Maps an hour string ("8", "14") to a price string, where "-1" marks an hour that cannot be
     * booked. It stays null until the first successful price response and is replaced on each
     * later one.
     */
    public Map<String, String> mPriceMap = null;
    /**
     * The sections shown for the chosen date: the whole of mSectionList, or for today only the
     * sections whose start has not passed. mSelectedTime and every time-dialog offset index into
     * this list, not into mSectionList.
     */
    public List<SpaceInfo.Section> mShowList = new ArrayList<SpaceInfo.Section>();
    public List<SpaceInfo.Section> mSectionList = null;
    public List<SpaceInfo.Space> mSpaceList;
    /**
     * Section ids as strings, in mSectionList order, so an id's position here is the same
     * section's position in mSectionList; OrderAdapter and setFieldState both rely on that.
     */
    public List<String> mPeriodId = new ArrayList<String>();
    /**
     * Court item codes in mSpaceList order, appended as the grid is built, so indexOf on a code
     * gives the court's position and therefore its button id minus 20000.
     */
    public List<String> mFieldId = new ArrayList<String>();
    /**
     * Entries have the form "sid-item_code" and come from the booked-state response. The field is
     * null until that response arrives, and both the grid and the time dialog treat null as
     * nothing booked.
     */
    public List<String> mOrderInfo;                     //已预定的库存
    /**
     * Tags of the slots the user has picked, each "sid-item_code-start~end-item_name".
     * OrderAdapter lists these rows and the apply button turns them into the order.
     */
    public List<String> mMyOrderInfo = new ArrayList<String>();
    Button m_select_button,mSelectedBtn;
    /**
     * mSelectedDate is the date button's offset, where 0 is today. mSelectedTime is an index into
     * mShowList, or -1 for no section. mSelectedField is the court index whose time dialog was
     * last opened, or -1.
     */
    int mSelectedDate = 0, mSelectedTime = -1, mSelectedField = -1;
    FieldAdapter mFieldAdapter;
    OrderAdapter m_adapter;
    /**
     * Non-null while a time dialog is open. It is set back to null on confirm or cancel, and
     * mFieldListener refuses to open a second dialog while it is set.
     */
    Dialog timeDialog = null;
    /**
     * Offsets of picked time buttons as strings. Offset k stands for mShowList index k +
     * mSelectedTime, which is also that button's id minus 30000.
     */
    public List<String> mPickedOffsets = new ArrayList<String>();
    /**
     * Shows a one-button notice; the cancel button is hidden, and confirm or a back press closes
     * it.
     */
    public void showDialog(String msg) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(true);
        ((Button) dialog.findViewById(R.id.confirm)).setText("我知道了");
        dialog.findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.msg)).setText(msg);
        dialog.show();
    }
    /**
     * Builds the slot picker for court index: one button for each shown section from mSelectedTime
     * to the end, laid out two per row. Buttons already booked in mOrderInfo are greyed and get no
     * click listener, so they cannot be picked.
     */
    public void showTimeDialog(int index) {
        // Each new dialog starts with no picked offsets. mMyOrderInfo is left as it is, but
        // mFieldListener only opens the dialog when that list is empty.
        mPickedOffsets.removeAll(mPickedOffsets);
        mSelectedField = index;
        timeDialog = new Dialog(this, R.style.dialog);
        timeDialog.setContentView(R.layout.dialog_time);
        timeDialog.setCancelable(false);
        timeDialog.setCanceledOnTouchOutside(false);
        LinearLayout layout = (LinearLayout) timeDialog.findViewById(R.id.field);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Counts the sections from the selected one onward; for example, 10 shown sections with
        // mSelectedTime 4 gives 6 buttons.
        int count = mShowList.size() - mSelectedTime;          //只显示mSelectedTime到最后的数据
        // Rounds up to whole rows of two, so a count of 5 gives 3 rows with a lone button in the
        // last row.
        int line = count / 2;
        if (count % 2 > 0) line++;
        SpaceInfo.Space space = mSpaceList.get(index);
        ((TextView) timeDialog.findViewById(R.id.title)).setText("请选择场地" + space.item_name + "的预订时间");
        for (int i = 0; i < line; i++) {
            View convertView = inflater.inflate(R.layout.item_time_layout, null);
            convertView.setBackgroundColor(Color.WHITE);
            // Each row holds offsets 2i and 2i+1, shifted by mSelectedTime to reach the matching
            // mShowList entry.
            SpaceInfo.Section section = mShowList.get(i * 2 + mSelectedTime);
            Button button = (Button) convertView.findViewById(R.id.field_0);
            button.setText(section.period);
            // The id is 30000 plus the offset; mTimeListener and the middle-cancel path recover
            // the offset by subtracting 30000.
            button.setId(i * 2 + 30000);
            String time = section.period;
            // The period's "-" becomes "~" so that "-" in the tag only separates its four parts,
            // which OrderAdapter and the apply branch split on.
            time = time.replace("-", "~");
            //id,spaceid,time,spacename
            button.setTag(section.sid + "-" + space.item_code + "-" + time + "-" + space.item_name);
            mFieldId.add(space.item_code);
            // With no booked state yet, every slot is offered as free.
            if (mOrderInfo == null) {
                button.setOnClickListener(mTimeListener);
                button.setBackgroundColor(Color.WHITE);
            } else {
                // A booked key is the section id and item code only, so the match ignores the time
                // text and court name.
                if (mOrderInfo.contains(section.sid + "-" + space.item_code)) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon1_room, 0, 0, 0);
                    button.setBackgroundColor(Color.LTGRAY);
                } else {
                    button.setOnClickListener(mTimeListener);
                    button.setBackgroundColor(Color.WHITE);
                }
            }
            // The second column is filled only when another section remains; otherwise it is
            // hidden but still takes up its space.
            if (i * 2 + 1 < count) {
                section = mShowList.get(i * 2 + 1 + mSelectedTime);
                button = (Button) convertView.findViewById(R.id.field_1);
                button.setVisibility(View.VISIBLE);
                button.setText(section.period);
                button.setId(i * 2 + 30000 + 1);
                time = section.period;
                time = time.replace("-", "~");
                button.setTag(section.sid + "-" + space.item_code + "-" + time + "-" + space.item_name);
                mFieldId.add(space.item_code);
                if (mOrderInfo == null) {
                    button.setOnClickListener(mTimeListener);
                    button.setBackgroundColor(Color.WHITE);
                } else {
                    if (mOrderInfo.contains(section.sid + "-" + space.item_code)) {
                        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon1_room, 0, 0, 0);
                        button.setBackgroundColor(Color.LTGRAY);
                    } else {
                        button.setOnClickListener(mTimeListener);
                        button.setBackgroundColor(Color.WHITE);
                    }
                }
            } else {
                convertView.findViewById(R.id.field_1).setVisibility(View.INVISIBLE);
            }
            layout.addView(convertView);
        }
        // Both dialog buttons go to the activity's onClick, handled under R.id.confirm and
        // R.id.cancel.
        timeDialog.findViewById(R.id.confirm).setOnClickListener(this);
        timeDialog.findViewById(R.id.cancel).setOnClickListener(this);
        timeDialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_field);
        // initUI starts the space request, and the rest of the screen is filled in when its
        // response arrives.
        initUI();
        ((MyApp) getApplicationContext()).mFinishActivity = this;
    }
    private void initUI() {
        // Falls back to club 1 when the intent carries no clubId.
        clubId = getIntent().getLongExtra("clubId", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getExtras().getString("field_name"));
        findViewById(R.id.ibBack).setOnClickListener(this);
        findViewById(R.id.apply).setOnClickListener(this);
        ((Button)findViewById(R.id.titleRight)).setText("首页");
        findViewById(R.id.titleRight).setOnClickListener(this);
        // The apply button's layout width is reused later as the width of the picked-slot list.
        int width = findViewById(R.id.apply).getLayoutParams().width;
        Calendar c = Calendar.getInstance();
        long second = System.currentTimeMillis();
        // Two pages of four buttons each make eight consecutive dates starting from now.
        for (int i = 0; i < 2; i++) {
            LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View convertView = mInflater.inflate(R.layout.item_time, null);
            datePages.add(convertView);
            for (int j = 0; j < 4; j++) {
                // Each button's date comes from the running millisecond counter, which moves
                // forward one day after each button.
                Date date = new Date(second);
                String dateStr = new SimpleDateFormat("MM月dd日").format(date);
                try {
                    c.setTime(date);
                    dateStr += "\n" + DateUtil.week(c.get(Calendar.DAY_OF_WEEK));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Each page's layout has its own button_0..button_3, which are found by offset j
                // and then renumbered.
                Button tv = (Button) convertView.findViewById(R.id.button_0 + j);
                // Renumbered to button_0 + page*4 + j, so the second page's buttons get offsets
                // 4..7; onClick turns an id back into the date offset by subtracting button_0.
                tv.setId(R.id.button_0 + i * 4 + j); // ID 0~7
                tv.setOnClickListener(this);
                tv.setText(dateStr);
                // The yyyy-MM-dd tag is what gets sent as the date in the state and price requests
                // and in the order.
                tv.setTag(new SimpleDateFormat("yyyy-MM-dd").format(date));
                second += 24 * 60 * 60 * 1000;
                // Today's button starts out selected, which matches the default mSelectedDate of
                // 0.
                if (i == 0 && j == 0) {
                    m_select_button = tv;
                    m_select_button.setSelected(true);
                    m_select_button.setTextColor(Color.rgb(0x71, 0x7c, 0x9c));
                }
                // The eighth date is hidden, so seven days can be chosen.
                if (i == 1 && j == 3) tv.setVisibility(View.GONE);
            }
        }
        viewPager = (ViewPager) findViewById(R.id.vp);
        viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
        // 设置一个监听器，当ViewPager中的页面改变时调用
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // Starts the load chain: spaces and sections, then the day's booked state and prices.
        getSpaceData();
        ListView listview = (ListView) findViewById(R.id.listView);
        ViewGroup.LayoutParams layoutParams = listview.getLayoutParams();
        layoutParams.width = width;
        listview.setLayoutParams(layoutParams);
        m_adapter = new OrderAdapter();
        listview.setAdapter(m_adapter);
    }
    /**
     * Reads a two-digit hour with any leading zero dropped, giving the same key format as
     * mPriceMap: "08:00-09:00" gives 8 and "14:00-15:00" gives 14.
     */
    int str2Int(String time) {
        return Integer.valueOf(time.charAt(0) == '0' ? time.substring(1, 2) : time.substring(0, 2));
    }
    //时间，场馆id
    private void getPriceData(String start) {
        // Loads the hour prices for one date and stores them in mPriceMap, then redraws the
        // section list so each row shows its price.
        MgqJsonHandler priceHandler = new MgqJsonHandler(OrderFieldActivity.this, true, false) {
            @Override public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                RespPrice priceResult = JSON.parseObject(response.toString(), RespPrice.class);
                TLog.i("order", "=======response==" + response.toString());
                // The map is stored only on error code "0"; any other code keeps the previous map.
                if ("0".equals(priceResult.getErrorCode())) {
                    TLog.i("order", "=======data==" + priceResult.data.toString());
                    mPriceMap = priceResult.data;
                    // The price response can arrive before the section list exists, in which case
                    // the map is only stored and is shown on the first later redraw.
                    if (mFieldAdapter != null) {
                        mFieldAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Failure is ignored, so the previous price map, or null, remains.
            public void onFailure(Throwable throwable) {

            }
        };
        RequestParams params = new RequestParams();
        params.put("date", start);
        params.put("projectcode", getIntent().getStringExtra("mtypeId"));
        params.put("clubId", clubId);
        params.put("movetype", getIntent().getStringExtra("fmtype_code"));
        MgqJsonClient.get("https://www.courtbooking.example/api/club/timeprice", params, priceHandler);
    }
    /**
     * Loads the club's sections and courts for the movement type and, on success, builds the
     * section list, the court grid and mPeriodId, then loads today's schedule.
     */
    private void getSpaceData() {
        MgqJsonHandler handler = new MgqJsonHandler(OrderFieldActivity.this, true, false) {
            @Override public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                TLog.i("order", "=======response==" + response);
                BaseResultSpace spaceResult = JSON.parseObject(response.toString(), BaseResultSpace.class);
                // Error 1001 shows a notice without a confirm button; its cancel button closes the
                // notice and the activity together.
                if ("1001".equals(spaceResult.getErrorCode())) {
                    final Dialog dialog = new Dialog(OrderFieldActivity.this, R.style.dialog);
                    dialog.setContentView(R.layout.dialog);
                    dialog.setCancelable(false);
                    dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            dialog.dismiss();
                            OrderFieldActivity.this.finish();
                        }
                    });
                    ((TextView) dialog.findViewById(R.id.msg)).setText("请勿重复操作，暂时不能预订");
                    dialog.show();
                }
                // Error 1002 is handled the same way with a different message.
                if ("1002".equals(spaceResult.getErrorCode())) {
                    final Dialog dialog = new Dialog(OrderFieldActivity.this, R.style.dialog);
                    dialog.setContentView(R.layout.dialog);
                    dialog.setCancelable(false);
                    dialog.findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            dialog.dismiss();
                            OrderFieldActivity.this.finish();
                        }
                    });
                    ((TextView) dialog.findViewById(R.id.msg)).setText("场馆不在线，暂时不能预订");
                    dialog.show();
                }
                if ("0".equals(spaceResult.getErrorCode())) {
                    mSectionList = spaceResult.data.sectionList;
                    mSpaceList = spaceResult.data.spaceList;
                    //sectionList spaceList 有为null的
                    if (mSectionList == null || mSpaceList == null || mSectionList.size() == 0 || mSpaceList.size() == 0) return;

                    // mShowList starts as the full section list; the later schedule response
                    // narrows it for today.
                    mShowList.addAll(mSectionList);

                    mFieldAdapter = new FieldAdapter();
                    ListView mListView1 = (ListView) findViewById(R.id.listView1);
                    mListView1.setAdapter(mFieldAdapter);
                    mListView1.setOnItemClickListener(new OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping the selected row again clears the selection, and tapping
                            // another row moves it there.
                            if (mSelectedTime == position) {
                                mSelectedTime = -1;
                            } else {
                                mSelectedTime = position;
                            }
                            mFieldAdapter.notifyDataSetChanged();
                            // Passing false repaints the court icons for the new section without
                            // rebuilding mShowList.
                            setFieldState(false);
                        }
                    });
                    mListView1.setSelection(0);
                    LinearLayout layout = (LinearLayout) findViewById(R.id.field_layout);
                    LayoutInflater inflater = LayoutInflater.from(OrderFieldActivity.this);
                    // Courts are laid out three per row, rounded up, so 7 courts give 3 rows with
                    // one court in the last row.
                    int count = mSpaceList.size();
                    int len = count / 3;
                    if (count % 3 > 0) len++;
                    // Every court button starts out tagged for the first section; setFieldState
                    // replaces each tag with a one-element list holding the tag for the selected
                    // section.
                    SpaceInfo.Section section = mShowList.get(0);
                    int sid = section.sid;
                    for (int i = 0; i < len; i++) {
                        View convertView = inflater.inflate(R.layout.item_field_layout, null);
                        SpaceInfo.Space space = mSpaceList.get(i * 3);
                        Button button = (Button) convertView.findViewById(R.id.field_0);
                        button.setText("场地" + space.item_name);
                        // The id is 20000 plus the court's index in mSpaceList; mFieldListener and
                        // setFieldState rely on that mapping.
                        button.setId(i * 3 + 20000);
                        button.setOnClickListener(mFieldListener);
                        String time = section.period;
                        time = time.replace("-", "~");
                        button.setTag(new ArrayList().add(sid + "-" + space.item_code + "-" + time + "-" + space.item_name));
                        mFieldId.add(space.item_code);
                        // The second and third columns are shown and filled only when courts
                        // remain for them.
                        if (i * 3 + 1 < count) {
                            space = mSpaceList.get(i * 3 + 1);
                            button = (Button) convertView.findViewById(R.id.field_1);
                            button.setVisibility(View.VISIBLE);
                            button.setText("场地" + space.item_name);
                            button.setId(i * 3 + 20000 + 1);
                            button.setOnClickListener(mFieldListener);
                            time = section.period;
                            time = time.replace("-", "~");
                            button.setTag(new ArrayList().add(sid + "-" + space.item_code + "-" + time + "-" + space.item_name));
                            mFieldId.add(space.item_code);
                        }
                        if (i * 3 + 2 < count) {
                            space = mSpaceList.get(i * 3 + 2);
                            button = (Button) convertView.findViewById(R.id.field_2);
                            button.setVisibility(View.VISIBLE);
                            button.setText("场地" + space.item_name);
                            button.setId(i * 3 + 20000 + 2);
                            button.setOnClickListener(mFieldListener);
                            time = section.period;
                            time = time.replace("-", "~");
                            button.setTag(new ArrayList().add(sid + "-" + space.item_code + "-" + time + "-" + space.item_name));
                            mFieldId.add(space.item_code);
                        }
                        layout.addView(convertView);
                    }
                    // mShowList still equals mSectionList at this point, so mPeriodId gets every
                    // section id in mSectionList order.
                    count = mShowList.size();
                    for (int i = 0; i < count; i++) {
                        mPeriodId.add(String.valueOf(mShowList.get(i).sid));
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    // Today's schedule is loaded, which matches the preselected first date button.
                    getScheduleOfDay(sdf.format(date));
                }
            }
            public void onFailure(Throwable throwable) {

            }
        };
        RequestParams params = new RequestParams();
        params.put("movetype", getIntent().getStringExtra("fmtype_code"));
        params.put("clubId", clubId);
        MgqJsonClient.get("https://www.courtbooking.example/api/club/spacetime", params, handler);
    }
    /**
     * Loads the booked state for one date, together with that date's prices, and resets the view
     * to the first shown section before repainting.
     */
    private void getScheduleOfDay(String startDate) {
        // The price request and the state request run side by side, and each one redraws the
        // section list when it returns.
        getPriceData(startDate);
        MgqJsonHandler handler = new MgqJsonHandler(OrderFieldActivity.this, true, false) {
            @Override public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                TLog.i("order", "=======response==" + response);
                // Each new date starts with the first shown section selected and the screen
                // scrolled back to the top.
                mSelectedTime = 0;
                ListView mListView1 = (ListView) findViewById(R.id.listView1);
                mListView1.setSelection(0);
                ((ScrollView) findViewById(R.id.scrollview)).scrollTo(0, 0);
                BaseResultClubState resp = JSON.parseObject(response.toString(), BaseResultClubState.class);
                // The new date's booked list replaces the old one; setFieldState reads it to grey
                // out courts.
                mOrderInfo = resp.data;
                // Without field data (not in yet, or no sections or spaces) there are no rows to
                // rebuild. The list hears of the rebuilt rows once they stand.
                if (mFieldAdapter != null) {
                    setFieldState(true);
                    mFieldAdapter.notifyDataSetChanged();
                }
            }
            public void onFailure(Throwable throwable) {

            }
        };
        RequestParams params = new RequestParams();
        params.put("movetype", getIntent().getStringExtra("fmtype_code"));
        params.put("clubId", clubId);
        params.put("date", startDate);
        MgqJsonClient.get("https://www.courtbooking.example/api/club/spacestate", params, handler);
    }
    /**
     * Handles a court tap. A second tap on the court whose time dialog was used offers to drop
     * every pick; any other court opens the time dialog once the checks pass.
     */
    OnClickListener mFieldListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            mSelectedBtn = (Button)view;
            // Turns the button id back into the court index, for example id 20004 gives court 4.
            int index = view.getId() - 20000;
            if (index == mSelectedField) {
                final Dialog dialog = new Dialog(OrderFieldActivity.this, R.style.dialog);
                dialog.setContentView(R.layout.dialog);
                dialog.setCancelable(true);
                ((Button) dialog.findViewById(R.id.confirm)).setText("确定");
                dialog.findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On confirm the court's icon is reset and all picks are cleared, so the
                        // picked-slot list empties.
                        mSelectedBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon2_room);
                        mSelectedField = -1;
                        mMyOrderInfo.removeAll(mMyOrderInfo);
                        mPickedOffsets.removeAll(mPickedOffsets);
                        m_adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ((TextView) dialog.findViewById(R.id.msg)).setText("确定取消您的场地选择？");
                dialog.show();
            } else {
                // A section must be chosen first, only one court's picks can be held at a time,
                // and no second dialog is opened while one exists.
                if (mSelectedTime == -1) ToastUtil.showToastWithAlertPic("请选择场地时间");
                else if (mMyOrderInfo.size() > 0) ToastUtil.showToastWithAlertPic("一次只能预订一片场地，请您先取消预订");
                else {
                    if (timeDialog == null) showTimeDialog(index);
                }
            }
        }
    };
    /**
     * Toggles a slot in the time dialog while keeping the picks one contiguous run of offsets, so
     * that a booking covers adjacent sections.
     */
    OnClickListener mTimeListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The button id minus 30000 is the slot's offset from mSelectedTime.
            int index = view.getId() - 30000;
            // A new pick must equal or touch an existing one; with offsets {2,3} picked, tapping 5
            // is refused and tapping 4 is accepted.
            if (mPickedOffsets.size() > 0 && (!mPickedOffsets.contains(String.valueOf(index)) && !mPickedOffsets.contains(String.valueOf(index + 1)) && !mPickedOffsets.contains(String.valueOf(index - 1)))) {
                showDialog("请选择连续时间或先取消之前的所选择的时间");
                return;
            }
            // Removing the middle of a run, such as 3 out of {2,3,4}, would split it, so the user
            // is instead offered to clear every pick.
            if (mPickedOffsets.size() > 0 && mPickedOffsets.contains(String.valueOf(index)) && (mPickedOffsets.contains(String.valueOf(index + 1)) && mPickedOffsets.contains(String.valueOf(index - 1)))) {
                //去除某一段时间
                final Dialog dialog = new Dialog(OrderFieldActivity.this, R.style.dialog);
                dialog.setContentView(R.layout.dialog);
                dialog.setCancelable(true);
                ((Button) dialog.findViewById(R.id.confirm)).setText("确定");
                dialog.findViewById(R.id.confirm).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清空我已预定列表
                        mMyOrderInfo.removeAll(mMyOrderInfo);
                        int count = mPickedOffsets.size();
                        for (int i = 0; i < count; i++) {
                            int index = Integer.valueOf(mPickedOffsets.get(i));
                            // Each picked offset is mapped back to its dialog button by adding
                            // 30000, so that button's icon can be reset.
                            Button button = (Button) timeDialog.findViewById(index + 30000);
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon2_room, 0, 0, 0);
                        }
                        mPickedOffsets.removeAll(mPickedOffsets);
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ((TextView) dialog.findViewById(R.id.msg)).setText("不能取消中间时间段，如要取消，将会取消现在所有选择的时间，是否继续");
                dialog.show();
                return;
            }
            // mMyOrderInfo holds the button tags and mPickedOffsets the matching offsets as strings.
            // Both change together here so they stay in step.
            String item = (String) view.getTag();
            // A picked tag is removed along with its offset, and a free one is added along with
            // its offset, so both lists change in step.
            if (mMyOrderInfo.contains(item)) {
                mMyOrderInfo.remove(item);
                mPickedOffsets.remove(String.valueOf(index));
                ((Button) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon2_room, 0, 0, 0);
            } else {
                mMyOrderInfo.add(item);
                mPickedOffsets.add(String.valueOf(index));
                ((Button) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon4_room, 0, 0, 0);
            }
        }
    };
    /**
     * Repaints the court grid for the selected section. With remove set to true it first rebuilds
     * mShowList for the chosen date, and it also marks courts already booked for that section.
     */
    void setFieldState(boolean remove) {
        if (remove) {
            // For today only, sections are kept from the first one whose period string sorts at or
            // after the current "HH:mm"; other dates show every section.
            mShowList.removeAll(mShowList);
            if (mSelectedDate == 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String date = sdf.format(new Date());
                int count = mSectionList.size();
                int i = 0;
                for (i = 0; i < count; i++) {
                    // This is a string comparison: at "10:30", the period "10:00-11:00" compares
                    // greater than 0 and is skipped, while "11:00-12:00" compares less and stops
                    // the loop.
                    int result = date.compareTo(mSectionList.get(i).period);
                    if (result <= 0) break;
                }
                // When every section has already started, i equals count and mShowList becomes
                // empty.
                mShowList.addAll(mSectionList.subList(i, count));
            } else {
                mShowList.addAll(mSectionList);
            }
        }
        // With nothing to show, a notice is given and the court buttons keep their earlier icons
        // and tags.
        if (mShowList == null || mShowList.size() == 0) {
            ToastUtil.showToastWithOkPic("今天场地预订已完毕,请选择其他日期！");
            return;
        }
        int count = mSpaceList.size();
        TLog.i("order", "====FFF==" + mSelectedTime);
        for (int i = 0; i < count; i++) {
            // With no section selected there is no tag to build, so this loop stops at once.
            if(mSelectedTime < 0) break;
            SpaceInfo.Space space = mSpaceList.get(i);
            Button button = (Button) findViewById(i + 20000);
            button.setOnClickListener(mFieldListener);
            ArrayList<String> array = new ArrayList<String>();
            // Each court's tag is rebuilt for the selected shown section, and a court already in
            // mMyOrderInfo gets the picked icon.
            SpaceInfo.Section section = mShowList.get(mSelectedTime);
            String time = section.period;
            time = time.replace("-", "~");
            String tag = section.sid + "-" + space.item_code + "-" + time + "-" + space.item_name;
            array.add(tag);
            if (mMyOrderInfo.contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon4_room);
            } else {
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon2_room);
            }
            // From here on the court's tag is a one-element list rather than a plain string.
            button.setTag(array);
        }
        // With no section selected, every court shows the free icon.
        if (mSelectedTime == -1) {
            for (int i = 0; i < count; i++) {
                Button button = (Button) findViewById(i + 20000);
                button.setOnClickListener(mFieldListener);
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon2_room);
            }
        }
        if (mOrderInfo != null) {
            count = mOrderInfo.size();
            for (int i = 0; i < count; i++) {
                if(mSelectedTime < 0) break;
                String order = mOrderInfo.get(i);
                // A booked entry splits at its first "-" into a section id and an item code.
                int pos = order.indexOf("-");
                String sid = order.substring(0, pos);
                String time = order.substring(pos + 1);
                int index = mPeriodId.indexOf(sid);
                // Converts the entry's position in the full list to a position in the shown list.
                // For example, with 3 sections dropped for today and mSelectedTime 2, the entry at
                // mPeriodId index 5 gives offset 0.
                int offset = index - mSelectedTime - (mSectionList.size() - mShowList.size());
                if (offset == 0) {
                    // The item code's position in mFieldId gives the court index, and therefore
                    // the button id.
                    Button button = (Button) findViewById(mFieldId.indexOf(time) + 20000);
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon1_room);
                }
            }
            // When no section was selected but booked data exists, the first shown section is
            // selected and the grid is repainted without another rebuild.
            if (mSelectedTime == -1) {
                mSelectedTime = 0;
                setFieldState(false);
            }
        }
    }

    /**
     * Handles the date buttons, the time dialog's confirm and cancel, back, home and apply. Date
     * taps reload the schedule, and apply builds the order and opens the confirm screen.
     */
    @Override
    public void onClick(View v) {
        Log.i("TAG",mMyOrderInfo.size()+"=============mMyOrderInfo");
        // Date buttons occupy the id range button_0..button_7, so the offset from button_0 is the
        // day offset from today.
        if (v.getId() >= R.id.button_0 && v.getId() <= R.id.button_7) {
            mSelectedDate = v.getId() - R.id.button_0;
            // Picks belong to a single date, so they are dropped whenever a date is chosen and the
            // summary list is refreshed.
            mMyOrderInfo.removeAll(mMyOrderInfo);
            m_adapter.notifyDataSetChanged();
            m_select_button.setSelected(false);
            m_select_button.setTextColor(Color.rgb(0xd4, 0xdb, 0xe1));
            m_select_button = (Button) v;
            m_select_button.setSelected(true);
            m_select_button.setTextColor(Color.rgb(0x71, 0x7c, 0x9c));
            // The date's yyyy-MM-dd tag drives both the state request and the price request.
            getScheduleOfDay((String) m_select_button.getTag());
        } else {
            switch (v.getId()) {
                case R.id.ibBack:
                    finish();
                    break;
                case R.id.confirm:
                    // Confirming needs at least one picked slot; otherwise a notice is shown and
                    // the dialog stays open.
                    if (mPickedOffsets != null && mPickedOffsets.size() > 0) {
                        int index = Integer.parseInt(mPickedOffsets.get(0));
                        // s is the period of the first picked slot, for example "08:00-09:00".
                        String s = mShowList.get(index + mSelectedTime).period;
                        Log.i("TAG",mPickedOffsets.size()+"=============mPickedOffsets");
                        if (mPickedOffsets.size()==1){
                            // A single pick is rejected when characters 1 and 7 match (the last
                            // hour digit of start and end) or characters 3 and 9 differ (the tens
                            // of the minutes); "08:00-09:00" passes both checks.
                            if (s.substring(1, 2).equals(s.substring(7, 8))) {
                                showDialog("至少预订一个小时");
                                break;
                            }
                            if (!s.substring(3, 4).equals(s.substring(9, 10))) {
                               showDialog("至少预订一个小时");
                               break;
                            }
                        }
                        // On acceptance the dialog is closed and forgotten, the chosen court gets
                        // the picked icon, and the summary list shows the picks.
                        if(mMyOrderInfo.size() > 0){
                            timeDialog.dismiss();
                            timeDialog = null;
                            mSelectedBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.icon4_room);
                            m_adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showToastWithOkPic("您还没有选择要预订的场地");
                        }
                    }else{
                        ToastUtil.showToastWithOkPic("您还没有选择要预订的场地");
                    }
                    break;
                case R.id.cancel:
                    // Drops the dialog and every pick; mPickedOffsets is cleared when the next time
                    // dialog opens.
                    if (timeDialog != null && timeDialog.isShowing()) timeDialog.dismiss();
                    timeDialog = null;
                    // Clearing mSelectedField means the next tap on that court opens a fresh time
                    // dialog instead of the cancel prompt.
                    mSelectedField = -1;
                    mMyOrderInfo.removeAll(mMyOrderInfo);
                    break;
                case R.id.titleRight:
                    // The title's right button starts SigleClubActivity.
                    startActivity(new Intent(this, SigleClubActivity.class));
                    break;
                case R.id.apply:
                    // Apply needs at least one picked slot.
                    if (mMyOrderInfo.size() == 0) {
                        ToastUtil.showToastWithOkPic("您还没有选择要预订的场地");
                        return;
                    }
                    String date = (String) m_select_button.getTag();
                    StringBuffer times = new StringBuffer();
                    StringBuffer orderItem = new StringBuffer();
                    // The order item is a bracketed list of quoted values: the date, the club id,
                    // the movement type, then every picked tag, with the last tag closing the
                    // bracket.
                    orderItem.append("['" + date + "',");
                    orderItem.append("'" + clubId + "',");
                    orderItem.append("'" + getIntent().getExtras().getString("fmtype_code") + "',");
                    int count = mMyOrderInfo.size();
                    // Without prices no total can be worked out, so the order is refused.
                    if (mPriceMap == null || mPriceMap.size() == 0) {
                        ToastUtil.showToastWithOkPic("此场地无价格,不可预订");
                        return;
                    }
                    double price = 0;
                    for (int i = 0; i < count; i++) {
                        if (i < count - 1) {
                            orderItem.append("'" + mMyOrderInfo.get(i) + "',");
                        } else {
                            orderItem.append("'" + mMyOrderInfo.get(i) + "']");
                        }
                        String orderInfo = mMyOrderInfo.get(i);
                        Log.i("TAG",orderInfo+"=========orderInfo");
                        // Drops the section id and the item code from the tag, so
                        // "12-A3-08:00~09:00-3" becomes "08:00~09:00-3" and its first five
                        // characters give the start time.
                        int index = orderInfo.indexOf("-");
                        orderInfo = orderInfo.substring(index + 1);
                        orderInfo = orderInfo.substring(orderInfo.indexOf("-") + 1);
                        times.append(orderInfo.substring(0, 5));
                        String key = orderInfo.substring(0, 5);
                        // Gives the same hour key as the price map and str2Int: "08:00" gives "8"
                        // and "14:00" gives "14".
                        if(key.charAt(0) == '0'){
                            key = key.substring(1, 2);
                        }else{
                            key = key.substring(0, 2);
                        }
                        // Any picked hour priced at "-1" stops the whole order before anything is
                        // sent.
                        if("-1".equals(mPriceMap.get(key))){
                            ToastUtil.showToastWithOkPic("场地不可预订");
                            return;
                        }
                        // Hours missing from the map add nothing to the total.
                        if(mPriceMap != null && mPriceMap.containsKey(key)) {
                            Log.i("TAG",key+"===============key");
                            price = MathUtil.add(price, Double.valueOf(mPriceMap.get(key)));
                            Log.i("TAG",price+"===============price");
                        }
                        if (i < count - 1) times.append(",");
                    }
                    // amount, club, title, items and project code carry values, while the other
                    // fields are sent as empty strings or 0.
                    JSONObject orderForm = new JSONObject();
                    try {
                        orderForm.put("amount",price);
                        orderForm.put("club_id", clubId);
                        orderForm.put("club_name", getIntent().getExtras().getString("club_name"));
                        orderForm.put("order_desc", ((TextView) findViewById(R.id.tv_title)).getText());
                        orderForm.put("id", 0);
                        orderForm.put("create_time", "");
                        orderForm.put("cust_name", "");
                        orderForm.put("order_code", "");
                        orderForm.put("order_item", orderItem.toString());
                        orderForm.put("phone", "");
                        orderForm.put("status", "");
                        orderForm.put("user_id", "");
                        orderForm.put("user_name", "");
                        orderForm.put("project_code", getIntent().getExtras().getString("mtypeId"));
                    } catch (JSONException e) {
                        // A JSON error is reported through CrashHandler and the order still
                        // proceeds with whatever fields were set.
                        CrashHandler.getInstance().sendExceptionToServer(e);
                        e.printStackTrace();
                    }
                    Gym gym = new Gym();
                    gym.id = clubId;
                    gym.clubName = getIntent().getExtras().getString("club_name");
                    // Copies every section, not just the shown ones, into Periods objects by a
                    // fastjson round trip, then sets each one's price from the hour key.
                    List<ReservationResult.Periods> periods = JSON.parseArray(JSON.toJSONString(mSectionList), ReservationResult.Periods.class);
                    for (ReservationResult.Periods period : periods) {
                        period.price = mPriceMap.get(String.valueOf(str2Int(period.period)));
                    }
                    Map<String, Object> dataMap = new HashMap<String, Object>();
                    dataMap.put("orderForm", orderForm.toString());
                    dataMap.put("gym", gym);
                    dataMap.put("periods", periods);
                    Intent intent = new Intent(OrderFieldActivity.this, ConfirmOrderActivity.class);
                    // The data map is passed as a single Base64 string extra built by
                    // Utils.toBase64String.
                    intent.putExtra("dataMap", Utils.toBase64String(dataMap));
                    intent.putExtra("mtypeId", getIntent().getExtras().getString("mtypeId"));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Lists the shown sections with their hour price and highlights the row at mSelectedTime.
     */
    class FieldAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mShowList.size();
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
            FieldHolder holder = null;
            if (convertView == null) {
                holder = new FieldHolder();
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_order_time, null);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(holder);
            } else {
                holder = (FieldHolder) convertView.getTag();
            }
            SpaceInfo.Section section = mShowList.get(position);
            holder.time.setText(section.period);
            // The selected row is drawn with a blue background and white text, and every other row
            // in the default colours.
            if (mSelectedTime == position) {
                convertView.setBackgroundColor(Color.rgb(0, 0x7d, 0xe1));
                holder.time.setTextColor(Color.WHITE);
                holder.price.setTextColor(Color.WHITE);
            } else {
                convertView.setBackgroundColor(Color.rgb(0xf9, 0xf9, 0xfb));
                holder.time.setTextColor(Color.rgb(0x40, 0x40, 0x40));
                holder.price.setTextColor(Color.rgb(0x40, 0x40, 0x40));
            }
            if (mPriceMap != null) {
                String time = section.period;
                // Derives the price key from the period's hour, dropping any leading zero, so
                // "09:00-10:00" looks up "9".
                if (time.charAt(0) == '0') {
                    time = time.substring(1, 2);
                } else {
                    time = time.substring(0, 2);
                }
                double value = 0;
                // An hour missing from a loaded map shows a price of 0.0.
                if (mPriceMap != null && mPriceMap.containsKey(time))
                    value = Double.valueOf(mPriceMap.get(time));
                // A price of -1 marks the hour as unbookable.
                if(value==-1){
                    holder.price.setText("不可预订");
                }else{
                    holder.price.setText("(" + value + "元/场)");
                }
            } else {
                // Before any prices arrive, every row reads as unbookable.
                holder.price.setText("不可预订");
            }
            return convertView;
        }
    }
    /**
     * Caches a section row's two text views so that reused rows skip the findViewById calls.
     */
    public final class FieldHolder {
        public TextView time, price;
    }
    /**
     * Pages are the prebuilt date views in datePages, added and removed as they are, so each page
     * object is its own view.
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The pager has one page for each prebuilt date page, which is two.
            return datePages.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(datePages.get(position));
            return datePages.get(position);
        }
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
        @Override
        public Parcelable saveState() {
            return null;
        }
        @Override
        public void startUpdate(View arg0) {
        }
        @Override
        public void finishUpdate(View arg0) {
        }
    }
    // 当ViewPager中页面的状态发生改变时调用
    private class MyPageChangeListener implements OnPageChangeListener {
        /**
         * Page changes need no handling; a date takes effect only when its button is tapped.
         */
        public void onPageScrollStateChanged(int arg0) {
        }
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        public void onPageSelected(int arg0) {
        }
    }

    /**
     * 已经预订的时间
     */
    class OrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One row for each picked slot tag, refreshed through notifyDataSetChanged whenever
            // mMyOrderInfo changes.
            return mMyOrderInfo.size();
        }
        @Override
        public Object getItem(int arg0) {
            return null;
        }
        @Override
        public long getItemId(int arg0) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_field_reserve, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Splits a tag such as "12-A3-08:00~09:00-3": the section id "12" comes before the
            // first "-" and the court name "3" comes after the third.
            String orderInfo = mMyOrderInfo.get(position);
            int index = orderInfo.indexOf("-");
            String id = orderInfo.substring(0, index);
            // The id's position in mPeriodId picks the same section in mSectionList, and its
            // period is what the row shows as the time.
            SpaceInfo.Section section = mSectionList.get(mPeriodId.indexOf(id));
            orderInfo = orderInfo.substring(index + 1);
            orderInfo = orderInfo.substring(orderInfo.indexOf("-") + 1);
            String name = orderInfo.substring(orderInfo.indexOf("-") + 1);
            String time = section.period;
            holder.title.setText(name);
            holder.time.setText(time);
            return convertView;
        }
    }
    /**
     * Caches a picked-slot row's title and time views for reuse.
     */
    public final class ViewHolder {
        public TextView title, time;
    }
}
