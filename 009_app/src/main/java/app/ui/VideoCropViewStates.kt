/*
 * Crop page view state: text, initial values, crop and edit rectangles, ratio mode defaulting to
 * 1, and an optional refresh value.
 */
package app.ui

import android.graphics.Rect

data class VideoCropViewStates(
    val text: String = "",

    val initializeInCropPage: Float = 1f,
    val initializeTransformY: Float = 0f,
    var cropArea: Rect? = null,
    val editRect: Rect? = null,

    val currentRatioMode: Int = 1,
    val refreshView: SlotValue<Boolean>? = null
)
