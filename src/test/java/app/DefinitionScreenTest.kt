/*
 * Robolectric tests of DefinitionActivity against the shipped dictionary. They check which entries
 * a word shows and how its rows are filled. They check that row taps follow a see-reference, speak
 * the word and copy it. They also check that only a launch from search writes a recent. Each test
 * opens the screen through newIntent, as the app does.
 */
package app

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.hms.myanmar_englishdictionarytranslator.R
import com.hms.myanmar_englishdictionarytranslator.ui.activity.DefinitionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class DefinitionScreenTest {

    /**
     * Waiting until the attached rows equal itemCount lets the assertions read every row. For an
     * unknown word both counts are 0, so the wait ends on the first check.
     */
    private fun open(word: String, recordRecent: Boolean = false): DefinitionActivity {
        val activity = launch(DefinitionActivity::class.java,
            DefinitionActivity.newIntent(RuntimeEnvironment.getApplication(), word, recordRecent))
        waitFor { activity.binding.content.recyclerView.childCount == activity.binding.content.recyclerView.adapter!!.itemCount }
        return activity
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsEveryEntryOfTheWord() {
        // light has two entries, so there are two rows in serial order. Each expected string joins
        // the word, the serial and tvDefinition, which holds part of speech, pronunciation and
        // definition on separate lines.
        val light = open("light")
        assertEquals("light", light.title)
        assertEquals(listOf("light 1 noun\n/laɪt/\nအလင်း\n", "light 2 adjective\n/laɪt/\nပေါ့ပါး (not heavy)\n"),
            light.binding.content.recyclerView.rows().map {
                "${it.text(R.id.tvWord)} ${it.text(R.id.tvSerial)} ${it.text(R.id.tvDefinition)}"
            })

        val water = open("water").binding.content.recyclerView.rows().single()
        // water's two sense lines show how a stored line break reaches the row as a real newline.
        assertEquals("noun\n/ˈwɔːtə/\nရေ\nသောက်ရေ (drinking water)\n", water.text(R.id.tvDefinition))
    }

    @Test
    fun entryRules() {
        // A word absent from the dictionary opens an empty list instead of failing.
        assertEquals(0, open("unknown").binding.content.recyclerView.adapter!!.itemCount)

        val cat = open("cat").binding.content.recyclerView.getChildAt(0)
        // cat has a picture and no see-reference, so the image shows and the reference view is
        // gone. Its null serial shows as empty text.
        assertEquals(View.VISIBLE, cat.findViewById<View>(R.id.ivPicture).visibility)
        assertEquals(View.GONE, cat.findViewById<View>(R.id.tvRefer).visibility)
        assertEquals("", cat.text(R.id.tvSerial))

        val home = open("home").binding.content.recyclerView.getChildAt(0)
        // home is the reverse case: no picture, and a see-reference to house.
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivPicture).visibility)
        assertEquals("house", home.text(R.id.tvRefer))
    }

    @Test
    fun rowTapsFollowSeeSpeakAndCopy() {
        val activity = open("home")
        val row = activity.binding.content.recyclerView.getChildAt(0)

        // The reference tap opens the screen for house with recording off.
        row.findViewById<View>(R.id.tvRefer).performClick()
        assertStarted(DefinitionActivity.newIntent(activity, "house", false), activity)

        row.findViewById<View>(R.id.llPronunciation).performClick()
        // Robolectric's TextToSpeech shadow keeps the last text passed to speak.
        assertEquals("home", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        row.findViewById<View>(R.id.rlDefinition).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text joins the word and its definition with a newline.
        assertEquals("home\nအိမ်", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun openedFromSearchRecordsARecent() {
        // dog is opened with false and so writes nothing, which leaves light as the only recent.
        open("dog", false)
        open("light", true)
        // The insert runs on Room's executor, so the test waits for the row to arrive.
        waitFor { recents().isNotEmpty() }
        assertEquals(listOf("light"), recents().map { it.word })
        // Id 1 shows that the table started empty and that the database assigned the key in place
        // of the 0 passed in.
        assertEquals(1, recents().single()._id)
    }
}
