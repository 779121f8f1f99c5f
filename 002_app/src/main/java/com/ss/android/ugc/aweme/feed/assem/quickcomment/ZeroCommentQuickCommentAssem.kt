/*
 * Shows a quick-comment bar on a feed video cell, with a text entry area plus either a row of
 * emoji shortcuts or an extra action panel, and opens the quick-comment input panel when one of
 * them is tapped. onViewCreated finds the views, renders the emojis and subscribes to selection,
 * scroll, page-state and playback properties; those subscriptions drive updateVisibility,
 * setPanelVisible and reportPanelShow. onBind records the current video id and chooses between the
 * emoji row and the extra panel, while unBind and onSlotDestroy bump the two generation counters
 * so late panel callbacks and delayed runnables are dropped. When the expand experiment is on,
 * three EventBus handlers track a posted quick comment from publish start to publish success and
 * panel readiness, so the fake or real comment is inserted into the opened comment list. Helpers
 * come either from Lazy delegates or from nullable cached fields, depending on whether lazyMode is
 * negative.
 */
package com.ss.android.ugc.aweme.feed.assem.quickcomment

import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.comment.api.IExposedCommentAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.aweme.feed.adapter.FypExposedCommentAvoidViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isWithSurvey
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import common.AbilityFinder
import common.AbilityScopes
import common.AccountServices
import common.ActivityModes
import common.AppBuildInfo
import common.AssemScopes
import common.AssemSubscriptions
import common.AssemViewModelDelegates
import common.AssemViewModelKeys
import common.AttrColors
import common.AutoSizeTexts
import common.AvatarImageLoader
import common.ClickStatus
import common.CommentEntryTracker
import common.CommentInputParams
import common.CommentInputScene
import common.CommentListSink
import common.CommentPanelReadyEvent
import common.CommentPublishEvent
import app.ui.CommentServiceProvider
import common.CompactQuickCommentStyle
import common.ConstraintLayoutParams
import common.DefaultQuickCommentStateStore
import app.ui.DimenUtils
import common.DispatchPageStateProperty
import common.DispatchScrollProperty
import common.EmojiLoadSettings
import common.EmojiResources
import common.EmojiViewHelper
import common.EventParamsBuilder
import common.EventReporter
import common.ExposedCommentAvoidExperiment
import common.ExtraPanelOptions
import common.FakeCommentExpandTracker
import common.FakeCommentInserter
import common.FakeCommentScene
import common.FakeCommentSource
import common.FragmentFinder
import common.HostResolver
import common.HostViewModelOwner
import common.IdleTaskScheduler
import common.ImageUrls
import app.ui.MainThreadExecutor
import common.ParentViewModelScope
import common.PersonalizedEmojiExperiment
import common.PersonalizedEmojiRenderer
import common.Pixels
import common.PlayPauseProperty
import common.PlayProgressProperty
import common.PlayStartProperty
import common.QuickCommentEditText
import common.QuickCommentEmojiPanel
import common.QuickCommentEventHelper
import common.QuickCommentExpandExperiment
import common.QuickCommentExperiment
import common.QuickCommentExtraPanel
import common.QuickCommentInputPanel
import common.QuickCommentInputType
import common.QuickCommentKeyboardExtra
import common.QuickCommentLayoutSettings
import common.QuickCommentPublishStartEvent
import common.QuickCommentStateStore
import common.QuickCommentStrategySettings
import common.QuickCommentTransitionHelper
import common.QuickCommentTranslateInOnEndSettings
import common.QuickCommentUiEvent
import common.QuickCommentUiEventListener
import common.QuickCommentVisibilityReason
import common.RoundedBackgroundBuilder
import common.StringBuilderPool
import common.StringChecks
import common.UserService
import common.VideoEmojiRefreshProperty
import common.VideoInputHintProperty
import common.VideoSelectedProperty
import common.ViewHooks
import common.ZeroCommentQuickCommentHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as a QuickCommentUiEventListener, but onEvent ignores every event; most state lives in
 * public vars, which the companion helpers read and write directly.
 */
class ZeroCommentQuickCommentAssem : BaseCellSlotComponent(), QuickCommentUiEventListener {
    /**
     * Filled on the first getCommentStateCache call when lazyMode is not negative; in lazy mode
     * commentCacheLazy is used and this stays null.
     */
    var commentStateCache: QuickCommentStateStore? = null
    /**
     * Looked up once on the first bind when lazyMode is not negative; in lazy mode hostLazy holds
     * it instead.
     */
    var assemHost: IZeroCommentQuickCommentAssemHost? = null
    /**
     * One helper per assem, created on demand by getTransitionHelper and shared by the show and
     * hide animations.
     */
    var transitionHelper: QuickCommentTransitionHelper? = null
    /**
     * Cached by getUpdatePendingAbility only when a lookup returned non-null, so a missing ability
     * is searched for again on each call.
     */
    var updatePendingAbility: ZeroCommentUpdatePendingAbility? = null
    /**
     * Prebuilt on an idle task through getEmojiPanel; stays null while no context is attached.
     */
    var emojiPanelView: QuickCommentEmojiPanel? = null
    var exposedCommentAbility: IExposedCommentAbility? = null
    var avatarView: SmartAvatarImageView? = null
    var fakeEditView: TuxTextView? = null
    /**
     * Tapping this area reports a "text" panel click and opens the input panel with no prefilled
     * text.
     */
    var touchAreaView: View? = null
    /**
     * Its visibility and childCount feed the emoji count and emoji text parameters of the click
     * and show events.
     */
    var emojiContainer: LinearLayout? = null
    /**
     * Shown instead of the emoji row when shouldShowExtraPanel is true; holds the view created by
     * actionHandler.
     */
    var extraContainer: ViewGroup? = null
    /**
     * Created once, on the first bind that needs the extra panel, and reused by every later bind.
     */
    var actionHandler: QuickCommentExtraPanel? = null
    var commentEditText: QuickCommentEditText? = null
    /**
     * Last panel returned by showQuickCommentInput; its dismiss listener clears this only while
     * the request is still current.
     */
    var fypCommentPanel: QuickCommentInputPanel? = null
    /**
     * extendPanelView and emptyExtendView are always toggled opposite to each other by
     * setExtendPanelVisible.
     */
    var extendPanelView: View? = null
    var emptyExtendView: View? = null
    /**
     * Latest draft from the input panel; while it has content, a forced-collapse hint update keeps
     * the extend panel shown.
     */
    var inputContent: CommentInputContent? = null
    var lastSeenTimestamp = 0L
    /**
     * Video id of the last onBind, or "" when the item has none; a change recomputes
     * strictZeroMode and may reset the transition helper.
     */
    var boundAid: String? = null
    /**
     * Delayed emoji re-render started in onViewCreated; cancelled and cleared in onSlotDestroy.
     */
    var viewJob: Job? = null

    // Bumped on every bind/unbind; callbacks compare it to drop stale results.
    var bindGeneration = 0

    // Bumped on unbind, destroy and every panel request.
    var unbindGeneration = 0
    /**
     * Set when the bound video id changes and again on every panel click; it is passed to
     * isExpandCandidate when a panel opens.
     */
    var strictZeroMode = false
    /**
     * Fake comment id claimed in onQuickCommentPublishStart; cleared by unBind, by publish success
     * when a panel was requested, and by clearFakeComment.
     */
    var pendingFakeId: String? = null
    /**
     * Fake comment waiting for the comment panel to report ready; replaced by pendingRealComment
     * if publish success arrives first.
     */
    var pendingComment: Comment? = null
    /**
     * Server-confirmed comment that onCommentPanelReady inserts in place of the fake one.
     */
    var pendingRealComment: Comment? = null
    /**
     * Guards the one-time host lookup and visibility-callback registration; unBind resets it, so
     * the next bind registers again.
     */
    var isBound = false
    var lastElement: String? = null
    /**
     * Stored by every updateHint call, so a call without a reply target clears it.
     */
    var replyTargetText: CharSequence? = null

    // Negative values switch the helpers below to lazy initialization.
    val lazyMode: Int = AssemLazyConfig.mode

    /**
     * Shared view models whose properties onViewCreated subscribes to for show reports and
     * visibility updates.
     */
    val videoPlayVM: AssemViewModel by AssemViewModelDelegates.sharedViewModel(this, VideoPlayViewModel::class) { it }
    val eventDispatchVM: AssemViewModel by AssemViewModelDelegates.sharedViewModel(this, VideoEventDispatchViewModel::class) { it }
    val videoVM: AssemViewModel by AssemViewModelDelegates.sharedViewModel(this, VideoViewModel::class) { it }

    val quickCommentVM: VideoQuickCommentVM by AssemViewModelDelegates.assemViewModel(
        this, AssemViewModelKeys.keyOf(this, VideoQuickCommentVM::class), null, HostViewModelOwner,
        { VideoQuickCommentVM::class.java.name }, null, { it }
    )

    var initialFlag = true
    var lastInputText = ""
    /**
     * Hex identity hash of this instance, combined with bindGeneration in buildBindToken.
     */
    val instanceId: String = Integer.toHexString(System.identityHashCode(this))
    /**
     * Carries only the delayed refresh runnable; all of its callbacks are removed on unbind and
     * destroy.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Non-null only when lazyMode is negative; otherwise onBind looks the host up itself and
     * caches it in assemHost.
     */
    val hostLazy: Lazy<IZeroCommentQuickCommentAssemHost?>? = if (lazyMode < 0) lazy {
        AbilityFinder.find(AbilityFinder.scopeOf(this), IZeroCommentQuickCommentAssemHost::class.java, null)
    } else null
    /**
     * Not synchronized; built on first use and used only when lazyMode is negative.
     */
    val transitionLazy = lazy(LazyThreadSafetyMode.NONE) { QuickCommentTransitionHelper() }
    /**
     * A Lazy stores its first result, so if no context is attached on first access this yields
     * null for the rest of the assem's life.
     */
    val emojiPanelLazy = lazy(LazyThreadSafetyMode.NONE) { context?.let { QuickCommentEmojiPanel(it) } }
    /**
     * Warms up the comment service once, then always returns the shared default store.
     */
    val commentCacheLazy = lazy<QuickCommentStateStore>(LazyThreadSafetyMode.NONE) {
        CommentServiceProvider.get().warmUpQuickComment()
        DefaultQuickCommentStateStore
    }
    /**
     * Same pattern as hostLazy: present only in lazy mode, and a null lookup result is kept for
     * good.
     */
    val exposedCommentAbilityLazy: Lazy<IExposedCommentAbility?>? = if (lazyMode < 0) lazy {
        AbilityFinder.find(AbilityFinder.scopeOf(this), IExposedCommentAbility::class.java, null)
    } else null
    /**
     * Read by getUpdatePendingAbility when lazyMode is negative; a null result is cached, unlike
     * the non-lazy path.
     */
    val updatePendingLazy: Lazy<ZeroCommentUpdatePendingAbility?>? = if (lazyMode < 0) lazy {
        AbilityFinder.find(AbilityFinder.scopeOf(this), ZeroCommentUpdatePendingAbility::class.java, null)
    } else null

    /**
     * Parent-scoped view model that avoidExposedComment notifies when the bar shows on
     * homepage_hot items.
     */
    val exposedAvoidVM: FypExposedCommentAvoidViewModel by AssemViewModelDelegates.assemViewModel(
        this, AssemViewModelKeys.keyOf(this, FypExposedCommentAvoidViewModel::class), ParentViewModelScope,
        HostViewModelOwner, { FypExposedCommentAvoidViewModel::class.java.name }, null, { it }
    )

    /**
     * Casts the current item with as, so it throws if the bound item is not a VideoItemParams.
     */
    val commentInputAweme: Aweme?
        get() = (getCurrentItem() as VideoItemParams).aweme

    /**
     * Same cast as commentInputAweme; the value is the item's mEventType, used as enter_from and
     * in the helper checks.
     */
    val eventType: String?
        get() = (getCurrentItem() as VideoItemParams).mEventType

    companion object {
        /**
         * Fixed once when the class loads, and the compact style wins even when quick comment is
         * also enabled; for example, compact off and quick comment on gives 44.
         */
        @JvmField
        val panelHeightDp: Int = when {
            CompactQuickCommentStyle.isEnabled() -> 40
            QuickCommentExperiment.getConfig().enableQuickComment == true -> 44
            else -> 50
        }

        /**
         * A callback from a panel is current only if the video id is unchanged and neither counter
         * moved. For example, a panel opened at bindGeneration 3 and unbindGeneration 5 goes stale
         * once unBind makes them 4 and 6, or once a second panel makes unbindGeneration 6.
         */
        @JvmStatic
        fun isCurrentRequest(
            token: Int, gen: Int, assem: ZeroCommentQuickCommentAssem, aid: String?
        ): Boolean {
            return aid == assem.commentInputAweme?.aid && token == assem.bindGeneration && gen == assem.unbindGeneration
        }

        /**
         * Besides reporting, this overwrites strictZeroMode; the shown callers never pass
         * zeroCommentCandidate, so the helper's result is always used here.
         */
        @JvmStatic
        fun reportPanelClick(
            assem: ZeroCommentQuickCommentAssem,
            source: String, cnt: Int? = null,
            ext: String? = null, zeroCommentCandidate: Boolean? = null
        ) {
            assem.strictZeroMode = zeroCommentCandidate ?: ZeroCommentQuickCommentHelper.isStrictZeroComment(
                assem.commentInputAweme, assem.eventType
            )
            assem.commentInputAweme?.aid?.length
            val groupId = assem.commentInputAweme?.aid
            val statistics = assem.commentInputAweme?.statistics
            // A missing statistics object counts as zero comments for the entry tracker.
            val isZeroComment = statistics == null || statistics.commentCount == 0L
            CommentEntryTracker.markEntryClick(isZeroComment, groupId, "bottom_button_zero_comment_quick_comment")
            val aweme = assem.commentInputAweme
            val eventType = assem.eventType
            val layout = assem.emojiContainer
            // The emoji count is the row's childCount only while the row is visible, else 0. The
            // emoji id is forwarded only for "emoji" clicks with a non-empty id, so an id of ""
            // becomes null.
            val extra = QuickCommentEventHelper.buildPanelParams(
                if (layout != null && layout.visibility == View.VISIBLE) layout.childCount else 0,
                aweme,
                eventType,
                source,
                if (source == "emoji" && !ext.isNullOrEmpty()) ext else null
            )
            // Emoji clicks pass 1 and text clicks pass nothing, so only emoji clicks carry
            // post_emoji_cnt.
            if (cnt != null) {
                extra.putString("post_emoji_cnt", cnt.toString())
            }
            EventReporter.report("ttinter_quick_comment_panel_click", extra.params)
        }
    }

    /**
     * Unregisters from EventBus, cancels the delayed emoji render and bumps unbindGeneration so
     * any open panel's callbacks fail isCurrentRequest. It then drops queued refreshes and posts
     * avoidExposedComment(null) to the main thread.
     */
    override fun onSlotDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        viewJob?.cancel(null)
        viewJob = null
        unbindGeneration++
        mainHandler.removeCallbacksAndMessages(null)
        MainThreadExecutor.runOnMainThread { avoidExposedComment(null) }
    }

    /**
     * After the base reset, hides the bar without animation, but only when a view was ever bound.
     */
    override fun onReset() {
        resetSlot()
        if (hasBoundView) {
            setPanelVisible(false, false, QuickCommentVisibilityReason.ZERO_COMMENT, null)
        }
    }

    /**
     * Yields instance id and generation, for example "1a2b:4"; each bind or unbind changes it. The
     * token is used to claim fake comments and is attached to the keyboard extra.
     */
    fun buildBindToken(): String =
        StringBuilderPool.release(StringBuilderPool.acquire().append(instanceId).append(':').append(bindGeneration))

    /**
     * Rebuilds the emoji row from scratch each time; it is called on view creation, after the
     * delayed emoji load and on every emoji refresh property change, and does nothing without a
     * context.
     */
    fun renderEmojiPanel() {
        val ctx = context ?: return
        val cached = ZeroCommentQuickCommentHelper.getPersonalizedEmojis(ctx, commentInputAweme)
        val container = emojiContainer
        // Old children are removed first, so repeated renders do not duplicate emojis.
        if (container != null && container.childCount > 0) {
            emojiContainer?.let { ViewHooks.removeAllViews(it) }
        }
        for (index in 0 until cached.size) {
            val item: CommentPersonalizedEmoji = ListProtector.get(cached, index)
            var emojiId = item.emojiId
            // The personalized id is used only when the experiment is on and the id is non-empty;
            // otherwise the cell falls back to the plain emoji text.
            if (emojiId == null || !PersonalizedEmojiExperiment.isEnabled() || emojiId.isEmpty()) {
                emojiId = null
            }
            val view = TuxTextView(ctx)
            view.setTuxTextSize(if (CompactQuickCommentStyle.isEnabled()) 24.0f else 22.0f)
            view.gravity = Gravity.CENTER
            // Personalized ids are rendered through the emoji resources and marked as requested;
            // plain items use their emoji string, or "" when it is null.
            val text: CharSequence = if (emojiId != null) {
                EmojiResources.ensureLoaded()
                EmojiViewHelper.markRequested(emojiId)
                PersonalizedEmojiRenderer.render(ctx, emojiId, false)
            } else {
                item.emoji ?: ""
            }
            view.text = text
            EmojiViewHelper.applyEmojiStyle(view)
            // The click reports the item's raw emojiId, even when rendering fell back to plain
            // text, and opens the panel prefilled with the emoji string.
            ViewHooks.setOnClickListener(view, View.OnClickListener {
                reportPanelClick(this, "emoji", 1, item.emojiId)
                openQuickCommentPanel(item.emoji ?: "", QuickCommentInputType.TEXT)
            })
            // Each cell is a fixed 40dp square, whatever its text size.
            val params = LinearLayout.LayoutParams(
                Pixels.round(DimenUtils.dpToPx(40)), Pixels.round(DimenUtils.dpToPx(40))
            )
            // A 4dp gap follows every cell except the last; with three emojis, only the first two
            // get the margin.
            if (index < cached.size - 1) {
                params.marginEnd = Pixels.round(DimenUtils.dpToPx(4))
            }
            emojiContainer?.addView(view, params)
        }
    }

    /**
     * Registration is restored by onViewCreated, which registers again when the expand experiment
     * is on.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Records the fake id first, because the pending fields are cleared below and the tracker
     * still needs the id. Both generation bumps invalidate open-panel callbacks and delayed
     * refreshes, and the slot ends hidden (8 is View.GONE).
     */
    override fun unBind() {
        val fakeIdToClear = pendingFakeId
        bindGeneration++
        unbindGeneration++
        mainHandler.removeCallbacksAndMessages(null)
        pendingFakeId = null
        pendingComment = null
        pendingRealComment = null
        // Releases the expand-tracker entry for the fake comment that this binding claimed, if
        // any.
        FakeCommentExpandTracker.clear(fakeIdToClear, FakeCommentScene.ZERO_COMMENT)
        ViewHooks.setVisibility(8, getSlotView())
        isBound = false
    }

    /**
     * Re-posts itself to the main thread when called elsewhere. It reports only while both the
     * slot and the content view are visible, and is skipped for survey videos or when the pending
     * ability refuses to show the panel.
     */
    fun reportPanelShow() {
        if (Looper.getMainLooper().thread != ViewHooks.currentThread()) {
            MainThreadExecutor.runOnMainThread { reportPanelShow() }
            return
        }
        if (getSlotView().visibility == View.VISIBLE && contentView.visibility == View.VISIBLE) {
            val aweme = commentInputAweme
            if (aweme != null && aweme.isWithSurvey()) {
                return
            }
            val ability = getUpdatePendingAbility()
            if (ability != null && !ability.canShowPanel(itemHolder?.item as VideoItemParams?)) {
                return
            }
            val elements: String
            val emojiLayout = emojiContainer
            // The element list is "text,emoji" when the emoji row is visible; otherwise it is
            // "text", or "text,<shown>" when the extra panel is visible and reports non-empty
            // elements, for example "text,a".
            if (emojiLayout != null && emojiLayout.visibility == View.VISIBLE) {
                elements = "text,emoji"
            } else {
                val extra = extraContainer
                var value = "text"
                if (extra != null && extra.visibility == View.VISIBLE) {
                    val shown = actionHandler?.getShownElements()
                    if (StringChecks.isNotEmpty(shown)) {
                        value = StringBuilderPool.release(StringBuilderPool.acquire().append("text").append(',').append(shown))
                    }
                }
                elements = value
            }
            val currentAweme = commentInputAweme
            val currentEventType = (getCurrentItem() as VideoItemParams).mEventType
            val layout = emojiContainer
            val emojiCount = if (layout != null && layout.visibility == View.VISIBLE) layout.childCount else 0
            val shownLayout = emojiContainer
            // Joins each cell's text with commas, for example "a,b,c"; a child that is not a
            // TextView adds an empty entry.
            val emojiText = if (shownLayout != null && shownLayout.visibility == View.VISIBLE) {
                (0 until shownLayout.childCount).joinToString(",") { index ->
                    (shownLayout.getChildAt(index) as? TextView)?.text ?: ""
                }
            } else ""
            EventReporter.report(
                "ttinter_quick_comment_panel_show",
                QuickCommentEventHelper.buildPanelParams(emojiCount, currentAweme, currentEventType, elements, emojiText).params
            )
        }
    }

    /**
     * The element-show event fires only on a GONE-to-shown change of the extend panel, so repeated
     * show calls report once; the empty placeholder always takes the opposite state.
     */
    fun setExtendPanelVisible(visible: Boolean) {
        if (visible) {
            val panel = extendPanelView
            if (panel != null && panel.visibility == View.GONE) {
                val aweme = commentInputAweme
                val enterFrom = (getCurrentItem() as VideoItemParams).mEventType
                val params = EventParamsBuilder()
                params.put("enter_from", enterFrom ?: "")
                params.put("group_id", aweme?.aid ?: "")
                params.put("author_id", aweme?.authorUid ?: "")
                params.put("element_name", "send")
                // A video without statistics reports "0" visible comments.
                params.put("visible_comment_cnt", (aweme?.statistics?.commentCount ?: 0L).toString())
                params.put("scene", "zero_comment")
                EventReporter.report("ttinter_quick_comment_extend_panel_element_show", params.params)
            }
            extendPanelView?.let { ViewHooks.setVisibility(View.VISIBLE, it) }
            emptyExtendView?.let { ViewHooks.setVisibility(View.GONE, it) }
        } else {
            extendPanelView?.let { ViewHooks.setVisibility(View.GONE, it) }
            emptyExtendView?.let { ViewHooks.setVisibility(View.VISIBLE, it) }
        }
    }

    /**
     * Bumping bindGeneration here makes callbacks and refreshes captured under the previous
     * binding stale, even when the same video is bound again.
     */
    override fun onBind(params: Any) {
        params as VideoItemParams
        bindGeneration++
        val aid = params.aweme?.aid ?: ""
        // The transition helper is reset only when the setting asks for it and the bound video
        // actually changed.
        if (QuickCommentTranslateInOnEndSettings.config.value.resetHelperOnRebind && aid != boundAid) {
            getTransitionHelper().reset()
        }
        // Rebinding the same video keeps strictZeroMode as the last panel click left it.
        if (aid != boundAid) {
            strictZeroMode = ZeroCommentQuickCommentHelper.isStrictZeroComment(params.aweme, params.mEventType)
        }
        boundAid = aid
        // The host callback runs updateVisibility(false, ...), which re-reads the stored state and
        // can show or hide the bar.
        if (!isBound) {
            isBound = true
            val host = if (lazyMode < 0) {
                hostLazy?.value
            } else {
                assemHost ?: AbilityFinder.find(
                    AbilityFinder.scopeOf(this), IZeroCommentQuickCommentAssemHost::class.java, null
                ).also { assemHost = it }
            }
            host?.registerVisibilityCallback {
                updateVisibility(false, QuickCommentVisibilityReason.ZERO_COMMENT)
            }
        }
        // This branch hides the emoji row and shows the extra container (8 is GONE, 0 is VISIBLE).
        // The panel view is added only if the container has a context, and bind passes 2 in
        // multi-window mode and 3 otherwise, with reportPanelShow as its callback.
        if (ZeroCommentQuickCommentHelper.shouldShowExtraPanel(params.aweme, params.mEventType)) {
            emojiContainer?.let { ViewHooks.setVisibility(8, it) }
            extraContainer?.let { ViewHooks.setVisibility(0, it) }
            if (actionHandler == null) {
                val handler = CommentServiceProvider.get().createQuickCommentExtraPanel()
                val extraContext = extraContainer?.context
                if (extraContext != null) {
                    extraContainer?.addView(handler.createView(extraContext))
                }
                actionHandler = handler
            }
            val handler = actionHandler
            if (handler != null) {
                HostResolver.getFragment(this)
                handler.bind(
                    params.aweme,
                    if (ActivityModes.isMultiWindow(HostResolver.getActivity(this))) 2 else 3,
                    ExtraPanelOptions(),
                    { reportPanelShow() }
                )
            }
        } else {
            extraContainer?.let { ViewHooks.setVisibility(8, it) }
            emojiContainer?.let { ViewHooks.setVisibility(0, it) }
        }
        // Every bind starts with the extend panel collapsed when that view exists.
        if (extendPanelView != null) {
            setExtendPanelVisible(false)
        }
    }

    // ====== EventBus ======

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPanelReady(
        event: CommentPanelReadyEvent
    ) {
        // Consumes the pending comments once: both fields are nulled before inserting, so a second
        // ready event inserts nothing. Each sink gets the real comment when one is known, and the
        // fake one otherwise.
        if (!QuickCommentExpandExperiment.isEnabled()) return
        if (event.aid.isNullOrEmpty() || event.aid != commentInputAweme?.aid) return
        val comment = pendingRealComment
        val fakeComment = pendingComment
        pendingComment = null
        pendingRealComment = null
        if (comment == null && fakeComment == null) return
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("panelReady.fakeWrite aid=").append(event.aid)
                .append(" real=").append(comment != null)
        )
        // Sinks are resolved from the host fragment and activity; a null list means nothing is
        // inserted, but the pending fields are already cleared.
        val service = CommentServiceProvider.get()
        val activity = HostResolver.getActivity(hostLifecycleOwner)
        val sinks: List<CommentListSink>? =
            service.getCommentListSinks(FragmentFinder.find(hostLifecycleOwner), activity)
        sinks?.forEach {
            if (comment != null) it.insertRealComment(comment)
            else it.insertFakeComment(fakeComment)
        }
    }

    /**
     * Acts only for a status 1 event for the bound video that is not commentType 2, with
     * expand-after-post enabled and a successful claim under this binding's token. It then records
     * the fake id and the expand decision, and opens the comment panel when expanding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickCommentPublishStart(
        event: QuickCommentPublishStartEvent
    ) {
        if (!QuickCommentExpandExperiment.isEnabled()) return
        if (event.status != 1) return
        val comment = event.comment
        val aid = comment.awemeId
        if (aid.isNullOrEmpty()) return
        if (aid != commentInputAweme?.aid) return
        if (comment.commentType == 2) return
        if (!ZeroCommentQuickCommentHelper.isExpandAfterPostEnabled(commentInputAweme, eventType)) return
        // The claim is tied to the current bind token, and unBind releases it through clear.
        if (!FakeCommentExpandTracker.claim(FakeCommentScene.ZERO_COMMENT, comment.fakeId, buildBindToken())) return
        pendingFakeId = comment.fakeId

        val shouldShow = QuickCommentExpandExperiment.shouldExpand(pendingFakeId, comment)
        // The decision is stored in the tracker, so publish success later reads shouldExpand from
        // there.
        FakeCommentExpandTracker.setExpand(comment.fakeId, shouldShow)
        if (!shouldShow) return

        // pendingComment is set only after the fragment, scope and ability lookups all succeed, so
        // a failed lookup leaves nothing for onCommentPanelReady.
        val markPending = { pendingComment = comment }
        val fragment = FragmentFinder.find(hostLifecycleOwner) ?: return
        val scope = AbilityScopes.fromFragment(fragment) ?: return
        val ability = AbilityFinder.find(scope, IFeedPanelPlatformAbility::class.java, null) ?: return
        markPending()
        CommentEntryTracker.markPanelOpen(commentInputAweme?.aid)
        ability.openCommentPanel(commentInputAweme, null, true, "after_quick_comment_panel_post", null)
    }

    /**
     * Expects a type 3 event whose payload array holds the confirmed Comment at index 1. The video
     * id comes from the comment, or else from a String at index 0, and a missing tracker state for
     * the fake id ends handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickCommentPublishSuccess(
        event: CommentPublishEvent
    ) {
        if (!QuickCommentExpandExperiment.isEnabled()) return
        if (event.type != 3) return
        val payload = event.payload as? Array<*> ?: return
        val realComment = payload.getOrNull(1) as? Comment ?: return
        val commentAid = realComment.awemeId
        val aid = if (commentAid == null || commentAid.isEmpty()) {
            payload.getOrNull(0) as? String ?: return
        } else {
            commentAid
        }
        if (aid.isEmpty() || aid != commentInputAweme?.aid) return
        val state = FakeCommentExpandTracker.getState(realComment.fakeId, FakeCommentScene.ZERO_COMMENT) ?: return
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("publishSuccess aid=").append(aid)
                .append(" strictZero=").append(strictZeroMode)
                .append(" shouldExpand=").append(state.shouldExpand)
                .append(" panelRequested=").append(state.panelRequested)
                .append(" cid=").append(realComment.cid)
        )
        // When not expanding, the fake comment is removed at once.
        if (!state.shouldExpand) {
            clearFakeComment(realComment, false)
            return
        }
        FakeCommentInserter.onPublishSuccess(realComment, FakeCommentSource.ZERO_COMMENT)
        // If the panel was requested but is not ready yet (pendingComment still set), the real
        // comment takes its place, so the ready event inserts it. For example: publish start, then
        // publish success, then panel ready leads to insertRealComment.
        if (state.panelRequested) {
            if (pendingComment != null) {
                pendingComment = null
                pendingRealComment = realComment
            }
            pendingFakeId = null
            return
        }
        // Expanding was chosen but no panel was requested, so the fake comment is removed.
        clearFakeComment(realComment, false)
    }

    /**
     * Sets up the bar in order: view lookup, compact sizing, the optional avatar, background and
     * hint, click handlers, emoji rendering, the extend panel, state subscriptions, the idle
     * emoji-panel prebuild and EventBus registration.
     */
    override fun onViewCreated(root: View) {
        avatarView = root.findViewById(R.id.lwg)
        fakeEditView = root.findViewById(R.id.tv_fake_edit)
        touchAreaView = root.findViewById(R.id.v_touch_area)
        emojiContainer = root.findViewById(R.id.o35)
        extraContainer = root.findViewById(R.id.leu)
        commentEditText = root.findViewById(R.id.p0h)

        // Compact style makes the root 40dp tall, matching the 40dp panelHeightDp chosen for that
        // style.
        if (CompactQuickCommentStyle.isEnabled()) {
            val rootParams = root.layoutParams
            rootParams.height = Pixels.round(DimenUtils.dpToPx(40))
            ViewHooks.setLayoutParams(root, rootParams)

            fakeEditView?.let { editView ->
                val params = editView.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = Pixels.round(DimenUtils.dpToPx(6))
                ViewHooks.setLayoutParams(editView, params)
            }

            emojiContainer?.let { container ->
                val params = container.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = Pixels.round(DimenUtils.dpToPx(8))
                params.marginEnd = Pixels.round(DimenUtils.dpToPx(8))
                ViewHooks.setLayoutParams(container, params)
            }

            avatarView?.let { avatar ->
                val params = avatar.layoutParams as ViewGroup.LayoutParams
                params.height = Pixels.round(DimenUtils.dpToPx(32))
                params.width = Pixels.round(DimenUtils.dpToPx(32))
                ViewHooks.setLayoutParams(avatar, params)
            }
        }

        // Layout styles above 1 need FrameLayout params on the root; width -1 is MATCH_PARENT. The
        // avatar is made visible (0) and loaded from the current user's avatar thumbnail.
        if (QuickCommentLayoutSettings.style.value > 1) {
            val params = root.layoutParams as FrameLayout.LayoutParams
            params.width = -1
            ViewHooks.setLayoutParams(root, params)
            avatarView?.let { ViewHooks.setImageVisibility(it, 0) }
            val request = AvatarImageLoader.load(
                ImageUrls.from((AccountServices.userService() as UserService).curUser.avatarThumb)
            )
            request.into(avatarView)
            ViewHooks.displayImage(request)
        }

        // Rounded 24dp background with a 1dp stroke whose color comes from a theme attribute.
        root.background = RoundedBackgroundBuilder().apply {
            cornerRadius = DimenUtils.dpToPx(24)
            strokeWidth = Pixels.round(DimenUtils.dpToPx(1))
            strokeColorAttr = R.attr.eu
        }.build(root.context)

        // The initial hint uses forceCollapse so the extend panel starts matching the (empty)
        // draft.
        updateHint(null, null, true)
        touchAreaView?.let { setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }
        touchAreaView?.let {
            ViewHooks.bindClickListener(View.OnClickListener {
                reportPanelClick(this, "text")
                openQuickCommentPanel("", QuickCommentInputType.TEXT)
            }, it)
        }
        renderEmojiPanel()
        // A second render after the configured delay lets personalized emojis appear once their
        // resources are loaded; it is skipped while an earlier job is still active.
        if (PersonalizedEmojiExperiment.isEnabled()) {
            val job = viewJob
            if (job == null || !job.isActive) {
                EmojiResources.ensureLoaded()
                val delayMillis = EmojiLoadSettings.delayMillis.value
                viewJob = hostLifecycleOwner.lifecycleScope.launch {
                    delay(delayMillis)
                    renderEmojiPanel()
                }
            }
        }
        extendPanelView = root.findViewById(R.id.d1u)
        emptyExtendView = root.findViewById(R.id.ihr)
        // Tapping the extend panel shows it, which also sends its element-show event on the first
        // reveal.
        extendPanelView?.let {
            ViewHooks.bindClickListener(View.OnClickListener { setExtendPanelVisible(true) }, it)
        }
        debugExpandPanelView(root)

        // Selection and play start or progress report a show; scroll and page state re-evaluate
        // visibility; pause calls updateVisibility(true), which only marks the ability pending.
        AssemSubscriptions.subscribe(this, videoVM, VideoSelectedProperty.INSTANCE, AssemScopes.main()) { _ ->
            reportPanelShow()
        }
        AssemSubscriptions.subscribe(this, videoVM, VideoInputHintProperty.INSTANCE, AssemScopes.main()) { _ ->
            updateHint(null, null, true)
        }
        AssemSubscriptions.subscribe(this, videoVM, VideoEmojiRefreshProperty.INSTANCE, AssemScopes.main()) { _ ->
            renderEmojiPanel()
        }
        AssemSubscriptions.subscribe(this, eventDispatchVM, DispatchScrollProperty.INSTANCE) { _ ->
            updateVisibility(false, QuickCommentVisibilityReason.ZERO_COMMENT)
        }
        AssemSubscriptions.subscribe(this, videoPlayVM, PlayPauseProperty.INSTANCE) { _ ->
            updateVisibility(true, QuickCommentVisibilityReason.ZERO_COMMENT)
        }
        AssemSubscriptions.subscribe(this, eventDispatchVM, DispatchPageStateProperty.INSTANCE, AssemScopes.main()) { _ ->
            updateVisibility(false, QuickCommentVisibilityReason.ZERO_COMMENT)
        }
        selectSubscribe(
            videoPlayVM, PlayStartProperty.INSTANCE, PlayProgressProperty.INSTANCE,
            AssemScopes.main(), null
        ) { _, _ -> reportPanelShow() }
        // Builds the emoji panel when the main thread is idle, so the first panel open does not
        // pay for it.
        IdleTaskScheduler.schedule { getEmojiPanel() }
        // Registered only when the expand experiment is on, because every subscriber method
        // returns early without it.
        if (QuickCommentExpandExperiment.isEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Removes every queued callback first, so only the latest refresh stays pending. The runnable
     * reports a show only if the video id and bindGeneration captured now still match; for
     * example, a bind in between skips it.
     */
    fun postDelayedRefresh(delayMillis: Long) {
        val aid = (itemHolder?.item as VideoItemParams).aweme?.aid
        val gen = bindGeneration
        mainHandler.removeCallbacksAndMessages(null)
        ViewHooks.postDelayed(delayMillis, mainHandler, Runnable {
            if (aid == commentInputAweme?.aid && gen == bindGeneration) {
                reportPanelShow()
            }
        })
    }

    /**
     * Notifies the view model only for homepage_hot items with the experiment on; onSlotDestroy
     * passes null.
     */
    fun avoidExposedComment(aid: String?) {
        if (ExposedCommentAvoidExperiment.isEnabled()) {
            if ((itemHolder?.item as VideoItemParams).mEventType == "homepage_hot") {
                exposedAvoidVM.onQuickCommentShown(aid)
            }
        }
    }

    /**
     * Returns unless the content is ready. A true argument only marks the ability pending;
     * otherwise, if the ability refuses, nothing changes, and else the stored state decides
     * showing, animation and the show report.
     */
    fun updateVisibility(visible: Boolean, reason: QuickCommentVisibilityReason) {
        commentInputAweme?.aid
        if (!isContentReady) return
        if (visible) {
            getUpdatePendingAbility()?.markPending()
            return
        }
        val pending = getUpdatePendingAbility()?.canShowPanel(itemHolder?.item as VideoItemParams?)
        if (pending == false) return
        val state = getCommentStateCache().get(commentInputAweme?.aid)
        // For example, not dismissed and never shown animates in and reports at the end; dismissed
        // and shown before hides with no animation and no report.
        setPanelVisible(!state.dismissed, !state.shownBefore, reason) {
            if (!state.dismissed) reportPanelShow()
        }
    }

    /**
     * Does nothing for a null comment or an empty fake id. It clears every pending reference to
     * that id and asks the inserter to remove the fake; only uninsert also drops the tracker
     * entry, and the shown callers pass false.
     */
    fun clearFakeComment(
        comment: Comment?, uninsert: Boolean) {
        if (comment == null) return
        val fakeId = comment.fakeId
        if (fakeId.isNullOrEmpty()) return
        if (uninsert) {
            FakeCommentExpandTracker.remove(fakeId)
        }
        if (pendingComment?.fakeId == fakeId) pendingComment = null
        if (pendingRealComment?.fakeId == fakeId) pendingRealComment = null
        if (pendingFakeId == fakeId) pendingFakeId = null
        FakeCommentInserter.removeFake(comment.awemeId, fakeId, FakeCommentSource.ZERO_COMMENT)
    }

    /**
     * Captures the video id and bindGeneration, and bumps unbindGeneration so callbacks of any
     * previously opened panel become stale. The expand candidate, owner and bind token are
     * attached through the keyboard extra; a null result from the service leaves fypCommentPanel
     * null.
     */
    fun openQuickCommentPanel(text: String?, style: QuickCommentInputType) {
        val expandCandidate = QuickCommentExpandExperiment.isExpandCandidate(strictZeroMode)
        val aid = commentInputAweme?.aid
        val gen = bindGeneration
        val panelGen = unbindGeneration + 1
        unbindGeneration = panelGen
        val bindToken = buildBindToken()
        val service = CommentServiceProvider.get()
        val activity = HostResolver.getActivity(this)
        val fragment = HostResolver.getFragment(this)
        val aweme = commentInputAweme
        val currentEventType = eventType
        val scene = CommentInputScene.FEED_QUICK_COMMENT
        val keyboardExtra = QuickCommentKeyboardExtra("", null, null, 0, QuickCommentInputType.TEXT, text, null, "", null, "")
        keyboardExtra.setQuickCommentExpandCandidate(expandCandidate)
        keyboardExtra.setQuickCommentExpandOwner("ZERO_COMMENT")
        keyboardExtra.setQuickCommentExpandBindToken(bindToken)
        fypCommentPanel = service.showQuickCommentInput(
            activity, fragment, aweme, currentEventType, "", null,
            CommentInputParams(false, false, false, false, false, false, scene, 0, style, false, keyboardExtra, false),
            null
        )?.apply {
            // Only a current request clears the reference, so a stale dismiss cannot null out a
            // newer panel.
            setOnDismissListener {
                if (isCurrentRequest(gen, panelGen, this@ZeroCommentQuickCommentAssem, aid)) {
                    fypCommentPanel = null
                }
            }
            // The draft is kept and a forced-collapse hint update runs, so the extend panel
            // follows whether the draft has content.
            setOnInputContentListener { content ->
                if (isCurrentRequest(gen, panelGen, this@ZeroCommentQuickCommentAssem, aid)) {
                    inputContent = content
                    updateHint(null, null, true)
                }
            }
            // Shows the panel's hint on the bar without touching the extend panel.
            setOnHintChangedListener { hint ->
                if (isCurrentRequest(gen, panelGen, this@ZeroCommentQuickCommentAssem, aid)) {
                    updateHint(hint, null, false)
                }
            }
            // After publishing, the draft is cleared and the forced collapse hides the extend
            // panel.
            setOnPublishListener {
                if (isCurrentRequest(gen, panelGen, this@ZeroCommentQuickCommentAssem, aid)) {
                    inputContent = null
                    updateHint(null, null, true)
                }
            }
        }
    }

    /**
     * Gives the resource text alone, or the text, a space and the suffix, for example "A" and "B"
     * become "A B"; it is "" when no context is attached.
     */
    fun formatHint(resId: Int, suffix: CharSequence?): String {
        val string = context?.getString(resId) ?: ""
        return if (suffix != null && suffix.length != 0) {
            StringBuilderPool.release(StringBuilderPool.acquire().append(string).append(' ').append(suffix as Any))
        } else string
    }

    /**
     * With forceCollapse, the extend panel shows only when it exists and the draft has content.
     * Null or empty text falls back to the default resource string, and failures of the auto-size
     * call are swallowed by runCatching.
     */
    fun updateHint(
        text: CharSequence?, replyTargetText: CharSequence?,
        forceCollapse: Boolean) {
        val view: TextView = fakeEditView ?: return
        if (forceCollapse) {
            if (extendPanelView != null) {
                if (inputContent?.hasContent() == true) setExtendPanelVisible(true)
                else setExtendPanelVisible(false)
            } else {
                setExtendPanelVisible(false)
            }
        }
        val target: CharSequence = if (text == null || text.length == 0) {
            context?.getString(2131847187) ?: ""
        } else text
        this.replyTargetText = replyTargetText
        runCatching { AutoSizeTexts.setUniform(view, 10, 15, 1, 1) }
        view.text = target
    }

    /**
     * Re-posts itself to the main thread and does nothing until the content is ready. There are
     * four paths: an instant show, an animated show that runs onEnd when the animation ends, an
     * animated hide, and an instant hide.
     */
    fun setPanelVisible(visible: Boolean, animate: Boolean, reason: QuickCommentVisibilityReason, onEnd: (() -> Unit)?) {
        if (Looper.getMainLooper().thread != ViewHooks.currentThread()) {
            MainThreadExecutor.runOnMainThread {
                setPanelVisible(visible, animate, reason, onEnd)
            }
            return
        }
        if (!isContentReady) {
            return
        }
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("visibility aid=")
                .append((itemHolder?.item as VideoItemParams).aweme.aid).append(" visible=")
                .append(visible).append(" withAnim=").append(animate)
        )
        if (visible) {
            if (!animate) {
                if (getSlotView().visibility != View.VISIBLE) {
                    // A hidden slot shorter than the panel height is raised first; for example,
                    // 44dp at density 3 is 132px, so a 0px slot becomes 132px.
                    if (getSlotView().height < Pixels.round(DimenUtils.dpToPx(panelHeightDp))) {
                        val slotView = getSlotView()
                        val layoutParams = slotView.layoutParams as ViewGroup.LayoutParams
                        layoutParams.height = Pixels.round(DimenUtils.dpToPx(panelHeightDp))
                        ViewHooks.setLayoutParams(slotView, layoutParams)
                    }
                }
                ZeroCommentQuickCommentHelper.onPanelShown(
                    commentInputAweme, (itemHolder?.item as VideoItemParams).mEventType, reason
                )
                ViewHooks.setVisibility(0, getSlotView())
                ViewHooks.setVisibility(0, contentView)
                // Alpha is reset to 1, so a value left by an earlier animation does not keep the
                // bar faded.
                ViewHooks.setAlpha(getSlotView(), 1.0f)
                onEnd?.invoke()
                avoidExposedComment((itemHolder?.item as VideoItemParams).aweme.aid)
                return
            }
            ViewHooks.setVisibility(0, contentView)
            ZeroCommentQuickCommentHelper.onPanelShown(
                commentInputAweme, (itemHolder?.item as VideoItemParams).mEventType, reason
            )
            // The transition is told to show immediately only when both settings are on.
            val showImmediately = QuickCommentStrategySettings.enabled.value &&
                    QuickCommentTranslateInOnEndSettings.config.value.ignoreStrategyAdjustmentCheck
            val helper = getTransitionHelper()
            val slotView = getSlotView()
            helper.animateIn(Pixels.round(DimenUtils.dpToPx(panelHeightDp)), slotView, { onEnd?.invoke() }, showImmediately)
            avoidExposedComment((itemHolder?.item as VideoItemParams).aweme.aid)
        } else {
            if (animate) {
                getTransitionHelper().animateOut(
                    getSlotView(), Pixels.round(DimenUtils.dpToPx(panelHeightDp)), { onEnd?.invoke() }
                )
                return
            }
            // When the setting is on, any running transition is cancelled and finished before the
            // slot is hidden.
            if (QuickCommentTranslateInOnEndSettings.config.value.fixQuickCommentTransitionLifecycle) {
                val helper = getTransitionHelper()
                helper.cancel()
                helper.finish(true)
            }
            ViewHooks.setVisibility(8, getSlotView())
            onEnd?.invoke()
        }
    }

    /**
     * Both paths warm up the comment service once and return the same default store.
     */
    fun getCommentStateCache(): QuickCommentStateStore {
        return if (lazyMode < 0) commentCacheLazy.value else {
            commentStateCache ?: run {
                CommentServiceProvider.get().warmUpQuickComment()
                DefaultQuickCommentStateStore
            }.also { commentStateCache = it }
        }
    }

    override fun getLayoutId(): Int = R.layout.bcm

    /**
     * One helper per assem in either mode.
     */
    fun getTransitionHelper(): QuickCommentTransitionHelper {
        return if (lazyMode < 0) transitionLazy.value else (transitionHelper ?: QuickCommentTransitionHelper()
            .also { transitionHelper = it })
    }

    /**
     * In lazy mode a null lookup result is kept for good; otherwise a null is not stored, so the
     * lookup repeats on each call.
     */
    fun getUpdatePendingAbility(): ZeroCommentUpdatePendingAbility? {
        return if (lazyMode < 0) updatePendingLazy?.value else (updatePendingAbility
            ?: AbilityFinder.find(AbilityFinder.scopeOf(this), ZeroCommentUpdatePendingAbility::class.java, null)
                .also { updatePendingAbility = it })
    }

    /**
     * Without a context, the non-lazy path returns null and tries again next time, while the lazy
     * path stores the first result.
     */
    fun getEmojiPanel(): QuickCommentEmojiPanel? {
        return if (lazyMode < 0) emojiPanelLazy.value else (emojiPanelView
            ?: context?.let { QuickCommentEmojiPanel(it) }.also { emojiPanelView = it })
    }

    override fun onEvent(event: QuickCommentUiEvent) {}

    /**
     * Adds a small "Zero Comment" label only for the "local_test" channel and a ConstraintLayout
     * root, pinned to the fake edit view's top-start corner; -2 is WRAP_CONTENT, and the
     * background color falls back to black.
     */
    private fun debugExpandPanelView(root: View) {
        if (AppBuildInfo.channel == "local_test" && root is ConstraintLayout) {
            val label = TuxTextView(root.context)
            label.text = "Zero Comment"
            label.setTuxTextSize(10.0f)
            label.setTextColor(Color.BLACK)
            label.background = RoundedBackgroundBuilder().apply {
                solidColor = AttrColors.resolve(R.attr.oa, root.context) ?: Color.BLACK
            }.build(root.context)
            val params = ConstraintLayoutParams(-2, -2)
            params.startToStart = R.id.tv_fake_edit
            params.topToTop = R.id.tv_fake_edit
            root.addView(label, params)
        }
    }
}
