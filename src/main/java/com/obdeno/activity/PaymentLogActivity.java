/*
 * Loads the payment records of one card, page by page. mPage starts at 1, and getData asks for
 * that page with a page size of 10. getLogDone appends the page's records to mRecords and moves
 * mPage on only when the page had records, so after an empty page the next pull asks for the same
 * page again. Every answer, and every failure, ends the pull so the list can be pulled again.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obdeno.R;
import com.obdeno.databinding.ActivityPaymentLogBinding;
import com.obdeno.databinding.ItemPayLogBinding;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

/** 消费记录: the payments of the card "cardNo", ten a page; pulling up loads the next page. */
public class PaymentLogActivity extends BaseActivity {

    private ActivityPaymentLogBinding mBinding;
    private List<JSONObject> mRecords = new ArrayList<JSONObject>();
    private BaseAdapter mAdapter;
    private String mCardNo;
    /**
     * The next page to request. It starts at 1 and advances only after a page that had records.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_log);
        mBinding.logTitle.setPresenter(new Presenter());
        mBinding.logTitle.tvTitle.setText("消费记录");
        mCardNo = getIntent().getStringExtra("cardNo");
        // Only pull-up is enabled, so a refresh always loads the next page and never reloads from
        // the top.
        mBinding.paylistview.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mBinding.paylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        mAdapter = new LogAdapter();
        mBinding.paylistview.getRefreshableView().setAdapter(mAdapter);
        // The first page loads without waiting for a pull.
        getData();
    }

    private void getData() {
        MyApp.mService.queryConsume(mCardNo, mPage, 10).done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getLogDone(result);
            }
        }).fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                // The pull is ended here as well; otherwise the refresh indicator would stay after
                // a failed request.
                mBinding.paylistview.onRefreshComplete();
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
            }
        });
    }

    private void getLogDone(Object result) {
        JSONObject answer = JSON.parseObject(result.toString());
        if ("0".equals(answer.getString("errorCode"))) {
            JSONArray data = answer.getJSONArray("data");
            // An empty page means "no records" when nothing is loaded yet, and "end of the list"
            // otherwise.
            if (data == null || data.isEmpty()) {
                ToastUtil.showToastWithAlertPic(mRecords.isEmpty() ? "暂无消费记录" : "消费记录已到尾页");
            } else {
                for (Object record : data) {
                    // Records are appended, so earlier pages stay above in order.
                    mRecords.add((JSONObject) record);
                }
                mAdapter.notifyDataSetChanged();
                // For example, after page 1 returns its records, mPage becomes 2 for the next
                // pull.
                mPage++;
            }
        } else {
            ToastUtil.showToastWithAlertPic(answer.getString("errorMsg"));
        }
        // Ends the pull for every server answer, whether success or error.
        mBinding.paylistview.onRefreshComplete();
    }

    /** One payment a row: what was paid, when, and how much. */
    private class LogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRecords.size();
        }

        @Override
        public Object getItem(int position) {
            return mRecords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemPayLogBinding binding;
            if (convertView == null) {
                // A new row is inflated only when there is no view to reuse; a reused view gives
                // back its binding below.
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_pay_log, parent, false);
                convertView = binding.getRoot();
            } else {
                binding = DataBindingUtil.getBinding(convertView);
            }
            JSONObject record = mRecords.get(position);
            binding.title.setText(record.getString("title"));
            binding.time.setText(record.getString("time"));
            // The amount is shown with a minus sign and 元. For example, a price of 12.50 shows as
            // "-12.50元".
            binding.price.setText("-" + record.getBigDecimal("price") + "元");
            return convertView;
        }
    }
}
