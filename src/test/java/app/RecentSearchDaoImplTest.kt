/*
 * Tests the recent-search DAO on the app's own database. Writes run on a separate thread, since
 * Room refuses them on the main thread, and reads go through the LiveData query.
 */
package app

import app.data.recent.Recent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecentSearchDaoImplTest {

    @Test
    fun storeRulesOnTheAppsDatabase() {
        val store = recentStore()
        offMainThread {
            store.insert(Recent(0, "cat", Date(1000)))
            store.insert(Recent(0, "dog", Date(3000)))
            store.insert(Recent(0, "fire", Date(2000)))
        }
        val stored = recents()
        // Dates of 1000, 3000 and 2000 come back as dog, fire, cat, so the rows are ordered newest
        // first by date, not by insertion.
        assertEquals(listOf("dog", "fire", "cat"), stored.map { it.word })
        // Each of the three rows received its own nonzero id, even though every insert passed 0.
        assertEquals(3, stored.map { it._id }.filter { it != 0L }.toSet().size)

        val fire = stored[1]
        offMainThread { store.update(Recent(fire._id, "light", Date(4000))) }
        val updated = recents()[0]
        // Update matches by id: fire's row keeps its id and takes the new word, and its date of
        // 4000 moves it to the front.
        assertEquals(listOf(fire._id, "light"), listOf(updated._id, updated.word))

        // Delete matches by id alone, because the word and date given here differ from the stored
        // row.
        offMainThread { store.delete(Recent(fire._id, "anything", Date())) }
        assertEquals(listOf("dog", "cat"), recents().map { it.word })
        assertNotEquals(fire._id, recents()[0]._id)

        offMainThread { store.deleteAllRecents() }
        assertEquals(emptyList<Recent>(), recents())
    }
}
