/*
 * Robolectric tests of the main screen. Launching shows the search view over the home fragment,
 * and typing swaps in a word list whose rows open the definitions screen with recording on.
 * Clearing the query restores home, and back finishes the activity with the fade pair of
 * transitions.
 */
package app

import androidx.recyclerview.widget.RecyclerView
import app.ads.listener.HomeFragment
import app.ads.listener.WordListFragment
import com.hms.myanmar_englishdictionarytranslator.R
import com.hms.myanmar_englishdictionarytranslator.ui.activity.DefinitionActivity
import androidx.appcompat.widget.SearchView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun startShowsSearchToolbarAndHome() {
        val activity = launchMain()
        assertTrue(activity.findViewById<SearchView>(R.id.searchView).isShown)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.placeholderFrame) is HomeFragment)
    }

    @Test
    fun searchListsMatchingWordsAndOpensThem() {
        val activity = launchMain()
        val search = activity.findViewById<SearchView>(R.id.searchView)

        // Upper-case LI still finds light because words ignores case. An itemCount of 1 means no
        // other dictionary word starts with li.
        search.setQuery("LI", false)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.placeholderFrame) is WordListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("light", list.getChildAt(0).findViewById<TextView>(R.id.textView).text)
        list.getChildAt(0).performClick()
        // true means a word opened from the search list is recorded as a recent.
        assertStarted(DefinitionActivity.newIntent(activity, "light", true), activity)

        search.setQuery("xyz", false)
        // A new query brings in a new list view, so waiting for a view other than the old one
        // means the new results are showing.
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView) != list }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        search.setQuery("", false)
        // An empty query returns to the home fragment.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.placeholderFrame) is HomeFragment }
    }

    @Test
    fun backLeavesWithTheFadePair() {
        val activity = launchMain()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // The activity must set the fade pair as its pending transition while it finishes.
        assertEquals(R.anim.anim_fade_in, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.anim_fade_out, shadowOf(activity).pendingTransitionExitAnimationResourceId)
    }
}
