/*
 * Pairs a bubble's window bounds with a callback that captures its bitmap.
 */
package app.ui

import android.graphics.Bitmap

class ThoughtBubbleSnapshot(
    val bounds: BubbleBounds,
    val bitmapProvider: (Boolean) -> Bitmap?,
)
