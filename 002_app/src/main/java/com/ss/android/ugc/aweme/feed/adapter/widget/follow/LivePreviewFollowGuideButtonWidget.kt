/*
 * Shows a timed follow-and-guide button pair on the live preview, gated by RoomGuard checks and
 * the editExitApi flag. show passes those gates, styles both buttons, wires their clicks and posts
 * a DismissRunnable on BackgroundExecutor2.handler after the given delay. dismiss cancels pending
 * runnables and animators, then either resets the views at once or runs a short animator on the
 * root view. isShowing, pendingDismiss and userDismissed together decide whether show may run
 * again, and onDestroyView clears the last two. The view models come from provideViewModelDelegate
 * in init, and onLoad observes the bottom card and highlights state.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.follow

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callbacks.AnimatorEndCallback
import app.callbacks.AnimatorUpdateCallback
import app.callbacks.ClickCallback
import app.callbacks.DismissRunnable
import app.callbacks.ObserverCallback
import app.ui.ActionButton2
import app.ui.BackgroundExecutor2
import app.ui.ClassReferences
import app.ui.DimenUtils
import app.ui.DismissReason
import app.ui.DpConverter
import app.ui.KClassRef
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ResourceUtils
import app.ui.RoomGuard
import app.ui.ThemeHolder2
import app.ui.ViewExtensions
import app.ui.ViewStyle2
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import app.ui.WidgetScope
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

class LivePreviewFollowGuideButtonWidget : LiveWatchPreviewWidget() {
    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null
    var buttonWidth: Int? = null
    var spareAnimator: Animator? = null
    var isShowing = false
    /**
     * Posted by show; kept so cancelPendingCallbacks can remove it from the handler.
     */
    var dismissRunnable: DismissRunnable? = null
    /**
     * Cancelled and cleared together with dismissRunnable.
     */
    var hideRunnable: Runnable? = null
    /**
     * Null before any attempt and after onDestroyView, false after a successful show, and true
     * after a frequency-controlled refusal; true blocks show.
     */
    var userDismissed: Boolean? = null
    /**
     * Blocks show while true; onDestroyView reads it with isClosed before resetting both.
     */
    var pendingDismiss = false
    var isClosed = false
    /**
     * Reset to false by resetViews.
     */
    var isFinished = false

    val bottomCardVm: LazyValue<*>

    val surveyVm: LazyValue<*>

    val highlightsPlayerVm: LazyValue<*>

    val followButtonLazy: LazyValue<*>
    /**
     * Each access resolves through followButtonLazy.
     */
    val followButton: ActionButton2
        get() = followButtonLazy.getValue() as ActionButton2

    val followVm: LazyValue<*>

    val feedHolderVm: LazyValue<*>

    val guideButtonLazy: LazyValue<*>
    val guideButton: ActionButton2
        get() = guideButtonLazy.getValue() as ActionButton2

    /**
     * Each view model is resolved with widget scope and the default factory producer, and all of
     * these vals must be assigned here because they have no initializers.
     */
    init {
        val config = WidgetWithoutSyncConfig
        val scope = WidgetScope.WIDGET

        val bottomCardClass: KClassRef = ClassReferences.of(LivePreviewBottomCardVM::class.java)
        val bottomCardFactory = AwS537S0100000_34_I1(bottomCardClass, 468)
        bottomCardVm = provideViewModelDelegate(
            this, bottomCardClass, scope, bottomCardFactory,
            getDefaultViewModelProviderFactoryProducer(this), config.initVmWithoutSync
        )

        val surveyClass: KClassRef = ClassReferences.of(PreviewSurveyViewModel::class.java)
        val surveyFactory = AwS537S0100000_34_I1(surveyClass, 469)
        surveyVm = provideViewModelDelegate(
            this, surveyClass, scope, surveyFactory,
            getDefaultViewModelProviderFactoryProducer(this), config.initVmWithoutSync
        )

        val highlightsClass: KClassRef = ClassReferences.of(LivePreviewHighlightsPlayerVM::class.java)
        val highlightsFactory = AwS537S0100000_34_I1(highlightsClass, 470)
        highlightsPlayerVm = provideViewModelDelegate(
            this, highlightsClass, scope, highlightsFactory,
            getDefaultViewModelProviderFactoryProducer(this), config.initVmWithoutSync
        )

        followButtonLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 466))

        val followClass: KClassRef = ClassReferences.of(LivePreviewFollowVM::class.java)
        val followFactory = AwS537S0100000_34_I1(followClass, 471)
        followVm = provideViewModelDelegate(
            this, followClass, scope, followFactory,
            getDefaultViewModelProviderFactoryProducer(this), config.initVmWithoutSync
        )

        val feedHolderClass: KClassRef = ClassReferences.of(FeedLiveViewHolderVM::class.java)
        val feedHolderFactory = AwS537S0100000_34_I1(feedHolderClass, 472)
        feedHolderVm = provideViewModelDelegate(
            this, feedHolderClass, scope, feedHolderFactory,
            getDefaultViewModelProviderFactoryProducer(this), config.initVmWithoutSync
        )

        guideButtonLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 467))
    }

    override fun getLayoutId() = R.layout.dlg

    override fun onInit(os: Array<Any?>) {}

    override fun onLoad(os: Array<Any?>) {
        super.onLoad(os)
        (bottomCardVm.getValue() as LivePreviewBottomCardVM?)?.bottomCardState
            ?.observe(this, ObserverCallback(this, 48))
        // Captured at load so resetViews can restore both buttons to this width.
        buttonWidth = guideButton.width
        (highlightsPlayerVm.getValue() as LivePreviewHighlightsPlayerVM?)?.highlightState
            ?.observe(this, ObserverCallback(this, 49))
    }

    override fun onHiddenChanged(hidden: Int) {
        // With editExitApi false, later show calls return early until it is set again.
        editExitApi = false
        dismiss(animated = false)
    }

    override fun onResumed() {
        // The delay comes from RoomGuard for the current live context.
        if (editExitApi) {
            show(RoomGuard.getGuideDelay(getLiveContext()))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismiss(animated = false)
        // A pending dismissal that was never closed still counts as a shown guide for RoomGuard.
        // The flags are then reset so the next bind starts fresh.
        if (!isClosed && pendingDismiss) {
            getLiveContext()
            RoomGuard.markGuideShown()
        }
        isClosed = false
        pendingDismiss = false
        userDismissed = null
    }

    override fun onVisibilityChanged(visibility: Int) {
        super.onVisibilityChanged(visibility)
        // Repeated calls are harmless because show returns while isShowing is true.
        show(RoomGuard.getGuideDelay(getLiveContext()))
    }

    override fun onUnload() {}

    /**
     * Removing both runnables and dropping the references stops a stale dismissal from firing
     * after the guide was dismissed or shown again.
     */
    fun cancelPendingCallbacks() {
        dismissRunnable?.let {
            BackgroundExecutor2.handler.removeCallbacks(it)
        }
        dismissRunnable = null
        hideRunnable?.let {
            BackgroundExecutor2.handler.removeCallbacks(it)
        }
        hideRunnable = null
    }

    fun dismiss(animated: Boolean) {
        // isShowing is cleared before any other work, so a second dismiss call returns here.
        if (!isShowing) return

        isShowing = false
        cancelPendingCallbacks()
        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null

        // Only the non-animated path resets the views here.
        if (!animated) {
            resetViews()
            return
        }
        // Without a root view the state is already cleared, but the views are left as they are.
        val rootView = view ?: return

        // Animates from 36 dp in pixels down to 0 over 200 ms, passing each value to the update
        // callback for the root view. It is stored in hideAnimator so a later dismiss cancels it.
        ValueAnimator.ofInt(DimenUtils.round(DpConverter.dp2px(36)), 0).apply {
            duration = 200L
            addUpdateListener(AnimatorUpdateCallback(rootView, 10))
            addListener(AnimatorEndCallback(this@LivePreviewFollowGuideButtonWidget, 7))
            start()
            hideAnimator = this
        }
    }

    /**
     * Removes both click listeners and restores offset 0, opacity 1, button variant 0 and, if
     * captured, the loaded width.
     */
    fun resetViews() {
        ViewExtensions.setClickListener(followButton, null)
        ViewExtensions.setClickListener(guideButton, null)
        isFinished = false
        ViewVisibility2.updateVisibility(view)
        view?.let { ViewExtensions.setOffset(it, 0f) }
        ViewExtensions.setOpacity(guideButton, 1f)
        ViewVisibility2.resetVisibility(guideButton)
        followButton.setButtonVariant(0)
        buttonWidth?.let {
            followButton.layoutParams.width = it
            guideButton.layoutParams.width = it
        }
    }

    fun show(delay: Long) {
        // No show while already showing, while a dismissal is pending, or when editExitApi is
        // false.
        if (isShowing || pendingDismiss || !editExitApi) return
        if (!RoomGuard.canShowGuide(getLiveContext())) return
        // Once userDismissed is true, show stays in the refusal branch even after the frequency
        // limit lifts. For example, one limited call blocks every later one until onDestroyView
        // resets it to null.
        if (userDismissed != true && !RoomGuard.isFrequencyLimited()) {
            userDismissed = false
            isShowing = true
            cancelPendingCallbacks()
            ViewUtils.applyStyle(followButton, ThemeHolder2.followButtonStyle.getValue() as ViewStyle2)
            ViewExtensions.setClickListener(followButton, ClickCallback(this, 0))
            ViewUtils.applyStyle(guideButton, ThemeHolder2.guideButtonStyle.getValue() as ViewStyle2)
            ViewExtensions.setClickListener(guideButton, ClickCallback(this, 1))
            // The success path records WATCH_DURATION_NOT as the guide reason; the refusal path
            // below records FREQUENCY_CONTROL.
            getLiveContext()?.guideReason = DismissReason.WATCH_DURATION_NOT.reason
            followButton.setText(ResourceUtils.getString(2131857571))
            // The dismissal is scheduled after the given delay on the shared handler.
            dismissRunnable = DismissRunnable(this, 61).also {
                ViewExtensions.postDelayed(delay, BackgroundExecutor2.handler, it)
            }
            return
        }
        getLiveContext()?.guideReason = DismissReason.FREQUENCY_CONTROL.reason
        userDismissed = true
    }
}
