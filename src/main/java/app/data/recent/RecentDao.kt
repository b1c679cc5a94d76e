/*
 * Room data access for recents; it observes every row as LiveData, which emits again after the
 * table changes, and it deletes one given row.
 */
package app.data.recent

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

@Dao
interface RecentDao {

    @get:Query("SELECT * FROM recents")
    val allRecents: LiveData<List<Recent>>

    @Delete
    fun delete(recent: Recent?)
}
