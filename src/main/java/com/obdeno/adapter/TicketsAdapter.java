/*
 * Shows ticket types as data-bound rows, with the binding kept in each row view's tag for reuse.
 * The date line shows the reservation date when one is set and otherwise falls back to the
 * price-type description.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.databinding.AdapterTicketBinding;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.util.TicketUtil;

import java.util.List;

public class TicketsAdapter extends BaseAdapter {

    private Context context;
    private List<TicketList> tList;
    private LayoutInflater mInflater;
    /**
     * Holds the binding of whichever row getView handled most recently; it is reassigned on every
     * call.
     */
    private AdapterTicketBinding mBinding;

    public TicketsAdapter(Context context, List<TicketList> tickets) {
        super();
        this.context = context;
        this.tList = tickets;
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
        // Binding is inflated against the parent without attaching, and stored in the tag for
        // recycled rows.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(mInflater,
                    R.layout.adapter_ticket, parent, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (AdapterTicketBinding) convertView.getTag();
        }

        TicketList ticket = tList.get(position);
        /** DataBinding 设置 list 的值 */
        mBinding.setTicketList(ticket);
        // A ticket with a reservation date shows it; otherwise TicketUtil's price-type description
        // is shown in the same view.
        if (ticket.getRes_date() != null) {
            mBinding.ticketDate.setText(ticket.getRes_date());
        } else {
            mBinding.ticketDate.setText(TicketUtil
                    .getTickPriceTypeDescription(ticket.getTicket_price_type()));
        }
        return convertView;
    }
}
