/*
 * Holds the surface view and optional detector used for magnification.
 */
package app.ui

import android.view.SurfaceView

public data class MagnifierParam(
    val magnifySurfaceView: SurfaceView,
    val magnifierDetector: MagnifierDetector?
)
