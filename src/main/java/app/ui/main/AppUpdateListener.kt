/*
 * Handles the two choices of the update dialog for MainActivity. It opens either the store page or
 * a direct download address, both taken from the AppUpdate record.
 */
package app.ui.main

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.data.update.AppUpdate
import app.ads.listener.UpdateDialog

class AppUpdateListener(
    private val activity: MainActivity,
    private val appUpdate: AppUpdate
) : UpdateDialog.UpdateDialogListener {

    override fun openPlayStore() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.example.app")
        )

        // This replaces the address passed to the Intent constructor, so the store link always
        // comes from appUpdate.playStore.
        intent.data = Uri.parse(appUpdate.playStore)

        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        ContextCompat.startActivity(
            activity,
            intent,
            null
        )
    }

    override fun openDirectDownload() {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(appUpdate.directDownload!!)
            )
        )
    }
}
