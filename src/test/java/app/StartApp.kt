/*
 * Launches the main screen and idles the main looper so that pending work and the first LiveData
 * results settle. It then prints the visible view tree depth first and draws the window into a
 * bitmap. A dialog that is still showing is printed after the screen, but it lives in its own
 * window and is absent from the picture.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start, with Robolectric as its host: launches the activity that the manifest's
 * MAIN/LAUNCHER intent names, prints what its screen shows and writes the picture to
 * target/start.png. The README's start command runs it; it tests nothing, and its name keeps it
 * out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = launchMain()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        print(screen, 0)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { print(it.window!!.decorView, 0) }
        // The bitmap takes the laid-out window size, and createBitmap throws if either side is 0.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        // The target folder must already exist relative to the working directory. PNG is lossless,
        // so the quality value of 100 has no effect.
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/start.png")
    }

    private fun print(view: View, depth: Int) {
        // Hidden views and all their children are skipped, so the printout holds only what is on
        // screen.
        if (!view.isShown) return
        // Views without an id have -1 and are skipped. An id that does not resolve to a resource
        // name prints without one.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { " \"${it.text}\"" } ?: ""
        // Each level indents two spaces, giving lines such as a TextView followed by its id and
        // quoted text.
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
