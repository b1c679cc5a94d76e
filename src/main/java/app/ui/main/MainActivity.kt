/*
 * Hosts the main screen: a toolbar search field above a fragment area, plus a check for a newer
 * app version published in Firebase Realtime Database. Typing swaps the fragment between the home
 * screen and a list of matching words. Back presses go to BackPressHandler, which holds the
 * activity only through a WeakReference. onCreate attaches a value listener to the
 * app/MMEngDictionary node and shows UpdateDialog when the published versionCode is higher than
 * the installed one. onDestroy detaches that same listener.
 */
package app.ui.main

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.ads.listener.HomeFragment
import app.ads.listener.WordListFragment
import app.data.Dictionary
import app.data.update.AppUpdate
import app.ads.listener.UpdateDialog
import app.ui.binding.SearchLayoutBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.hms.myanmar_englishdictionarytranslator.R
import java.lang.ref.WeakReference

open class MainActivity : AppCompatActivity() {
    private lateinit var mDatabase: DatabaseReference
    private lateinit var appUpdate: DatabaseReference
    /**
     * Kept in a field so that onDestroy removes the exact listener that was added.
     */
    private lateinit var listener: ValueEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SearchLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        // Weak, so the handler does not keep a destroyed activity reachable.
        BackPressHandler.activity = WeakReference(this)
        // On recreation the fragment manager restores the previous fragment, and adding
        // HomeFragment again would replace it.
        if (savedInstanceState == null) {
            showFragment(HomeFragment())
        }
        // Each change of the text lists the dictionary's words that start with it; no text shows
        // the home screen again.
        binding.toolbar.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behavior.
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                showFragment(if (newText.isEmpty()) HomeFragment() else WordListFragment().apply {
                    arguments = Bundle().apply {
                        // Copied into an ArrayList, which is Serializable, so the words can go
                        // into the Bundle.
                        putSerializable(WordListFragment.getArgKey(), ArrayList(Dictionary.words(this@MainActivity, newText)))
                    }
                })
                return true
            }
        })

        mDatabase = FirebaseDatabase.getInstance().reference

        appUpdate = mDatabase.child("app").child("MMEngDictionary")

        listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val appUpdate = snapshot.getValue(AppUpdate::class.java)

                // Installed version code, 0 when the package info can't be read.
                var versionCode = 0
                try {
                    versionCode =
                        packageManager.getPackageInfo(
                            packageName,
                            0
                        ).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                // Offers the update when a newer version is published, and nothing when none is.
                if (appUpdate != null && versionCode < appUpdate.versionCode) {
                    // For example, with 12 installed and 13 published the dialog appears; with 13
                    // published and 13 installed, or with no record, nothing is shown.
                    val updateDialog = UpdateDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("argument_app_update_data", appUpdate)
                    updateDialog.arguments = bundle
                    updateDialog.show(supportFragmentManager, UpdateDialog::class.java.name)
                    updateDialog.listener = AppUpdateListener(this@MainActivity, appUpdate)
                }
            }

            // A cancelled read is ignored, and no dialog appears.
            override fun onCancelled(error: DatabaseError) {

            }
        }

        // addValueEventListener delivers the current value once, then again on every later change
        // while it is registered, so the version check can rerun; onDestroy removes it.
        appUpdate.addValueEventListener(listener)

    }

    override fun onBackPressed() {
        BackPressHandler.handle()
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    private fun showFragment(fragment: Fragment) {
        // replace drops whatever fragment is in placeholderFrame, and no back-stack entry is
        // added.
        supportFragmentManager.beginTransaction().replace(R.id.placeholderFrame, fragment).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdate.removeEventListener(listener)
    }
}
