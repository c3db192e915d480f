/*
 * Lets the user type a venue keyword or pick a past one, then routes to the search result list. A
 * search can start from the search button or from the keyboard's send or Enter key, and both paths
 * do the same steps. An empty or repeated keyword is not stored. The history list is written to
 * preferences as JSON under "search_history". Then the incoming dataMap extra is decoded, given a
 * searchKey, re-encoded and opened as a searchList route. Tapping a history row searches for its
 * text again. The clear button empties the list and saves it. The history list is the object held
 * on the application, so every change here also changes that shared list.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivitySearchClubBinding;
import com.obdeno.sys.MyApp;
import com.obdeno.type.City;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.Utils;

import java.util.List;
import java.util.Map;
import java.util.Timer;

/*
 * 搜索场馆的界面
 * */
public class SearchClubActivity extends Activity {
    private ActivitySearchClubBinding mBinding;
    String search_key;//用于存放搜索场馆的关键字
    private List<String> searchHistory;//用于保存用户的搜索历史
    private ListView lv_search_history;
    private ArrayAdapter adapter;
    /**
     * Read from the application on create. It must be non-null, because its name is shown in the
     * title at once.
     */
    private City mcity;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_club);
        mBinding.searchTitle.setPresenter(new Presenter());
        mBinding.setPresenter(new MyPresenter());
        ((MyApp) getApplication()).addActivity(this);
        mcity = ((MyApp) getApplication()).mcity;
        mBinding.searchTitle.titleRight.setText(mcity.name);
        mBinding.searchTitle.tvTitle.setText("场馆搜索");
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A send action from the soft keyboard arrives with a null event, so the null
                // check lets that path through. The Enter key path is matched by key code.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String keyword = v.getText() + "";
                    // searchHistory is assigned later in onCreate. This listener only fires after
                    // onCreate returns, so the list is set by then. As on the button's path, an
                    // empty or repeated keyword is not stored.
                    if (keyword.length() > 0 && !searchHistory.contains(keyword)) {
                        searchHistory.add(keyword);//保存用户输入的搜索记录
                    }
                    // The whole list is saved on every search, even when nothing was added.
                    PreferencesUtils.putString(SearchClubActivity.this, "search_history", JSON.toJSONString(searchHistory));
                    adapter.notifyDataSetChanged();
                    if (keyword != null && keyword.length() > 0) {
                        toSearchList(keyword);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        lv_search_history = mBinding.lvSearchHistory;
        // The field now refers to the list object held by the application, so adding or clearing
        // here changes that list too.
        searchHistory = ((MyApp) getApplication()).searchHistory;
        updataUI();
    }

    private void updataUI() {
        // The adapter is built on the same list object, so after the list changes,
        // notifyDataSetChanged() is enough to refresh the rows.
        adapter = new ArrayAdapter(this, R.layout.tv_search_history, searchHistory);
        lv_search_history.setAdapter(adapter);
        lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row view is cast to TextView, so the row layout's root must be a TextView.
                // The row's text becomes the search key.
                toSearchList(((TextView) view).getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApp) getApplication()).removeActivity(this);
    }

    /**
     * Example: an extra that decodes to {cityCode, cityName} becomes {cityCode, cityName,
     * searchKey} before re-encoding. These three keys are what the result list screen reads. The
     * dataMap extra must be present.
     */
    private void toSearchList(String searchKey) {
        String dataStr = (String) getIntent().getExtras().get("dataMap");
        Map dataMap = Utils.decodeToMap(dataStr);
        dataMap.put("searchKey", searchKey);
        Router.sharedRouter().open("searchList/" + Utils.toBase64String(dataMap));
    }

    public class MyPresenter {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_search:
                    EditText et_search = (EditText) findViewById(R.id.et_search);
                    search_key = et_search.getText().toString();
                    // An empty or repeated keyword is not stored.
                    if (search_key.length() > 0 && !searchHistory.contains(search_key)) {
                        searchHistory.add(search_key);//保存用户输入的搜索记录
                    }
                    PreferencesUtils.putString(SearchClubActivity.this, "search_history", JSON.toJSONString(searchHistory));
                    adapter.notifyDataSetChanged();
                    if (search_key != null && search_key.length() > 0) {
                        toSearchList(search_key);
                    }
                    break;
                case R.id.tv_clear_history:
                    // Clearing empties the shared list, and saving it then writes an empty JSON
                    // array.
                    searchHistory.clear();
                    PreferencesUtils.putString(SearchClubActivity.this, "search_history", JSON.toJSONString(searchHistory));
                    adapter.notifyDataSetChanged();
                    break;
            }

        }

    }
}
