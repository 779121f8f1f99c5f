/*
 * Cover-visible event holding an optional bitmap; two events are equal when their bitmaps are
 * equal by the bitmap's own equals, and a null bitmap hashes to 0.
 */
package app.ui

import android.graphics.Bitmap

internal class ShowEvent(
    val bitmap: Bitmap?
) : ShowEventBase() {

    override fun toString(): String {
        return "Show(bitmap=$bitmap)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowEvent) return false

        if (bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int {
        return bitmap?.hashCode() ?: 0
    }

}
