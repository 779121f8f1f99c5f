/*
 * Bundles three view callbacks: one for the end of the capture animation, and layout requests for
 * the background view and the bordered foreground.
 */
package app.ui

import android.view.View

internal data class RevealFakeDualCameraShootActions(
    val onCaptureAnimationEnd: (View) -> Unit,
    val requestLayoutBackground: (View) -> Unit,
    val requestLayoutForeground: (BorderedImageView) -> Unit
)
