/*
 * Drives the small real-time comment card on a live preview. It decides when the card may appear,
 * shows and hides it with an alpha-and-height animation, and records how the viewer reacted so
 * showing can be limited per day. Lifecycle callbacks and LiveData observers feed two entry
 * points, scheduleShow and hideContent. These share the displayed and pendingShow flags and the
 * bottom card's isShowLiveData value. Delayed shows and hides are posted to the handler from
 * getHandler, and hideContent clears everything pending on it. Display, no-interaction and click
 * events go to recordInteraction, which updates a per-user record and stores it as JSON.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment

import app.ui.CommentBoxConfigHolder
import app.ui.CommentDisplayRecordStore
import app.ui.DimenUtils
import app.ui.DpConverter
import app.FeatureFlags
import app.ui.GestureViewTags
import app.ui.GradientDrawableBuilder
import app.GsonHolder
import app.HideSource
import app.InteractState
import app.InterpolatorFactory
import app.Logger
import app.RealTimeCommentHelper
import app.ShowSource
import app.StringUtils
import app.ui.SummaryRefresher
import app.ThemeHolder
import app.TtsCallBridge
import app.ViewUtils
import app.ui.ViewVisibility
import app.WidgetScope

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.keva.KevaImpl
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment.freq.CommentDisplayInfo
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel

import java.util.Calendar

import online.lihon.tiktok.R

class PreviewRealTimeCommentWidget(
    val parentGroup: ViewGroup
) : LiveWatchPreviewWidget() {

    /** 已显示实时评论 */
    private var displayed = false

    /** 用户选中并播放直播间，可展示实时评论 */
    private var selectedFlag = false

    /** 标识实时评论是否在直播中因 onPause 退场 */
    private var pausedWithLive = false

    /**
     * Last state passed to recordInteraction. canShow hands it to RealTimeCommentHelper.canShow,
     * and onRelease sets it back to null.
     */
    private var interactState: InteractState? = null

    /** 延时任务器 */
    private var delayHandler: Handler? = null

    /**
     * Card container. onInit gives it the rounded background and the click that opens the room.
     */
    private var previewContainer: ViewGroup? = null
    private var commentText: TuxTextView? = null
    /**
     * showContentWithAnim cancels the previous show animator before creating a new one, and
     * onRelease cancels both animators.
     */
    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null

    /** 即将显示 */
    private var pendingShow = false

    /**
     * Read once per instance. A negative value makes getHandler use sharedHandler instead of
     * delayHandler.
     */
    private val handlerMode = FeatureFlags.sharedHandlerMode

    /**
     * hideContent touches the view only while this model's isShowLiveData is true.
     * showContentWithAnim sets it true and hideContent sets it false.
     */
    private val bottomCardVM: LivePreviewBottomCardVM? by provideViewModelDelegate(
        this,
        LivePreviewBottomCardVM::class,
        WidgetScope.WIDGET,
        { LivePreviewBottomCardVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    /**
     * Supplies the feedView visibility stream, promptText and enterRoom.
     */
    private val feedVM: FeedLiveViewHolderVM? by provideViewModelDelegate(
        this,
        FeedLiveViewHolderVM::class,
        WidgetScope.WIDGET,
        { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    /**
     * In full-screen mode each editExitApi emission hides the card with animation.
     */
    private val highlightsVM: LivePreviewHighlightsPlayerVM? by provideViewModelDelegate(
        this,
        LivePreviewHighlightsPlayerVM::class,
        WidgetScope.WIDGET,
        { LivePreviewHighlightsPlayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    /**
     * canShow and showContentWithAnim both refuse to show while its state reports a survey
     * showing.
     */
    private val surveyVM: PreviewSurveyViewModel? by provideViewModelDelegate(
        this,
        PreviewSurveyViewModel::class,
        WidgetScope.WIDGET,
        { PreviewSurveyViewModel::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    /** 共享主线程 Handler，仅在 handlerMode < 0 时使用 */
    private val sharedHandler: Lazy<Handler>? =
        if (handlerMode < 0) lazy { Handler(Looper.getMainLooper()) } else null

    /**
     * Height in whole pixels that the card takes at the end of a show animation. It is also the
     * base height when the view is null.
     */
    private val displayHeight = DimenUtils.round(DpConverter.dp(54))

    override fun getLayoutId() = R.layout.dl_

    /**
     * hide() runs before any observer is attached, so the card starts hidden and only observer or
     * lifecycle events can reveal it.
     */
    override fun onInit(vararg objects: Any) {
        previewContainer = findViewById<ViewGroup>(R.id.nk_)?.apply {
            background = GradientDrawableBuilder().apply {
                color = DimenUtils.round(DpConverter.dp(1))
                strokeColorAttr = R.attr.eu
                radius = DpConverter.dp(22)
            }.build(context)
        }
        GestureViewTags.applyStyle(previewContainer, ThemeHolder.previewCardStyle.value)
        // Tapping the card body and tapping the icon both go to onUserClick; only the click source
        // passed on differs.
        previewContainer?.let {
            ViewUtils.setClickListener(it, View.OnClickListener {
                onUserClick(TtsCallBridge.CLICK_SOURCE_PREVIEW_COMMENT)
            })
        }
        commentText = findViewById<TuxTextView>(R.id.nka)
        findViewById<TuxIconView>(R.id.nkb)?.let {
            ViewUtils.setIconClickListener(it, View.OnClickListener {
                onUserClick(TtsCallBridge.CLICK_SOURCE_PREVIEW_SKIP)
            })
        }
        hide()
        if (CommentBoxConfigHolder.isBottomCardMode()) { //浮窗直播间监听下面卡片的显示
            // An emission equal to pendingShow is ignored, so only a change in the bottom card's
            // visibility leads to a show or hide request.
            bottomCardVM?.cardVisibleLiveData?.observe(this) { isShow ->
                if (isShow != pendingShow) {
                    if (isShow) {
                        scheduleShow(ShowSource.BOTTOM_CARD_SHOW)
                    } else {
                        hideContent(HideSource.BOTTOM_CARD_DISMISS)
                    }
                }
            }
        } else {//全屏直播间监听viewModel
            // The feed view's visibility drives the card: true asks for a show and false hides
            // with animation.
            feedVM?.feedView?.observe(this) { show ->
                if (show) {
                    scheduleShow(ShowSource.FEED_VIEW_SHOW)
                } else {
                    hideContent(HideSource.FEED_VIEW_DISMISS)
                }
            }
            highlightsVM?.editExitApi?.observe(this) {
                hideContent(HideSource.EXIT_API_SHOW)
            }
        }
        // Config style 2 adds a 10dp top padding to the root view; every other style clears the
        // padding.
        if (CommentBoxConfigHolder.getConfig().style == 2) {
            (view)?.setPadding(0, DimenUtils.round(DpConverter.dp(10)),0, 0)
        } else {
            (view)?.setPadding(0, 0, 0, 0)
        }
    }

    /** 展示实时评论 */
    override fun onSelect(viewLifecycle: Int) {
        super.onSelect(viewLifecycle)
        // Must be set before any show path runs, because showContentWithAnim marks the card
        // exposed and records a display only when this flag is true.
        selectedFlag = true
        if (!canShow()) {
            hideContent(HideSource.ON_SELECT, false)
            return
        }
        // If the card was already made visible while unselected, showContentWithAnim skipped
        // showContent. The exposure and display record therefore happen here.
        if (bottomCardVM?.isShowLiveData?.value == true) {
            showContent()
        }
        // scheduleShow returns at once if a show is already pending, if bottom card mode is on, or
        // if canShow fails.
        scheduleShow(source = ShowSource.ON_SELECT)
    }

    /**
     * 展示条件
     * 1. 没有问卷显示
     * 2. 没有标签列表展示
     */
    private fun canShow(): Boolean {
        // A visible tag list blocks showing just like a survey. Both must be absent and the
        // helper's room-and-state check must pass.
        val surveyShowing = surveyVM?.state?.isSurveyShowing == true || mRoom?.isShowTagList == true
        return RealTimeCommentHelper.canShow(mRoom, interactState) && !surveyShowing
    }

    /** 退场实时评论 */
    override fun onPause(source: Int) {
        isPreviewActive = false
        // While the bottom card still shows the card, the room keeps its show flag.
        if (bottomCardVM?.isShowLiveData?.value != true) {
            mRoom?.isShowPreviewRealTimeComment = false
        }
        mRoom?.isRealTimeCommentExposed = false
        // Bottom card mode and a zero display delay return here and leave the card on screen. Only
        // the delayed-display full-screen flow hides it on pause.
        if (CommentBoxConfigHolder.isBottomCardMode()) return
        if (CommentBoxConfigHolder.getConfig().displayDelay == 0L) {
            return
        }
        // 在 onPause 中，做退场实时评论处理
        if (mRoom?.isLive == true) {
            // 直播中则延迟退场实时评论
            ViewUtils.postDelayed(100L, getHandler(), Runnable { hideContent(HideSource.ON_PAUSE, false) })
        } else {
            // A non-live room hides at once without animation. A live room gets the same hide 100
            // ms later through the handler, and any hideContent call before then removes that
            // pending hide.
            hideContent(HideSource.ON_PAUSE, false)
        }
    }

    override fun onUnload() {}

    override fun onRelease() {
        super.onRelease()
        // Hiding comes first so pending callbacks are cleared and a shown card can still record a
        // no-interaction. Animators and flags are then reset so the widget starts unselected next
        // time.
        hideContent(HideSource.UN_SELECT, false)
        showAnimator?.cancel()
        showAnimator = null
        hideAnimator?.cancel()
        hideAnimator = null
        mRoom?.isShowPreviewRealTimeComment = false
        mRoom?.isRealTimeCommentExposed = false
        interactState = null
        selectedFlag = false
    }


    override fun onBind() {
        // Only non-blank content replaces the text; otherwise the text already in the view stays.
        mRoom?.roomStruct?.previewCardCommentBox?.content?.let {
            if (StringUtils.hasContent(it)) {
                commentText?.text = it
            }
        }
        if (!canShow()) {
            hideContent(HideSource.ON_BIND, false)
            return
        }
        // With no display delay the card appears at bind time without animation. Delayed modes
        // wait for scheduleShow from onSelect or an observer.
        if (CommentBoxConfigHolder.getConfig().displayDelay == 0L
            && !CommentBoxConfigHolder.isBottomCardMode()
        ) {
            showContentWithAnim(ShowSource.ON_BIND, false)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }


    /**
     * Keeps the per-user frequency record that limits how often the card is shown. Each event
     * updates daily and multi-day no-interaction counters and can set a deadline date. The record
     * is then stored and cached.
     */
    private fun recordInteraction(state: InteractState) {
        interactState = state
        // interactState is updated even when frequency control is off or bottom card mode is on;
        // only the record update is skipped.
        if (!CommentBoxConfigHolder.isFreqControlEnabled() || CommentBoxConfigHolder.isBottomCardMode()) return
        val userId = UserService.getInstance()?.user()?.currentUserId.toString()
        if (userId.isEmpty()) return

        // 获取当日日期
        val todayDate = CommentDisplayRecordStore.getTodayDate()
        if (todayDate.isNullOrEmpty()) {
            Logger.error("CommentDisplayFreqController", "recordDisplayInfo, getDateString exception")
            return
        }

        // 查询记录
        val storedRecord = CommentDisplayRecordStore.getRecord(userId)
            ?: CommentDisplayInfo(1, null, 0, null, null, 0, null).apply {
                freqVersion = CommentBoxConfigHolder.getConfig().freqVersion
            }
        // Version and user id are overwritten on every call, so the stored record always carries
        // the current config's freqVersion.
        storedRecord.freqVersion = CommentBoxConfigHolder.getConfig().freqVersion
        storedRecord.useId = userId

        // 记录日期与当日日期不同时，重置当日未交互次数
        if (!TextUtils.equals(storedRecord.lastDisplayDate, todayDate)) {
            // Example: a last display date of yesterday resets the daily counter to 0 before this
            // event is counted.
            storedRecord.todayNoInteractCount = 0
        }

        when (state) {
            InteractState.DISPLAY -> {
                // 记录最近展示日期
                storedRecord.lastDisplayDate = todayDate
            }

            // The counter is always incremented first. Example with displayNoClickOneday 3: the
            // third no-interaction today reaches 3, marks today forbidden and counts one
            // no-interaction day. Later no-interactions the same day still raise the counter but
            // no longer add days, because forbidDisplayDate already equals today.
            InteractState.NO_INTERACT -> {
                // 当日未交互次数加一；之前有记录了不用再记录，防止多次触发
                if (++storedRecord.todayNoInteractCount >= CommentBoxConfigHolder.getConfig().displayNoClickOneday
                    && !TextUtils.equals(storedRecord.forbidDisplayDate, todayDate)
                ) {
                    // 满足当日未交互次数，则记录当日为不可展示日期
                    storedRecord.forbidDisplayDate = todayDate
                    // Example with displayNoClickDays 2: the second forbidden day reaches 2. The
                    // day count returns to 0 and a deadline is set.
                    if (++storedRecord.noInteractDays >= CommentBoxConfigHolder.getConfig().displayNoClickDays) {
                        // 未交互日期计数恢复重新开始计数
                        storedRecord.noInteractDays = 0
                        // Example: displayExitDays 7 gives today's date plus 7 days in the store's
                        // format. Any exception leaves controlDeadline null.
                        val displayExitDays = CommentBoxConfigHolder.getConfig().displayExitDays
                        // 记录未交互锁死日期
                        storedRecord.controlDeadline = runCatching {
                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.DAY_OF_YEAR, displayExitDays)
                            CommentDisplayRecordStore.dateFormat.format(calendar.time)
                        }.getOrNull()
                    }
                }
            }

            // A click clears both counters but leaves forbidDisplayDate and controlDeadline
            // unchanged.
            InteractState.USER_INTERACT -> {
                // 当日未交互次数置零
                storedRecord.todayNoInteractCount = 0
                // 未交互天数置零
                storedRecord.noInteractDays = 0
            }
        }
        // The record is written under a key that includes the user id, so each user keeps a
        // separate record. The in-memory cache is updated only after the write.
        KevaImpl.getRepo("live_preview_real_time_comment_repo", 0)
            .storeString("comment_box_display_record_$userId", GsonProtectorUtils.toJson(GsonHolder.instance(), storedRecord))
        CommentDisplayRecordStore.cachedRecord = storedRecord
    }

    /** 立即显示 */
    private fun showContent() {
        // The room flags are set on every call. The displayed guard makes the rest run once per
        // display until hideContent clears it.
        mRoom?.isShowPreviewRealTimeComment = true
        mRoom?.isRealTimeCommentExposed = true
        if (displayed) {
            return
        }
        displayed = true
        val exitDelay = CommentBoxConfigHolder.getConfig().exitDelay
        // The auto-hide after exitDelay is scheduled only outside bottom card mode. If the card is
        // hidden earlier, the handler clearing in hideContent drops this task.
        if (exitDelay > 0L && !CommentBoxConfigHolder.isBottomCardMode()) {
            ViewUtils.postDelayed(exitDelay, getHandler(), Runnable { hideContent(HideSource.EXIT_DELAY) })
        }
        recordInteraction(InteractState.DISPLAY)
        SummaryRefresher.report(mRoom, true, null, null)
    }

    /** 展示操作，包括动画 */
    private fun showContentWithAnim(
        source: ShowSource,
        animate: Boolean = true
    ) {
        // pendingShow stays true until hideContent, so repeated show requests do nothing in
        // between.
        if (surveyVM?.state?.isSurveyShowing == true || mRoom?.isShowTagList == true || pendingShow) return
        pendingShow = true
        show()
        // Setting this true is what later lets hideContent animate or hide the view.
        bottomCardVM?.isShowLiveData?.value = true
        // 直播间选中时才显示实时评论
        if (selectedFlag) {
            // When unselected, the view appears but nothing is marked exposed or recorded;
            // onSelect does that after selection.
            showContent()
        }
        if (animate) {
            view?.let { ViewUtils.setAlpha(it, 0f) }
            showAnimator?.cancel()
            // Over 300 ms, alpha and height grow together. Example: with a measured height of 150
            // px, progress 0.5 gives alpha 0.5 and a height of 75 px.
            showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                // Only an AI summary source waits 50 ms before the animation starts.
                startDelay = if (source == ShowSource.AI_SUMMARY_SHOW) 50L else 0L
                interpolator = InterpolatorFactory.standardInterpolator()
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    view?.let { ViewUtils.setAlpha(it, progress) }
                    val h = ((view?.measuredHeight ?: displayHeight) * progress).toInt()
                    ViewVisibility.setLayoutSize(-1, h, view)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view?.let { ViewUtils.setAlpha(it, 1f) }
                        // The end state pins the height to displayHeight rather than wrap content.
                        ViewVisibility.setLayoutSize(-1, displayHeight, view)
                    }
                })
                start()
            }
            Logger.info(TAG, "startShowAnim: source=$source")
        } else {
            view?.let { ViewUtils.setAlpha(it, 1f) }
            // The non-animated path uses WRAP_CONTENT, unlike the animated path, which ends at
            // displayHeight.
            ViewVisibility.setLayoutSize(-1, ViewGroup.LayoutParams.WRAP_CONTENT, view)
        }
    }

    /** 通过逻辑判断决定立即显示还是延迟显示 */
    private fun scheduleShow(source: ShowSource) {
        if (CommentBoxConfigHolder.isBottomCardMode() || pendingShow || !canShow()
        ) return
        when {
            CommentBoxConfigHolder.getConfig().displayDelay == 0L -> {
                showContentWithAnim(source, animate = false)
            }

            // A negative display delay matches neither branch, so nothing is shown.
            CommentBoxConfigHolder.getConfig().displayDelay > 0L -> {
                ViewUtils.postDelayed(
                    CommentBoxConfigHolder.getConfig().displayDelay
                        .coerceAtLeast(0),
                    getHandler(),
                    Runnable {
                        showContentWithAnim(source, animate = true)
                    }
                )
            }
        }
    }

    /** 退场展示操作，包括动画 */
    private fun hideContent(
        source: HideSource,
        animate: Boolean = true
    ) {
        // A no-interaction is recorded only if the card had actually been displayed, and only for
        // the source ordinals listed. Ordinal 3 also needs a live room and a promptText outside
        // the three listed values.
        if (displayed) {
            when (source.ordinal) {
                2, 4 -> recordInteraction(InteractState.NO_INTERACT)
                3 -> {
                    if (mRoom?.isLive == true) {
                        val feedData = feedVM?.promptText?.value
                        if (feedData != 25 && feedData != 26 && feedData != 27) {
                            recordInteraction(InteractState.NO_INTERACT)
                        }
                    }
                }
            }
        }
        if (bottomCardVM?.isShowLiveData?.value == true) {
            if (animate) {
                // A hide animator that is still running is left to finish rather than restarted.
                if (hideAnimator != null && hideAnimator?.isRunning() == true) {
                } else {
                    hideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 300L
                        interpolator = InterpolatorFactory.standardInterpolator()
                        addUpdateListener { animation ->
                            val progress = animation.animatedValue as Float
                            view?.let { ViewUtils.setAlpha(it, 1 - progress) }
                            val h = ((view?.measuredHeight ?: displayHeight) * (1 - progress)).toInt()
                            ViewVisibility.setLayoutSize(-1, h, view)
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The view is hidden only at the end, so it stays in layout while
                                // it fades and shrinks.
                                hide()
                            }
                        })
                        start()
                    }
                    Logger.info(TAG, "startHideAnim: source=$source")
                }
            } else {
                hide()
            }
            Logger.debug(TAG, "hideContent, source=$source")
        } else {
            Logger.debug(TAG, "hideContent, realTimeCommentShowing is false")
        }
        // These resets run for every source, even when nothing was visible.
        pendingShow = false
        displayed = false
        pausedWithLive = source == HideSource.ON_PAUSE && mRoom?.isLive == true
        // Removes pending delayed shows, the paused-live hide and the exit-delay hide, so none of
        // them fires after this hide.
        getHandler().removeCallbacksAndMessages(null)
        // Cleared only after the checks above have read it.
        if (bottomCardVM?.isShowLiveData?.value == true) {
            bottomCardVM?.isShowLiveData?.value = false
        }
        // A live room keeps isShowPreviewRealTimeComment true unless the hide came from onPause.
        if (mRoom?.isLive != true || source == HideSource.ON_PAUSE) {
            mRoom?.isShowPreviewRealTimeComment = false
        }
    }

    private fun onUserClick(source: Int) {
        // Opens the room with the given click source, then records a user interaction, which
        // resets the no-interaction counters. The report passes false here, where showContent
        // passes true.
        feedVM?.enterRoom(false, context, "normal", false, false, false, source, null, false, 0)
        recordInteraction(InteractState.USER_INTERACT)
        SummaryRefresher.report(mRoom, false, source, null)
    }


    companion object {
        const val INITIAL_STATE = 0
        private const val TAG = "PreviewRealTimeCommentWidget"

        init {
            RealTimeCommentHelper()
        }
    }

    /**
     * Both branches return a main-looper handler that is created once and reused. Posted runnables
     * therefore run on the main thread, and the clearing in hideContent reaches all of them.
     * sharedHandler is non-null exactly when handlerMode is negative, which matches this branch.
     */
    private fun getHandler(): Handler {
        if (handlerMode < 0) {
            return sharedHandler!!.value
        }
        return delayHandler ?: Handler(Looper.getMainLooper()).also { delayHandler = it }
    }
}
