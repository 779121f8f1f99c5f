/*
 * Preview mask state: text, flagged edit rectangle, crop rectangle, crop animation pair and a
 * mutable visibility pair.
 */
package app.ui

import android.graphics.Rect

data class Video2StickerPreviewMaskState(
    val text: String = "",
    val editRect: Pair<Rect, Boolean>? = null,
    val cropRect: Rect? = null,
    val onCropAnimValue: Pair<Boolean, Float>? = null,
    var showOrHide: Pair<Boolean, Boolean>? = null
)
