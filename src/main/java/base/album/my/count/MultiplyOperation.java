/*
 * Multiplication operation whose two operands are stored by NetworkMetrics and whose product is
 * read via MetricSource; OperationFactory uses it for the "multiply" key. The static connectivity
 * helpers in the class read ConnectivityManager and touch no operand state.
 */
package base.album.my.count;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class MultiplyOperation extends NetworkMetrics implements MetricSource {
    public MultiplyOperation(double firstOperand, double secondOperand) {
        super(firstOperand, secondOperand);
    }

    /**
     * Returns the product, e.g. 4 and 2.5 give 10. Very large operands overflow to Infinity rather
     * than throwing.
     */
    @Override
    public double getResult() {
        return firstOperand * secondOperand;
    }

    /**
     * Every failure path ends in false: a null context, a null ConnectivityManager, or a null
     * active network whose dereference throws.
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
     * Reads Wi-Fi then mobile NetworkInfo. Only SecurityException is caught, which means
     * ACCESS_NETWORK_STATE is missing, and it is logged. Nothing is returned.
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
     * Fixed MetricSource answers: reset is empty, getCode is 0, getLabel is null.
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
