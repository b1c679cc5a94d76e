package app.data.update

import java.io.Serializable

/**
 * The update published under app/MMEngDictionary. Every field has a default, so the database can
 * make an instance and fill it field by field.
 */
data class AppUpdate(
    var versionCode: Int = 0,
    var playStore: String? = null,
    var directDownload: String? = null
) : Serializable
