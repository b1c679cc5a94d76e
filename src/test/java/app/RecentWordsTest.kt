/*
 * Robolectric tests of the recent-words list on the home fragment. The list shows an empty state
 * until recents exist, then shows rows newest first, each with a coloured letter avatar. A swipe
 * asks for confirmation before clearing every recent. Tapping a row shows a ready interstitial
 * once and opens the word. Rows are written straight into the DAO off the main thread, and the
 * fragment picks them up through LiveData. Native graphics mode lets the avatar be drawn into a
 * real bitmap.
 */
package app

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.listener.HomeFragment
import app.data.recent.Recent
import app.util.drawable.ColorPalette
import app.util.drawable.LetterDrawable
import com.hms.myanmar_englishdictionarytranslator.R
import com.hms.myanmar_englishdictionarytranslator.ui.activity.DefinitionActivity
import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecentWordsTest {

    /**
     * Waits until the fragment shows either the empty state or at least one row, so callers see
     * the first LiveData result.
     */
    private fun home(): HomeFragment {
        val fragment = launchMain().supportFragmentManager.findFragmentById(R.id.placeholderFrame) as HomeFragment
        waitFor { fragment.ctrLayout.visibility == View.VISIBLE || fragment.recyRecentList.childCount > 0 }
        return fragment
    }

    private fun record(vararg words: String) = offMainThread {
        // Dates grow with position, 1000 then 2000 and so on, so the last word given is the
        // newest.
        words.forEachIndexed { i, word -> recentStore().insert(Recent(0, word, Date(1_000L * (i + 1)))) }
    }

    @Test
    fun listsRecentsNewestFirstWithLettersOrTheEmptyState() {
        val fragment = home()
        assertEquals(View.VISIBLE, fragment.ctrLayout.visibility)
        assertEquals(View.GONE, fragment.recyRecentList.visibility)

        record("cat", "water")
        waitFor { fragment.recyRecentList.rows().size == 2 }
        assertEquals(View.GONE, fragment.ctrLayout.visibility)
        // water was written after cat, so it comes first.
        assertEquals(listOf("water", "cat"), fragment.recyRecentList.rows().map { it.findViewById<TextView>(R.id.tvWord).text })
        val avatar = fragment.recyRecentList.rows()[0].findViewById<ImageView>(R.id.image_view)
        assertTrue(avatar.drawable is LetterDrawable)
        val picture = Bitmap.createBitmap(avatar.width, avatar.height, Bitmap.Config.ARGB_8888)
        avatar.draw(Canvas(picture))
        // A pixel at the top centre lies in the fill, away from the letter. In a 64-pixel avatar
        // that is row 8, above a letter of size 32 centred on row 32, so the pixel must be a
        // palette colour.
        assertTrue(picture.getPixel(avatar.width / 2, avatar.height / 8) in ColorPalette.DEFAULT.colors)
    }

    @Test
    fun swipeAsksToConfirmThenCancelKeepsAndOkClears() {
        record("cat", "water")
        val fragment = home()
        // The ItemTouchHelper is the list's first item decoration and keeps its callback in a
        // private field. Reading that field by reflection lets the test call onSwiped directly.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(fragment.recyRecentList.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        // Position 1 is cat, the older row. A confirmed swipe clears every recent, not just this
        // row.
        val row = fragment.recyRecentList.findViewHolderForAdapterPosition(1)!!

        // Cancel must leave both the table and the list unchanged.
        swipe.onSwiped(row, ItemTouchHelper.LEFT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(2, recents().size)
        assertEquals(2, fragment.recyRecentList.rows().size)

        // A swipe in the other direction leads to the same dialog.
        swipe.onSwiped(row, ItemTouchHelper.RIGHT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // OK empties the table, and the fragment returns to its empty state.
        waitFor { fragment.ctrLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.recyRecentList.visibility)
        assertEquals(0, recents().size)
    }

    @Test
    fun tapShowsTheReadyInterstitialAndOpensTheWord() {
        record("dog")
        val fragment = home()
        // An interstitial must be ready before the first tap.
        assertTrue(IronSource.isInterstitialReady())

        fragment.recyRecentList.rows()[0].performClick()
        assertStarted(DefinitionActivity.newIntent(fragment.requireContext(), "dog", false), fragment.requireActivity())
        // The fragment logs each ad callback under its TAG, so this log entry shows the ad was
        // displayed.
        assertTrue(ShadowLog.getLogsForTag(fragment.TAG).any { it.msg == "onInterstitialAdShowSucceeded" })
        // Showing the ad uses up the ready interstitial.
        assertFalse(IronSource.isInterstitialReady())

        fragment.recyRecentList.rows()[0].performClick()
        assertStarted(DefinitionActivity.newIntent(fragment.requireContext(), "dog", false), fragment.requireActivity())
        // The second tap still opens the word but shows no further ad, because none is ready.
        assertEquals(1, ShadowLog.getLogsForTag(fragment.TAG).count { it.msg == "onInterstitialAdShowSucceeded" })
    }
}
