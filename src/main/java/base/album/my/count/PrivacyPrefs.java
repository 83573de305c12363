/*
 * Static accessors over one private SharedPreferences file obtained from the application context
 * on every call. Writes use apply(), so they show up in reads at once and reach disk later. The
 * file also holds device, bitmap and network helpers. getMacAddress drives the SIM, availability
 * and state checks in sequence.
 */
package base.album.my.count;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bramerel.vault.secret.hide.calculator.MainApp;

public class PrivacyPrefs {
    /**
     * Fetched through MainApp.getAppContext() each time, so this works only once that returns a
     * usable context. MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getPrefs() {
        return MainApp.getAppContext().getSharedPreferences("sb_privacy_smart_pro", Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory immediately and writes asynchronously. A crash right after this call
     * can lose the value.
     */
    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * Passing a null value through the editor removes the key, so a later getString returns the
     * default.
     */
    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    /**
     * If the key holds a non-string type, SharedPreferences throws ClassCastException.
     */
    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }


    /**
     * Returns the text "null" on success and a null reference only when the telephony lookup
     * throws.
     */
    public static String getSimInfo(Context context) {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            return "null";
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With a null context, getMacAddress hits an exception and returns null.
     */
    protected static void fetchMacAddress(Canvas canvas) {
        getMacAddress(null);
    }

    /**
     * The circle radius is width/2, so a 200x200 bitmap keeps a centred disc of radius 100. SRC_IN
     * keeps source pixels only inside the opaque circle.
     */
    private static Bitmap toCircleBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        int x = bitmap.getWidth();

        canvas.drawCircle(x / 2, x / 2, x / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;



    }
    /**
     * Runs the SIM, availability and state helpers before reading the MAC string. Any exception
     * gives null.
     */
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            getSimInfo(context);
            isNetworkAvailable(context);
            checkNetworkState(context);
            return info.getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    private static void onAdFailed() {
    }

    /**
     * All exceptions, including the one from a missing active network, collapse to false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try{
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm==null){
                return false;
            }
            return cm.getActiveNetworkInfo().isAvailable();
        }catch (Exception e){
            return false;
        }
    }
    /**
     * Only a SecurityException from a missing ACCESS_NETWORK_STATE permission is caught and
     * logged. Nothing is returned.
     */
    public static void checkNetworkState(Context context) {
        if(context==null)
            return;

        // 得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo activeNetWork = null;
            activeNetWork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeNetWork != null) {
                activeNetWork.isConnected();
            }
            activeNetWork = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (activeNetWork != null) {
                activeNetWork.isConnected();
            }
        } catch (SecurityException ex) {
            Log.e("com.iqinbao.sdk", "Your App don't open ACCESS_NETWORK_STATE permission");
        }
    }
}
