/*
 * An image view that draws shadowBitmap as a faint black silhouette, shifted by the shadow
 * offsets, and then draws the image over it. Padding equal to the blur radius keeps room around
 * the image.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.base.ImageUrlModel
import online.lihon.tiktok.R

class ShadowImageView : SmartImageView {
    private val shadowPaint: Paint by lazy {
        Paint().apply {
            // SRC_IN with black turns each visible pixel of the bitmap black, and an alpha of 30
            // out of 255 leaves it about 12% opaque.
            alpha = 30
            colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }
    }
    private var shadowOffsetX = 0
    private var shadowOffsetY = 1

    var shadowBlurRadius: Int = 10
        set(value) {
            field = value
            setPadding(value, value, value, value)
            invalidate()
        }

    var shadowBitmap: Bitmap? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = R.attr.xy) : super(context, attrs, defStyleAttr) {
        // These are raw pixels matching the default shadowBlurRadius of 10.
        setPadding(10, 10, 10, 10)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewReleaser.release(this)
    }

    fun loadImage(data: ImageUrlModel) {
        val request = ImageLoader.load(data)
        // ARGB_8888 keeps an alpha channel, which the SRC_IN filter needs to shape the silhouette.
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        request.into(this)
        request.display(ShadowBitmapListener(this, request))
    }

    fun drawShadow(canvas: Canvas) {
        shadowBitmap?.let {
            canvas.drawBitmap(it,
                null,
                Rect(shadowOffsetX, PixelUtils.roundToInt(DimenConverter.dpToPx(shadowOffsetY)),
                    shadowOffsetX + width, shadowOffsetY + height),
                shadowPaint
            )
        }

        // The image is drawn after the shadow so it ends up on top.
        super.onDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            drawShadow(canvas)
        } catch (e: RuntimeException) {
            // Runtime errors are passed to the checker and then rethrown, so drawing still fails.
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }
}
