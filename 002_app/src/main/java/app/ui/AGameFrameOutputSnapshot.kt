/*
 * Immutable holder for the Surface, its size and the frame-rate cap used when attaching game frame
 * output.
 */
package app.ui

import android.view.Surface

internal data class AGameFrameOutputSnapshot(
    val surface: Surface,
    val width: Int,
    val height: Int,
    val maxFPS: Int
)
