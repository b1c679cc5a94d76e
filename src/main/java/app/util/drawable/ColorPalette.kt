/*
 * Every literal starts with 0xFF, so each colour is fully opaque. toInt is needed because these
 * literals exceed Int's positive range and are typed Long.
 */
package app.util.drawable

/**
 * Colours for the letter avatars; white text reads well on each.
 */
enum class ColorPalette(val colors: IntArray) {
    DEFAULT(
        intArrayOf(
            0xFFE53935.toInt(), 0xFF8E24AA.toInt(), 0xFF3949AB.toInt(), 0xFF00897B.toInt(),
            0xFF6D4C41.toInt(), 0xFFF4511E.toInt(), 0xFF546E7A.toInt()
        )
    )
}
