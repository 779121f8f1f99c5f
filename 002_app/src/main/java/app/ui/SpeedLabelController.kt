/*
 * Builds a horizontal row inside a RelativeLayout parent, aligned to the start of an anchor view,
 * and fills it with a text label that carries a speed icon on its start side. The constructor
 * creates the row, sizes the layout params from the new-style config value and inserts the row
 * among the parent's children. addLabelView creates the label once and places it in the row, and
 * bindLabel sets its text and icon. Layout changes are followed by a posted invalidate of the
 * parent.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.tux.drawable.TuxIconDrawable
import online.lihon.tiktok.R

class SpeedLabelController(val parent: ViewGroup, anchor: ViewGroup) {
    /**
     * Caches newStyle when featureFlag is not negative; it stays null until the getter first reads
     * the config.
     */
    var cachedNewStyle: Boolean? = null
    var anchorView: ImageView? = null
    var labelView: TextView? = null
    var secondaryLabelView: TextView? = null
    var startIconView: TextView? = null
    var endLabelView: TextView? = null
    var labelPaddingStart = 0
    /**
     * addLabelView and updateWidth apply this as the row width; it stays 0 unless set from
     * outside.
     */
    var labelWidth = 0
    val featureFlag = FeatureFlags52.mode

    val lazyLabelProvider = LazyFactory.create { parent }
    val labelRow = LinearLayout(parent.context)
    val labelTypeface = FrameRateDefaults.typeface
    val drawablePadding = DimenUtils5.dp(2f)
    val lazyIconMargin = LazyFactory.create { parent }

    val rowLayoutParams = RelativeLayout.LayoutParams(-2, -2)
    val startIconParams = ViewGroup.MarginLayoutParams(DimenUtils5.dp(20f), DimenUtils5.dp(18f))
    val secondaryParams = ViewGroup.MarginLayoutParams(-2, -2).apply { marginStart = 10 }
    val labelParams = ViewGroup.MarginLayoutParams(-2, -2)
    val innerParams = LinearLayout.LayoutParams(-2, -2)

    val lazyNewStyle = if (featureFlag < 0) {
        LazyFactory.create { ConfigFetcher.getOrDefault(AbTestKey.NEW_SUBTRACK_STYLE_HEIGHT, false) }
    } else null
    /**
     * With a negative flag every read goes through the lazy value; otherwise the config is read
     * once and then served from cachedNewStyle.
     */
    val newStyle: Boolean
        get() {
            if (featureFlag < 0) {
                return lazyNewStyle!!.getValue() as Boolean
            }
            val cache = cachedNewStyle ?: (ConfigFetcher.getOrDefault(AbTestKey.NEW_SUBTRACK_STYLE_HEIGHT, false) as Boolean).also {
                cachedNewStyle = it
            }
            return cache
        }

    val labelHeight: Int
    val labelTextSize: Float

    val speakerIcon: TuxIconDrawable
    val speedIcon: TuxIconDrawable

    init {
        // 0 is LinearLayout.HORIZONTAL.
        labelRow.orientation = 0
        rowLayoutParams.apply {
            topMargin = if (newStyle) DimenUtils.toPx(DpConverter.dp(8)) else DimenUtils5.dp(7f)
            // 18 is RelativeLayout.ALIGN_START, so the row lines up with the anchor's start edge.
            // The new style uses an 8 dp top margin; otherwise it is 7 dp.
            addRule(18, anchor.id)
        }
        ViewUtils.applyLayoutParams(labelRow, rowLayoutParams)
        // The row goes right before the last subtrack content view
        val targetIndex = (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .filterIsInstance<SubtrackContentView>().lastOrNull()
            ?.let { parent.indexOfChild(it) } ?: parent.childCount
        // The row is inserted one position below the found index. With the last
        // SubtrackContentView at index 3 the row goes in at 2; with none and 5 children it goes in
        // at 4.
        parent.addView(labelRow, targetIndex - 1, rowLayoutParams)

        // The new style uses 6 dp start margins for the label, the start icon and the inner items;
        // otherwise they are 4 dp.
        val iconMarginStart = if (newStyle) DimenUtils.toPx(DpConverter.dp(6)) else DimenUtils5.dp(4f)
        labelParams.marginStart = iconMarginStart
        startIconParams.marginStart = iconMarginStart
        innerParams.marginStart = iconMarginStart
        // The label, start icon and inner params share one height so the items in the row line up.
        labelHeight = DimenUtils5.dp(FrameRateDefaults.trackLabelHeight)
        innerParams.height = labelHeight
        startIconParams.height = labelHeight
        labelParams.height = labelHeight
        labelTextSize = 12f

        speakerIcon = FrameRateDefaults.createIcon(R.raw.icon_speaker_x_mark_fill_ltr, R.attr.er, parent.context).apply {
            LJII(DimenConverter2.dpToPx(labelTextSize))
            LJ(DimenConverter2.dpToPx(labelTextSize))
        }

        speedIcon = FrameRateDefaults.createIcon(R.raw.icon_speed_meter_fill, R.attr.er, parent.context).apply {
            LJII(DimenConverter2.dpToPx(labelTextSize))
            LJ(DimenConverter2.dpToPx(labelTextSize))
        }
    }

    fun createBackground(): Drawable {
        val gradientColor = if (BackgroundStyle.useAlternate() == true) R.attr.zu else R.attr.eh
        return GradientDrawableBuilder().apply {
            colorAttr = gradientColor
            cornerRadius = DpConverter.dp(4)
        }.build(parent.context)
    }

    fun updateWidth() {
        // Sets the row width and detaches the label from the row without adding it back, then
        // schedules an invalidate of the parent.
        val view = labelView ?: return
        rowLayoutParams.width = labelWidth
        ViewUtils.detachView(view, labelRow)
        refreshLater()
    }

    fun refreshLater() {
        // A zero delay still posts, so the invalidate runs after the current call stack finishes.
        MainHandler3.postDelayed(0L) { this.parent.invalidate() }
    }

    fun addLabelView() {
        // The label is built only on the first call and reused by later calls.
        if (labelView == null) {
            labelView = TextView(parent.context).apply {
                setTextColor(resources.getColor(R.color.bd))
                background = createBackground()
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 12 dp; gravity 17 is
                // Gravity.CENTER.
                setTextSize(1, labelTextSize)
                gravity = 17
                PaddingUtils.setPaddingRelative(this, DimenUtils5.dp(4f), 0, DimenUtils5.dp(4f), 0)
                compoundDrawablePadding = DimenUtils5.dp(2f)
                maxLines = 1
                typeface = labelTypeface
                requestLayout()
            }
        }
        val view = labelView ?: return
        rowLayoutParams.width = labelWidth
        // addView rejects a view that already has a parent, so the label is detached first, which
        // lets this method run more than once.
        ViewUtils.detachView(view, labelRow)
        // The label goes before anchorView when that is set and otherwise is appended. If
        // anchorView is not in the row, indexOfChild returns -1, which addView also treats as an
        // append.
        val insertIndex = anchorView?.let { labelRow.indexOfChild(it) } ?: labelRow.childCount
        labelRow.addView(view, insertIndex, labelParams)
        refreshLater()
    }

    fun bindLabel(text: String?) {
        addLabelView()
        // Null or empty text leaves the previous text in place.
        if (!TextUtils.isEmpty(text)) {
            labelView?.text = text
        }
        speedIcon ?: return
        labelView?.compoundDrawablePadding = drawablePadding
        // A null result counts as left-to-right. The icon is placed on the right in RTL and on the
        // left otherwise, so it always sits on the start side.
        if (RtlUtils.isRtl(labelView?.context) == true) {
            labelView?.setCompoundDrawablesWithIntrinsicBounds(null, null, speedIcon, null)
        } else {
            labelView?.setCompoundDrawablesWithIntrinsicBounds(speedIcon, null, null, null)
        }
    }
}
