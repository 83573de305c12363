/*
 * Stand-in for the ad network's SDK, which cannot be had here: every load succeeds at once and shows
 * a plain placeholder; nothing is fetched.
 */
package base.album.my.count;

/**
 * What a load reports, one callback type per kind of ad.
 */
public interface AdCallback {
    interface InterstitialAdCallback {
        void onAdLoaded(LoadedAd ad);

        void onAdFailed(String error);

        void onAdShown();

        void onAdClosed();
    }

    interface NativeAdCallback {
        void onAdLoaded(LoadedAd ad);

        void onAdFailed(String error);

        void onAdClosed();
    }

    interface BannerAdCallback {
        void onAdLoaded(LoadedAd ad);

        void onAdFailed(String error);

        void onAdClosed();
    }
}
