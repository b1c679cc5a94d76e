/*
 * Receives IronSource banner lifecycle callbacks on behalf of a HomeFragment and logs each one
 * under that fragment's TAG. Only the loaded callback touches the UI, through the host's nullable
 * binding; every other callback only logs.
 */
package app.ads.listener

import android.util.Log
import android.view.View
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

class BannerAdListener(val host: HomeFragment) : BannerListener {
    override fun onBannerAdLoaded() {
        Log.d(host.TAG, "onBannerAdLoaded")
        // Only a successful load makes the frame visible; once the view is destroyed there is none.
        host.binding?.frame?.setVisibility(View.VISIBLE)
    }

    /**
     * A failed load only logs, so the frame keeps whatever visibility it already had.
     */
    override fun onBannerAdLoadFailed(error: IronSourceError) {
        Log.d(host.TAG, "onBannerAdLoadFailed $error")
    }

    override fun onBannerAdClicked() {
        Log.d(host.TAG, "onBannerAdClicked")
    }

    override fun onBannerAdScreenPresented() {
        Log.d(host.TAG, "onBannerAdScreenPresented")
    }

    override fun onBannerAdScreenDismissed() {
        Log.d(host.TAG, "onBannerAdScreenDismissed")
    }

    override fun onBannerAdLeftApplication() {
        Log.d(host.TAG, "onBannerAdLeftApplication")
    }
}
