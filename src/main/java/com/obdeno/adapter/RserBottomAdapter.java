/*
 * Builds the two-row footer under a court reservation grid and turns the chosen cells into an
 * order. Row 0 lists each selected cell (its period over its space name) and sums the period
 * prices into totalprice. Row 1 shows that total and, unless gymStatus is 0, a submit button whose
 * tag carries it. Tapping submit runs onClick, which checks the one-hour rule, builds the
 * order_item string, wraps it in an OrderForm together with the periods and gym, and opens the
 * confirmOrder route. Each SelectPlace indexes spaces by placeX and periods by timeY.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.ReservationResult;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.SelectPlace;
import com.obdeno.resp.vo.Gym;
import com.obdeno.util.MathUtil;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is its own click listener, and only the submit button in row 1 is wired to it.
 */
public class RserBottomAdapter extends BaseAdapter implements
		android.view.View.OnClickListener {
	private Context context;
	private List<SelectPlace> listplace;
	private String opening;
	private List<ReservationResult.Spaces> spaces;
	private List<ReservationResult.Periods> periods;
	private String time_interval;
	private String fmtype_code;
	/**
	 * Running total written by getView row 0 and read by row 1, where it is stored in the submit
	 * button's tag for onClick.
	 */
	private double totalprice = 0.0;
	/**
	 * Defaults to 1 until setClubId is called; it goes into both the order_item string and the
	 * OrderForm.
	 */
	private long clubId = 1;
	private String club_name;
	private String order_desc;
	private String mtypeId;
	private String date;
	private Gym mGym;
	private int gymStatus;

	public void setClubId(long clubId) {
		this.clubId = clubId;
	}

	public void setClubName(String name) {
		this.club_name = name;
	}

	public RserBottomAdapter(Context context, List<SelectPlace> listplace,
			String opening, List<ReservationResult.Spaces> spaces,
			List<ReservationResult.Periods> periods, String time_interval,
			String order_desc, String mtypeId, String fmtype_code, String date,
			Gym gym, int gymStatus) {
		super();
		this.context = context;
		this.listplace = listplace;
		this.opening = opening;
		this.spaces = spaces;
		this.periods = periods;
		this.time_interval = time_interval;
		this.order_desc = order_desc;
		this.mtypeId = mtypeId;
		this.fmtype_code = fmtype_code;
		this.date = date;
		this.mGym = gym;
		this.gymStatus = gymStatus;
	}

	@Override
	public int getCount() {
		// The count is fixed at 2. Row 1 shows the total that row 0 summed into totalprice, so row
		// 0 must be built first. Each build of row 0 sums from zero.
		return 2;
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
	public View getView(int position, View v, ViewGroup parent) {
		switch (position) {
		case 0:
			// Reset before summing, so building row 0 again does not add the same cells twice.
			totalprice = 0.0;
			// With no cells selected, row 0 shows the opening hours instead of a list, and the
			// total stays 0.
			if (listplace.size() > 0) {
				// A fresh layout is inflated on every call, so any recycled view passed in is
				// ignored.
				v = View.inflate(context, R.layout.reservation_bottom_0, null);
				LinearLayout ll_reservation_bottom_0 = (LinearLayout) v
						.findViewById(R.id.ll_reservation_bottom_0);
				View view;
				for (int i = 0; i < listplace.size(); i++) {
					view = View.inflate(context,
							R.layout.reservation_bottom_y, null);

					TextView tv_top = (TextView) view
							.findViewById(R.id.tv_reser_bott_top);
					// timeY picks the period row, so a cell at timeY 3 shows
					// periods.get(3).period.
					tv_top.setText(periods.get(listplace.get(i).timeY).period);

					TextView tv_bottom = (TextView) view
							.findViewById(R.id.tv_reser_bott_bottom);

					// Names longer than 3 characters are shown as they are, in smaller text;
					// shorter ones get the label prefix, so item_name "3" is shown as 场地3.
					if (spaces.get(listplace.get(i).placeX).item_name.length() > 3) {
						tv_bottom.setTextSize(11.5f);
						tv_bottom.setText(spaces.get(listplace.get(i).placeX).item_name);
					} else {
						tv_bottom.setText("场地"
								+ spaces.get(listplace.get(i).placeX).item_name);
					}

					// After the cell view is added, that period's price string is parsed and added
					// to the total.
					ll_reservation_bottom_0.addView(view);
					// 加上每个格子的钱
					totalprice = MathUtil.add(totalprice,
							Double.valueOf(periods.get(listplace.get(i).timeY).price));
				}
			} else {
				v = View.inflate(context, R.layout.reservation_bottom_no, null);
				TextView tv_open_time = (TextView) v
						.findViewById(R.id.tv_open_time);
				tv_open_time.setText("开放时间: " + opening);

			}

			break;
		case 1:
			// When gymStatus is 0 there is no submit button.
			if (gymStatus == 0) {
				v = View.inflate(context, R.layout.reservation_bottom_nubook,
						null);
			} else {
				v = View.inflate(context, R.layout.reservation_bottom_1, null);
				((TextView) v.findViewById(R.id.tv_sprice)).setText("合计:"
						+ totalprice + "元");
				// The total is put in the button's tag here because onClick receives only the
				// clicked view.
				v.findViewById(R.id.tv_submit)
						.setOnClickListener(this);
				v.findViewById(R.id.tv_submit)
						.setTag(totalprice);
			}

			break;

		// getCount is 2, so only positions 0 and 1 reach this switch.
		default:
			break;
		}

		return v;
	}

	/**
	 * 预订点击事件
	 */
	@Override
	public void onClick(View v) {
		// The early return also guarantees at least one item below, so the order string's closing
		// bracket is always appended.
		if (listplace == null || listplace.size() == 0) {
			ToastUtil.showToastWithAlertPic("您还没有选择场地");
			return;
		}
		// 同一场地前后都没有选中的单独时段必须满一小时
		List<String> listplace_string = new ArrayList();
		// Each cell becomes a "placeX-timeY" key, so neighbours can be looked up by string, for
		// example "2-5".
		for (int i = 0; i < listplace.size(); i++) {
			String place = listplace.get(i).placeX + "-" + listplace.get(i).timeY;
			listplace_string.add(place);
		}
		// Only a cell with no selected neighbour on the same space (timeY minus 1 or plus 1) is
		// checked; cells 2-5 and 2-6 pass each other's test.
		for (int i = 0; i < listplace.size(); i++) {

			int placeX = listplace.get(i).placeX;
			int up = listplace.get(i).timeY - 1;
			int down = listplace.get(i).timeY + 1;

			String ups = placeX + "-" + up;
			String downs = placeX + "-" + down;

			if (!listplace_string.contains(ups)
					&& !listplace_string.contains(downs)) {
				String periodTemp = periods.get(listplace.get(i).timeY).period;
				// The character class splits on ':', '|' and '-', so "10:30-11:00" gives [10, 30,
				// 11, 00].
				String[] periodStr = periodTemp.split("[:|-]");
				if (periodStr != null && periodStr.length > 0) {
					// A period whose start and end hours are equal, such as 10:00-10:30, is
					// rejected outright.
					if (periodStr[0].equals(periodStr[2])) {
						ToastUtil.showToastWithAlertPic("每个场地必须预订连续的一小时");
						return;
					}

					// When the minutes match, as in 10:00-11:00, the period spans whole hours and
					// passes; otherwise its length in minutes is measured.
					if (!periodStr[1].equals(periodStr[3])) {
						int startHour = Integer.parseInt(periodStr[0]);
						int startMinute = Integer.parseInt(periodStr[1]);
						int endHour = Integer.parseInt(periodStr[2]);
						int endMinute = Integer.parseInt(periodStr[3]);
						// For 10:30-11:00: 11*60+0 - 10*60 - 30 = 30, which lies in (0, 60], so
						// the booking is refused.
						int timeInterval = endHour * 60 + endMinute - startHour
								* 60 - startMinute;
						if (timeInterval > 0 && timeInterval <= 60) {
							ToastUtil.showToastWithAlertPic("每个场地必须预订连续的一小时");
							return;
						}
					}
				}
			}
		}
		// Produces ['date','clubId','fmtype_code','sid-item_code-period-item_name',...] with one
		// quoted entry per selected cell.
		StringBuffer orderItem = new StringBuffer();
		orderItem.append("['" + date + "',");
		orderItem.append("'" + clubId + "',");
		orderItem.append("'" + fmtype_code + "',");
		int count = listplace.size();
		for (int i = 0; i < count; i++) {
			String period = periods.get(listplace.get(i).timeY).period;
			// The period's own hyphen becomes '~', so a period such as 10:00-11:00 adds no extra
			// hyphen to the hyphen-joined entry.
			period = period.replaceAll("-", "~");
			// Every entry but the last ends with a comma; the last one closes the list with ']'.
			if (i < count - 1) {
				orderItem.append("'"
						+ periods.get(listplace.get(i).timeY).sid
						+ "-"
						+ spaces.get(listplace.get(i).placeX).item_code
						+ "-"
						+ period
						+ "-"
						+ spaces.get(listplace.get(i).placeX).item_name
						+ "',");
			} else {
				orderItem.append("'"
						+ periods.get(listplace.get(i).timeY).sid
						+ "-"
						+ spaces.get(listplace.get(i).placeX).item_code
						+ "-"
						+ period
						+ "-"
						+ spaces.get(listplace.get(i).placeX).item_name
						+ "']");
			}
		}
		RespOrder.OrderForm orderForm = new RespOrder.OrderForm();
		// The tag is the Double stored by getView row 1, so this cast depends on that row having
		// been built.
		double amount = (Double) v.getTag();
		// The double total is rounded half-up to two decimals, so 35.0 becomes 35.00.
		orderForm.amount = new BigDecimal(amount).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		orderForm.club_id = clubId;
		orderForm.club_name = club_name;
		orderForm.order_desc = order_desc;
		orderForm.id = 0L;
		orderForm.order_item = orderItem.toString();
		orderForm.project_code = mtypeId;
		// The form, the periods and the gym are passed through Utils.toBase64String and carried in
		// the route path to the confirm screen.
		Map dataMap = new HashMap();
		dataMap.put("orderForm", orderForm);
		dataMap.put("periods", periods);
		dataMap.put("gym", mGym);

		Router.sharedRouter().open("confirmOrder/" + Utils.toBase64String(dataMap));
	}
}
