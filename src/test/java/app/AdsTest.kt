/*
 * Robolectric tests for the IronSource banners. The home fragment and the definitions screen must
 * each show a banner layout as the first child of a visible frame. A banner that finishes loading
 * after home has been replaced by a search list must not throw. The second test has no assertion
 * and passes when the late callback completes.
 */
package app

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import app.ads.listener.HomeFragment
import com.hms.myanmar_englishdictionarytranslator.R
import com.hms.myanmar_englishdictionarytranslator.ui.activity.DefinitionActivity
import com.ironsource.mediationsdk.IronSourceBannerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun bannersShowOnceLoaded() {
        val main = launchMain()
        val home = main.supportFragmentManager.findFragmentById(R.id.placeholderFrame) as HomeFragment
        // binding!! relies on the home fragment's view existing, which holds right after launch.
        assertEquals(View.VISIBLE, home.binding!!.frame.visibility)
        assertTrue(home.binding!!.frame.getChildAt(0) is IronSourceBannerLayout)

        // false keeps this launch from writing a recent.
        val definitions = launch(DefinitionActivity::class.java, DefinitionActivity.newIntent(main, "cat", false))
        assertEquals(View.VISIBLE, definitions.binding.content.frame.visibility)
        assertTrue(definitions.binding.content.frame.getChildAt(0) is IronSourceBannerLayout)
    }

    @Test
    fun bannerLoadedAfterLeavingHomeChangesNothing() {
        val main = launchMain()
        val home = main.supportFragmentManager.findFragmentById(R.id.placeholderFrame) as HomeFragment
        val banner = home.binding!!.frame.getChildAt(0) as IronSourceBannerLayout
        // A non-empty query replaces the home fragment. Idling the main looper lets that
        // transaction and the view teardown finish before the late callback.
        main.findViewById<SearchView>(R.id.searchView).setQuery("cat", false)
        shadowOf(Looper.getMainLooper()).idle()
        // Fires the loaded callback by hand, as the SDK would after a delayed load.
        banner.bannerListener.onBannerAdLoaded()
    }
}
