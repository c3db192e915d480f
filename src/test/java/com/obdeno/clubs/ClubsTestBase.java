package com.obdeno.clubs;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.obdeno.AppTestBase;
import com.obdeno.sys.MyApp;
import com.obdeno.type.City;
import com.obdeno.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** What the club screens' tests share: the location fix, the city, lists and opened screens. */
abstract class ClubsTestBase extends AppTestBase {

    @After
    public void noFix() {
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
    }

    static void locateAt(String latLng) {
        System.setProperty(LocationClient.LOCATION_PROPERTY, latLng);
    }

    static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    static void inCity(String key, String name) {
        City city = new City();
        city.key = key;
        city.name = name;
        app().mcity = city;
    }

    /** Route data as the app hands it on: Base64 JSON under the extra named. */
    static Intent withData(String extra, Object data) {
        return new Intent().putExtra(extra, Utils.toBase64String(data));
    }

    /** The ids of the clubs a club list shows, in order, without a pull-to-refresh header. */
    static List<Long> ids(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(adapter.getItemId(i));
        }
        return ids;
    }

    /** The texts a row of a list shows, one a line. */
    static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }
}
