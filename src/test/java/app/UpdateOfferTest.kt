/*
 * Robolectric tests that check whether MainActivity offers an update and what its dialog buttons
 * start, depending on the JSON the stubbed Firebase database serves. A test that calls publish
 * writes a temp file and points the firebase.database.file system property at it before launching.
 * Tests that don't publish get the stub's default file. Each test then finds the dialog through
 * the fragment tag UpdateDialog's class name, and reads started intents from the activity's
 * shadow.
 */
package app

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ads.listener.UpdateDialog
import app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateOfferTest {

    /**
     * Clearing the property after every test makes the next getInstance read the default file
     * again, so one test's publish never reaches another.
     */
    @After
    fun servedDefault() {
        System.clearProperty("firebase.database.file")
    }

    private fun publish(json: String) {
        // deleteOnExit removes the file only when the JVM ends, so the path stays readable for as
        // long as the test runs.
        val published = File.createTempFile("firebase", ".json").apply {
            writeText(json)
            deleteOnExit()
        }
        System.setProperty("firebase.database.file", published.path)
    }

    @Test
    fun newerVersionOffersTheUpdateAndItsLinks() {
        publish("""{"app": {"MMEngDictionary": {"versionCode": 2,
            "playStore": "market://details?id=test", "directDownload": "https://downloads.test/app.apk"}}}""")
        val activity = launchMain()
        // The stub delivers database values through the main looper, so the dialog is not yet
        // there right after launch.
        waitFor { activity.supportFragmentManager.findFragmentByTag(UpdateDialog::class.java.name) != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(UpdateDialog::class.java.name)
            as DialogFragment).requireDialog() as AlertDialog

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=test"), store.data)
        // The flags must match exactly: both of these bits and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, store.flags)

        // nextStartedActivity above consumed the store intent, so the next peek sees only the
        // intent the negative button starts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("https://downloads.test/app.apk"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun sameVersionOffersNothing() {
        val activity = launchMain()
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        // Idling after fragments appear runs any delivery still posted, so an absent dialog means
        // none was offered rather than not yet shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(UpdateDialog::class.java.name))
    }

    @Test
    fun noPublishedUpdateOffersNothing() {
        // An empty object has no "app" key, so every child below it holds null and the snapshot's
        // getValue gives null.
        publish("{}")
        val activity = launchMain()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(UpdateDialog::class.java.name))
    }

    @Test
    fun closedScreenIsNotOfferedTheUpdate() {
        publish("""{"app": {"MMEngDictionary": {"versionCode": 2}}}""")
        val screen = Robolectric.buildActivity(MainActivity::class.java).create()
        screen.destroy()
        // Any delivery posted during create runs only here, after destroy; the test passes as long
        // as this idle throws nothing.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
