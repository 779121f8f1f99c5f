/*
 * Wraps a single no-argument callback used by the preview mask.
 */
package app.ui

data class Video2StickerPreviewMaskAction(val action: () -> Unit)
