/*
 * Stand-in for the ad network's SDK, which cannot be had here: every load succeeds at once and shows
 * a plain placeholder; nothing is fetched.
 */
package base.album.my.count;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A loaded ad, ready to show.
 */
public class LoadedAd {
    private final Activity activity;
    private final int layoutId;
    private final AdCallback.InterstitialAdCallback callback;

    LoadedAd(Activity activity, int layoutId, AdCallback.InterstitialAdCallback callback) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.callback = callback;
    }

    /**
     * An interstitial reports that it was shown, then closed.
     */
    public void show() {
        callback.onAdShown();
        callback.onAdClosed();
    }

    public void showBanner(ViewGroup container) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 16, 0, 16);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        container.removeAllViews();
        container.addView(banner);
    }

    /**
     * Inflates the native ad layout that the ad was loaded with into the container.
     */
    public void showNative(ViewGroup container) {
        container.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, container, true);
    }
}
