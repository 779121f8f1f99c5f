/*
 * Applies a TextStyle2 to the paint of the text it covers. FillStyle switches the paint to fill,
 * and a StrokeStyle2 switches it to stroke and copies the width, miter, join, cap and path effect.
 * Any other style leaves the paint as it is.
 */
package app.ui

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class PaintStyleSpan(val style: TextStyle2) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        val paint = textPaint ?: return
        val styleType = style
        if (styleType == FillStyle) {
            paint.style = Paint.Style.FILL
        } else if (styleType is StrokeStyle2) {
            paint.style = Paint.Style.STROKE
            val stroke = style as StrokeStyle2
            paint.strokeWidth = stroke.width
            paint.strokeMiter = stroke.miter
            paint.strokeJoin = stroke.join.toJoin()
            paint.strokeCap = stroke.cap.toCap()
            val effect = stroke.pathEffect
            // A null effect clears any path effect left on the paint.
            paint.pathEffect = if (effect != null) (effect as PlatformPathEffect).effect else null
        }
    }
}
