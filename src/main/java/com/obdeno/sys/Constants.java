package com.obdeno.sys;

/**
 * Addresses of the backend. The app's addresses are literals; when the system property
 * {@value #BACKEND_PROPERTY} holds a base address (scheme and host, e.g. http://127.0.0.1:8080),
 * every request goes there instead, keeping its path and query.
 */
public class Constants {

    public static final String BACKEND_PROPERTY = "obdeno.backend";

    public static final String PARTNER = "https://www.venuebooking.example/api/partner/detail";

    /** Swaps scheme and host of an absolute address for the backend setting, when it is set. */
    public static String getAbsoluteUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.length() == 0 || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        int path = url.indexOf('/', start + 3);
        return backend + (path < 0 ? "" : url.substring(path));
    }
}
