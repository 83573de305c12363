/*
 * Maps an operation keyword and two operands to a MetricSource implementation. The caller then
 * reads the answer through getResult(). The class also carries static device, bitmap and network
 * helpers that share no state with the factory method.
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
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class OperationFactory {
    /**
     * Returns a new operation on every call, with no caching. Unary kinds receive only aValue.
     */
    public static MetricSource createOperation(String operation, double aValue, double bValue) {
        MetricSource op;
        // Matching is exact and case-sensitive. "Plus" or "PLUS" falls to the default case, and a
        // null operation throws NullPointerException from the string switch.
        switch (operation) {
            case "plus":
                op = new PlusOperation(aValue, bValue);
                break;
            case "minus":
                op = new MinusOperation(aValue, bValue);
                break;
            case "multiply":
                op = new MultiplyOperation(aValue, bValue);
                break;
            case "divide":
                op = new DivideOperation(aValue, bValue);
                break;
            case "percent":
                op = new PercentOperation(aValue, bValue);
                break;
            case "power":
                op = new PowerScaleMetric(aValue, bValue);
                break;
            // Root and factorial take a single operand, so bValue is dropped for these keys.
            case "root":
                op = new SqrtScaleMetric(aValue);
                break;
            case "factorial":
                op = new FactorialOperation(aValue);
                break;
            // Any unrecognised keyword, including an empty string, silently becomes addition. For
            // example, "mod" with 7 and 2 yields 9.
            default:
                op = new PlusOperation(aValue, bValue);
                break;
        }
        return op;
    }


    /**
     * Returns the literal "null" text when the telephony lookup succeeds, and a null reference
     * only when it throws.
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
     * Passing a null context makes getMacAddress fail inside its try block and return null.
     */
    protected static void fetchMacAddress(Canvas canvas) {
        getMacAddress(null);
    }

    /**
     * A destination image with the same size is masked by a circle of radius width/2 centred at
     * (width/2, width/2) through SRC_IN. Heights smaller than the width clip the circle.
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
     * Order of steps: Wi-Fi info, SIM lookup, availability check, state check, then the MAC
     * string. Any exception returns null.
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
     * A null context, missing ConnectivityManager or missing active network all end in false
     * through the catch-all.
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
     * A missing ACCESS_NETWORK_STATE permission is logged via the SecurityException catch. A null
     * manager is not caught here.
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
