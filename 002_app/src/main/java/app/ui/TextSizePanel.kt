/*
 * Connects the text-size slider view in the container to the sticker text editor's state, and
 * keeps its range and visibility in step with the current model. The init blocks run in
 * declaration order. The first hands the editor's state holder to the slider and applies the size
 * range. The second sets the gravity of the container and the n5u view by the side the bar is
 * attached to. The third registers the size-change and rollbar listeners. applyTextSizeRange
 * expresses the size limits as ratios of a default size, which the slider interpolates between.
 */
package app.ui

import Y.ARunnableS132S0100000_36_I1
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.math.ceil
import kotlin.math.max
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * Panel that drives the text-size slider of the sticker text editor.
 */
class TextSizePanel(
    @JvmField
    val container: ViewGroup,
    @JvmField
    val panelHost: StickerTextEditPanel,
    @JvmField
    val alignRight: Boolean,
    @JvmField
    var pendingAnimate: Boolean,
    @JvmField
    val rootGroup: ViewGroup,
) : BasePanel(panelHost) {

    /**
     * Used only when lazyFlag is zero or positive; a null service result is not cached, so the
     * service is asked again on each access.
     */
    @JvmField
    var cachedTextModel: StickerTextView2? = null

    @JvmField
    var animator: ViewPropertyAnimator? = null

    /**
     * Read once; a negative value selects the lazy fields below, and otherwise both of them are
     * null.
     */
    @JvmField
    val lazyFlag: Int = FeatureFlags.lazyMode

    @JvmField
    val textSizeView: StickerTextView? = container.findViewById(R.id.yxl)

    @JvmField
    val lazyTextModel: LazyValue<StickerTextView2?>? = if (lazyFlag < 0) lazyValue { getService(TextSizeService::class)?.createTextModel() } else null

    @JvmField
    val lazyTextSizeModel: LazyValue<TextSizeHelper?>? = if (lazyFlag < 0) lazyValue { textSizeView?.textSizeHelper } else null

    /**
     * Posted by onResume with a 100 ms delay.
     */
    @JvmField
    val animateRunnable: ARunnableS132S0100000_36_I1 = ARunnableS132S0100000_36_I1(this, 129)

    /**
     * The holder is assigned before applyTextSizeRange because that call first reads
     * textSizeHelper, and the helper is built with the holder value present at that moment.
     */
    init {
        if (textSizeView != null) {
            if (panelHost.settings.attachToRight) {
                textSizeView.attachToRight = true
            }
            textSizeView.textModelHolder = panelHost.stateHolder
            applyTextSizeRange()
            textSizeView.setEnableTextAnimOpt(panelHost.settings.textAnimOpt)
            textSizeView.setEnableDesignV2(panelHost.settings.designV2)
        }
    }

    // Align the panel and the n5u view to the side the size bar is attached to.
    init {
        val view = rootGroup.findViewById<View?>(R.id.n5u)
        // Both the container and the n5u view get the first gravity value when the bar is attached
        // right, and the second otherwise, including when there is no size view.
        if (container.layoutParams is FrameLayout.LayoutParams) {
            val layoutParams = container.layoutParams
            if (textSizeView != null && textSizeView.attachToRight) {
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = 8388629
                }
            } else {
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = 8388627
                }
            }
        }
        if (view?.layoutParams is FrameLayout.LayoutParams) {
            val layoutParams = view.layoutParams
            if (textSizeView != null && textSizeView.attachToRight) {
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = 8388629
                }
            } else {
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = 8388627
                }
            }
        }
    }

    init {
        if (textSizeView != null) {
            // Registered after the first init block, so the helper these calls reach already
            // exists with the holder set.
            textSizeView.setOnTextSizeChangedListener(TextSizeChangeListener(this))
            textSizeView.setOnAdjustTextRollbarListener(AwS432S0200000_36_I1(this, textSizeView, 103))
        }
    }

    override fun onPause() {
        textSizeView?.resetAnim()
    }

    override fun onResume() {
        val effectiveV2 = panelHost.settings.designV2
        if (effectiveV2) {
            val rfc9WasShowing = panelHost.sessionState.current.flag
            // The delayed animation happens at most once, since pendingAnimate is cleared
            // afterwards. Outside this case, non-V2 always calls refreshAndShow, while V2 only
            // refreshes.
            if (pendingAnimate && rfc9WasShowing) {
                MainHandler.postDelayed(100L, animateRunnable)
                refreshAndShow()
                pendingAnimate = false
                return
            }
        }
        if (!effectiveV2) {
            refreshAndShow()
        } else {
            refresh()
        }
    }

    override fun refresh() {
        applyTextSizeRange()
        textSizeView?.textSizeHelper?.refresh(textModel)
        // Unlike refreshAndShow, this always leaves the view not animating.
        textSizeView?.setAnimating(false)
    }

    /**
     * Moves the seek bar to the position of the default text size (ratio 1.0).
     */
    override fun syncTextSizeSeekBar() {
        val helper = textSizeView?.textSizeHelper ?: return
        val seekBar = helper.seekBar
        val minRatio = helper.minRatio
        val maxRatio = helper.maxRatio
        val minValue = if (Build.VERSION.SDK_INT >= 26) seekBar.min.toFloat() else 0.0f
        val maxValue = helper.seekBar.max.toFloat()
        val seekBarRatio: Float
        val one = 1.0f
        // This is the inverse of the view's progress mapping. With min 0, max 100 and ratios 0.5
        // to 2.0, the result is 100*0.5/1.5 ≈ 33.3. Ratio 1.0 outside the range clamps to an end,
        // so equal ratios never reach the division.
        seekBarRatio = if (one <= minRatio) {
            minValue
        } else if (one >= maxRatio) {
            maxValue
        } else {
            (minValue * (maxRatio - one) + maxValue * (one - minRatio)) / (maxRatio - minRatio)
        }
        seekBar.progress = DimenUtils.toDp(seekBarRatio)
    }

    override fun setVisibleFromState(visible: Boolean) {
        val target = container
        val visibility = if (visible) {
            val model = panelHost.stateHolder.model
            // A visible request can still yield INVISIBLE when richContentFromTemplate is set,
            // depending on a check of richContent. GONE is never used, so the container keeps its
            // layout space.
            if (model.compatModel.richContentFromTemplate && !b0.LJJJJIZL(model.richContent)) View.INVISIBLE else View.VISIBLE
        } else {
            View.INVISIBLE
        }
        ViewUtils.setVisibility(visibility, target)
    }

    override fun onMoved(dx: Int, dy: Int) {
        // The container moves opposite to the reported offset.
        RtlUtils.translate(container, -dx, null, -dy, null, false, 10)
    }

    /**
     * Sets the slider's min/max ratios relative to the default text size
     * and passes the default and minimum size to the text model.
     */
    fun applyTextSizeRange() {
        // The default size is 22 for templates, 50 in landscape and 28 otherwise.
        val defSize = if (StickerUtils2.isTemplate(panelHost.stateHolder.model)) {
            22
        } else {
            if (panelHost.abilityProvider?.isLandscape() == true) 50 else 28
        }
        val textRange = panelHost.settings.textSizeRange
        val minSize = textRange.first
        val maxSize = textRange.second
        var adjustedMin = minSize
        // The toggle raises the minimum to the scaled model minFontSize divided by density,
        // rounded up. For example, a configured 12 and a computed 13.2 become 14; the result never
        // drops below the configured minimum.
        if (FeatureToggles.enabled()) {
            val minFontSize = panelHost.stateHolder.model.compatModel.minFontSize
            val dpValue = ceil(FeatureToggles.scale(minFontSize) / panelHost.density).toFloat()
            TextPanelLogger.logger.d(StringBuilderUtils.toStr(StringBuilderUtils.builder().append("wsx: currentMin :").append(dpValue).append("  min = ").append(minSize)))
            adjustedMin = max(dpValue, minSize.toFloat()).toInt()
        }
        val view = textSizeView
        if (view != null) {
            val helper = view.textSizeHelper
            // For example, adjustedMin 14, max 56 and default 28 give ratios 0.5 and 2.0, and
            // ratio 1.0 is the default size.
            helper.minRatio = adjustedMin.toFloat() / defSize
            helper.maxRatio = maxSize.toFloat() / defSize
        }
        textModel?.defaultTextSize = defSize
        // The text model receives the configured minimum, not adjustedMin.
        textModel?.minTextSize = minSize
    }

    fun refreshAndShow() {
        applyTextSizeRange()
        textSizeView?.textSizeHelper?.refresh(textModel)
        // Without the session flag the view animates at once; with it, the view's pendingRunnable
        // runs after 100 ms.
        if (!panelHost.sessionState.current.flag) {
            textSizeView?.setAnimating(true)
        } else {
            textSizeView?.let { host ->
                HandlerHook.viewPostDelay(host, host.pendingRunnable, 100L)
            }
        }
    }

    val textModel: StickerTextView2?
        get() = if (lazyFlag < 0) {
            lazyTextModel!!.getValue()
        } else {
            cachedTextModel ?: getService(TextSizeService::class)?.createTextModel().also { cachedTextModel = it }
        }
}
