/*
 * Adapts a list of MemberApplicationDto to ListView rows of apply_record_layout. The list is held
 * by reference, so a caller can change it and then call notifyDataSetChanged. Each row's binding
 * is created once along with its view and fetched from the view again when the row is reused.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.databinding.ApplyRecordLayoutBinding;
import com.obdeno.resp.MemberApplicationDto;

import java.util.List;

/** Rows of the user's member card applications. */
public class ApplyRecordAdapter extends BaseAdapter {

    private List<MemberApplicationDto> mList;
    private LayoutInflater mInflater;

    public ApplyRecordAdapter(Context context, List<MemberApplicationDto> list) {
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; the other methods are called only for positions below this
        // count.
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
        ApplyRecordLayoutBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.apply_record_layout, parent, false);
            convertView = binding.getRoot();
        } else {
            // A reused view already carries the binding created for it by DataBindingUtil.inflate.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setRecord(mList.get(position));
        // Applies the record at once, so a recycled row shows its new record before it is drawn.
        binding.executePendingBindings();
        return convertView;
    }
}
