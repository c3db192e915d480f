/*
 * Binds each MyInfoResp.Member to an item_member_card row and wires the row's recharge button. A
 * click puts that row's member into a map under "member" and encodes the map with
 * Utils.toBase64String. It then starts RechargeMemberCard with the result as the "dataMap" extra,
 * the same extra name that ApplyCardActivity reads back with Utils.decodeToMap.
 */
package com.obdeno.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.R;
import com.obdeno.activity.RechargeMemberCard;
import com.obdeno.databinding.ItemMemberCardBinding;
import com.obdeno.resp.MyInfoResp;
import com.obdeno.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Member card rows; a row's recharge button opens the recharge of that card. */
public class MemberAdapter extends BaseAdapter {

    /**
     * Kept so the click can start the recharge screen from it.
     */
    private Context mContext;
    private List<MyInfoResp.Member> mList;
    private LayoutInflater mInflater;

    public MemberAdapter(Context context, List<MyInfoResp.Member> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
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
        ItemMemberCardBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_member_card, parent, false);
            convertView = binding.getRoot();
        } else {
            // A reused view already carries the binding created when it was inflated.
            binding = DataBindingUtil.getBinding(convertView);
        }
        // Declared final so the click listener captures this row's member.
        final MyInfoResp.Member member = mList.get(position);
        binding.setMember(member);
        // The listener is set on every call, not only when the row is inflated, because a reused
        // row must open the card it now shows rather than the one it showed before.
        binding.rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("member", member);
                Intent intent = new Intent(mContext, RechargeMemberCard.class);
                // The member travels as encoded text inside the extra, not as an object, so the
                // receiving screen must decode it the same way.
                intent.putExtra("dataMap", Utils.toBase64String(dataMap));
                mContext.startActivity(intent);
            }
        });
        binding.executePendingBindings();
        return convertView;
    }
}
