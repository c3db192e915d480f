/*
 * Shows each MemberOrder of the given list as a two-line platform row, with name and card number
 * above and balance below. The list is held by reference, not copied, so later changes to it show
 * once the adapter is told to refresh.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdeno.resp.MemberOrder;

import java.util.List;

/** The member cards that can pay an order: card number and balance. */
public class PayMemberAdapter extends BaseAdapter {
    private Context context;
    private List<MemberOrder> list;

    public PayMemberAdapter(Context context, List<MemberOrder> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row view is inflated only when none is recycled; a recycled row keeps its two text
            // views and is simply refilled below.
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        MemberOrder card = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(card.getName() + " No." + card.getCard());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("余额：" + card.getBalance() + "元");
        return convertView;
    }
}
