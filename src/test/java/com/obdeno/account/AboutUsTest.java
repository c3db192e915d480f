/*
 * Opens the about-us route once the partner data has loaded and checks the partner and version
 * line. It then reads the QR image back into pixels and decodes it with ZXing to check the
 * download address it encodes.
 */
package com.obdeno.account;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obdeno.R;
import com.obdeno.activity.UserAboutUsActivity;

import org.junit.Test;

public class AboutUsTest extends AccountTestBase {

    @Test
    public void aboutUsShowsThePartnerAndAQrCodeOfItsDownloadAddress() throws Exception {
        // Waits until the partner data holds a platform entry before the screen is built.
        waitForPartner();
        UserAboutUsActivity activity = route("aboutUs", UserAboutUsActivity.class);
        assertEquals("Obdeno Sports\nObdeno当前版本：1.0", text(activity, R.id.tv_about_we));

        ImageView image = activity.findViewById(R.id.download_qrcode_image);
        // Fails with a cast error if the view holds anything but a bitmap drawable.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The luminance source turns the ARGB pixels into grey levels, and the binarizer
        // thresholds them by local area before decoding.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // decode throws when it finds no code, which is why the test declares Exception.
        assertEquals("https://www.venuebooking.example/download/obdeno.apk", new QRCodeReader().decode(code).getText());
    }
}
