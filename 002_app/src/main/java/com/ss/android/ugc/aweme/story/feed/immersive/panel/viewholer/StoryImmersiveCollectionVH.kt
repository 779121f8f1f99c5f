/*
 * A view holder for a story collection cell in the immersive story feed. It tracks which aweme is
 * on screen and forwards page, state and first-frame events to the cell holder, the listeners and
 * the tracking services. While the holder is built, it registers itself on its owning container
 * under three ability interfaces, and onDestroyView removes those same three. bindAweme stores
 * collection awemes in currentAweme, and resolveCurrentAweme falls back to that value when no cell
 * holder has an aweme. Several helpers come either from lazy delegates or from nullable cache
 * fields, depending on lazyMode. onRenderFirstFrame opens a FeedTracker trace under traceId, and
 * unselecting the page or destroying the view closes it.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.panel.viewholer

import android.os.SystemClock
import android.view.ViewGroup
import app.ui.AbilityHost
import app.ui.AbilityLazy
import app.ui.AbilityLazyFactory
import app.ui.AbilityLocator
import app.ui.AppStartTime
import app.ui.AwemeCellHolder
import app.ui.AwemeState2
import app.ui.AwemeUtils
import app.ui.CellLoadListener
import app.ui.CellParams
import app.ui.CellUiState
import app.ui.ColdBootPerfManager
import app.ui.ColdBootReportAction
import app.ui.CollectionHelper
import app.ui.ContainerUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DispatcherProvider
import app.ui.DmSender
import app.ui.ExperimentManager
import app.ui.FakeAwemeEvent
import app.ui.FcpHost
import app.ui.FeatureGate
import app.ui.FeedTracker
import app.ui.FirstFrameInfo
import app.ui.FollowStatusHelper
import app.ui.FragmentHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LogHelper
import app.ui.ParentHolder
import app.ui.PerformanceTracer
import app.ui.ProtocolRegistry
import app.ui.StageTracker
import app.ui.StickerLogger
import app.ui.StoryServiceProvider
import app.ui.StoryViewerListPopup
import app.ui.TooltipShower
import app.ui.ViewerEntranceFactory
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.feed.collection.collection.BaseCollectionFeedVH
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StoryCollectionConfigurationProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.story.ability.IStoryBubbleListAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionCellAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveCollectionRootComponent
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ability.StoryCollectionVHCompatAbility
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ability.StoryPanelVPCompatAbility
import com.ss.android.ugc.aweme.story.feed.immersive.protocol.AdaptionProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import online.lihon.tiktok.R

class StoryImmersiveCollectionVH(fragmentHolder: FragmentHolder, parentHolder: ParentHolder) :
    BaseCollectionFeedVH<StoryImmersiveCollectionVH>(fragmentHolder, parentHolder),
    StoryCollectionCellAbility, IStoryBubbleListAbility, StoryCollectionVHCompatAbility {

    /**
     * Backing list for collectionListeners() when lazyMode is zero or more. It is created on the
     * first call and then reused, so add, remove and notify all work on one instance.
     */
    var listenerList: MutableList<FcpHost>? = null
    /**
     * Cache for stickerLogger() when lazyMode is zero or more. It stays null until that method is
     * first called.
     */
    var stickerLoggerCache: StickerLogger? = null
    /**
     * Cache for the tracker used in bindAweme when lazyMode is zero or more. If the provider
     * returns null, the lookup is tried again on the next bind.
     */
    var stageTracker: StageTracker? = null
    /**
     * Cache for feedViewModel() when lazyMode is zero or more. It is built from the page fragment
     * and params on the first call.
     */
    var feedViewModelCache: StoryFeedViewModel? = null
    /**
     * Last aweme passed to bindAweme that AwemeUtils.isCollectionAweme accepted. Awemes that are
     * not collection awemes leave it unchanged, and getAweme, currentStory and bubbleAweme all
     * return it.
     */
    var currentAweme: Aweme? = null
    /**
     * Set by setPendingAction and consumed by runPendingAction. A later setPendingAction call
     * replaces an action that has not run yet.
     */
    var pendingAction: (() -> Unit)? = null

    // A negative mode keeps these values behind lazy delegates; otherwise they are cached on first use.
    val lazyMode: Int = ExperimentManager.lazyInitMode
    val pageContext: FragmentHolder = fragmentHolder
    /**
     * Non-null only when lazyMode is negative. The !! in bindAweme depends on the same lazyMode
     * check, so the two conditions must stay in step.
     */
    val stageTrackerLazy: LazyValue<StageTracker?>? =
        if (lazyMode < 0) LazyFactory.create { StoryServiceProvider.instance.stageTracker() } else null
    val stickerLoggerLazy: LazyValue<StickerLogger>? =
        if (lazyMode < 0) LazyFactory.create { StickerLogger() } else null
    /**
     * Looks up the FeedCollectionViewPagerAbility on the owning container on first access.
     */
    val cellAbilityLazy: AbilityLazy<FeedCollectionViewPagerAbility?> = AbilityLazyFactory.create {
        AbilityLocator.find(
            ContainerUtils.ownerOf(this@StoryImmersiveCollectionVH),
            FeedCollectionViewPagerAbility::class.java,
            null
        )
    }
    /**
     * Passes the page fragment as both of the first two arguments, matching the non-lazy path in
     * feedViewModel().
     */
    val feedViewModelLazy: LazyValue<StoryFeedViewModel>? =
        if (lazyMode < 0) {
            LazyFactory.create {
                ViewerEntranceFactory.create(pageContext.fragment, pageContext.fragment, pageContext.pageParams.param)
            }
        } else {
            null
        }
    val collectionListenersLazy: LazyValue<MutableList<FcpHost>>? =
        if (lazyMode < 0) LazyFactory.create { ArrayList<FcpHost>() } else null
    /**
     * Read by syncPanelPosition. If no StoryPanelVPCompatAbility is found, the value is null and
     * the sync does nothing.
     */
    val panelAbilityLazy: AbilityLazy<StoryPanelVPCompatAbility?> = AbilityLazyFactory.create {
        AbilityLocator.find(
            ContainerUtils.ownerOf(this@StoryImmersiveCollectionVH),
            StoryPanelVPCompatAbility::class.java,
            null
        )
    }

    init {
        AbilityLazyFactory.create {
            AbilityLocator.find(
                ContainerUtils.ownerOf(this@StoryImmersiveCollectionVH),
                UserFeedViewPagerAbility::class.java,
                null
            )
        }
    }

    /**
     * Ties FeedTracker.begin in onRenderFirstFrame to the matching end calls in onPageUnselected
     * and onDestroyView for this holder instance.
     */
    val traceId: String = "story_immersive_${System.identityHashCode(this)}"

    /**
     * This block runs after the field initializers above, so by the time other code finds the
     * abilities, lazyMode and the lazy values are already set.
     */
    init {
        val host = ContainerUtils.ownerOf(this)
        AbilityLocator.register(host, this, StoryCollectionCellAbility::class.java, null, null)
        AbilityLocator.register(host, this, IStoryBubbleListAbility::class.java, null, null)
        AbilityLocator.register(host, this, StoryCollectionVHCompatAbility::class.java, null, null)
    }

    /**
     * The DM-sent toast is shown only when the event's aweme id matches the resolved aweme, the
     * share came from one of the two listed sources, and a host activity exists.
     */
    override fun onShareEvent(event: CellLoadListener?) {
        if (event != null) {
            val aweme = resolveCurrentAweme()
            if (event.awemeId == aweme?.aid && (event.shareFrom == "story_share_icon" || event.shareFrom == "more")) {
                val activity = hostActivity
                if (activity != null) {
                    // Prefer the picked contact, then the single contact, then the story author.
                    val nickName = event.contacts?.let { CollectionHelper.firstOrNull(it) }?.nickName
                        ?: event.contact?.nickName
                        ?: resolveCurrentAweme()?.author?.nickname
                        ?: ""
                    // If no contact or author nickname is found, the toast gets an empty name. If
                    // buildSentToast returns null, nothing is shown.
                    DmSender.instance.buildSentToast(activity, nickName)?.show()
                }
            }
        }
    }

    /**
     * Tries three sources in order: the current cell holder's aweme, then lastAweme, then
     * AwemeUtils.resolveStory(currentAweme). For example, with no cell holder and a lastAweme that
     * is a collection aweme, the result comes from currentAweme.
     */
    override fun resolveCurrentAweme(): Aweme? {
        val cellHolder = currentCellHolder()
        if (cellHolder != null) {
            val aweme = cellHolder.aweme
            if (aweme != null) {
                return aweme
            }
        }
        val lastAweme2 = lastAweme
        if (lastAweme2 == null || AwemeUtils.isCollectionAweme(lastAweme2)) {
            return AwemeUtils.resolveStory(currentAweme)
        }
        return lastAweme
    }

    /**
     * Marks stage 310 on the tracker after the base bind, skipping it when the tracker is null.
     * Only collection awemes replace currentAweme.
     */
    override fun bindAweme(aweme: Aweme?) {
        super.bindAweme(aweme)
        val tracker: StageTracker?
        if (lazyMode < 0) {
            tracker = stageTrackerLazy!!.value
        } else {
            var cached = stageTracker
            if (cached == null) {
                cached = StoryServiceProvider.instance.stageTracker()
                stageTracker = cached
            }
            tracker = cached
        }
        tracker?.onStage(310)
        if (AwemeUtils.isCollectionAweme(aweme)) {
            currentAweme = aweme
        }
    }

    /**
     * The lambda makes the component re-resolve the aweme each time it asks. Keeping the component
     * in rootComponent lets onAwemeStateChanged rebind it later.
     */
    override fun createRootAssem(): ReusedUIAssem<*> {
        val component = StoryImmersiveCollectionRootComponent(componentManager()) { resolveCurrentAweme() }
        rootComponent = component
        return component
    }

    override fun cellTypeName(): String {
        return "cell_story_immersive_collection"
    }

    /**
     * Collects the StoryCollectionConfigurationProtocol implementations registered on the given
     * host.
     */
    override fun configurationProtocols(
        host: AbilityHost
    ): List<CellConfigurationProtocol<CellParams, BaseCellContentComponent<out CellUiState>>>? {
        return ProtocolRegistry.findProtocols(host, StoryCollectionConfigurationProtocol::class.java, false)
    }

    /**
     * Builds the enter-from value from the page's event type, its from param and the container
     * view's context.
     */
    override fun enterFromPage(): String {
        val params = pageContext.pageParams
        val eventType = params.eventType
        val from = params.param.from
        val context = containerHolder.view.context
        return FollowStatusHelper.resolveEnterFrom(context, eventType, from)
    }

    override fun onCellReset() {}

    /**
     * For the user's own story, the new state is copied into the cell view model. Otherwise the
     * fake player is dismissed and the cell state is reset for this position. In both cases the
     * root component is then rebound with currentAweme.
     */
    override fun onAwemeStateChanged(state: AwemeState2) {
        if (AwemeUtils.isOwnStory(resolveCurrentAweme())) {
            cellViewModel().setState { copy(awemeState = state) }
        } else {
            fakePlayerAbility.value?.dismiss()
            cellViewModel().resetState(cellPosition, null)
        }
        rootComponent?.onBind(cellPosition, currentAweme)
    }

    /**
     * Returns the same list instance on every call, whichever lazyMode branch is taken.
     */
    fun collectionListeners(): MutableList<FcpHost> {
        if (lazyMode < 0) {
            return collectionListenersLazy!!.value
        }
        var list = listenerList
        if (list == null) {
            list = ArrayList()
            listenerList = list
        }
        return list
    }

    /**
     * Gives one StickerLogger per holder, from the lazy delegate or from the cache field.
     */
    fun stickerLogger(): StickerLogger {
        if (lazyMode < 0) {
            return stickerLoggerLazy!!.value
        }
        var logger = stickerLoggerCache
        if (logger == null) {
            logger = StickerLogger()
            stickerLoggerCache = logger
        }
        return logger
    }

    /**
     * Gives one StoryFeedViewModel per holder, from the lazy delegate or from the cache field.
     */
    fun feedViewModel(): StoryFeedViewModel {
        if (lazyMode < 0) {
            return feedViewModelLazy!!.value
        }
        var model = feedViewModelCache
        if (model == null) {
            val holder = pageContext
            val fragment = holder.fragment
            model = ViewerEntranceFactory.create(fragment, fragment, holder.pageParams.param)
            feedViewModelCache = model
        }
        return model
    }

    /**
     * After the base layout pass, calls adapt() on each AdaptionProtocol found on the owner. A
     * null lookup result is skipped.
     */
    override fun onAdaptLayout() {
        super.onAdaptLayout()
        val protocols = ProtocolRegistry.findProtocols(ContainerUtils.ownerOf(this), AdaptionProtocol::class.java, false)
        if (protocols != null) {
            for (protocol in protocols) {
                protocol.adapt()
            }
        }
    }

    /**
     * The slot is cleared after the action runs, so a second call does nothing. If the action
     * itself calls setPendingAction, that new action is cleared too.
     */
    override fun runPendingAction() {
        val action = pendingAction
        action?.invoke()
        pendingAction = null
    }

    /**
     * Events for other positions are ignored. Listeners get the payload before bindAweme runs, so
     * they observe the change before currentAweme is updated.
     */
    override fun onStoryChanged(position: Int, aweme: Aweme?) {
        if (position != cellPosition) {
            return
        }
        // Iterate over a copy so listeners may unregister while being notified.
        for (listener in CollectionHelper.toList(collectionListeners())) {
            listener.onAwemeUpdate(toListenerPayload(aweme, false))
        }
        bindAweme(aweme)
    }

    /**
     * Sets the is_centralized_avatar flag only when the page extra is a mutable map: "1" if
     * currentAweme's aid is "reveal_story", otherwise "0". Then, for the pager's current item, it
     * may queue the viewer list popup for the user's own story and shows the first-consume tooltip
     * once per key.
     */
    override fun onPageSelected(position: Int) {
        val extra = pageContext.pageParams.param.extra
        if (extra is MutableMap<String, String>) {
            extra["is_centralized_avatar"] = if (currentAweme?.aid == "reveal_story") "1" else "0"
        }
        super.onPageSelected(position)
        viewPagerAbility()?.onCollectionSelected(position, currentAweme)
        val author = currentAweme?.author
        cellViewModel().setState { copy(author = author) }
        val pagerAbility: IViewPagerAbility? = viewPagerAbility()
        if (pagerAbility != null) {
            val index = pagerAbility.currentItemIndex()
            if (index != null) {
                currentCellHolder()?.onCellSelected(index)
                val item = viewPagerAbility()?.getItem(index)
                if (item != null) {
                    if (AwemeUtils.isOwnStory(item) && FeatureGate.isEnabled()) {
                        PopupManager.enqueue(
                            StoryViewerListPopup(item, pageContext.pageSource, {}, {}, pageContext.rootView),
                            true
                        )
                    }
                    val fragment = pageContext.fragment
                    // A null lastAweme or aid gives an empty aid, so all such cases share a single
                    // tooltip key.
                    val aid = lastAweme?.aid ?: ""
                    TooltipShower.showOnce(fragment, "highlights_first_consume_sheet:$aid") {}
                }
            }
        }
    }

    /**
     * Passes this cell's position to the panel ability, if one was found.
     */
    override fun syncPanelPosition() {
        val ability = panelAbilityLazy.value
        ability?.onPositionSync(cellPosition)
    }

    override fun collectionType(): Int {
        return 1
    }

    override fun setPendingAction(action: () -> Unit) {
        pendingAction = action
    }

    override fun getAweme(): Aweme? {
        return currentAweme
    }

    override fun panelContainer(): ViewGroup? {
        return pageContext.rootView.findViewById<ViewGroup>(R.id.ij7)
    }

    /**
     * Duplicates are ignored, so each listener is notified once per onStoryChanged.
     */
    override fun addCollectionListener(listener: FcpHost) {
        if (collectionListeners().contains(listener)) {
            return
        }
        collectionListeners().add(listener)
    }

    /**
     * Ends the trace that onRenderFirstFrame began, after the cell holder has been told it is
     * unselected.
     */
    override fun onPageUnselected(state: Boolean) {
        super.onPageUnselected(state)
        currentCellHolder()?.onCellUnselected(state)
        FeedTracker.end(traceId)
    }

    /**
     * Acts only when lastAweme is a story fake aweme. It passes this cell's own position, so the
     * position check in onStoryChanged always passes.
     */
    override fun onFakeAwemeEvent(event: FakeAwemeEvent) {
        val lastAweme2 = lastAweme
        if (lastAweme2 != null && lastAweme2.isStoryFakeAweme()) {
            onStoryChanged(cellPosition, event.aweme)
        }
    }

    override fun currentStory(): Aweme? {
        return currentAweme
    }

    /**
     * The trace is ended before the base teardown. The three unregister calls mirror the
     * registrations in the init block.
     */
    override fun onDestroyView() {
        FeedTracker.end(traceId)
        super.onDestroyView()
        val host = ContainerUtils.ownerOf(this)
        AbilityLocator.unregister(host, StoryCollectionCellAbility::class.java, null)
        AbilityLocator.unregister(host, IStoryBubbleListAbility::class.java, null)
        AbilityLocator.unregister(host, StoryCollectionVHCompatAbility::class.java, null)
    }

    override fun onPlayProgressChange(aid: String?, progress: Long, duration: Long) {
        super.onPlayProgressChange(aid, progress, duration)
    }

    /**
     * Records the cell type, using an empty string when the holder is not an AwemeCellHolder, and
     * finishes that trace. It then runs the cold-boot work, the base handling and the first-frame
     * notification, and begins a FeedTracker trace. The trace's source id falls back to the
     * resolved aweme's aid.
     */
    override fun onRenderFirstFrame(info: FirstFrameInfo?) {
        val tracer = PerformanceTracer.instance
        val cellHolder = currentCellHolder() as? AwemeCellHolder
        val cellType = cellHolder?.cellType ?: ""
        tracer.addExtra(249372176, cellType, "cell_type")
        tracer.finish(249372176, true)
        if (ColdBootPerfManager.enabled.get()) {
            // After a push cold boot on these pages, warm up the inbox skylight disk cache once.
            if (ColdBootPerfManager.landingHost == "main_saf" || ColdBootPerfManager.landingHost == "detail_direct") {
                // The labelled return leaves the whole block, success logging included, when the
                // service has no cache support or another holder already set the started flag. If
                // preloadData throws, the flag is reset so a later first frame can try again.
                run preload@{
                    val result = runCatching {
                        val service = StoryServiceProvider.instance.storyInboxService()
                        if (!service.inboxSkylightSupportCache() ||
                            !ColdBootPerfManager.inboxPreloadStarted.compareAndSet(false, true)
                        ) {
                            return@preload
                        }
                        service.preloadData()
                    }
                    result.onSuccess {
                        LogHelper.i(
                            "StoryPushColdBootPerfManager",
                            "start to preload Inbox skylight disk cache, landingHost=${ColdBootPerfManager.landingHost}"
                        )
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        ColdBootPerfManager.inboxPreloadStarted.set(false)
                        LogHelper.e("StoryPushColdBootPerfManager", "failed to preload Inbox skylight disk cache", error)
                    }
                }
            }
            // Report the cold boot duration only once per process.
            val startTime = AppStartTime.startUptimeMillis
            // Skips the report when no start time was recorded. compareAndSet lets only the first
            // caller report; for example, a start of 1000 and a current uptime of 3500 give a
            // duration of 2500 ms.
            if (startTime > 0L && ColdBootPerfManager.reported.compareAndSet(false, true)) {
                val duration = SystemClock.uptimeMillis() - startTime
                val useSaf = ColdBootPerfManager.useSaf
                val uri = ColdBootPerfManager.uri
                val landingHost = ColdBootPerfManager.landingHost
                val onResumeDuration = ColdBootPerfManager.onResumeDuration.get()
                LogHelper.i(
                    "StoryPushColdBootPerfManager",
                    "report duration=${duration}ms, onResumeDuration=${onResumeDuration}ms, useSaf=$useSaf, landingHost=$landingHost, uri=$uri"
                )
                // The report action runs on a scope built on the background dispatcher.
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(DispatcherProvider.background),
                    null,
                    null,
                    ColdBootReportAction(duration, useSaf, landingHost, uri, onResumeDuration, null),
                    3
                )
            }
        }
        super.onRenderFirstFrame(info)
        userFeedViewPagerAbility.value?.onFirstFrameRendered()
        val sourceId = info?.sourceId ?: resolveCurrentAweme()?.aid
        val eventType = pageContext.pageParams.param.eventType
        FeedTracker.begin(traceId, eventType ?: "", sourceId)
    }

    /**
     * Routing through onStoryChanged first updates the listeners and currentAweme before the base
     * class handles the state.
     */
    override fun onAwemeStateUpdate(state: AwemeState2) {
        onStoryChanged(state.position, state.aweme)
        super.onAwemeStateUpdate(state)
    }

    /**
     * Passes the constant 1 to both the base class and the cell holder, whatever state arrives.
     */
    override fun onPageStateChanged(state: Int) {
        super.onPageStateChanged(1)
        currentCellHolder()?.onCellStateChanged(1)
    }

    /**
     * Removing a listener that is not in the list leaves the list unchanged.
     */
    override fun removeCollectionListener(listener: FcpHost) {
        collectionListeners().remove(listener)
    }

    override fun bubbleAweme(): Aweme? {
        return currentAweme
    }
}
