/*
 * Wraps the top bar's single back callback as one value.
 */
package app.ui

data class Photo2StickerTopBarActions(val backAction: () -> Unit)
