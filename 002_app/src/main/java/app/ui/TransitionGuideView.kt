/*
 * Draws a dimmed band over maskRect, shows the inflated indicator layout above it, then cuts a
 * transparent rounded hole at highlightRect. The presenter fills both rects and places the
 * indicator using the sizes exposed here, which take larger values when RtlHelper.isRtl() is true.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import online.lihon.tiktok.R

class TransitionGuideView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val maskPaint = Paint()
    val holePaint = Paint()
    val cornerRadius: Float = if (RtlHelper.isRtl()) 6.dp else 4.dp
    val isRtlLazy: LazyValue<Boolean>
    val arrowOffset: Int
    val indicatorView: View
    val contentLayout: ConstraintLayout
    val horizontalPadding: Int = if (RtlHelper.isRtl()) 28.dp.toPx() else 22.dp.toPx()
    val smallSpacing: Int = 2.dp.toPx()
    val strokeWidth: Int = if (RtlHelper.isRtl()) 4.dp.toPx() else 2.dp.toPx()
    val highlightRect = Rect(0, 0, 0, 0)
    val maskRect = Rect(0, 0, 0, 0)

    init {
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.c4p, this, true)
        isRtlLazy = LazyFactory.create {
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }
        // When RtlHelper reports RTL, smallSpacing is shifted by 1.5dp, down when the layout
        // direction is RTL and up when it is not; otherwise the offset is a flat 2dp.
        arrowOffset = if (RtlHelper.isRtl()) {
            if (isRtlLazy.value) smallSpacing - 1.5.dp.toPx() else smallSpacing + 1.5.dp.toPx()
        } else {
            2.dp.toPx()
        }
        indicatorView = view.findViewById(R.id.zq9)
        contentLayout = view.findViewById(R.id.zq8)
        if (RtlHelper.isRtl()) {
            val layoutParams = indicatorView.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = 25.dp.toPx()
            layoutParams.height = 25.dp.toPx()
            ViewUtils.setLayoutParams(indicatorView, layoutParams)
        }
        // With a software layer, the SRC hole paint replaces pixels inside this view's own layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        holePaint.isAntiAlias = true
        // Color 0 in SRC mode writes fully transparent pixels and erases whatever was drawn under
        // the hole.
        holePaint.color = 0
        holePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        maskPaint.isAntiAlias = true
        ThemeUtils.getAttrColor(R.attr.bm, context)?.let { maskPaint.color = it }
        // Alpha 153 out of 255 is 60% opacity; it is set after the theme color, so it overrides
        // that color's own alpha.
        maskPaint.alpha = 153
    }

    /**
     * Order matters: the mask is drawn first, the children over it, and then the hole clears both
     * the mask and the children inside highlightRect.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Draw mask (darkened area)
        canvas.drawRect(maskRect, maskPaint)
        // Draw children on top
        super.dispatchDraw(canvas)

        // Clear highlight area in the mask layer
        val rect = highlightRect
        canvas.drawRoundRect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(),
            cornerRadius, cornerRadius, holePaint)
    }
}
