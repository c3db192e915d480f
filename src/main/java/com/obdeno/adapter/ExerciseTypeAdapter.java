/*
 * Adapts a list of MoveVo to exercise_type_item cells, each filled through data binding. The list
 * is held by reference, and a null list shows no cells. A cell view keeps its binding, which is
 * fetched again when the view is reused.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.databinding.ExerciseTypeItemBinding;
import com.obdeno.resp.vo.MoveVo;

import java.util.List;

/** The club's projects (exercise types), one cell each with its name. */
public class ExerciseTypeAdapter extends BaseAdapter {

    private List<MoveVo> moveVos;
    private LayoutInflater mInflater;

    public ExerciseTypeAdapter(Context context, List<MoveVo> moveVos) {
        this.moveVos = moveVos;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView are called only for positions below
        // this count.
        return moveVos == null ? 0 : moveVos.size();
    }

    @Override
    public Object getItem(int position) {
        return moveVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExerciseTypeItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.exercise_type_item, parent, false);
            convertView = binding.getRoot();
        } else {
            // A reused view already carries the binding created when it was inflated.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setMoveVo(moveVos.get(position));
        // Applies the item at once, so a recycled cell does not briefly show the previous name.
        binding.executePendingBindings();
        return convertView;
    }
}
