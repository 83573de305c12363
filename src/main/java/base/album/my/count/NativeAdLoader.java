/*
 * Static entry points that load interstitial, native and banner ads by fixed placement IDs. Each
 * method null-checks its inputs, creates a builder, attaches a callback and calls load(). The ad
 * is displayed only from the callback's onAdLoaded, so nothing appears if loading fails, and
 * builder exceptions are printed rather than thrown. The same class holds a round-bitmap helper
 * and device and network lookups that are reached through getMacAddress.
 */
package base.album.my.count;

import android.app.Activity;
import android.content.Context;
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
import android.view.ViewGroup;

import com.bramerel.vault.secret.hide.calculator.R;

public class NativeAdLoader {
    /**
     * Placement identifiers passed to the banner, native and interstitial builders respectively.
     */
    public static final String BANNER_AD_ID = "730001";
    public static final String NATIVE_AD_ID = "720001";
    public static final String INTERSTITIAL_AD_ID = "710001";

    /**
     * Fire-and-forget: the ad is shown as soon as onAdLoaded delivers the wrapper. The failure,
     * shown and closed callbacks take no action.
     */
    public static void showInterstitialAd(Activity context) {
        if (context == null) return;
        try {
            InterstitialAdBuilder.create(context, INTERSTITIAL_AD_ID).setCallback(new AdCallback.InterstitialAdCallback() {
                @Override
                public void onAdLoaded(LoadedAd wrapper) {
                    wrapper.show();
                }

                @Override
                public void onAdFailed(String error) {
                }

                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdClosed() {
                }
            }).load();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The native ad is inflated with layout_native_ad_view_sample and placed into the container
     * once loaded. The container and activity are final so the anonymous callback can capture
     * them.
     */
    public static void showNativeAd(final ViewGroup container, final Activity context) {
        if (container == null || context == null) return;
        try {
            NativeAdBuilder.create(context, NATIVE_AD_ID,
                    R.layout.layout_native_ad_view_sample)
                    .setCallback(new AdCallback.NativeAdCallback() {
                        @Override
                        public void onAdLoaded(LoadedAd wrapper) {
                            wrapper.showNative(container);
                        }

                        @Override
                        public void onAdFailed(String error) {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    })
                    .load();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Banner loading differs from the other two only in routing failures to the private onAdFailed
     * hook.
     */
    public static void showBannerAd(final ViewGroup container, final Activity context) {
        if (container == null || context == null) return;
        try{
            BannerAdBuilder.create(context, BANNER_AD_ID)
                    .setCallback(new AdCallback.BannerAdCallback() {

                        @Override
                        public void onAdFailed(String error) {
                            // Delegates to the empty static hook, so a failed banner leaves the
                            // container unchanged.
                            NativeAdLoader.onAdFailed();
                        }

                        @Override
                        public void onAdLoaded(LoadedAd wrapper) {
                            wrapper.showBanner(container);
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    })
                    .load();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void onAdFailed() {
    }

    /**
     * Calls getMacAddress with a null context, which ends in its catch block and returns null.
     */
    protected static void fetchMacAddress(Canvas canvas) {
        getMacAddress(null);
    }

    /**
     * Masks the bitmap to a circle. An opaque circle is drawn first, then SRC_IN keeps the source
     * pixels only where that circle has alpha, so the paint colour does not matter. The circle
     * uses only the width: a 100x100 image gives radius 50 at (50,50), but a 100x60 image loses
     * the bottom of the circle.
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
     * Obtains the Wi-Fi connection info, runs the SIM and network helpers in sequence, and then
     * returns the MAC string. Any exception along the way, such as a null context, yields null.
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

    /**
     * On success this returns the four-letter string "null", not a null reference. A null
     * reference comes only from an exception, so callers must test for both.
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
     * Catches every exception, so a null context or an absent active network returns false instead
     * of throwing.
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
     * Only SecurityException from a missing ACCESS_NETWORK_STATE permission is caught and logged.
     * Both isConnected() results are left unused by this method.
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
