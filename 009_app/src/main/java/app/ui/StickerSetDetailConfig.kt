/*
 * Immutable value holder implementing AddYoursDetailParams; data-class equality compares all seven
 * fields.
 */
package app.ui

data class StickerSetDetailConfig(
    val setId: Long,
    val contentType: Int,
    val profileUid: String?,
    val isFirstFragment: Boolean,
    val conversationId: String?,
    val vmKey: String,
    val eventTrackingMap: Map<String, String>?
) : AddYoursDetailParams
