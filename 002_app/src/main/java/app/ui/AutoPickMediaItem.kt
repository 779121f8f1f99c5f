/*
 * One media entry. AddClipRenderer keys its rows by id and uses type as their content type.
 */
package app.ui

data class AutoPickMediaItem(
    val id: String,
    val thumbnailUri: String,
    val durationText: String,
    val type: AutoPickMediaType,
) {
    override fun toString(): String =
        "AutoPickSheetMediaItem(id=$id, thumbnailUri=$thumbnailUri, durationText=$durationText, type=$type)"
}
