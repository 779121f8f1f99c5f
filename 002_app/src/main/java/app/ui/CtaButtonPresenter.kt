package app.ui

import lambdas.CtaAnimatorAdapter
import lambdas.CtaAttachListener
import lambdas.CtaEndAdapter
import lambdas.CtaRunnable
import lambdas.CtaUpdateListener
import lambdas.CtaValueListener

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup

import delegate.AigcSlotHelper

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ad.setting.CTAButtonShowAndColorSetting
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM

import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS33S0001000_33_I1

class CtaButtonPresenter(
    params: CtaPresenterParams
) : CtaPresenter {

    @JvmField
    val host: AwemeEventHost = params

    @JvmField
    val containerProp = AigcSlotHelper(AFwS207S0000000_33_I1.`get$arr$`(715))
    @JvmField
    val awemeProp = AigcSlotHelper(AFwS207S0000000_33_I1.`get$arr$`(714))
    @JvmField
    val musicCoverDependProp = AigcSlotHelper(AFwS207S0000000_33_I1.`get$arr$`(716))

    @JvmField
    val buttonView: CtaButtonView?
    @JvmField
    val slideAnimator: Animator?
    @JvmField
    val colorAnimator: Animator?
    @JvmField
    val animatorSet: Animator?
    @JvmField
    val hideRunnable: CtaRunnable
    @JvmField
    val adLogger: AdLogger4
    @JvmField
    val eventReporter: ViewEventReporter
    @JvmField
    var showDelayMs: Long = 0L
    @JvmField
    var throughoutScheduled: Boolean = false
    @JvmField
    val showColorRunnable: CtaRunnable

    init {
        adLogger = AdLogger4(getAweme())
        eventReporter = ViewEventReporter()
        val aweme = getAweme()
        var set: AnimatorSet? = null
        val buttonIcon: String? = aweme?.awemeRawAd?.buttonIcon
        val aweme1 = getAweme()
        val buttonText: String?
        if (aweme1 != null && DND.useAdButtonText(aweme1)) {
            buttonText = getAweme()?.let { DND.getAdButtonText(it) }
        } else {
            // the service lookup precedes building the fallback text
            AdServiceLocator.getButtonTextService()
            val view: View? = getContainer()
            val context: Context? = view?.context
            val aweme2 = getAweme()
            buttonText = ButtonTextUtils.getButtonText(context, aweme2, false)
        }
        val group = getContainer()
        val createdView: CtaButtonView?
        if (group != null && buttonText != null) {
            createdView = CtaButtonView(CtaButtonConfig(group, buttonIcon, buttonText))
            createdView.initialize()
        } else {
            createdView = null
        }
        buttonView = createdView
        hideRunnable = CtaRunnable(this, 185)
        showColorRunnable = CtaRunnable(this, 183)
        if (buttonView != null) {
            val animator = ValueAnimator.ofInt(
                DensityUtils.toPx(DimensionUtils.dp(-40)),
                DensityUtils.toPx(DimensionUtils.dp(14))
            )
            animator.addUpdateListener(CtaUpdateListener(buttonView, 33))
            animator.addListener(CtaAnimatorAdapter(this, 19))
            animator.setDuration(600L)
            animator.setInterpolator(Interpolators.getDefault())
            slideAnimator = animator
        } else {
            slideAnimator = null
        }
        if (buttonView != null) {
            val aweme2 = getAweme()
            val view: View? = getContainer()
            val animator = ValueAnimator.ofArgb(0x26FFFFFF, ExperimentManager2.getButtonColor(view?.context, aweme2))
            animator.addUpdateListener(CtaUpdateListener(buttonView, 32))
            animator.setDuration(300L)
            animator.setInterpolator(Interpolators.getDefault())
            colorAnimator = animator
        } else {
            colorAnimator = null
        }
        if (slideAnimator != null) {
            val values = IntArray(2)
            values[0] = getMusicCoverDepend().getTranslationY()
            ConstraintSizeVM.sizeKey
            values[1] = ScreenUtils.getScreenHeight() * 2 -
                DensityUtils.toPx(DimensionUtils.dp(-19)) -
                DensityUtils.toPx(DimensionUtils.dp(95))
            val moveAnimator = ValueAnimator.ofInt(*values)
            moveAnimator.setDuration(600L)
            moveAnimator.setInterpolator(Interpolators.getDefault())
            moveAnimator.addUpdateListener(CtaValueListener(this, 19))
            val fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
            fadeAnimator.setDuration(200L)
            fadeAnimator.setInterpolator(Interpolators.getDefault())
            fadeAnimator.addUpdateListener(CtaValueListener(this, 20))
            fadeAnimator.addListener(CtaEndAdapter(this, 13))
            set = AnimatorSet()
            set.playSequentially(fadeAnimator, moveAnimator)
            set.playTogether(slideAnimator, moveAnimator)
        }
        animatorSet = set
    }

    fun getAweme(): Aweme? = awemeProp.getValue(this) as Aweme?
    fun getContainer(): ViewGroup? = containerProp.getValue(this) as ViewGroup?
    fun getMusicCoverDepend(): MusicCoverDepend = musicCoverDependProp.getValue(this) as MusicCoverDepend

    fun getColorDelayMs(): Int {
        var delay = getShowDelayMs()
        val aweme = getAweme()
        val isColorChange = aweme != null && DND.isColorChangeAd(aweme)
        var colorSeconds: Int
        if (isColorChange) {
            val aweme1 = getAweme()
            colorSeconds = aweme1?.awemeRawAd?.slideBackInfoModel?.buttonStrategy?.showColorSeconds ?: 0
            if (delay < colorSeconds * 1000) {
                delay = colorSeconds * 1000
            }
        } else {
            val aweme1 = getAweme()
            if (aweme1?.awemeRawAd?.animationType == 3) {
                val aweme2 = getAweme()
                colorSeconds = aweme2?.awemeRawAd?.showButtonColorSeconds ?: 0
                if (delay < colorSeconds * 1000) {
                    delay = colorSeconds * 1000
                }
            }
        }
        if (this.showDelayMs != 0L && delay > this.showDelayMs) {
            val play = CTAButtonShowAndColorSetting.colorOffsetMs
            if (play >= 0) {
                var diff = this.showDelayMs - play
                if (diff < 0) diff = 0
                delay = diff.toInt()
            }
        }
        return delay
    }

    fun getShowDelayMs(): Int {
        val aweme = getAweme()
        val delay = if (aweme != null && DND.isSlideBackAd(aweme)) {
            getAweme()?.awemeRawAd?.slideBackInfoModel?.buttonStrategy?.showSeconds ?: 0
        } else {
            getAweme()?.awemeRawAd?.showButtonSeconds ?: 0
        }
        var result = delay * 1000
        if (showDelayMs != 0L && result > showDelayMs) {
            val play = CTAButtonShowAndColorSetting.showOffsetMs
            if (play >= 0) {
                var diff = this.showDelayMs - play
                if (diff < 0) diff = 0
                result = diff.toInt()
            }
        }
        return result
    }

    fun cancelAnimations() {
        getContainer()?.let { HandlerHook.viewRemoveCallbacks(it, hideRunnable) }
        getContainer()?.let { HandlerHook.viewRemoveCallbacks(it, showColorRunnable) }
        if (isHideMusicDisk()) {
            slideAnimator?.cancel()
        } else {
            animatorSet?.cancel()
        }
        colorAnimator?.cancel()
    }

    fun setButtonShown(shown: Boolean) {
        if (isHideMusicDisk()) return
        if (shown) {
            val disk = getMusicCoverDepend()
            disk.setTranslationY(disk.getTranslationY())
            disk.setAlpha(1f)
            disk.setVisibility(View.VISIBLE)
        } else {
            val disk = getMusicCoverDepend()
            disk.setTranslationY(disk.getTranslationY() - DensityUtils.toPx(DimensionUtils.dp(54)))
            disk.setAlpha(0f)
            disk.setVisibility(View.INVISIBLE)
        }
    }

    fun isColorChangeEnabled(): Boolean {
        val aweme = getAweme()
        val isColorChanging = (aweme?.awemeRawAd?.let { raw ->
            val type = raw.animationType
            type == 1 || type == 3
        } ?: false)

        val aweme1 = getAweme()
        return if (aweme1 != null && DND.isColorChangeAd(aweme1)) true
        else if (getAweme()?.let { DND.isSlideBackAd(it) } == true) false
        else isColorChanging
    }

    fun isHideMusicDisk(): Boolean {
        return getAweme()?.awemeRawAd?.isHideMusicDisk ?: false
    }

    fun isAdSlideBack(): Boolean {
        return getAweme()?.let { DND.isAdSlideBackEnabled(it) } ?: false
    }

    override fun onAdShown() {
        if (isAdSlideBack()) {
            adLogger.logShow(0)
        }
    }

    override fun onVisibilityReset() {
        cancelAnimations()
        throughoutScheduled = false
        if (!isAdSlideBack()) {
            buttonView?.let { CtaViewStyler.setVisibility(it, View.GONE) }
            setButtonShown(true)
        }
        if (isColorChangeEnabled()) {
            buttonView?.setBackgroundColor(0x26FFFFFF)
        }
    }

    override fun getHost(): Any = host

    override fun scheduleShow(delayMs: Long) {
        showDelayMs = delayMs
        if (throughoutScheduled) return

        throughoutScheduled = true
        val settings = SettingsManager2.getInstance()
        val enabled = settings.getBoolean(
            0x7C00,
            "commercialize_throughout_button_experiment",
            true,
            false
        )

        if (enabled) {
            if (!isAdSlideBack()) {
                val taskManager = host.getTaskManager()
                val task = DelayedTask4("THROUGHOUT_SHOW_BUTTON_TASK_NAME")
                task.setDelay(delayMs)
                task.showDelay = getShowDelayMs()
                task.runnable = hideRunnable
                task.repeat = false
                taskManager.enqueue(task.build())
            }
            if (isColorChangeEnabled()) {
                val taskManager = host.getTaskManager()
                val task = DelayedTask4("THROUGHOUT_COLOR_CHANGE_TASK_NAME")
                task.setDelay(delayMs)
                task.showDelay = getColorDelayMs()
                task.runnable = showColorRunnable
                task.repeat = false
                taskManager.enqueue(task.build())
            }
        } else {
            // Fallback: post the callbacks on the container view
            if (!isAdSlideBack()) {
                val delay = getShowDelayMs()
                getContainer()?.let { HandlerHook.viewRemoveCallbacks(it, hideRunnable) }
                if (delay.toLong() <= 0L) {
                    buttonView?.let {
                        CtaViewStyler.setVisibility(it, View.VISIBLE)
                        CtaViewStyler.setTranslation(it, DensityUtils.toPx(DimensionUtils.dp(14)))
                    }
                    setButtonShown(false)
                    adLogger.logShow(0)
                } else {
                    getContainer()?.let { HandlerHook.viewPostDelay(it, hideRunnable, delay.toLong()) }
                }
            }
            if (isColorChangeEnabled()) {
                val delay = getColorDelayMs()
                getContainer()?.let { HandlerHook.viewRemoveCallbacks(it, showColorRunnable) }
                if (delay.toLong() <= 0L) {
                    buttonView?.let {
                        val aweme = getAweme()
                        val view: View? = getContainer()
                        it.setBackgroundColor(ExperimentManager2.getButtonColor(view?.context, aweme))
                    }
                    adLogger.logAd(AdEventKeys.entity as AdLogEntity<*>, AwS33S0001000_33_I1(0, 34))
                } else {
                    getContainer()?.let { HandlerHook.viewPostDelay(it, showColorRunnable, delay.toLong()) }
                }
            }
        }
    }

    override fun initialize() {
        buttonView?.initialize()
    }

    override fun onBind() {
        if (isAdSlideBack()) {
            buttonView?.let {
                CtaViewStyler.setVisibility(it, View.VISIBLE)
                CtaViewStyler.setTranslation(it, DensityUtils.toPx(DimensionUtils.dp(14)))
            }
        } else {
            buttonView?.let {
                CtaViewStyler.setVisibility(it, View.GONE)
                CtaViewStyler.setTranslation(it, DensityUtils.toPx(DimensionUtils.dp(-40)))
            }
        }

        val color = if (isColorChangeEnabled()) 0x26FFFFFF
        else {
            val aweme = getAweme()
            val view: View? = getContainer()
            ExperimentManager2.getButtonColor(view?.context, aweme)
        }
        buttonView?.setBackgroundColor(color)

        getContainer()?.let { ViewUtils.addOnAttachListener(it, CtaAttachListener(this, 289)) }
    }

    override fun onUnbind() {
        cancelAnimations()
        buttonView?.let { CtaViewStyler.setVisibility(it, View.GONE) }
        setButtonShown(true)
    }
}
