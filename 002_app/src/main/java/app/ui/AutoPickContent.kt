/*
 * Loaded card state holding a title, a subtitle and media items, printed as Content.
 */
package app.ui

data class AutoPickContent(
    val title: String,
    val subtitle: String,
    val media: List<AutoPickMediaItem>,
    override val stableKey: String,
) : AutoPickCardState {
    override fun toString(): String =
        "Content(title=$title, subtitle=$subtitle, media=$media, stableKey=$stableKey)"
}
