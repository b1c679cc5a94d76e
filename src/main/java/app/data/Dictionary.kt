/*
 * Looks up entries in an in-memory list that read fills on first use: definitions matches a word
 * exactly, and words runs a case-insensitive prefix search. Both go through load, so the first
 * call pays for extraction and parsing and later calls reuse entries.
 */
package app.data

import android.content.Context
import app.util.io.StreamUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The dictionary shipped in assets: a zip whose first entry holds a line for each entry, its
 * fields quoted and split by commas (word, serial, part of speech, pronunciation, definition,
 * picture, see). It is extracted into the files folder once, and read from there once.
 */
object Dictionary {

    fun definitions(context: Context, word: String): List<Definition> =
        load(context).filter { it.word == word }

    /** The words that start with the text, case ignored, each once, sorted. */
    fun words(context: Context, text: String): List<String> =
        load(context).map { it.word }.filter { it.startsWith(text, true) }.distinct().sorted()

    /** Parsed once: the shipped dictionary does not change while the app runs. */
    private var entries: List<Definition>? = null

    /**
     * entries stays null until the first lookup, which extracts and parses the file. Every later
     * call returns the same list.
     */
    private fun load(context: Context): List<Definition> = entries ?: read(context).also { entries = it }

    private fun read(context: Context): List<Definition> {
        // The extracted copy persists in the files folder, so later launches skip the zip.
        val file = File(context.filesDir, "dictionary.csv")
        if (!file.exists()) {
            StreamUtils.copyStream(
                StreamUtils.openFirstZipEntry(context.assets.open("dictionary.zip")),
                FileOutputStream(file))
        }
        // readStream reads the whole file into one string before it is split into lines.
        return FileInputStream(file).use { StreamUtils.readStream(it) }.lines()
            .filter { it.isNotBlank() }
            .map { line ->
                // Empty fields are quoted, so the split keeps every column.
                val fields = StreamUtils.splitRespectingQuotes(line, ',')
                    .map { it.removeSurrounding("\"").ifEmpty { null } }
                // For a line whose fields are "cat","","noun", and so on, the quotes are removed
                // and the empty serial becomes null. word must be non-empty, and the line must
                // have seven fields.
                Definition(fields[0]!!, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6])
            }
    }
}
