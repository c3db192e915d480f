/*
 * Shows purchased tickets as read-only rows with code, name, price, pay time, price-type
 * description, validity and check-in state. Rows reuse a view holder stored in the view tag;
 * nothing in a row is interactive.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.resp.vo.TicketVo;
import com.obdeno.util.TicketUtil;

import java.util.List;

public class TicketListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<TicketVo> tickets;

    public TicketListAdapter(Context context, List<TicketVo> tickets) {
        super();
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the seven text views of a row so a recycled row skips the lookups.
     */
    public static class ViewHolder {
        public TextView ticketsCode;
        public TextView ticketValid;
        public TextView ticketsName;
        public TextView ticketsPrice;
        public TextView tiDate;
        public TextView ticketsTime;
        public TextView ticketCheck;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_ticket_list,
                    null);
            holder.ticketsCode = (TextView) convertView
                    .findViewById(R.id.ticketsCode);
            holder.ticketValid = (TextView) convertView
                    .findViewById(R.id.ticketValid);
            holder.ticketsName = (TextView) convertView
                    .findViewById(R.id.ticketsName);
            holder.ticketsPrice = (TextView) convertView
                    .findViewById(R.id.ticketsPrice);
            holder.tiDate = (TextView) convertView.findViewById(R.id.tiDate);
            holder.ticketsTime = (TextView) convertView
                    .findViewById(R.id.ticketsTime);
            holder.ticketCheck = (TextView) convertView
                    .findViewById(R.id.ticketCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every bind, so a recycled row shows nothing left over from its
        // last ticket.
        TicketVo ticket = tickets.get(position);
        holder.ticketsCode.setText(ticket.getCode());
        holder.ticketsName.setText(ticket.getTicketCodeName());
        holder.ticketsPrice
                .setText(ticket.getPrice() + "元");
        holder.ticketsTime.setText(ticket.getPayTime());
        // The tiDate view shows TicketUtil's description of the price type, not a date.
        holder.tiDate.setText(TicketUtil.getTickPriceTypeDescription(ticket
                .getTicketPriceType()));
        // 设置 是否有效
        if (ticket.getIsValid() == 0) {
            holder.ticketValid.setText("有效");
        } else {
            holder.ticketValid.setText("无效");
        }
        // 验票状态
        if (ticket.isCheckTicket()) {
            holder.ticketCheck.setText("已验票");
        } else {
            holder.ticketCheck.setText("未验票");
        }

        return convertView;
    }

    @Override
    public void onClick(View arg0) {

    }
}
