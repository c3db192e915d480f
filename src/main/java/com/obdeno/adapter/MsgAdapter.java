/*
 * Adapts a list of BaseResultMsg.Msg to my_msg_item rows. The list is held by reference, and a
 * null list shows no rows. A row view keeps its binding, which is fetched again when the view is
 * reused.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.databinding.MyMsgItemBinding;
import com.obdeno.resp.vo.BaseResultMsg;

import java.util.List;

/** Message rows: the binding shows title and content, the time is set here. */
public class MsgAdapter extends BaseAdapter {

    private List<BaseResultMsg.Msg> mList;
    private LayoutInflater mInflater;

    public MsgAdapter(Context context, List<BaseResultMsg.Msg> list) {
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView are called only for positions below
        // this count.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyMsgItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.my_msg_item, parent, false);
            convertView = binding.getRoot();
        } else {
            // A reused view already carries the binding created when it was inflated.
            binding = DataBindingUtil.getBinding(convertView);
        }
        BaseResultMsg.Msg msg = mList.get(position);
        binding.setMsg(msg);
        // The time goes straight onto its view, not through a binding variable, and is written
        // again on every call so a reused row shows this message's time.
        binding.tvMsgTime.setText(msg.time);
        // Applies the bound values at once, before the row is drawn.
        binding.executePendingBindings();
        return convertView;
    }
}
