/*
 * Factorial operation over a single operand held by ScalarMetric, returned through MetricSource;
 * OperationFactory builds it for the "factorial" key and passes only the first value. The static
 * network helpers beside it use ConnectivityManager and are independent of the calculation.
 */
package base.album.my.count;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class FactorialOperation extends ScalarMetric implements MetricSource {
    public FactorialOperation(double value) {
        super(value);
    }

    /**
     * Multiplies 1 through the operand truncated to int, so 5 gives 120 and 4.7 gives 4! = 24. A
     * negative operand skips the loop and yields 1. Past 170 the double product overflows to
     * Infinity.
     */
    @Override
    public double getResult() {
        // 0! 和 1! 都是 1
        if (value == 0 || value == 1) {
            return 1;
        }
        double result = 1;
        for (int i = 1; i <= (int) value; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Any exception, including the one thrown when there is no active network or the context is
     * null, makes this return false.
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
     * Only SecurityException, raised without ACCESS_NETWORK_STATE, is caught and logged. A null
     * manager would throw out of the method.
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

    /**
     * Fixed MetricSource answers: reset does nothing, the code is 0 and the label is null.
     */
    @Override
    public void reset() {
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getLabel() {
        return null;
    }
}
