/*
 * Adapts a list of HealthResult to health_adapter_layout rows. Besides binding the result itself,
 * each row gets one text built from the names of the result's models. The list is held by
 * reference, and a row view keeps its binding, which is fetched again when the view is reused.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.databinding.HealthAdapterLayoutBinding;
import com.obdeno.resp.HealthResult;

import java.util.List;

/** Health report rows: order number, test date and the names of the tested models. */
public class MyHealthAdapter extends BaseAdapter {

    private List<HealthResult> mList;
    private LayoutInflater mInflater;

    public MyHealthAdapter(Context context, List<HealthResult> list) {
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
        HealthAdapterLayoutBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.health_adapter_layout, parent, false);
            convertView = binding.getRoot();
        } else {
            // A reused view already carries the binding created when it was inflated.
            binding = DataBindingUtil.getBinding(convertView);
        }
        HealthResult health = mList.get(position);
        // Names are joined with "、" placed only between them. For example, models X, Y and Z give
        // "X、Y、Z", a single model gives just its name, and a null model list gives an empty
        // string.
        StringBuilder models = new StringBuilder();
        if (health.getModels() != null) {
            for (HealthResult.ModelData model : health.getModels()) {
                if (models.length() > 0) {
                    models.append("、");
                }
                models.append(model.getModelName());
            }
        }
        binding.setData(health);
        // The joined text is rebuilt on each call, so a reused row shows this result's models.
        binding.setTextStr(models.toString());
        binding.executePendingBindings();
        return convertView;
    }
}
