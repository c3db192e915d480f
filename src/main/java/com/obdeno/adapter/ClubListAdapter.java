/*
 * Binds each Gym in the list to an item_gym row and loads its picture. The list is typed ? extends
 * Gym so that a list of a Gym subclass can be passed without copying. Rows are reused through the
 * binding stored on each row view.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.databinding.ItemGymBinding;
import com.obdeno.resp.vo.Gym;
import com.obdeno.util.ImageLoaderHelper;

import java.util.List;

/** Rows of clubs (item_gym): name, address, price and picture. Takes lists of either Gym class. */
public class ClubListAdapter extends BaseAdapter {
    private Context context;
    private List<? extends Gym> clublist;

    public ClubListAdapter(Context context, List<? extends Gym> clublist) {
        this.context = context;
        this.clublist = clublist;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return clublist == null ? 0 : clublist.size();
    }

    @Override
    public Object getItem(int position) {
        return clublist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the club's own id rather than its position in the list.
        return clublist.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated without a parent; a reused row gives back its binding from its
        // view.
        ItemGymBinding binding = convertView == null ? ItemGymBinding.inflate(LayoutInflater.from(context))
                : DataBindingUtil.<ItemGymBinding>getBinding(convertView);
        Gym gym = clublist.get(position);
        binding.setGym(gym);
        binding.executePendingBindings();
        // The picture is loaded by ImageLoaderHelper from gym.img, separately from the data
        // binding, with default_img_small passed alongside it.
        ImageLoaderHelper.displayImage(R.drawable.default_img_small, binding.img, gym.img);
        return binding.getRoot();
    }
}
