/*
 * Runs the quick-comment bar under a feed video: it looks up the bar's views, fills them per bound
 * item (emoji row, shortcut actions or a plain hint), shows or hides the bottom container, opens
 * the comment input panel and logs show and click events. Visibility changes go through showPanel,
 * which only acts when the requested source matches whether the item is an ad quick-comment item,
 * and which hops to the main thread when needed. A separate ad path (requestShow,
 * onAdTrafficChange, resetState) is driven by isSelected, isConsumed, strategy,
 * revisitAfterUnselected and pendingUpdated, which bindContent, unBind and onBind reset together.
 * Delayed work and dialog listeners capture bindCount and sessionCount, and unBind and
 * onBeforeDestroy increment them so that stale callbacks can be told apart through isSameSession.
 * Published quick comments arrive over EventBus and are matched to this instance through
 * FakeCommentTracker and a per-binding token.
 */
package com.ss.android.ugc.aweme.feed.assem.quickcomment

import app.ui.AbilityLocator
import app.ui.AccountServiceHolder
import app.ui.AdEvent
import app.ui.AdEvent2
import app.ui.AdEvent3
import app.ui.AdEvent4
import app.ui.AdEvent5
import app.ui.AdHandler
import app.ui.AdHandler2
import app.ui.AdLogEntity
import app.ui.AdLoggerFactory
import app.ui.AdLoggerImpl
import app.ui.AdTrafficCallback
import app.ui.AnchorClick
import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AutoHideRunnable
import app.ui.AvatarUrlMapper
import app.ui.AvoidStateInit
import app.ui.AvoidViewModelKeyFactory
import app.ui.AwemeActionHandler
import app.ui.AwemeUtils
import app.ui.BackgroundBuilder
import app.ui.BindHandler
import app.ui.BundleUtils
import app.ui.ClickStatus
import app.ui.CloseListener
import app.ui.CommentDialog
import app.ui.CommentEditText
import app.ui.CommentFlag
import app.ui.CommentHandlerClick
import app.ui.CommentPanelCallbacks
import app.ui.CommentPanelReset
import app.ui.CommentServiceProvider
import app.ui.CommentSource
import app.ui.CommentStateHolder
import app.ui.CommentStateMap
import app.ui.CommentStateMapHolder
import app.ui.CommentStateMapLoader
import app.ui.CommentStrategy
import app.ui.ComposerHost
import app.ui.ConfigEvent
import app.ui.ConfigEvent2
import app.ui.ContentListener
import app.ui.DebugLogger
import app.ui.DelayedRun
import app.ui.DelayedShow
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DismissListener
import app.ui.DispatcherProvider
import app.ui.EmojiCacheLoader
import app.ui.EmojiCacheSource
import app.ui.EmojiClick
import app.ui.EmojiFlagChecker
import app.ui.EmojiSpanFactory
import app.ui.EventDispatchViewModelInit
import app.ui.EventLogger
import app.ui.EventMarker2
import app.ui.ExitEvent
import app.ui.ExitEvent2
import app.ui.ExitHandler
import app.ui.ExitHandler2
import app.ui.ExperimentUtils2
import app.ui.ExposedAbilityLoader
import app.ui.ExposedEvent
import app.ui.ExposureFlagHolder
import app.ui.ExposureLimitHolder
import app.ui.FakeCommentTracker
import app.ui.FeedSettings
import app.ui.FragmentFinder
import app.ui.HapticFeedbackHelper
import app.ui.HapticHelperLoader
import app.ui.HideCallback
import app.ui.HideHandler
import app.ui.HolderEvent
import app.ui.HomepageHotUtils
import app.ui.ImageLoader
import app.ui.InputServiceType
import app.ui.KeyboardConfig
import app.ui.KeyboardExtra
import app.ui.KeyboardType
import app.ui.LazyFieldSwitch
import app.ui.LegacyFlag
import app.ui.LoadingListener
import app.ui.MentionTextFormatter
import app.ui.OtherClickEvent
import app.ui.OtherShowEvent
import app.ui.PanelAnimCallback
import app.ui.PanelHostLoader
import app.ui.PanelRunnable
import app.ui.PanelShowRunnable
import app.ui.ParamBuilder
import app.ui.PlayEvent
import app.ui.PlayEvent2
import app.ui.PlayEvent3
import app.ui.PlayHandler
import app.ui.PlayHandler3
import app.ui.PlayViewModelInit
import app.ui.PublishStartEvent
import app.ui.QuickCommentConfigHolder
import app.ui.QuickCommentEnabled
import app.ui.QuickCommentHelper
import app.ui.QuickCommentHostCallback
import app.ui.QuickCommentKillSwitch
import app.ui.QuickCommentMonitor
import app.ui.QuickCommentReadyEventProperty
import app.ui.QuickCommentSelectedHandler
import app.ui.QuickCommentStateInit
import app.ui.QuickReadyEvent
import app.ui.QuickReadyHandler
import app.ui.QuickSendHandler
import app.ui.RecentEmojiStore
import app.ui.ResetHandler
import app.ui.SendHandler
import app.ui.SharedScope
import app.ui.ShowCheckEvent
import app.ui.ShowCheckEvent2
import app.ui.ShowHandler
import app.ui.ShowHandler2
import app.ui.ShowRunnable
import app.ui.ShowTask
import app.ui.ShowTask2
import app.ui.SocialCommentStrategy
import app.ui.StringBuilderUtils
import app.ui.StringUtils2
import app.ui.TaskManagerLoader
import app.ui.TaskScheduler
import app.ui.TextViewUtils
import app.ui.ThemeUtils
import app.ui.TouchClick
import app.ui.TransitionHelper
import app.ui.TransitionHelperFactory
import app.ui.UpdateAbilityLoader
import app.ui.UserInfoProvider
import app.ui.VideoViewModelInit
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelKeys
import app.ui.ViewModelScopes
import app.ui.ViewReadyTask
import app.ui.ViewUtils
import app.ui.VisibilityHandler
import app.ui.ZeroEvent

import X._03XA
import X._03XZ
import X._03zp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.comment.api.IExposedCommentAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.feed.adapter.FypExposedCommentAvoidViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.AdQuickCommentTriggerStrategy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isWithSurvey
import com.ss.android.ugc.aweme.feed.model.shouldShowAdQuickComment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class VideoQuickCommentAssem : BaseCellSlotComponent(), CommentPanelCallbacks {
    /**
     * Cached comment state map for the path where featureFlag is not negative; filled on first
     * call of getCommentStateMap and reused after that.
     */
    var commentStates: CommentStateMap? = null
    /**
     * Cached task manager for the non-negative featureFlag path; getTaskManager fills it from
     * pluggableSpi and resetState calls reset on it.
     */
    var taskManager: IVideoPlayTaskManager? = null
    /**
     * Panel host cached by onBind on the non-negative featureFlag path; onBind gives it a fresh
     * QuickCommentHostCallback for each bound aid.
     */
    var cardState: IVideoQuickCommentAssemHost? = null
    /**
     * TransitionHelper cached by getFeatureGate; it runs the animated show and hide of the bottom
     * container and is reset in onBind when the aid changes and the config asks for it.
     */
    var featureGate: TransitionHelper? = null
    /**
     * Holds the UpdatePendingAbility that getUpdatePendingAbility locates on the host when
     * featureFlag is not negative; it may stay null when the host has no such ability, in which
     * case callers take their "no ability" branch.
     */
    var livePlayer: UpdatePendingAbility? = null
    var adLoggerHolder: AdLoggerImpl? = null
    var hapticHelper: HapticFeedbackHelper? = null
    var exposedCommentAbility: IExposedCommentAbility? = null
    /**
     * The view fields below stay null until onViewCreated looks them up, which is why every later
     * use goes through a null check or let.
     */
    var viewPager: SmartAvatarImageView? = null
    var fakeEditView: TuxTextView? = null
    var touchArea: View? = null
    var emojiContainer: LinearLayout? = null
    var shortcutContainer: ViewGroup? = null
    /**
     * Created once in onBind for feed-panel items, and its view is added to shortcutContainer at
     * that time; later binds reuse the same handler and only call bind on it again.
     */
    var awemeActionHandler: AwemeActionHandler? = null
    var rotationAnimator: CommentEditText? = null
    /**
     * Dialog returned by the most recent showKeyboard call, or null when openPanel returned null.
     */
    var commentDialog: CommentDialog? = null
    /**
     * anchorsScene and lazyValue are kept in opposite visibility by toggleLoading: anchorsScene is
     * shown while the input holds content, lazyValue otherwise.
     */
    var anchorsScene: View? = null
    var lazyValue: View? = null
    /**
     * Checked by updateHint on a reset pass: when it reports content, the send anchor is shown
     * instead of the other view.
     */
    var inputContent: CommentInputContent? = null
    var lastShowTime = 0L
    /**
     * Aid of the item seen by the last onBind, stored as an empty string when the item or its aid
     * is null; onBind compares against it to detect a new item and isSameAweme requires a
     * request's aid to equal it.
     */
    var lastAid: String? = null
    /**
     * Emoji cache-loading job started by onViewCreated; it is not restarted while still active and
     * onBeforeDestroy cancels it.
     */
    var fetchJob: _03XZ? = null

    // Tokens that let delayed callbacks detect a rebind or a newer input session.
    var bindCount = 0
    /**
     * sessionCount also increments on every showKeyboard call, so a dialog's listeners go stale
     * when a newer dialog opens even if the binding is unchanged. Example: showKeyboard runs with
     * bindCount 3 and sessionCount 4 and captures 3 and 5; a later unBind makes bindCount 4 and
     * sessionCount 6, so isSameSession(3, 5, ...) fails for that dialog's callbacks.
     */
    var sessionCount = 0
    /**
     * Whether the current item counts as an ad-show item; onBind recomputes it only when the aid
     * changes, onSendClick may override it, and it feeds QuickCommentEnabled for local insertion
     * and expand-candidate decisions.
     */
    var showFlag = false
    /**
     * Fake id of the quick comment this instance claimed in onQuickCommentPublishStart; it is
     * cleared by unBind, by a successful local insert, or by removeComment for the same id.
     */
    var pendingFakeId: String? = null
    /**
     * pendingComment and publishedComment are consumed once by onCommentPanelReady; a successful
     * publish moves a non-null pendingComment into publishedComment, and publishedComment wins
     * when both are set.
     */
    var pendingComment: Comment? = null
    var publishedComment: Comment? = null
    /**
     * requestShow proceeds only while isSelected is true and isConsumed is false, then sets
     * isConsumed, so each selection yields at most one show request; the reset blocks clear both
     * flags and set strategy back to DISABLED.
     */
    var isSelected = false
    var isConsumed = false
    /**
     * cancelAutoHide writes its debug log only when this is true and clears it on every call.
     */
    var autoHideScheduled = false
    /**
     * When true, requestShow shows the ad bar directly instead of through the pending ability;
     * requestShow clears it after use and onBind clears it for ad items.
     */
    var revisitAfterUnselected = false
    var pendingUpdated = false
    var lastLabel: String? = null
    var hintText: CharSequence? = null
    /**
     * Read once per instance; the lazy collaborator fields below are only built when it is
     * negative, so the !! reads in the accessors are safe only because they test the same
     * condition.
     */
    val featureFlag = LazyFieldSwitch.value
    val playViewModel: Lazy<VideoPlayViewModel> = AssemViewModelFactory.lazyViewModel(
        this,
        VideoPlayViewModel::class,
        PlayViewModelInit,
    )
    val actionBarView: Lazy<VideoEventDispatchViewModel> = AssemViewModelFactory.lazyViewModel(
        this,
        VideoEventDispatchViewModel::class,
        EventDispatchViewModelInit,
    )
    val videoViewModelLazy: Lazy<VideoViewModel> = AssemViewModelFactory.lazyViewModel(
        this,
        VideoViewModel::class,
        VideoViewModelInit,
    )
    /**
     * Per-owner quick-comment view model; onViewCreated subscribes to its QuickReadyEvent only
     * outside the homepage-hot experiment.
     */
    val quickCommentVM: VideoQuickCommentVM by AssemViewModelFactory.delegate(
        this,
        ViewModelKeys.ownerOf(this, VideoQuickCommentVM::class),
        null,
        ViewModelScopes.DEFAULT,
        ViewModelKeyFactory(VideoQuickCommentVM::class),
        null,
        QuickCommentStateInit,
    )
    var isPaused = true
    var isFirstBind = true
    /**
     * Copied into recommendation metrics as social_show_timing for social-eligible items; stays
     * empty unless set elsewhere.
     */
    var socialShowTiming = ""
    var pendingToken = ""
    /**
     * Identity-hash hex string of this instance, used as the prefix of bindToken so tokens from
     * two components never match even with equal bind counts.
     */
    val instanceId: String = Integer.toHexString(System.identityHashCode(this))
    /**
     * Ad trigger strategy of the current binding; any value other than DISABLED marks the ad flow
     * as active, which makes bindContent, unBind and onBind run the ad reset.
     */
    var strategy = AdQuickCommentTriggerStrategy.DISABLED
    /**
     * Main-looper handler for all posted and delayed work, so unBind and onBeforeDestroy can drop
     * every pending callback with a single removeCallbacksAndMessages(null).
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    // With a negative switch value these collaborators come from lazy delegates, otherwise they are cached on first use.
    val lazyPanelHost: Lazy<IVideoQuickCommentAssemHost?>? =
        if (featureFlag < 0) lazy(PanelHostLoader(this)) else null
    val lazyTaskManager: Lazy<IVideoPlayTaskManager?>? =
        if (featureFlag < 0) lazy(TaskManagerLoader()) else null
    val lazyAdLogger: Lazy<AdLogEntity>? =
        if (featureFlag < 0) lazy(AdLoggerFactory()) else null
    /**
     * Posted on handler to hide the ad bar later; cancelAutoHide removes it.
     */
    val autoHideRunnable = AutoHideRunnable(this)
    /**
     * These three delegates are created whatever featureFlag is, but only read on its negative
     * path; NONE mode skips synchronization, so first access must not race across threads.
     */
    val lazyFeatureGate: Lazy<TransitionHelper> =
        lazy(LazyThreadSafetyMode.NONE, TransitionHelperFactory())
    val lazyHapticHelper: Lazy<HapticFeedbackHelper?> =
        lazy(LazyThreadSafetyMode.NONE, HapticHelperLoader(this))
    val lazyCommentStates: Lazy<CommentStateMap> =
        lazy(LazyThreadSafetyMode.NONE, CommentStateMapLoader())
    val lazyExposedAbility: Lazy<IExposedCommentAbility?>? =
        if (featureFlag < 0) lazy(ExposedAbilityLoader(this)) else null
    val lazyUpdateAbility: Lazy<UpdatePendingAbility?>? =
        if (featureFlag < 0) lazy(UpdateAbilityLoader(this)) else null
    /**
     * Shared-scope view model told about comment exposure by notifyAvoid on homepage_hot items.
     */
    val exposedCommentAvoidVM: FypExposedCommentAvoidViewModel by AssemViewModelFactory.delegate(
        this,
        ViewModelKeys.ownerOf(this, FypExposedCommentAvoidViewModel::class),
        SharedScope,
        ViewModelScopes.DEFAULT,
        AvoidViewModelKeyFactory(FypExposedCommentAvoidViewModel::class),
        null,
        AvoidStateInit,
    )

    companion object {
        @JvmField
        val panelHeight: Int = when {
            QuickCommentKillSwitch.isDisabled() -> 40
            FeedSettings.get().enableQuickComment == true -> 44
            else -> 50
        }

        @JvmStatic
        fun refreshPanel(assem: VideoQuickCommentAssem) {
            if (!assem.isLayoutReady) {
                return
            }
            if (assem.isAdQuickComment()) {
                return
            }
            if (!AwemeUtils.isLive(assem.getCommentInputAweme())) {
                if (assem.getBottomContainer().visibility == 0) {
                    assem.logShow()
                }
            }
        }

        @JvmStatic
        fun logDuration(
            assem: VideoQuickCommentAssem,
            dismissAt: Long,
            from: String?,
        ) {
            val success: Boolean? = null
            val builder = ParamBuilder()
            builder.putLong(dismissAt, "duration")
            builder.putObject("action_type", from)
            builder.putObject(
                "is_success",
                if (success == true) "1" else if (success == false) "0" else "",
            )
            EventLogger.log("quick_comment_click_duration", builder.values)
        }

        @JvmStatic
        fun isSameSession(
            targetBindCount: Int,
            targetSessionCount: Int,
            assem: VideoQuickCommentAssem,
            aid: String?,
        ): Boolean = aid == assem.getCommentInputAweme()?.aid &&
            targetBindCount == assem.bindCount &&
            targetSessionCount == assem.sessionCount
    }

    /**
     * Runs only for items carrying a raw ad; it writes a debug line, then logs OtherClickEvent
     * through either the lazy ad logger or the cached AdLoggerImpl.
     */
    fun logOtherClick() {
        val aweme = getCommentInputAweme() ?: return
        val ad = aweme.awemeRawAd ?: return
        logDebug(
            StringBuilderUtils.release(
                StringBuilderUtils.create()
                    .append("[otherclick] aid=")
                    .append(getCommentInputAweme()?.aid),
            ),
        )
        // lazyAdLogger is non-null exactly when featureFlag is negative, so the !! holds on this
        // branch; the other branch creates AdLoggerImpl on first use and keeps it.
        if (featureFlag < 0) {
            lazyAdLogger!!.value
        } else {
            (adLoggerHolder ?: AdLoggerImpl().also { adLoggerHolder = it })
        }.logAd(OtherClickEvent, ad)
    }

    @Override
    public override fun getLayoutId() = R.layout.bcm

    @Override
    public override fun onBeforeDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        fetchJob?.cancel(null)
        fetchJob = null
        sessionCount++
        handler.removeCallbacksAndMessages(null)
        DispatcherProvider.runMain(CommentPanelReset(this))
    }

    @Override
    public override fun bindContent() {
        dispatchInactive()
        // Entered when the item is an ad quick-comment item or an ad strategy is still set;
        // resetState with cleanup hides the bar via the AD_TRAFFIC source before the flags are
        // cleared.
        if (isAdQuickComment() || strategy != AdQuickCommentTriggerStrategy.DISABLED) {
            isSelected = false
            resetState("inactive", true, false)
            isConsumed = false
            strategy = AdQuickCommentTriggerStrategy.DISABLED
        } else if (isSlotActive) {
            showPanel(false, false, CommentSource.DEFAULT, null)
        }
    }

    /**
     * Logs the bar's show event; must run on the main thread because it reads view visibility and
     * children, so other threads repost it through ShowRunnable.
     */
    fun logShow() {
        // Returns early unless both containers are VISIBLE and the item has no survey; ad items
        // then log OtherShowEvent instead of the normal event.
        if (Looper.getMainLooper().thread != ViewUtils.currentThread()) {
            DispatcherProvider.runMain(ShowRunnable(this))
            return
        }
        val container = getBottomContainer()
        if (container.visibility != 0) {
            return
        }
        val contentView = getContentView()
        if (contentView.visibility != 0) {
            return
        }
        if (getCommentInputAweme()?.isWithSurvey() == true) {
            return
        }
        if (isAdQuickComment()) {
            val ad = getCommentInputAweme()?.awemeRawAd ?: return
            logDebug(
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("[othershow] aid=")
                        .append(getCommentInputAweme()?.aid)
                        .append(" strategy=")
                        .append(strategy),
                ),
            )
            if (featureFlag < 0) {
                lazyAdLogger!!.value
            } else {
                (adLoggerHolder ?: AdLoggerImpl().also { adLoggerHolder = it })
            }.logAd(OtherShowEvent, ad)
            return
        }
        val builder = ParamBuilder()
        builder.putObject("enter_from", (getContent2() as VideoItemParams).mEventType)
        builder.putObject("group_id", getCommentInputAweme()?.aid ?: "")
        // Counts emoji children even when the emoji row is hidden; with no row the count is "0".
        builder.putString("show_cnt", ("" + (emojiContainer?.childCount ?: 0)))
        builder.putString("author_id", getCommentInputAweme()?.authorUid ?: "")
        val layout = emojiContainer
        val emojiVisible = layout != null && layout.visibility == 0
        if (emojiVisible) {
            var emojiType = ""
            val parent = emojiContainer
            if (parent != null) {
                var idx = 0
                val childCount = parent.childCount
                // Builds a comma-joined list of the emoji texts. Example: children "A", "B", "C"
                // give emoji_type "A,B,C", since a comma is appended after every child except the
                // last; every child must be an AppCompatTextView or the cast throws.
                while (idx < childCount) {
                    val child = parent.getChildAt(idx)
                    emojiType = StringBuilderUtils.release(
                        StringBuilderUtils.create()
                            .append(emojiType)
                            .append((child as AppCompatTextView).text),
                    )
                    if (idx != parent.childCount - 1) {
                        emojiType = StringBuilderUtils.release(
                            StringBuilderUtils.create()
                                .append(emojiType)
                                .append(','),
                        )
                    }
                    idx++
                }
            }
            builder.putString("emoji_type", emojiType)
            builder.putString(
                "action_type",
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("text")
                        .append(",emoji"),
                ),
            )
        } else {
            val wrapper = shortcutContainer
            // Shortcut path: a visible shortcut container with a non-empty label gives action_type
            // "text,<label>", otherwise plain "text".
            if (wrapper == null || wrapper.visibility != 0) {
                builder.putString("action_type", "text")
            } else {
                val label = awemeActionHandler?.getLabel()
                val actionType = if (StringUtils2.isNotEmpty(label)) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.create()
                            .append("text")
                            .append(',')
                            .append(label),
                    )
                } else {
                    "text"
                }
                builder.putString("action_type", actionType)
            }
        }
        logParams(builder)
        // The show event is sent only when there is no pending ability or it accepts the current
        // params, and then only while isFirstBind is true, which is cleared after the first send,
        // so each instance logs it at most once.
        val pending = getUpdatePendingAbility()
        if (pending == null || pending.checkShow(itemHolder?.params as VideoItemParams?)) {
            if ("show_quick_comment_panel" != "show_quick_comment_panel" || isFirstBind) {
                isFirstBind = false
                EventLogger.log("show_quick_comment_panel", builder.values)
            }
        }
    }

    /**
     * Per-binding token "instanceId:bindCount", for example "1a2b3c:5"; it changes on every onBind
     * and unBind, so a fake comment claimed under an old binding no longer matches.
     */
    fun bindToken(): String = StringBuilderUtils.release(
        StringBuilderUtils.create()
            .append(instanceId)
            .append(':')
            .append(bindCount),
    )

    /**
     * Casts the bound content to VideoItemParams, so content of another type throws; the result is
     * null when the params carry no item.
     */
    fun getCommentInputAweme(): Aweme? = (getContent2() as VideoItemParams).aweme

    fun getEventType(): String? = (getContent2() as VideoItemParams).mEventType

    /**
     * Returns an empty map unless the item is social-eligible; then social_show_timing is added
     * first and the server's recMetrics entries are copied after it, so a server key of the same
     * name overwrites it.
     */
    fun buildRecMetrics(): HashMap<String, String> {
        val results = HashMap<String, String>()
        val aweme = (itemHolder?.params as VideoItemParams).aweme
        val eventType = (itemHolder?.params as VideoItemParams).mEventType
        if (CommentStrategy.isSocialEligible(aweme, eventType)) {
            results["social_show_timing"] = socialShowTiming
            val config = getCommentInputAweme()?.commentConfig
            if (config != null) {
                config.socialQuickCommentConfig?.recMetrics?.forEach { (key, value) ->
                    results[key] = value
                }
            }
        }
        return results
    }

    fun videoVM(): VideoViewModel = videoViewModelLazy.value

    /**
     * Leaves EventBus when the view is destroyed; the isRegistered check keeps repeated calls
     * harmless.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Override
    public override fun unBind() {
        val fakeId = pendingFakeId
        bindCount++
        sessionCount++
        handler.removeCallbacksAndMessages(null)
        pendingFakeId = null
        pendingComment = null
        publishedComment = null
        FakeCommentTracker.clear(fakeId, LegacyFlag.LEGACY)
        // The ad reset runs without cleanup here, so no showPanel call is made; the bottom
        // container is instead hidden directly at the end.
        if (strategy != AdQuickCommentTriggerStrategy.DISABLED || isSelected) {
            isSelected = false
            resetState("unbind", false, false)
            isConsumed = false
            strategy = AdQuickCommentTriggerStrategy.DISABLED
        }
        ViewUtils.setVisibility(8, getBottomContainer())
    }

    /**
     * Rebuilds the emoji row from CommentStrategy.emojiList for the current item; does nothing
     * without a context, and removes old children first so repeated calls never duplicate buttons.
     */
    fun bindEmojiList() {
        val context = getContext_2() ?: return
        val emojiList = CommentStrategy.emojiList(context, getCommentInputAweme())
        val childCount = emojiContainer?.childCount ?: 0
        if (childCount > 0) {
            emojiContainer?.let { layout ->
                ViewUtils.removeAllViews(layout)
            }
        }
        var idx = 0
        val count = emojiList.size
        while (idx < count) {
            val emoji = ListProtector.get(emojiList, idx) as CommentPersonalizedEmoji
            val emojiId = emoji.emojiId
            // Personalized emoji ids are rendered through the emoji span path only when the flag
            // checker is on and the id is non-empty; otherwise the plain emoji text is used, or an
            // empty string when that is null.
            val hasEmojiId = emojiId != null &&
                EmojiFlagChecker.isEnabled() &&
                emojiId.length > 0
            val emojiText: TuxTextView = TuxTextView(context)
            emojiText.setTuxTextSize(
                if (QuickCommentKillSwitch.isDisabled()) 24f else 22f,
            )
            // 17 is Gravity.CENTER.
            emojiText.gravity = 17
            emojiText.text = if (hasEmojiId) {
                EmojiCacheSource.fetch()
                EmojiSpanFactory.prepare(emojiId)
                MentionTextFormatter.format(context, emojiId, false)
            } else {
                emoji.emoji ?: ""
            }
            EmojiSpanFactory.bind(emojiText)
            ViewUtils.setOnClick(emojiText, EmojiClick(context, this, emoji))
            val layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dp(DimensionUtils.dp(40)),
                DensityUtils.dp(DimensionUtils.dp(40)),
            )
            // Every button is 40 by 40 and all but the last get a 4 end margin. Example: 3 emojis
            // give margins after the first two only.
            if (idx < emojiList.size - 1) {
                layoutParams.marginEnd = DensityUtils.dp(DimensionUtils.dp(4))
            }
            emojiContainer?.addView(emojiText, layoutParams)
            idx++
        }
    }

    fun isAdQuickComment() = getCommentInputAweme().shouldShowAdQuickComment()

    /**
     * Writes debug lines only for ad quick-comment items, so the request and auto-hide traces
     * elsewhere stay silent for ordinary videos.
     */
    fun logDebug(message: String) {
        if (!isAdQuickComment()) {
            return
        }
        DebugLogger.log("PromoteQuickComment", message)
    }

    /**
     * Adds visible_comment_cnt (defaulting to "0"), then picks at most one scene in fixed order:
     * photo mode, homepage_hot, friends, then low comment.
     */
    fun logParams(builder: ParamBuilder) {
        val aweme = getCommentInputAweme()
        val commentCount = aweme?.statistics?.commentCount ?: 0L
        builder.putString("visible_comment_cnt", "" + commentCount)
        val photoAweme = getCommentInputAweme()
        // Photo-mode items always return here; the help-post scene and extras are added only when
        // help-post info exists.
        if (CommentStrategy.isPhotoMode(photoAweme)) {
            val helpPostInfo = getCommentInputAweme()
                ?.photoModeImageInfo
                ?.helpPostInfo
            if (helpPostInfo != null) {
                builder.putString("scene", "quick_help_post_card_search_comment")
                builder.appendExtra(helpPostInfo.mobExtra)
            }
            return
        }
        // On homepage_hot items the zero-comment level gives "zero_comment" when the count is
        // exactly 0 and "low_comment" otherwise (for example 5 comments); the double-follow level
        // gives "friends" plus rec metrics; any other level adds no scene.
        if (ExperimentUtils2.isHomepageHot() &&
            (itemHolder?.params as VideoItemParams).mEventType == "homepage_hot"
        ) {
            if (CommentStrategy.commentLevel(getCommentInputAweme()) ==
                CommentSource.ZERO_COMMENT
            ) {
                if (getCommentInputAweme()?.statistics?.commentCount == 0L) {
                    builder.putString("scene", "zero_comment")
                } else {
                    builder.putString("scene", "low_comment")
                }
                return
            }
            if (CommentStrategy.commentLevel(getCommentInputAweme()) ==
                CommentSource.DOUBLE_FOLLOW
            ) {
                builder.putString("scene", "friends")
                builder.putAll(buildRecMetrics())
            }
            return
        }
        // Outside homepage_hot, the friends check wins over the low-comment check when both would
        // match, because it returns first.
        val socialAweme = getCommentInputAweme()
        if (CommentStrategy.isFriendsScene(socialAweme, (itemHolder?.params as VideoItemParams).mEventType)) {
            builder.putString("scene", "friends")
            builder.putAll(buildRecMetrics())
            return
        }
        val lowAweme = getCommentInputAweme()
        // A missing count is not 0L, so an item without statistics gets "low_comment".
        if (CommentStrategy.isLowScene(lowAweme, (itemHolder?.params as VideoItemParams).mEventType)) {
            if (getCommentInputAweme()?.statistics?.commentCount == 0L) {
                builder.putString("scene", "zero_comment")
            } else {
                builder.putString("scene", "low_comment")
            }
        }
    }

    /**
     * Ad bar show request with three drop guards, each logged: the aid must match the bound item
     * and lastAid, the selection must be live and unconsumed, and the item must be eligible for an
     * ad show.
     */
    fun requestShow(aid: String?) {
        if (!isSameAweme(aid)) {
            val currentAid = (itemHolder?.params as VideoItemParams).aweme?.aid
            logDebug(
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("[requestShow] drop invalid aid expected=")
                        .append(aid)
                        .append(" current=")
                        .append(currentAid)
                        .append(" last=")
                        .append(lastAid),
                ),
            )
            return
        }
        // Ordering matters: isConsumed is only set after all guards pass, so a dropped request
        // leaves the selection free for a later one.
        if (!isSelected || isConsumed) {
            logDebug(
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("[requestShow] drop state aid=")
                        .append(aid)
                        .append(" selected=")
                        .append(isSelected)
                        .append(" consumed=")
                        .append(isConsumed),
                ),
            )
            return
        }
        if (!CommentStrategy.isEligibleForAdShow((itemHolder?.params as VideoItemParams).aweme)) {
            logDebug(
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("[requestShow] drop ineligible aid=")
                        .append(aid)
                        .append(" strategy=")
                        .append(strategy)
                        .append(" eventType=")
                        .append((itemHolder?.params as VideoItemParams).mEventType),
                ),
            )
            return
        }
        // A null pending state (no ability located) is not false, so unless revisitAfterUnselected
        // is set it takes the pending path. Example: pending state true and revisit false, so the
        // pending ability is notified and pendingUpdated becomes true.
        val pendingState = getUpdatePendingAbility()?.getPendingState()
        val shouldShowDirectly = pendingState == false || revisitAfterUnselected
        logDebug(
            StringBuilderUtils.release(
                StringBuilderUtils.create()
                    .append("[requestShow] show aid=")
                    .append(aid)
                    .append(" strategy=")
                    .append(strategy)
                    .append(" pendingStateAtFirst=")
                    .append(pendingState)
                    .append(" revisitAfterUnselected=")
                    .append(revisitAfterUnselected)
                    .append(" pendingUpdated=")
                    .append(pendingUpdated)
                    .append(" shouldShowDirectly=")
                    .append(shouldShowDirectly),
            ),
        )
        // Consumes the selection before triggering any show, so another requestShow arriving
        // during this one is dropped.
        isConsumed = true
        revisitAfterUnselected = false
        if (shouldShowDirectly) {
            onAdTrafficChange(false, CommentSource.AD_TRAFFIC)
        } else {
            onAdTrafficChange(true, CommentSource.AD_TRAFFIC)
            pendingUpdated = true
            logDebug(
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("[requestShow] mark pendingUpdated=true aid=")
                        .append(aid),
                ),
            )
        }
        // The follow-up DelayedShow is posted on handler, so unBind or onBeforeDestroy can drop
        // it.
        ViewUtils.post(handler, DelayedShow(this))
    }

    /**
     * Only homepage_hot items under the enabled experiment report exposure to the shared avoid
     * view model.
     */
    fun notifyAvoid(aid: String?) {
        if (HomepageHotUtils.isEnabled() &&
            (itemHolder?.params as VideoItemParams).mEventType == "homepage_hot"
        ) {
            exposedCommentAvoidVM.sendCommentExposure(aid)
        }
    }

    /**
     * The runnable is removed on every call; the debug line is written only when an auto-hide had
     * been marked as scheduled.
     */
    fun cancelAutoHide(method: String?) {
        handler.removeCallbacks(autoHideRunnable)
        if (autoHideScheduled) {
            val aid = (itemHolder?.params as VideoItemParams).aweme?.aid
            logDebug(
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("[autoHide] cancel aid=")
                        .append(aid)
                        .append(" strategy=")
                        .append(strategy)
                        .append(" reason=")
                        .append(method),
                ),
            )
        }
        autoHideScheduled = false
    }

    /**
     * true shows the send anchor and hides the other view, false does the reverse; the
     * element-show event is logged only when the anchor goes from GONE (8) to shown, not on
     * repeated calls.
     */
    fun toggleLoading(showSpinner: Boolean) {
        if (showSpinner) {
            val scene = anchorsScene
            // An INVISIBLE anchor does not count as a transition, so no event is logged for it.
            if (scene != null && scene.visibility == 8) {
                val builder = ParamBuilder()
                builder.putObject("enter_from", (getContent2() as VideoItemParams).mEventType)
                builder.putObject("group_id", getCommentInputAweme()?.aid ?: "")
                builder.putObject(
                    "author_id",
                    getCommentInputAweme()?.authorUid ?: "",
                )
                builder.putLong(
                    getCommentInputAweme()?.statistics?.commentCount ?: 0L,
                    "visible_comment_cnt",
                )
                builder.putObject("element_name", "send")
                logParams(builder)
                EventLogger.log(
                    "ttinter_quick_comment_extend_panel_element_show",
                    builder.values,
                )
            }
            anchorsScene?.let { scene ->
                ViewUtils.setVisibility(0, scene)
            }
            lazyValue?.let { view ->
                ViewUtils.setVisibility(8, view)
            }
            return
        }
        anchorsScene?.let { scene ->
            ViewUtils.setVisibility(8, scene)
        }
        lazyValue?.let { view ->
            ViewUtils.setVisibility(0, view)
        }
    }

    @Override
    public override fun onBind(data: Any?) {
        val item = data as VideoItemParams
        bindCount++
        val aid = item.aweme?.aid ?: ""
        val previousAid = lastAid
        // For ad items, revisit and pending markers never carry over from an earlier binding.
        if (item.aweme.shouldShowAdQuickComment()) {
            logDebug(
                StringBuilderUtils.release(
                    StringBuilderUtils.create()
                        .append("[onBind] reset revisitAfterUnselected old=")
                        .append(revisitAfterUnselected)
                        .append(" pendingUpdated=")
                        .append(pendingUpdated)
                        .append(" previousAid=")
                        .append(previousAid)
                        .append(" aid=")
                        .append(aid),
                ),
            )
            revisitAfterUnselected = false
            pendingUpdated = false
        }
        // Switching to a different item while an ad strategy is active resets the ad flow with
        // cleanup, hiding the bar through the AD_TRAFFIC source.
        if (aid != previousAid && strategy != AdQuickCommentTriggerStrategy.DISABLED) {
            isSelected = false
            resetState("rebind", true, false)
            isConsumed = false
            strategy = AdQuickCommentTriggerStrategy.DISABLED
        }
        if (QuickCommentConfigHolder.config.value.resetHelperOnRebind) {
            if (aid != previousAid) {
                getFeatureGate().reset()
            }
        }
        // previousAid still equals lastAid here, so showFlag is recomputed only when the item
        // actually changes.
        if (aid != lastAid) {
            showFlag = CommentStrategy.isAdShow(item.aweme, item.mEventType)
        }
        lastAid = aid
        // Ordinary, non-live items outside the homepage-hot experiment restore the bar from the
        // saved state without animation: visible only if it was shown and not dismissed.
        if (!isAdQuickComment() &&
            !AwemeUtils.isLive(item.aweme) &&
            !ExperimentUtils2.isHomepageHot()
        ) {
            val state = getCommentStateMap().get(aid)
            showPanel(state.shown && !state.dismissed, false, CommentSource.DEFAULT, null)
        }
        // Both paths may yield null when the host provides no panel host, in which case no
        // callback is installed.
        val panelHost = if (featureFlag < 0) {
            lazyPanelHost!!.value
        } else {
            cardState ?: AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IVideoQuickCommentAssemHost::class.java,
                null,
            ).also { cardState = it }
        }
        panelHost?.setHostCallback(QuickCommentHostCallback(aid, this))
        // Feed-panel items use the shortcut container and hide emojis; other items hide shortcuts
        // and show the emoji row except in photo mode.
        if (CommentStrategy.isFeedPanel(item.aweme, item.mEventType)) {
            emojiContainer?.let { layout ->
                ViewUtils.setVisibility(8, layout)
            }
            shortcutContainer?.let { container ->
                ViewUtils.setVisibility(0, container)
            }
            // The handler is kept even when shortcutContainer or its context is missing, so in
            // that case its view is never added on later binds.
            if (awemeActionHandler == null) {
                val primaryHandler = CommentServiceProvider.get().createActionHandler()
                val contextView = shortcutContainer
                val builderContext = contextView?.context
                if (builderContext != null) {
                    shortcutContainer?.addView(
                        primaryHandler.createView(builderContext),
                    )
                }
                awemeActionHandler = primaryHandler
            }
            awemeActionHandler?.let { actionHandler ->
                FragmentFinder.findFragment(this)
                // The style argument is 2 under a dark theme and 3 otherwise.
                actionHandler.bind(
                    item.aweme,
                    if (ThemeUtils.isDark(FragmentFinder.find(this))) 2 else 3,
                    QuickCommentSelectedHandler(),
                    CommentHandlerClick(this),
                )
            }
        } else {
            shortcutContainer?.let { container ->
                ViewUtils.setVisibility(8, container)
            }
            if (CommentStrategy.isPhotoMode(item.aweme)) {
                emojiContainer?.let { layout ->
                    ViewUtils.setVisibility(8, layout)
                }
            } else {
                emojiContainer?.let { layout ->
                    ViewUtils.setVisibility(0, layout)
                }
            }
        }
        // Every bind starts with the send anchor hidden when it exists.
        if (anchorsScene != null) {
            toggleLoading(false)
        }
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onCommentPanelReady(ff: QuickCommentReadyEventProperty) {
        if (!QuickCommentEnabled.isOn()) {
            return
        }
        val id = ff.aid
        if (id.isNullOrEmpty() || ff.aid != getCommentInputAweme()?.aid) {
            return
        }
        val sent = publishedComment
        val pend = pendingComment
        pendingComment = null
        publishedComment = null
        // Both fields are cleared before the null check, so each saved comment is delivered at
        // most once, and a published comment takes precedence over a pending one.
        if (sent == null && pend == null) {
            return
        }
        val service = CommentServiceProvider.get()
        val activity = FragmentFinder.find(getHostLifecycleOwner())
        val delegates = service.getCommentList(ComposerHost.of(getHostLifecycleOwner()), activity)
        // With no delegate list, the cleared comments are simply dropped.
        delegates?.forEach { delegate ->
            if (sent != null) {
                delegate.onPublished(sent)
            } else {
                delegate.onPending(pend)
            }
        }
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onQuickCommentPublishStart(ev: PublishStartEvent) {
        if (!QuickCommentEnabled.isOn()) {
            return
        }
        if (ev.type != 1) {
            return
        }
        val comment = ev.comment
        val awemeId = comment.awemeId
        if (awemeId == null || awemeId.length <= 0) {
            return
        }
        if (awemeId != getCommentInputAweme()?.aid) {
            return
        }
        if (comment.commentType == 2) {
            return
        }
        if (CommentStrategy.isPublishBlocked(getCommentInputAweme(), getEventType())) {
            return
        }
        // Claiming the fake id under this binding's token makes only one component track a given
        // comment; a failed claim leaves it to whoever owns it.
        if (!FakeCommentTracker.claim(
                LegacyFlag.LEGACY,
                comment.fakeId,
                bindToken(),
            )
        ) {
            return
        }
        pendingFakeId = comment.fakeId
        // The tracker records whether the comment goes in locally; when it does not, nothing is
        // shown here and success handling later removes it.
        val shouldSendLocal = QuickCommentEnabled.shouldInsertLocally(showFlag, comment)
        FakeCommentTracker.markInserted(comment.fakeId, shouldSendLocal)
        if (!shouldSendLocal) {
            return
        }
        val sendBlock = PanelRunnable(this, comment)
        val fragment = ComposerHost.of(getHostLifecycleOwner())
        // Without a composer host there is no ability bundle, so the local insert and panel open
        // are both skipped.
        val abilities = fragment?.let { BundleUtils.of(it) } ?: return
        val ability = AbilityLocator.locate(
            abilities,
            IFeedPanelPlatformAbility::class.java,
            null,
        )
        // The local insert runs only when the feed panel ability exists, immediately before the
        // panel is opened and marked as opened.
        if (ability != null) {
            sendBlock.invoke()
            QuickCommentMonitor.markPanelOpened(getCommentInputAweme()?.aid)
            ability.openCommentPanel(
                getCommentInputAweme(),
                null,
                true,
                "after_quick_comment_panel_post",
                null,
            )
        }
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onQuickCommentPublishSuccess(iv: ExposedEvent) {
        if (!QuickCommentEnabled.isOn()) {
            return
        }
        if (iv.type != 3) {
            return
        }
        // The comment's own aweme id is preferred; the array's first element is the fallback.
        // Example: an empty comment aweme id with payload ["A", comment] resolves to "A".
        val payload = iv.data as? Array<*> ?: return
        val comment = payload.getOrNull(1) as? Comment ?: return
        val id = comment.awemeId
        val awemeId = if (id != null && id.length > 0) {
            id
        } else {
            payload.getOrNull(0) as? String ?: return
        }
        if (awemeId.isNotEmpty() && awemeId == getCommentInputAweme()?.aid) {
            val track = FakeCommentTracker.lookup(
                comment.fakeId,
                LegacyFlag.LEGACY,
            ) ?: return
            // A missing tracker entry means this instance never claimed the comment, so it is left
            // alone; an unaccepted claim is rolled back through removeComment.
            if (!track.accepted) {
                removeComment(comment, false)
                return
            }
            synchronized(CommentStateHolder) {
                CommentStateHolder.update(
                    comment,
                    CommentFlag.LEGACY,
                )
            }
            // A locally inserted comment is promoted from pending to published for
            // onCommentPanelReady; otherwise the state added just above is removed again.
            if (track.insertedLocally) {
                if (pendingComment != null) {
                    pendingComment = null
                    publishedComment = comment
                }
                pendingFakeId = null
            } else {
                removeComment(comment, false)
            }
        }
    }

    /**
     * Looks up the bar's views, applies the compact layout or the avatar layout, sets background,
     * hint and clicks, builds the emoji row, starts the emoji fetch, binds view-model events and
     * joins EventBus.
     */
    override fun onViewCreated(view: View) {
        viewPager = view.findViewById(R.id.lwg)
        fakeEditView = view.findViewById(R.id.tv_fake_edit)
        touchArea = view.findViewById(R.id.v_touch_area)
        emojiContainer = view.findViewById(R.id.o35)
        shortcutContainer = view.findViewById(R.id.leu)
        rotationAnimator = view.findViewById(R.id.p0h)
        // With the kill switch reporting disabled the bar uses the compact sizes: 40 high, smaller
        // margins and a 32 by 32 avatar.
        if (QuickCommentKillSwitch.isDisabled()) {
            val rootParams = view.layoutParams
            rootParams.height = DensityUtils.dp(DimensionUtils.dp(40))
            ViewUtils.setLayoutParams(view, rootParams)
            fakeEditView?.let { hintView ->
                val params = hintView.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = DensityUtils.dp(DimensionUtils.dp(6))
                ViewUtils.setLayoutParams(hintView, params)
            }
            emojiContainer?.let { emojiRow ->
                val params = emojiRow.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = DensityUtils.dp(DimensionUtils.dp(8))
                params.marginEnd = DensityUtils.dp(DimensionUtils.dp(8))
                ViewUtils.setLayoutParams(emojiRow, params)
            }
            viewPager?.let { avatar ->
                val params = avatar.layoutParams as ViewGroup.LayoutParams
                params.height = DensityUtils.dp(DimensionUtils.dp(32))
                params.width = DensityUtils.dp(DimensionUtils.dp(32))
                ViewUtils.setLayoutParams(avatar, params)
            }
        }
        // When the exposure limit exceeds 1 the bar spans the parent width (-1 is MATCH_PARENT)
        // and shows the current user's avatar thumbnail.
        if (ExposureLimitHolder.limit.value.toInt() > 1) {
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.width = -1
            ViewUtils.setLayoutParams(view, params)
            viewPager?.let { avatar ->
                ViewUtils.applyVisibility(avatar, 0)
            }
            val request = ImageLoader.load(
                AvatarUrlMapper.map((AccountServiceHolder.get() as UserInfoProvider).curUser.avatarThumb),
            )
            request.into(viewPager)
            ViewUtils.display(request)
        }
        // The rounded, stroked background is rebuilt for the view's own context, so it follows
        // that context's theme attribute.
        view.background = BackgroundBuilder().apply {
            cornerRadius = DimensionUtils.dp(24)
            dashWidth = DensityUtils.dp(DimensionUtils.dp(1))
            strokeColorAttr = R.attr.eu
        }.build(view.context)
        // Called as a reset pass, which also settles the send anchor state from the current input
        // content.
        updateHint(null, null, true)
        touchArea?.let { touch ->
            setComponentClickStatusExperimental(touch, ClickStatus.POSITIVE)
        }
        touchArea?.let { touch ->
            ViewUtils.bindClick(TouchClick(this), touch)
        }
        bindEmojiList()
        if (EmojiFlagChecker.isEnabled()) {
            // The isActive check keeps a recreated view from starting a second fetch while the
            // first still runs.
            if (fetchJob?.isActive != true) {
                EmojiCacheSource.fetch()
                val limit = RecentEmojiStore.limit.value.toLong()
                fetchJob = _03XA.LIZLLL(
                    getHostLifecycleOwner().lifecycleScope,
                    null,
                    null,
                    EmojiCacheLoader(limit, this, null),
                    3,
                )
            }
        }
        anchorsScene = view.findViewById(R.id.d1u)
        lazyValue = view.findViewById(R.id.ihr)
        anchorsScene?.let { scene ->
            ViewUtils.bindClick(AnchorClick(this), scene)
        }
        // Subscriptions bound for both experiment arms: video events, play visibility checks, the
        // three ad show and hide events, and the two exit events.
        AssemEventBinder.bind(this, videoVM(), ZeroEvent, null, QuickSendHandler(), 6)
        AssemEventBinder.bind(this, videoVM(), HolderEvent, AssemScopes.defaultScope(), ResetHandler(), 4)
        selectSubscribe(
            playViewModel.value,
            ConfigEvent,
            ShowCheckEvent,
            AssemScopes.defaultScope(),
            null,
            VisibilityHandler(),
        )
        // Outside the homepage-hot experiment the ready, play-bind and play handlers are bound;
        // inside it the PlayEvent3, AdEvent4 and ConfigEvent2 handlers are bound instead, and
        // SendHandler is bound only outside it.
        if (!ExperimentUtils2.isHomepageHot()) {
            AssemEventBinder.bind(
                this,
                quickCommentVM,
                QuickReadyEvent,
                null,
                QuickReadyHandler(),
                6,
            )
            AssemEventBinder.bind(this, playViewModel.value, PlayEvent, null, BindHandler(), 6)
            AssemEventBinder.bind(this, playViewModel.value, PlayEvent2, AssemScopes.defaultScope(), PlayHandler(), 4)
        }
        AssemEventBinder.bind(this, videoVM(), AdEvent, AssemScopes.defaultScope(), ShowHandler(this), 4)
        AssemEventBinder.bind(this, videoVM(), AdEvent2, AssemScopes.defaultScope(), ShowHandler2(this), 4)
        AssemEventBinder.bind(this, videoVM(), AdEvent3, AssemScopes.defaultScope(), HideHandler(), 4)
        AssemEventBinder.bind(this, actionBarView.value, ExitEvent, null, ExitHandler(), 6)
        AssemEventBinder.bind(this, actionBarView.value, ExitEvent2, null, ExitHandler2(), 6)
        if (ExperimentUtils2.isHomepageHot()) {
            AssemEventBinder.bind(this, playViewModel.value, PlayEvent3, null, PlayHandler3(), 6)
            AssemEventBinder.bind(this, actionBarView.value, AdEvent4, AssemScopes.defaultScope(), AdHandler(), 4)
            selectSubscribe(
                playViewModel.value,
                ConfigEvent2,
                ShowCheckEvent2,
                AssemScopes.defaultScope(),
                null,
                AdHandler2(),
            )
        }
        if (!ExperimentUtils2.isHomepageHot()) {
            AssemEventBinder.bind(this, videoVM(), AdEvent5, AssemScopes.defaultScope(), SendHandler(), 4)
        }
        TaskScheduler.schedule(ViewReadyTask(this))
        // EventBus rejects a second register of the same subscriber, so the isRegistered check is
        // needed because this method can run again for a new view.
        if (QuickCommentEnabled.isOn() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A request counts as current only if its aid equals both the bound item's aid and lastAid.
     * Example: aid "A" with lastAid "A" but bound item "B" returns false; a bound item without aid
     * also returns false.
     */
    fun isSameAweme(aid: String?): Boolean {
        val currentAweme = (itemHolder?.params as VideoItemParams).aweme ?: return false
        val currentAid = currentAweme.aid ?: return false
        return aid == currentAid && aid == lastAid
    }

    /**
     * Opens the quick-comment input panel for the current item with the requested keyboard type
     * and ties every dialog callback to this binding and session.
     */
    fun showKeyboard(aid: String?, type: KeyboardType) {
        val expandCandidate = QuickCommentEnabled.isExpandCandidate(showFlag)
        val targetAid = getCommentInputAweme()?.aid
        val targetBindCount = bindCount
        // Pre-incremented, so listeners from any earlier dialog opened by this instance fail
        // isSameSession as soon as a new one opens.
        val targetSessionCount = ++sessionCount
        val bindToken = bindToken()
        val dialog = CommentServiceProvider.get().openPanel(
            FragmentFinder.find(this),
            FragmentFinder.findFragment(this),
            getCommentInputAweme(),
            getEventType(),
            "",
            null,
            KeyboardConfig(
                false,
                false,
                false,
                false,
                false,
                false,
                InputServiceType.FEED_QUICK_COMMENT,
                0,
                type,
                false,
                KeyboardExtra(
                    "",
                    null,
                    null,
                    0,
                    KeyboardType.TEXT,
                    aid,
                    null,
                    "",
                    null,
                    "",
                ).apply {
                    setQuickCommentExpandCandidate(expandCandidate)
                    setQuickCommentExpandOwner("LEGACY")
                    setQuickCommentExpandBindToken(bindToken)
                },
                false,
            ).apply {
                // Only ad items set a post method; other items pass null.
                setPostMethod(if (isAdQuickComment()) "click_ad_quick_panel" else null)
            },
            null,
        )?.apply {
            // Each listener receives the captured counters and aid, not live values, so they can
            // compare against the instance when they fire.
            setLoadingCallback(LoadingListener(targetBindCount, targetSessionCount, this@VideoQuickCommentAssem, targetAid))
            setDismissCallback(DismissListener(targetBindCount, targetSessionCount, this@VideoQuickCommentAssem, targetAid))
            setContentCallback(ContentListener(targetBindCount, targetSessionCount, this@VideoQuickCommentAssem, targetAid))
            setCloseCallback(CloseListener(targetBindCount, targetSessionCount, this@VideoQuickCommentAssem, targetAid))
        }
        commentDialog = dialog
    }

    /**
     * Captures only the aid and bindCount, so a work item posted here is tied to the binding but
     * not to the keyboard session; it is queued on handler and dropped by unBind or
     * onBeforeDestroy.
     */
    fun delayedRun(delayMillis: Long, block: () -> Unit) {
        val targetAid = getCommentInputAweme()?.aid
        val targetBindCount = bindCount
        ViewUtils.postDelayed(delayMillis, handler, DelayedRun(this, targetAid, targetBindCount, block))
    }

    /**
     * The inline branch checks the bound item and event type, not the arguments; the arguments are
     * used only by the social fallback.
     */
    fun shouldShowInline(aweme: Aweme?, eventType: String?): Boolean {
        if (CommentStrategy.isInlineEligible(
                getCommentInputAweme(),
                (itemHolder?.params as VideoItemParams).mEventType,
                false,
            ) &&
            !CommentStrategy.isInlineBlocked(
                getCommentInputAweme(),
                (itemHolder?.params as VideoItemParams).mEventType,
                false,
            )
        ) {
            // Under the inline experiment a recLevel of 1 turns inline off unless the rec-level
            // switch is off. Example: recLevel 1 with the switch on returns false; recLevel 2
            // returns true.
            if (ExperimentUtils2.isInlineEnabled()) {
                val recLevel = (itemHolder?.params as VideoItemParams).aweme.commentConfig
                    ?.quickCommentConfig
                    ?.recLevel
                if (recLevel == 1 && !ExperimentUtils2.isRecLevelOff()) {
                    return false
                }
            }
            return true
        }
        // Fallback when inline is not eligible: requires the social switch, social eligibility, no
        // block and a ready item.
        return SocialCommentStrategy.isOn() &&
            CommentStrategy.isSocialEligible(aweme, eventType) &&
            !QuickCommentHelper.isBlocked(aweme, eventType) &&
            QuickCommentHelper.isReady(aweme)
    }

    /**
     * Ad items only log an other-click, and only for the "text" action; the normal click logging
     * and showFlag update are skipped for them.
     */
    fun onSendClick(show: Boolean?, actionType: String?) {
        if (isAdQuickComment()) {
            if (actionType == "text") {
                logOtherClick()
            }
            return
        }
        // A null argument recomputes showFlag from the current item; a given value replaces it.
        showFlag = show ?: CommentStrategy.isAdShow(
            getCommentInputAweme(),
            getEventType(),
        )
        val targetAid = getCommentInputAweme()?.aid
        val statistics = getCommentInputAweme()?.statistics
        // Missing statistics count as having no comments.
        val noComment = statistics == null || statistics.commentCount == 0L
        QuickCommentMonitor.logClick(
            noComment,
            targetAid,
            "bottom_button_quick_comment",
        )
        val builder = ParamBuilder()
        builder.putObject("enter_from", getEventType())
        builder.putObject("group_id", getCommentInputAweme()?.aid)
        builder.putObject("action_type", actionType)
        builder.putObject(
            "author_id",
            getCommentInputAweme()?.authorUid,
        )
        logParams(builder)
        EventLogger.log("click_quick_comment_panel", builder.values)
    }

    /**
     * Ad-traffic entry to showPanel; ignored unless the item's ad status matches the source and
     * the layout is ready.
     */
    fun onAdTrafficChange(isAdTraffic: Boolean, source: CommentSource) {
        // Example: an ordinary item with source AD_TRAFFIC makes the two sides differ (false
        // versus true), so the call returns.
        if (getCommentInputAweme().shouldShowAdQuickComment() != (source == CommentSource.AD_TRAFFIC) ||
            !isLayoutReady
        ) {
            return
        }
        if (isAdTraffic) {
            getUpdatePendingAbility()?.onPendingChanged()
            return
        }
        // With isAdTraffic false, a located pending ability can veto the show through checkShow; a
        // missing ability does not.
        val pending = getUpdatePendingAbility()
        if (pending != null && !pending.checkShow(itemHolder?.params as VideoItemParams?)) {
            return
        }
        // Visibility comes from the saved state: visible unless dismissed, and through the
        // animated branch only when it was never shown before.
        val state = getCommentStateMap().get(getCommentInputAweme()?.aid)
        showPanel(
            !state.dismissed,
            !state.shown,
            source,
            AdTrafficCallback(this, state),
        )
    }

    /**
     * Removes a fake comment from this instance's fields and the shared state; comments without a
     * fake id are ignored.
     */
    fun removeComment(comment: Comment?, keepFake: Boolean) {
        comment ?: return
        val fakeId = comment.fakeId
        if (fakeId == null || fakeId.length <= 0) {
            return
        }
        // The tracker entry is removed only when keepFake is true; the local fields and
        // CommentStateHolder are cleared either way.
        if (keepFake) {
            FakeCommentTracker.remove(fakeId)
        }
        if (pendingComment?.fakeId == fakeId) {
            pendingComment = null
        }
        if (publishedComment?.fakeId == fakeId) {
            publishedComment = null
        }
        if (pendingFakeId == fakeId) {
            pendingFakeId = null
        }
        CommentStateHolder.remove(
            comment.awemeId,
            fakeId,
            CommentFlag.LEGACY,
        )
    }

    /**
     * Cancels auto-hide and resets the task manager; only with cleanup and a ready layout is the
     * bar also hidden through the AD_TRAFFIC source.
     */
    fun resetState(method: String?, cleanup: Boolean, shouldShow: Boolean) {
        cancelAutoHide(method)
        getTaskManager()?.reset()
        // shouldShow becomes showPanel's immediate flag, so true hides through the transition
        // helper and false sets the container GONE at once.
        if (cleanup && isLayoutReady) {
            showPanel(false, shouldShow, CommentSource.AD_TRAFFIC, null)
        }
    }

    /**
     * Sets the fake input's text; an empty hint falls back to the help-post button text in photo
     * mode, then to a fixed string resource.
     */
    fun updateHint(
        hint: CharSequence?,
        extra: CharSequence?,
        fromReset: Boolean,
    ) {
        val editText = fakeEditView ?: return
        // Only a reset pass touches the send anchor: shown when it exists and the input has
        // content, hidden otherwise.
        if (fromReset) {
            if (anchorsScene != null) {
                if (inputContent?.hasContent() == true) {
                    toggleLoading(true)
                } else {
                    toggleLoading(false)
                }
            } else {
                toggleLoading(false)
            }
        }
        var text = hint
        // A null context leaves the fallback text empty.
        if (text.isNullOrEmpty()) {
            if (CommentStrategy.isPhotoMode(getCommentInputAweme())) {
                text = getCommentInputAweme()
                    ?.photoModeImageInfo
                    ?.helpPostInfo
                    ?.commentButtonText
                if (text.isNullOrEmpty()) {
                    text = getContext_2()?.getString(R.string.fwt) ?: ""
                }
            } else {
                text = getContext_2()?.getString(R.string.h13) ?: ""
            }
        }
        hintText = extra
        TextViewUtils.apply(editText, 10, 15, 1, 1)
        editText.text = text
    }

    /**
     * Central show and hide. visible picks the direction and immediate picks the transition-helper
     * path over a direct visibility change; done runs after the change, either directly or through
     * the animation callback.
     */
    fun showPanel(
        visible: Boolean,
        immediate: Boolean,
        source: CommentSource,
        done: (() -> Unit)?,
    ) {
        // Ad items accept only AD_TRAFFIC and ordinary items accept any other source, so the two
        // flows never toggle each other's bar.
        if (getCommentInputAweme().shouldShowAdQuickComment() != (source == CommentSource.AD_TRAFFIC)) {
            return
        }
        // View work must run on the main thread; other threads repost the same arguments through
        // PanelShowRunnable.
        if (Looper.getMainLooper().thread != ViewUtils.currentThread()) {
            DispatcherProvider.runMain(PanelShowRunnable(this, visible, immediate, source, done))
            return
        }
        if (!isLayoutReady) {
            return
        }
        // Homepage-hot items log show timing and skip the posted show tasks.
        val isHomepageHot = ExperimentUtils2.isHomepageHot() &&
            (itemHolder?.params as VideoItemParams).mEventType == "homepage_hot"

        if (visible) {
            if (!immediate) {
                val container = getBottomContainer()
                // A hidden container shorter than panelHeight is grown to it before being shown,
                // so a collapsed container still appears at full height.
                if (container.visibility != 0 &&
                    container.height < DensityUtils.dp(DimensionUtils.dp(panelHeight))
                ) {
                    val params = container.layoutParams as ViewGroup.LayoutParams
                    params.height = DensityUtils.dp(DimensionUtils.dp(panelHeight))
                    ViewUtils.setLayoutParams(container, params)
                }

                if (isHomepageHot) {
                    CommentStrategy.logTiming(
                        getCommentInputAweme(),
                        (itemHolder?.params as VideoItemParams).mEventType,
                        source,
                    )
                }

                ViewUtils.setVisibility(0, getBottomContainer())
                ViewUtils.setVisibility(0, getContentView())
                ViewUtils.setAlpha(getBottomContainer(), 1.0f)
                // In the direct path done runs right after visibility and alpha are set; in the
                // animated path it is handed to PanelAnimCallback instead.
                done?.invoke()

                if (!isHomepageHot) {
                    HandlerHook.viewPost(
                        getBottomContainer(),
                        ShowTask(this),
                    )
                }
                notifyAvoid((itemHolder?.params as VideoItemParams).aweme.aid)
            } else {
                ViewUtils.setVisibility(0, getContentView())
                // For ad items the parent is made visible while the bottom container itself is set
                // GONE before the transition helper's show call.
                if (isAdQuickComment()) {
                    val panel = getBottomContainer().parent
                    if (panel is View) {
                        ViewUtils.setVisibility(0, panel)
                    }
                    ViewUtils.setVisibility(8, getBottomContainer())
                }

                if (isHomepageHot) {
                    CommentStrategy.logTiming(
                        getCommentInputAweme(),
                        (itemHolder?.params as VideoItemParams).mEventType,
                        source,
                    )
                }

                // shouldFlag is false unless the exposure flag is on; then it is true when the
                // strategy-adjustment check is ignored, or else only for social-eligible items.
                var shouldFlag = false
                if (ExposureFlagHolder.flag.value) {
                    if (!QuickCommentConfigHolder.config.value.ignoreStrategyAdjustmentCheck) {
                        if (CommentStrategy.isSocialEligible(
                                (itemHolder?.params as VideoItemParams).aweme,
                                (itemHolder?.params as VideoItemParams).mEventType,
                            )
                        ) {
                            shouldFlag = true
                        }
                    } else {
                        shouldFlag = true
                    }
                }

                // Receives the target height in pixels, the container, the completion callback and
                // the flag just computed.
                getFeatureGate().show(
                    DensityUtils.dp(DimensionUtils.dp(panelHeight)),
                    getBottomContainer(),
                    PanelAnimCallback(this, done),
                    shouldFlag,
                )

                if (!isHomepageHot) {
                    HandlerHook.viewPost(
                        getBottomContainer(),
                        ShowTask2(this),
                    )
                }
                notifyAvoid((itemHolder?.params as VideoItemParams).aweme.aid)
            }
            return
        }

        // The immediate branch hides through the transition helper; the other branch sets GONE at
        // once and calls done synchronously.
        if (immediate) {
            getFeatureGate().hide(
                getBottomContainer(),
                DensityUtils.dp(DimensionUtils.dp(panelHeight)),
                HideCallback(this, done),
            )
        } else {
            // When the lifecycle config is on, running transitions are cancelled and the helper
            // marked settled before the container is set GONE.
            if (QuickCommentConfigHolder.config.value.fixQuickCommentTransitionLifecycle) {
                val helper = getFeatureGate()
                helper.cancelAnimations()
                helper.setSettled(true)
            }
            ViewUtils.setVisibility(8, getBottomContainer())
            done?.invoke()
        }
    }

    /**
     * Each accessor below follows the same rule: negative featureFlag reads the lazy delegate,
     * otherwise the first result is cached in a field.
     */
    fun getTaskManager(): IVideoPlayTaskManager? = if (featureFlag < 0) {
        lazyTaskManager!!.value
    } else {
        taskManager ?: pluggableSpi(
            IVideoPlayTaskManager::class.java,
        ).also { taskManager = it }
    }

    fun getCommentStateMap(): CommentStateMap = if (featureFlag < 0) {
        lazyCommentStates.value
    } else {
        // The first non-lazy call prefetches through the comment service before caching the shared
        // map instance; later calls return the cached map.
        commentStates ?: run {
            CommentServiceProvider.get().prefetch()
            val states: CommentStateMap = CommentStateMapHolder.INSTANCE
            commentStates = states
            states
        }
    }

    fun getFeatureGate(): TransitionHelper = if (featureFlag < 0) {
        lazyFeatureGate.value
    } else {
        featureGate ?: TransitionHelper().also { featureGate = it }
    }

    /**
     * A null result is stored too, but since the elvis operator re-runs on null, the lookup is
     * retried on the next call.
     */
    fun getUpdatePendingAbility(): UpdatePendingAbility? = if (featureFlag < 0) {
        lazyUpdateAbility!!.value
    } else {
        livePlayer ?: AbilityLocator.locate(
            AbilityLocator.hostOf(this),
            UpdatePendingAbility::class.java,
            null,
        ).also { livePlayer = it }
    }

    fun getHapticHelper(): HapticFeedbackHelper? = if (featureFlag < 0) {
        lazyHapticHelper.value
    } else {
        // Without a context this returns null and leaves the field null, so a later call with a
        // context creates the helper.
        hapticHelper ?: getContext_2()?.let { HapticFeedbackHelper(it) }.also { hapticHelper = it }
    }

    @Override
    override fun onEvent(e: EventMarker2?) {
    }
}
