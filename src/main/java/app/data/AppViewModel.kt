/*
 * Exposes the recent words as LiveData and posts inserts and clears to Room's query executor, so
 * callers on the main thread never wait on disk. The cast requires the app's Application to be
 * DictionaryApplication.
 */
package app.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.recent.Recent

/**
 * The recent words of the app's database. Room refuses writes on the main thread, so they run on
 * its query executor.
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {
    private val database = (application as DictionaryApplication).database

    /**
     * Fetched once, when the model is built. Room refreshes it after each write through the
     * invalidation tracker.
     */
    val recents: LiveData<List<Recent>> = database.recentSearchDao().allRecents

    fun insert(recent: Recent) = database.queryExecutor.execute { database.recentSearchDao().insert(recent) }

    fun clearRecents() = database.queryExecutor.execute { database.recentSearchDao().deleteAllRecents() }
}
