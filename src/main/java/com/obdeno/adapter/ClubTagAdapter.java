/*
 * Adapts a list of DiscountMessageVo to rows of item_gym_discount, each filled through data
 * binding. The list is held by reference, and a null list shows no rows. A row view keeps its
 * binding, which is fetched again when the view is reused.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.databinding.ItemGymDiscountBinding;
import com.obdeno.resp.vo.DiscountMessageVo;

import java.util.List;

/** The club's discount tags, one row each: title and message. */
public class ClubTagAdapter extends BaseAdapter {

    private List<DiscountMessageVo> tags;
    private LayoutInflater mInflater;

    public ClubTagAdapter(Context context, List<DiscountMessageVo> tags) {
        this.tags = tags;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView are called only for positions below
        // this count.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGymDiscountBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_gym_discount, parent, false);
            convertView = binding.getRoot();
        } else {
            // A reused view already carries the binding created when it was inflated.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setDiscount(tags.get(position));
        // Applies the tag at once, so a recycled row does not briefly show the previous tag.
        binding.executePendingBindings();
        return convertView;
    }
}
