/*
 * Random-gift banner view that inflates R.layout.i9n and caches its child views. Under
 * FeatureFlags48 it also rewires the progress ring and fixes the left icon at 36 dp. setData
 * paints a gradient from the banner's colors or falls back to the palette image, and loads the
 * shading and left-icon images. It also sets scrolling text and drives the ring from collectNum
 * and targetNum by round. setPalette and setData both write backgroundView, so the later call
 * wins. isCollapsed reads gradientApplied, which only setData changes.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import clickguard.ClickGuardWrapper
import com.bytedance.android.livesdk.model.RandomGiftPanelBanner
import com.bytedance.mt.protector.impl.color.ColorProtector
import online.lihon.tiktok.R
import app.click.TrackedClickListener

class RandomGiftBannerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(
    context, attrs, 0
), BannerView {

    /**
     * Set true only when setData draws a gradient, and reset to false whenever it falls back to
     * the palette image.
     */
    @JvmField
    var gradientApplied = false

    @JvmField
    var palette: BannerPalette? = null

    @JvmField
    val contentLayout: ConstraintLayout

    @JvmField
    val leftIconView: ImageView

    @JvmField
    val shadingView: ImageView

    @JvmField
    val progressView: RingProgressView2

    @JvmField
    val displayTextView: StyledTextView

    @JvmField
    val backgroundView: ImageView

    @JvmField
    val actionView: View

    init {
        inflate(context, R.layout.i9n, this)
        contentLayout = findViewById(R.id.uvj)
        leftIconView = findViewById(R.id.n9c)
        shadingView = findViewById(R.id.w1h)
        progressView = findViewById(R.id.t9e)
        // The typeface is rebuilt from the view's current text size before the view is stored.
        val txtView = findViewById<StyledTextView>(R.id.jcv)
        txtView.typeface = FontUtils.createTypeface(
            txtView.textSize,
            500,
            context
        )
        displayTextView = txtView
        backgroundView = findViewById(R.id.c2y)
        actionView = findViewById(R.id.xof)
        // With the flag on, it clones contentLayout's constraints, makes t9e visible, connects t9e
        // to xof with zero margin and applies the result. It also sets the left icon to 36 dp on
        // each side.
        if (FeatureFlags48.isEnabled()) {
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(contentLayout)
            constraintSet.setVisibility(R.id.t9e, 0)
            constraintSet.connect(R.id.t9e, 7, R.id.xof, 6, 0)
            constraintSet.applyTo(contentLayout)
            LiveUiUtils.setWidth(IconLoader.dpToPx(36).toInt(), leftIconView)
            LiveUiUtils.setHeight(IconLoader.dpToPx(36).toInt(), leftIconView)
        }
    }

    override fun isCollapsed(): Boolean {
        // For example, a gradient was applied but actionView is GONE, so the banner counts as
        // collapsed. With no gradient it is always collapsed.
        return !gradientApplied ||
                actionView.visibility != VISIBLE
    }

    fun setBannerClickListener(onClick: () -> Unit) {
        val listener = View.OnClickListener { onClick() }
        val guardedListener: View.OnClickListener =
            if (FeatureFlags8.isDebug) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(guardedListener)
        // When offline, injectViewListener runs on this banner before the tracked listener is set.
        if (ConnectivityMonitor.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackedListener)
    }

    fun setData(data: RandomGiftPanelBanner) {
        // getOrNull reads colors by index, so a null or short bgColors list gives a null color0
        // and takes the fallback branch.
        val color0 = data.bgColors?.let { ListUtils.getOrNull(0, it) as String? }
        val color1 = data.bgColors?.let { ListUtils.getOrNull(1, it) as String? }
        if (color0 == null || !BannerColorUtils.isValidColor(color0)) {
            GiftItemBackgrounds.applyImageBackground(backgroundView, palette)
            gradientApplied = false
        } else {
            val startColor = ColorProtector.parseColor(color0)
            val endColor = ColorProtector.parseColor(color1)
            // In RTL the gradient runs right to left, so the first color stays on the start side.
            backgroundView.setImageDrawable(
                GradientDrawable(
                    if (layoutDirection == LAYOUT_DIRECTION_RTL) GradientDrawable.Orientation.RIGHT_LEFT
                    else GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor)
                )
            )
            gradientApplied = true
        }
        val shadingImage = data.shadingImage
        shadingImage?.let {
            // Both images are requested at this banner's layoutParams size, so the banner must
            // already have layout params when setData runs.
            IconLoader.loadIcon(
                shadingView,
                it,
                this@RandomGiftBannerView.layoutParams.width,
                this@RandomGiftBannerView.layoutParams.height
            )
        }
        val leftIcon = data.leftIcon
        leftIcon?.let {
            GiftImageLoader.loadImage(
                leftIconView,
                it,
                this@RandomGiftBannerView.layoutParams.width,
                this@RandomGiftBannerView.layoutParams.height,
                R.drawable.f2g,
                null,
                80
            )
        }
        val text = data.displayText
        // A null displayText leaves the previous text in place.
        text?.let {
            displayTextView.text = it
            displayTextView.setHorizontalFadingEdgeEnabled(true)
            displayTextView.setWillNotDraw(false)
            TextScrollHelper.giftScroll(displayTextView)
        }
        // In round 1 the ring shows only once something is collected. In other rounds it always
        // shows, and zero collected is drawn as 0.5 of a unit. With targetNum 10: collectNum 3
        // gives 30, and round 2 with collectNum 0 gives 5.
        if (data.round == 1L) {
            if (data.collectNum != 0L) {
                ViewUtils.updateVisibility(VISIBLE, progressView)
                progressView.setProgress(data.collectNum.toFloat() / data.targetNum * 100)
            } else {
                ViewUtils.updateVisibility(GONE, progressView)
            }
        } else {
            ViewUtils.updateVisibility(VISIBLE, progressView)
            if (data.collectNum != 0L) {
                progressView.setProgress(data.collectNum.toFloat() / data.targetNum * 100)
            } else {
                progressView.setProgress(0.5f / data.targetNum * 100)
            }
        }
    }

    fun setPalette(palette: BannerPalette?) {
        // An equal palette returns early. Otherwise the palette image goes on backgroundView, not
        // on the banner itself.
        if (palette == this.palette) return
        this.palette = palette
        GiftItemBackgrounds.applyImageBackground(this.backgroundView, palette)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // After each measure in RTL, the left icon and the shading are shifted by -1 px on the x
        // axis.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            ViewUtils.setTranslationX(this.leftIconView, -1.0f)
            ViewUtils.setTranslationX(this.shadingView, -1.0f)
        }
    }
}
