/*
 * Addition operation storing its operands via NetworkMetrics and answering getResult through
 * MetricSource. OperationFactory uses it for "plus" and for any unknown keyword. The static
 * helpers read ConnectivityManager and do not affect the sum.
 */
package base.album.my.count;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class PlusOperation extends NetworkMetrics implements MetricSource {
    public PlusOperation(double firstOperand, double secondOperand) {
        super(firstOperand, secondOperand);
    }

    /**
     * Sums the operands, e.g. 2 and 3 give 5. Because it is also the factory default, it returns
     * the sum for unmatched keywords too.
     */
    @Override
    public double getResult() {
        return firstOperand + secondOperand;
    }

    /**
     * Swallows every exception and returns false, which covers a null context, a null manager and
     * no active network.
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
     * Checks Wi-Fi before mobile. Only a SecurityException from a missing permission is caught,
     * and it is only logged.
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
     * Fixed MetricSource answers: nothing to reset, code 0, null label.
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
