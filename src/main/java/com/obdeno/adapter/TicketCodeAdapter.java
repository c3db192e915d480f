/*
 * Lists the ticket types for sale as data-bound rows, each with a quantity stepper and an
 * expandable usage memo. The adapter shares the activity's orderList map, keyed
 * "ticket_code_id|ticket_price_type". Each bind restores a row's stepper from that map, and each
 * stepper change adds, updates or removes the entry and then calls showOrderList so the activity
 * can refresh its order display.
 */
package com.obdeno.adapter;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.activity.TicketOrderActivity;
import com.obdeno.databinding.AdapterTicketCodeBinding;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.widget.AddAndSubView;

import java.util.List;

public class TicketCodeAdapter extends BaseAdapter {
    /**
     * Typed as TicketOrderActivity rather than Context so the rows can read and write its
     * orderList and call showOrderList.
     */
    private TicketOrderActivity context;
    private List<TicketList> tList;
    private LayoutInflater mInflater;

    public TicketCodeAdapter(TicketOrderActivity context, List<TicketList> tList) {
        super();
        this.context = context;
        this.tList = tList;
        mInflater = LayoutInflater.from(context);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AdapterTicketCodeBinding binding;
        // A recycled row keeps its binding in the view tag, so inflation happens only for new
        // rows.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.adapter_ticket_code, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AdapterTicketCodeBinding) convertView.getTag();
        }

        // The stepper's look is set again on every bind, whether the row is new or recycled.
        binding.addAndSub.setButtonBgResource(R.drawable.btn_ticket_add, R.drawable.btn_ticket_sub);
        binding.addAndSub.setViewsLayoutParm(95, 32);
        binding.addAndSub.setButtonLayoutParm(26, 26);
        binding.addAndSub.setTextSize(11);
        // final so the listeners below capture the ticket bound at this position.
        final TicketList ticket = tList.get(position);
        binding.setTicketList(ticket);
        // 初始化购买的数量
        String key = ticket.getTicket_code_id() + "|" + ticket.getTicket_price_type();
        // The stepper is restored from orderList so a rebound row shows the quantity already
        // chosen, and 0 for a ticket not chosen.
        if (context.orderList.containsKey(key)) {
            binding.addAndSub.setNum(context.orderList.get(key).getNumber());
        } else {
            binding.addAndSub.setNum(0);
        }
        // 点击展开或收起使用事项内容
        binding.ticketMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A ticket with an empty service detail has nothing to expand, so taps do nothing.
                if (!ticket.getService_detail().equals("")) {
                    // A collapsed memo is ellipsized; each row's memo keeps its own state.
                    if (binding.ticketMemo.getEllipsize() != null) {
                        binding.ticketMemo.setEllipsize(null);
                        // Single-line mode off lets the memo expand fully.
                        binding.ticketMemo.setSingleLine(false);
                    } else {
                        // Collapsing goes back to end ellipsis over two lines, which is the state
                        // the next tap checks for.
                        binding.ticketMemo.setEllipsize(TextUtils.TruncateAt.END);
                        binding.ticketMemo.setLines(2);
                    }
                }
            }
        });
        // A new listener is set on each bind, so a recycled stepper updates the entry for its
        // current ticket.
        binding.addAndSub.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            /**
             * 更新订单列表
             */
            @Override
            public void onNumChange(View view, int num) {
                // The key is built the same way as above, so it matches the entry restored into
                // the stepper.
                String key = ticket.getTicket_code_id() + "|" + ticket.getTicket_price_type();
                // 数量为0时从订单列表中移除
                if (binding.addAndSub.getNum() == 0 && context.orderList.containsKey(key)) {
                    context.orderList.remove(key);
                }
                // A repeat change updates the stored object's number; the first one stores this
                // ticket object itself with its number set.
                if (binding.addAndSub.getNum() > 0) {
                    // 已有相同的类型ID和价格类型时更新数量，否则加入订单列表
                    if (context.orderList.containsKey(key)) {
                        context.orderList.get(key).setNumber(binding.addAndSub.getNum());
                    } else {
                        ticket.setNumber(binding.addAndSub.getNum());
                        context.orderList.put(key, ticket);
                    }
                }
                // Called after every change, including a removal.
                context.showOrderList();
            }

        });
        return convertView;
    }

}
