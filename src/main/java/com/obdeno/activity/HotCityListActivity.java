/*
 * Shows the city list at once from the copy Utils.getCityList returns, then asks the backend for
 * fresh cities, saves the raw answer and shows it again. showCities flattens the letter groups
 * into two parallel lists, cities and letters, so position i holds a city and its letter. The list
 * adapter, the letter index and the click handler all read both lists by that same position.
 */
package com.obdeno.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.CityListBinding;
import com.obdeno.databinding.ItemCityBinding;
import com.obdeno.resp.CityList;
import com.obdeno.sys.MyApp;
import com.obdeno.type.City;
import com.obdeno.util.PreferencesUtils;
import com.obdeno.util.Presenter;
import com.obdeno.util.Utils;
import com.obdeno.widget.MyLetterListView;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.DoneCallback;

/**
 * The city list (also opened as MyCityListActivity and by the hotCity route): the backend's
 * cities under their letters, the last list kept under "CITY_LIST". A letter of the index jumps
 * to its cities; a pick becomes the app's city and is answered as resultCode 100 with its code.
 */
public class HotCityListActivity extends BaseActivity {
    private CityListBinding mBinding;
    /**
     * cities and letters always have the same length, because showCities adds to both in one step.
     */
    private final List<City> cities = new ArrayList<City>();
    private final List<String> letters = new ArrayList<String>();
    private final BaseAdapter adapter = new CityAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.city_list);
        mBinding.cityTitle.setPresenter(new Presenter());
        mBinding.cityTitle.tvCenter.setText("选择城市");
        mBinding.cityList.setAdapter(adapter);
        mBinding.cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is one row per city and the letter headings sit inside city rows, so the
                // clicked position indexes cities directly.
                City city = cities.get(position);
                ((MyApp) getApplication()).mcity = city;
                Intent data = new Intent();
                data.putExtra("code", city.key);
                setResult(100, data);
                finish();
            }
        });
        mBinding.cityLetterListView.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // indexOf returns the first city under that letter, which is where its group
                // starts. A letter with no cities returns -1, and the list does not move.
                int position = letters.indexOf(s);
                if (position >= 0) {
                    mBinding.cityList.setSelection(position);
                }
            }
        });
        // The saved list is shown first so the screen is filled before the request answers;
        // showCities ignores a null list.
        showCities(Utils.getCityList(this));
        MyApp.mService.getCity().done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                // The raw text is saved before parsing, so the next time the screen opens it
                // starts from this answer.
                PreferencesUtils.putString(HotCityListActivity.this, "CITY_LIST", result.toString());
                showCities(JSON.parseObject(result.toString(), CityList.class));
            }
        });
    }

    private void showCities(CityList cityList) {
        // A missing, failed or empty answer leaves the cities already shown in place.
        if (cityList == null || !"0".equals(cityList.errorCode) || cityList.data == null) {
            return;
        }
        // Both lists are cleared because showCities can run twice: once for the saved list and
        // once for the fresh one.
        cities.clear();
        letters.clear();
        for (CityList.Letter letter : cityList.data) {
            for (City city : letter.cities) {
                cities.add(city);
                letters.add(letter.letter);
            }
        }
        adapter.notifyDataSetChanged();
    }

    class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused row view already carries its binding, so it is fetched rather than inflated
            // again.
            ItemCityBinding binding = convertView == null
                    ? ItemCityBinding.inflate(getLayoutInflater(), parent, false)
                    : DataBindingUtil.<ItemCityBinding>getBinding(convertView);
            String letter = letters.get(position);
            binding.setName(cities.get(position).name);
            binding.alpha.setText(letter);
            // The letter heading shows only on a group's first row. For example, letters [A, A, B]
            // show it at positions 0 and 2 and hide it at 1. Visibility is set in both cases
            // because rows are reused.
            boolean first = position == 0 || !letter.equals(letters.get(position - 1));
            binding.alpha.setVisibility(first ? View.VISIBLE : View.GONE);
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }
}
