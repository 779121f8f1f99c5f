/*
 * Renders one entry of the inbox top row: a story avatar with rings and badges, a name line, a
 * note bubble and, on the current user's own entry when enabled, a viewer-count badge. Binding
 * starts in onBindItemView, which stores the story uid and then either fully rebinds through
 * bindItem or only refreshes the viewer count for an ItemPayload. bindItem works out the own-entry
 * state, refreshes the badge and name, and gets note data, which ends in bindNote. The attach,
 * visibility and selection callbacks keep three flags that gate show logging and preload
 * reporting. Dependencies come from lazies when initMode is negative and are otherwise created on
 * first use and cached in fields.
 */
package com.ss.android.ugc.aweme.story.inbox.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.AbilityFinder
import app.ui.AbilityLocator
import app.ui.AccessibilityHelper2
import app.ui.ActiveStatusGate
import app.ui.ActiveStatusManager
import app.ui.ActiveStatusProvider
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene
import app.ui.ActivityRelationHost
import app.ui.AliasAbTest
import app.ui.AnimationHelper
import app.ui.AuthorFilter
import app.ui.AuthorHelperInitializer
import app.ui.AvatarBadgeType
import app.ui.AvatarClickFilter
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigParams2
import app.ui.AvatarConfigParams2Ext
import app.ui.AvatarConfigWrapper
import app.ui.AvatarDisplayConfig2
import app.ui.AvatarEventCallback
import app.ui.AvatarOptionsSetup
import app.ui.AvatarRingMode
import app.ui.AvatarStatusScene
import app.ui.AvatarThoughtChecker
import app.ui.AvatarViewInitializer
import app.ui.AwemeUtils
import app.ui.BridgeInitializer
import app.ui.BubbleTouchListener
import app.ui.CellInitConfig
import app.ui.CellRegistry
import app.ui.ClickParamsInitializer
import app.ui.ClickScene
import app.ui.ConfigDataWrapper
import app.ui.ContentScene
import app.ui.CoroutineContextFactory
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DispatcherProvider
import app.ui.EventParams3
import app.ui.EventSubscriber
import app.ui.EventTracker2
import app.ui.ExpConfigA
import app.ui.ExpConfigB
import app.ui.ExperimentGate3
import app.ui.ExperimentManager
import app.ui.FallbackInitializer
import app.ui.FeatureFlags9
import app.ui.FeatureFlagsHelper
import app.ui.FeatureGate2
import app.ui.FeedCallback2
import app.ui.FeedPrefsB
import app.ui.FragmentFinder
import app.ui.GradientDrawableBuilder
import app.ui.HeadClickNotifyFlag
import app.ui.ISkylightCell
import app.ui.ImpressionManager
import app.ui.ImpressionParams
import app.ui.InboxCellManager
import app.ui.InboxSkylightTracker
import app.ui.ItemPadding
import app.ui.ItemPayload
import app.ui.LambdaBase
import app.ui.LayoutAdjust
import app.ui.LayoutFlags
import app.ui.LazyFactory
import app.ui.LazyHelper
import app.ui.LazyHolder
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.ListUtils3
import app.ui.LiveRingConfig
import app.ui.MapUtils2
import app.ui.MarkStoryEnterFromProfile
import app.ui.MenuType
import app.ui.MutableStateFlow2
import app.ui.MyDataManagerInitializer
import app.ui.NameViewInitializer
import app.ui.NodeClick
import app.ui.NoteBoundCallback
import app.ui.NoteBubbleClickListener
import app.ui.NoteCallbackInitializer
import app.ui.NoteDataCallback
import app.ui.NoteEventLogger
import app.ui.NoteFetchCallback
import app.ui.NoteScene
import app.ui.NoteView
import app.ui.NoteViewInitializer
import app.ui.NoteVisibilityCallback
import app.ui.OpenInboxStoryAction
import app.ui.PreloadControllers
import app.ui.RecommendClickFlag
import app.ui.RelationGateInitializer
import app.ui.RelationObserver
import app.ui.RevealRingModule
import app.ui.RevealStoryGate
import app.ui.ShowStoryMenuAction
import app.ui.ShowStoryMenuCallback
import app.ui.ShowStoryMenuLongClick
import app.ui.SkylightAuthorHelper
import app.ui.SkylightScene
import app.ui.SocialRelationGate
import app.ui.StateBinder
import app.ui.StateFlowFactory
import app.ui.StateObserver2
import app.ui.StoryAgeChecker
import app.ui.StoryBubbleClickListener
import app.ui.StoryCellLifecycleCallback
import app.ui.StoryCellVisibilityCallback
import app.ui.StoryEducationConfig
import app.ui.StoryInboxAuthorObserver
import app.ui.StoryInboxCellNoteCallback
import app.ui.StoryInboxCellNoteCallbackImpl
import app.ui.StoryLoggerProvider
import app.ui.StoryNoteFormatter
import app.ui.StoryPublishAnimFinishEvent
import app.ui.StoryPublishAnimStartEvent
import app.ui.StoryRevealCallback
import app.ui.StoryTypeKey
import app.ui.StoryUtils
import app.ui.StoryViewIdResolver
import app.ui.SupervisorJobFactory
import app.ui.ThoughtGate
import app.ui.TrackParamsBuilder
import app.ui.TrackParamsBuilder2
import app.ui.UserNameFormatter
import app.ui.ViewClickBinder
import app.ui.ViewUtils
import app.ui.ViewerBadgeInitializer
import app.ui.ViewerBadgeTouchListener
import app.ui.ViewerCountInitializer
import app.ui.ViewerCountLoadTask
import app.ui.ViewerIconInitializer
import app.ui.ViewerInsightBridge
import app.ui.ViewerInsightData
import app.ui.ViewerInsightEligibility
import app.ui.ViewerInsightEventsAdapter
import app.ui.ViewerInsightReporter
import app.ui.ViewerInsightVisibility
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteInfo
import com.ss.android.ugc.aweme.feed.model.story.currentIndex
import com.ss.android.ugc.aweme.feed.model.story.isExpired
import com.ss.android.ugc.aweme.feed.model.story.toStoryNoteDataCollection
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxSkylightWidgetAbility
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.skylight.LongClickAbilitySkylightCell
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.story.experiment.StoryInboxLegacyNoteBubbleShowEtFixExp
import com.ss.android.ugc.aweme.story.experiment.thought.AvatarThoughtsConfigs
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import kotlinx.coroutines.JobSupport
import org.greenrobot.eventbus.EventBus
import online.lihon.tiktok.R

/**
 * One-time wiring happens in onCreateItemView, onCreate and onItemViewCreated, per-item work in
 * onBindItemView and unBind, and teardown in onDestroy. Most getters here resolve a lazy view or
 * helper, so callers can use them repeatedly without creating anything twice.
 */
class StoryInboxCell : LongClickAbilitySkylightCell(),
    ISkylightCell,
    StoryCellLifecycleCallback,
    StoryCellVisibilityCallback {

    /**
     * Filled by getBridge on first use when initMode is not negative, and then reused for position
     * lookups and click callbacks.
     */
    var viewerInsightBridge: ViewerInsightBridge? = null
    /**
     * Built once by getAvatarRequest when initMode is not negative; bindItem overwrites its
     * authorUid and position on every full bind.
     */
    var viewerInsightBridgeRequest: ActiveStatusRequest? = null
    /**
     * Created on first need and reused, so the callback that unBind removes is the same instance
     * that bindNote added.
     */
    var noteStatusCallback: StoryInboxCellNoteCallback? = null
    /**
     * Null means the gate has not been read yet; isRelationEnabled stores the first answer here
     * and returns it afterwards.
     */
    var socialRelationEnabled: Boolean? = null
    var cachedAuthorHelper: SkylightAuthorHelper? = null
    var socialAvatarAccess: SocialAvatarAccess? = null
    /**
     * The in-flight viewer-count coroutine; loadViewerCount reuses it while it is active for the
     * same aid.
     */
    var loadJob: CoroutineJob? = null
    /**
     * The aid of the story whose viewer count is being loaded; cleared on cancel, so a later load
     * for the same aid starts a new job.
     */
    var loadAid: String? = null
    /**
     * Incremented on every cancel and every launch; each ViewerCountLoadTask receives the value
     * current at its launch, so a cancelled task carries an older number than the field.
     */
    var loadSeq = 0
    var enterMethod: String? = null
    /**
     * The count currently shown on the viewer badge, or null while the badge is hidden;
     * logViewerInfoShow logs nothing while it is null.
     */
    var viewerCount: Long? = null
    /**
     * Extra tracking values read by logViewerInfoShow; reset when the bound uid changes and in
     * unBind.
     */
    var trackingParams: Map<String, String>? = null
    /**
     * pendingViewSeq and shownViewSeq pair up: logViewerInfoShow fires only while pending is
     * positive and differs from shown, and then copies pending into shown, so each pending value
     * is logged once.
     */
    var pendingViewSeq = 0
    var shownViewSeq = 0
    var cachedViewerCount: Long? = null
    /**
     * True when the bound collection's author is the current user; set in bindItem and in the
     * partial-payload path, and it switches the name, menu, head type, note and badge behaviour.
     */
    var isRefine = false
    /**
     * Only meaningful for the own entry: true when the own story collection is not empty; bindName
     * picks its string from it.
     */
    var hasNewStory = false
    /**
     * The story uid of the last bind; a change resets the per-user tracking fields, and note
     * callbacks are created with this value.
     */
    var userIdState: String? = null
    var promptText: String? = null
    /**
     * isAttached, isWindowFocused and isPageVisible all turn true on attach and false on detach;
     * in between, onVisibilityChanged drives the second and onSelectedChanged the third.
     */
    var isAttached = false
    var isWindowFocused = false
    var isPageVisible = false
    /**
     * Reset on every attach, so logNoteBubbleShowIfVisible logs at most one bubble show per
     * attach.
     */
    var noteBubbleLogged = false
    /**
     * Whether the note bubble acts as a guide; set in bindItem and passed as the guide flag when
     * the bubble show is logged.
     */
    var showNoteGuide = false
    var editModel: StoryNoteDataCollection? = null
    var enableStarSticker = false
    /**
     * The note collection last handed to bindNote; shouldShowNewUserGuide and logNoteBubbleShow
     * read its text and richText.
     */
    var cardState: StoryNoteDataCollection? = null

    // A negative mode resolves dependencies through lazies; otherwise they are cached on first use.
    val initMode: Int = CellInitConfig.mode
    var avatarDisplayType: AvatarRingMode = AvatarRingMode.DEFAULT
    val lifecycleListener = ViewerInsightEventsAdapter(this)
    /**
     * The nullable lazies exist only in negative mode, and their getters force-unwrap them only in
     * that mode; in other modes the matching cached fields are used instead.
     */
    val bridgeLazy: LazyValue? = if (initMode < 0) LazyFactory.create(BridgeInitializer(this)) else null
    val avatarLazy: LazyValue = LazyFactory.create(AvatarViewInitializer(this))
    val nameViewLazy: LazyValue = LazyFactory.create(NameViewInitializer(this))
    val viewerBadgeLazy: LazyValue = LazyFactory.create(ViewerBadgeInitializer(this))
    val viewerIconLazy: LazyValue = LazyFactory.create(ViewerIconInitializer(this))
    val viewerCountLazy: LazyValue = LazyFactory.create(ViewerCountInitializer(this))
    val noteViewLazy: LazyValue = LazyFactory.create(NoteViewInitializer(this))
    val clickParamsLazy: LazyValue? = if (initMode < 0) LazyFactory.create(ClickParamsInitializer(this)) else null
    /**
     * Unlike the nullable lazies, the note data manager is resolved through a lazy in every mode.
     */
    val myDataManagerLazy: LazyHolder = LazyHelper.create(MyDataManagerInitializer())
    val noteCallbackLazy: LazyValue? = if (initMode < 0) LazyFactory.create(NoteCallbackInitializer(this)) else null
    val fallbackLazy: LazyValue? = if (initMode < 0) LazyFactory.create(FallbackInitializer()) else null
    val relationGateLazy: LazyValue? = if (initMode < 0) LazyFactory.create(RelationGateInitializer()) else null
    val authorHelperLazy: LazyValue? = if (initMode < 0) LazyFactory.create(AuthorHelperInitializer()) else null
    /**
     * Holds the uid whose note should be shown on the FeatureGate2 path: set in bindItem, cleared
     * in unBind and observed through StateBinder from onItemViewCreated.
     */
    val selfUidFlow: MutableStateFlow2 = StateFlowFactory.create(null)

    /**
     * Gives the tracking content flag: 1 when the note view shows any content text, 0 for null or
     * empty text.
     */
    fun getNoteContentFlag(): Int {
        return if (getNoteView().getContentText().isNullOrEmpty()) 0 else 1
    }

    /**
     * Places the viewer badge exactly over the avatar image inside the avatar view. The anchor is
     * the avatar's display view, else the avatar itself; with neither, nothing moves.
     */
    fun layoutViewerBadge() {
        val anchor = getAvatarView().avatarDisplayView[AvatarBadgeType.AVATAR] as View?
            ?: getAvatarView().avatar
            ?: return
        // The size falls back step by step: the anchor's measured width, then the configured
        // avatar size, then 64dp. Before the first layout the width is 0, so with avatarSizePx
        // also 0 the badge becomes a 64dp square.
        val targetSize =
            anchor.width.takeIf { it > 0 } ?: getAvatarView().avatarSizePx.takeIf { it > 0 }
            ?: DensityUtils.roundToInt(DimensionUtils.dp(64))
        // The rect starts in the anchor's own coordinates, and offsetDescendantRectToMyCoords
        // turns it into avatar-view coordinates. This works only while the anchor is a descendant
        // of the avatar view; otherwise Android throws IllegalArgumentException.
        val anchorRect = Rect(0, 0, anchor.width, anchor.height)
        getAvatarView().offsetDescendantRectToMyCoords(anchor, anchorRect)
        val bubble = getViewerBadge()
        val params = RelativeLayout.LayoutParams(targetSize, targetSize).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            leftMargin = anchorRect.left
            topMargin = anchorRect.top
        }
        // Top-left margins with ALIGN_PARENT rules replace the centred params set in
        // onItemViewCreated, because the badge is a child of the avatar view.
        ViewUtils.setLayoutParams(bubble, params)
    }

    /**
     * The raw position comes from the bridge by story uid; with no item, or no collection, a null
     * uid is passed and the bridge decides the result.
     */
    fun getTrackRawPosition(): Int {
        val vm = getBridge()
        val uid = (getItem() as StoryInboxItem?)?.storyCollection?.let { AwemeUtils.getStoryUid(it) }
        return vm.rawPositionOf(uid)
    }

    fun getMyDataManager(): IStoryThoughtMyDataManager {
        return myDataManagerLazy.getValue() as IStoryThoughtMyDataManager
    }

    /**
     * Same lookup as getTrackRawPosition but through positionOf; both feed note tracking.
     */
    fun getTrackPosition(): Int {
        val vm = getBridge()
        val uid = (getItem() as StoryInboxItem?)?.storyCollection?.let { AwemeUtils.getStoryUid(it) }
        return vm.positionOf(uid)
    }

    fun getNoteView(): NoteView {
        return noteViewLazy.getValue() as NoteView
    }

    /**
     * Picks the name line text. The own entry uses one of four strings: the first two depend on
     * the inbox preference (the first also needs its flag), the last two on whether a new story
     * exists. A reveal item gets a fixed string, and any other item gets its formatted author
     * name, which is null without an author.
     */
    fun bindName() {
        val nameText: String?
        if (isRefine) {
            val resId = if (FeedPrefsB.isEnabled("inbox") && FeedPrefsB.flagLazy.getValue() as Boolean) {
                2131859028
            } else if (FeedPrefsB.isEnabled("inbox")) {
                2131859027
            } else if (!hasNewStory) {
                2131850781
            } else {
                2131850782
            }
            nameText = itemView.context.getString(resId)
        } else {
            val item = getItem() as StoryInboxItem?
            nameText = (if (item != null && item.isReveal) {
                // Reveal items show a fixed label instead of the author name.
                itemView.context.getString(2131850748)
            } else {
                (getItem() as StoryInboxItem?)?.storyCollection?.author?.let {
                    UserNameFormatter.format(
                        it,
                        true
                    )
                }
            })
        }
        (nameViewLazy.getValue() as TextView).text = nameText
        // The same text is handed to the accessibility helper for the whole item view, so the
        // spoken label matches the visible name.
        AccessibilityHelper2.apply(itemView, LambdaBase(nameText))
    }

    fun getViewerBadge(): View {
        return viewerBadgeLazy.getValue() as View
    }

    /**
     * Clearing viewerCount first stops logViewerInfoShow from counting a hidden badge; the
     * listeners are removed so the hidden badge does not react to touches.
     */
    fun hideViewerBadge() {
        viewerCount = null
        AnimationHelper.hide(getViewerBadge())
        clearViewerBadgeListeners()
    }

    /**
     * Builds note tracking values, all as strings. With no note info, subTypeName becomes the text
     * "null" through toString on null, while typeLabel and content stay null. A missing dataFrom
     * is reported as "0".
     */
    override fun getNoteTrackParams(): TrackParamsBuilder {
        val info: StoryNoteInfo? = (getItem() as StoryInboxItem?)?.latestStoryNoteInfo?.storyNoteInfo
        val position: String = getTrackPosition().toString()
        val rawPosition: String = getTrackRawPosition().toString()
        val contentFlag: String = getNoteContentFlag().toString()
        val zero: String = 0.toString()
        val subTypeName: String =
            (if (info != null) StoryNoteFormatter.getSubTypeName(info.subType) else null).toString()
        val typeLabel: String? = if (info != null) StoryNoteFormatter.getTypeLabel(info.subType) else null
        val content: String? = StoryNoteFormatter.formatContent(info?.subType, info?.text, info?.richText)
        // This value comes from shouldShowNewUserGuide, so it is "1" only on the own entry with
        // empty note text before the guide expiry time.
        val isManual: String = if (shouldShowNewUserGuide()) "1" else "0"
        val hasThought: String =
            (if (!AvatarThoughtChecker.hasThought((getItem() as StoryInboxItem?)?.latestStoryNoteInfo)) 0 else 1)
                .toString()
        val dataFrom: String = ((getItem() as StoryInboxItem?)?.dataFrom ?: 0).toString()
        return TrackParamsBuilder(
            position,
            rawPosition,
            contentFlag,
            zero,
            subTypeName,
            content,
            isManual,
            hasThought,
            dataFrom,
            typeLabel
        )
    }

    /**
     * The own entry offers adding a story on long press; other users' entries offer muting their
     * stories.
     */
    override fun getLongClickMenuType(): MenuType {
        return if (isRefine) MenuType.ADD_STORY else MenuType.MUTE_STORIES
    }

    /**
     * Reports the entry's show to the preload controller, but never for the current user's own
     * item.
     */
    fun reportPreload() {
        val item = getItem() as StoryInboxItem?
        if (item != null && item.isMe) {
            return
        }
        // Reporting stops once the controller is finished or has counted 3 shows.
        val state = PreloadControllers.get().state
        var trigger = 3
        // The trigger starts at 3 and becomes 4 for prefetched data or 0 for cached data. Prefetch
        // is checked first, so an item that is both prefetched and cached reports 4.
        if (!state.finished && state.count < 3) {
            val isPrefetch = (getItem() as StoryInboxItem?)?.isPrefetchData ?: false
            val isCache = (getItem() as StoryInboxItem?)?.isCacheData(PreloadControllers.get().sessionId)
                ?: false
            val controller = PreloadControllers.get()
            if (isPrefetch) {
                trigger = 4
            } else if (isCache) {
                trigger = 0
            }
            controller.onShow(trigger, isPrefetch, isCache, false)
            // onVisible is reported only while both the window and the page are visible, so a show
            // behind another page is not counted as visible.
            if (isWindowFocused && isPageVisible) {
                PreloadControllers.get().onVisible(isPrefetch, isCache, false)
            }
        }
    }

    override fun getNameView(): View {
        return nameViewLazy.getValue() as View
    }

    override fun getCellUser(): User? {
        return (getItem() as StoryInboxItem?)?.user
    }

    override fun getMenuLogParams(): Map<String, String> {
        return MapUtils2.of(
            Pair("enter_from", "notification_page"),
            Pair("head_type", "story")
        )
    }

    override fun getMenuAnchorView(): View {
        return getAvatarView()
    }

    /**
     * Bumps loadSeq first, so a task already running carries a stale sequence number. Clearing
     * loadAid together with loadJob makes the next loadViewerCount launch anew even for the same
     * aid.
     */
    fun cancelViewerCountLoad() {
        loadSeq++
        val support: JobSupport? = loadJob
        support?.LIZ(null)
        loadJob = null
        loadAid = null
    }

    /**
     * Logs a viewer-info show at most once per pending sequence. For example, with pending 2,
     * shown 1, all three flags true, a visible badge and a count of 5, it logs view_cnt 5 and sets
     * shown to 2, so a second call returns early.
     */
    fun logViewerInfoShow() {
        val pending = pendingViewSeq
        if (pending <= 0 || shownViewSeq == pending) {
            return
        }
        // Requires attached, focused and page-visible together, the same three flags kept by the
        // attach, visibility and selection callbacks.
        if (!isAttached || !isWindowFocused || !isPageVisible) {
            return
        }
        // Stops while no count is stored, when the badge is not visible, or when the count is not
        // positive.
        val count = viewerCount ?: return
        if (getViewerBadge().visibility != View.VISIBLE || count <= 0L) {
            return
        }
        // Missing tracking values fall back to notification_page and top_cell.
        val params = trackingParams ?: MapUtils2.empty()
        val eventParams = EventParams3()
        eventParams.put("enter_from", params["enter_from"] ?: "notification_page")
        eventParams.put("enter_method", params["enter_method"] ?: "top_cell")
        eventParams.putLong(count, "view_cnt")
        EventTracker2.onEvent("ttsocial_top_cell_viewinfo_show", eventParams.params)
        shownViewSeq = pendingViewSeq
    }

    /**
     * Returns false to decline a click: on the own entry while a story is still publishing (when
     * FeatureFlags9 is on), or on a reveal item. Otherwise the bridge is told of the click and
     * then that it was handled, and true is returned even when no item is bound.
     */
    fun onAvatarClick(): Boolean {
        if (isRefine && FeatureFlags9.isEnabled() && ExperimentManager.INSTANCE.getStoryPublishService().isPublishing()) {
            return false
        }
        val item = getItem() as StoryInboxItem?
        if (item != null && item.isReveal) {
            return false
        }
        val current: ListItem? = getItem()
        if (current != null) {
            getBridge().onCellClick(current)
            getBridge().onCellClickHandled(current)
        }
        return true
    }

    /**
     * Clicks the story ring if it is visible, else the badge icon if visible, else nothing.
     * onHeadClick(false) logs the head click in every case.
     */
    fun performStoryClick() {
        val target: View? = if (getRingView()?.visibility == View.VISIBLE) {
            getRingView()
        } else if (getBadgeIcon()?.visibility == View.VISIBLE) {
            getBadgeIcon()
        } else {
            null
        }
        target?.performClick()
        onHeadClick(false)
    }

    /**
     * Each registration here has a matching removal in onDestroy.
     */
    override fun onCreate() {
        super.onCreate()
        val bus = EventBus.getDefault()
        if (!bus.LJIIJ(this)) {
            bus.LJIJJ(this)
        }
        // The cell is put into CellRegistry with its viewer-insight listener only while the
        // overlay is enabled, and onDestroy removes it under the same check.
        if (isViewerInsightEnabled()) {
            CellRegistry.cells.put(this, lifecycleListener)
        }
        // InboxCellManager is initialised with the context before this cell is added to its shared
        // list.
        InboxCellManager.INSTANCE.init(context)
        (InboxCellManager.cells as ArrayList<Any>).add(this)
    }

    /**
     * Besides undoing onCreate, this drops the relation observers added in onCreateItemView and
     * unregisters the note scene that bindNote passes to addStatusCallback.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isViewerInsightEnabled()) {
            CellRegistry.cells.remove(this)
        }
        (InboxCellManager.cells as ArrayList<Any>).remove(this)
        val bus = EventBus.getDefault()
        if (bus.LJIIJ(this)) {
            bus.LJJI(this)
        }
        if (isRelationEnabled()) {
            ActivityRelationHost.INSTANCE.getService().relationObservable.removeObservers(this)
        }
        getMyDataManager().unregisterScene("SCENE_INBOX_SKYLIGHT")
    }

    /**
     * One-time setup of the created views: impression tracking, the avatar configuration, click
     * and long-press handlers, the viewer badge's position, note layout, reveal tracking and state
     * observers.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val scene = SkylightScene.INBOX_TOP_LIST
        // The impression entry covers the item view, the avatar and the name view for the inbox
        // top-list scene.
        ImpressionManager.INSTANCE.register(
            scene,
            ImpressionParams(itemView, getAvatarView(), null, nameViewLazy.getValue() as View, null, 48),
            ExperimentGate3.isEnabled()
        )
        val configParams = AvatarConfigParams(
            null,
            OpenInboxStoryAction(this),
            FeedCallback2(this),
            TrackParamsBuilder2(this),
            MarkStoryEnterFromProfile(this),
            AvatarClickFilter(),
            null,
            null,
            null,
            449
        )
        val configModule = AvatarConfigWrapper(AvatarConfigItem(scene, configParams, 4))
        val request = getAvatarRequest()
        var statusProvider: ActiveStatusProvider? = null
        // The active-status provider is looked up only while the gate is on; the module below is
        // built either way but added to the config only under the same gate.
        if (ActiveStatusGate.isEnabled()) {
            statusProvider = ActiveStatusManager.get().getProvider(ActiveStatusScene.INBOX_SKYLIGHT_STORY, false)
        }
        val activeStatusModule = AvatarDisplayConfig2(
            AvatarConfigParams2(AvatarStatusScene.INBOX_TOP_LIST, request, false, false, statusProvider, 110),
            2
        )
        val avatarView = getAvatarView()
        val config = avatarView.config
        // Options are applied to the config before any module is added, and applyConfig runs only
        // after all modules and the extension are in place.
        AvatarOptionsSetup(this).invoke(config.options)
        if (ActiveStatusGate.isEnabled()) {
            config.addModule(activeStatusModule)
        }
        config.addModule(ItemPadding(0))
        config.addModule(configModule)
        if (RevealStoryGate.isEnabled()) {
            config.addModule(RevealRingModule(0))
        }
        if (isRelationEnabled()) {
            config.addModule(
                LiveRingConfig(
                    ConfigDataWrapper(SkylightScene.INBOX)
                )
            )
        }
        config.setExtension(AvatarConfigParams2Ext())
        avatarView.applyConfig(avatarView.config)

        // Stores the avatar view on the item view under a tag, so code holding only the item view
        // can reach it.
        itemView.setTag(R.id.ky9, getAvatarView())
        ViewUtils.setClickListener(
            StoryInboxCellNoteCallbackImpl(this),
            itemView
        )
        // Long press on the cell shows the avatar menu
        if (isLongClickEnabled() || isRelationEnabled() || RevealStoryGate.isEnabled()) {
            val showStoryMenuAction = ShowStoryMenuAction(this)
            getAvatarView().setGestureListener(3, ShowStoryMenuCallback(showStoryMenuAction))
            itemView.setOnLongClickListener(ShowStoryMenuLongClick(showStoryMenuAction))
        }
        // Node clicks on the avatar get their own listener, separate from the long-press gesture
        // above.
        getAvatarView().clickListener.setOnNodeClickListener(NodeClick(this))

        getAvatarView().avatarEventAbility?.addListener(AvatarEventCallback(this))

        // With social relation on, the item view also gets the story bubble click listener.
        if (isRelationEnabled()) {
            ViewClickBinder.bind(itemView, StoryBubbleClickListener(this))
        }

        // Either of two gates adds the bubble touch listener to the item view.
        if (FeatureGate2.isEnabled() || FeatureFlagsHelper.isEnabled()) {
            ViewClickBinder.bind(itemView, BubbleTouchListener(this))
        }

        // With the viewer-insight overlay on, the badge is moved into the avatar view unless it is
        // already there. It is detached from any previous parent first, because a view can have
        // only one parent.
        if (isViewerInsightEnabled()) {
            if (getViewerBadge().parent !== getAvatarView()) {
                (getViewerBadge().parent as? ViewGroup)?.let {
                    ViewUtils.removeView(getViewerBadge(), it)
                }
                // It is first added centred at 64dp; LayoutAdjust is posted against the avatar
                // view, and layoutViewerBadge later moves the badge to the avatar's exact bounds.
                val bubbleSize = DensityUtils.roundToInt(DimensionUtils.dp(64))
                getAvatarView().addView(
                    getViewerBadge(),
                    RelativeLayout.LayoutParams(bubbleSize, bubbleSize)
                        .apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
                updateTranslationZ()
                HandlerHook.viewPost(getAvatarView(), LayoutAdjust(this))
            }
        }

        // Compact layouts allow 2 note lines at 74dp wide; otherwise 3 lines at 88dp.
        val noteMaxWidth: Int
        if (LayoutFlags.isCompact()) {
            getNoteView().setContentMaxLines(2)
            noteMaxWidth = DensityUtils.roundToInt(DimensionUtils.dp(74))
        } else {
            getNoteView().setContentMaxLines(3)
            noteMaxWidth = DensityUtils.roundToInt(DimensionUtils.dp(88))
        }
        getNoteView().setScene(ContentScene.INBOX)
        getNoteView().setContentMaxWidth(noteMaxWidth)
        // Called again here because the note view is configured now; it does nothing while the
        // overlay is off.
        updateTranslationZ()

        ViewUtils.setClickListener(
            NoteBubbleClickListener(this),
            getNoteView().getBubbleView()
        )

        // Registers this cell with the skylight tracker together with a reveal callback.
        InboxSkylightTracker.INSTANCE.register(
            this,
            StoryRevealCallback(this)
        )
        // The alias observable is watched only under the alias test, with this cell as lifecycle
        // owner.
        if (AliasAbTest.isEnabled()) {
            ActivityRelationHost.INSTANCE.getService().getAliasObservable()
                .observe(this, StoryInboxAuthorObserver(this))
        }
        // On the FeatureGate2 path, note binding is driven by observing selfUidFlow instead of by
        // the legacy calls in bindItem.
        if (FeatureGate2.isEnabled()) {
            StateBinder.bind(this, selfUidFlow, true, StateObserver2(this))
        }
    }

    /**
     * Treats attach as fully visible, resets the once-per-attach bubble flag, logs the entry's
     * show, logs the note bubble show when it applies, reports preload and refreshes the viewer
     * badge.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        if (isViewerInsightEnabled()) {
            ViewerInsightReporter.INSTANCE.ensureInit()
        }
        // These flags must be set before the logging below, because logNoteBubbleShowIfVisible,
        // reportPreload and logViewerInfoShow all check them.
        isAttached = true
        noteBubbleLogged = false
        isWindowFocused = true
        isPageVisible = true
        val headType = getHeadType()
        val followStatus = (getItem() as StoryInboxItem?)?.storyCollection?.author?.followStatus ?: 0
        val uid = (getItem() as StoryInboxItem?)?.storyCollection?.author?.uid
        val extraParams = LinkedHashMap<String, String>()
        // is_read is "1" only when the user story exists and is fully viewed; data_type is added
        // only when present.
        val allViewed = (getItem() as StoryInboxItem?)?.storyCollection?.userStory?.allViewed == true
        extraParams["is_read"] = (if (allViewed) 1 else 0).toString()
        (getItem() as StoryInboxItem?)?.dataType?.let {
            extraParams["data_type"] = it
        }
        InboxSkylightTracker.logShow(this, headType, uid, followStatus, null, extraParams, 50)
        // Bubble show logging here applies only outside FeatureGate2.
        if (!FeatureGate2.isEnabled()) {
            // In the fallback branch, the show is logged whenever the bubble is visible, with the
            // guide flag true only for the own item that has no note; it skips the once-per-attach
            // flag and the alpha check.
            if (StoryInboxLegacyNoteBubbleShowEtFixExp.INSTANCE.fallback()) {
                val item = getItem() as StoryInboxItem?
                if (item != null && getNoteView().getBubbleView().visibility == View.VISIBLE) {
                    val latest = item.latestStoryNoteInfo
                    val author = item.storyCollection.author
                    logNoteBubbleShow(
                        latest,
                        item.isMe && item.latestStoryNoteInfo == null,
                        author
                    )
                }
            } else {
                // Otherwise the guarded logger is used, which also requires the bubble to be more
                // than half opaque.
                logNoteBubbleShowIfVisible(false)
            }
        }
        reportPreload()
        (getItem() as StoryInboxItem?)?.let {
            updateViewerBadge(it)
        }
    }

    /**
     * Clears all three visibility flags, so show logging and viewer-info logging stop until the
     * next attach.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        isAttached = false
        isWindowFocused = false
        isPageVisible = false
    }

    fun clearViewerBadgeListeners() {
        getViewerBadge().setOnTouchListener(null)
        ViewUtils.setClickListener(null, getViewerBadge())
    }

    /**
     * In negative mode the lazy request is returned. Otherwise one request is built on first use
     * with the inbox-top click scene and notification-to-story-detail page values, cached, and
     * then reused.
     */
    fun getAvatarRequest(): ActiveStatusRequest {
        if (initMode < 0) {
            return clickParamsLazy!!.getValue() as ActiveStatusRequest
        }
        var request = viewerInsightBridgeRequest
        if (request == null) {
            // The request is tied to the current lifecycle owner when it is first built.
            request = ActiveStatusRequest(currentLifecycleOwner)
            request.setScene(ClickScene.INBOX_TOP)
            request.enterFrom = "notification_page"
            request.targetPage = "story_detail_page"
            viewerInsightBridgeRequest = request
        }
        return request
    }

    fun getAvatarView(): AvatarComponentView {
        return avatarLazy.getValue() as AvatarComponentView
    }

    /**
     * Returns the bound item. For the own entry it first replaces the story collection with the
     * self story provider's current one, stores the copy as the bound item and updates
     * hasNewStory; with no item it returns null.
     */
    fun refreshSelfItem(): StoryInboxItem? {
        val item = getItem() as StoryInboxItem? ?: return null
        if (!isRefine) {
            return item
        }
        val copy = item.copy(storyCollection = ExperimentManager.INSTANCE.getSelfStoryProvider().getSelfStoryCollection())
        setItem(copy)
        // Keeps the name line's new-story choice consistent with the refreshed collection.
        hasNewStory = !AwemeUtils.isEmptyStory(copy.storyCollection)
        return copy
    }

    /**
     * Looks up the badge icon view by a resolved id inside the avatar view; null when the avatar
     * does not currently contain it.
     */
    fun getBadgeIcon(): View? {
        return getAvatarView().findViewById<View>(
            StoryViewIdResolver.resolveId(StoryTypeKey.STORY, AvatarBadgeType.BADGE, "icon")
        )
    }

    /**
     * The head type used in show and click logging: "create" for the own entry, "story_reveal" for
     * reveal items, else "story".
     */
    fun getHeadType(): String {
        if (isRefine) {
            return "create"
        }
        val item = getItem() as StoryInboxItem?
        if (item != null && item.isReveal) {
            return "story_reveal"
        }
        return "story"
    }

    /**
     * The viewer badge is suppressed while CellRegistry blocks overlays or while the avatar ring
     * is in progress mode.
     */
    fun isOverlayBlocked(): Boolean {
        return CellRegistry.overlayBlocked || avatarDisplayType == AvatarRingMode.PROGRESS
    }

    /**
     * Clears per-bind state. The own entry removes the note status callback that bindNote added,
     * using the same instance or lazy.
     */
    override fun unBind() {
        super.unBind()
        // Clearing selfUidFlow stops the FeatureGate2 observer from acting on the previous user's
        // uid.
        if (FeatureGate2.isEnabled()) {
            selfUidFlow.setValue(null)
        }
        if (isRefine) {
            val manager = getMyDataManager()
            val callback: StoryNoteStatusChangeCallback
            if (initMode < 0) {
                callback = noteCallbackLazy!!.getValue() as StoryNoteStatusChangeCallback
            } else {
                callback = noteStatusCallback ?: StoryInboxCellNoteCallback(this).also {
                    noteStatusCallback = it
                }
            }
            manager.removeStatusCallback(callback)
            // With the overlay on, the badge is also reset: ring mode back to default, load
            // cancelled, badge hidden and view-logging counters zeroed.
            if (isViewerInsightEnabled()) {
                avatarDisplayType = AvatarRingMode.DEFAULT
                cancelViewerCountLoad()
                hideViewerBadge()
                trackingParams = null
                pendingViewSeq = 0
                shownViewSeq = 0
            }
        }
    }

    /**
     * The guide applies only to the own entry whose current note has no text, and only until the
     * configured expiry time.
     */
    fun shouldShowNewUserGuide(): Boolean {
        if (!isRefine) {
            return false
        }
        val content = cardState?.text
        if (!content.isNullOrEmpty()) {
            return false
        }
        // Compares the current epoch milliseconds against the configured expiry, so the guide
        // stops on its own once that time passes.
        return System.currentTimeMillis() < AvatarThoughtsConfigs.get().newUserGuideExpireDate
    }

    /**
     * With the overlay on, raises the note bubble 2dp above the avatar and the viewer badge, so
     * the bubble is drawn over the badge where they overlap.
     */
    fun updateTranslationZ() {
        if (!isViewerInsightEnabled()) {
            return
        }
        getAvatarView().translationZ = 0f
        getViewerBadge().translationZ = 0f
        getNoteView().getBubbleView().translationZ = DensityUtils.roundToInt(DimensionUtils.dp(2)).toFloat()
    }

    /**
     * Looks up the story ring view the same way as getBadgeIcon; null when it is absent.
     */
    fun getRingView(): View? {
        return getAvatarView().findViewById<View>(
            StoryViewIdResolver.resolveId(StoryTypeKey.STORY, AvatarBadgeType.RING, null)
        )
    }

    /**
     * Logs the bubble show at most once per attach and never on the FeatureGate2 path.
     */
    fun logNoteBubbleShowIfVisible(force: Boolean) {
        if (FeatureGate2.isEnabled()) {
            return
        }
        if (noteBubbleLogged) {
            return
        }
        if (!isAttached) {
            return
        }
        val item = getItem() as StoryInboxItem? ?: return
        val bubble = getNoteView().getBubbleView()
        // Without force, the bubble must be visible and more than half opaque, so a bubble still
        // fading in at alpha 0.3 is not logged yet.
        if (!force && (bubble.visibility != View.VISIBLE || !(bubble.alpha > 0.5f))) {
            return
        }
        // The flag is set before the logger runs, so a repeat call during logging cannot log
        // twice.
        noteBubbleLogged = true
        val latest = item.latestStoryNoteInfo
        val author = item.storyCollection.author
        logNoteBubbleShow(latest, showNoteGuide, author)
    }

    /**
     * Syncs the viewer badge with an item: does nothing while the overlay is off, hides it when
     * the item is not eligible or has no story to count, and otherwise shows cached data at once
     * and starts a load.
     */
    fun updateViewerBadge(item: StoryInboxItem) {
        if (!isViewerInsightEnabled()) {
            return
        }
        // An ineligible item also cancels any running load, so a late result cannot show a badge
        // for it.
        if (!canShowViewerInsight(item)) {
            cancelViewerCountLoad()
            viewerCount = null
            AnimationHelper.hide(getViewerBadge())
            clearViewerBadgeListeners()
            return
        }
        // findUnviewedStory returns null for items that are not the user's own, so for them the
        // badge is hidden here.
        val aweme = findUnviewedStory(item)
        if (aweme == null) {
            cancelViewerCountLoad()
            viewerCount = null
            AnimationHelper.hide(getViewerBadge())
            clearViewerBadgeListeners()
            return
        }
        // A blocked overlay hides the badge but leaves a running load alone.
        if (isOverlayBlocked()) {
            hideViewerBadge()
            return
        }
        // With null data, showViewerBadge reads the reporter's cache, so a known count appears
        // before the fresh load completes.
        showViewerBadge(item, aweme, null)
        loadViewerCount(aweme)
    }

    /**
     * Stores page selection; on becoming selected while attached, refreshes the badge and reports
     * preload again.
     */
    override fun onSelectedChanged(selected: Boolean) {
        isPageVisible = selected
        if (!selected) {
            return
        }
        if (!isAttached) {
            return
        }
        (getItem() as StoryInboxItem?)?.let {
            updateViewerBadge(it)
        }
        reportPreload()
    }

    /**
     * True only for a non-null uid equal to the one from the last bind, so a result for an earlier
     * bind can be told apart.
     */
    fun isBoundUid(uid: String?): Boolean {
        return uid != null && uid == userIdState
    }

    /**
     * All of these must hold: the overlay config is on, the entry is the own one, the own story
     * collection is not empty, the user is marked eligible, and the overlay was not dismissed.
     */
    fun canShowViewerInsight(item: StoryInboxItem): Boolean {
        if (!StoryEducationConfig.get().enableViewerInsightOverlay) {
            return false
        }
        if (!isRefine) {
            return false
        }
        if (AwemeUtils.isEmptyStory(item.storyCollection)) {
            return false
        }
        ViewerInsightEligibility.ensureLoaded()
        // With the debug-from-storage setting, eligibility comes from a debug key; otherwise from
        // a per-user key built from the user id. A missing key counts as not eligible.
        val eligible = if (StoryEducationConfig.get().enableDebugNewUserFromStorage) {
            ViewerInsightEligibility.getPrefs().getBoolean(ViewerInsightEligibility.debugNewUserKey(), false)
        } else {
            ViewerInsightEligibility.getPrefs().getBoolean(
                "TTKStoryViewerInsightEligibleNewUser_${ViewerInsightEligibility.userId()}",
                false
            )
        }
        if (!eligible) {
            return false
        }
        // A stored dismissal turns the overlay off for good, since there is no expiry check.
        return !ViewerInsightEligibility.getPrefs().getBoolean(ViewerInsightEligibility.dismissedKey(), false)
    }

    /**
     * Full bind of an item: own-entry state, viewer badge, avatar request, name and then note
     * data.
     */
    fun bindItem(item: StoryInboxItem) {
        val author = item.storyCollection.author
        // isRefine and hasNewStory must be set before updateViewerBadge and bindName, which both
        // read them.
        isRefine = AwemeUtils.isCurrentUser(item.storyCollection.authorUid)
        hasNewStory = isRefine && !AwemeUtils.isEmptyStory(item.storyCollection)
        // The avatar request is updated with the author uid and adapter position on every full
        // bind.
        updateViewerBadge(item)
        val request = getAvatarRequest()
        request.authorUid = item.storyCollection.authorUid
        request.position = bindingAdapterPosition
        bindName()
        // On the FeatureGate2 path the uid is the current user's for the own item, else the
        // author's; empty uids become null. Publishing it to selfUidFlow replaces all the legacy
        // note calls below.
        if (FeatureGate2.isEnabled()) {
            val uid: String? = (if (item.isMe) {
                pluggableSpi(IUserService::class.java)?.currentUser?.uid
            } else {
                item.storyCollection.authorUid
            })?.takeIf { it.isNotEmpty() }
            // The own entry shows the guide when either gate is on and the thought data center has
            // no non-blank text for the uid; a null uid counts as having no thought.
            if (isRefine) {
                val hasThought = uid != null &&
                    pluggableSpi(SocialThoughtService::class.java)?.getDataCenter()
                        ?.getThoughtInfo(uid)?.textContent?.isBlank() == false
                showNoteGuide = (ThoughtGate.isEnabled() || FeatureFlagsHelper.isEnabled()) && !hasThought
            } else {
                showNoteGuide = false
            }
            selfUidFlow.setValue(uid)
            return
        }
        // Outside the fallback, the guide and the previous note are cleared before new note data
        // arrives.
        if (!StoryInboxLegacyNoteBubbleShowEtFixExp.INSTANCE.fallback()) {
            showNoteGuide = false
            cardState = null
        }
        // The callback carries the uid from the time of this bind, so a late fetch result can be
        // checked against the current userIdState.
        val boundUid = userIdState
        val callback = NoteDataCallback(this, boundUid, author)
        if (isRefine) {
            val latest = item.latestStoryNoteInfo
            // For the own entry, a locally held note wins over everything else.
            if (getMyDataManager().hasLocalNote()) {
                callback.invoke(getMyDataManager().getNote(false))
                return
            }
            // Otherwise a server note that the user has not removed is used. It is pushed into the
            // manager unless it came from the local cache, and the manager's copy is preferred
            // when it exists.
            if (latest != null && !getMyDataManager().isRemoved(latest.aid)) {
                val collection = latest.toStoryNoteDataCollection()
                if (!item.latestStoryNoteFromLocalCache) {
                    getMyDataManager().updateNote(collection, latest, true)
                }
                val local = getMyDataManager().getNote(false)
                callback.invoke(local ?: collection)
                return
            }
            // With no note and the bridge data ready, the manager is told there is no note and its
            // result is bound; only otherwise is the note fetched asynchronously.
            if (getBridge().isDataReady()) {
                getMyDataManager().updateNote(null, null, true)
                callback.invoke(getMyDataManager().getNote(false))
                return
            }
            getMyDataManager().fetchNote(NoteFetchCallback(callback))
            return
        }
        // Other users' entries convert the item's latest note info directly.
        callback.invoke(item.latestStoryNoteInfo.toStoryNoteDataCollection())
    }

    /**
     * Handles a head click: notifies the inbox widget ability when enabled, notifies it of
     * recommend clicks, logs the click twice through different loggers and reports the click to
     * the preload controller.
     */
    fun onHeadClick(fromPlus: Boolean) {
        val method = enterMethod
        val notifyHeadClick = HeadClickNotifyFlag.enabled.getValue() as Boolean
        if (notifyHeadClick) {
            // Looking up the fragment and ability runs inside runCatching, so any failure there is
            // swallowed and the logging below still runs.
            runCatching {
                val fragment: Fragment? = FragmentFinder.find(itemView)
                if (fragment != null) {
                    AbilityFinder.find(
                        AbilityLocator.of(fragment, null),
                        IInboxSkylightWidgetAbility::class.java,
                        null
                    )?.onStoryHeadClick()
                }
            }
        }
        val notifyRecommendClick = RecommendClickFlag.enabled.getValue() as Boolean
        if (notifyRecommendClick) {
            val item = getItem() as StoryInboxItem?
            if (item != null) {
                val dataFrom = item.dataFrom
                // Recommend clicks are reported only for dataFrom 1 or 2 while the bridge data is
                // not yet ready.
                if ((dataFrom == 1 || dataFrom == 2) && !getBridge().isDataReady()) {
                    runCatching {
                        val fragment: Fragment? = FragmentFinder.find(itemView)
                        if (fragment != null) {
                            AbilityFinder.find(
                                AbilityLocator.of(fragment, null),
                                IInboxSkylightWidgetAbility::class.java,
                                null
                            )?.onRecommendItemClick()
                        }
                    }
                }
            }
        }
        // The story logger receives one less than the tracker position, while logClick receives
        // the position itself.
        val position = InboxSkylightTracker.positionOf(this)
        val headType = getHeadType()
        val clickArea = if (fromPlus) "plus" else "head"
        val logger = StoryLoggerProvider.INSTANCE.get()
        val authorUid = (getItem() as StoryInboxItem?)?.storyCollection?.author?.uid ?: ""
        logger.logHeadClick(
            position - 1,
            "notification_page",
            null,
            headType,
            clickArea,
            authorUid,
            null,
            (getItem() as StoryInboxItem?)?.dataType
        )
        val followStatus = (getItem() as StoryInboxItem?)?.storyCollection?.author?.followStatus ?: 0
        val uid = (getItem() as StoryInboxItem?)?.storyCollection?.author?.uid
        val extraParams = LinkedHashMap<String, String>()
        val allViewed = (getItem() as StoryInboxItem?)?.storyCollection?.userStory?.allViewed == true
        extraParams["is_read"] = (if (allViewed) 1 else 0).toString()
        if (method != null) {
            extraParams["enter_method"] = method
        }
        (getItem() as StoryInboxItem?)?.dataType?.let {
            extraParams["data_type"] = it
        }
        // The click log carries the same is_read and data_type extras as the show log, plus
        // enter_method when one is stored.
        InboxSkylightTracker.logClick(this, headType, uid, followStatus, position, null, extraParams, 34)
        // The preload click uses the same prefetch and cache checks as reportPreload.
        val isPrefetch = (getItem() as StoryInboxItem?)?.isPrefetchData ?: false
        val isCache = (getItem() as StoryInboxItem?)?.isCacheData(PreloadControllers.get().sessionId) ?: false
        PreloadControllers.get().onClick(isPrefetch, isCache, false)
    }

    /**
     * Stores window visibility. When both experiment configs are on, hiding also resets the author
     * helper. On becoming visible while attached, the badge and preload are refreshed.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        isWindowFocused = visible
        if (ExpConfigA.isEnabled() && ExpConfigB.isEnabled()) {
            if (!visible) {
                getAuthorHelper().reset()
                return
            }
        } else if (!visible) {
            return
        }
        // A visibility change before attach does nothing more, since onViewAttachedToWindow
        // refreshes everything anyway.
        if (!isAttached) {
            return
        }
        (getItem() as StoryInboxItem?)?.let {
            updateViewerBadge(it)
        }
        reportPreload()
    }

    /**
     * Registers the relation observer here, once per cell, with onDestroy removing it, and then
     * builds the view through the experiment manager's view factory.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val manager = ExperimentManager.INSTANCE
        manager.getStoryPublishService()
        if (isRelationEnabled()) {
            ActivityRelationHost.INSTANCE.getService().relationObservable.observe(this, RelationObserver(this))
        }
        return manager.getCellViewFactory().createView(parent)
    }

    /**
     * Forwards the end of the inbox publish animation to the publish animation service, but only
     * for the own entry.
     */
    @EventSubscriber
    fun onStoryPublishAnimFinishEvent(event: StoryPublishAnimFinishEvent) {
        if (event.source == "inbox_top_cell" && isRefine) {
            ExperimentManager.INSTANCE.getPublishAnimService().onAnimFinished(getAvatarView().avatar)
        }
    }

    /**
     * When a publish animation starts on the own entry with the overlay on, the badge load is
     * cancelled and the badge hidden.
     */
    @EventSubscriber
    fun onStoryPublishAnimStartEvent(event: StoryPublishAnimStartEvent) {
        if (isViewerInsightEnabled() && isRefine) {
            cancelViewerCountLoad()
            hideViewerBadge()
        }
    }

    /**
     * Stores the star-sticker setting; it only takes effect on the own entry, and bindNote reads
     * the stored value again.
     */
    override fun onStarStickerChanged(enabled: Boolean) {
        enableStarSticker = enabled
        getNoteView().resetStarSticker()
        getNoteView().setEnableStarSticker(enabled && isRefine)
    }

    /**
     * Starts a viewer-count load for a story, with one load per cell at a time; a story without an
     * aid loads nothing.
     */
    fun loadViewerCount(aweme: Aweme) {
        val aid = aweme.aid ?: ""
        if (aid.isEmpty()) {
            return
        }
        // A load already active for the same aid is kept instead of being restarted.
        if (loadAid == aid) {
            val support: JobSupport? = loadJob
            if (support != null && support.isActive) {
                return
            }
        }
        cancelViewerCountLoad()
        loadAid = aid
        // Cancelling first raises loadSeq, so from 4 cancel gives 5 and this launch gets 6. An
        // older task still carries 4 or 5.
        val seq = ++loadSeq
        loadJob = CoroutineLauncher.launch(
            viewerInsightScope,
            null,
            null,
            ViewerCountLoadTask(aid, aweme, seq, this, null),
            3
        )
    }

    /**
     * Binds note data to the avatar and note view and remembers it in cardState. The callbacks are
     * created with the current bound uid.
     */
    fun bindNote(user: User?, collection: StoryNoteDataCollection?) {
        cardState = collection
        val boundUid = userIdState
        val scene = NoteScene.INBOX_SKYLINE
        AvatarThoughtChecker.bindNote(
            AvatarThoughtChecker.INSTANCE,
            getAvatarView(),
            getNoteView(),
            this,
            isRefine,
            null,
            collection,
            false,
            user,
            scene,
            null,
            NoteBoundCallback(this, boundUid),
            NoteVisibilityCallback(this),
            2280
        )
        updateTranslationZ()
        // The own entry registers its status callback under the inbox skylight scene only when
        // ThoughtGate is on; onDestroy unregisters that scene.
        if (isRefine) {
            if (ThoughtGate.isEnabled()) {
                val manager = getMyDataManager()
                val callback: StoryNoteStatusChangeCallback
                if (initMode < 0) {
                    callback = noteCallbackLazy!!.getValue() as StoryNoteStatusChangeCallback
                } else {
                    callback = noteStatusCallback ?: StoryInboxCellNoteCallback(this).also {
                        noteStatusCallback = it
                    }
                }
                manager.addStatusCallback(callback, "SCENE_INBOX_SKYLIGHT")
            }
        }
        // Star stickers are enabled from the collection, the scene, own-entry state and the stored
        // setting together.
        getNoteView().setEnableStarSticker(
            AvatarThoughtChecker.shouldEnableStarSticker(collection, scene, isRefine, enableStarSticker)
        )
        // With social relation on, authors passing AuthorFilter get their note bubble hidden after
        // binding.
        if (isRelationEnabled()) {
            val author = (getItem() as StoryInboxItem?)?.storyCollection?.author
            if (AuthorFilter.check(author)) {
                AnimationHelper.hide(getNoteView().getBubbleView())
            }
        }
    }

    /**
     * Reports an author action only for items whose author passes AuthorFilter while social
     * relation is on. Code 101 also marks a long press with the skylight service first.
     */
    fun onAuthorAction(item: StoryInboxItem?, code: Int) {
        if (item == null) {
            return
        }
        if (!isRelationEnabled()) {
            return
        }
        if (!AuthorFilter.check(item.storyCollection.author)) {
            return
        }
        if (code == 101) {
            pluggableSpi(ISkylightMafService::class.java)?.markLongPress()
        }
        getAuthorHelper().report(code, item.storyCollection.author, "notification_page")
    }

    /**
     * Stores the story uid, resets per-user tracking when it changes, and then does a full bind or
     * a partial refresh.
     */
    override fun onBindItemView(item: ListItem, payloads: List<Any?>) {
        val storyItem = item as StoryInboxItem
        super.onBindItemView(storyItem, payloads)
        val uid = AwemeUtils.getStoryUid(storyItem.storyCollection)
        // A new uid clears the tracking values, the view-logging counters and the prompt text, so
        // the previous user's state never leaks into this one.
        if (userIdState != uid) {
            trackingParams = null
            pendingViewSeq = 0
            shownViewSeq = 0
            promptText = null
        }
        userIdState = uid
        // Binds with no payload, and payloads marked fullRebind, go through bindItem.
        if (payloads.isEmpty()) {
            bindItem(storyItem)
            return
        }
        // Only the first payload is checked. A first payload that is not an ItemPayload causes no
        // work beyond the base bind and the uid update.
        val payload = ListUtils3.getOrNull(0, payloads)
        if (payload is ItemPayload) {
            if (payload.fullRebind) {
                bindItem(storyItem)
                return
            }
            // A partial ItemPayload only restarts the viewer-count load while attached. isRefine
            // and hasNewStory are recomputed first because canShowViewerInsight reads them.
            if (isViewerInsightEnabled() && isAttached) {
                isRefine = AwemeUtils.isCurrentUser(storyItem.storyCollection.authorUid)
                hasNewStory = isRefine && !AwemeUtils.isEmptyStory(storyItem.storyCollection)
                if (canShowViewerInsight(storyItem) && !isOverlayBlocked()) {
                    val aweme = findUnviewedStory(storyItem)
                    if (aweme != null) {
                        loadViewerCount(aweme)
                    }
                }
            }
        }
    }

    /**
     * Shows the viewer badge with a count, or hides it; data may be null, in which case the
     * reporter cache is used.
     */
    fun showViewerBadge(item: StoryInboxItem, aweme: Aweme, data: ViewerInsightData?) {
        if (isOverlayBlocked()) {
            hideViewerBadge()
            return
        }
        // With no data passed in, the reporter's cached entry for the story aid is used, after
        // making sure the reporter is initialised.
        var insight = data
        if (insight == null) {
            val reporter = ViewerInsightReporter.INSTANCE
            reporter.ensureInit()
            insight = reporter.getCached(aweme.aid ?: "")
        }
        // A debug count of 0 or more from storage overrides real data; -1 means none is stored.
        val debugFromStorage = StoryEducationConfig.get().enableDebugNewUserFromStorage
        var debugCount = -1L
        if (debugFromStorage) {
            debugCount = ViewerInsightEligibility.getPrefs().getLong(
                "TTKStoryViewerInsightDebugViewCount_${ViewerInsightEligibility.userId()}",
                -1L
            )
        }
        // For stories that are not recent the total is shown; recent stories use viewersCount, and
        // a missing viewersCount counts as 0. Without any data the count is 0, which hides the
        // badge.
        val count: Long = if (debugFromStorage && debugCount >= 0L) {
            debugCount
        } else if (insight != null) {
            if (!StoryAgeChecker.isRecent(aweme.createTime)) {
                insight.total
            } else {
                insight.viewersCount ?: 0L
            }
        } else {
            0L
        }
        // The badge is shown only for an eligible item, a story that the visibility helper accepts
        // with its expiry period, and a count above 0.
        if (canShowViewerInsight(item) &&
            ViewerInsightVisibility.canShow(aweme, insight?.expiryPeriod) &&
            count > 0L
        ) {
            // Counts up to 999 are shown as they are; for example 1500 becomes "999+".
            viewerCount = count
            (viewerCountLazy.getValue() as TextView).text =
                if (count <= 0L) "0" else if (count <= 999L) count.toString() else "999+"
            var large = true
            val iconSize: Int
            // Counts above 999 get an 18dp icon and font 63; smaller counts get a 20dp icon and
            // font 43.
            if (count > 999L) {
                iconSize = DensityUtils.roundToInt(DimensionUtils.dp(18))
            } else {
                large = false
                iconSize = DensityUtils.roundToInt(DimensionUtils.dp(20))
            }
            (viewerIconLazy.getValue() as TuxIconView).setIconWidth(iconSize)
            (viewerIconLazy.getValue() as TuxIconView).setIconHeight(iconSize)
            (viewerCountLazy.getValue() as TuxTextView).setTuxFont(if (large) 63 else 43)
            layoutViewerBadge()
            // The rounded background is built only once per view; the maximum corner radius gives
            // it fully round ends.
            if (getViewerBadge().background == null) {
                val badge = getViewerBadge()
                val builder = GradientDrawableBuilder()
                builder.colorAttr = R.attr.eg
                builder.cornerRadius = Float.MAX_VALUE
                badge.background = builder.build(itemView.context)
            }
            AnimationHelper.show(getViewerBadge())
            updateTranslationZ()
            // The badge icon and its parent are brought to the front so the viewer badge does not
            // cover them.
            val iconParent = getBadgeIcon()?.parent
            if (iconParent is View) {
                iconParent.bringToFront()
            }
            getBadgeIcon()?.bringToFront()
            // The click listener is cleared and a touch listener installed instead; the log call
            // then counts this show if the conditions hold.
            ViewUtils.setClickListener(null, getViewerBadge())
            getViewerBadge().setOnTouchListener(ViewerBadgeTouchListener(this))
            logViewerInfoShow()
            return
        }
        // Any failed condition hides the badge and drops its listeners.
        viewerCount = null
        AnimationHelper.hide(getViewerBadge())
        clearViewerBadgeListeners()
    }

    /**
     * Logs a note bubble show. The stored note collection is used only with the experiment fix on,
     * for the own entry and when not a guide.
     */
    fun logNoteBubbleShow(aweme: Aweme?, isGuide: Boolean, user: User?) {
        val fixEnabled = !StoryInboxLegacyNoteBubbleShowEtFixExp.INSTANCE.fallback()
        var collection = cardState
        val useCollection = fixEnabled && isRefine && !isGuide
        if (!useCollection) {
            collection = null
        }
        // With the fix on, the text comes from the collection, else from the note view's content;
        // with the fix off it is null.
        val text: String? = if (fixEnabled) {
            collection?.text ?: getNoteView().getContentText()?.toString()
        } else {
            null
        }
        // With no note aweme and not a guide, nothing is logged in the legacy path. With the fix,
        // logging needs non-blank text or, failing that, a collection with non-empty richText.
        if (aweme == null && !isGuide) {
            if (!fixEnabled) {
                return
            }
            if (text == null || text.isBlank()) {
                if (collection == null) {
                    return
                }
                val richText = collection.richText
                if (richText == null || richText.isEmpty()) {
                    return
                }
            }
        }
        // Both position arguments are read from getTrackPosition.
        val position = getTrackPosition()
        val position2 = getTrackPosition()
        val hasPrompt = getNoteView().hasPrompt()
        val notePrompt = getNoteView().getNotePromptText()
        val newUserGuide: Boolean = shouldShowNewUserGuide()
        val hasThought: Boolean? = if (aweme != null) AvatarThoughtChecker.hasThought(aweme) else null
        NoteEventLogger.logNoteBubbleShow(
            NoteEventLogger.INSTANCE,
            user,
            "note_bubble_show",
            "notification_page",
            "top_cell_bubble",
            position,
            position2,
            isGuide,
            false,
            aweme,
            hasPrompt,
            notePrompt,
            newUserGuide,
            hasThought,
            getNoteView().getTrackInfo(),
            getNoteView().getMentionUidsString(),
            text,
            collection?.richText,
            null,
            131072
        )
    }

    /**
     * Negative mode uses the lazy helper; otherwise one helper is created through the experiment
     * manager and cached.
     */
    fun getAuthorHelper(): SkylightAuthorHelper {
        if (initMode < 0) {
            return authorHelperLazy!!.getValue() as SkylightAuthorHelper
        }
        var helper = cachedAuthorHelper
        if (helper == null) {
            helper = ExperimentManager.INSTANCE.createAuthorHelper()
            cachedAuthorHelper = helper
        }
        return helper
    }

    /**
     * Negative mode reads the gate from its lazy; otherwise the first answer of SocialRelationGate
     * is cached in socialRelationEnabled.
     */
    fun isRelationEnabled(): Boolean {
        if (initMode < 0) {
            return relationGateLazy!!.getValue() as Boolean
        }
        var enabled = socialRelationEnabled
        if (enabled == null) {
            enabled = SocialRelationGate.isEnabled()
            socialRelationEnabled = enabled
        }
        return enabled
    }

    override fun getLayoutId(): Int {
        return R.layout.fio
    }

    /**
     * Negative mode uses the lazy bridge; otherwise the bridge is created once from the skylight
     * out-bridge service for this cell and cached.
     */
    fun getBridge(): ViewerInsightBridge {
        if (initMode < 0) {
            return bridgeLazy!!.getValue() as ViewerInsightBridge
        }
        var bridge = viewerInsightBridge
        if (bridge == null) {
            bridge = ServiceManager.get().getService(ISkylightOutBridge::class.java).createBridge(this)
            viewerInsightBridge = bridge
        }
        return bridge
    }

    companion object {
        /**
         * One scope shared by all cells for viewer-count loads. It uses a supervisor job, so one
         * failing load does not cancel the others.
         */
        @JvmField
        val viewerInsightScope: CoroutineScope2 = CoroutineScopeFactory.create(
            CoroutineContextFactory.plus(
                SupervisorJobFactory.create(),
                DispatcherProvider.dispatcher
            )
        )

        /**
         * Reads the overlay flag from the config on every call instead of caching it.
         */
        @JvmStatic
        fun isViewerInsightEnabled(): Boolean =
            StoryEducationConfig.get().enableViewerInsightOverlay

        // Picks the first unviewed, unexpired story of the user's own collection, else the current one.
        @JvmStatic
        fun findUnviewedStory(item: StoryInboxItem?): Aweme? {
            // Only the current user's own item is searched; any other item, and an item without a
            // user story or stories, gives null.
            if (item == null || !item.isMe) {
                return null
            }
            val userStory = item.storyCollection.userStory ?: return null
            val stories: List<Aweme>? = userStory.stories
            if (stories.isNullOrEmpty()) {
                return null
            }
            // Fake story items, items without story data, viewed stories and expired stories are
            // skipped. If none is left, the current index is used, then the current position.
            val index = stories.indices.firstOrNull { index ->
                val awemeItem = stories[index]
                if (awemeItem.isStoryFakeAweme()) {
                    return@firstOrNull false
                }
                val story = awemeItem.story
                if (story == null || story.viewed) {
                    return@firstOrNull false
                }
                if (awemeItem.story?.isExpired() == true) {
                    return@firstOrNull false
                }
                return@firstOrNull true
            } ?: userStory.currentIndex() ?: userStory.currentPosition.toInt()
            // The chosen story is checked for expiry again, because the fallback index may point
            // at an expired one; for example, if all stories are viewed and the current one has
            // expired, the result is null.
            val result = StoryUtils.findStory(stories, index, userStory, null).second as Aweme? ?: return null
            if (result.story?.isExpired() == true) {
                return null
            }
            return result
        }
    }
}
