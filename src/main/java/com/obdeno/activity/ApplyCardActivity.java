/*
 * Builds a member card application for one club and shows what surrounds it. onCreate decodes the
 * club from the intent, fills one MemberApplicationDto with the logged-in user's id and phone and
 * the club's id and name, and binds it to the form. It then sends three requests: the user's cards
 * at this club, the club's card kinds, and the user's application records. The kinds feed both the
 * type spinner and mKinds in the same order, so a spinner position indexes straight into mKinds
 * when the form shows a description or submits. Submitting puts the chosen kind and sex into the
 * same dto, posts it as JSON, and reloads the records on success.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.databinding.ApplyCardMainLayoutBinding;
import com.obdeno.databinding.ApplyRecordLayoutBinding;
import com.obdeno.databinding.SpinnerDisplayLayoutBinding;
import com.obdeno.databinding.SpinnerDropdownLayoutBinding;
import com.obdeno.resp.MemberApplicationDto;
import com.obdeno.resp.MyInfoResp;
import com.obdeno.resp.RespUser;
import com.obdeno.resp.vo.BaseApplyMember;
import com.obdeno.resp.vo.BaseResult;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

/**
 * 会员卡申请: the club comes as "gym" in dataMap. Shows the user's cards of the club, the form
 * with the club's card kinds, and the user's earlier applications to the club.
 */
public class ApplyCardActivity extends BaseActivity {

    private ApplyCardMainLayoutBinding mBinding;
    private Gym mGym;
    /**
     * The single application object: created in onCreate, bound to the form, then completed and
     * sent by applyCard; each later submission reuses and overwrites it.
     */
    private MemberApplicationDto mMemberDto;
    /**
     * Card kinds as the server returned them, in spinner order, so index i here is spinner
     * position i.
     */
    private List<JSONObject> mKinds = new ArrayList<JSONObject>();
    /**
     * Rows shown by RecordAdapter: only the records whose club id matches this club's.
     */
    private List<MemberApplicationDto> mPrevList = new ArrayList<MemberApplicationDto>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.apply_card_main_layout);
        mBinding.applyTitleBar.setPresenter(new Presenter());
        mBinding.applyTitleBar.tvTitle.setText("会员卡申请");
        mBinding.applyTitleBar.titleRight.setVisibility(View.GONE);
        mBinding.setPresenter(new MyPresenter());

        String dataStr = getIntent().getStringExtra("dataMap");
        // The "dataMap" extra is decoded to a map. Its "gym" value is turned back into text and
        // parsed as a Gym, so the extra must carry a "gym" entry or this line throws.
        mGym = JSON.parseObject(Utils.decodeToMap(dataStr).get("gym").toString(), Gym.class);
        RespUser.User user = Utils.getUserInfo(this);
        mMemberDto = new MemberApplicationDto();
        mMemberDto.setUserId(user.id);
        mMemberDto.setPhone(user.phone);
        mMemberDto.setClubId(mGym.id);
        mMemberDto.setClubName(mGym.clubName);
        mBinding.idApplyItem.setMemberDto(mMemberDto);
        mBinding.idApplyItem.setUser(user);
        // The sex spinner has two fixed rows; applyCard sends the text of the chosen row as the
        // sex.
        mBinding.idApplyItem.sexSpinner.setAdapter(new NameAdapter(Arrays.asList("男", "女")));
        mBinding.idApplyItem.cardTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mKinds directly, because getKinds builds the spinner's names
                // and mKinds in the same loop.
                mBinding.idApplyItem.typeDescTxt.setText(mKinds.get(position).getString("description"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBinding.prevRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        // RecordAdapter reads mPrevList live, so it starts with no rows and fills when
        // getPrevRecords answers.
        mBinding.prevRecyclerList.setAdapter(new RecordAdapter());

        // The three requests are independent, and their answers may arrive in any order.
        getCardCount();
        getKinds();
        getPrevRecords();
    }

    private void getCardCount() {
        MyApp.mService.getMemberCard(mGym.id).done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                MyInfoResp myInfoResp = JSON.parseObject(result.toString(), MyInfoResp.class);
                // A null data list counts as zero cards; the same count also decides whether the
                // cards part is shown.
                int count = myInfoResp.data == null ? 0 : myInfoResp.data.size();
                mBinding.setCount(count);
                mBinding.setShow(count > 0);
            }
        });
    }

    private void getKinds() {
        MyApp.mService.getMemberKind(mGym.id).done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                JSONObject answer = JSON.parseObject(result.toString());
                // Only errorCode "0" counts as success; any other code shows the server's
                // errorMsg.
                if ("0".equals(answer.getString("errorCode"))) {
                    List<String> names = new ArrayList<String>();
                    // Each kind goes into mKinds and its name into names in the same step, which
                    // keeps positions aligned. For example, kinds [A, B] give spinner rows A at 0
                    // and B at 1.
                    for (Object kind : answer.getJSONArray("data")) {
                        mKinds.add((JSONObject) kind);
                        names.add(((JSONObject) kind).getString("name"));
                    }
                    mBinding.idApplyItem.cardTypeSpinner.setAdapter(new NameAdapter(names));
                } else {
                    ToastUtil.showToastWithAlertPic(answer.getString("errorMsg"));
                }
            }
        });
    }

    private void getPrevRecords() {
        MyApp.mService.getApplyRecord().done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                BaseApplyMember member = JSON.parseObject(result.toString(), BaseApplyMember.class);
                // An error reply or a reply with no data leaves the list already shown unchanged.
                if ("0".equals(member.getErrorCode()) && member.getData() != null) {
                    // The list is cleared first because this runs again after each submission;
                    // without the clear, earlier records would appear twice.
                    mPrevList.clear();
                    for (MemberApplicationDto dto : member.getData()) {
                        // getApplyRecord takes no club, so the records are filtered here to this
                        // club.
                        if (dto.getClubId() == mGym.id) {
                            mPrevList.add(dto);
                        }
                    }
                    mBinding.prevRecyclerList.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void applyCard() {
        // The position is -1 when the spinner has nothing selected, for example before the kinds
        // arrive or when the club has none.
        int kind = mBinding.idApplyItem.cardTypeSpinner.getSelectedItemPosition();
        if (kind < 0) {
            ToastUtil.showToastWithAlertPic("请选择会员卡类型");
            return;
        }
        mMemberDto.setMemKindId(mKinds.get(kind).getLongValue("id"));
        mMemberDto.setMemKindName(mKinds.get(kind).getString("name"));
        mMemberDto.setSex((String) mBinding.idApplyItem.sexSpinner.getSelectedItem());
        // The dto is sent as a UTF-8 JSON body.
        StringEntity entity = new StringEntity(JSON.toJSONString(mMemberDto), "utf-8");
        MyApp.mService.applyMemberCard(entity).done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                BaseResult br = JSON.parseObject(result.toString(), BaseResult.class);
                if ("0".equals(br.getErrorCode())) {
                    ToastUtil.showToastWithOkPic("申请已提交");
                    // Reloads the records so the new application appears in the list.
                    getPrevRecords();
                } else {
                    ToastUtil.showToastWithAlertPic(br.getErrorMsg());
                }
            }
        }).fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                // Runs when the request itself fails, as opposed to the server reporting an error
                // in the branch above.
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
            }
        });
    }

    /**
     * Set as the layout's presenter; its onClick is the submit action.
     */
    public class MyPresenter {

        // 提交申请
        public void onClick(View view) {
            applyCard();
        }
    }

    /** The spinners' rows: one name each. */
    private class NameAdapter extends BaseAdapter {
        private List<String> names;

        NameAdapter(List<String> names) {
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row, and the name is applied at once through
            // executePendingBindings.
            SpinnerDisplayLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.spinner_display_layout, parent, false);
            binding.setName(names.get(position));
            binding.executePendingBindings();
            return binding.getRoot();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            SpinnerDropdownLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.spinner_dropdown_layout, parent, false);
            binding.setName(names.get(position));
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }

    /** The earlier applications, in the records' rows. */
    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ApplyRecordLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.apply_record_layout, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The binding
            // stays reachable from the root view, which is how onBindViewHolder finds it.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ApplyRecordLayoutBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setRecord(mPrevList.get(position));
            // Applies the record right away, so a reused row is drawn with its new record.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mPrevList.size();
        }
    }
}
