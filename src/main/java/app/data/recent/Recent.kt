/*
 * Room entity for the recents table, with one row per searched word, keyed by _id, holding the
 * word and when it was searched.
 */
package app.data.recent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Entity(tableName = "recents")
data class Recent(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val _id: Long,
    @ColumnInfo(name = "word")
    val word: String,
    @ColumnInfo(name = "searchdatetime")
    val searchdatetime: Date
) : Serializable
