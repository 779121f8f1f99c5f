/*
 * Holds one immutable snapshot of the photo-to-sticker preview: source path, trim window, playback
 * delay, transform and guide-line flags.
 */
package app.ui

import android.graphics.Rect

/**
 * Only targetRect and initialTranslateY may be null, and no field has a default, so every value
 * must be supplied.
 */
data class Photo2StickerPreviewUIStates(
    val imagePath: String,
    val useRealtimeVideoPreview: Boolean,
    val trimStartMs: Long,
    val trimEndMs: Long,
    val isUserEditing: Boolean,
    val resumePlayDelayMs: Long,
    val targetRect: Rect?,
    val scale: Float,
    val translateX: Float,
    val translateY: Float,
    val rotationDegree: Float,
    val initialTranslateY: Float?,
    val guideLineVisible: Boolean,
    val rotationGuideLineVisible: Boolean,
)
