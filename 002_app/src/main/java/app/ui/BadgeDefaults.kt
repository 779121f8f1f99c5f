/*
 * Holds one shared anti-aliased fill paint, built on first access.
 */
package app.ui

import android.graphics.Paint

object BadgeDefaults {

    val defaultOutlinePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
}
