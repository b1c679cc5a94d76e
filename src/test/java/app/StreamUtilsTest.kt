/*
 * Checks the three StreamUtils helpers that Dictionary relies on: the quote-aware split, opening
 * the first entry of a zip stream, and a complete stream copy.
 */
package app

import app.util.io.StreamUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class StreamUtilsTest {

    /**
     * Builds an in-memory zip with one entry per pair, in order. Closing the ZipOutputStream
     * writes the central directory before the bytes are taken.
     */
    private fun zip(vararg entries: Pair<String, String>) = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            entries.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) }
        }
    }.toByteArray()

    @Test
    fun helpers() {
        // Surrounding spaces are trimmed, and a comma inside quotes does not split. Quotes are
        // kept. An empty unquoted field, such as the one between two commas or the one after the
        // last comma, is dropped.
        assertEquals(listOf("a", "\"b,c\"", "d", "\"\""),
            StreamUtils.splitRespectingQuotes("a, \"b,c\",,d ,\"\",", ','))

        // A zip with no entries yields null.
        assertNull(StreamUtils.openFirstZipEntry(ByteArrayInputStream(zip())))
        val first = StreamUtils.openFirstZipEntry(ByteArrayInputStream(zip("a.csv" to "first", "b.csv" to "second")))
        assertEquals("first", StreamUtils.readStream(first))

        val copy = ByteArrayOutputStream()
        // 3000 bytes whose values wrap from 127 to -128, since toByte keeps only the low 8 bits,
        // must arrive intact and in order.
        val source = ByteArrayInputStream(ByteArray(3000) { it.toByte() })
        StreamUtils.copyStream(source, copy)
        assertArrayEquals(ByteArray(3000) { it.toByte() }, copy.toByteArray())
    }
}
