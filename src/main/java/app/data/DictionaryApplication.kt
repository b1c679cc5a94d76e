/*
 * Builds the Room database lazily on first access and keeps it for the life of the process, so
 * every screen and every test helper uses the single file recent_search.db.
 */
package app.data

import android.app.Application
import androidx.room.Room

/**
 * Holds the app's one database, so that a recent recorded on the definitions screen reaches the
 * home list.
 */
class DictionaryApplication : Application() {
    val database: AppDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "recent_search.db").build()
    }
}
