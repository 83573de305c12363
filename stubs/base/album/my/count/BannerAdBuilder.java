/*
 * Stand-in for the ad network's SDK, which cannot be had here: every load succeeds at once and shows
 * a plain placeholder; nothing is fetched.
 */
package base.album.my.count;

import android.app.Activity;

public class BannerAdBuilder {
    private final Activity activity;
    private AdCallback.BannerAdCallback callback;

    private BannerAdBuilder(Activity activity) {
        this.activity = activity;
    }

    public static BannerAdBuilder create(Activity activity, String placementId) {
        return new BannerAdBuilder(activity);
    }

    public BannerAdBuilder setCallback(AdCallback.BannerAdCallback callback) {
        this.callback = callback;
        return this;
    }

    public void load() {
        callback.onAdLoaded(new LoadedAd(activity, 0, null));
    }
}
