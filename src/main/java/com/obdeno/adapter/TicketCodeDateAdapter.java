/*
 * Lists the tickets for a dated order as rows built with a view holder, each with a quantity
 * stepper and a tap-to-show usage memo. It works like the other ticket code adapter: the
 * activity's orderList map, keyed "ticket_code_id|ticket_price_type", restores each stepper on
 * bind and is updated on every change, after which showOrderList is called. The memo toggles
 * between a placeholder and the service detail rather than changing its ellipsis.
 */
package com.obdeno.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdeno.R;
import com.obdeno.activity.TicketDateOrderActivity;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.widget.AddAndSubView;

import java.util.List;

public class TicketCodeDateAdapter extends BaseAdapter implements View.OnClickListener {
    private TicketDateOrderActivity context;
    private List<TicketList> tList;

    public TicketCodeDateAdapter(TicketDateOrderActivity context, List<TicketList> tList) {
        super();
        this.context = context;
        this.tList = tList;
    }

    @Override
    public int getCount() {
        return tList == null ? 0 : tList.size();
    }

    @Override
    public Object getItem(int position) {
        return tList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's views in the convertView tag so a recycled row skips the findViewById
     * lookups.
     */
    public static class ViewHolder {
        public TextView ticketName;
        public TextView ticketPrice;
        public TextView ticketMemo;
        public AddAndSubView addAndSubView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent; the holder is created only here, and recycled rows reuse
            // it.
            convertView = View.inflate(context, R.layout.adapter_ticket_code, null);
            holder.ticketName = (TextView) convertView.findViewById(R.id.ticketName);
            holder.ticketPrice = (TextView) convertView.findViewById(R.id.ticketPrice);
            holder.ticketMemo = (TextView) convertView.findViewById(R.id.ticketMemo);
            holder.addAndSubView = (AddAndSubView) convertView.findViewById(R.id.addAndSub);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Here the stepper is larger (100x35, with 30x30 buttons) and is set again on every bind.
        holder.addAndSubView.setButtonBgResource(R.drawable.btn_ticket_add, R.drawable.btn_ticket_sub);
        holder.addAndSubView.setViewsLayoutParm(100, 35);
        holder.addAndSubView.setButtonLayoutParm(30, 30);
        holder.addAndSubView.setTextSize(11);
        final TicketList ticket = tList.get(position);
        holder.ticketName.setText(ticket.getName());
        // The price is followed by the yuan label.
        holder.ticketPrice.setText(ticket.getPrice() + "元");
        // Each bind resets the memo to the placeholder, so an expanded memo does not stay open on
        // a recycled row.
        holder.ticketMemo.setText("点击查看使用须知...");
        // 初始化数量
        String key = ticket.getTicket_code_id() + "|" + ticket.getTicket_price_type();
        // A quantity already in orderList is restored onto the stepper; other tickets start at 0.
        if (context.orderList.containsKey(key)) {
            holder.addAndSubView.setNum(context.orderList.get(key).getNumber());
        } else {
            holder.addAndSubView.setNum(0);
        }
        holder.ticketMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each tap swaps this row's memo between the placeholder and the full service detail.
                if (holder.ticketMemo.getText().toString().equals("点击查看使用须知...")) {
                    holder.ticketMemo.setText(ticket.getService_detail());
                } else {
                    holder.ticketMemo.setText("点击查看使用须知...");
                }
            }
        });
        // Replaced on each bind so it acts on the ticket now shown in this row.
        holder.addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            /**
             * 更新订单列表
             */
            @Override
            public void onNumChange(View view, int num) {
                String key = ticket.getTicket_code_id() + "|" + ticket.getTicket_price_type();
                // 数量为0时从订单列表中移除
                if (holder.addAndSubView.getNum() == 0 && context.orderList.containsKey(key)) {
                    context.orderList.remove(key);
                }
                if (holder.addAndSubView.getNum() > 0) {
                    // 已有相同的类型ID和价格类型时更新数量，否则加入订单列表
                    if (context.orderList.containsKey(key)) {
                        context.orderList.get(key).setNumber(holder.addAndSubView.getNum());
                    } else {
                        // The first non-zero quantity stores the ticket object itself, and later
                        // changes set the number on that same object.
                        ticket.setNumber(holder.addAndSubView.getNum());
                        context.orderList.put(key, ticket);
                    }
                }
                // The activity redraws its order summary after each change.
                context.showOrderList();
            }
        });
        return convertView;
    }

    @Override
    public void onClick(View arg0) {

    }
}
