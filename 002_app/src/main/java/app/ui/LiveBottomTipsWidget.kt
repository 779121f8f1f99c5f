/*
 * Drives the bottom tip strip of a feed item: a live-preview guide with a living icon, an
 * auto-enter area inflated from a stub, and a live-highlight call-to-action with a countdown.
 * Child views are looked up on first read and kept in backing fields. Helpers and animators live
 * either in lazy holders or in nullable cache fields, and each getter picks its path from the sign
 * of optimizationFlag. Callers pick a mode with initLiveHighlightCta or initRealTimeLiveCta, then
 * step it with handleGuideAction and the fade and style methods. release cancels outstanding jobs
 * and animators.
 */
package app.ui

import X._03RI
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import callbacks.AutoEnterCancelListener
import callbacks.FadeAnimatorListener
import callbacks.FadeUpdateListener
import callbacks.GlintAnimatorAdapter
import callbacks.HighlightHideRunnable
import callbacks.HighlightStartRunnable
import callbacks.HighlightUpdateListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * 底部区域的直播预览、自动进入直播间和直播高光的 tips view
 */
class LiveBottomTipsWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * TITLE_TEXT_SIZE is handed to TextLayoutBuilder.setTextSize for the highlight title; TAG
     * prefixes the debug log lines.
     */
    companion object {
        private const val TITLE_TEXT_SIZE: Int = 33
        private const val TAG = "BottomTipsWidget"
    }

    // A negative flag switches the helpers and animators below to lazy holders instead of cached fields
    private val optimizationFlag = FeatureFlags52.lazyInitMode
    /**
     * Each getter below dereferences its holder with !! under the same optimizationFlag < 0 test,
     * so these initializers and the getters must keep identical conditions or a null holder would
     * throw.
     */
    private val refreshRateLazy: LazyValue<Float>? = if (optimizationFlag < 0) LazyFactory.create { RefreshRateProvider.current() } else null
    private val subTitleHelperLazy: LazyValue<SubTitleHelper>? = if (optimizationFlag < 0) LazyFactory.create { SubTitleHelper() } else null
    private val dropFrameIntervalLazy: LazyValue<Int>? = if (optimizationFlag < 0) LazyFactory.create { livingIconAnimatorDropFrameInterval } else null
    /**
     * The stub lookup is lazy in both modes; the autoEnter getter inflates from it.
     */
    private val autoEnterStubLazy: LazyValue<ViewStub?> = LazyFactory.create { findViewById<ViewStub>(R.id.cnt) }
    private val highlightAnimHelperLazy: LazyValue<LiveHighlightAnimHelper>? = if (optimizationFlag < 0) LazyFactory.create { LiveHighlightAnimHelper() } else null
    /**
     * Inflation happens on the first read of autoEnter only. A null stub yields a null layout.
     */
    private val autoEnterLazy: LazyValue<LinearLayout?>? = if (optimizationFlag < 0) LazyFactory.create { autoEnterStub?.let { ViewUtils.inflateStub(it) } as LinearLayout? } else null
    @JvmField
    var autoEnterVisibility: Int = View.GONE
    private val autoEnterCancelLazy: LazyValue<View?> = LazyFactory.create { findViewById<View>(R.id.fl7) }
    private val autoEnterProgressLazy: LazyValue<AutoEnterProgressView?> = LazyFactory.create { findViewById<AutoEnterProgressView>(R.id.cno) }
    @JvmField
    var linesFadeEnabled: Boolean = true
    /**
     * release calls LIZ(null) on every value and then empties the map; LinkedHashMap makes that
     * pass follow insertion order.
     */
    private val activeJobs: MutableMap<ActiveAnimatorKey, _03RI> = LinkedHashMap()
    /**
     * Fades this whole widget's own alpha from 0.7 to 1. It is lazy in both modes.
     */
    private val fadeInPartialAnimatorLazy: LazyValue<Animator> = LazyFactory.create {
        ObjectAnimator.ofFloat(this, "alpha", 0.7f, 1f).apply {
            interpolator = InterpolatorFactory.createDefault()
        }
    }
    /**
     * One alpha animator, 0.7 to 1, per entry of fadeView, all played together. fadeView is read
     * only when the set is built, so a later style change does not retarget it.
     */
    private val fadeInFullAnimatorLazy: LazyValue<Animator>? = if (optimizationFlag < 0) LazyFactory.create {
        AnimatorSet().apply {
            val animators = fadeView.map { item ->
                ObjectAnimator.ofFloat(item, View.ALPHA, 0.7f, 1f).apply {
                    interpolator = InterpolatorFactory.createDefault()
                }
            }
            playTogether(animators)
        }
    } else null
    /**
     * Pulses the CTA text container's scale 1 to 1.03 and back over 600 ms; repeatCount 1 with
     * RESTART plays the pulse twice. The target is whatever ctaTextContainerView holds at build
     * time, and that field is filled only by the ctaTextContainer getter.
     */
    private val scalingAnimatorLazy: LazyValue<ObjectAnimator>? = if (optimizationFlag < 0) LazyFactory.create {
        ObjectAnimator.ofPropertyValuesHolder(ctaTextContainerView, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.03f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.03f, 1f)).apply {
            duration = 600
            repeatMode = ValueAnimator.RESTART
            repeatCount = 1
            interpolator = InterpolatorFactory.createDefault()
        }
    } else null

    /**
     * These caches serve the non-negative-flag path; null means not computed yet.
     */
    private var refreshRateCache: Float? = null
    private var dropFrameIntervalCache: Int? = null
    private var highlightAnimHelperCache: LiveHighlightAnimHelper? = null
    private var subTitleHelperCache: SubTitleHelper? = null
    private var autoEnterLayout: LinearLayout? = null
    private var scalingAnimatorCache: ObjectAnimator? = null
    private var fadeInFullAnimatorCache: AnimatorSet? = null
    private var ctaTextContainerView: ViewGroup? = null

    /**
     * When null, applyLivingGuideState clears the tip text; otherwise the chosen text is also
     * written back to its guideText.
     */
    var previewContextData: AwemeContext2? = null
    @JvmField
    var ctaShown: Boolean = false
    @JvmField
    var livingBorderEnabled: Boolean = false
    @JvmField
    var fadeAnimator: ValueAnimator? = null
    @JvmField
    var autoEnterListener: AutoEnterListener? = null
    @JvmField
    var highlightShown: Boolean = false
    @JvmField
    var lastDegradeState: Int = 0
    @JvmField
    var released: Boolean = false

    /**
     * Each view property below finds its id on the first read and stores the result. A null lookup
     * leaves the field null, so the next read searches again.
     */
    private var leftLine: View? = null
        get() = field ?: findViewById<View>(R.id.n9i).also { field = it }
    private var rightLine: View? = null
        get() = field ?: findViewById<View>(R.id.uor).also { field = it }
    var livingIconAnimationViewFromXml: LivingIconAnimationView? = null
        get() = field ?: findViewById<LivingIconAnimationView>(R.id.nyn).also { field = it }
    var livingFromXml: ViewGroup? = null
        get() = field ?: findViewById<ViewGroup>(R.id.nyk).also { field = it }
    var iconLivePlayingFromXml: TuxIconView? = null
        get() = field ?: findViewById<TuxIconView>(R.id.kk6).also { field = it }
    var tvLiveTipsFromXml: AnimatorListenerGroup? = null
        get() = field ?: findViewById<AnimatorListenerGroup>(R.id.tv_live_tips).also { field = it }
    var realTimeLiveCTAContainer: LinearLayout? = null
        get() = field ?: findViewById<LinearLayout>(R.id.tuz).also { field = it }
    var tvHighlightLiveSubTips: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.tv_highlight_live_sub_notice_tips).also { field = it }
    var previewLiveSubTips: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.ss3).also { field = it }
    var tvLiveHighlightContainer: LinearLayout? = null
        get() = field ?: findViewById<LinearLayout>(R.id.k5p).also { field = it }
    var tvLiveHighlightTips: TextLayoutView? = null
        get() = field ?: findViewById<TextLayoutView>(R.id.tv_highlight_tips).also { field = it }
    var tvLiveHighlightCountDown: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.tv_highlight_countDown).also { field = it }

    /**
     * Fills ctaTextContainerView, which is the field the scaling animator targets.
     */
    val ctaTextContainer: ViewGroup?
        get() = ctaTextContainerView ?: findViewById<ViewGroup>(R.id.fmh).also { ctaTextContainerView = it }

    private val autoEnterCancel: View?
        get() = autoEnterCancelLazy.value

    /**
     * The display refresh rate is read once and reused in either mode, so later rate changes are
     * not seen.
     */
    private val curRefreshRate: Float
        get() {
            if (optimizationFlag < 0) {
                return refreshRateLazy!!.value
            }
            return refreshRateCache ?: RefreshRateProvider.current().also {
                refreshRateCache = it
            }
        }

    /**
     * Computed once from livingIconAnimatorDropFrameInterval and then fixed for the life of the
     * widget.
     */
    private val dropFrameInterval: Int
        get() {
            if (optimizationFlag < 0) {
                return dropFrameIntervalLazy!!.value
            }
            return dropFrameIntervalCache ?: livingIconAnimatorDropFrameInterval.also {
                dropFrameIntervalCache = it
            }
        }

    /**
     * Yields only 1 or 2: 2 when the degrade config is enabled, else 1.
     */
    private val lavLivingAnimDegradeState: Int
        get() = if (LavDegradeConfig.enabledLazy.value) 2 else 1

    private val liveHighlightAnimHelper: LiveHighlightAnimHelper
        get() {
            if (optimizationFlag < 0) {
                return highlightAnimHelperLazy!!.value
            }
            return highlightAnimHelperCache ?: LiveHighlightAnimHelper().also {
                highlightAnimHelperCache = it
            }
        }

    private val scalingAnimator: ObjectAnimator
        get() {
            if (optimizationFlag < 0) {
                return scalingAnimatorLazy!!.value
            }
            // Same settings as scalingAnimatorLazy. The result is cached so every caller,
            // including release, shares one instance.
            return scalingAnimatorCache ?: ObjectAnimator.ofPropertyValuesHolder(ctaTextContainerView, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.03f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.03f, 1f)).apply {
                duration = 600
                repeatMode = ValueAnimator.RESTART
                repeatCount = 1
                interpolator = InterpolatorFactory.createDefault()
            }.also {
                scalingAnimatorCache = it
            }
        }

    val subTitleHelper: SubTitleHelper
        get() {
            if (optimizationFlag < 0) {
                return subTitleHelperLazy!!.value
            }
            return subTitleHelperCache ?: SubTitleHelper().also {
                subTitleHelperCache = it
            }
        }

    val autoEnter: LinearLayout?
        get() {
            if (optimizationFlag < 0) {
                return autoEnterLazy!!.value
            }
            // A null stub or null inflate leaves the cache null, so the next read tries again.
            return autoEnterLayout ?: (autoEnterStub?.let { ViewUtils.inflateStub(it) } as LinearLayout?).also {
                autoEnterLayout = it
            }
        }

    val autoEnterProgress: AutoEnterProgressView?
        get() = autoEnterProgressLazy.value

    val autoEnterStub: ViewStub?
        get() = autoEnterStubLazy.value

    val fadeInFullAnimator: Animator
        get() {
            if (optimizationFlag < 0) {
                return fadeInFullAnimatorLazy!!.value
            }
            return fadeInFullAnimatorCache ?: AnimatorSet().apply {
                val animators = fadeView.map { item ->
                    ObjectAnimator.ofFloat(item, View.ALPHA, 0.7f, 1f).apply {
                        interpolator = InterpolatorFactory.createDefault()
                    }
                }
                playTogether(animators)
            }.also {
                fadeInFullAnimatorCache = it
            }
        }

    val fadeInPartialAnimator: Animator
        get() = fadeInPartialAnimatorLazy.value

    /**
     * In GLINT style the fade covers the two side lines, both icons, the tip text and the sub
     * tips; in other styles it covers the living container and the sub tips. Entries may be null,
     * and the callers skip them.
     */
    val fadeView: List<View?>
        get() = if (LiveStyleStore.config().style == LiveStyle.GLINT.value) {
            ListUtils.listOf(leftLine, livingIconAnimationViewFromXml, iconLivePlayingFromXml, tvLiveTipsFromXml, previewLiveSubTips, rightLine)
        } else {
            ListUtils.listOf(livingFromXml, previewLiveSubTips)
        }

    /**
     * Returns how many frames the living icon skips per render. Example: rate 120,
     * refreshFrameInterval 2, minFrameRate 30 gives 120/2 = 60 > 30, so 2. Rate 60, interval 3,
     * minFrameRate 30 gives 20, not above 30, so 60/30 = 2. A rate of 0 or less gives 1.
     */
    val livingIconAnimatorDropFrameInterval: Int
        get() {
            if (curRefreshRate > 0.0f) {
                val l = LivingIconAnimConfigs.configLazy
                val res = l.value.refreshFrameInterval
                // The configured interval is kept only while the resulting frame rate stays above
                // the minimum. Otherwise the interval shrinks to the largest whole value that
                // keeps the minimum rate.
                if (curRefreshRate / res > l.value.minFrameRate) {
                    return res
                }
                return (curRefreshRate / l.value.minFrameRate).toInt()
            }
            return 1
        }

    /**
     * The layout must be inflated before any view getter runs, since a null lookup here would not
     * be cached. The cnr stub is inflated at once, while the auto-enter stub waits for first use.
     */
    init {
        ViewUtils.inflate(context, R.layout.dl5, this)

        findViewById<ViewStub>(R.id.cnr)?.let {
            ViewUtils.inflateStub(it)
        }

        // The !! means the inflated layout has to contain this view, or construction throws.
        livingIconAnimationViewFromXml!!.animationType = LivingIconType.LIVE_PREVIEW_LIVING_ICON_NEW
        livingIconAnimationViewFromXml!!.setRenderInterval(dropFrameInterval)
    }

    fun setAutoEnterListener(listener: AutoEnterListener?) {
        autoEnterListener = listener
    }

    /**
     * Restarts a 0-to-1, 300 ms fade. The per-frame and end work lives in FadeUpdateListener and
     * FadeAnimatorListener, which receive this widget and the codes 8 and 5.
     */
    fun startFadeAnimation() {
        fadeAnimator?.cancel()
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // bindAutoEnterCancel builds the same fade with codes 6 and 9, so the two entry points
            // differ only in these listener codes.
            addListener(FadeAnimatorListener(this@LiveBottomTipsWidget, 5))
            addUpdateListener(FadeUpdateListener(this@LiveBottomTipsWidget, 8))
            duration = 300
        }.also {
            it.start()
        }
    }

    /**
     * Does nothing while the live style store is disabled; otherwise sets every non-null fade view
     * to alpha 0. showFadeViews is its mirror.
     */
    fun hideFadeViews() {
        if (!LiveStyleStore.isEnabled()) {
            return
        }

        fadeView.forEach {
            it?.let { ViewUtils.setAlpha(it, 0f) }
        }
    }

    /**
     * A no-op unless the real-time CTA container is currently visible.
     */
    fun showLiveGuideIfVisible(isBeforeDrawer: Boolean) {
        if (realTimeLiveCTAContainer?.visibility == View.VISIBLE) {
            applyLivingGuideState(isBeforeDrawer)
        }
    }

    fun handleGuideAction(action: GuideAction) {
        when (action) {
            GuideAction.START_HIGHLIGHT_GUIDE -> {
                // The highlight animation is driven by the tips view's height. If the view is
                // missing or not yet laid out (height 0), the start is posted to run after layout
                // instead.
                if (tvLiveHighlightTips == null || (tvLiveHighlightTips?.height ?: 0) <= 0) {
                    HandlerHook.viewPost(this, HighlightStartRunnable(this, 49))
                } else {
                    showHighlightCta()
                }
            }

            GuideAction.SHOW_LIVE_GUIDE -> {
                applyLivingGuideState(false)
            }

            GuideAction.PAUSE_HIGHLIGHT -> {
                // Pause and resume act only on a timer made by startHighlightCountDown; with no
                // timer, both do nothing.
                liveHighlightAnimHelper.countDownTimer?.pause()
            }
            GuideAction.RESUME_HIGHLIGHT -> {
                liveHighlightAnimHelper.countDownTimer?.resume()
            }

            // Resets the helper, hides the sub tips and then animates the countdown and tips views
            // through a distance equal to the tips height, finishing in HighlightToLiveCallback.
            GuideAction.HIGHLIGHT_TO_LIVE -> {
                Logger13.logDebug(TAG, "startHighlightChange2Live")
                liveHighlightAnimHelper.reset()
                tvHighlightLiveSubTips?.let { ViewUtils.applyAlpha(it, 0f) }
                val i = tvLiveHighlightTips?.height ?: 0
                // The countdown starts out showing the formatted string filled with "3".
                tvLiveHighlightCountDown?.text = AppStrings.getString(R.string.ah4, "3")
                liveHighlightAnimHelper.animateHighlight(i.toFloat(), tvLiveHighlightCountDown, tvLiveHighlightTips, HighlightToLiveCallback(this, i))
            }
        }
    }

    /**
     * Returns every highlight view to its starting state: sub tips transparent, tips untranslated
     * and without animations, countdown at scaleX 0, container at scaleY 0, all hidden. It also
     * clears highlightShown so showHighlightCta can run again.
     */
    fun resetHighlightViews() {
        tvHighlightLiveSubTips?.let { ViewUtils.applyAlpha(it, 0f) }
        tvLiveHighlightTips?.apply {
            clearAnimations()
            translationY = 0f
        }
        tvLiveHighlightCountDown?.let { ViewUtils.applyScaleX(it, 0f) }
        realTimeLiveCTAContainer?.let { ViewUtils.applyScaleY(it, 0f) }
        highlightShown = false
        tvLiveHighlightTips.hide()
        tvHighlightLiveSubTips.hide()
        tvLiveHighlightCountDown.hide()
        liveHighlightAnimHelper.reset()
    }

    /**
     * Cancels any earlier timer on the shared helper before starting a new one, so at most one
     * countdown drives the countdown view. The distance i is passed on to
     * HighlightCountDownFinished.
     */
    fun startHighlightCountDown(i: Float) {
        val helper = liveHighlightAnimHelper
        val countDownView = tvLiveHighlightCountDown
        val onFinished = HighlightCountDownFinished(this, i)
        helper.countDownTimer?.cancel()
        // Runs 3000 ms with a tick every 1000 ms. CountDownTickCallback updates the countdown view
        // and calls onFinished at the end.
        val timer = PausableCountDownTimer(3 * 1000L, 1000L, CountDownTickCallback(onFinished, countDownView))
        helper.countDownTimer = timer
        timer.start()
    }

    /**
     * Animates between the real-time CTA container and the highlight container over distance i,
     * ending in HighlightProgressCallback.
     */
    fun startHighlightProgress(i: Float) {
        liveHighlightAnimHelper.animateHighlight(i, realTimeLiveCTAContainer, tvLiveHighlightContainer, HighlightProgressCallback(this))
    }

    /**
     * Visibility is switched only when the degrade state changes. Example: the first call with
     * state 1 hides the static icon, shows the animated one, sets its render interval and plays
     * it.
     */
    fun updateLavDegradeState() {
        val state = lavLivingAnimDegradeState
        if (state != lastDegradeState) {
            when (state) {
                1 -> {
                    ViewUtils.setVisibilityQuick(iconLivePlayingFromXml, View.GONE)
                    ViewUtils.setViewVisibility(livingIconAnimationViewFromXml, View.VISIBLE)
                    livingIconAnimationViewFromXml!!.setRenderInterval(dropFrameInterval)
                    livingIconAnimationViewFromXml!!.playAnimation()
                }
                2 -> {
                    ViewUtils.setViewVisibility(livingIconAnimationViewFromXml, View.GONE)
                    ViewUtils.setVisibilityQuick(iconLivePlayingFromXml, View.VISIBLE)
                }
                4 -> {
                    ViewUtils.setViewVisibility(livingIconAnimationViewFromXml, View.GONE)
                    ViewUtils.setVisibilityQuick(iconLivePlayingFromXml, View.GONE)
                }
            }
            lastDegradeState = state
        }
        // This sits outside the change check, so any state other than 2 plays the animation on
        // every call, even when nothing changed.
        if (state != 2) {
            livingIconAnimationViewFromXml!!.playAnimation()
        }
    }

    /**
     * Shows the living container and hides the auto-enter area if it was shown. It then picks the
     * icon by degrade state; before the drawer, neither icon is visible in any state.
     */
    fun applyLivingGuideState(isBeforeDrawer: Boolean) {
        livingFromXml.show()
        if (autoEnterVisibility != View.GONE) {
            setVisibilityOfAutoEnter(View.GONE)
        }
        when (lavLivingAnimDegradeState) {
            2 -> {
                ViewUtils.setViewVisibility(livingIconAnimationViewFromXml, View.GONE)
                // State 2 uses the static icon instead of the animated one.
                ViewUtils.setVisibilityQuick(iconLivePlayingFromXml, if (isBeforeDrawer) View.GONE else View.VISIBLE)
            }
            4 -> {
                ViewUtils.setViewVisibility(livingIconAnimationViewFromXml, View.GONE)
                ViewUtils.setVisibilityQuick(iconLivePlayingFromXml, View.GONE)
            }
            else -> {
                ViewUtils.setViewVisibility(livingIconAnimationViewFromXml, if (isBeforeDrawer) View.GONE else View.VISIBLE)
                ViewUtils.setVisibilityQuick(iconLivePlayingFromXml, View.GONE)
            }
        }
        // With no preview context the tip text is cleared. Otherwise one of two strings is picked
        // by isBeforeDrawer.
        val text = if (previewContextData == null) null else if (isBeforeDrawer) context.getString(R.string.fu_) else context.getString(R.string.fu4)
        tvLiveTipsFromXml!!.text = text
        previewContextData?.guideText = text
        if (livingBorderEnabled) {
            // 57 dp is converted to pixels before being applied.
            ViewUtils4.setBorderWidth(DimenUtils.px(DpConverter.dp(57)), livingFromXml)
        }
    }

    /**
     * Reading autoEnter inflates the stub on first use, so hiding it can also inflate it. The
     * stored value lets later callers skip that.
     */
    fun setVisibilityOfAutoEnter(visibility: Int) {
        ViewUtils.setVisibility(visibility, autoEnter)
        this.autoEnterVisibility = visibility
    }

    /**
     * Binds the cancel click on the lazily found cancel view, then restarts the shared fade.
     */
    fun bindAutoEnterCancel() {
        ViewUtils.bindClickListener(AutoEnterCancelListener(this, 50), autoEnterCancel)
        fadeAnimator?.cancel()
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addListener(FadeAnimatorListener(this@LiveBottomTipsWidget, 6))
            addUpdateListener(FadeUpdateListener(this@LiveBottomTipsWidget, 9))
            duration = 300
        }.also {
            it.start()
        }
    }

    /**
     * GLINT turns glint on, adds a GlintAnimatorAdapter to the tip view's listeners and starts its
     * glint animator. Each call adds another adapter to that list. SCALING starts the pulse; any
     * other style does nothing.
     */
    fun startStyleAnimation() {
        when (LiveStyleStore.config().style) {
            LiveStyle.GLINT.value -> {
                tvLiveTipsFromXml?.let { tvLiveTips ->
                    val l = GlintAnimatorAdapter(this, 5)
                    tvLiveTips.glintEnabled = true
                    // The adapter receives this widget and the code 5.
                    tvLiveTips.listeners.add(l)
                    tvLiveTips.glintAnimator?.start()
                }
            }
            LiveStyle.SCALING.value -> {
                ViewUtils.startAnimator(scalingAnimator)
            }
        }
    }

    /**
     * Switches the strip to highlight mode. It resets the highlight views, swaps containers and
     * lays out the title as a single line.
     */
    fun initLiveHighlightCta(str: String) {
        Logger13.logDebug(TAG, "initLiveHighlightCTAView")
        resetHighlightViews()
        realTimeLiveCTAContainer.hide()
        tvLiveHighlightContainer.show()
        tvLiveHighlightTips.show()
        tvLiveHighlightTips?.let { ViewUtils.applyTranslationY(it, 0f) }
        tvHighlightLiveSubTips?.let { ViewUtils.applyAlpha(it, 0f) }

        val builder = TextLayoutBuilder()
        builder.setText(str)
        builder.setTextSize(TITLE_TEXT_SIZE)
        // The title is laid out at 304 dp wide, left-aligned, with the colour taken from a theme
        // attribute or falling back to black.
        builder.params.width = DimenUtils.px(DpConverter.dp(304))
        builder.setMaxLines(1)
        builder.params.alignment = Layout.Alignment.ALIGN_NORMAL
        builder.setTextColor(AttrResolver.resolveColor(R.attr.er, context) ?: Color.BLACK)
        val m = TextLayoutBuilder.build(builder, 1.0f, false, listOf(15 to 17), 24)
        tvLiveHighlightTips?.textLayout = m
        tvLiveHighlightCountDown.hide()
    }

    /**
     * Switches the strip to real-time mode. The highlight container is hidden.
     */
    fun initRealTimeLiveCta() {
        Logger13.logDebug(TAG, "initRealTimeLiveCTAView")
        realTimeLiveCTAContainer.show()
        tvLiveHighlightContainer.hide()
        // With the live style disabled, it falls back to the plain living guide and skips all
        // style setup.
        if (!LiveStyleStore.isEnabled()) {
            handleGuideAction(GuideAction.SHOW_LIVE_GUIDE)
            return
        }

        // Fade views start transparent so the fade-in animators can bring them up.
        hideFadeViews()
        // BUTTON style adds a background drawable, 16 dp horizontal and 10 dp vertical padding,
        // and hides the side lines. resetRealTimeLiveCta undoes all three.
        if (LiveStyleStore.config().style == LiveStyle.BUTTON.value) {
            realTimeLiveCTAContainer?.background = LayoutInflaterHelper.resourcesOf(context).getDrawable(R.drawable.ck2)
            realTimeLiveCTAContainer?.let {
                RtlUtils.setPaddingRelative(it, DimenUtils.px(DpConverter.dp(16)), DimenUtils.px(DpConverter.dp(10)), DimenUtils.px(DpConverter.dp(16)), DimenUtils.px(DpConverter.dp(10)), 16)
            }
            leftLine.hide()
            rightLine.hide()
        }

    }

    /**
     * Does nothing while the live style store is disabled; otherwise sets every non-null fade view
     * fully opaque.
     */
    fun showFadeViews() {
        if (!LiveStyleStore.isEnabled()) {
            return
        }

        fadeView.forEach {
            it?.let { ViewUtils.setAlpha(it, 1f) }
        }
    }

    /**
     * Runs at most once per reset. It shows the fade views, resets the highlight views, decides on
     * the guide text, animates the title in and then records the showing.
     */
    fun showHighlightCta() {
        if (highlightShown) {
            return
        }
        Logger13.logDebug(TAG, "showHighlightCTA")
        showFadeViews()
        resetHighlightViews()
        highlightShown = true
        val isShowGuideText: Boolean
        // The guide text is skipped in mode 2 or once the stored count reaches 3. Example: a count
        // of 2 shows it, and 3 hides it.
        if (HighlightGuideStore.mode == 2 || HighlightGuideStore.kevaLazy.value.getInt(HighlightGuideStore.key(), 0) >= 3) {
            isShowGuideText = false
            tvHighlightLiveSubTips.hide()
        } else {
            isShowGuideText = true
            tvHighlightLiveSubTips?.let { tvHighlightGuide ->
                liveHighlightAnimHelper.highlightRunnable?.let {
                    mainHandler().removeCallbacks(it)
                }
                // Any earlier hide runnable is removed first, so only the newest one hides the
                // guide, 5000 ms after this call.
                liveHighlightAnimHelper.highlightRunnable = HighlightHideRunnable(tvHighlightGuide, 233).also {
                    ViewUtils.postDelayed(5000L, mainHandler(), it)
                }
            }
        }
        // The height is read before any animation and used as the slide distance for the title.
        val countDownTextHeight = tvLiveHighlightTips?.height ?: 0
        tvLiveHighlightTips?.let { tvLiveHighlightTips ->
            val helper = liveHighlightAnimHelper
            val subTips = tvHighlightLiveSubTips
            val offset = countDownTextHeight.toFloat()
            if (HighlightAnimDowngrade.isEnabled()) {
                // Without animation the views are put straight into their final state
                if (isShowGuideText) {
                    subTips?.let { ViewUtils.setAlpha(it, 1f) }
                    subTips.show()
                }
                ViewUtils.setAlpha(tvLiveHighlightTips, 1f)
                tvLiveHighlightTips.show()
                ViewUtils.setTranslationY(tvLiveHighlightTips, 0f)
            } else {
                // A 371 ms drive from 0 to 1. HighlightUpdateListener moves the views by offset,
                // and HighlightCtaAnimatorListener finishes the guide text. The animator is kept
                // on the helper.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 371
                animator.addUpdateListener(HighlightUpdateListener(tvLiveHighlightTips, subTips, offset, 2))
                animator.addListener(HighlightCtaAnimatorListener(isShowGuideText, subTips, tvLiveHighlightTips, offset))
                animator.start()
                helper.ctaAnimator = animator
            }
        }
        // Runs whether or not the animated path was taken.
        HighlightGuideStore.markShown(false)
    }

    /**
     * Marks the widget released, hands null to each job and empties the map, then cancels the
     * partial fade, the full fade, the pulse and the tip view. The animator getters build an
     * instance if none exists yet.
     */
    fun release() {
        released = true
        activeJobs.forEach {
            it.value.LIZ(null)
        }
        activeJobs.clear()
        fadeInPartialAnimator.cancel()
        fadeInFullAnimator.cancel()
        scalingAnimator.cancel()
        tvLiveTipsFromXml?.cancel()
    }

    /**
     * Undoes the BUTTON styling from initRealTimeLiveCta: the background is removed and the
     * padding reset to zero. Other styles are left untouched.
     */
    fun resetRealTimeLiveCta() {
        if (LiveStyleStore.config().style == LiveStyle.BUTTON.value) {
            realTimeLiveCTAContainer?.background = null
            realTimeLiveCTAContainer?.let { RtlUtils.setPaddingRelative(it, 0, 0, 0, 0, 16) }
            // The side lines come back unless style optimization is on and linesFadeEnabled is
            // false.
            if (!StyleOptConfig.applyStyleOptimization || linesFadeEnabled) {
                leftLine.show()
                rightLine.show()
            }
        }
    }
}
