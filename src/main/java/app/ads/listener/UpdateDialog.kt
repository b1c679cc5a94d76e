/*
 * Shows an update dialog. It reads the AppUpdate stored in its arguments, puts its versionCode
 * into the message, and passes the positive and negative buttons on to the optional listener. The
 * caller must store the AppUpdate under the argument key and set listener before a button is
 * pressed. With no listener, a button only closes the dialog.
 */
package app.ads.listener

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.data.update.AppUpdate
import com.hms.myanmar_englishdictionarytranslator.R

/**
 * Says that a new version is ready, from the AppUpdate in its arguments; each button hands on to
 * the listener.
 */
class UpdateDialog : DialogFragment() {

    /**
     * A plain field that is not kept when the system recreates the fragment, so it stays null
     * until the caller sets it again.
     */
    var listener: UpdateDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when no arguments were set, and the cast throws when the key
        // holds no AppUpdate.
        val appUpdate = requireArguments().getSerializable("argument_app_update_data") as AppUpdate
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.update_title)
            .setMessage(getString(R.string.update_message, appUpdate.versionCode))
            .setPositiveButton(R.string.update_play_store) { _, _ -> listener?.openPlayStore() }
            .setNegativeButton(R.string.update_direct_download) { _, _ -> listener?.openDirectDownload() }
            .create()
    }

    interface UpdateDialogListener {
        fun openPlayStore()

        fun openDirectDownload()
    }
}
