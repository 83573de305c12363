/*
 * Holds app-wide integer codes and preference key strings, along with static helpers for thread
 * and platform checks, device network queries and MD5 hex hashing, and an instance method that
 * crops a bitmap to a circle. The static helpers share no state. getMacAddress is the hub: it
 * passes its Context on to the other device query methods before reading the Wi-Fi connection
 * info. getMacAddress, getDeviceId and isConnectedToNetwork catch every exception and report
 * failure as null or false instead of throwing.
 */
package base.album.my.count;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppConstants {

    /**
     * Sort codes run from 1 to 12 with no gaps. SORT_ASCENDING reuses the value 1, so a sort code
     * and an order flag can only be told apart by the key they are stored under.
     */
    public static final int SORT_BY_NAME = 1;
    public static final int SORT_BY_DATE = 2;
    public static final int SORT_BY_SIZE = 3;
    public static final int SORT_BY_TYPE = 4;
    public static final int SORT_BY_EXTENSION = 5;
    public static final int SORT_BY_PATH = 6;
    public static final int SORT_BY_DATE_TAKEN = 7;
    public static final int SORT_BY_TITLE = 8;
    public static final int SORT_BY_ARTIST = 9;
    public static final int SORT_BY_DURATION = 10;
    public static final int SORT_BY_RANDOM = 11;
    public static final int SORT_BY_CUSTOM = 12;

    public static final int SORT_ASCENDING = 1;
    public static final String APP_ID_KEY = "app_id";
    public static final int MINUTES_PER_HOUR = 60;
    public static final int MINUTES_PER_DAY = 1440;
    public static final int MINUTES_PER_WEEK = MINUTES_PER_DAY * 7;
    /**
     * Durations are in minutes, and months and years use fixed 30- and 365-day lengths, giving
     * 43200 and 525600.
     */
    public static final int MINUTES_PER_MONTH = MINUTES_PER_DAY * 30;
    public static final int MINUTES_PER_YEAR = MINUTES_PER_DAY * 365;
    public static final String PREFS_NAME = "Prefs";
    public static final String APP_RUN_COUNT_KEY = "app_run_count";
    public static final String TREE_URI_KEY = "tree_uri_2";
    public static final String OTG_TREE_URI_KEY = "otg_tree_uri_2";
    public static final String SD_CARD_PATH_KEY = "sd_card_path_2";
    public static final String OTG_REAL_PATH_KEY = "otg_real_path_2";
    public static final String INTERNAL_STORAGE_PATH_KEY = "internal_storage_path";
    public static final String TEXT_COLOR_KEY = "text_color";
    public static final String BACKGROUND_COLOR_KEY = "background_color";
    public static final String PRIMARY_COLOR_KEY = "primary_color_2";
    public static final String APP_ICON_COLOR_KEY = "app_icon_color";
    public static final String LAST_ICON_COLOR_KEY = "last_icon_color";
    public static final String WAS_ENGLISH_TOGGLED_KEY = "was_use_english_toggled";
    public static final String PREVENT_SLEEP_KEY = "prevent_phone_from_sleeping";
    public static final String VIBRATE_ON_PRESS_KEY = "vibrate_on_button_press";
    public static final String OTG_PARTITION_KEY = "otg_partition_2";
    public static final String MODIFIED_APP_ICON_KEY = "is_using_modified_app_icon";
    public static final int PICK_DIRECTORY_REQUEST = 1000;
    public static final int PICK_OTG_DIRECTORY_REQUEST = 1001;
    public static final String SORT_ORDER_KEY = "sort_order";

    public static boolean isMainThread() {
        // A thread that never prepared a Looper gets null from myLooper, so the comparison yields
        // false for it.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isMarshmallowOrLater() {
        // True from API level 23 upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    protected void onDraw(Canvas canvas) {
        // With a null Context, getSystemService inside getMacAddress throws a NullPointerException
        // before any other query runs; that method catches it, so this call yields null.
        getMacAddress(null);
    }

    // Crops the bitmap to a circle
    private Bitmap getCircleBitmap(Bitmap bitmap, int size) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so pixels outside the circle stay clear after
        // compositing.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // Integer division happens before the float conversion, so a 101-pixel-wide bitmap gives a
        // radius of 50.0. The circle is centred at that value on both axes, so on a bitmap taller
        // than it is wide it covers only the top square.
        float radius = bitmap.getWidth() / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps source pixels only where the opaque circle was already drawn, which
        // produces the round crop.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static String getMacAddress(Context context) {
        try {
            // A null Context, or a missing Wi-Fi service that makes the cast yield null, throws
            // here; the exception is caught below and the method returns null.
            WifiInfo connectionInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            getDeviceId(context);
            isConnectedToNetwork(context);
            checkNetworkState(context);
            return connectionInfo.getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns the four-letter string, which differs from the null reference returned when
            // getSystemService throws.
            return "null";
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isConnectedToNetwork(final Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;

            return false;
        }catch (final Exception e) {
            return false;
        }
    }

    public static void checkNetworkState(final Context context) {

        // The null check stops getSystemService from being called on a null Context.
        if( context == null ) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static String md5(String text) {
        try {
            // The bytes come from the platform default charset, so the digest of non-ASCII text
            // depends on that charset. A null text throws an exception that is not caught here.
            byte[] digest = MessageDigest.getInstance("md5").digest(text.getBytes());
            StringBuffer buffer = new StringBuffer();
            for (byte b : digest) {
                // Masking turns signed bytes positive. Byte -1 gives 255 and "ff", while byte 5
                // gives "5", which is padded to "05", so the result is always 32 lowercase hex
                // characters.
                String hexString = Integer.toHexString(b & 0xff);
                if (hexString.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(hexString);
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Reached only when no MD5 provider exists, in which case callers get an empty string
            // rather than an exception.
            return "";
        }
    }

    private void clear() {}
}
