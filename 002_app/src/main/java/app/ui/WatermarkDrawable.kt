/*
 * A watermark drawable that adds settable label, border width, max alpha and text to
 * BaseWatermarkDrawable, and fades everything it draws through an alpha layer. Four paint fields
 * are built through LazyUtils.create from the same helper class, given this drawable and a
 * different integer each. The getters return the public fields, so assigning a field changes what
 * the base class reads.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import kotlin.jvm.internal.AwS525S0100000_22_I1

class WatermarkDrawable(
    ctx: Context,
    bgBitmap: Bitmap,
    maskBitmap: Bitmap,
    textBitmap: Bitmap,
    watermarkText: String,
    config: WatermarkConfig
) : BaseWatermarkDrawable(ctx, bgBitmap, maskBitmap, textBitmap, watermarkText, config) {

    @JvmField val shadowPaint: LazyValue = LazyUtils.create(AwS525S0100000_22_I1(this, 645))
    @JvmField val borderPaint: LazyValue = LazyUtils.create(AwS525S0100000_22_I1(this, 642))
    @JvmField val glowPaint: LazyValue = LazyUtils.create(AwS525S0100000_22_I1(this, 643))
    @JvmField val textPaint: LazyValue = LazyUtils.create(AwS525S0100000_22_I1(this, 644))
    @JvmField var label: String? = null
    @JvmField var borderWidth = 0
    @JvmField var maxAlpha = 0xFF
    /**
     * Starts as the constructor's watermarkText, and getText returns this field.
     */
    @JvmField var text: String = watermarkText
    @JvmField var alpha = 0xFF
    @JvmField var paintStyle: TextStyle3? = null

    override fun drawContent(canvas: Canvas, paint: Paint) {
        var restoreAlpha = false
        val currentAlpha = alpha
        // The default 0xFF is in range, so a layer is saved by default. A value of 128 draws the
        // content at about half opacity, and values outside 0..255 draw without a layer.
        if (currentAlpha in 0..255) {
            restoreAlpha = true
            // 31 is Canvas.ALL_SAVE_FLAG
            canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), currentAlpha, 31)
        }
        super.drawContent(canvas, paint)
        // Restores only when a layer was saved, so each save has exactly one matching restore.
        if (restoreAlpha) {
            canvas.restore()
        }
    }

    override fun getLabel(): String? {
        return label
    }

    override fun getBorderWidth(): Int {
        return borderWidth
    }

    override fun getMaxAlpha(): Int {
        return maxAlpha
    }

    override fun getText(): String {
        return text
    }
}
