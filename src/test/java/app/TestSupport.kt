/*
 * Shared helpers for the Robolectric tests. They launch screens the way Android would, wait on
 * work that finishes off the main thread, read the recents table through its LiveData, and check
 * the intent an activity started. They reach the database through the current test's Application,
 * so they see the same rows the screens do.
 */
package app

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data.DictionaryApplication
import app.data.recent.Recent
import app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Room works off the main thread: tests run its writes on another thread and wait for results. */
fun waitFor(condition: () -> Boolean) {
    // Up to 500 rounds, each 10 ms of looper time and 10 ms of real sleep, which gives roughly 5
    // seconds of wall time before failing.
    repeat(500) {
        // Advancing the paused main looper runs posted work such as LiveData deliveries and
        // fragment transactions. The sleep gives background executors time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("not reached in time")
}

/**
 * join blocks until the block returns, so its writes are committed when the call ends. An
 * exception thrown in the block stays on that thread and does not fail the test.
 */
fun offMainThread(block: () -> Unit) = thread { block() }.join()

/**
 * The same DAO instance the app uses, taken from the current test's Application.
 */
fun recentStore() = (RuntimeEnvironment.getApplication() as DictionaryApplication).database.recentSearchDao()

fun recents(): List<Recent> {
    var value: List<Recent>? = null
    // Room runs the query only while the LiveData has an active observer, so observeForever is
    // needed to get a value.
    val liveData = recentStore().allRecents
    val observer = Observer<List<Recent>> { value = it }
    liveData.observeForever(observer)
    waitFor { value != null }
    // Removing the observer stops any further queries after this read.
    liveData.removeObserver(observer)
    return value!!
}

/**
 * Launches a screen as Android would. Robolectric leaves the manifest's content providers (such
 * as Picasso's) to the test; and lifecycle 2.3's AndroidViewModelFactory keeps the first
 * Application in a static field, while Robolectric makes a new one for each test.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
    val app = RuntimeEnvironment.getApplication()
    // providers is null when the package declares none, and then nothing is registered.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
    // With the static field null, the factory builds a new instance bound to the current
    // Application on its next use.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
    // setup moves the activity through create, start, resume and visible, so its views are laid
    // out on return.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * Returns only the attached rows, the ones laid out on screen, not every adapter item.
 */
fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

/** Starts the main screen as the launcher does. */
fun launchMain(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // The intent comes from the manifest's MAIN/LAUNCHER entry. If none is declared, !! throws.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return launch(MainActivity::class.java, intent)
}

fun assertStarted(expected: Intent, from: Activity) {
    // nextStartedActivity removes the intent from the shadow's queue, so a second call checks the
    // next start.
    val started = shadowOf(from).nextStartedActivity
    assertEquals(expected.component, started.component)
    // Extras compare as key-to-value maps, so their order is ignored, but both the word and the
    // record flag must match.
    assertEquals(expected.extras!!.keySet().associateWith { expected.extras!!.get(it) },
        started.extras!!.keySet().associateWith { started.extras!!.get(it) })
}
