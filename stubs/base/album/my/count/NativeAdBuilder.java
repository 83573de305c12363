/*
 * Stand-in for the ad network's SDK, which cannot be had here: every load succeeds at once and shows
 * a plain placeholder; nothing is fetched.
 */
package base.album.my.count;

import android.app.Activity;

public class NativeAdBuilder {
    private final Activity activity;
    private final int layoutId;
    private AdCallback.NativeAdCallback callback;

    private NativeAdBuilder(Activity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    public static NativeAdBuilder create(Activity activity, String placementId, int layoutId) {
        return new NativeAdBuilder(activity, layoutId);
    }

    public NativeAdBuilder setCallback(AdCallback.NativeAdCallback callback) {
        this.callback = callback;
        return this;
    }

    public void load() {
        callback.onAdLoaded(new LoadedAd(activity, layoutId, null));
    }
}
