/*
 * Holds the back and next callbacks for the top bar.
 */
package app.ui

data class Video2StickerTopBarActions(
    val backAction: () -> Unit,
    val nextAction: () -> Unit
)
