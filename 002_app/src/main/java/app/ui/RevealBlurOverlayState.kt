/*
 * Overlay state; by default blur is off, there is no bitmap, and the button is visible.
 */
package app.ui

import android.graphics.Bitmap

data class RevealBlurOverlayState(
    val showBlur: Boolean = false,
    val blurBitmap: Bitmap? = null,
    val showButton: Boolean = true
)
