// Stand-in for the Baidu map SDK (not served by any registry): what lies at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    final AddressComponent addressDetail = new AddressComponent();

    public static class AddressComponent {
        public String city;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
