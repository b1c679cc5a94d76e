/*
 * Both directions are plain millisecond conversions: Date(1000) stores 1000, and 1000 reads back
 * as that same instant.
 */
package app.dictionary.core.converter

import java.util.Date

/**
 * Converts a Recent's date to and from the milliseconds stored in date_create; null stays null.
 */
class DateConverter {
    fun dateToTimestamp(date: Date?): Long? = date?.time

    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
