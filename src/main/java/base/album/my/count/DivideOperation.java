/*
 * Division operation that passes both operands to NetworkMetrics and reports the quotient through
 * the MetricSource contract. OperationFactory creates it for the "divide" key. The static network
 * helpers read ConnectivityManager and share no state with the arithmetic.
 */
package base.album.my.count;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class DivideOperation extends NetworkMetrics implements MetricSource {
    public DivideOperation(double aValue, double bValue) {
        super(aValue, bValue);
    }

    /**
     * Divides firstOperand by secondOperand, so 7 and 2 give 3.5. A divisor of -0.0 also compares
     * equal to 0 and takes the zero branch.
     */
    @Override
    public double getResult() {
        // 除数为零时返回 0
        return secondOperand != 0 ? firstOperand / secondOperand : 0;
    }

    /**
     * Returns false when the context or the ConnectivityManager is null or there is no active
     * network. In that last case the NullPointerException from getActiveNetworkInfo() is caught
     * along with every other exception.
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
     * Queries Wi-Fi info first and then mobile info. Only SecurityException is caught and logged,
     * which happens when ACCESS_NETWORK_STATE is not granted. Any other exception propagates, and
     * nothing is returned or stored.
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
     * reset, getCode and getLabel meet MetricSource with fixed answers: no action, code 0 and a
     * null label, so callers must handle a null label.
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
