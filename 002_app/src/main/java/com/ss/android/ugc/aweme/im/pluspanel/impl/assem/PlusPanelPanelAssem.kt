/*
 * Drives the chat room's plus panel. It loads the item list from the plus-panel service, splits it
 * into pages of eight for a view pager with a dot indicator, and picks one guidance entry per
 * refresh through a frequency limiter. It also reports show, per-item and exit tracking events.
 * refreshAlbumState decides how the album entry appears: not at all, as a fake message row in the
 * message list, or as a floating notice. It reruns whenever panel state, chat mode, album
 * selection, loaded media or message-list scrolling changes, and switchAlbumState performs each
 * exit-then-enter transition. onViewCreated must run first, because it captures context and
 * session, binds views and starts every collector; onDestroy and setConversationId release
 * per-conversation album resources.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.assem

import X.AbilityScopes
import X.Abilities
import X.AlbumEntryMode
import X.AlbumLoaderRegistry
import X.AlbumMediaLoader
import X.AlbumMediaLoaders
import X.AlbumPanelState
import X.AlbumRowMessageType
import X.AlbumRowNotice
import X.AlbumRowShowRunnable
import X.AlbumRowVisibilityEvent
import X.AssemViewModelFactory
import X.CellViewPager
import X.ChatModeAbility
import X.ChatModeRules
import X.ChatNoticeType
import X.ChatNoticeViewModels
import X.ChatRoomSessionState
import X.ChatWallpaperConfig
import X.DefaultStoreOwner
import X.DpUtils
import X.EventTrackingServices
import X.FakeMessageBuilder
import X.FeatureStatus
import X.FeatureStatusAbility
import X.FrequencyLimiter
import X.FrequencyLimiterConfig
import X.GuidanceAnimationView
import X.GuidanceCategory
import X.GuidanceDisplayType
import X.IMAlbumImportLimitNotifier
import X.ItemOperatorConfig
import X.LongPressBinder
import X.MutualFeedScene
import X.PanelContext
import X.PanelEntranceScene
import X.PanelStateUpdater
import X.PlusPanelConfig
import X.PlusPanelPageChangeCallback
import X.PlusPanelPageModel
import X.PlusPanelState
import X.PlusPanelTracker
import X.ResourcesProxy
import X.SingleChatSessionInfo
import X.StateClassSelector
import X.StateSelectorLazy
import X.VibeEntranceServiceProvider
import X.VibeListUtils
import X.ViewModelFactories
import X.ViewProxy
import X.WallpaperScene
import X.WallpaperUtils
import X._00cQ
import X._0389
import X._03Sq
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.album.IIMAlbumSelectionStore
import com.ss.android.ugc.aweme.im.assem.BasePanelAssem
import com.ss.android.ugc.aweme.im.b2c.api.actionbar.BusinessPlusPanelRefreshViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.pluspanel.api.PlusPanelItemType
import com.ss.android.ugc.aweme.im.pluspanel.api.grouplive.PlusPanelGroupLiveRefreshViewModel
import com.ss.android.ugc.aweme.im.pluspanel.api.service.IPlusPanelService
import com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid.PlusPanelGridPageCell
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PlusPanelGuidanceState
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PlusPanelItemState
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/**
 * + 号面板 Assem，挂在 chat_room。
 */
class PlusPanelPanelAssem : BasePanelAssem() {

    /**
     * Created on first use by getFrequencyLimiter, but only when frequencyMode is not negative; on
     * the negative path frequencyLimiterLazy supplies the limiter and this field stays null.
     */
    var frequencyLimiter: FrequencyLimiter? = null

    /** 是否已插入相册假消息 */
    var albumNoticeShown = false

    /**
     * Runnable posted with postOnAnimation when switching from FLOATING to FAKE_MESSAGE.
     * switchAlbumState removes it and clears it before every transition, and its presence at that
     * moment becomes hadPendingShow.
     */
    var pendingShowRunnable: AlbumRowShowRunnable? = null

    /**
     * The view the pending runnable was posted to, kept so the callback can be removed from that
     * same view.
     */
    var scheduledView: View? = null

    /**
     * Message list the album scroll listener was added to, kept so onDestroy can remove the
     * listener from it.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Non-null once the scroll listener is installed; refreshAlbumState and onViewCreated check it
     * so the listener is added only once.
     */
    var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Captured from the root view in onViewCreated; album and fake-message code returns early or
     * skips its work while this is null.
     */
    var context: Context? = null

    /**
     * Views bound in onViewCreated by id; any of them may be null, so every use goes through a
     * safe call.
     */
    var viewPager: CellViewPager? = null

    var indicatorLayout: LinearLayout? = null

    var guidanceView: GuidanceAnimationView? = null

    var emptyHintView: TuxTextView? = null

    /** 当前回合中实际展示的引导信息，用于统一上报 */
    var currentGuidance: PlusPanelGuidanceState? = null

    /**
     * Session read once from sessionHolder in onViewCreated; reporting and album logic bail out
     * when it or its conversation id is null or empty.
     */
    var sessionInfo: SessionInfo? = null

    /** 当前生命周期绑定的会话 ID，用于面板关闭时释放会话级资源（含相册选择） */
    var conversationId: String? = null

    /**
     * Collector of the current loader's mediaList, launched in refreshAlbumState.
     * releaseConversationState cancels it, and it is replaced when the conversation changes or the
     * job is no longer active.
     */
    var albumJob: Job? = null

    /** 当前已启动相册加载的会话标识（用于避免重复启动） */
    var albumConversationId: String? = null

    /**
     * elapsedRealtime at the moment the panel entered PlusPanelState. Zero means no open session,
     * so reportPanelExit does nothing; it is reset to zero after each exit report.
     */
    var startTime = 0L

    /**
     * Makes reportPanelShow fire once per opening; it is reset to false whenever the panel state
     * leaves PlusPanelState.
     */
    var panelShownReported = false

    var currentPage = 0

    /**
     * Guidance animation chosen by long-press. A null type means no animation; activeGuidanceIndex
     * is an absolute position in panelItems, which refreshPanelLayout maps onto a page.
     */
    var activeGuidanceType: GuidanceDisplayType? = null

    var activeGuidanceIndex = 0

    var guidanceShown = false

    /**
     * Read once at construction; a negative value selects the lazy limiter path in
     * getFrequencyLimiter.
     */
    val frequencyMode: Int = FrequencyLimiterConfig.mode

    val stateClass: KClass<PlusPanelState> = PlusPanelState::class

    /**
     * Selects ChatRoomSessionState lazily; onViewCreated reads it once to fill sessionInfo.
     */
    val sessionHolder = StateSelectorLazy<ChatRoomSessionState>(
        checkSupervisorPrepared(),
        StateClassSelector(this, ChatRoomSessionState::class.java, null)
    )

    /**
     * Each emission of its cardState reloads the panel items (see onViewCreated).
     */
    val greetingCardViewModel: GreetingCardViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, GreetingCardViewModel::class),
        DefaultStoreOwner,
        ViewModelFactories.DEFAULT,
        { GreetingCardViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Any item click ends an active guidance animation, resets the index to 0 and rebuilds the
     * pages so no page carries guidance. When no animation is active it does nothing, which avoids
     * a needless layout refresh.
     */
    val itemClickCallback: (PlusPanelItemState) -> Unit = { _ ->
        // 点击后结束当前的引导动画
        if (activeGuidanceType != null) {
            activeGuidanceType = null
            activeGuidanceIndex = 0
            refreshPanelLayout()
        }
    }

    /**
     * Moves guidance to the long-pressed item and cycles its type through GUIDANCE_TYPES. With no
     * active type, indexOf returns -1, so (-1+1)%5 = 0 picks RED_DOT; from ICON_FLIP (index 4),
     * (4+1)%5 = 0 wraps back to RED_DOT. indexOf matches by equality, so equal items resolve to
     * the first match. Items not found in panelItems are ignored.
     */
    val longPressCallback: (PlusPanelItemState) -> Unit = { item ->
        val index = panelItems.indexOf(item)
        if (index >= 0) {
            activeGuidanceIndex = index
            activeGuidanceType =
                GUIDANCE_TYPES[(GUIDANCE_TYPES.indexOf(activeGuidanceType) + 1) % GUIDANCE_TYPES.size]
            refreshPanelLayout()
        }
    }

    /**
     * Holds panelState and minPanelHeight. panelState drives both the album refresh and the
     * show/exit reports; minPanelHeight is written by refreshPanelLayout.
     */
    val panelStateViewModel: PanelStateViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, PanelStateViewModel::class),
        DefaultStoreOwner,
        ViewModelFactories.DEFAULT,
        { PanelStateViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Its longPressState is handed to LongPressBinder in onViewCreated.
     */
    val longPressVM: ChatLongPressVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, ChatLongPressVM::class),
        DefaultStoreOwner,
        ViewModelFactories.DEFAULT,
        { ChatLongPressVM::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Each refreshEvent reloads the panel items.
     */
    val businessRefreshViewModel: BusinessPlusPanelRefreshViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, BusinessPlusPanelRefreshViewModel::class),
        DefaultStoreOwner,
        ViewModelFactories.DEFAULT,
        { BusinessPlusPanelRefreshViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Each refreshEvent reloads the panel items.
     */
    val groupLiveRefreshViewModel: PlusPanelGroupLiveRefreshViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, PlusPanelGroupLiveRefreshViewModel::class),
        DefaultStoreOwner,
        ViewModelFactories.DEFAULT,
        { PlusPanelGroupLiveRefreshViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Shows and hides the floating album row notice for the FLOATING mode.
     */
    val chatNoticeViewModel: ICommonChatNoticeViewModel by ChatNoticeViewModels.provide(this)

    /**
     * Current album entry mode. Only switchAlbumState changes it, and only as its last step, so
     * during a transition it still holds the previous mode.
     */
    var albumState: AlbumEntryMode = AlbumEntryMode.NONE

    /** 当前面板展示的 item 列表 */
    var panelItems: List<PlusPanelItemState> = emptyList()

    /** 本次面板打开需要展示的引导信息 */
    var guidanceStates: List<PlusPanelGuidanceState> = emptyList()

    /**
     * Non-null exactly when frequencyMode is negative, which the !! in getFrequencyLimiter relies
     * on.
     */
    val frequencyLimiterLazy: Lazy<FrequencyLimiter>? =
        if (frequencyMode < 0) lazy { FrequencyLimiter(0) } else null

    /** 已上报曝光的 item type 集合，会话级去重 */
    val shownItemTypes: MutableSet<Int> = LinkedHashSet()

    var lastShownPage = -1

    /**
     * Without context, session or a non-empty conversation id, it returns with no effect. When
     * checked, it registers the conversation's loader in the active registry and gathers the ids
     * of available selected media. It then launches a selection restore when any ids remain. When
     * unchecked, it only unregisters the loader. switchAlbumState calls it when leaving or
     * entering NONE.
     */
    fun syncAlbumSelectionState(isChecked: Boolean) {
        val ctx = context ?: return
        val info = sessionInfo ?: return
        val cid = info.conversationId
        if (cid.isNullOrEmpty()) return
        val loader = AlbumMediaLoaders.obtain(ctx, cid)
        if (isChecked) {
            val key = loader.conversationId
            // A loader with an empty key is not registered. getOrPut creates a concurrent set the
            // first time a conversation registers.
            if (key.isNotEmpty()) {
                AlbumLoaderRegistry.activeLoaders
                    .getOrPut(key) { Collections.newSetFromMap(ConcurrentHashMap()) }
                    .add(loader)
            }
            // LinkedHashSet keeps first-seen order and drops ids shared by both selections; for
            // example, selectedMedia [a, b] and lastSelectedMedia [b, c] give {a, b, c}. Only
            // media the loader reports as available are included.
            val selectedIds = LinkedHashSet<String>()
            loader.selectedMedia.filter { loader.isAvailable(it) }.mapTo(selectedIds) { it.id }
            loader.lastSelectedMedia.filter { loader.isAvailable(it) }.mapTo(selectedIds) { it.id }
            // A missing store counts as no stored selection.
            val storedMedia = IIMAlbumSelectionStore.get()?.getSelection(loader.conversationId) ?: emptyList()
            val storedIds = storedMedia.filter { loader.isAvailable(it) }.mapTo(LinkedHashSet()) { it.id }
            _0389.LJJI(selectedIds, storedIds)
            // The restore is launched only when selectedIds is non-empty after the _0389.LJJI
            // call. It runs on the loader's own scope, which releaseConversationState cancels.
            if (selectedIds.isNotEmpty()) {
                loader.scope.launch {
                    loader.restoreSelection(storedIds, selectedIds)
                }
                return
            }
        } else {
            // Leaving the album entry removes this loader from the registry under its conversation
            // id.
            AlbumLoaderRegistry.unregister(loader, loader.conversationId)
        }
    }

    /**
     * An empty id is normalised to null, so "" and null compare equal and trigger no release. On a
     * real change the previous conversation's album resources are released first, then the id is
     * replaced. shownItemTypes is cleared so item exposure is reported afresh for the new
     * conversation; the same id returns early and keeps the dedup set.
     */
    fun setConversationId(cid: String?) {
        val nextCid = cid?.takeIf { it.isNotEmpty() }
        if (nextCid == conversationId) return
        conversationId?.let(::releaseConversationState)
        conversationId = nextCid
        shownItemTypes.clear()
    }

    /**
     * Builds the panel context inside withContext, asks the service for the config, filters the
     * items by feature status, and stores items and guidance before rebuilding the layout. It is
     * called from onViewCreated, the debug hint and several refresh flows, so loads can overlap;
     * whichever finishes last overwrites panelItems and guidanceStates.
     */
    suspend fun loadPanelItems() {
        // Read once before switching context, so the builder works on a single snapshot of the
        // session.
        val info = sessionInfo
        val panelContext = withContext(_03Sq.LIZJ) {
            buildPanelContext(info)
        }
        val config = IPlusPanelService.get().loadPanelConfig(panelContext, false)
        panelItems = filterByFeature(config)
        guidanceStates = config.guidanceStates
        refreshPanelLayout()
    }

    /**
     * 释放指定会话的资源：终止活跃的相册加载任务，
     * 并清理相册选择缓存与相册加载器。
     */
    fun releaseConversationState(cid: String) {
        // Cancels the current collector whatever conversation it belongs to, and clears
        // albumConversationId. The next refreshAlbumState then launches a new collector instead of
        // treating the old job as current.
        albumJob?.cancel()
        albumJob = null
        albumConversationId = null
        IIMAlbumSelectionStore.get()?.discard(cid)
        // Cleanup runs only if a loader was mapped to this id. Its content observer is
        // unregistered when registered, its scope cancelled and its registry entry removed.
        AlbumMediaLoader.INSTANCES.remove(cid)?.let { loader ->
            if (loader.observerRegistered) {
                // runCatching keeps a failing unregister from aborting the rest of the cleanup;
                // the flag is cleared either way.
                runCatching { loader.context.contentResolver.unregisterContentObserver(loader.contentObserver) }
                loader.observerRegistered = false
            }
            loader.scope.cancel()
            AlbumLoaderRegistry.unregister(loader, loader.conversationId)
        }
        // Always clears the processing flag for cid, even when no loader existed.
        IMAlbumImportLimitNotifier.notifyProcessing(cid, false)
    }

    /**
     * Reports a feature-show event for every item on a page of eight, matching the chunked(8) in
     * refreshPanelLayout. For example, pageIndex 1 with 11 items covers indexes 8..10 and reports
     * positions 9, 10 and 11 with page number 2. A page index outside the list reports nothing.
     * Each item type seen for the first time in the conversation also goes through
     * reportFeatureShown.
     */
    fun reportItemsShown(pageIndex: Int) {
        // 每页 8 个 item
        var index = pageIndex * 8
        if (index >= 0 && index < panelItems.size) {
            val end = minOf(index + 8, panelItems.size)
            // A failing PageFinder lookup yields null instead of aborting the reports. The
            // container view is used when there is no pager.
            val pageFinder = runCatching {
                PageFinder.via(viewPager ?: getContainerView())
            }.getOrNull()
            while (index < end) {
                val item = ListProtector.get(panelItems, index)
                var guidance = currentGuidance
                val anchorButtonId = guidance?.anchorButtonId
                // Guidance parameters are attached only to the item whose buttonId matches the
                // current guidance anchor; every other item reports without guidance.
                if (anchorButtonId == null || anchorButtonId != item.buttonId) {
                    guidance = null
                }
                val info = sessionInfo
                // Incremented before reporting, so positions are 1-based, and the same value is
                // passed to reportFeatureShown.
                index++
                PlusPanelTracker.onFeatureShow(
                    "ttsocial_dm_plus_panel_feature_show", info, item, index, pageIndex + 1,
                    PlusPanelTracker.paramsOf(guidance), pageFinder, EventTrackingServices.get()
                )
                // add returns true only for a new type. Extra side effects therefore happen once
                // per type across pages and reopenings until setConversationId clears the set.
                if (shownItemTypes.add(item.type)) {
                    reportFeatureShown(item, index)
                }
            }
        }
    }

    /**
     * Only streak pet and shared feed items trigger anything, and both need a non-empty
     * conversation id. The shared feed tooltip scene is chosen by whether the chat is a group
     * chat.
     */
    private fun reportFeatureShown(item: PlusPanelItemState, position: Int) {
        val info = sessionInfo ?: return
        val cid = info.conversationId
        if (cid.isNullOrEmpty()) return
        when (PlusPanelItemType.typeOf(item.type)) {
            PlusPanelItemType.STREAK_PET ->
                IStreakPetService.get().notifyOpenStreakPanel(position, cid, "plus_panel")
            PlusPanelItemType.SHARED_FEED -> {
                val scene = if (info.isGroupChat) {
                    MutualFeedScene.MUTUAL_FEED_SCENE_GROUP
                } else {
                    MutualFeedScene.MUTUAL_FEED_SCENE_PRIVATE
                }
                VibeEntranceServiceProvider.get()?.showSharedFeedFeatureTooltip(cid, "shared_feed_plus_panel", scene)
            }
            else -> Unit
        }
    }

    fun reportPanelExit() {
        // Zero means the open was never timed or was already reported. The state collector and
        // onDestroy can both call this, and only the first call reports.
        if (startTime <= 0L) return
        // Example: opened at 10000 ms and exited at 13500 ms reports a duration of 3500.
        // elapsedRealtime is unaffected by wall-clock changes.
        val durationMs = SystemClock.elapsedRealtime() - startTime
        // Reset before reporting, so a repeat call returns at the guard above.
        startTime = 0L
        PlusPanelTracker.reportEvent("ttsocial_dm_plus_panel_exit", sessionInfo, EventTrackingServices.get()) {
            it.put("duration", durationMs)
        }
    }

    /**
     * Resolves the message list through the chat room scope's ability; returns null when the scope
     * or ability is missing or of another type.
     */
    fun findMessageListView(): RecyclerView? {
        val ability = AbilityScopes.find(Abilities.of(this), ChatRoomScope::class.java)
            ?.getAbility(MessagePowerListAbility::class.java) as? MessagePowerListAbility
        return ability?.getMessageListView()
    }

    /**
     * Runs three steps in order: adjust the minimum height, pick the current guidance, then
     * rebuild the pages and the indicator. The page models capture currentGuidance, so it must be
     * chosen before the pages are built.
     */
    fun refreshPanelLayout() {
        // item 较少时给面板一个最小高度
        val isCompact = panelItems.isNotEmpty() && panelItems.size <= 4
        val model = panelStateViewModel
        val minHeight = if (isCompact) DpUtils.dp(240).roundToInt() else 0
        // Written only when the value changes. The state update is pushed again only while the
        // panel state is PlusPanelState.
        if (model.minPanelHeight != minHeight) {
            model.minPanelHeight = minHeight
            if (model.panelState.value is PlusPanelState) {
                PanelStateUpdater.update(model, PlusPanelState)
            }
        }

        // Picks the first guidance entry that passes every check. The frequency key is guidanceId
        // when it is non-blank, otherwise anchorButtonId. Entries with no anchor, anchored to
        // "plus_icon", or whose anchor matches no item's buttonId are skipped. Red dot, icon flip
        // and tooltip are then tried in that order with ||, so the limiter's onShow is called only
        // until one returns true.
        currentGuidance = guidanceStates.firstOrNull { state ->
            var guidanceKey = state.anchorButtonId ?: return@firstOrNull false
            val guidanceId = state.guidanceId
            if (guidanceId != null && !guidanceId.isBlank()) {
                guidanceKey = guidanceId
            }
            if (state.anchorButtonId == "plus_icon") return@firstOrNull false
            // 引导锚点必须在当前面板的 item 中
            if (panelItems.none { it.buttonId != null && it.buttonId == state.anchorButtonId }) {
                return@firstOrNull false
            }
            val redDot = state.redDot
            val iconFlip = state.iconFlip
            val tooltip = state.tooltip
            redDot != null && getFrequencyLimiter().onShow(guidanceKey, GuidanceCategory.RED_DOT, redDot.frequencyControl) ||
                iconFlip != null && getFrequencyLimiter().onShow(guidanceKey, GuidanceCategory.ICON_FLIP, iconFlip.frequencyControl) ||
                tooltip != null && getFrequencyLimiter().onShow(guidanceKey, GuidanceCategory.TOOLTIP, tooltip.frequencyControl)
        }

        // Cuts the items into pages of eight and places the active guidance on its page. Example:
        // 12 items with activeGuidanceIndex 10 give page 0 a relative index of 10, which is out of
        // range, so null. Page 1 gets relative index 2, within its 4 items, and carries the
        // guidance type. Pages without a relative index get a null type.
        val pages = panelItems
            .chunked(8)
            .mapIndexed { index, chunk ->
                // 映射当前生效的引导索引到本页
                val relativeIndex = if (activeGuidanceType != null) {
                    (activeGuidanceIndex - index * 8).takeIf { relative ->
                        relative >= 0 && relative < chunk.size
                    }
                } else {
                    null
                }
                val guidanceType = activeGuidanceType.takeIf { relativeIndex != null }

                PlusPanelPageModel(
                    index,
                    chunk,
                    sessionInfo,
                    currentGuidance,
                    relativeIndex,
                    guidanceType,
                    itemClickCallback,
                    longPressCallback
                )
            }

        // Replaces all page models at once; the call is skipped when the pager or its item
        // operator is missing.
        viewPager?.viewItemOperator?.state?.submitList(pages, null)
        val pageCount = pages.size

        val layout = indicatorLayout ?: return
        // The dots are rebuilt from scratch on each refresh so their count always matches the page
        // count.
        ViewProxy.removeAllViews(layout)
        // Zero or one page hides the indicator. With more pages, each dot is a 6dp square and
        // every dot after the first gets a 4dp start margin. The current page is then highlighted.
        if (pageCount > 1) {
            ViewProxy.setVisibility(View.VISIBLE, layout)
            val dotSize = DpUtils.dp(6).roundToInt()
            val dotMargin = DpUtils.dp(4).roundToInt()
            for (i in 0 until pageCount) {
                val dot = View(layout.context)
                dot.background = layout.context.getDrawable(R.drawable.ceu)
                val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(dotSize, dotSize)
                if (i > 0) {
                    params.marginStart = dotMargin
                }
                ViewProxy.setLayoutParams(dot, params)
                layout.addView(dot)
            }
            updatePageIndicator(viewPager?.currentItem ?: 0)
            return
        }
        ViewProxy.setVisibility(View.GONE, layout)
    }

    /**
     * Reevaluates the album entry only once scrolling settles, because the distance to the bottom
     * decides between the floating notice and the fake message.
     */
    fun newAlbumScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshAlbumState()
            }
        }
    }

    /**
     * Installs the scroll listener if missing, then falls back to NONE unless every condition
     * holds. These are: feature status enabled, chat mode not blocking, context present, one album
     * permission granted, an album item on the panel, a suitable panel state, and a conversation
     * id. Once loaded media exist, it chooses FLOATING or FAKE_MESSAGE from the list's scroll
     * position.
     */
    fun refreshAlbumState() {
        if (scrollListener == null) {
            val listView = findMessageListView()
            if (listView != null) {
                val listener = newAlbumScrollListener()
                listView.addOnScrollListener(listener)
                recyclerView = listView
                scrollListener = listener
            }
        }
        val cid = sessionInfo?.conversationId?.takeIf { it.isNotEmpty() }
        val panelState = panelStateViewModel.panelState.value
        val hasAlbumSelection = if (cid != null) {
            // True only when a store exists and its selection for this conversation is non-empty.
            IIMAlbumSelectionStore.get()?.getSelection(cid)?.let { it.isNotEmpty() } == true
        } else {
            false
        }
        val chatModeAbility = AbilityScopes.find(Abilities.of(this), ChatRoomScope::class.java)
            ?.getAbility(ChatModeAbility::class.java) as? ChatModeAbility
        // Counts as not blocked when the chat mode ability or its current mode is missing.
        val albumBlocked = chatModeAbility?.chatModeFlow()?.value?.let { ChatModeRules.disablesAlbumRow(it) } == true
        val statusAbility = AbilityScopes.find(Abilities.of(this), ChatRoomScope::class.java)
            ?.getAbility(FeatureStatusAbility::class.java) as? FeatureStatusAbility
        val featureStatus = statusAbility?.featureStatusFlow()?.value ?: FeatureStatus.FEATURE_STATUS_UNKNOWN
        if (featureStatus.isEnable() && !albumBlocked) {
            val ctx = context
            if (ctx != null) {
                val sdkInt = Build.VERSION.SDK_INT
                // SDK 34 and above adds the user-selected visual media permission to the two media
                // permissions from 33; older versions check external storage read. Any permission
                // for which _00cQ.LIZ returns 0 is enough.
                val permissions = if (sdkInt >= 34) {
                    listOf(
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_IMAGES"
                    )
                } else if (sdkInt >= 33) {
                    listOf("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES")
                } else {
                    listOf("android.permission.READ_EXTERNAL_STORAGE")
                }
                // 至少授予了一项相册权限，且面板中有相册入口
                if (permissions.any { _00cQ.LIZ(ctx, it) == 0 } &&
                    panelItems.any { PlusPanelItemType.typeOf(it.type) == PlusPanelItemType.ALBUM } &&
                    (panelState == PlusPanelState || panelState == AlbumPanelState && hasAlbumSelection) &&
                    cid != null
                ) {
                    val loaderContext = context
                    if (loaderContext != null) {
                        val loader = AlbumMediaLoaders.obtain(loaderContext, cid)
                        // Loading starts only while the media list is empty, so repeated refreshes
                        // do not reload.
                        if (loader.mediaList.value.isEmpty()) {
                            loader.load(lifecycleScope)
                        }
                        val job = albumJob
                        // The collector calls refreshAlbumState on each emission. Without this
                        // check, every refresh would launch another collector, so a new one starts
                        // only for a changed conversation or a finished job.
                        if (albumConversationId != cid || job == null || !job.isActive) {
                            albumJob?.cancel()
                            albumConversationId = cid
                            albumJob = lifecycleScope.launch {
                                loader.mediaList.collect { refreshAlbumState() }
                            }
                        }
                    }
                    val checkContext = context
                    // A mode is chosen only when media exist; otherwise control falls through to
                    // NONE at the end.
                    if (checkContext != null && AlbumMediaLoaders.obtain(checkContext, cid).mediaList.value.isNotEmpty()) {
                        val listView = recyclerView
                            ?: findMessageListView()
                            ?: run {
                                // With no message list to measure, it falls back to the fake
                                // message row.
                                switchAlbumState(AlbumEntryMode.FAKE_MESSAGE)
                                return
                            }
                        // canScrollVertically(1) is false at the bottom of the list, which selects
                        // the fake message row.
                        if (listView.canScrollVertically(1)) {
                            // Example: range 5000, offset 3800 and extent 1000 give 200 px. With a
                            // threshold of 150 that means FLOATING; with 300 it means
                            // FAKE_MESSAGE. A missing resources object makes the threshold 0, so
                            // any scrollable gap picks FLOATING.
                            val distanceToBottom = listView.computeVerticalScrollRange() -
                                listView.computeVerticalScrollOffset() -
                                listView.computeVerticalScrollExtent()
                            val threshold = context?.resources?.let { res ->
                                ResourcesProxy.getDimensionPixelSize(res, R.dimen.a4h)
                            } ?: 0
                            if (distanceToBottom >= threshold) {
                                // 离底部足够远，使用悬浮条
                                switchAlbumState(AlbumEntryMode.FLOATING)
                                return
                            }
                        }
                        switchAlbumState(AlbumEntryMode.FAKE_MESSAGE)
                        return
                    }
                }
            }
        }
        switchAlbumState(AlbumEntryMode.NONE)
    }

    fun updatePageIndicator(currentIndex: Int) {
        // The current page dot gets full alpha and every other dot 0.3. An index outside the child
        // range dims them all.
        val group: ViewGroup = indicatorLayout ?: return
        val childCount = group.childCount
        for (index in 0 until childCount) {
            ViewProxy.setAlpha(group.getChildAt(index), if (index == currentIndex) 1.0f else 0.3f)
        }
    }

    override fun panelStateClass(): KClass<PlusPanelState> = stateClass

    /**
     * Builds a new album row fake message bound to the session, or returns null without session or
     * context. The same construction is used both to insert the row and to pause it.
     */
    fun createAlbumRow(): FakeMessageBuilder? {
        val info = sessionInfo ?: return null
        val ctx = context ?: return null
        val builder = FakeMessageBuilder()
        builder.bind(AlbumRowMessageType, info)
        builder.setContentType(60)
        builder.scene = "plus_panel_album_row"
        builder.build(ctx)
        return builder
    }

    /**
     * Does nothing when the target equals the current mode. Leaving NONE reports albums_show and
     * turns selection sync on; entering NONE turns it off. Any deferred floating show is cancelled
     * next, the old mode is exited and the new one entered, and albumState is written last.
     */
    fun switchAlbumState(target: AlbumEntryMode) {
        val previous = albumState
        if (target == previous) return
        if (previous == AlbumEntryMode.NONE && target != AlbumEntryMode.NONE) {
            PlusPanelTracker.reportEvent("ttsocial_dm_plus_panel_albums_show", sessionInfo, EventTrackingServices.get()) { }
            syncAlbumSelectionState(true)
        } else if (target == AlbumEntryMode.NONE) {
            syncAlbumSelectionState(false)
        }

        // 先取消任何待执行的悬浮条显示
        var hadPendingShow = false
        val pendingRunnable = pendingShowRunnable
        if (pendingRunnable != null) {
            pendingShowRunnable = null
            scheduledView?.let { sv ->
                HandlerHook.viewRemoveCallbacks(sv, pendingRunnable)
            }
            scheduledView = null
            hadPendingShow = true
        }

        // 退出旧状态
        when (albumState) {
            AlbumEntryMode.NONE -> {}

            // The processing flag is cleared first, and then the rebuilt row is passed to
            // lifecycleOnPause. albumNoticeShown stays true if the row cannot be built.
            AlbumEntryMode.FAKE_MESSAGE -> {
                if (albumNoticeShown) {
                    val cid = sessionInfo?.conversationId?.takeIf { it.isNotEmpty() }
                    if (cid != null) IMAlbumImportLimitNotifier.notifyProcessing(cid, false)
                    val fakeMsg = createAlbumRow()
                    if (fakeMsg != null) {
                        Abilities.find(Abilities.of(this), ChatRoomFakeMsgOperatorAbility::class.java, null)
                            ?.lifecycleOnPause(fakeMsg, null)
                        albumNoticeShown = false
                    }
                }
            }

            AlbumEntryMode.FLOATING -> {
                // When moving to FAKE_MESSAGE, the notice is not hidden here; the posted runnable
                // handles it on the next animation frame.
                if (target != AlbumEntryMode.FAKE_MESSAGE) {
                    chatNoticeViewModel.hide(ChatNoticeType.PLUS_PANEL_ALBUM_ROW)
                }
            }
        }

        // 进入新状态
        when (target) {
            AlbumEntryMode.NONE ->
                if (hadPendingShow) {
                    chatNoticeViewModel.hide(ChatNoticeType.PLUS_PANEL_ALBUM_ROW)
                }

            AlbumEntryMode.FAKE_MESSAGE -> {
                // albumNoticeShown prevents inserting the row twice. It is set only after a row
                // was actually built and inserted.
                if (!albumNoticeShown) {
                    val fakeMsg = createAlbumRow()
                    if (fakeMsg != null) {
                        sessionInfo?.conversationId
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { IMAlbumImportLimitNotifier.notifyProcessing(it, true) }
                        Abilities.find(Abilities.of(this), ChatRoomFakeMsgOperatorAbility::class.java, null)
                            ?.insertFakeMessage(fakeMsg, null)
                        val eventAbility = AbilityScopes.find(Abilities.of(this), ChatRoomScope::class.java)
                            ?.getAbility(ChatroomEventAbility::class.java) as? ChatroomEventAbility
                        eventAbility?.postEvent(AlbumRowVisibilityEvent(true))
                        albumNoticeShown = true
                    }
                }
                // 从悬浮条切换过来时，延迟到下一帧再处理悬浮条
                if (albumState == AlbumEntryMode.FLOATING) {
                    val cid = sessionInfo?.conversationId?.takeIf { it.isNotEmpty() }
                    val targetView: ViewGroup? = recyclerView ?: findMessageListView() ?: viewPager
                    if (cid != null && targetView != null) {
                        scheduledView = targetView
                        val runnable = AlbumRowShowRunnable(this, cid, targetView)
                        pendingShowRunnable = runnable
                        targetView.postOnAnimation(runnable)
                    } else {
                        chatNoticeViewModel.hide(ChatNoticeType.PLUS_PANEL_ALBUM_ROW)
                    }
                }
            }

            AlbumEntryMode.FLOATING -> {
                if (!hadPendingShow) {
                    val cid = sessionInfo?.conversationId
                        ?.takeIf { it.isNotEmpty() }
                    if (cid != null) {
                        chatNoticeViewModel.show(AlbumRowNotice(cid))
                    }
                }
            }
        }
        // Written only after both exit and enter steps ran against the previous value.
        albumState = target
    }

    /**
     * Order matters: the exit report comes first, then the album entry is switched to NONE, which
     * removes the fake row or notice and unregisters the loader. After that the scroll listener is
     * detached, and the conversation's loader, selection and collector are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportPanelExit()
        switchAlbumState(AlbumEntryMode.NONE)
        scrollListener?.let { listener ->
            recyclerView?.removeOnScrollListener(listener)
        }
        scrollListener = null
        // 销毁 panel 时释放所有会话级资源
        conversationId?.let(::releaseConversationState)
        conversationId = null
    }

    /**
     * Resumes only a loader already mapped to this conversation, never creating one, then
     * reevaluates the album entry, since permissions or list position may have changed while
     * paused.
     */
    override fun onResume() {
        super.onResume()
        val cid = sessionInfo?.conversationId
        if (!cid.isNullOrEmpty()) {
            val scope = lifecycleScope
            AlbumMediaLoader.INSTANCES[cid]?.resume(scope)
        }
        refreshAlbumState()
    }

    /**
     * Context, session and conversation id are set before any collector starts, because
     * refreshAlbumState and createAlbumRow return early without them. The wallpaper background
     * receives four 16dp values followed by four zeros.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        context = view.context
        LongPressBinder.bind(view, this, longPressVM.longPressState)
        val info = sessionHolder.value?.sessionInfo
        sessionInfo = info
        setConversationId(info?.conversationId)
        if (ChatWallpaperConfig.isEnabled()) {
            val wallpaper = AbilityScopes.find(Abilities.of(this), ChatRoomScope::class.java)
                ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility
            if (wallpaper != null) {
                WallpaperUtils.applyPanelBackground(
                    view, wallpaper, WallpaperScene.STICKER_PANEL_CONTAINER,
                    floatArrayOf(DpUtils.dp(16), DpUtils.dp(16), DpUtils.dp(16), DpUtils.dp(16), 0f, 0f, 0f, 0f)
                )
            }
        }

        viewPager = view.findViewById(R.id.kxe)
        indicatorLayout = view.findViewById(R.id.kxb)
        guidanceView = view.findViewById(R.id.kxc)
        emptyHintView = view.findViewById(R.id.kxa)
        // Disables the item operator config and registers the grid page cell so submitted page
        // models can be rendered.
        viewPager?.viewItemOperator?.apply {
            setConfig(ItemOperatorConfig().apply { enabled = false })
            registerCell(PlusPanelGridPageCell::class.java)
        }
        viewPager?.registerOnPageChangeCallback(PlusPanelPageChangeCallback(this))
        guidanceView?.let {
            ViewProxy.setVisibility(View.VISIBLE, it)
            it.play()
        }
        // The hint is visible only when the debug tool is enabled, and clicking it reloads the
        // panel items.
        emptyHintView?.let { hintView ->
            // 仅在调试工具开启时可见
            val debugService = IIMDebugService.get()
            ViewProxy.setVisibility(
                if (debugService != null && debugService.isDebugToolEnable()) View.VISIBLE else View.GONE,
                hintView
            )
            ViewProxy.setOnClickListener(hintView, View.OnClickListener {
                lifecycleScope.launch { loadPanelItems() }
            })
        }
        // All collectors run in lifecycleScope and stop when the lifecycle is destroyed.
        // panelState is collected twice: once for the album entry and once for show and exit
        // timing.
        lifecycleScope.launch {
            loadPanelItems()
        }
        lifecycleScope.launch {
            panelStateViewModel.panelState.collect { refreshAlbumState() }
        }
        lifecycleScope.launch {
            val chatModeAbility = AbilityScopes.find(Abilities.of(this@PlusPanelPanelAssem), ChatRoomScope::class.java)
                ?.getAbility(ChatModeAbility::class.java) as? ChatModeAbility
            chatModeAbility?.chatModeFlow()?.collect { refreshAlbumState() }
        }
        lifecycleScope.launch {
            businessRefreshViewModel.refreshEvent.collect { loadPanelItems() }
        }
        lifecycleScope.launch {
            groupLiveRefreshViewModel.refreshEvent.collect { loadPanelItems() }
        }
        // The selection-flow collector is launched only when the conversation id is known at view
        // creation.
        val cid = sessionInfo?.conversationId
        if (!cid.isNullOrEmpty()) {
            lifecycleScope.launch {
                IIMAlbumSelectionStore.get()?.selectionFlow(cid)?.collect { refreshAlbumState() }
            }
        }
        lifecycleScope.launch {
            // Entering PlusPanelState starts the timer only if it is not already running, then
            // tries the show report. Any other state reports the exit and allows the next show
            // report.
            panelStateViewModel.panelState.collect { state ->
                if (state is PlusPanelState) {
                    if (startTime <= 0L) {
                        startTime = SystemClock.elapsedRealtime()
                    }
                    reportPanelShow()
                } else {
                    reportPanelExit()
                    panelShownReported = false
                }
            }
        }
        lifecycleScope.launch {
            greetingCardViewModel.cardState.collect { loadPanelItems() }
        }
        lifecycleScope.launch {
            val statusAbility = AbilityScopes.find(Abilities.of(this@PlusPanelPanelAssem), ChatRoomScope::class.java)
                ?.getAbility(FeatureStatusAbility::class.java) as? FeatureStatusAbility
            statusAbility?.featureStatusFlow()?.collect { loadPanelItems() }
        }
        // Installs the scroll listener here as well, so scroll events can reevaluate the album
        // entry before the first refresh runs.
        if (scrollListener == null) {
            val listView = findMessageListView()
            if (listView != null) {
                val listener = newAlbumScrollListener()
                listView.addOnScrollListener(listener)
                recyclerView = listView
                scrollListener = listener
            }
        }
    }

    /**
     * 根据功能配置过滤面板项。
     *
     * - [PlusPanelConfig.shouldFilterByFeature] 为 false：直接使用原始项
     * - 为 true：按功能开关过滤 item
     */
    fun filterByFeature(config: PlusPanelConfig): List<PlusPanelItemState> {
        // Without filtering, the config's list is returned as is. Otherwise, feature status is
        // read once as its current value: streak pet needs it enabled, and shared feed also needs
        // isSharedFeelingLogicGray. Every other type is kept.
        if (!config.shouldFilterByFeature) return config.items
        val statusAbility = AbilityScopes.find(Abilities.of(this), ChatRoomScope::class.java)
            ?.getAbility(FeatureStatusAbility::class.java) as? FeatureStatusAbility
        val status = statusAbility?.featureStatusFlow()?.value ?: FeatureStatus.FEATURE_STATUS_UNKNOWN
        val isEnable = status.isEnable()
        return config.items.filter { item ->
            when (PlusPanelItemType.typeOf(item.type)) {
                PlusPanelItemType.STREAK_PET -> isEnable
                PlusPanelItemType.SHARED_FEED -> isEnable && VibeListUtils.isSharedFeelingLogicGray()
                else -> true
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.cvc

    /**
     * Both paths create FrequencyLimiter(0) once and return that same instance afterwards, so show
     * counts accumulate within this assem.
     */
    fun getFrequencyLimiter(): FrequencyLimiter {
        if (frequencyMode < 0) {
            return frequencyLimiterLazy!!.value
        }
        var limiter = frequencyLimiter
        if (limiter == null) {
            limiter = FrequencyLimiter(0)
            frequencyLimiter = limiter
        }
        return limiter
    }

    /**
     * Needs a non-empty item list and a current PlusPanelState. The flag is set before reporting,
     * so the show event and the current page's item shows fire once per opening.
     */
    fun reportPanelShow() {
        if (!panelShownReported && panelItems.isNotEmpty()) {
            if (panelStateViewModel.panelState.value !is PlusPanelState) {
                return
            }
            panelShownReported = true
            val itemCount = panelItems.size
            PlusPanelTracker.reportEvent("ttsocial_dm_plus_panel_show", sessionInfo, EventTrackingServices.get()) {
                it.put("item_count", itemCount)
            }
            reportItemsShown(viewPager?.currentItem ?: 0)
        }
    }

    /**
     * The order of GUIDANCE_TYPES defines the cycle used by longPressCallback.
     */
    companion object {
        @JvmField
        val GUIDANCE_TYPES: List<GuidanceDisplayType> = listOf(
            GuidanceDisplayType.RED_DOT,
            GuidanceDisplayType.TOOLTIP_TEXT,
            GuidanceDisplayType.TOOLTIP_IMAGE_TOP,
            GuidanceDisplayType.TOOLTIP_IMAGE_LEFT,
            GuidanceDisplayType.ICON_FLIP
        )

        /**
         * The scene is always CHATROOM. Chat type is set only with a session, the conversation id
         * is passed even when null, and the from-user is set only for single-chat sessions that
         * have one.
         */
        suspend fun buildPanelContext(info: SessionInfo?): PanelContext {
            val builder = IPlusPanelService.get().newContextBuilder()
            builder.setScene(PanelEntranceScene.CHATROOM)
            if (info != null) {
                builder.setChatType(info.chatType)
            }
            builder.setConversationId(info?.conversationId)
            if (info is SingleChatSessionInfo) {
                val fromUser = info.fromUser
                if (fromUser != null) {
                    builder.setFromUser(fromUser)
                }
            }
            return builder.build()
        }
    }
}
