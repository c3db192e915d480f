/*
 * Shows venue search results one page at a time. It reads cityCode, cityName and searchKey from
 * the dataMap extra. It loads the first page on create and the next page on each pull up. Each
 * successful, non-empty response is appended to clublist, which the adapter shows. mPage then
 * moves on. A tapped row is encoded and opened as a clubDetail route.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.ClubListAdapter;
import com.obdeno.databinding.ActivitySearchClubListBinding;
import com.obdeno.resp.ClubResult;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

/*
 * 场馆搜索结果的界面
 * */
public class SearchClubListActivity extends Activity implements AdapterView.OnItemClickListener{
    private ActivitySearchClubListBinding mBinding;
    private String search_key;//用于存放搜索场馆的关键字
    private List<Gym> clublist = new ArrayList<Gym>();//保存后台返回的数据
    private ListView lv;
    private String city_code;
    /**
     * This is the page number the next request asks for. It starts at 1 and grows by one after
     * each response with error code "0", even an empty one.
     */
    int mPage = 1;
    private ClubListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_club_list);
        mBinding.searchResultTitle.setPresenter(new Presenter());
        ((MyApp) getApplication()).addActivity(this);
        mBinding.searchResultTitle.tvTitle.setText("搜索结果");
        String dataStr = (String) getIntent().getExtras().get("dataMap");
        Map dataMap = Utils.decodeToMap(dataStr);
        // cityCode must be present in the decoded map, because toString() is called on it
        // directly.
        city_code = dataMap.get("cityCode").toString();
        final String cityName = (String) dataMap.get("cityName");
        search_key = (String) dataMap.get("searchKey");
        mBinding.searchResultTitle.titleRight.setText(cityName);
        PullToRefreshListView clubPullList = mBinding.lvSearchList;
        // Only pulling up triggers a load, which fetches the next page. No pull-down reload
        // exists.
        clubPullList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        clubPullList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        lv = clubPullList.getRefreshableView();
        getData();
        updataUI();
    }

    private void getData() {
        //加载数据
        Deferred deferred = MyApp.mService.searchClub(city_code, 1, null, 10, mPage, -1L, search_key);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                searchClubDone(result);
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
                mBinding.lvSearchList.onRefreshComplete();
            }
        });
    }

    //处理搜索返回的数据
    private void searchClubDone(Object result) {
        ClubResult hr = JSON.parseObject(result.toString(), ClubResult.class);
        // An error code of "0" counts as success. Any other code shows the server's message, and
        // the page is not advanced.
        if ("0".equals(hr.getErrorCode())) {
            //response返回的数据为空集合表示前端没有数据或者没有更多数据
            if (hr.data != null && hr.data.size() != 0) {
                clublist.addAll(hr.data);
                adapter.notifyDataSetChanged();
            } else {
                // The empty-result message depends on what has already loaded. With no rows it
                // reads "no venues"; after earlier pages it reads "no more venues".
                if (clublist != null && clublist.size() != 0) {
                    ToastUtil.showToastWithAlertPic("没有更多场馆");
                } else {
                    ToastUtil.showToastWithAlertPic("没有场馆");
                }
            }
            mPage++;
        } else {
            ToastUtil.showToastWithAlertPic(hr.getErrorMsg());
        }
        // This ends the pull indicator on both the success and the error-code paths. The fail
        // callback ends it separately.
        mBinding.lvSearchList.onRefreshComplete();
    }

    private void updataUI() {
        adapter = new ClubListAdapter(SearchClubListActivity.this, clublist);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApp) getApplication()).removeActivity(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (clublist != null && clublist.size() > 0) {
            // The tapped position is shifted down by one: position 1 maps to clublist index 0.
            Router.sharedRouter().open("clubDetail/" + Utils.toBase64String(clublist.get(position - 1)));
        }
    }
}
