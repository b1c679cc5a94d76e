/*
 * Keeps one process-wide reference. If the activity is gone or was never set, handle does nothing.
 */
package app.ui.main

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Back on the main screen leaves the app: handle() finishes the activity that MainActivity hands
 * it, held weakly so that it is not kept past its life.
 */
object BackPressHandler {
    var activity: WeakReference<Activity>? = null

    fun handle() {
        activity?.get()?.finish()
    }
}
