/*
 * A bottom-anchored panel view that starts hidden and holds a brightness slider row above a color
 * picker drawn on a background with rounded top corners. The init block wires the root click
 * listener, builds the view tree, forwards slider and picker events to handler objects created
 * with this view, and then calls relayout once. relayout derives every height from the view's
 * width and is re-run from onSizeChanged whenever the width changes. hide() makes the view GONE
 * and resets the container's translation, alpha and animation listener before calling onHidden.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import online.lihon.tiktok.R

class EffectPanelView3(context: Context) : FrameLayout(context) {

    /**
     * Parent of both the background and the slider row; relayout gives it a bottom gravity and a
     * height of the picker height plus 64dp.
     */
    @JvmField val panelContainer = FrameLayout(context)
    @JvmField val panelBackground = FrameLayout(context)
    @JvmField val sliderRow = FrameLayout(context)
    @JvmField val brightnessSlider = BrightnessSliderView(context)
    @JvmField val colorPicker = ColorPickerView(context)

    @JvmField var progress = 50
    @JvmField var interactive = false
    @JvmField var dismissOnTouch = false

    /**
     * These handlers start as null and are only present once a caller assigns them.
     */
    var onProgressChanged: ((Int) -> Unit)? = null
    var onProgressFinished: ((Int) -> Unit)? = null
    var onColorSelected: ((Int, Int) -> Unit)? = null
    var onOffSelected: (() -> Unit)? = null
    var onDismissRequested: (() -> Unit)? = null
    var onHidden: (() -> Unit)? = null

    init {
        // The view goes to GONE before the first layout, and VisibilityAnimator is told the old
        // value so it sees a real change from the constructed state.
        val oldVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, this)
        clipChildren = false
        clipToPadding = false
        isClickable = true
        val listener: View.OnClickListener = ACListenerS163S0100000_36_I1(this, 244)
        // The guard wrapper is used only when ClickGuardConfig.enabled is true; the tracked
        // listener always wraps whichever listener results.
        val wrappedListener: View.OnClickListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(wrappedListener)
        if (OfflineMode.service.isOffline()) {
            ViewListenerInjector.service.injectViewListener(this)
        }
        setOnClickListener(trackedListener)

        // Making the container clickable means taps on the panel are consumed there, so only taps
        // outside it reach the root's click listener.
        panelContainer.isClickable = true
        panelContainer.clipChildren = false
        panelContainer.clipToPadding = false
        ViewUtils.setOnClickListener(panelContainer, ClickNoOpListener)
        addView(panelContainer)

        panelBackground.background = GradientDrawable().apply {
            // The color falls back to rgb(27, 27, 27) when the theme attribute resolves to null.
            setColor(AttrResolver.resolveColor(R.attr.bn, context) ?: Color.rgb(27, 27, 27))
            val radius = DpConverter.dpToPx(26)
            // Each corner takes an x/y pair in the order top-left, top-right, bottom-right,
            // bottom-left, so only the two top corners get the 26dp radius.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
        panelContainer.addView(panelBackground)
        panelBackground.addView(colorPicker)

        // Top gravity inside a container that is 64dp taller than the bottom-aligned background
        // places the slider strip directly above the background.
        panelContainer.addView(sliderRow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(64)).apply {
            gravity = Gravity.TOP
        })
        sliderRow.clipChildren = false
        sliderRow.clipToPadding = false
        sliderRow.addView(brightnessSlider, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(64)).apply {
            marginStart = dp(20)
            marginEnd = dp(20)
        })

        brightnessSlider.setOnStartTracking(AwS570S0100000_36_I1(this, 1107))
        brightnessSlider.setOnProgressChanged(AwS570S0100000_36_I1(this, 1108))
        brightnessSlider.setOnProgressFinished(AwS570S0100000_36_I1(this, 1109))
        colorPicker.setOnOffSelected(AwS539S0100000_36_I1(this, 1537))
        colorPicker.setOnColorSelected(AwS601S0100000_36_I1(this, 80))
        // The view has no width yet at this point, so relayout falls back to the display width.
        relayout()
    }

    /**
     * The laid-out height is used first, then a positive layout-param height; MATCH_PARENT (-1)
     * and WRAP_CONTENT (-2) are skipped, so the method returns 0 when neither is known.
     */
    fun measuredPanelHeight(): Float {
        return panelContainer.height.takeIf { it > 0 }?.toFloat()
            ?: panelContainer.layoutParams?.height?.takeIf { it > 0 }?.toFloat()
            ?: 0f
    }

    fun hide() {
        val oldVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, this)
        ViewUtils.setTranslationY(panelContainer, 0f)
        ViewUtils.setAlpha(panelContainer, 1f)
        panelContainer.animate().setListener(null)
        onHidden?.invoke()
    }

    fun relayout() {
        // Worked example at density 3 with width 1080: dp(32)=96 and dp(20)=60, so pickerHeight is
        // heightForWidth(1080)+156, and totalHeight adds dp(64)=192.
        val screenWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        val pickerHeight = ScreenUtils7.heightForWidth(screenWidth, context) + dp(32) + dp(20)
        val totalHeight = pickerHeight + dp(64)
        ViewUtils.setLayoutParams(panelContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight, Gravity.BOTTOM))
        ViewUtils.setLayoutParams(panelBackground, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pickerHeight, Gravity.BOTTOM))
        val pickerParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pickerHeight)
        ViewUtils2.prepare(colorPicker)
        colorPicker.layoutParams = pickerParams
    }

    fun dp(v: Int): Int = DimenUtils2.round(v * resources.displayMetrics.density)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Height changes are ignored, because relayout derives every height from the width alone.
        if (w != oldw) {
            relayout()
        }
    }
}
