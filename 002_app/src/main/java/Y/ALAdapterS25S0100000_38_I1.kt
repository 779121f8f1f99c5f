package Y

import common.AutoPickPanel
import app.ui.AutocutEntryFragment
import app.ui.AutocutViewModel
import common.BoostReporter
import app.ui.ComponentAnimState
import common.ConsoleButton
import app.ui.ConsumeBoostPresenter
import common.CreateTabGuide
import common.DebugMatcherController
import common.DebugScoreController
import app.ui.DelayedDismissHost
import app.ui.EditorAgentLogger
import common.EditorLog
import app.ui.ExposureSeekBarController
import app.ui.FadeableView
import app.ui.FansGuideView
import common.FeatureGate
import app.ui.FinishRankingComponent
import app.ui.FrameSelectHolder
import common.Holder
import common.ImageViewReleaser
import common.ImageViewResetter
import common.IndicatorController
import common.InterpolatorFactory
import app.ui.KeyframeGuidePresenter
import app.ui.LeftWidthView
import common.LiveJourneyContainerComponent
import common.LiveLog
import common.LoadFinishTarget
import app.ui.LoadingRing
import common.LopContainerComponent
import app.ui.LottieHintController
import common.MainThreadExecutor
import app.ui.PhotoModeController
import common.PlainContainerComponent
import app.ui.PlayPauseAnimator
import common.PlaybackLayoutHolder
import common.PopLabelContainerComponent
import common.PreviewRenderHost
import common.ProgressBarView
import common.PullRefreshLayout
import common.PullState
import common.RecyclerDecoration
import app.ui.RecyclerPresenter
import common.RefreshFinishTarget
import app.ui.RelativeHolder
import common.RenderHost
import common.ResourceUtils
import app.ui.ScaleableView
import app.ui.SegmentView
import common.SlideInLabelContainerComponent
import common.SlideLabelContainerComponent
import common.SwipeGuide
import app.ui.TimelineScroller
import common.ViewCleanup
import common.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisibilityAnimator
import common.VisibilityUtils
import common.ZoomTextContainerComponent
import common.updateButtons

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import com.bytedance.android.livesdk.broadcast.preview.LiveCoverCameraFragment
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AFwS217S0000000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1

import online.lihon.tiktok.R

open class ALAdapterS25S0100000_38_I1(
    @JvmField var owner: Any?,
    @JvmField val tag: Int
) : AnimatorListenerAdapter() {

    // 根据 tag 分发到对应的内联 lambda
    final override fun onAnimationStart(animation: Animator) = when (tag) {
        0 -> onAnimationStart0(animation)
        2 -> onAnimationStart1(animation)
        3 -> onAnimationStart2(animation)
        4 -> onAnimationStart3(animation)
        5 -> onAnimationStart4(animation)
        10 -> onAnimationStart5(animation)
        19 -> onAnimationStart6(animation)
        21 -> onAnimationStart7(animation)
        30 -> onAnimationStart8(animation)
        44 -> onAnimationStart9(animation)
        45 -> onAnimationStart10(animation)
        46 -> onAnimationStart11(animation)
        48 -> onAnimationStart12(animation)
        50 -> onAnimationStart13(animation)
        52 -> onAnimationStart14(animation)
        54 -> onAnimationStart15(animation)
        56 -> onAnimationStart16(animation)
        58 -> onAnimationStart17(animation)
        60 -> onAnimationStart18(animation)
        62 -> onAnimationStart19(animation)
        63 -> onAnimationStart20(animation)
        64 -> onAnimationStart21(animation)
        69 -> onAnimationStart22(animation)
        70 -> onAnimationStart23(animation)
        73 -> onAnimationStart24(animation)
        74 -> onAnimationStart25(animation)
        80 -> onAnimationStart26(animation)
        else -> super.onAnimationStart(animation)
    }

    final override fun onAnimationEnd(animation: Animator) = when (tag) {
        1 -> onAnimationEnd0(animation)
        3 -> onAnimationEnd1(animation)
        5 -> onAnimationEnd2(animation)
        6 -> onAnimationEnd3(animation)
        7 -> onAnimationEnd4(animation)
        8 -> onAnimationEnd5(animation)
        9 -> onAnimationEnd6(animation)
        10 -> onAnimationEnd7(animation)
        12 -> onAnimationEnd8(animation)
        13 -> onAnimationEnd9(animation)
        14 -> onAnimationEnd10(animation)
        15 -> onAnimationEnd11(animation)
        16 -> onAnimationEnd12(animation)
        17 -> onAnimationEnd13(animation)
        18 -> onAnimationEnd14(animation)
        20 -> onAnimationEnd15(animation)
        21 -> onAnimationEnd16(animation)
        22 -> onAnimationEnd17(animation)
        23 -> onAnimationEnd18(animation)
        24 -> onAnimationEnd19(animation)
        25 -> onAnimationEnd20(animation)
        26 -> onAnimationEnd21(animation)
        27 -> onAnimationEnd22(animation)
        28 -> onAnimationEnd23(animation)
        29 -> onAnimationEnd24(animation)
        31 -> onAnimationEnd25(animation)
        32 -> onAnimationEnd26(animation)
        33 -> onAnimationEnd27(animation)
        34 -> onAnimationEnd28(animation)
        35 -> onAnimationEnd29(animation)
        36 -> onAnimationEnd30(animation)
        37 -> onAnimationEnd31(animation)
        38 -> onAnimationEnd32(animation)
        39 -> onAnimationEnd33(animation)
        40 -> onAnimationEnd34(animation)
        41 -> onAnimationEnd35(animation)
        42 -> onAnimationEnd36(animation)
        43 -> onAnimationEnd37(animation)
        45 -> onAnimationEnd38(animation)
        46 -> onAnimationEnd39(animation)
        47 -> onAnimationEnd40(animation)
        48 -> onAnimationEnd41(animation)
        49 -> onAnimationEnd42(animation)
        50 -> onAnimationEnd43(animation)
        51 -> onAnimationEnd44(animation)
        52 -> onAnimationEnd45(animation)
        53 -> onAnimationEnd46(animation)
        54 -> onAnimationEnd47(animation)
        55 -> onAnimationEnd48(animation)
        56 -> onAnimationEnd49(animation)
        57 -> onAnimationEnd50(animation)
        58 -> onAnimationEnd51(animation)
        59 -> onAnimationEnd52(animation)
        60 -> onAnimationEnd53(animation)
        61 -> onAnimationEnd54(animation)
        62 -> onAnimationEnd55(animation)
        63 -> onAnimationEnd56(animation)
        64 -> onAnimationEnd57(animation)
        65 -> onAnimationEnd58(animation)
        66 -> onAnimationEnd59(animation)
        67 -> onAnimationEnd60(animation)
        68 -> onAnimationEnd61(animation)
        69 -> onAnimationEnd62(animation)
        70 -> onAnimationEnd63(animation)
        71 -> onAnimationEnd64(animation)
        72 -> onAnimationEnd65(animation)
        73 -> onAnimationEnd66(animation)
        75 -> onAnimationEnd67(animation)
        76 -> onAnimationEnd68(animation)
        77 -> onAnimationEnd69(animation)
        81 -> onAnimationEnd70(animation)
        else -> super.onAnimationEnd(animation)
    }

    final override fun onAnimationCancel(animation: Animator) = when (tag) {
        18 -> onAnimationCancel0(animation)
        66 -> onAnimationCancel1(animation)
        67 -> onAnimationCancel2(animation)
        78 -> onAnimationCancel3(animation)
        79 -> onAnimationCancel4(animation)
        80 -> onAnimationCancel5(animation)
        else -> super.onAnimationCancel(animation)
    }

    final override fun onAnimationPause(animation: Animator) = when (tag) {
        11 -> onAnimationPause0(animation)
        else -> super.onAnimationPause(animation)
    }

    // 以下每个函数是一个内联 object:AnimatorListenerAdapter 的 lambda 体，owner 即捕获的对象

    private fun onAnimationStart0(animation: Animator) {
        (owner as ViewGroup).setPivotX(ResourceUtils.dp(35f).toInt().toFloat())
        (owner as ViewGroup).setPivotY(ResourceUtils.dp(35f).toInt().toFloat())
    }

    private fun onAnimationEnd0(animation: Animator) {
        (owner as ConsumeBoostPresenter).avatar?.let { ViewUtils.setAvatarVisibility(it, 8) }
    }

    private fun onAnimationStart1(animation: Animator) {
        (owner as ConsumeBoostPresenter).startBoost()
    }

    private fun onAnimationEnd1(animation: Animator) {
        (owner as ConsumeBoostPresenter).label?.setMinWidth(0)
        BoostReporter.report()
    }

    private fun onAnimationStart2(animation: Animator) {
        (owner as ConsumeBoostPresenter).boostHelper.begin()
    }

    private fun onAnimationStart3(animation: Animator) {
        (owner as ConsumeBoostPresenter).startBoost()
    }

    private fun onAnimationStart4(animation: Animator) {
        (owner as ConsumeBoostPresenter).boostHelper.begin()
    }

    private fun onAnimationEnd2(animation: Animator) {
        (owner as ConsumeBoostPresenter).label?.setMinWidth(0)
        BoostReporter.report()
    }

    private fun onAnimationStart5(animation: Animator) {
        VisibilityUtils.show((owner as LiveCoverCameraFragment).getCoverView())
    }

    private fun onAnimationEnd7(animation: Animator) {
        VisibilityUtils.hide((owner as LiveCoverCameraFragment).getCoverView())
    }

    private fun onAnimationEnd8(animation: Animator) {
        super.onAnimationEnd(animation)
        owner as ScaleableView
    }

    private fun onAnimationEnd9(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as ScaleableView).currentAnimator = null
    }

    private fun onAnimationEnd10(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as FadeableView).finishFade()
    }

    private fun onAnimationStart7(animation: Animator) {
        ImageViewResetter.resetAnimation(owner as ImageView)
    }

    private fun onAnimationEnd13(animation: Animator) {
        val holder = owner as PlaybackLayoutHolder
        holder.container?.let { ViewUtils.replaceContent(holder.contentView, it) }
    }

    private fun onAnimationStart8(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragment
        ViewUtils.postDelayed(300L, fragment.getUiHandler(), ARunnableS134S0100000_38_I1(fragment, 159))
    }

    private fun onAnimationStart9(animation: Animator) {
        ViewUtils.setVisibility((owner as FrameSelectHolder).getVideoSelectFrameFromXml(), 0)
        super.onAnimationStart(animation)
    }

    private fun onAnimationEnd14(animation: Animator) {
        super.onAnimationEnd(animation)
        ViewUtils.setVisibility((owner as FrameSelectHolder).getVideoSelectFrameFromXml(), 4)
    }

    private fun onAnimationCancel0(animation: Animator) {
        super.onAnimationCancel(animation)
        ViewUtils.setVisibility((owner as FrameSelectHolder).getVideoSelectFrameFromXml(), 4)
    }

    private fun onAnimationEnd15(animation: Animator) {
        val presenter = owner as KeyframeGuidePresenter
        ViewUtils.postDelayed(3000L, presenter.mainHandler, ARunnableS134S0100000_38_I1(presenter, 130))
        val viewAlphaAnim = ValueAnimator.ofFloat(0.6f, 1f)
        viewAlphaAnim.setDuration(266L)
        viewAlphaAnim.addUpdateListener(AUListenerS270S0100000_38_I1(owner as KeyframeGuidePresenter, 24))
        viewAlphaAnim.start()
    }

    private fun onAnimationStart10(animation: Animator) {
        (owner as ExposureSeekBarController).isSeeking = true
    }

    private fun onAnimationEnd16(animation: Animator) {
        ImageViewReleaser.release(owner as ImageView)
    }

    private fun onAnimationEnd17(animation: Animator) {
        (owner as SegmentView).getSubTrackGroupFromXml()!!.setTranslationY(0f)
        (owner as SegmentView).getSubTrackGroupFromXml()!!.setScaleY(1f)
    }

    private fun onAnimationEnd18(animation: Animator) {
        EditorLog.log(
            EditorAgentLogger.TAG,
            "AutoPickPanelScene",
            "[AutoPickTrace][CloseAnim] panel slide-out end, notifying complete"
        )
        ((owner as AutoPickPanel).getViewModel() as AutocutViewModel).onClosed.invoke()
    }

    private fun onAnimationStart11(animation: Animator) {
        (owner as ExposureSeekBarController).isSeeking = true
    }

    private fun onAnimationEnd24(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragmentV2
        fragment.advanceTo(fragment.currentStage)
    }

    private fun onAnimationEnd25(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragmentV2
        fragment.advanceTo(fragment.currentStage)
    }

    private fun onAnimationEnd26(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragmentV2
        fragment.advanceTo(fragment.currentStage)
    }

    private fun onAnimationEnd19(animation: Animator) {
        super.onAnimationEnd(animation)
        ((owner as ARunnableS0S0600001_38_I1).l5 as ScaleableView).pendingCallback = null
    }

    private fun onAnimationEnd20(animation: Animator) {
        super.onAnimationEnd(animation)
        ((owner as ARunnableS0S0600001_38_I1).l5 as ScaleableView).pendingCallback = null
    }

    private fun onAnimationEnd21(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as ScaleableView).pendingCallback = null
    }

    private fun onAnimationPause0(animation: Animator) {
        (owner as LeftWidthView).isAnimating = false
    }

    private fun onAnimationEnd29(animation: Animator) {
        (owner as DebugScoreController).finalizer?.release()
    }

    private fun onAnimationEnd28(animation: Animator) {
        owner as DebugScoreController
    }

    private fun onAnimationEnd27(animation: Animator) {
        (owner as DebugMatcherController).matched = true
    }

    private fun onAnimationEnd37(animation: Animator) {
        owner as PlainContainerComponent
    }

    private fun onAnimationEnd36(animation: Animator) {
        val layout = (owner as RefreshFinishTarget).layout
        if (layout.reboundAnimator != null) {
            layout.reboundAnimator = null
            if (layout.state != PullState.ReleaseToRefresh) {
                layout.stateMachine.transition(PullState.ReleaseToRefresh)
            }
            val target = owner as RefreshFinishTarget
            target.layout.setStateRefreshing(!target.isQuiet)
        }
    }

    private fun onAnimationEnd35(animation: Animator) {
        val target = (owner as ARunnableS39S0101000_38_I1).l0 as LoadFinishTarget
        val layout = target.layout
        layout.isFinishing = false
        if (target.isReady) {
            layout.updateLoading(true)
        }
        val layout1 = ((owner as ARunnableS39S0101000_38_I1).l0 as LoadFinishTarget).layout
        if (layout1.state == PullState.LoadFinish) {
            layout1.changeState(PullState.None)
        }
    }

    private fun onAnimationEnd34(animation: Animator) {
        val layout = owner as PullRefreshLayout
        layout.reboundAnimator = null
        if (layout.pendingCount == 0) {
            val state = layout.state
            if (state != PullState.None && !state.isOpening && !state.isDragging) {
                layout.changeState(PullState.None)
                return
            }
        }
        val state = layout.state
        if (state != layout.viceState) {
            layout.setViceState(state)
        }
    }

    private fun onAnimationEnd33(animation: Animator) {
        val host = owner as DelayedDismissHost
        host.fragment.advanceTo(host.stage)
    }

    private fun onAnimationStart6(animation: Animator) {
        (owner as FrameSelectHolder).cursor?.let {
            val visibility = it.visibility
            it.visibility = View.VISIBLE
            VisibilityAnimator.animateVisibility(visibility, View.VISIBLE, it)
        }
        super.onAnimationStart(animation)
    }

    private fun onAnimationEnd22(animation: Animator) {
        ((owner as AutocutEntryFragment).getViewModel() as AutocutViewModel).onClosed.invoke()
    }

    private fun onAnimationEnd6(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragmentV2
        fragment.advanceTo(fragment.currentStage)
    }

    private fun onAnimationEnd3(animation: Animator) {
        (owner as SwipeGuide).callback?.let { it.onFinished() }
        SwipeGuide.shown = false
    }

    private fun onAnimationStart21(animation: Animator) {
        (owner as RelativeHolder).contentLayout?.let { ViewUtils.setLayoutVisibility(it, View.VISIBLE) }
        (owner as RelativeHolder).contentLayout?.let { ViewUtils.setLayoutAlpha(it, 0f) }
        (owner as RelativeHolder).rootLayout?.let { ViewUtils.setLayoutVisibility(it, View.VISIBLE) }
    }

    private fun onAnimationEnd57(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as RelativeHolder).contentLayout?.let { ViewUtils.setLayoutVisibility(it, View.VISIBLE) }
        (owner as RelativeHolder).contentLayout?.let { ViewUtils.setLayoutAlpha(it, 1f) }
        (owner as RelativeHolder).rootLayout?.let { ViewUtils.setLayoutVisibility(it, View.GONE) }
    }

    private fun onAnimationStart22(animation: Animator) {
        (owner as ComponentAnimState).isRunning = true
        (owner as ComponentAnimState).isReverse = true
    }

    private fun onAnimationEnd62(animation: Animator) {
        (owner as ComponentAnimState).isRunning = false
    }

    private fun onAnimationStart20(animation: Animator) {
        (owner as LoadingRing).isAnimatingIn = true
    }

    private fun onAnimationEnd56(animation: Animator) {
        (owner as LoadingRing).let {
            it.isAnimatingIn = false
            it.animator = null
        }
    }

    private fun onAnimationStart19(animation: Animator) {
        (owner as LoadingRing).isAnimatingOut = true
    }

    private fun onAnimationEnd55(animation: Animator) {
        (owner as LoadingRing).isAnimatingOut = false
    }

    private fun onAnimationEnd30(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as FadeableView).runningAnimator = null
    }

    private fun onAnimationEnd31(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as FadeableView).finishFade()
        (owner as FadeableView).drawPath.reset()

        (owner as FadeableView).pointA = null
        (owner as FadeableView).pointB = null
        (owner as FadeableView).progress = 0f
        (owner as FadeableView).isFading = false
        (owner as FadeableView).isReversed = false
        (owner as FadeableView).isTouching = false
        (owner as FadeableView).clipPath.rewind()

        (owner as FadeableView).invalidate()
        (owner as FadeableView).postInvalidateOnAnimation()
        (owner as FadeableView).runningAnimator = null
    }

    private fun onAnimationEnd38(animation: Animator) {
        MainThreadExecutor.post(AwS541S0100000_38_I1(owner as ExposureSeekBarController, 470))
    }

    private fun onAnimationEnd39(animation: Animator) {
        MainThreadExecutor.post(AwS541S0100000_38_I1(owner as ExposureSeekBarController, 471))
    }

    private fun onAnimationEnd40(animation: Animator) {
        (owner as ZoomTextContainerComponent).let { dw ->
            val lv = dw.animationView
            if (lv == null) return
            lv.loop(false)
            lv.addAnimatorUpdateListener(AUListenerS270S0100000_38_I1(dw, 48))
            if (!dw.isAttached) dw.scheduleFinalize() else {
                lv.playAnimation()
                dw.textView?.let { tv ->
                    ViewUtils.showView(tv, View.VISIBLE)
                    val fadeAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.ALPHA,
                            *floatArrayOf(0f, 1f)
                        ).apply { duration = 250L; interpolator = LinearInterpolator() }
                    val zoomOutXAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_X,
                            *floatArrayOf(2.5f, 0.8f)
                        ).apply { duration = 250L; interpolator = InterpolatorFactory.easeOut() }
                    val zoomOutYAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_Y,
                            *floatArrayOf(2.5f, 0.8f)
                        ).apply { duration = 250L; interpolator = InterpolatorFactory.easeOut() }
                    val zoomInXAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_X,
                            *floatArrayOf(0.8f, 1f)
                        ).apply { duration = 180L; startDelay = 250L; interpolator = InterpolatorFactory.easeOut() }
                    val zoomInYAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_Y,
                            *floatArrayOf(0.8f, 1f)
                        ).apply { duration = 180L; startDelay = 250L; interpolator = InterpolatorFactory.easeOut() }
                    val transYAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.TRANSLATION_Y,
                            *floatArrayOf(-45f, 0f)
                        ).apply { duration = 250L; interpolator = InterpolatorFactory.easeOut() }
                    AnimatorSet().apply {
                        playTogether(
                            fadeAnim, zoomOutXAnim, zoomOutYAnim,
                            zoomInXAnim, zoomInYAnim, transYAnim
                        )
                        addListener(ALAdapterS25S0100000_38_I1(dw, 48))
                        dw.animatorSet = this
                        start()
                    }
                }
            }
        }
    }

    private fun onAnimationEnd41(animation: Animator) {}

    private fun onAnimationStart12(animation: Animator) {
        super.onAnimationStart(animation)
        (owner as ZoomTextContainerComponent).textView?.let { ViewUtils.showView(it, View.VISIBLE) }
    }

    private fun onAnimationEnd42(animation: Animator) {
        (owner as SlideLabelContainerComponent).let { dw ->
            val lv = dw.animationView
            if (lv == null) return
            lv.loop(false)
            lv.addAnimatorUpdateListener(AUListenerS270S0100000_38_I1(dw, 49))
            if (!dw.isAttached) dw.scheduleFinalize() else {
                lv.playAnimation()
                dw.labelView?.let { tv ->
                    val slideInAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.TRANSLATION_X,
                            *floatArrayOf(-200f, 25f)
                        ).apply { duration = 330L; interpolator = InterpolatorFactory.accelerate() }
                    val bounceAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.TRANSLATION_X,
                            *floatArrayOf(25f, 0f)
                        ).apply { duration = 470L; startDelay = 330L; interpolator = InterpolatorFactory.accelerate() }
                    AnimatorSet().apply {
                        playTogether(slideInAnim, bounceAnim)
                        addListener(ALAdapterS25S0100000_38_I1(dw, 50))
                        dw.animatorSet = this
                        start()
                    }
                }
            }
        }
    }

    private fun onAnimationEnd43(animation: Animator) {}

    private fun onAnimationStart13(animation: Animator) {
        super.onAnimationStart(animation)
        (owner as SlideLabelContainerComponent).labelView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
    }

    private fun onAnimationStart15(animation: Animator) {
        super.onAnimationStart(animation)
        (owner as LopContainerComponent).textView?.let { ViewUtils.showView(it, View.VISIBLE) }
    }

    private fun onAnimationEnd44(animation: Animator) {
        (owner as FinishRankingComponent).let { dw ->
            val lv = dw.animationView
            if (lv == null) return
            lv.loop(false)
            lv.addAnimatorUpdateListener(AUListenerS270S0100000_38_I1(dw, 50))
            if (!dw.isAttached) dw.scheduleFinalize() else {
                lv.playAnimation()
                dw.labelView?.let { tv ->
                    val fadeAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.ALPHA,
                            *floatArrayOf(0f, 1f)
                        ).apply { duration = 300L; interpolator = LinearInterpolator() }
                    val moveUpAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.TRANSLATION_Y,
                            *floatArrayOf(30f, -10f)
                        ).apply { duration = 300L; interpolator = InterpolatorFactory.overshoot() }
                    val bounceAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.TRANSLATION_Y,
                            *floatArrayOf(-10f, 0f)
                        ).apply { duration = 250L; startDelay = 300L; interpolator = InterpolatorFactory.bounce() }
                    AnimatorSet().apply {
                        playTogether(fadeAnim, moveUpAnim, bounceAnim)
                        addListener(ALAdapterS25S0100000_38_I1(dw, 52))
                        dw.animatorSet = this
                        start()
                    }
                }
            }
        }
    }

    private fun onAnimationEnd45(animation: Animator) {}

    private fun onAnimationStart14(animation: Animator) {
        super.onAnimationStart(animation)
        (owner as FinishRankingComponent).labelView?.let { VisibilityUtils.show(it) }
    }

    private fun onAnimationEnd51(animation: Animator) {}

    private fun onAnimationEnd46(animation: Animator) {
        (owner as LopContainerComponent).let { dw ->
            val result = dw.encourage
            val isLevelUp = result != null && result.isLevelUp
            if (isLevelUp) {
                val lv = dw.levelUpAnimation
                if (lv == null) return
                lv.loop(false)
                lv.addAnimatorUpdateListener(AUListenerS270S0100000_38_I1(dw, 51))
                if (!dw.isAttached) dw.scheduleFinalize()
                else {
                    lv.playAnimation()
                    dw.textView?.let { tv ->
                        ViewUtils.showView(tv, View.VISIBLE)
                        val fadeAnim =
                            ObjectAnimator.ofFloat(tv, View.ALPHA, *floatArrayOf(0f, 1f))
                                .apply { duration = 250L; interpolator = LinearInterpolator() }
                        val zoomOutXAnim =
                            ObjectAnimator.ofFloat(
                                tv,
                                View.SCALE_X,
                                *floatArrayOf(2.5f, 0.8f)
                            ).apply { duration = 250L; interpolator = InterpolatorFactory.easeOut() }
                        val zoomOutYAnim =
                            ObjectAnimator.ofFloat(
                                tv,
                                View.SCALE_Y,
                                *floatArrayOf(2.5f, 0.8f)
                            ).apply { duration = 250L; interpolator = InterpolatorFactory.easeOut() }
                        val zoomInXAnim =
                            ObjectAnimator.ofFloat(
                                tv,
                                View.SCALE_X,
                                *floatArrayOf(0.8f, 1f)
                            ).apply {
                                duration = 180L; startDelay = 250L; interpolator =
                                InterpolatorFactory.easeOut()
                            }
                        val zoomInYAnim =
                            ObjectAnimator.ofFloat(
                                tv,
                                View.SCALE_Y,
                                *floatArrayOf(0.8f, 1f)
                            ).apply {
                                duration = 180L; startDelay = 250L; interpolator =
                                InterpolatorFactory.easeOut()
                            }
                        val transYAnim =
                            ObjectAnimator.ofFloat(
                                tv,
                                View.TRANSLATION_Y,
                                *floatArrayOf(-45f, 0f)
                            ).apply { duration = 250L; interpolator = InterpolatorFactory.easeOut() }
                        AnimatorSet().apply {
                            playTogether(
                                fadeAnim, zoomOutXAnim, zoomOutYAnim,
                                zoomInXAnim, zoomInYAnim, transYAnim
                            )
                            addListener(ALAdapterS25S0100000_38_I1(dw, 54))
                            dw.animatorSet = this
                            start()
                        }
                    }
                }
            } else {
                val list = dw.rewardList
                val index = dw.rewardIndex
                if (index in 0 until list.size) {
                    ListProtector.get(list, index).show(dw.rewardIndex)
                }
            }
        }
    }

    private fun onAnimationEnd47(animation: Animator) {}

    private fun onAnimationStart17(animation: Animator) {
        super.onAnimationStart(animation)
        (owner as SlideInLabelContainerComponent).labelView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
    }

    private fun onAnimationEnd50(animation: Animator) {
        (owner as SlideInLabelContainerComponent).let { dw ->
            val lv = dw.animationView
            if (lv == null) return
            lv.loop(false)
            lv.addAnimatorUpdateListener(AUListenerS270S0100000_38_I1(dw, 53))
            if (!dw.isAttached) dw.scheduleFinalize() else {
                lv.playAnimation()
                dw.labelView?.let { tv ->
                    val slideInAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.TRANSLATION_X,
                            *floatArrayOf(-200f, 25f)
                        ).apply { duration = 330L; interpolator = InterpolatorFactory.accelerate() }
                    val slideOutAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.TRANSLATION_X,
                            *floatArrayOf(25f, 0f)
                        ).apply { duration = 470L; startDelay = 330L; interpolator = InterpolatorFactory.accelerate() }
                    AnimatorSet().apply {
                        playTogether(slideInAnim, slideOutAnim)
                        addListener(ALAdapterS25S0100000_38_I1(dw, 58))
                        dw.animatorSet = this
                        start()
                    }
                }
            }
        }
    }

    private fun onAnimationEnd48(animation: Animator) {
        (owner as PopLabelContainerComponent).let { dw ->
            val lv = dw.animationView
            if (lv == null) return
            lv.loop(false)
            lv.addAnimatorUpdateListener(AUListenerS270S0100000_38_I1(dw, 52))
            if (!dw.isAttached) dw.scheduleFinalize() else {
                lv.playAnimation()
                dw.labelView?.let { tv ->
                    val fadeAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.ALPHA,
                            *floatArrayOf(0f, 1f)
                        ).apply { duration = 120L; interpolator = LinearInterpolator() }
                    val scaleUpXAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_X,
                            *floatArrayOf(0.3f, 1.3f)
                        ).apply { duration = 250L; interpolator = InterpolatorFactory.easeOut() }
                    val scaleUpYAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_Y,
                            *floatArrayOf(0.3f, 1.3f)
                        ).apply { duration = 250L; interpolator = InterpolatorFactory.bounce() }
                    val scaleDownXAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_X,
                            *floatArrayOf(1.3f, 1f)
                        ).apply { duration = 180L; startDelay = 250L; interpolator = InterpolatorFactory.easeOut() }
                    val scaleDownYAnim =
                        ObjectAnimator.ofFloat(
                            tv,
                            View.SCALE_Y,
                            *floatArrayOf(1.3f, 1f)
                        ).apply { duration = 180L; startDelay = 250L; interpolator = InterpolatorFactory.bounce() }
                    AnimatorSet().apply {
                        playTogether(fadeAnim, scaleUpXAnim, scaleUpYAnim, scaleDownXAnim, scaleDownYAnim)
                        addListener(ALAdapterS25S0100000_38_I1(dw, 56))
                        dw.animatorSet = this
                        start()
                    }
                }
            }
        }
    }

    private fun onAnimationStart16(animation: Animator) {
        super.onAnimationStart(animation)
        (owner as PopLabelContainerComponent).labelView?.let { VisibilityUtils.show(it) }
    }

    private fun onAnimationEnd49(animation: Animator) {}

    private fun onAnimationEnd58(animation: Animator) {
        Keva.getRepo("keva_repo_auto_cut_operational_activity")
            .storeBoolean("has_shown_create_tab_eoy", true)
        if (FeatureGate.isEnabled()) {
            (owner as CreateTabGuide).onGuideShown()
        }
    }

    private fun onAnimationEnd52(animation: Animator) {
        (owner as LiveJourneyContainerComponent).let { dw ->
            val result = dw.journey
            val isLevelUp = result != null && result.isLevelUp
            if (isLevelUp) {
                val lv = dw.levelUpAnimation
                if (lv == null) return
                lv.loop(false)
                lv.addAnimatorUpdateListener(AUListenerS270S0100000_38_I1(dw, 47))
                if (!dw.isAttached) dw.scheduleFinalize()
                else {
                    lv.playAnimation()
                    dw.labelView?.let { tv ->
                        val slideInAnim =
                            ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, *floatArrayOf(-200f, 25f))
                                .apply {
                                    duration = 330L; interpolator =
                                    InterpolatorFactory.accelerate()
                                }
                        val slideOutAnim =
                            ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, *floatArrayOf(25f, 0f))
                                .apply {
                                    duration = 470L; startDelay =
                                    330L; interpolator = InterpolatorFactory.accelerate()
                                }
                        AnimatorSet().apply {
                            playTogether(slideInAnim, slideOutAnim)
                            addListener(ALAdapterS25S0100000_38_I1(dw, 60))
                            dw.animatorSet = this
                            start()
                        }
                    }
                }
            } else {
                LiveLog.log(
                    "WeakContainerComponent",
                    "Starting LiveJourneyWeakContainerComponent animation isLevelUp = false"
                )
                val list = dw.journeyList
                val index = dw.journeyIndex
                if (index in 0 until list.size) {
                    ListProtector.get(list, index).show(dw.journeyIndex)
                }
            }
        }
    }

    private fun onAnimationEnd53(animation: Animator) {}

    private fun onAnimationStart18(animation: Animator) {
        super.onAnimationStart(animation)
        (owner as LiveJourneyContainerComponent).labelView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
    }

    private fun onAnimationEnd5(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragmentV2
        fragment.advanceTo(fragment.currentStage)
        LiveLog.log("EndIncentiveSettlementFragmentV2", "play ranking title change anim end")
    }

    private fun onAnimationEnd4(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragmentV2
        fragment.advanceTo(fragment.currentStage)
    }

    private fun onAnimationEnd60(animation: Animator) {
        (owner as ProgressBarView).progress = (owner as ProgressBarView).targetProgress
        (owner as ProgressBarView).invalidate()
    }

    private fun onAnimationEnd11(animation: Animator) {
        (owner as RenderHost).setActive(true)
    }

    private fun onAnimationEnd12(animation: Animator) {
        (owner as RenderHost).endRunnable.run()
    }

    private fun onAnimationEnd70(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as RecyclerPresenter).recyclerView?.let { rv ->
            val decoration = if ((owner as RecyclerPresenter).lazyIndex < 0)
                (owner as RecyclerPresenter).lazyDecoration.value
            else ((owner as RecyclerPresenter).decoration
                ?: RecyclerDecoration(owner as RecyclerPresenter)
                    .also { (owner as RecyclerPresenter).decoration = it })
            rv.removeItemDecoration(decoration)
        }
        (owner as RecyclerPresenter).hasDecoration = false
    }

    private fun onAnimationEnd54(animation: Animator) {
        (owner as Holder).pending = false
    }

    private fun onAnimationCancel1(animation: Animator) {
        (owner as PhotoModeController).skipFlipAnimation = true
    }

    private fun onAnimationEnd59(animation: Animator) {
        if ((owner as PhotoModeController).skipFlipAnimation) {
            (owner as PhotoModeController).skipFlipAnimation = false
        } else {
            ViewUtils.setRotation((owner as PhotoModeController).getOrCreateLayout((owner as PhotoModeController).getFrontView()), 0f)
            ViewUtils.setRotation((owner as PhotoModeController).getOrCreateLayout((owner as PhotoModeController).getBackView()), -(owner as PhotoModeController).swipeRatio)
            (owner as PhotoModeController).let { it.showNextPage() }
        }
    }

    private fun onAnimationCancel2(animation: Animator) {
        (owner as ProgressBarView).invalidate()
    }

    private fun onAnimationEnd67(animation: Animator) {
        (owner as LottieHintController).setActive(true)
    }

    private fun onAnimationEnd61(animation: Animator) {
        super.onAnimationEnd(animation)
        ViewCleanup.cleanup(owner as View)
    }

    private fun onAnimationCancel3(animation: Animator) {
        (owner as IndicatorController).stepIndex = 0
    }

    private fun onAnimationEnd32(animation: Animator) {
        super.onAnimationEnd(animation)
        (owner as FadeableView).finishFade()
    }

    private fun onAnimationCancel4(animation: Animator) {
        (owner as IndicatorController).let {
            ViewUtils.setScaleX(it.indicatorView, 1f)
            ViewUtils.setTranslationX(it.indicatorView, 0f)
            ViewUtils.setTranslationY(it.indicatorView, 0f)
        }
    }

    private fun onAnimationEnd66(animation: Animator) {
        (owner as PlayPauseAnimator).let {
            ViewUtils.setGroupVisibility(View.GONE, it.container)
            for (i in 0 until it.container.childCount) {
                ViewUtils.setChildVisibility(View.GONE, it.container.getChildAt(i))
            }
            ViewUtils.setChildVisibility(View.INVISIBLE, it.overlay)
            it.timeline?.getTimelineView()?.let { timelineView ->
                timelineView.findViewById<ImageView>(R.id.ls8)?.let { imageView ->
                    ViewUtils.setImageVisibility(View.INVISIBLE, imageView)
                }
            }
        }
    }

    private fun onAnimationStart23(animation: Animator) {
        (owner as ComponentAnimState).isRunning = true
        (owner as ComponentAnimState).isReverse = false
    }

    private fun onAnimationEnd63(animation: Animator) {
        (owner as ComponentAnimState).isRunning = false
    }

    private fun onAnimationEnd23(animation: Animator) {
        val fragment = owner as EndIncentiveSettlementFragmentV2
        fragment.advanceTo(fragment.currentStage)
    }

    private fun onAnimationStart24(animation: Animator) {
        (owner as PlayPauseAnimator).childVisibilities.clear()
        for (i in 0 until (owner as PlayPauseAnimator).container.childCount) {
            val childView = (owner as PlayPauseAnimator).container.getChildAt(i)
            (owner as PlayPauseAnimator).childVisibilities[childView] = childView.visibility
        }
    }

    private fun onAnimationEnd64(animation: Animator) {
        // 按钮全部置为不可用
        (owner as PlayPauseAnimator).consoleBar?.updateButtons(
            arrayOf(
                ConsoleButton.PLAY_PAUSE,
                ConsoleButton.FULL_SCREEN,
                ConsoleButton.UNDO,
                ConsoleButton.REDO,
                ConsoleButton.KEY_FRAME
            ),
            enabled = false,
            checked = null
        )
        (owner as PlayPauseAnimator).timeline?.updateUiState(AFwS217S0000000_38_I1.`get$arr$`(131))
    }

    private fun onAnimationEnd65(animation: Animator) {
        (owner as PlayPauseAnimator).timeline?.updateUiState(AFwS217S0000000_38_I1.`get$arr$`(132))
        (owner as PlayPauseAnimator).consoleBar?.updateButtons(
            arrayOf(ConsoleButton.PLAY_PAUSE, ConsoleButton.FULL_SCREEN, ConsoleButton.KEY_FRAME),
            enabled = true,
            checked = null
        )
        val session1 = (owner as PlayPauseAnimator).session
        if (session1 != null && session1.history().canUndo()) {
            (owner as PlayPauseAnimator).consoleBar?.updateButtons(arrayOf(ConsoleButton.UNDO), enabled = true)
        }
        (owner as PlayPauseAnimator).consoleBar?.updateButtons(
            arrayOf(ConsoleButton.REDO),
            enabled = (owner as PlayPauseAnimator).session?.history()?.canRedo()
        )
    }

    private fun onAnimationStart25(animation: Animator) {
        super.onAnimationStart(animation)
        ViewVisibility.applyVisibility(View.VISIBLE, (owner as FansGuideView).badgeView)
        ViewVisibility.applyVisibility(View.INVISIBLE, (owner as FansGuideView).anchorView)
    }

    private fun onAnimationStart26(animation: Animator) {
        (owner as TimelineScroller).let {
            it.startOffset = 0f
            it.endOffset = 0f
        }
    }

    private fun onAnimationEnd68(animation: Animator) {
        (owner as LottieHintController).hideRunnable.run()
    }

    private fun onAnimationEnd69(animation: Animator) {
        (owner as PreviewRenderHost).setActive(true)
    }

    private fun onAnimationCancel5(animation: Animator) {
        (owner as TimelineScroller).let { it.controller.scrollTo(true, (it.endOffset - it.startOffset).toInt(), 0, false, false) }
    }
}
