/*
 * Holds a dot's center point as an immutable value.
 */
package app.ui

import android.graphics.Point

data class FixedPos(
    val dotCenter: Point,
)
