/*
 * Pairs the text to refill with its media items.
 */
package app.ui

data class RefillPayload(val text: String, val media: List<MediaItem8>)
