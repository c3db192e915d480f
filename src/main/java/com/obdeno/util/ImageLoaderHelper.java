package com.obdeno.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obdeno.sys.Constants;
import com.obdeno.sys.MyApp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Shows pictures from the backend through universal-image-loader. */
public class ImageLoaderHelper {

    /** Shows the picture at url in imageView, with defaultImg while it loads or when it fails. */
    public static void displayImage(int defaultImg, ImageView imageView, String url) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(MyApp.getContext()));
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImg).showImageForEmptyUri(defaultImg)
                .showImageOnFail(defaultImg).cacheInMemory(true).build();
        loader.displayImage(getAbsoluteUrl(url), imageView, options);
    }

    /** Fetches the picture at url on the calling thread; null when it can't be had. */
    public static Bitmap getHttpBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getAbsoluteUrl(url))
                    .openConnection();
            connection.setConnectTimeout(5000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            TLog.d("ImageLoaderHelper", "no picture at " + url);
            return null;
        }
    }

    private static String getAbsoluteUrl(String url) {
        return Constants.getAbsoluteUrl(url);
    }
}
