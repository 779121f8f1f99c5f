/*
 * Holds the two bitmaps the fragment shows. Both default to null, which leaves that view without
 * an image.
 */
package app.ui

import android.graphics.Bitmap

internal data class RevealFakeDualCameraShootState(
    val backgroundBitmapReady: ValueHolder2<Bitmap>? = null,
    val foregroundBitmapReady: ValueHolder2<Bitmap>? = null
)
