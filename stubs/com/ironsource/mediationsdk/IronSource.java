/*
 * Stand-in for the IronSource ads SDK, which is not served here: it shows no real ads and makes
 * no network calls. A banner load reports success to the banner's listener; an interstitial load
 * makes one ready, and showing it reports it opened and shown. The rest does nothing.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL }

    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static String getAdvertiserId(Context context) {
        // Always empty here, while the SDK returns the device's advertising ID.
        return "";
    }

    public static void setUserId(String userId) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.getBannerListener() != null) {
            banner.getBannerListener().onBannerAdLoaded();
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        // Reports success even when no ad is ready, while the SDK reports
        // onInterstitialAdShowFailed then.
        interstitialReady = false;
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
        }
    }
}
