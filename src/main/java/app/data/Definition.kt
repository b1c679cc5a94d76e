package app.data

/**
 * One entry of the dictionary. A word with several senses has an entry for each, told apart by
 * serial; definition keeps its line breaks as the two characters backslash and n.
 */
data class Definition(
    val word: String,
    val serial: String?,
    val partOfSpeech: String?,
    val pronunciation: String?,
    val definition: String?,
    val picture: String?,
    val refer: String?
)
