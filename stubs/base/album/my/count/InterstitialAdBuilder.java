/*
 * Stand-in for the ad network's SDK, which cannot be had here: every load succeeds at once and shows
 * a plain placeholder; nothing is fetched.
 */
package base.album.my.count;

import android.app.Activity;

public class InterstitialAdBuilder {
    private final Activity activity;
    private AdCallback.InterstitialAdCallback callback;

    private InterstitialAdBuilder(Activity activity) {
        this.activity = activity;
    }

    public static InterstitialAdBuilder create(Activity activity, String placementId) {
        return new InterstitialAdBuilder(activity);
    }

    public InterstitialAdBuilder setCallback(AdCallback.InterstitialAdCallback callback) {
        this.callback = callback;
        return this;
    }

    public void load() {
        callback.onAdLoaded(new LoadedAd(activity, 0, callback));
    }
}
