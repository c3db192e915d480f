/*
 * Fills one item_reserve row per order through its data binding: the order itself, whether pay and
 * cancel show, and the place, time and price text that SpaceSection builds from the order's items.
 * Each row gets its own presenter holding the row's position. A click on pay or cancel then calls
 * back into the owning MyOrderActivity with an index into this same list.
 */
package com.obdeno.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.activity.MyOrderActivity;
import com.obdeno.databinding.ItemReserveBinding;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.SpaceSection;

import java.util.List;

/** The user's orders: what and when, the price, and pay (unpaid) and cancel (cancellable). */
public class ReserveAdapter extends BaseAdapter {
    private MyOrderActivity activity;
    private List<RespOrder.OrderForm> list;

    public ReserveAdapter(MyOrderActivity activity, List<RespOrder.OrderForm> list) {
        this.activity = activity;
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
        // A recycled row already carries the binding made when it was first inflated, so that
        // binding is fetched back rather than built again.
        ItemReserveBinding binding = convertView == null
                ? ItemReserveBinding.inflate(LayoutInflater.from(activity), parent, false)
                : (ItemReserveBinding) DataBindingUtil.getBinding(convertView);
        RespOrder.OrderForm order = list.get(position);
        binding.setOrderForm(order);
        // Pay shows only when status is the string "0"; the literal comes first, so a null status
        // just hides the button.
        binding.setPayShow("0".equals(order.status));
        binding.setCancelShow(order.canCancel);
        binding.setPresenter(new MyPresenter(position));
        // Rows of orderType 0 show the space and its start time; every other type is shown as
        // tickets, with their count and date.
        if (order.orderType == 0) {
            binding.place.setText(order.order_desc + " " + SpaceSection.getSingleSpaceInfo(order.order_item));
            binding.time.setText(SpaceSection.getStartTime(order.order_item));
        } else {
            binding.place.setText(order.order_desc + " 门票" + SpaceSection.getTicketNumber(order.order_item) + "张");
            binding.time.setText(SpaceSection.getTicketDate(order.order_item));
        }
        binding.price.setText("¥" + order.amount + "元");
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous order's values.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** The row's pay and cancel buttons. */
    public class MyPresenter {
        private int position;

        public MyPresenter(int position) {
            this.position = position;
        }

        public void onClick(View view) {
            if (view.getId() == R.id.pay) {
                activity.payOrder(position);
            } else if (view.getId() == R.id.cancel) {
                activity.cancelOrder(position);
            }
        }
    }
}
