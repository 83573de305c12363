/*
 * Percentage operation: both operands go to NetworkMetrics and the first is treated as a percent
 * of the second when getResult() is read through MetricSource. OperationFactory selects it for
 * "percent". The static network helpers query ConnectivityManager independently.
 */
package base.album.my.count;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class PercentOperation extends NetworkMetrics implements MetricSource {
    public PercentOperation(double firstOperand, double secondOperand) {
        super(firstOperand, secondOperand);
    }

    /**
     * Divides the first operand by 100 and scales the second by it, so 20 and 50 give 10. A second
     * operand of zero short-circuits to 0.
     */
    @Override
    public double getResult() {
        if (secondOperand == 0) {
            return 0;
        }
        // 真实的百分比运算通常是 a% of b
        double percentage = firstOperand / 100.0;
        return secondOperand * percentage;
    }

    /**
     * Returns false for a null context, a null ConnectivityManager or no active network, since all
     * exceptions are swallowed.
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
     * Reads Wi-Fi and mobile info. Only the SecurityException from a missing ACCESS_NETWORK_STATE
     * permission is caught and logged.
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
     * reset is a no-op, getCode is 0 and getLabel is null to satisfy MetricSource.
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
