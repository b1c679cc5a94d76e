/*
 * Receives banner ad events from the IronSource SDK for a DefinitionActivity and logs each one
 * under the activity's TAG. Only a successful load changes the screen: it makes the banner frame
 * visible, so a failed load leaves the frame as it was.
 */
package app.ui.ads

import android.util.Log
import android.view.View
import com.hms.myanmar_englishdictionarytranslator.ui.activity.DefinitionActivity
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

class BannerAdListener(private val activity: DefinitionActivity) : BannerListener {

    override fun onBannerAdLoaded() {

        Log.d(activity.TAG, "onBannerAdLoaded")

        activity.binding.content.frame.visibility =
            View.VISIBLE
    }

    override fun onBannerAdLoadFailed(error: IronSourceError) {

        // A failure is only logged; nothing here retries the load.
        Log.d(activity.TAG, "onBannerAdLoadFailed $error")
    }

    override fun onBannerAdClicked() {
        Log.d(activity.TAG, "onBannerAdClicked")
    }

    override fun onBannerAdScreenPresented() {
        Log.d(activity.TAG, "onBannerAdScreenPresented")
    }

    override fun onBannerAdScreenDismissed() {
        Log.d(activity.TAG, "onBannerAdScreenDismissed")
    }

    override fun onBannerAdLeftApplication() {
        Log.d(activity.TAG, "onBannerAdLeftApplication")
    }
}
