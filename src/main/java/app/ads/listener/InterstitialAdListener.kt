/*
 * Receives IronSource interstitial lifecycle callbacks on behalf of a HomeFragment and logs each
 * one under that fragment's TAG. No callback changes state or UI here, so the host is read only
 * for its tag.
 */
package app.ads.listener

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class InterstitialAdListener(val host: HomeFragment) : InterstitialListener {
    override fun onInterstitialAdReady() {
        Log.d(host.TAG, "onInterstitialAdReady")
    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
        Log.d(host.TAG, "onInterstitialAdLoadFailed: ${error!!.errorMessage}")
    }

    override fun onInterstitialAdOpened() {
        Log.d(host.TAG, "onInterstitialAdOpened")
    }

    override fun onInterstitialAdClosed() {
        Log.d(host.TAG, "onInterstitialAdClosed")
    }

    override fun onInterstitialAdShowSucceeded() {
        Log.d(host.TAG, "onInterstitialAdShowSucceeded")
    }

    /**
     * A failed show is only logged; nothing here retries or loads another ad.
     */
    override fun onInterstitialAdShowFailed(error: IronSourceError?) {
        Log.d(host.TAG, "onInterstitialAdShowFailed: ${error!!.errorMessage}")
    }

    override fun onInterstitialAdClicked() {
        Log.d(host.TAG, "onInterstitialAdClicked")
    }
}
