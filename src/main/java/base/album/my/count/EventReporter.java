package base.album.my.count;

import android.content.Context;

/**
 * Receives what the calculator reports; showNumber gets every change of the shown number.
 */
public interface EventReporter {
    void showNumber(String number, Context context);

    void setDimensions(int width, int height);

    void setTitle(String title);

    void sendEventWithCount(String eventName, int count);

    void reportError(String verb, Context context);

    void flush();

    int getRetryCount();

    String getEndpoint();
}
