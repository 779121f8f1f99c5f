/*
 * A single piece of floating text drawn onto a Canvas, with timing and position fields a caller
 * updates between draws. start staggers items by 50 ms per index and gives each a random lifetime;
 * draw applies the current alpha and a text size scaled by textScale.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint

open class FloatingTextItem(val text: String) {
    val viewMode = FeatureFlags52.value
    /**
     * Both branches compute dpToPx(28) once and reuse it; viewMode only picks a lazy or a nullable
     * cache.
     */
    val textSizeLazy = if (viewMode < 0) LazyFactory.lazy(LazyMode.NONE) { ViewVisibility2.dpToPx(28) } else null
    var cachedTextSize: Float? = null

    fun getTextSize(): Float {
        return if (viewMode < 0) {
            (textSizeLazy as Lazy<Float>).value
        } else {
            val s = cachedTextSize
            if (s != null) return s
            val v = ViewVisibility2.dpToPx(28)
            cachedTextSize = v
            v
        }
    }

    val paint = Paint()
    var centerX = 0f
    var baselineY = 0f
    var alpha = 1.0f
    var startTime = 0L
    var endTime = 0L
    var scrollSpeed = 0f
    var charDelay = 0f
    var spans: List<TextSpan>? = null
    var randomDelay = 0L
    var textSpacing = 0f

    var textScale = 1.5f
    var scaleFactor = 1.0f

    fun start(index: Int, currentTime: Long) {
        startTime = currentTime + (index * 50L)
        // Lifetime is drawn from the 1000–1250 range; for example index 2 at time T starts at T +
        // 100 and ends at T + 100 + randomDelay.
        randomDelay = MathUtils2.randomLong(
            RandomSource.Default,
            TimeRange2(1000, 1250)
        )
        endTime = startTime + randomDelay
    }

    open fun draw(canvas: Canvas) {
        paint.alpha = (alpha * 255).toInt()
        paint.textSize = (getTextSize() * textScale)
        // The x shift uses half the scaled text size, not the measured text width.
        val textCenterOffset = (getTextSize() * textScale) / 2
        canvas.drawText(text, centerX - textCenterOffset, baselineY - getTextSize() * textScale / 2, paint)
    }
}
