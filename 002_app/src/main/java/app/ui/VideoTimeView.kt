/*
 * Shows a play or pause icon next to a time text inside a ConstraintLayout. The constructor builds
 * three children, either by inflating a layout when the hybrid data service says dynamic layout is
 * not disabled or by creating them in code with the same ids. Both paths leave the icons gone and
 * the text invisible. The set methods only store values, converting dp to pixels where needed.
 * Nothing becomes visible until applyTextStyle pushes the style onto the text and calls
 * updatePlayState(false), which then picks either the remote-image view or the built-in icon.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.card.IHybridDataService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

class VideoTimeView(context: Context) : ConstraintLayout(context) {
    @JvmField
    var roundCornerView: AvatarImageView2? = null
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var timeText: TextView? = null
    @JvmField
    var stopIconUrl: String? = null
    @JvmField
    var playIconUrl: String? = null
    /**
     * Stored in pixels, since both the default and setIconSize convert from dp; updatePlayState
     * uses it for both width and height.
     */
    @JvmField
    var iconSize = DensityUtils5.dpToPx(12.0)
    @JvmField
    var textColor = Color.WHITE
    // Pixel size converted back to sp, rounded to a whole value
    @JvmField
    var textFontSize: Float = (DensityUtils5.dpToPx(12.0).toDouble() /
            ViewHelpers.resolveContext(DensityUtils5.getContext()).resources.displayMetrics.scaledDensity + 0.5).toInt().toFloat()
    @JvmField
    var textFontFamily = "ProximaNova-Regular"
    @JvmField
    var textFontWeight: Float? = null
    @JvmField
    var textSpace = DensityUtils5.dpToPx(2.0f)
    @JvmField
    var showTime = true

    /**
     * A failure while building the children is logged and swallowed, so the view still constructs
     * but its child fields may stay null; later code reaches them only through safe calls.
     */
    init {
        try {
            createView(context)
        } catch (e: Throwable) {
            LiveLog.traceError()
        }
    }

    fun createView(context: Context): VideoTimeView {
        val start = System.currentTimeMillis()
        val useXml = !ServiceManager.get().getService(IHybridDataService::class.java).isDynamicLayoutDisabled
        if (useXml) {
            // Inflated without attaching, then added with MATCH_PARENT (-1) both ways. Children
            // are looked up by id and cast with as?, so a child of another type leaves its field
            // null instead of throwing.
            val inflate: View = ViewHelpers.inflate(ViewHelpers.getLayoutInflater(context), R.layout.brz, this, false)
            if (LiveLog.isEnabled()) {
                LiveLog.log("MMKVideoTime", "createView inflate success: " + inflate)
            }
            addView(inflate, ViewGroup.LayoutParams(-1, -1))
            this.iconView = (inflate.findViewById<View>(R.id.kfs) as? TuxIconView)
            this.roundCornerView = (inflate.findViewById<View>(R.id.kks) as? AvatarImageView2)
            this.timeText = (inflate.findViewById<View>(R.id.text) as? TextView)
            // 8 is View.GONE and 4 is View.INVISIBLE: the icons take no space until a play state
            // is applied, while the text keeps its space.
            this.iconView?.let { ViewHelpers.setIconVisibility(it, 8) }
            this.roundCornerView?.let { ViewHelpers.setCornerVisibility(it, 8) }
            this.timeText?.let { ViewHelpers.setTextVisibility(4, it) }
        } else {
            // Children are chained horizontally, icon then round-corner image then text, and each
            // is pinned to the parent's top and bottom (0 is the parent id).
            val layoutParams = ConstraintLayoutParams(-1, -1)
            ViewUtils2.prepareLayout(this)
            setLayoutParams(layoutParams)
            val dpToPx = DensityConverter.dpToPx(12)
            val iconView = TuxIconView(context)
            val layoutParams2 = ConstraintLayoutParams(dpToPx, dpToPx)
            iconView.id = R.id.kfs
            layoutParams2.topToTop = 0
            layoutParams2.leftToLeft = 0
            layoutParams2.bottomToBottom = 0
            layoutParams2.rightToLeft = R.id.kks
            // 2 is the packed chain style, set on the icon as the chain head, so the three
            // children stay grouped together.
            layoutParams2.horizontalChainStyle = 2
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            ViewHelpers.setIconLayoutParams(iconView, layoutParams2)
            addView(iconView)
            this.iconView = iconView
            val roundCornerView = AvatarImageView2(context)
            val layoutParams3 = ConstraintLayoutParams(dpToPx, dpToPx)
            roundCornerView.id = R.id.kks
            layoutParams3.topToTop = 0
            layoutParams3.leftToRight = R.id.kfs
            layoutParams3.bottomToBottom = 0
            layoutParams3.rightToLeft = R.id.text
            roundCornerView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            ViewHelpers.setCornerLayoutParams(roundCornerView, layoutParams3)
            addView(roundCornerView)
            this.roundCornerView = roundCornerView
            val tuxTextView = TuxTextView(context)
            val layoutParams4 = ConstraintLayoutParams(-2, -2)
            tuxTextView.id = R.id.text
            layoutParams4.topToTop = 0
            layoutParams4.leftToRight = R.id.kks
            layoutParams4.bottomToBottom = 0
            layoutParams4.rightToRight = 0
            // tnum selects tabular figures, so every digit has the same width and the text does
            // not shift as the time changes.
            tuxTextView.setFontFeatureSettings("tnum")
            ViewHelpers.setTextLayoutParams(tuxTextView, layoutParams4)
            // 17 is Gravity.CENTER.
            tuxTextView.gravity = 17
            addView(tuxTextView)
            this.timeText = tuxTextView
            this.iconView?.let { ViewHelpers.setIconVisibility(it, 8) }
            this.roundCornerView?.let { ViewHelpers.setCornerVisibility(it, 8) }
            this.timeText?.let { ViewHelpers.setTextVisibility(4, it) }
        }
        if (LiveLog.isEnabled()) {
            LiveLog.log("MMKVideoTime", "EcVideoTimeView, createView, useXml=" + useXml + ", cost=" + (System.currentTimeMillis() - start) + ' ')
        }
        return this
    }

    fun setPlayIcon(url: String?) {
        this.playIconUrl = url
    }

    fun setStopIcon(url: String?) {
        this.stopIconUrl = url
    }

    fun setIconSize(size: Float) {
        iconSize = DensityUtils5.dpToPx(size)
    }

    fun setTextColor(color: String?) {
        textColor = ColorParser.parse(color)
    }

    /**
     * The dpToPx result is turned back into sp and rounded. For example, 42 px at scaledDensity 3
     * gives 42/3 + 0.5 = 14.5, which truncates to 14.
     */
    fun setTextFontSize(size: Float) {
        textFontSize = (DensityUtils5.dpToPx(size).toDouble() /
                ViewHelpers.resolveContext(DensityUtils5.getContext()).resources.displayMetrics.scaledDensity + 0.5).toInt().toFloat()
    }

    fun setTextFontFamily(family: String) {
        textFontFamily = family
    }

    fun setTextFontWeight(weight: Float) {
        textFontWeight = weight
    }

    fun setTextSpace(space: Float) {
        textSpace = DensityUtils5.dpToPx(space)
    }

    fun setShowTime(show: Boolean) {
        showTime = show
    }

    /**
     * Null until the first updatePlayState, so that first call always applies.
     */
    @Volatile
    @JvmField
    var playState: Boolean? = null

    /**
     * Acts only when the state changes. Playing shows stopIconUrl through roundCornerView when it
     * is non-empty, and otherwise the built-in pause icon in iconView. Not playing likewise
     * prefers playIconUrl over the built-in play icon. Each branch hides the other image view.
     */
    fun updatePlayState(isPlaying: Boolean) {
        if (playState != isPlaying) {
            playState = isPlaying
            if (isPlaying) {
                if (!stopIconUrl.isNullOrEmpty()) {
                    roundCornerView?.let { ViewSizeUtils.setSize(it, iconSize, iconSize) }
                    ImageLoader4.loadImage(roundCornerView, stopIconUrl, iconSize, iconSize)
                    roundCornerView?.let { ViewHelpers.setCornerVisibility(it, 0) }
                    iconView?.let { ViewHelpers.setIconVisibility(it, 8) }
                    return
                }
                iconView?.let { ViewSizeUtils.setSize(it, iconSize, iconSize) }
                iconView?.setIconWidth(iconSize)
                iconView?.setIconHeight(iconSize)
                iconView?.setIconRes(R.raw.icon_color_pause)
                roundCornerView?.let { ViewHelpers.setCornerVisibility(it, 8) }
                iconView?.let { ViewHelpers.setIconVisibility(it, 0) }
            } else if (!playIconUrl.isNullOrEmpty()) {
                roundCornerView?.let { ViewSizeUtils.setSize(it, iconSize, iconSize) }
                ImageLoader4.loadImage(roundCornerView, playIconUrl, iconSize, iconSize)
                roundCornerView?.let { ViewHelpers.setCornerVisibility(it, 0) }
                iconView?.let { ViewHelpers.setIconVisibility(it, 8) }
            } else {
                iconView?.let { ViewSizeUtils.setSize(it, iconSize, iconSize) }
                iconView?.setIconWidth(iconSize)
                iconView?.setIconHeight(iconSize)
                iconView?.setIconRes(R.raw.icon_color_play)
                roundCornerView?.let { ViewHelpers.setCornerVisibility(it, 8) }
                iconView?.let { ViewHelpers.setIconVisibility(it, 0) }
            }
        }
    }

    /**
     * Forces the not-playing icon first; because repeated states are ignored, this redraws the
     * icon only when playState was null or true.
     */
    fun applyTextStyle(fontProcessor: Function3<String, Int, Typeface?, Typeface?>) {
        updatePlayState(false)
        timeText?.setTextColor(textColor)
        timeText?.setTextSize(textFontSize)
        timeText?.let { TextSpacingHelper.applySpacing(textSpace, it) }
        val textView = timeText
        if (textView != null) {
            val textFontWeight: Float? = this.textFontWeight
            // Weights of 500 and above render bold
            val style = if (textFontWeight != null && textFontWeight >= 500.0f) 1 else 0
            // For example, weight 600 gives style 1 (Typeface.BOLD), while a null weight or 400
            // gives 0 (NORMAL). The processor's typeface is then set with that same style.
            textView.setTypeface(fontProcessor.invoke(textFontFamily, style, textView.typeface), style)
        }
        // The text becomes visible (0) only after every style value is applied.
        timeText?.let { ViewHelpers.setTextVisibility(0, it) }
    }
}
