/*
 * Static helpers that give the device name from Build and the app version through MediaUtils.
 */
package app.common.util.system;

import android.content.Context;
import android.os.Build;

import app.util.MediaUtils;

/**
 * Device and app facts that go into the feedback and support messages.
 */
public final class DeviceInfo {

    /** The device's maker and model, e.g. "Google Pixel 5"; the model alone if it already names the maker. */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive, so maker "acme" with model "Acme X1" yields "acme Acme
        // X1".
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }

    public static String getAppVersion(Context context) {
        return MediaUtils.getAppVersion(context);
    }
}
